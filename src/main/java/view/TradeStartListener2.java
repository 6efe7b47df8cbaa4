/*
 * Click handler that opens an ItemDetailView2 for a building item and a member record. It first
 * applies the 200 ms debounce, then requires the item to match GameProtocol.currentMap2.tier. The
 * detail view is shown only when the game view has a content layer, which gets a close button for
 * it first and then adds it.
 */
package view;

import android.content.Context;
import android.view.View;

import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;
import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;

final class TradeStartListener2 implements View.OnClickListener {

	private BuildingInfo item;
	private Context context;
	private MemberRecord member;

	TradeStartListener2(BuildingInfo paramBuildingInfo,
			Context paramContext,
			MemberRecord paramMemberRecord) {
		this.item = paramBuildingInfo;
		this.context = paramContext;
		this.member = paramMemberRecord;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		// Acts only on the player's own country. Any other item is ignored
		// without a message.
		if ((item == null)
				|| (item.id != GameProtocol.currentMap2.tier)) {
			// currentMap2 is read without a null check once item is non-null, so it must be set by
			// then.
			return;
		}

		// The view is built before the content layer check, so without a layer it is created but
		// never shown.
		ItemDetailView2 localItemDetailView2 = new ItemDetailView2(
				this.context, item, member);

		// Same order as the other panel openers: addCloseButton with -1, then addViewAt with a
		// null first argument and true.
		if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.addCloseButton(
					localItemDetailView2, -1);

			MainActivity.gameView.contentLayer
					.addViewAt(null,
							localItemDetailView2, true);
			return;
		}
	}
}
