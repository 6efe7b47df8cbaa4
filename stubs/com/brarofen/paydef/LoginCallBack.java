// Stand-in for the account SDK's sign-in callback (com.brarofen.paydef.LoginCallBack), which can't be had.
package com.brarofen.paydef;

public interface LoginCallBack {
    void onError(int code, String message);

    void onSuccess(User user, int code);
}
