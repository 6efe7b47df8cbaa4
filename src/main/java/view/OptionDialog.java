/*
 * Builds a dialog of selectable options over a full-size image that carries an EmptyClickListener.
 * A titled content panel holds a scroll view of tappable option rows with separators, plus a
 * bottom-right button either for closing or for the last option. buildOptions lays out the rows
 * from options and runs again from onDismiss, while reset empties the rows and drops references.
 * The selection lives in selectedIndex5, which getSelectedIndex and getSelectedOption read.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import game.Dimens;
import game.StringTable;
import game.ParseUtil;

public class OptionDialog extends Overlay {
	RelativeLayout.LayoutParams layoutParams = null;
	private Context context = null;
	TextView titleView = null;
	private StyledTextView closeButton = null;
	private ImageView imageView = null;
	private ScrollView scrollView = null;
	private RelativeLayout contentLayout = null;
	private boolean closable = false;
	private RelativeLayout optionsLayout = null;
	/**
	 * These are the raw entry strings, and each row is tagged with its index in this array.
	 */
	String[] options = null; 
	/**
	 * -1 means nothing is selected, and getSelectedOption returns null for it.
	 */
	int selectedIndex5 = -1;
	/**
	 * Counts only the bottom-right buttons: the close button when closable, or a last entry that
	 * matches one of five labels. Option rows are not counted.
	 */
	public int optionCount = 0;
	private Object tag = null;
	private int[] indexes = null;

	/**
	 * This constructor ignores its arguments, uses fixed values 204 and 13, builds no child views
	 * and leaves options null.
	 */
	public OptionDialog(Context context, short type, byte layout) {
		super(context, (short) 204, (short) 13);
		this.context = context;
	}

	public OptionDialog(Context context, short style, byte type, String title,
			String[] options, boolean closable) {
		super(context, style, (short) type);
		optionCount = 0;
		this.context = context;
		this.options = options;
		this.closable = closable;
		this.setPadding(Dimens.dp(10.0F), Dimens.dp(10.0F),Dimens.dp(10.0F),Dimens.dp(10.0F));
		this.setId(10000);
		imageView = new ImageView(this.context);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		imageView.setOnClickListener(new EmptyClickListener(this));
		addView(imageView, layoutParams);

		scrollView = new ScrollView(context);
		scrollView.setId(10002);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setVerticalScrollBarEnabled(false);
		// A positive type takes size, alignment rules and margins from fields of Overlay and uses
		// that type for the panel. Otherwise a 385 by 345 dp panel of type 9 is centred
		// horizontally, with a top margin that centres a 445 dp block. For example, if the screen
		// is 1000 px and Dimens.dp(445) is 600, the margin is (1000 - 600) >> 1 = 200.
		if (type > 0) {
			layoutParams = new LayoutParams(width,height);
			layoutParams.addRule(layoutGravity);
			layoutParams.addRule(textGravity);
			layoutParams.setMargins(leftOffset,topOffset,rightOffset,bottomOffset);
			contentLayout = new SimpleDialog(getContext(), (short)type);
		} else {
			layoutParams = new LayoutParams(Dimens.dp(385.0F), Dimens.dp(345.0F));
			layoutParams.setMargins(0, (Dimens.screenHeight- Dimens.dp(445.0F))>>1, 0, 0);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			contentLayout = new SimpleDialog(getContext(),(short)9);
		}
		addView(contentLayout, layoutParams);

		layoutParams = new LayoutParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(Dimens.dp(20.0F), Dimens.dp(60.0F), Dimens.dp(20.0F), Dimens.dp(60.0F));
		optionsLayout = new RelativeLayout(context);
		scrollView.addView(optionsLayout);
		contentLayout.addView(scrollView, layoutParams);

		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20.0F));
		titleView.setTextColor(-12783476);
		String t;
		// A null or blank title falls back to a string-table label plus a colon. Either way, the
		// title is parsed as HTML.
		if (title == null || "".equals(title.trim())) {
			t = StringTable.getString(2131362786) + ":";
		} else {
			t = title;
		}
		titleView.setText(Html.fromHtml(t));
		layoutParams = new LayoutParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		layoutParams.setMargins(Dimens.dp(20.0F), Dimens.dp(30.0F), 0, 0);
		contentLayout.addView(titleView, layoutParams);

		buildOptions();
		
		// A closable dialog gets this close button wired to ThirdActionListener, and buildOptions
		// then lists every entry as a row, including the last.
		if(closable) {
			closeButton = new StyledTextView(context,
					2131362773);
			closeButton.setOnClickListener(new ThirdActionListener(this));
			layoutParams = new LayoutParams(
					closeButton.width,
					closeButton.height);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(0, 0, Dimens.dp(45.0F), Dimens.dp(10.0F));
			contentLayout.addView(closeButton, layoutParams);
			optionCount++;
		}
	}

	private void buildOptions() {
		optionsLayout.removeAllViews();
		if (options != null) {
			String o;
			for (int i = 0; i < options.length; i++) {
				// when not closable, the last entry is rendered separately below
				if (i == options.length - 1 && closable == false) {
					break;
				}

				// Null or empty entries are skipped but keep their slot, so the remaining rows
				// stay at 57 dp times their original index.
				if (options[i] == null || "".equals(options[i])) {
					continue;
				}

				o = options[i];
				String str5;
				if (o != null && !"".equals(o)) {
					// Only the first colored font span is kept as written, and text before and
					// after it is wrapped orange. With no closing tag, end becomes -1 + 7 = 6,
					// which is below 7, so the whole string goes orange. For example, "a<font
					// color=red>b</font>c" keeps the red "b" and colors "a" and "c" orange.
					int index = o.indexOf("<font color=");
					int end = o.indexOf("</font>", index) + "</font>".length();
					String t3;
					if (index < 0 || end < "</font>".length()) {
						t3 = ParseUtil.colorOrange(o);
					} else {
						t3 = ParseUtil.colorOrange(o.substring(0, index))
						+ o.substring(index, end)
						+ ParseUtil.colorOrange(o.substring(end, o.length()));
					}
					str5 = t3;
				} else {
					str5 = "";
				}
				LabelButton control = new LabelButton(
						context);
				control.setTextColor(-329016);
				control.setGravity(android.view.Gravity.LEFT);
				control.setBackgroundColor(-1878835392);
				control.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20.0F));
				control.setText(Html.fromHtml(str5));
				control.setTag(new Integer(i));
				control.setOnClickListener(new TagPageListener(this));
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						Dimens.dp(335.0F), Dimens.dp(56.0F));
				// Rows step by 57 dp, a 56 dp row plus a 1 dp separator, so row 2 starts at 114 dp
				// and its line sits at 170 dp.
				layoutParams.setMargins(0, Dimens.dp(57.0F) * i, 0, 0);
				optionsLayout.addView(control, layoutParams);

				ImageView hrImage = new ImageView(getContext());
				hrImage.setBackgroundColor(-329016);
				RelativeLayout.LayoutParams layoutTemp1 = new RelativeLayout.LayoutParams(
						Dimens.dp(335.0F), Dimens.dp(1.0F));
				layoutTemp1.setMargins(0, Dimens.dp(57.0F) * i + Dimens.dp(56.0F), 0, 0);
				optionsLayout.addView(hrImage, layoutTemp1);
			}
			
			// When the dialog is not closable, a non-blank last entry becomes one of two things.
			// If it equals one of five string-table labels, it becomes a bottom-right button with
			// LastItemListener. Otherwise it becomes an orange row with TagSelectListener.
			if (closable == false) {
				if (options[options.length - 1] == null
						|| "".equals(options[options.length - 1].trim())) {
					return;
				}
				
				if (options[options.length - 1].equals(StringTable
						.getString(2131362771))
						|| options[options.length - 1].equals(StringTable
								.getString(2131362772))
						|| options[options.length - 1].equals(StringTable
								.getString(2131362773))
						|| options[options.length - 1].equals(StringTable
								.getString(2131362768))
						|| options[options.length - 1].equals(StringTable
								.getString(2131362776))) {
					StyledTextView textView = new StyledTextView(context,
							options[options.length - 1]);
					LayoutParams layoutTemp = new LayoutParams(
							textView.width,
							textView.height);
					layoutTemp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutTemp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutTemp.setMargins(0, 0, Dimens.dp(45.0F), Dimens.dp(10.0F));
					textView.setOnClickListener(new LastItemListener(this));
					contentLayout.addView(textView, layoutTemp);
					optionCount++;
				} else {
					String text2 = ParseUtil
							.colorOrange(options[options.length - 1]);
					LabelButton button = new LabelButton(
							context);
					button.setGravity(android.view.Gravity.LEFT);
					button.setBackgroundColor(-1878835392);
					button.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20.0F));
					button.setText(Html.fromHtml(text2));
					button.setTag(new Integer(options.length - 1));
					button.setOnClickListener(new TagSelectListener(this));
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							Dimens.dp(320.0F), Dimens.dp(56.0F));
					// This row's top is (length - 1) * 59 dp, for example 177 dp for four entries,
					// and it is 320 dp wide.
					layoutParams.setMargins(0, (options.length - 1) * Dimens.dp(59.0F), 0, 0);
					optionsLayout.addView(button, layoutParams);
				}
			}
		}
	}

	@Override
	public void update() {
	}

	@Override
	public void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	@Override
	public void reset() {
		// Rows are removed while optionsLayout is still set. Afterwards every held reference
		// except contentLayout and layoutParams is dropped.
		optionsLayout.removeAllViews();

		context = null;
		titleView = null;
		closeButton = null;
		imageView = null;
		scrollView = null;
		optionsLayout = null;
		options = null;
		tag = null;
		indexes = null;
	}

	@Override
	public final void onDismiss() {
		// Dismissal rebuilds the rows from options, discarding any views added to optionsLayout in
		// the meantime.
		this.buildOptions();
	}

	public final void resetSelection() {
		// Forces option 0 and dispatches result 1, the same pair SelectZeroClickListener sets on a
		// DetailPageView.
		this.selectedIndex5 = 0;
		this.dispatchResult(1);
	}

	public final int getSelectedIndex() {
		return this.selectedIndex5;
	}

	/**
	 * @return the selected option, or null if none is selected
	 */
	public final String getSelectedOption() {
		// An index outside options, such as the initial -1, also gives null.
		if (options == null) {
			return null;
		} else if (selectedIndex5 < 0 || selectedIndex5 >= options.length) {
			return null;
		}
		return options[selectedIndex5];
	}

}
