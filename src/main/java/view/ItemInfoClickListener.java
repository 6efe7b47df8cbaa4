/*
 * Shows a detail popup for one TaskEntry of a CardGridPanel: a title, an HTML block of labelled
 * fields, and action buttons chosen from the entry's reward and completion flags. The popup is a
 * SimpleDialog that gets a close button and is then added to the game view's content layer at the
 * given container. After that, the grid is marked enabled with this entry selected. The button
 * listeners are given this listener, so they reach the entry through its item field.
 */
package view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.data.model.TaskEntry;

final class ItemInfoClickListener implements View.OnClickListener {
	final TaskEntry item;
	private Context context;
	private CardGridPanel host;
	private Overlay container;

	ItemInfoClickListener(CardGridPanel host, TaskEntry item, Context context, Overlay container) {
		this.host = host;
		this.item = item;
		this.context = context;
		this.container = container;
	}

	@Override
	public final void onClick(View v) {
		// A null entry posts a message pair instead of building a popup.
		if (this.item == null) {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362871), (byte) -1);
		} else {
			Overlay popup = new SimpleDialog(this.context, (short) 9);
			// Both the close button and the final add depend on contentLayer; without it the popup
			// is built but not added here, and the grid selection stays unchanged.
			if (MainActivity.gameView.contentLayer != null)
				MainActivity.gameView.contentLayer.addCloseButton(popup, -1);
			RelativeParams arg = new RelativeParams(-2, -2);
			HtmlTextView desc = new HtmlTextView(this.host.getContext(), this.item.name, 26.0f, -8339457);
			arg.setMargins(24, 24, 0, 0);
			popup.addView(desc, arg);
			// Each field is a colorized label ending in ":&nbsp;", then its value and a line
			// break. A memberCount of 0 or 1 shows "1", and 4 shows "4". A missionID or itemID of
			// 0 or below shows "-"; otherwise the item shows name, "X" and count, for example
			// "PotionX3".
			StringBuffer buffer = new StringBuffer().append(ParseUtil
					.colorize(StringTable.getString(2131364271) + ":&nbsp;", 16435280))
					.append(this.item.info).append("<br/>")
					.append(ParseUtil.colorize(StringTable.getString(2131362870) + ":&nbsp;", 16435280))
					.append("" + (int) this.item.level).append("<br/>")
					.append(ParseUtil.colorize(StringTable.getString(2131363641) + ":&nbsp;", 16435280))
					.append((this.item.memberCount <= 1) ? "1" : String.valueOf(this.item.memberCount)).append("<br/>")
					.append(ParseUtil.colorize(StringTable.getString(2131363679) + ":&nbsp;", 16435280))
					.append((this.item.missionID > 0) ? this.item.missionName : "-").append("<br/>")
					.append(ParseUtil.colorize(StringTable.getString(2131363697) + ":&nbsp;", 16435280))
					.append((this.item.itemID > 0) ? (this.item.itemName + "X" + (int) this.item.itemCount) : "-").append("<br/>")
					.append(ParseUtil.colorize(StringTable.getString(2131363284) + ":&nbsp;", 16435280))
					.append(this.item.timeDesc);
			arg = new RelativeParams(-2, -2);
			// This local shadows the container field, so the addViewAt call at the end still
			// passes the field, not this text view.
			HtmlTextView container = new HtmlTextView(this.host.getContext(), buffer.toString(), 19.0f, -1);
			container.setPadding(0, 0, Dimens.dp(30.0f), 0);
			arg.setMargins(24, 62, 0, 0);
			popup.addView(container, arg);
			// Non-reward entries get a recruit button when next or not completed, and a sell
			// button when completed. Both use the same bottom-right anchor and margins. Reward
			// entries get only the buy button.
			if (!this.item.isReward){
				 if (this.item.isNext || !this.item.isCompleted) {
					StyledTextView recruit = new StyledTextView(
							this.host.getContext(),
							2131362872);
					arg = new RelativeParams(recruit.width + Dimens.dp(5.0f),
							recruit.height, false);
					arg.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					arg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					arg.setMargins(0, 0, 30, 20);
					popup.addView(recruit, arg);
					recruit.setOnClickListener(new RecruitClickListener(this));
				}

				if (this.item.isCompleted) {
					StyledTextView sell = new StyledTextView(this.host.getContext(),
							2131362874);
					arg = new RelativeParams(sell.width + Dimens.dp(5.0f),
							sell.height, false);
					arg.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					arg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					arg.setMargins(0, 0, 30, 20);
					popup.addView(sell, arg);
					sell.setOnClickListener(new ShopBuyListener(this));
				}
			}
			else {
				StyledTextView buy = new StyledTextView(this.host.getContext(),
						2131362873);
				arg = new RelativeParams(buy.width + Dimens.dp(5.0f),
						buy.height, false);
				arg.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				arg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				arg.setMargins(0, 0, 30, 20);
				popup.addView(buy, arg);
				buy.setOnClickListener(new BuyClickListener3(this));
			}

			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.addViewAt(this.container, popup, true);
				// The grid is enabled and the selection recorded only when the popup was actually
				// added.
				host.enabled = true;
				host.selectedItem = this.item;
			}
		}
	}
}
