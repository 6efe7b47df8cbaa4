/*
 * Simulates a tap on an Npc's map tile. After the 200 ms guard, it posts a notice whenever the
 * current map's id is not 1003. Then, if there is a target, it detaches the HudView's primary
 * view, sets GameView's touch point to the tile's screen position, selects that cell and lets the
 * game view process the touch.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Npc;
import game.StringTable;
import map.MapLayer;

final class TeleportClickListener implements android.view.View.OnClickListener {
    private RecordPageView owner;
    private Npc target;
    private HudView panel;
    
    TeleportClickListener(RecordPageView page, Npc npc, HudView hud) {
        owner = page;
        target = npc;
        panel = hud;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        // The notice does not stop the rest of the method; the tap still happens on any map.
        if (GameProtocol.currentMap.id != 1003) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362722), true, (byte) -1);
        }
        
        if (target != null) {
            panel.detachView(panel.primaryView);
            // Simulate a touch on the target's tile, then clear the touch point.
            GameView.touchX = (float) target.gridX * Dimens.tileSize() + MapLayer.offsetX;
            GameView.touchY = (float) target.gridY * Dimens.tileSize() + MapLayer.offsetY;
            GameView.selectCell((int) GameView.touchX, (int) GameView.touchY);
            // updateTouch runs while the touch point is still set; the point is moved away only
            // afterwards.
            MainActivity.gameView.updateTouch(false);
            GameView.touchX = -999999F;
            GameView.touchY = -999999F;
        }
    }
}
