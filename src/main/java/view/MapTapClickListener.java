/*
 * Posts message 700 to GameView.sceneHandler carrying the stored point, shifted by 40 dp on each
 * axis, together with GameProtocol.pendingReply. It then clears GameView.busy.
 */
package view;

import android.os.Message;
import android.view.View;

import game.Dimens;
import game.GameProtocol;
import game.GameView;

final class MapTapClickListener implements View.OnClickListener {
	private SpeechBubble owner;
	private int x;
	private int y;

	MapTapClickListener(SpeechBubble owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}

	@Override
	public final void onClick(View v) {
		// There is no debounce here, so every tap posts a message.
		Message message = GameView.sceneHandler.obtainMessage(
				700, x + Dimens.dp(40.0F), y
						+ Dimens.dp(40.0F), GameProtocol.pendingReply);
		GameView.sceneHandler.sendMessage(message);
		GameView.busy = false;
	}


}
