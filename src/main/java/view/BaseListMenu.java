/*
 * Holds the shared configuration for list-style menus: item labels, a byte mode, row size, text
 * size and a color, while subclasses supply row building, layout building and refresh. The
 * constructor replaces every field, so the halfScale-based initial values never reach a
 * constructed instance.
 */
package view;

import android.content.Context;
import android.widget.LinearLayout;

import game.Dimens;

public abstract class BaseListMenu {
	private byte mode = 0;

	private String[] items = null;

	private int itemWidth = Dimens.halfScale ? 75 : 150;
	private int itemHeight = Dimens.halfScale ? 18 : 35;

	private float textSize = Dimens.halfScale ? 7.8f : 15.4f;

	private int color = -341936;

	private Context context = null;

	public BaseListMenu(Context pContext, String[] pItems, byte pLeverRole,
			int pWShown, int pHShown, float pFSize, int pClr) {
		this.context = pContext;
		this.items = pItems;
		this.mode = pLeverRole;
		// Width and height arrive unscaled and are converted with Dimens.dp, and the font size
		// with Dimens.scaleText.
		this.itemWidth = Dimens.dp(pWShown);
		this.itemHeight = Dimens.dp(pHShown);
		this.textSize = Dimens.scaleText(pFSize);
		this.color = pClr;
	}

	public final void setMode(byte character) {
		mode = character;
	}

	public final byte getMode() {
		return mode;
	}

	public abstract LinearLayout buildRow(byte role);

	public abstract LinearLayout buildLayout();

	public abstract void refresh();

	public final byte getState() {
		return mode;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	public final int getItemHeight() {
		return itemHeight;
	}

	public final int getContentHeight() {
		if (items == null) {
			// at least 1 item
			return itemHeight;
		}
		// Each row counts its height plus a gap of 3, so itemHeight 35 with four items gives (35 +
		// 3) * 4 = 152; null items gives one row height with no gap.
		return (itemHeight + 3) * items.length;
	}

	public final String[] getItems() {
		return items;
	}

	public final Context getContext() {
		return context;
	}

	public final float getTextSize() {
		return textSize;
	}

	public final int getColor() {
		return color;
	}
}
