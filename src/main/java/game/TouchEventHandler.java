package game;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import view.Overlay;

final class TouchEventHandler
		extends Handler {
	// Simulates a tap on the overlay: a DOWN event followed by an UP event at (arg1, arg2).
	public final void handleMessage(Message message) {
		if ((message != null) && (message.obj != null) && ((message.obj instanceof Overlay))) {
			Overlay overlay = (Overlay) message.obj;
			// Action 0 is ACTION_DOWN and 1 is ACTION_UP; both events carry down and event time 0
			// and no meta state.
			overlay.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 0, message.arg1, message.arg2, 0));
			overlay.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 1, message.arg1, message.arg2, 0));
		}
	}
}
