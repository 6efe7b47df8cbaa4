// Stand-in for the account SDK's sign-in (com.brarofen.login.AccountHelper), which can't be had.
package com.brarofen.login;

import android.app.Activity;

import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.User;
import com.brarofen.paydef.WandouAccount;

/**
 * Signs in the local account set on this machine: the uid and token come from the Java system
 * properties login.uid and login.token, or else from the environment variables LOGIN_UID and
 * LOGIN_TOKEN. With no such setting, or a uid that is not a number, the sign-in fails through
 * onError.
 */
public class AccountHelper implements WandouAccount {
    @Override
    public void doLogin(Activity activity, boolean flag, LoginCallBack callback) {
        String uid = setting("login.uid", "LOGIN_UID");
        String token = setting("login.token", "LOGIN_TOKEN");
        if (uid == null || token == null) {
            callback.onError(-1, "no local account set (login.uid and login.token)");
            return;
        }
        long id;
        try {
            id = Long.parseLong(uid.trim());
        } catch (NumberFormatException e) {
            callback.onError(-1, "login.uid is not a number: " + uid);
            return;
        }
        callback.onSuccess(new User(id, token), 0);
    }

    private static String setting(String property, String variable) {
        String value = System.getProperty(property);
        if (value == null || value.length() == 0) {
            value = System.getenv(variable);
        }
        return value == null || value.length() == 0 ? null : value;
    }
}
