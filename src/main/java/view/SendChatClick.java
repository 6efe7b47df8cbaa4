/*
 * Sends a channel message typed into the RecordListScreen's input field, view id 99999. The
 * sender's grade must pass isThirtyOneOrAbove. The text must be 2 to 70 characters, differ from
 * the current room's desc and contain no space. Each failed check shows its own message, and valid
 * text goes to ChatCommandHandler.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class SendChatClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  SendChatClick(RecordListScreen paramRecordListScreen) {
    this.owner = paramRecordListScreen;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      InputField inputField = (InputField)this.owner.findViewById(99999);
      if (inputField != null && GameProtocol.currentMap2 != null)
        if (!MemberRecord.isThirtyOneOrAbove(GameProtocol.currentMap2.grade)) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364355), (byte)-1);
        } else {
          String str = inputField.getText().toString();
          // The length bounds are inclusive: 2 and 70 pass, while 1 and 71 fail.
          if (str == null || str.length() < 2 || str.length() > 70) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364143), (byte)-1);
          } else if (str.equals(this.owner.currentRoom.desc)) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364144), (byte)-1);
          } else if (str.indexOf(" ") >= 0) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364145), (byte)-1);
          } else {
            // The line sent is a looked-up prefix, then " msg ", then the typed text.
            ChatCommandHandler.sendText(StringTable.getString(2131364663) + " msg " + str);
          } 
        }  
    } 
  }
}
