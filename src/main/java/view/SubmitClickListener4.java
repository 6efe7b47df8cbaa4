/*
 * Reads the title, description and four number fields of the owner and submits them as an order
 * with the owner's selected item. Over-long numbers are rejected, and empty fields count as 0.
 * With no item and no positive amount the order is submitted at once. Otherwise a summary dialog
 * is shown with entries from buildSubmitList, and submission is left to those entries.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class SubmitClickListener4 implements View.OnClickListener {

	private ShopCartView owner;

	SubmitClickListener4(ShopCartView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
			&&System.currentTimeMillis()-GameView.lastSyncTime<200){
      return;
}
		SoundManager.playEffect(7,0);		
		GameView.lastSyncTime = System.currentTimeMillis();
		// score is read from quantityInput, exp from amountInput, gal from pointsInput and energon
		// from couponInput.
		String name = owner.titleInput.getText().toString();
		String detail = owner.descriptionInput.getText()
				.toString();
		String scoreStr = owner.quantityInput.getText()
				.toString().trim();
		String expStr = owner.amountInput.getText().toString()
				.trim();
		String galStr = owner.pointsInput.getText()
				.toString().trim();
		String energonStr = owner.couponInput.getText()
				.toString().trim();
		// Caps apply to the trimmed text before parsing: 6 characters for score and gal, 8 for exp
		// and energon, so 1234567 as score is rejected.
		if (scoreStr.length() > 6
				|| galStr.length() > 6 || expStr.length() > 8
				|| energonStr.length() > 8) {
			GameView
					.appendMessage(
							StringTable
									.getString(2131362803),
							StringTable
									.getString(2131363432)
							, (byte) -1);
			return;
		}

		int score = 0;
		int gal = 0;
		int energon = 0;
		int exp = 0;

		// Empty fields stay 0; others go through parseIntSafe with 0 as its fallback argument.
		if (scoreStr.length() > 0) {
			score = ParseUtil.parseIntSafe(scoreStr, 0);
		}

		if (expStr.length() > 0) {
			exp = ParseUtil.parseIntSafe(expStr, 0);
		}

		if (galStr.length() > 0) {
			gal = ParseUtil.parseIntSafe(
					galStr, 0);
		}

		if (energonStr.length() > 0) {
			energon = ParseUtil.parseIntSafe(
					energonStr, 0);
		}

		// Zero or negative amounts count as absent, so no item with -5 in every field takes the
		// direct path.
		if (owner.selectedItem == null && gal <= 0 && energon <= 0
				&& score <= 0 && exp <= 0) {
			StringBuffer errorMsg = new StringBuffer();
			int ret = owner.submitOrder(name, detail, score, exp, gal, energon,
					owner.selectedItem, owner.selectedItemQuantity, errorMsg);
			if (ret < 0) {
				GameView
						.appendMessage(
								StringTable
										.getString(2131362803),
								errorMsg
										.toString()
								, (byte) -1);
			}
		} else {
			// something is attached: show a summary and ask for confirmation
			StringBuffer hint = new StringBuffer();
			hint.append(   StringTable
					.getString(2131363463)
					+ "<BR>");
			// The first summary line holds the item with score and exp, the second holds gal and
			// energon; each appears only when one of its values is present.
			if (owner.selectedItem != null
					|| score > 0 || exp > 0) {

				hint.append(StringTable.getStyledString(2131363462,
						0xfac850) + ":&nbsp;");

				if (owner.selectedItem != null) {
					// The item is shown as its name, X and the count, such as NameX3, followed by
					// a line break and indent.
					hint.append(owner.selectedItem.itemName + "X"
							+ owner.selectedItemQuantity + "<BR>"
							+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
				}

				// score and gal share one suffix and color, exp and energon another.
				if (score > 0) {
					hint
							.append(score
									+ StringTable.getStyledString(2131363507
											, 0xf0f028));
				}

				if (exp > 0) {
					hint.append(exp
							+ StringTable.getStyledString(2131363509
							, 0xf0783c));
				}
				hint.append("<BR>");
			}

			if (gal > 0 || energon > 0) {
				hint.append(
						StringTable.getStyledString( 2131363475, 0xfac850)
						+ ":&nbsp;");

				if (gal > 0) {
					hint
							.append( 
							 gal + StringTable.getStyledString(2131363507
									, 0xf0f028));
				}

				if (energon > 0) {
					hint.append(energon
							+ StringTable.getStyledString(2131363509
							, 0xf0783c));
				}
				hint.append("<BR>");
			}

			hint.append(StringTable.getString(2131363072 ));
			// Without a page manager no dialog appears and nothing is submitted on this path.
			if (owner.pageManager != null) {
			List entries = owner.buildSubmitList(name, detail, score, exp, gal, energon,
							owner.selectedItem, owner.selectedItemQuantity);
			owner.pageManager.showDialog(null, hint.toString(), entries, (short) -1, true );
					}
		}
	}

}
