/*
 * Checks and saves login credentials when the submit button is clicked. It reads the account and
 * password from the LoginPanel and validates them in a fixed order: empty account, account format,
 * empty password, password format. The first failure posts a notice and stops. Only a fully valid
 * pair is written to Settings and saved. After that it sets GameView.needsReconnect, turns off
 * LoginPanel blinking, shows a loading screen and clears LoginPanel.registry.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.Settings;
import game.SoundManager;
import game.StringTable;

final class CredentialSubmitListener implements View.OnClickListener
{
    CredentialSubmitListener (LoginPanel loginPanel)
    {
        this._i_promptBox = loginPanel;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);

        // An empty GameProtocol.messageTable stops the click with a tip before the credentials are
        // even read.
        if (GameProtocol.messageTable.size() <= 0)
        {
            GameView.showTip(2131362834);
            return;
        }
        String username = this._i_promptBox.getAccount();
        String password = this._i_promptBox.getPassword();
        // The nested class is a union, so any mix of ASCII letters and digits matches: "abc123"
        // passes, while "ab_c" or an accented letter fails.
        String alphanumeric = "[a-zA-Z[\\d]]+";

        if (username == null || "".equals(username))
        {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362683), 
            	(boolean) true, (byte) -1);
            return;
        }

        if (!username.matches( alphanumeric))
        {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362684), 
            	(boolean) true, (byte) -1);
            return;
        }

        // The password pattern adds ~ @ # $ % ^ & * ( ) to letters and digits, so "pa$$1" passes
        // and "pa ss" fails on the space.
        alphanumeric = "[a-zA-Z0-9\\~\\@\\#\\$\\%\\^\\&\\*\\(\\)]+";
        if (password == null || "".equals(password))
        {
            GameView.appendNotice(StringTable.getString(2131362803), 
            	StringTable.getString(2131362685), (boolean) true, (byte) -1);
            return;
        }
        if (!password.matches( alphanumeric))
        {
            GameView.appendNotice(StringTable.getString(2131362803), 
            	StringTable.getString(2131362691), (boolean) true, (byte) -1);
            return;
        }

        // Nothing is stored until all four checks have passed, so a rejected attempt leaves the
        // saved credentials untouched.
        Settings.username = username;
        Settings.password = password;
        Settings.saveSettings();
        LoginPanel.blinkEnabled = false;
        GameView.needsReconnect = true;
        LoginPanel loginPanel = this._i_promptBox;
        loginPanel.showLoadingWithBackground(59, (boolean) true, (boolean) false, (boolean) true, "");
        LoginPanel.registry.clear();
    }

    private LoginPanel _i_promptBox;
}
