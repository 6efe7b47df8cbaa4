/*
 * Opens a small dialog for typing a number over the callback overlay, through the owner's host. It
 * holds a styled label, a single-line InputField and the button held in cancelButton. That button
 * is wired to NumberSearchClickListener, which receives both this listener and the field.
 */
package view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import game.Dimens;
import game.GameView;
import game.StringTable;

final class InputDialogClickListener implements View.OnClickListener {
	final RecordPageView owner;
	private Overlay callback;

	InputDialogClickListener(RecordPageView owner, Overlay callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (!(GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)) {
			GameView.lastSyncTime = System.currentTimeMillis();
			// Without a host the dialog is never built, though the timestamp was already updated.
			if (owner.host == null) {
				return;
			}
			Overlay overlay = new SimpleDialog(owner.getContext(),
					(short) 3);
			HtmlTextView htmlTextView = new HtmlTextView(
					owner.getContext(),
					StringTable.getStyledString(2131363095,
							16435280) + ":", 19.6F, 0xFFFFFFFF);
			// Margins here are raw values, while the field's padding and text size go through
			// Dimens.
			RelativeParams layoutParams = new RelativeParams(
					RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 38, 0, 0);
			overlay.addView(htmlTextView, layoutParams);
			InputField recordNumberField = new InputField(
					owner.getContext());
			recordNumberField.setGravity(Gravity.BOTTOM);
			recordNumberField.setPadding(Dimens.dp(5.0F), 0, 0, 0);
			recordNumberField.setSingleLine(true);
			recordNumberField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					Dimens.scaleText(19.6F));
			recordNumberField.setBackgroundResource(2130838224);
			recordNumberField.setHint(2131363277);
			// The field is a fixed 150 by 30 box, placed to the right of the label.
			layoutParams = new RelativeParams(150, 30);
			layoutParams.setMargins(70, 35, 0, 0);
			overlay.addView(recordNumberField, layoutParams);
			StyledTextView cancelButton = new StyledTextView(
					owner.getContext(), 2131362768);
			layoutParams = new RelativeParams(
					cancelButton.width,
					cancelButton.height, false);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(25, 0, 0, 15);
			overlay.addView(cancelButton, layoutParams);
			cancelButton.setOnClickListener(new NumberSearchClickListener(
					this, recordNumberField));
			// The close button is added before the overlay is attached over callback.
			owner.host.addCloseButton(overlay, -1);
			owner.host.addViewAt(callback, overlay, true);
		}
	}

}
