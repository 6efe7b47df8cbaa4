package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;

/**
 * Closes the open popup and opens a new character view for the current
 * player when tapped.
 */
final class HomeButtonListener implements View.OnClickListener
{
    private CharacterView owner;
    
    HomeButtonListener(CharacterView cv)
    {
        owner = cv;
    }
    
    @Override
    public final void onClick(View v) 
    {
        // The open popup is dismissed only if one exists; the new CharacterView opens either way.
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.dismiss();
        new CharacterView(owner.getContext(), 1, 1, GameProtocol.currentMap2, 0);
    }
}
