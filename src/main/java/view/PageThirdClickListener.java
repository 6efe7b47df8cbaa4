package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.ParseUtil;

final class PageThirdClickListener implements View.OnClickListener {
	private RecordPageView owner;

	PageThirdClickListener(RecordPageView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// Past 50 entries, the 5 oldest are dropped before loading more, which bounds the buffer.
		if (owner.listBuffer.size() > 50) {
			for (int i = 0; i < 5;i++) {
				owner.listBuffer.remove(0);
			}
		}
		owner.queryTypeC++;
		// The type-7 request also carries a mask built from ParseUtil.flagBytes, the same bytes
		// that seed the filter dialog's three selectors.
		String command = GameProtocol.buildListUrl(
				(byte) 7, (byte)0, owner.queryTypeC,(byte) 5,ParseUtil.maskFromBytes(ParseUtil.flagBytes));
		owner.showLoadingWithBackground(40, true, false, true, "");
		GameView.queueText(command);
		RecordPageView.access$1500(owner, true);

	}

}
