// Stand-in for the payment SDK's payment service (com.brarofen.paysdkimpl.WandouPayImpl), which can't be had.
package com.brarofen.paysdkimpl;

import android.app.Activity;

import com.brarofen.paydef.PayCallBack;
import com.brarofen.paydef.WandouOrder;
import com.brarofen.paydef.WandouPay;

/**
 * No payment service is reached, so every order stays unpaid: the callback always gets onError,
 * never onSuccess. The payer is not known here, so the user is null.
 */
public class WandouPayImpl implements WandouPay {
    @Override
    public void pay(Activity activity, WandouOrder order, PayCallBack callback) {
        callback.onError(null, order);
    }
}
