/*
 * Validates a typed quantity for an item, then either calls FacilityPanel.buyUnit or shows why it
 * cannot. The count is read from the InputField and must lie between 1 and 99. It is then checked
 * against free bag slots and against three stats of the current character, read through getStat2
 * codes 15, 16 and 17. Those stats are compared with the item's moneyTier fields times the count,
 * and each failed check shows its own message. When only tier 2 falls short and tier-1 surplus
 * covers the gap, a list built by FacilityPanel.createUnitEntry is shown instead of calling
 * buyUnit.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class AmountInputClickListener implements View.OnClickListener {
  private InputField input;
  private Item item;
  private HudView owner;
  private short value;

  AmountInputClickListener(InputField  inputField, Item item, HudView hudView, short value) {
    this.input  = inputField;
    this.item   = item;
    this.owner  = hudView;
    this.value  = value;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null) {
        Inventory inventory = GameProtocol.currentMap2.equipment;
        if (inventory != null) {
          String text = this.input.getText().toString();
          byte count;
          // An empty or blank field counts as 1.
          if ((text == null) || ("".equals(text.trim())))
            count = 1;
          else if (text.trim().length() > 2) {
            GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363950, 0), (byte)-1);
            return;
          } else {
            count = ParseUtil.parseByteSafe(text.trim(), (byte)0);
          }
          // Only 1 to 99 passes; for example "0" or "-5" ends here with a message.
          if ((count <= 0) || (count >= 100))
            GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363950, 0), (byte)-1);
          else {
            // A wearable item needs one free slot whatever the count; any other item needs one
            // slot per unit, so 5 units need 5 empty slots.
            if (inventory.countEmptyBagSlots() < (this.item.isWearable() ? (byte)1 : count)) {
              GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362656, 0), (byte)-1);
            } else {
              int costTier1 = GameProtocol.currentMap2.getStat2((byte)15);
              int costTier2 = GameProtocol.currentMap2.getStat2((byte)16);
              int costTier3 = GameProtocol.currentMap2.getStat2((byte)17);
              int price1 = this.item.moneyTier1 * count;
              int price2 = this.item.moneyTier2 * count;
              // Tier 3 is checked first and has no fallback, so a shortfall there always ends in a
              // message.
              if (costTier3 < this.item.moneyTier3 * count) {
                GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362663, 0), (byte)-1);
              } else if (costTier1 < price1) {
                this.owner.showMessage(StringTable.getString(2131362661) + "," + StringTable.getString(2131364012));
              } else if (costTier2 < price2) {
                // Tier-1 surplus may cover a tier-2 shortfall. With stat 15 = 500, price1 = 300,
                // price2 = 400 and stat 16 = 250, the surplus 200 is not below the deficit 150, so
                // the list is shown with 150. A surplus of 100 would show the message instead.
                if (costTier1 - price1 < price2 - costTier2) {
                  GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362662, 0), (byte)-1);
                } else {
                  List entries = FacilityPanel.createUnitEntry(this.owner, this.item, count, this.value);
                  this.owner.showRankList(entries, price1, price2, price2 - costTier2);
                }
              } else {
                FacilityPanel.buyUnit(this.owner, this.item, count, this.value);
              }
            }
          }
        }
      }
    }
  }
}
