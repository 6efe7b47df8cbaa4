/*
 * Selects an item for the holder cart view. A wearable item whose quantity is not 1 first opens a
 * popup. The popup has a digits-only field hinted with that quantity, an accept button wired to
 * AssignNumberListener and a cancel button wired to the page manager's back listener. Any other
 * item is selected at once, releasing the previous selection and locking the new one with count 1.
 * The holder then redraws, and so does a ShopPage shown as the secondary view.
 */
package view;

import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.zendarel.game.resources.R;

import game.Item;
import game.Dimens;

final class SlotClickListener2 implements View.OnClickListener {

	/**
	 * owner supplies the context and page manager; holder is the view whose selection fields
	 * change.
	 */
	final ShopCartView owner;
	private Item entry;
	final ShopCartView holder;

	SlotClickListener2(ShopCartView owner, Item entry
			, ShopCartView holder
			) {
		this.owner = owner;
		this.entry = entry;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Example: a wearable item with quantity 3 opens the popup, while quantity 1 or a
		// non-wearable item is selected directly.
		if (this.entry.isWearable() && this.entry.quantity != 1) {
			// ask for the quantity first
			Overlay popup = new SimpleDialog(owner.getContext(), (short) 3);

			HtmlTextView hv = new HtmlTextView(owner.getContext(), 2131363084
			);
			RelativeParams leparam = new RelativeParams(-2, -2);
			leparam.setMargins(30, 65, 0, 0);
			popup.addView(hv, leparam);

			InputField itemNumbers = new InputField(owner.getContext());
			itemNumbers.setImeOptions(EditorInfo.IME_ACTION_DONE);
			itemNumbers.setGravity(Gravity.BOTTOM);
			itemNumbers.setPadding(Dimens.dp(5.0F), 0, 0, 0);
			itemNumbers.setTextSize(0, Dimens.scaleText(16.8F));
			itemNumbers.setHint(entry.quantity + "");
			itemNumbers.setBackgroundResource( R.drawable.cinf_bar );

			// DigitsKeyListener(false, false) accepts digits only, with no sign and no decimal
			// point.
			itemNumbers.setKeyListener(new DigitsKeyListener(false, false));

			RelativeParams pop_add_cost_edit_lp = new RelativeParams(142, 30);
			pop_add_cost_edit_lp.setMargins(120, 60, 0, 0);
			popup.addView(itemNumbers, pop_add_cost_edit_lp);

			StyledTextView createOrderTVAdd = new StyledTextView(owner
					.getContext(),

			2131362768);
			RelativeParams createOrderTVParamsAdd = new RelativeParams(
					createOrderTVAdd.width,
					createOrderTVAdd.height, false);
			createOrderTVParamsAdd
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			createOrderTVParamsAdd.setMargins(10, 0, 0, 10);

			popup.addView(createOrderTVAdd, createOrderTVParamsAdd);
			createOrderTVAdd
					.setOnClickListener(
							new AssignNumberListener(this, itemNumbers,
									entry,
									popup));

			StyledTextView cancelOrderTVAdd = new StyledTextView(owner.getContext(),
			2131362773);
			RelativeParams cancelOrderTVParamsAdd = new RelativeParams(
					cancelOrderTVAdd.width, cancelOrderTVAdd.height, false);
			cancelOrderTVParamsAdd
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			cancelOrderTVParamsAdd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			cancelOrderTVParamsAdd.setMargins(0, 0, 30, 10);

			popup.addView(cancelOrderTVAdd, cancelOrderTVParamsAdd);
			cancelOrderTVAdd.setOnClickListener(HudView
					.createBackListener(owner.pageManager));

			// The popup is placed over holder through the page manager; AssignNumberListener gets
			// the field, item and popup so it can read the number and close the popup.
			owner.pageManager.addViewAt(holder, popup, true);
		} else {
			// One item is selected at a time: the previous one is unlocked and its count and
			// baseDamage reset to 0 before the new one takes over.
			if (holder.selectedItem != null) {
				holder.selectedItem.locked = false;
				holder.selectedItemQuantity = 0;
				holder.selectedItem.baseDamage=0;
			}
			entry.locked = true;
			entry.baseDamage=1;
			holder.selectedItem = entry;
			holder.selectedItemQuantity = 1;
			// onDismiss runs after the fields change, so the redraw shows the new selection.
			holder.onDismiss();
			if (owner.pageManager != null) {
				owner.pageManager.popAndAdd();
				if (owner.pageManager.secondaryView != null
						&& (owner.pageManager.secondaryView instanceof ShopPage)) {
					owner.pageManager.secondaryView.onDismiss();
				}
			}
		}
	}
}
