/*
 * Handles a click on one notice action inside an ItemDetailView3 by playing a click sound,
 * dismissing the game view's content layer and then acting on the notice's type. To select a cell,
 * it turns a tile position into a screen point (tile index times tile size plus the map offset).
 * It passes that point to GameView.selectCell and updateTouch, then sets touchX and touchY back to
 * -999999.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Npc;
import game.SoundManager;
import game.StringTable;
import game.Unit;
import app.data.model.Notice;
import map.MapLayer;

import java.util.Enumeration;

final class ActionClickListener implements View.OnClickListener {

    private ItemDetailView3 panel;
    /**
     * Held for the listener's whole life; when it is null, onClick does nothing at all, not even
     * the sound.
     */
    private Notice action;

    ActionClickListener(ItemDetailView3 panel, Notice action) {
        this.panel = panel;
        this.action = action;
    }

    /**
     * Dispatches on action type: 4 selects a grid cell, 3 walks to its mission, 2 finds a matching
     * NPC, 1 opens CharacterView and 8 opens ShopPage.
     */
    public final void onClick(View view) {
        if (this.action != null) {
            SoundManager.playEffect(7, 0);
            if (MainActivity.gameView.contentLayer != null) {
                MainActivity.gameView.contentLayer.dismiss();
            }
            if (this.action.type == 4) {
                // For type 4, level and count are the tile column and row: with level 3, tile size
                // 32 and offsetX -10, touchX is 3 * 32 - 10 = 86.
                GameView.touchX = (((float) this.action.level) * Dimens.tileSize()) + MapLayer.offsetX;
                GameView.touchY = (((float) this.action.count) * Dimens.tileSize()) + MapLayer.offsetY;
                GameView.selectCell((int) GameView.touchX, (int) GameView.touchY);
                MainActivity.gameView.updateTouch(false);
                GameView.touchX = -999999.0f;
                GameView.touchY = -999999.0f;
                return;
            }
            Unit entity;
            // Type 3 with null data stops here. Otherwise, after handleHit it still runs the
            // later type checks, and none of them match.
            if (this.action.type == 3) {
                if (this.action.data == null) {
                    return;
                }
                GameProtocol.handleHit(this.action.data);
            }
            if (this.action.type == 2) {
                // Walks every cached unit and stops at the first Npc that has an alternate id of
                // tier 7 and a matching title; the enumeration order decides which of several
                // matches is chosen.
                Enumeration elements = GameProtocol.cacheMap2.elements();
                while (elements.hasMoreElements()) {
                    entity = (Unit) elements.nextElement();
                    if (entity != null && (entity instanceof Npc)) {
                        Npc npc = (Npc) entity;
                        if (!(npc.altIds == null || npc.altIds.length == 0)) {
                            for (int n = 0; n < npc.altIds.length; n++) {
                                if (7 == GameProtocol.levelToTier(npc.altIds[n])) {
                                    // A title matches when it holds the first character of the
                                    // quality name for the current map's level, or when it equals
                                    // one fixed string; substring(0, 1) needs that quality name to
                                    // be non-empty.
                                    if (npc.title != null && npc.title.length() > 0 && (npc.title.indexOf(StringTable.getQualityName(GameProtocol.currentMap2.level).substring(0, 1)) >= 0 || npc.title.equals(StringTable.getString(2131362700)))) {
                                        GameView.touchX = (((float) entity.gridX) * Dimens.tileSize()) + MapLayer.offsetX;
                                        GameView.touchY = (((float) entity.gridY) * Dimens.tileSize()) + MapLayer.offsetY;
                                        GameView.selectCell((int) GameView.touchX, (int) GameView.touchY);
                                        MainActivity.gameView.updateTouch(false);
                                        GameView.touchX = -999999.0f;
                                        GameView.touchY = -999999.0f;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when the loop found no match, so the player gets a notice instead
                // of a selection.
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362721), true, (byte) -1);
            } else if (this.action.type == 1) {
                new CharacterView(this.panel.getContext(), 0, 0, GameProtocol.currentMap2, 0);
            }
            // This is a plain if rather than else-if, but type holds a single value, so at most
            // one of these branches does anything.
            if (this.action.type == 8) {
                new ShopPage(this.panel.getContext());
            }
        }
    }
}
