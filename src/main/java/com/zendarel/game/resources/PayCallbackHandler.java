/*
 * Payment callback whose success and error handlers both have empty bodies, so no order result
 * changes game state or reaches the activity.
 */
package com.zendarel.game.resources;

import com.brarofen.paydef.PayCallBack;
import com.brarofen.paydef.User;
import com.brarofen.paydef.WandouOrder;

final class PayCallbackHandler implements PayCallBack {
  private MainActivity activity;
  
  PayCallbackHandler(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
  
  @Override
  public final void onError(User user, WandouOrder order) {}
  
  @Override
  public final void onSuccess(User user, WandouOrder order) {}
}
