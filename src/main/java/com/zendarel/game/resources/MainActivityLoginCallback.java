/*
 * Login outcome handler that copies a successful user's identity into shared game state and
 * triggers a reconnect, while errors are ignored.
 */
package com.zendarel.game.resources;

import game.GameProtocol;
import game.GameView;
import game.Settings;

import com.brarofen.paydef.LoginCallBack;
import com.brarofen.paydef.User;

import java.net.URLEncoder;

final class MainActivityLoginCallback implements LoginCallBack {
  private MainActivity activity;
  
  MainActivityLoginCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
  
  @Override
  public final void onError(int code, String message) {}
  
  @Override
  public final void onSuccess(User user, int code) {
    // A null user is dropped silently, which leaves any earlier login state unchanged.
    if (user != null) {
      GameProtocol.currentUser = user;
      GameProtocol.lastRequestTime = user.getUid();
      GameProtocol.lastMessage = URLEncoder.encode(user.getToken());
      // The username becomes the decimal string of the uid, paired with a fixed password literal,
      // and then both are persisted.
      Settings.username = String.valueOf(GameProtocol.lastRequestTime);
      Settings.password = "migugame";
      Settings.saveSettings();
      GameView.toastHandler.sendMessage(GameView.toastHandler.obtainMessage(3, 1, 0, MainActivity.gameView.mainPanel));
      GameView.needsReconnect = true;
    } 
  }
}
