/*
 * Click handler that asks its RecordPageView to show the character dialog for the game.Character
 * given at construction. It has no 200 ms guard.
 */
package view;

import android.view.View;

final class ItemSelectListener3 implements android.view.View.OnClickListener {
    private RecordPageView owner;
    private game.Character item;
    
    ItemSelectListener3(RecordPageView page, game.Character character) {
        owner = page;
        item = character;
    }
    
    @Override
    public final void onClick(View v) {
        owner.showCharacterDialog(item);
    }
}
