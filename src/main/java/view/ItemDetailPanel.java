/*
 * Builds an item detail dialog entirely in the constructor. A 350 by 250 dialog holds a full-size
 * background image, the item's icon button on its quality frame, the item name, an optional
 * protected row, a charge row, an upgrade label with stars, and a bottom text button wired to
 * DeleteClickListener2. When item is null, only the background image is added. The Overlay
 * lifecycle methods are empty, so the content stays exactly as built.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.Item;
import game.StringTable;
import game.ParseUtil;

public final class ItemDetailPanel extends Overlay {
	public Context context;
	public Item item;

	public ItemDetailPanel(final Context context, final Item item) {
		super(context, (short)506, (short)46);
		this.context = null;
		this.item = null;
		this.context = context;
		this.item = item;
		final Overlay dialog = new SimpleDialog(this.context, (short)46, false);
		this.addView(dialog, new RelativeParams(350, 250));
		final ImageView imageView = new ImageView(this.context);
		final RelativeParams relativeParams = new RelativeParams(-1, -1);
		// This image fills the dialog and has a click listener, so taps on the dialog's background
		// land on it instead of reaching views below.
		imageView.setOnClickListener(new NoOpClickListener5(this));
		dialog.addView(imageView, relativeParams);
		if (this.item != null) {
			final ImageButton imageButton = new ImageButton(this.context);
			// upgradeLevel indexes qualityFrames directly, so it must lie within the array. A
			// missing or recycled frame is skipped because drawing a recycled bitmap throws.
			if (Dimens.qualityFrames[this.item.upgradeLevel] != null && !Dimens.qualityFrames[this.item.upgradeLevel].isRecycled()) {
				imageButton.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[this.item.upgradeLevel]));
			}
			// The icon bitmap is looked up from the item's bagIconId through
			// ParseUtil.iconForItem.
			imageButton.setImageBitmap(Dimens.loadBitmap(MainActivity.resources, ParseUtil.iconForItem(this.item.bagIconId)));
			imageButton.setOnClickListener(new OpenDetailClickListener3(this));
			final RelativeParams relativeParams2 = new RelativeParams(56, 56);
			relativeParams2.setMargins(15, 25, 0, 0);
			dialog.addView(imageButton, relativeParams2);
			final HtmlTextView htmlTextView = new HtmlTextView(this.context, this.item.itemName);
			htmlTextView.setSingleLine();
			final RelativeParams relativeParams3 = new RelativeParams(-2, -2);
			relativeParams3.setMargins(75, 25, 0, 0);
			dialog.addView(htmlTextView, relativeParams3);
			// rowTop starts at 45, which is the name row's top of 25 plus 20. It moves to 65 when
			// the protected row is shown, so the charge row goes below it.
			int rowTop = 0 + 25 + 20;
			if (this.item.isProtected()) {
				final String string = "(" + StringTable.getStyledString(2131363877, 0) + ")";
				final HtmlTextView htmlTextView2 = new HtmlTextView(this.context, string, 16.8f, -1);
				final RelativeParams relativeParams4 = new RelativeParams(-2, -2);
				relativeParams4.setMargins(75, 45, 0, 0);
				dialog.addView(htmlTextView2, relativeParams4);
				rowTop += 20;
			}
			// The charge row reads "current/limit". The limit is effect1Value when effect1Type is
			// 112 and maxCharge otherwise, and both values are cast to int; for example, a charge
			// of 3 with a maxCharge of 10 shows "3/10".
			if (this.item.hasCharges()) {
				final StringBuffer sb = new StringBuffer();
				sb.append(StringTable.getStyledString(2131363970, 16435280));
				sb.append(":&nbsp;");
				if (this.item.effect1Type == 112) {
					sb.append((int) this.item.currentCharge + "/" + (int) this.item.effect1Value);
				}
				else {
					sb.append((int) this.item.currentCharge + "/" + (int) this.item.maxCharge);
				}
				final String string2 = sb.toString();
				final HtmlTextView htmlTextView3 = new HtmlTextView(this.context, string2, 16.8f, -1);
				final RelativeParams relativeParams5 = new RelativeParams(-2, -2);
				relativeParams5.setMargins(75, rowTop, 0, 0);
				dialog.addView(htmlTextView3, relativeParams5);
			}
			else if (!this.item.hasCharges() && !this.item.isGem()) {
				final String string3 = new StringBuffer().append(StringTable.getStyledString(2131363971, 16435280)).toString();
				final HtmlTextView htmlTextView4 = new HtmlTextView(this.context, string3, 16.8f, -1);
				final RelativeParams relativeParams6 = new RelativeParams(-2, -2);
				relativeParams6.setMargins(75, rowTop, 0, 0);
				dialog.addView(htmlTextView4, relativeParams6);
			}
			// The upgrade label sits at y 90, below the name and status rows, and the stars follow
			// at x 55.
			final String string4 = StringTable.getStyledString(2131363810, 16435280) + ":&nbsp;";
			final HtmlTextView htmlTextView5 = new HtmlTextView(this.context, string4, 16.8f, -1);
			final RelativeParams relativeParams7 = new RelativeParams(-2, -2);
			relativeParams7.setMargins(15, 90, 0, 0);
			dialog.addView(htmlTextView5, relativeParams7);
			final RelativeParams relativeParams8 = new RelativeParams(-2, -2);
			relativeParams8.setMargins(55, 90, 0, 0);
			// The stars are added to this panel rather than to the dialog, so their 55,90 margins
			// count from the panel's own origin.
			this.addView(ItemDetailPanel2.buildStars(this.item.upgradeLevel), relativeParams8);
			final StyledTextView styledTextView = new StyledTextView(this.context, 2131363918);
			// The button's width is its text width plus 5 dp, and its height is the text height.
			final RelativeParams relativeParams9 = new RelativeParams(styledTextView.width + Dimens.dp(5.0f), styledTextView.height, false);
			// RelativeLayout rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM. With
			// the 10 bottom margin, this places the button centred just above the dialog's bottom
			// edge.
			relativeParams9.addRule(14);
			relativeParams9.addRule(12);
			relativeParams9.setMargins(0, 0, 0, 10);
			dialog.addView(styledTextView, relativeParams9);
			styledTextView.setOnClickListener(new DeleteClickListener2(this));
		}
	}

	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onDismiss() {
	}
}
