/*
 * Mutable record of a pairing: the two partners' ids and names, scores and four millisecond
 * timestamps. It also holds level and stat bonuses, ring data and values shown on the couple page.
 * toString prints only the id, partner ids, scores and timestamps.
 */
package app.data.model;

import android.text.format.DateFormat;

//情侣表

public final class Couple {
 public int id = 0;
 public byte flag = 0;
 public int groomID = 0;
 public String groomName = "";
 public int brideID = 0;
 public String brideName = "";
 public int score = 0;
 public int todayScore = 0;
 public long lastUpdate = 0L;
 public long lastOnline = 0L;
 public long createTime = 0L;
 public long expireTime = 0L;
 public byte state = 0;
 public String note = "";
 public int rank = 0;
 /**
  * The default of 999999 differs from the other counters, which all start at 0.
  */
 public int maxCount = 999999;
 public byte kind = 0;
 public int score2 = 0;
 public int count = 0;
 public int points = 0;
 public int bonus = 0;
 public int limit = 0;
 public int extra = 0;
 // Read with the profile after the times: the couple's level and its stat bonuses.
 public int level = 0;
 public int hpBonus = 0;
 public int attackBonus = 0;
 public int defenseBonus = 0;
 public int hitBonus = 0;
 public int dodgeBonus = 0;
 public int speedBonus = 0;
 public byte ringLevel = 0;
 public String ringName = "";
 public int ringExp = 0;
 public int ringNextExp = 0;
 public byte ringState = 0;
 // Shown on the couple page: a status string id (0 when the bond has no end time), the title,
 // the share rate in percent and each partner's gold and gems.
 public int statusTextId = 0;
 public String title = "";
 public int rate = 0;
 public int firstGold = 0;
 public int firstGems = 0;
 public int secondGold = 0;
 public int secondGems = 0;
 public int secondBonusGold = 0;
 public int secondBonusGems = 0;
 public byte priceInfo = 0;

 /**
  * The groom and bride names and every field after expireTime are left out of the text.
  */
 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(new StringBuffer().append("id=").append(this.id).toString());
  sb.append(new StringBuffer().append(" groomID=").append(this.groomID)
    .toString());
  sb.append(new StringBuffer().append(" brideID=").append(this.brideID)
    .toString());
  sb.append(new StringBuffer().append(" score=").append(this.score)
    .toString());
  sb.append(new StringBuffer().append(" todayScore=").append(this.todayScore)
    .toString());
  // "hh" is a 12-hour field with no AM/PM marker, so 13:05 and 01:05 print the same. Each long is
  // taken as milliseconds.
  String format = "yy-MM-dd hh:mm:ss";
  sb.append(new StringBuffer().append(" lastUpdate=")
    .append(DateFormat.format(format, this.lastUpdate)).toString());
  sb.append(new StringBuffer().append(" lastOnline=")
    .append(DateFormat.format(format, this.lastOnline)).toString());
  sb.append(new StringBuffer().append(" createTime=")
    .append(DateFormat.format(format, this.createTime)).toString());
  sb.append(new StringBuffer().append(" expireTime=")
    .append(DateFormat.format(format, this.expireTime)).toString());
  return sb.toString();
 }
}
