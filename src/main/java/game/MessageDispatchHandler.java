/*
 * Runs on the main thread and tears down UI according to message.what. Each code casts message.obj
 * to one view type and removes it from the activity container or from the game view's content
 * layer. Codes 1 and 10 instead detach the shared GameView.infoPanel from a HUD or from the battle
 * panel. Code 700 also copies the message arguments into GameProtocol and advances its state.
 * Codes not listed are ignored.
 */
package game;

import android.os.Handler;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;

import view.BlankPanel;
import view.HudView;
import view.MenuView;
import view.OptionDialog;
import view.Overlay;
import view.PagedDialogView;
import view.SettingsPanel;
import view.SpeechBubble;

final class MessageDispatchHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (message.obj != null) {
                    HudView hud = (HudView) message.obj;
                    if (hud != null) {
                        hud.removeView(GameView.infoPanel);
                        // The content layer is cleared only when it is the HUD being torn down, so
                        // a different layer set after the message was posted is kept.
                        if (MainActivity.gameView.contentLayer == hud) {
                            MainActivity.gameView.contentLayer = null;
                        }
                    }
                }
                break;
            case 10:
                if (GameView.battlePanel != null) {
                    GameView.battlePanel.removeView(GameView.infoPanel);
                    // Nulling the static reference makes a second code 10 do nothing.
                    GameView.battlePanel = null;
                }
                break;
            case 30:
                if (message.obj != null) {
                    SettingsPanel dialog = (SettingsPanel) message.obj;
                    MainActivity.container.removeView(dialog);
                }
                break;
            case 100:
                if (message.obj != null) {
                    MenuView menu = (MenuView) message.obj;
                    MainActivity.container.removeView(menu);
                }
                break;
            case 101:
                if (message.obj != null && MainActivity.gameView.contentLayer != null) {
                    Overlay toast = (Overlay) message.obj;
                    MainActivity.gameView.contentLayer.detachView(toast);
                }
                // Player state is cleared even when obj is null or no content layer exists.
                GameProtocol.playerState = null;
                break;
            case 200:
                if (message.obj != null) {
                    OptionDialog dialog = (OptionDialog) message.obj;
                    MainActivity.container.removeView(dialog);
                }
                break;
            case 250:
                if (message.obj != null) {
                    BlankPanel dialog = (BlankPanel) message.obj;
                    MainActivity.container.removeView(dialog);
                }
                break;
            case 300:
                if (message.obj != null) {
                    PagedDialogView dialog = (PagedDialogView) message.obj;
                    MainActivity.container.removeView(dialog);
                }
                break;
            case 700:
                if (message.obj != null) {
                    SpeechBubble dialog = (SpeechBubble) message.obj;
                    MainActivity.container.removeView(dialog);
                    // arg1 becomes the map id and arg2 the stage, and the pending reply is dropped
                    // before the state step advances. None of this runs when obj is null.
                    GameProtocol.mapId = message.arg1;
                    GameProtocol.currentStage = message.arg2;
                    GameProtocol.pendingReply = null;
                    GameProtocol.advanceStateStep();
                }
                break;
            default:
                break;
        }
    }
}
