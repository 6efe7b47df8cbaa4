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
 private long lastUpdate = 0L;
 public long lastOnline = 0L;
 public long createTime = 0L;
 public long expireTime = 0L;
 public byte state = 0;
 public String note = "";
 public int rank = 0;
 /**
  * Defaults to 999999, unlike the other counters, which start at 0.
  */
 public int maxCount = 999999;
 public byte kind = 0;
 public int score2 = 0;
 public int count = 0;
 public int points = 0;
 public int bonus = 0;
 public int limit = 0;
 public int extra = 0;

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
  // hh is the 12-hour clock and no am/pm marker is printed, so 01:00 and 13:00 look the same.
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
