package view;

import android.view.View;

import game.GameClient;
import game.GameData;
import game.Settings;
import game.SoundPlayer;
import game.Strings;

final class CredentialSubmitListener implements View.OnClickListener
{
    CredentialSubmitListener (LoginPanel loginPanel)
    {
        this._i_promptBox = loginPanel;
    }

    public final void onClick(View view)
    {
        if ((GameClient.lastSyncTime > 0 && System.currentTimeMillis() - GameClient.lastSyncTime < 200)) return;
        GameClient.lastSyncTime = System.currentTimeMillis();
        SoundPlayer.playEffect(7, 0);

        // Login is refused while the message table is empty.
        if (GameData.messageTable.size() <= 0)
        {
            GameClient.showTip(2131362834);
            return;
        }
        String username = this._i_promptBox.getAccount();
        String password = this._i_promptBox.getPassword();
        // This class is the union of letters and digits. matches() requires the whole name to
        // match, so spaces or symbols fail.
        String alphanumeric = "[a-zA-Z[\\d]]+";

        if (username == null || "".equals(username))
        {
            GameClient.appendNotice(Strings.getString(2131362803), Strings.getString(2131362683), 
            	(boolean) true, (byte) -1);
            return;
        }

        if (!username.matches( alphanumeric))
        {
            GameClient.appendNotice(Strings.getString(2131362803), Strings.getString(2131362684), 
            	(boolean) true, (byte) -1);
            return;
        }

        // Passwords may also use the symbols ~@#$%^&*().
        alphanumeric = "[a-zA-Z0-9\\~\\@\\#\\$\\%\\^\\&\\*\\(\\)]+";
        if (password == null || "".equals(password))
        {
            GameClient.appendNotice(Strings.getString(2131362803), 
            	Strings.getString(2131362685), (boolean) true, (byte) -1);
            return;
        }
        if (!password.matches( alphanumeric))
        {
            GameClient.appendNotice(Strings.getString(2131362803), 
            	Strings.getString(2131362691), (boolean) true, (byte) -1);
            return;
        }

        // Credentials are saved before the loading screen. needsReconnect then blocks
        // OpenDialogListener until it is cleared.
        Settings.username = username;
        Settings.password = password;
        Settings.saveSettings();
        LoginPanel.blinkEnabled = false;
        GameClient.needsReconnect = true;
        LoginPanel loginPanel = this._i_promptBox;
        loginPanel.showLoadingWithBackground(59, (boolean) true, (boolean) false, (boolean) true, "");
        LoginPanel.registry.clear();
    }

    private LoginPanel _i_promptBox;
}
