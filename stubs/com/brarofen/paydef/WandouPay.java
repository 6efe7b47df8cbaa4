// Stand-in for the payment SDK's payment interface (com.brarofen.paydef.WandouPay), which can't be had.
package com.brarofen.paydef;

import android.app.Activity;

public interface WandouPay {
    void pay(Activity activity, WandouOrder order, PayCallBack callback);
}
