/*
 * Holds one daily reward: the day count, two money amounts, an item id, name and count, and an
 * info text; toString prints all seven.
 */
package app.data.model;

//每日奖励

public final class DailyReward {
 public byte dayCount = 0;
 public int money2 = 0;
 public int money3 = 0;
 public int itemID = 0;
 /**
  * Starts as null rather than "", so toString shows "itemName=null" until it is set.
  */
 public String itemName = null;
 public byte itemCount = 0;
 public String info = "";

 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(new StringBuffer().append("dayCount=").append(this.dayCount)
    .toString());
  sb.append(new StringBuffer().append(" money2=").append(this.money2)
    .toString());
  sb.append(new StringBuffer().append(" money3=").append(this.money3)
    .toString());
  sb.append(new StringBuffer().append(" itemID=").append(this.itemID)
    .toString());
  sb.append(new StringBuffer().append(" itemName=").append(this.itemName)
    .toString());
  sb.append(new StringBuffer().append(" itemCount=").append(this.itemCount)
    .toString());
  sb.append(new StringBuffer().append(" info=").append(this.info).toString());
  return sb.toString();
 }
}
