/*
 * Plays the click sound, moves the panel's itemIndex on by one and rebuilds its items; no bound is
 * applied to the index here.
 */
package view;

import android.view.View;

import game.SoundManager;

final class RefreshClickListener2 implements View.OnClickListener {

    RefreshClickListener2(ItemDetailView3 itemDetailView3) {
        panel = itemDetailView3;
    }

    private ItemDetailView3 panel;

    public final void onClick(View view) {
        SoundManager.playEffect(7, 0);
        panel.itemIndex++;
        panel.buildItems();
    }
}
