/*
 * Plays sound effect 7 and removes the owner's self view from MainActivity.container on each tap,
 * with no throttle.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.SoundManager;

final class RemoveViewClickListener implements View.OnClickListener {

    private HelpView owner;

    RemoveViewClickListener(final HelpView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SoundManager.playEffect(7, 0);
        MainActivity.container.removeView(owner.self);
    }
}
