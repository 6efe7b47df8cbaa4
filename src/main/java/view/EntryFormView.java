/*
 * Builds a fixed form overlay with a title label, a styled hint label, a single-line input field
 * and a save button wired to NameInputClickListener. All work happens in the constructor. It
 * clears existing children, asks the game view's content layer to add a close button, then places
 * each child with its own RelativeParams. The lifecycle overrides are empty, so after construction
 * the form changes only through its child views.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import app.data.model.BuildingInfo;
import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.StringTable;

public final class EntryFormView extends Overlay {

	private Context context = null;

	public HudView panel = null;

	private RelativeParams params = null;

	private BuildingInfo data = null;

	public EntryFormView(Context context) {
		super(context, (short) 312,
				(short) 40, null, null, null, 0, 0);

		this.context = context;

		// get parent panel
		panel = MainActivity.gameView.contentLayer;

		// Children present after the superclass constructor are removed before the close button
		// and form controls are added.
		removeAllViews();
		if (panel != null) {
			panel.addCloseButton(this, -1);
		}

		// build label
		HtmlTextView textView = new HtmlTextView(context,
				StringTable.getString(2131364508), 22f,
				0xffffffff);
		// The params field is reused: each addView takes the current instance before a new one
		// replaces it.
		params = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		params.setMargins(30, 42, 0, 0);
		addView(textView, params);

		// build label
		HtmlTextView textView2 = new HtmlTextView(context,
				StringTable.getStyledString(2131364504,
						16435280), 22f, Color.TRANSPARENT);
		params = new RelativeParams(RelativeParams.WRAP_CONTENT,
				RelativeParams.WRAP_CONTENT);
		params.setMargins(30, 76, 0, 0);
		addView(textView2, params);

		// build input field
		InputField nameEdit = new InputField(getContext());
		// Id 10000 lets other code find this field with findViewById.
		nameEdit.setId(10000);
		nameEdit.setGravity(Gravity.BOTTOM);
		nameEdit.setPadding(Dimens.dp(6f), 0, 0, 0);
		nameEdit.setSingleLine(true);
		nameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Dimens.scaleText(20f));
		params = new RelativeParams(160, 30);
		params.setMargins(130, 76, 0, 0);
		addView(nameEdit, params);
		nameEdit.setBackgroundResource(2130838224);
		// The keyboard shows a Done action for this single-line field.
		nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// build button
		StyledTextView saveBtn = new StyledTextView(context,
				StringTable.getString(2131362777));
		params = new RelativeParams(saveBtn.width, saveBtn.height, false);
		// The save button is pinned to the bottom-right corner with margins 30 and 16, independent
		// of where the labels sit.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(0, 0, 30, 16);
		this.addView(saveBtn, params);
		saveBtn.setOnClickListener(new NameInputClickListener(this));
	}

	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onDismiss() {
	}
}
