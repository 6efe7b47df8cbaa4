// Stand-in for the payment SDK's payment callback (com.brarofen.paydef.PayCallBack), which can't be had.
package com.brarofen.paydef;

public interface PayCallBack {
    void onError(User user, WandouOrder order);

    void onSuccess(User user, WandouOrder order);
}
