/*
 * Validates a registration form on click and either reports the first failed check or starts
 * registration. Clicks within 200 ms of GameView.lastSyncTime, which the other click listeners
 * also update, are ignored. The inputs are first read into the owner's fields. Account errors go
 * through appendMessage and password errors through appendNotice. On success the credentials are
 * copied to ParseUtil, GameView.requestRegister is set and the owner's loading overlay is shown.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;
import game.ParseUtil;

final class SubmitClickListener implements View.OnClickListener {
    private LoginView owner = null;

    SubmitClickListener(LoginView cf) {
        owner = cf;
    }

    @Override
    public final void onClick(View source) {
        if ((GameView.lastSyncTime <= 0) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200)) {
            GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);

            // A missing input view counts as empty text, so it fails the empty checks below.
            owner.account = owner.accountInput == null ? "" : owner.accountInput.getText().toString();
            owner.password = owner.passwordInput == null ? "" : owner.passwordInput.getText().toString();
            owner.repeatPassword = owner.repeatPasswordInput == null ? "" : owner.repeatPasswordInput.getText().toString();
            if (owner.account == null || "".equals(owner.account)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362683), (byte) 0);
            } else if (!owner.account.matches("[a-zA-Z[\\d]]+")) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362684), (byte) 0);
            } else if (!(owner.account.length() >= 4 && owner.account.length() <= 10)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362687), (byte) 0);
            } else if (owner.password == null || "".equals(owner.password)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362685), (byte) 0);
            } else if (!(owner.password.length() >= 6 && owner.password.length() <= 16)) {
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362686), true, (byte) -1);
                owner.passwordInput.setText("");
                owner.repeatPasswordInput.setText("");
            } else if (!owner.password.matches("[a-zA-Z0-9\\~\\@\\#\\$\\%\\^\\&\\*\\(\\)]+")) {
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362691), true, (byte) -1);
            } else if (!owner.password.equals(owner.repeatPassword)) {
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362694), true, (byte) -1);
                owner.passwordInput.setText("");
                owner.repeatPasswordInput.setText("");
            } else {
                // Only reached when every check passes. The account and password are stored in the
                // ParseUtil hint fields, and needsFetch is set before the loading overlay is
                // shown.
                ParseUtil.hintTextA = owner.account;
                ParseUtil.hintTextB = owner.password;
                GameView.requestRegister = true;
                owner.showLoadingWithBackground(59, false, false, true, "");
            }
        }
    }
}
