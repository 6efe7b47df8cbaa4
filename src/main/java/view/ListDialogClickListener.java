package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class ListDialogClickListener implements View.OnClickListener {
	private MenuPanel panel;

	ListDialogClickListener(MenuPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
			GameView.lastSyncTime = System.currentTimeMillis();
			// Nothing happens without both a host and a current map. Until the store is unlocked
			// (flag 2, which store command 4 sets) its purchase is offered; then the grid opens.
			if (this.panel.host != null && GameProtocol.currentMap2 != null) {
				if (!GameProtocol.currentMap2
						.hasFlag(2)) {
					List listeners = this.panel.buildListeners(this.panel.host);
					String prompt = StringTable.getStringWithArg(
							2131363954, ParseUtil
									.colorWhite(ParseUtil.rangeC[1]
											+ StringTable.getString(2131363507)));
					this.panel.host.showDialog(panel.host, prompt, listeners, (short) -1, true);
				} else {
					new ItemGridView(
							this.panel.getContext());
				}
			}
		}
	}
}
