/*
 * Turns a horizontal fling into a swipe direction stored in the shared GameView.touchState for
 * other code to read.
 */
package game;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingListener extends GestureDetector.SimpleOnGestureListener {
	private GameView owner;
	
    FlingListener(GameView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onFling(MotionEvent eStart, MotionEvent eEnd, float velocityX, float velocityY) {
        boolean bHandled = false;
        if (eStart != null && eEnd != null) {
            // Needs more than 30 pixels of sideways travel and more sideways than vertical speed;
            // e.g. dx 50, vx -800, vy 200 sets touchState 3.
            if (Math.abs((int) (eEnd.getX() - eStart.getX())) > 30 && Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX > 0.0F) {
                	GameView.touchState = 4;
                } else {
                	GameView.touchState = 3;
                }

                bHandled = true;
            } else {
            	bHandled = false;
            }
        } else {
        	bHandled = false;
        }

        return bHandled;
    }
}
