/*
 * Sets the swipe direction only when no gate blocks input. A paused game, a dead player on a type
 * 1 panel (which also shows the death dialog) or an active script node clears the direction and
 * leaves the event unconsumed. Any other panel type clears the values but goes on to the switch. A
 * down event stores the start point and clears finishedList, a move event picks one of eight
 * codes, and an up event clears everything.
 */
package view;

import android.view.MotionEvent;
import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.ScriptNode;

/**
 * Turns a drag into a direction code in GameProtocol.gameSlot, measured from the touch-down point;
 * -1 means no direction. HudView.touchX/Y hold the raw screen point, or -1 when no touch is
 * active.
 */
final class SwipeTouchListener implements View.OnTouchListener {
    private float startX;
    private float startY;

    SwipeTouchListener() {
        this.startX = -1.0f;
        this.startY = -1.0f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        if (GameView.paused) {
            HudView.touchX = -1.0f;
            HudView.touchY = -1.0f;
            GameProtocol.gameSlot = -1;
            return false;
        }
        Overlay panel = MainActivity.gameView.currentPanel();
        if (GameProtocol.currentMap2 != null && panel != null) {
            if (panel.type == 1 && GameProtocol.currentMap2.isDead()) {
                MainActivity.gameView.showDeathDialog();
                HudView.touchX = -1.0f;
                HudView.touchY = -1.0f;
                GameProtocol.gameSlot = -1;
                return false;
            } else if (panel.type != 1) {
                HudView.touchX = -1.0f;
                HudView.touchY = -1.0f;
                GameProtocol.gameSlot = -1;
            }
        }
        if (ScriptNode.current != null) {
            HudView.touchX = -1.0f;
            HudView.touchY = -1.0f;
            GameProtocol.gameSlot = -1;
            return false;
        }
        int action = e.getAction();
        // getX and getY are relative to the view and drive direction, while the raw screen point
        // goes to HudView.
        float x = e.getX();
        float y = e.getY();
        HudView.touchX = e.getRawX();
        HudView.touchY = e.getRawY();
        float dx;
        float dy;
        float ratio;
        switch (action) {
            // Actions 0, 2 and 1 are down, move and up.
            case 0:
                GameProtocol.finishedList.clear();
                this.startX = x;
                this.startY = y;
                break;
            case 2:
                // Map the drag vector to one of eight directions
                dx = x - this.startX;
                dy = y - this.startY;
                // A move back onto the start point keeps the last direction.
                if (dx == 0.0f && dy == 0.0f) {
                    return true;
                }
                // Screen y grows downward, so positive dy means a drag toward the bottom (5) and
                // negative dy a drag toward the top (4).
                if (dx == 0.0f) {
                    GameProtocol.gameSlot = dy > 0.0f ? +5 : +4;
                    break;
                }
                if (dy == 0.0f) {
                    GameProtocol.gameSlot = dx > 0.0f ? +6 : +1;
                    break;
                }
                // For example, dx -30 and dy 20 give a ratio of 0.67, inside the diagonal band, so
                // the code is 3; dx 100 and dy -20 give 0.2, so the code is 6.
                ratio = Math.abs(dy) / Math.abs(dx);
                if (ratio > 0.33d && ratio < 3.0f) {
                    if (dx < 0.0f) {
                        GameProtocol.gameSlot = dy > 0.0f ? +3 : +2;
                        break;
                    }
                    GameProtocol.gameSlot = dy > 0.0f ? +8 : +7;
                    break;
                }
                // The band edges overlap these tests: a ratio of exactly 0.33 counts as horizontal
                // and exactly 3.0 counts as vertical.
                if (ratio < 0.34d) {
                    GameProtocol.gameSlot = dx > 0.0f ? +6 : +1;
                    break;
                }
                if (ratio > 2.9d) {
                    GameProtocol.gameSlot = dy > 0.0f ? +5 : +4;
                    break;
                }
            case 1:
                HudView.touchX = -1.0f;
                HudView.touchY = -1.0f;
                GameProtocol.gameSlot = -1;
                break;
            default:
                break;
        }
        return true;
    }
}
