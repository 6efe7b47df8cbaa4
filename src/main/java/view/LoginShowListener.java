/*
 * Forwards every click to MainActivity.goBack(true), with no debounce and no check of game state.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class LoginShowListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        MainActivity.goBack(true);
    }

    private HudView panel;

    LoginShowListener(HudView hud)
    {
        panel = hud;
    }
}
