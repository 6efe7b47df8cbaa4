/*
 * After the shared 200 ms debounce, closes the HUD's tertiary view and selects an NPC's tile by
 * simulating a touch at that tile's screen position. It then moves the touch point far off-screen.
 * A null target does nothing.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameView;
import game.Npc;
import map.MapLayer;

final class MoveToTargetClickListener implements View.OnClickListener {
	private Npc target;
	private HudView panel;

	MoveToTargetClickListener(final Npc target, final HudView panel) {
		this.target = target;
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (target != null) {
				panel.detachView(panel.tertiaryView);
				// Grid coordinates become screen pixels as grid × tile size + the map layer
				// offset; for example, gridX 4 with a tile size of 32 and an offset of -10 gives
				// 118.
				GameView.touchX = target.gridX * Dimens.tileSize() + MapLayer.offsetX;
				GameView.touchY = target.gridY * Dimens.tileSize() + MapLayer.offsetY;
				GameView.selectCell((int)GameView.touchX, (int)GameView.touchY);
				MainActivity.gameView.updateTouch(false);
				// The touch point is moved far off-screen after updateTouch has used it.
				GameView.touchX = -999999.0f;
				GameView.touchY = -999999.0f;
			}
		}
	}
}
