/*
 * Sets a tax rate from the PercentEditPanel's input field, view id 10000. Only a grade that passes
 * isLeaderRank may do this, and the value must be a multiple of 10 from 0 to 200. A valid value
 * first closes the host's top view when a host exists, then is sent as a " taxrate " chat command.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class TaxRateClick
  implements View.OnClickListener
{
  private PercentEditPanel owner;

  TaxRateClick(PercentEditPanel paramPercentEditPanel) {
    this.owner = paramPercentEditPanel;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null)
        if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);
        } else {
          InputField inputField = (InputField)this.owner.findViewById(10000);
          if (inputField != null) {
            // Text that cannot be parsed becomes -1, which the check below rejects. For example,
            // 30 passes, while 35 and 210 fail.
            int i = ParseUtil.parseIntSafe(inputField.getText().toString(), -1);
            if (i < 0 || i > 200 || i % 10 != 0) {
              GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364506), (byte)-1);
            } else {
              if (this.owner.host != null) {
                this.owner.host.popAndAdd();
              }
              ChatCommandHandler.sendText(StringTable.getString(2131364663) + " taxrate " + i);
            } 
          } 
        }  
    } 
  }
}
