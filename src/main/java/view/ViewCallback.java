/*
 * Callback that reports an Overlay together with an integer state when that view's state changes.
 */
package view;

public interface ViewCallback {
	void onViewStateChanged(Overlay view, int state);
}
