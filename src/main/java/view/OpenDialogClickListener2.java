package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class OpenDialogClickListener2 implements View.OnClickListener {
  private Context context;
  private String name;

  OpenDialogClickListener2(Context context, String name)
  {
    this.context = context;
    this.name = name;
  }

  @Override
  public final void onClick(View view)
  {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // Without a current character nothing happens. Below 20 exp a message replaces the dialog,
      // and the new ItemTradeView is not kept here.
      if (GameProtocol.currentMap2 != null)
        if (GameProtocol.currentMap2.exp < 20)
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte)-1);
        else
          new ItemTradeView(this.context, ItemTradeView.DEFAULT_MODE, this.name);
    }
  }
}
