/*
 * After the shared 200 ms debounce, and only when a HUD screen exists, calls popAndAdd once or
 * twice. It then sends a chat text made of a string-table prefix, a space and the stored number.
 * toString returns a fixed string-table entry.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class StatusMessageListener implements View.OnClickListener {

  private HudView screen;
  private int number;


  StatusMessageListener(HudView _screen, int _number) {

    this.screen = _screen;
    this.number = _number;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      if (this.screen != null) {

        this.screen.popAndAdd();

        // popAndAdd runs a second time only if HudView.peekStack() is not a PlayerPanel after the
        // first call.
        if (!(HudView.peekStack() instanceof PlayerPanel)) {

          this.screen.popAndAdd();

        }

        // For example, number 7 sends the prefix followed by " 7".
        ChatCommandHandler.sendText(StringTable.getString(2131364647) + " " + this.number);

      }

    }

  }

  @Override
  public final String toString() {

    return StringTable.getString(2131362784);

  }
}
