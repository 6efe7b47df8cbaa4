/*
 * Submits one prepared order through its ShopCartView. The name, detail, four amounts, item and
 * count are fixed at construction. A tap is first debounced, then plays a sound, closes the
 * owner's top page and calls submitOrder. A negative result is shown as a message using the text
 * that submitOrder wrote into the error buffer.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.SoundManager;
import game.StringTable;

final class ApplyClickListener implements View.OnClickListener {

	private ShopCartView owner;
	private String name;
	private String detail;
	private int score;
	private int exp;
	private int gal;
	private int energon;
	private Item entry;
	private int slot;

	ApplyClickListener(ShopCartView owner, String name, String detail,
			int score, int exp, int gal, int energon, Item entry,
			int selectedItemQuantity) {
		this.owner = owner;
		this.name = name;
		this.detail = detail;
		this.score = score;
		this.exp = exp;
		this.gal = gal;
		this.energon = energon;
		this.entry = entry;
		// The constructor's quantity argument is stored as slot and becomes the count argument of
		// submitOrder.
		this.slot = selectedItemQuantity;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
		&&System.currentTimeMillis()-GameView.lastSyncTime<200){
  return;
}
		SoundManager.playEffect(7 ,0);
		GameView.lastSyncTime = System.currentTimeMillis();
		if (owner.pageManager != null) {
			owner.pageManager.popAndAdd();
		}
		// submitOrder fills this buffer; it is read only when the result is negative.
		StringBuffer errorMsg = new StringBuffer();
		int ret = owner.submitOrder(this.name, this.detail, this.score, this.exp,
				this.gal, this.energon, this.entry, this.slot, errorMsg);
		if (ret < 0) {
			GameView
					.appendMessage(
							StringTable
									.getString(2131362803 ),
							errorMsg.toString()
									, (byte) -1);
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
