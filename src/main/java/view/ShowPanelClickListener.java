/*
 * Back handler. After the shared 200 ms debounce and click sound 7, it pops the top overlay from
 * HudView's static stack and detaches it from the panel. A null pop or a null panel leaves the HUD
 * unchanged. toString supplies its label from StringTable.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class ShowPanelClickListener implements View.OnClickListener {
	private HudView panel;

	ShowPanelClickListener(final HudView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			SoundManager.playEffect(7, 0);
			if (panel != null) {
				final Overlay detachView = HudView.popStack();
				if (detachView != null) {
					panel.detachView(detachView);
				}
			}
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362773);
	}
}
