/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package game;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
