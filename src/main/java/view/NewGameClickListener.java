package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

/**
 * Closes the open popup and opens an item list view when tapped.
 */
final class NewGameClickListener implements View.OnClickListener
{
    private CharacterView owner;
    
    NewGameClickListener(CharacterView cv)
    {
        owner = cv;
    }
    
    @Override
    public final void onClick(View v) 
    {
        // Closes the popup only if one is open; the item list opens either way.
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.dismiss();
        new ItemListView2(owner.getContext(), (byte)1);
    }
}
