// Stand-in for the account SDK's sign-in interface (com.brarofen.paydef.WandouAccount), which can't be had.
package com.brarofen.paydef;

import android.app.Activity;

public interface WandouAccount {
    void doLogin(Activity activity, boolean flag, LoginCallBack callback);
}
