/*
 * After the shared 200 ms throttle, checks an entry's reqMoney1 and reqMoney2 against stats 15 and
 * 16 of the current map object. A stat 16 shortfall leads to a message or to a rank list offering
 * an ItemSlotClickListener and a back listener. Otherwise OrderDetailView.placeOrder runs and, on
 * success, a new item card is added to the panel's primary view.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.ItemRequirement;
import game.StringTable;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener2 implements View.OnClickListener {
   private OrderDetailView adapter;
   private ItemRequirement entry;
   private HudView panel;
   private short kind;
   private short subKind;
   private Context context;

   ItemClickListener2(OrderDetailView adapter, ItemRequirement entry, HudView panel, short kind, short subKind, Context context) {
      this.adapter = adapter;
      this.entry = entry;
      this.panel = panel;
      this.kind = kind;
      this.subKind = subKind;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         // The view is disabled first and re-enabled on every failure path. After a successful
         // order it stays unclickable.
         view.setClickable(false);
         int money1 = GameProtocol.currentMap2.getStat2((byte)15);
         int money2 = GameProtocol.currentMap2.getStat2((byte)16);
         if(this.entry.reqMoney2 > money2) {
            view.setClickable(true);
            // Posts the message when the stat 15 left after reqMoney1 can't cover the stat 16
            // shortfall. With money1 100, reqMoney1 80, reqMoney2 50 and money2 20, this gives 20
            // < 30. With money1 200 it gives 120, and the rank list opens with shortfall 30.
            if(money1 - this.entry.reqMoney1 < this.entry.reqMoney2 - money2) {
               GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362662, 0), (byte)-1);
            } else {
               OrderDetailView adapter = this.adapter;
               HudView panel = this.panel;
               ItemRequirement entry = this.entry;
               short kind = this.kind;
               short subKind = this.subKind;
               List listeners = new ArrayList();
               View.OnClickListener backListener = HudView.createBackListener(panel);
               listeners.add(new ItemSlotClickListener(adapter, entry, kind, subKind, panel));
               listeners.add(backListener);
               this.panel.showRankList(listeners, this.entry.reqMoney1, this.entry.reqMoney2, this.entry.reqMoney2 - money2);
            }
         } else if(OrderDetailView.placeOrder(this.entry, this.kind, this.subKind) < 0) {
            view.setClickable(true);
         } else {
            this.panel.refreshPrimary();
            Overlay card = this.adapter.buildItemCard(this.context, this.panel, this.entry, this.kind, this.subKind);
            this.panel.addTrackedView(this.panel.primaryView, card, 2, false);
         }
      }

   }
}
