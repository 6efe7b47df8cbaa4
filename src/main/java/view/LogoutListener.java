/*
 * After the shared 200 ms debounce, calls MainActivity.instance.login() and then clears
 * LoginPanel's static blinkEnabled flag.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;

final class LogoutListener implements View.OnClickListener {

  private LoginPanel session;


  LogoutListener(LoginPanel _session) {

    this.session = _session;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      MainActivity.instance.login();

      // The flag is cleared only after login() returns, so it is still set while login() runs.
      LoginPanel.blinkEnabled = false;

    }

  }
}
