/*
 * Flips Settings.isSavePwd on each click and sets the ImageView background to the drawable for the
 * new state, playing a sound effect first. Settings.saveSettings is not called here, so the flag
 * changes only in memory until something saves it, as CredentialSubmitListener does.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import game.GameView;
import game.Settings;
import game.SoundManager;

final class SoundToggleListener implements View.OnClickListener
{
    SoundToggleListener ( LoginPanel object, ImageView imageView )
    {
        this._i_promptBox_imageView = object;
        this._i_imageView_imageView = imageView;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        // Each click swaps both the flag and the image, so the picture keeps following the flag.
        if (Settings.isSavePwd)
        {
            Settings.isSavePwd = false;
            this._i_imageView_imageView.setBackgroundResource(2130837943);
            return;
        }
        Settings.isSavePwd = true;
        this._i_imageView_imageView.setBackgroundResource(2130838035);
    }

    private LoginPanel _i_promptBox_imageView;
    private ImageView _i_imageView_imageView;
}
