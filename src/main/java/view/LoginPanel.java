/*
 * Builds the login screen in its constructor: a full-screen background, a logo, a version label
 * and a tappable corner image. It then adds one of two layouts. For server tag 9999 it adds a
 * blinking hint and a whole-panel click target. Otherwise it adds a credential form with account
 * and masked password fields, a save-password toggle and two text buttons. Positions are computed
 * from a centred origin so the form stays centred on any screen size. getAccount and getPassword
 * return the typed text, or an empty string when the form was not built. onDismiss drives the hint
 * blink, and reset removes all child views.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Vector;

import game.Dimens;
import game.GameConfig;
import game.Settings;
import game.StringTable;
import game.ParseUtil;

public final class LoginPanel extends Overlay {
	public static final Vector registry = new Vector();
	/**
	 * Static switch shared by all login panels; while it is false, onDismiss leaves the hint text
	 * unchanged.
	 */
	public static boolean blinkEnabled = true;
	private InputField accountField = null;
	private InputField passwordField = null;
	private HtmlTextView hintLabel = null;
	/**
	 * Counts onDismiss calls and is wrapped into 0..79 on each call.
	 */
	private int blinkTick = 0;

	public LoginPanel(final Context context) {
		super(context, (short)3, (short)12);
		// Removes any children present after the superclass constructor, so only the views added
		// below remain.
		this.removeAllViews();
		this.setBackgroundResource(2130837716);
		final ImageView imageView = new ImageView(this.getContext());
		imageView.setBackgroundResource(2130837717);
		this.addView(imageView, new RelativeLayout.LayoutParams(Dimens.screenWidth, Dimens.screenHeight));
		// Shift binds more loosely than subtraction, so this is (screenWidth - dp(350)) / 2, the
		// left edge of a centred 350 dp block; for example, a width of 1280 with dp(350)=525 gives
		// 377.
		final int originX = Dimens.screenWidth - Dimens.dp(350.0f) >> 1;
		// This is the top edge of a 50 dp tall block centred vertically; the labels, fields and
		// buttons are all placed relative to it.
		final int originY = Dimens.screenHeight - Dimens.dp(50.0f) >> 1;
		final ImageView imageView2 = new ImageView(this.getContext());
		imageView2.setBackgroundResource(2130837919);
		final RelativeParams logoParams = new RelativeParams(230, 170);
		// The logo sits 60 dp right of the origin and 195 dp above it.
		logoParams.setMarginsScaled(originX + Dimens.dp(60.0f), originY - Dimens.dp(195.0f), 0, 0, false);
		this.addView(imageView2, logoParams);
		final RelativeParams relativeParams = new RelativeParams(84, 24);
		// Rules 11 and 12 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM, which pin this image 40
		// units from the bottom-right corner.
		relativeParams.addRule(11);
		relativeParams.addRule(12);
		relativeParams.setMarginsScaled(0, 0, 40, 40, true);
		final ImageView imageView3 = new ImageView(this.getContext());
		imageView3.setBackgroundResource(2130838151);
		imageView3.setOnClickListener(new OpenDialogListener(this));
		this.addView(imageView3, relativeParams);
		final RelativeParams relativeParams2 = new RelativeParams(-2, -2);
		// Rule 9 is ALIGN_PARENT_LEFT, so the version label sits in the bottom-left corner.
		relativeParams2.addRule(9);
		relativeParams2.addRule(12);
		relativeParams2.setMarginsScaled(40, 0, 0, 30, true);
		final HtmlTextView htmlTextView = new HtmlTextView(this.getContext(), "V" + ProgressPanel.formatVersion(ParseUtil.appVersion), 24.0f, -12245748);
		this.addView(htmlTextView, relativeParams2);
		// Server tag 9999 logs in with a fixed password instead of showing the credential form
		if (GameConfig.serverTag != null && GameConfig.serverTag.equals("9999")) {
			final RelativeParams relativeParams3 = new RelativeParams(-2, -2);
			relativeParams3.addRule(14);
			relativeParams3.addRule(12);
			relativeParams3.setMarginsScaled(0, 0, 0, 80, true);
			// The hint starts empty; onDismiss fills it in and clears it to make it blink.
			this.hintLabel = new HtmlTextView(this.getContext(), "", 34.0f, -11488005);
			this.addView(this.hintLabel, relativeParams3);

			Settings.password = "PASSWORD_PLACEHOLDER";
			Settings.saveSettings();

			// The whole panel takes the click. The early return skips the form, so accountField
			// and passwordField stay null and both getters return "".
			this.setOnClickListener(new LogoutListener(this));
			return;
		}
		final RelativeParams relativeParams4 = new RelativeParams(60, 26);
		// The two row labels sit at the origin and 60 dp below it. Each input field is placed 65
		// dp to the right and 15 dp above its label's row.
		relativeParams4.setMarginsScaled(originX, originY, 0, 0, false);
		final ImageView imageView4 = new ImageView(this.getContext());
		imageView4.setBackgroundResource(2130838147);
		this.addView(imageView4, relativeParams4);
		final RelativeParams relativeParams5 = new RelativeParams(60, 26);
		relativeParams5.setMarginsScaled(originX, originY + Dimens.dp(60.0f), 0, 0, false);
		final ImageView imageView5 = new ImageView(this.getContext());
		imageView5.setBackgroundResource(2130838148);
		this.addView(imageView5, relativeParams5);
		final RelativeParams relativeParams6 = new RelativeParams(204, 50);
		relativeParams6.setMarginsScaled(originX + Dimens.dp(65.0f), originY - Dimens.dp(15.0f), 0, 0, false);
		(this.accountField = new InputField(this.getContext())).setGravity(80);
		this.accountField.setBackgroundResource(2130838150);
		// The fields are pre-filled from the stored Settings values, so saved credentials appear
		// without typing.
		this.accountField.setText(Settings.username);
		this.addView(this.accountField, relativeParams6);
		final RelativeParams relativeParams7 = new RelativeParams(204, 50);
		relativeParams7.setMarginsScaled(originX + Dimens.dp(65.0f), originY + Dimens.dp(45.0f), 0, 0, false);
		(this.passwordField = new InputField(this.getContext())).setGravity(80);
		this.passwordField.setBackgroundResource(2130838150);
		this.passwordField.setText(Settings.password);
		// The transformation only masks what is shown; getText still returns the real characters
		// for getPassword.
		this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
		this.addView(this.passwordField, relativeParams7);
		final RelativeParams relativeParams8 = new RelativeParams(30, 30);
		relativeParams8.setMarginsScaled(originX + Dimens.dp(285.0f), originY + Dimens.dp(55.0f), 0, 0, false);
		final ImageView imageView6 = new ImageView(this.getContext());
		// The toggle image reflects Settings.isSavePwd at build time. The listener is handed this
		// image view so it can reach it on click.
		if (Settings.isSavePwd) {
			imageView6.setBackgroundResource(2130838035);
		}
		else {
			imageView6.setBackgroundResource(2130837943);
		}
		imageView6.setOnClickListener(new SoundToggleListener(this, imageView6));
		this.addView(imageView6, relativeParams8);
		final RelativeParams relativeParams9 = new RelativeParams(74, 22);
		relativeParams9.setMarginsScaled(originX + Dimens.dp(325.0f), originY + Dimens.dp(60.0f), 0, 0, false);
		final ImageView imageView7 = new ImageView(this.getContext());
		imageView7.setBackgroundResource(2130838149);
		this.addView(imageView7, relativeParams9);
		final NameLabelView nameLabelView = new NameLabelView(this.getContext(), StringTable.getString(2131363921));
		this.getContext();
		nameLabelView.setOnClickListener(new CredentialSubmitListener(this));
		// The button's size comes from the label's own width and height fields.
		final RelativeParams submitParams = new RelativeParams(nameLabelView.width, nameLabelView.height, false);
		submitParams.setMarginsScaled(originX + Dimens.dp(50.0f), originY + Dimens.dp(120.0f), 0, 0, false);
		this.addView(nameLabelView, submitParams);
		final NameLabelView nameLabelView2 = new NameLabelView(this.getContext(), StringTable.getString(2131363923));
		this.getContext();
		nameLabelView2.setOnClickListener(new NavigateHomeListener(this));
		final RelativeParams homeParams = new RelativeParams(nameLabelView2.width, nameLabelView2.height, false);
		homeParams.setMarginsScaled(originX + Dimens.dp(190.0f), originY + Dimens.dp(120.0f), 0, 0, false);
		this.addView(nameLabelView2, homeParams);
	}

	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
	}

	@Override
	public final void reset() {
		// Only the views are removed; the field references remain, so the getters still read the
		// last text.
		this.removeAllViews();
	}

	@Override
	public final void onDismiss() {
		// Toggles the hint label text every 8 ticks
		if (this.hintLabel != null && LoginPanel.blinkEnabled) {
			// blinkTick / 8 % 2 is 1 for ticks 8–15, 24–31 and so on, so the text shows for 8
			// calls and is blank for 8. Because 80 is a multiple of 16, wrapping keeps that rhythm
			// unbroken.
			this.blinkTick %= 80;
			if (this.blinkTick / 8 % 2 == 1) {
				this.hintLabel.setText(StringTable.getString(2131364707));
			}
			else {
				this.hintLabel.setText("");
			}
			++this.blinkTick;
		}
	}

	/**
	 * Returns "" when the form was not built, such as for server tag 9999.
	 */
	public final String getAccount() {
		String string;
		if (this.accountField == null) {
			string = "";
		}
		else {
			string = this.accountField.getText().toString();
		}
		return string;
	}

	public final String getPassword() {
		String string;
		if (this.passwordField == null) {
			string = "";
		}
		else {
			string = this.passwordField.getText().toString();
		}
		return string;
	}
}
