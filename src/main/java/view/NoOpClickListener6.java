/*
 * A click listener bound to a HelpView that ignores every tap.
 */
package view;

import android.view.View;

final class NoOpClickListener6 implements View.OnClickListener {

    private HelpView owner;

    NoOpClickListener6(final HelpView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
    }
}
