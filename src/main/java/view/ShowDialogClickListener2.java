/*
 * Builds the filter dialog over callback through the owner's host. It has three labelled
 * selectors, each a ZeroOptionItem, FirstOptionItem or SecondOptionItem wrapped in a PanelView and
 * seeded from one ParseUtil.flagBytes entry. It also has a bottom-left button wired to
 * ResetClickListener. Every selector and the button receive this listener. Unlike most record-page
 * listeners, it has no 200 ms debounce.
 */
package view;

import android.view.View;
import android.widget.RelativeLayout;

import game.StringTable;
import game.ParseUtil;

final class ShowDialogClickListener2 implements View.OnClickListener {
	final RecordPageView owner;
	private Overlay callback;
	ShowDialogClickListener2(RecordPageView owner,Overlay position) {
		this.owner = owner;
		this.callback = position;
	}

	@Override
	public final void onClick(View v) {

		// Without a host nothing is built.
		if (owner.host == null) {
			return;
		}
		Overlay overlay = new SimpleDialog(owner.getContext(),
				(short) 9);
		StyledTextView cancelButton = new StyledTextView(owner.getContext(),
				2131362768);
		RelativeParams layoutParams = new RelativeParams(
				cancelButton.width,
				cancelButton.height, false);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.setMargins(25, 0, 0, 15);
		overlay.addView(cancelButton, layoutParams);
		// ResetClickListener receives this listener, which exposes owner as a package-visible
		// final field.
		cancelButton.setOnClickListener(new ResetClickListener(this));
		HtmlTextView ss5 = new HtmlTextView(
				owner.getContext(), StringTable.getStyledString(
						2131363564, 16435280)
						+ ":", 16.8F, 0xFFFFFFFF);
		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		// Rows are 50 units apart, with tops at 150, 100 and 50. Each label sits 5 units below its
		// selector's top and starts at 40, while the selectors start at 100.
		layoutParams.setMargins(40, 155, 0, 0);
		overlay.addView(ss5, layoutParams);
		// All three selectors share the arguments 200, 35, 15.4F and 0xFFFAC850. Only the class,
		// the name array and the starting byte differ.
		SecondOptionItem ss2 = new SecondOptionItem(this,
				owner.getContext(),
				RecordPageView.ageRangeNames, ParseUtil.flagBytes[2], 200, 35, 15.4F,
				0xFFFAC850);
		PanelView ttd = new PanelView(
				owner.getContext(), ss2);
		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(100, 150, 0, 0);
		overlay.addView(ttd, layoutParams);
		HtmlTextView s5 = new HtmlTextView(
				owner.getContext(), StringTable.getStyledString(
						2131363098, 16435280)
						+ ":", 16.8F, 0xFFFFFFFF);
		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(40, 105, 0, 0);
		overlay.addView(s5, layoutParams);
		// Each selector starts from one ParseUtil.flagBytes entry: 0 feeds levelNames at the top,
		// 1 feeds ratingNames, and 2 feeds ageRangeNames at the bottom.
		FirstOptionItem s2 = new FirstOptionItem(this,
				owner.getContext(),
				RecordPageView.ratingNames, ParseUtil.flagBytes[1], 200, 35, 15.4F,
				0xFFFAC850);
		PanelView ttols = new PanelView(
				owner.getContext(), s2);

		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(100, 100, 0, 0);
		overlay.addView(ttols, layoutParams);
		HtmlTextView s55 = new HtmlTextView(
				owner.getContext(), StringTable.getStyledString(
						2131363099, 16435280)
						+ ":", 16.8F, 0xFFFFFFFF);
		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(40, 55, 0, 0);
		overlay.addView(s55, layoutParams);
		ZeroOptionItem s22 = new ZeroOptionItem(this,
				owner.getContext(),
				RecordPageView.levelNames, ParseUtil.flagBytes[0], 200, 35, 15.4F,
				0xFFFAC850);
		PanelView tol = new PanelView(
				owner.getContext(), s22);

		layoutParams = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(100, 50, 0, 0);
		overlay.addView(tol, layoutParams);
		
		// The close button goes on before the overlay is placed over callback, in the same order
		// InputDialogClickListener uses.
		owner.host.addCloseButton(overlay, -1);
		owner.host.addViewAt(callback, overlay,
				true);

	}

}
