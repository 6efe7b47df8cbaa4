/*
 * Plays the click sound and opens a new CardGridPanel with argument 0 on every click, without the
 * 200 ms guard other listeners use.
 */
package view;

import android.view.View;

import game.SoundManager;

final class OpenDialogClickListener implements View.OnClickListener {

    private ItemDetailView3 panel;

    OpenDialogClickListener(ItemDetailView3 itemDetailView3) {
        panel = itemDetailView3;
    }

    public final void onClick(View view) {
        SoundManager.playEffect(7, 0);
        new CardGridPanel(panel.getContext(), (byte) 0);
    }
}
