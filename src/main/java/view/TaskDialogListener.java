/*
 * Click handler that, after the debounce, creates a DigitsInputPanel in the owner's context. When
 * the game view has a content layer, it attaches a close button and adds the panel on top;
 * otherwise the new panel is not shown.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;

final class TaskDialogListener implements View.OnClickListener {

	private PlayerPanel owner;

	TaskDialogListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		DigitsInputPanel inputPanel = new DigitsInputPanel(
				this.owner.getContext());

		// The close button is attached before the panel is added to the layer.
		if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.addCloseButton(
					inputPanel, -1);

			MainActivity.gameView.contentLayer.addViewAt(null,
					inputPanel, true);

			return;
		}
	}
}
