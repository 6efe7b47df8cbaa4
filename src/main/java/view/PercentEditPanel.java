/*
 * Shows an overlay for editing a building's whole-number percentage. It has a description, a
 * label, a digits-only field prefilled with the building's size, a percent sign and an OK button.
 * The OK button's handler is a TaxRateClick given this panel. The field gets id 10000 so it can be
 * found by id.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.StringTable;
import game.GameView;
import app.data.model.BuildingInfo;

public final class PercentEditPanel extends Overlay {
	private Context context = null;
	public HudView host = null;
	private RelativeParams params = null;
	private BuildingInfo item = null;

	public PercentEditPanel(Context context, BuildingInfo item) {
		super(context, (short) 310, (short) 40, null, null, null, 0, 0);
		this.context = context;
		this.item = item;
		// host is the game view's content layer and may be null, so the close button is added only
		// when it exists.
		host = MainActivity.gameView.contentLayer;

		// A null item posts a message here and construction stops.
		if (this.item == null) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364505),
					(byte) -1);
			return;
		}
		// This line is reached only with a non-null item. On the null path above, the views the
		// Overlay constructor created are left in place.
		removeAllViews();
		if (host != null) {
			host.addCloseButton(this, -1);
		}
		
		HtmlTextView descLabel = new HtmlTextView(this.context,
				StringTable.getString(2131364506), 20.0F, 0);
		params = new RelativeParams(-2, -2);
		params.setMargins(30, 50, 0, 0);
		addView(descLabel, params);
		
		HtmlTextView opLabel = new HtmlTextView(this.context,
				StringTable.getStyledString(2131363240, 0xFAC850), 22.0F, 0);
		params = new RelativeParams(-2, -2);
		params.setMargins(40, 104, 0, 0);
		addView(opLabel, params);
		
		InputField taxField = new InputField(getContext());
		// IME option 6 is the Done action, so the keyboard offers Done on this single-line field.
		taxField.setImeOptions(6);
		taxField.setId(10000);
		taxField.setGravity(80);
		taxField.setPadding(Dimens.dp(5.0f), 0, 0, 0);
		taxField.setSingleLine(true);
		// Unit 0 means raw pixels, so Dimens.scaleText supplies the already-scaled size.
		taxField.setTextSize(0, Dimens.scaleText(20.0f));
		// The current value comes from item.size. For example, a size of 15 shows "15" beside the
		// percent sign.
		taxField.setText(String.valueOf(this.item.size));
		params = new RelativeParams(140, 30);
		params.setMargins(92, 104, 0, 0);
		addView(taxField, params);
		taxField.setBackgroundResource(2130838224);
		// Accepts only digits, with no sign and no decimal point, so the field holds a
		// non-negative whole number or is empty.
		taxField.setKeyListener(new DigitsKeyListener(false, false));
		
		HtmlTextView percentLabel = new HtmlTextView(this.context, "%", 22.0F, 0);
		params = new RelativeParams(-2, -2);
		params.setMargins(230, 104, 0, 0);
		addView(percentLabel, params);
		
		StyledTextView okButton = new StyledTextView(this.context,StringTable.getString(2131364251));
		params = new RelativeParams(okButton.width, okButton.height, false);
		params.addRule(11);
		params.addRule(12);
		params.setMargins(0, 0, 30, 16);
		addView(okButton, params);
		okButton.setOnClickListener(new TaxRateClick(this));
	}

	@Override
	public void onDismiss()
	{

	}

	@Override
	public void onDrawOverlay(Canvas canvas, Paint paint)
	{

	}

	@Override
	public void reset()
	{

	}

	@Override
	public void update()
	{

	}
}
