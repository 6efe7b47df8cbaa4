/*
 * Holds one member's ids, rank code, timestamps and contribution. Its static predicates sort rank
 * codes into tiers: 11 to 14, 21 to 24, 31 to 34, and 42 or 51. getAssignableRanks chooses which
 * codes a member of this rank may hand out. A lower tier code offers more choices.
 */
package app.data.model;

import java.text.SimpleDateFormat;

public final class MemberRecord {
 public int playerID;
 public int countryID;
 public byte rank;
 public long joinTime; // 加入时间 
 public long logoutTime = 0L; // 登出时间 
 public byte status = 0;
 public long lastConTime;
 public int contribute; // 贡献度 
 public String name;
 public int slot;
 public int level;
 public byte flag;

 /**
  * True for 11 and above, which covers every tier code but not 2 or 3.
  */
 public static boolean isElevenOrAbove(int level) {
  if (level >= 11) {
   return true;
  }
  return false;
 }

 public static boolean isThirtyOneOrAbove(int level) {
  if (level >= 31) {
   return true;
  }
  return false;
 }

 public static boolean isMemberRank(int level) {
  if (level == 11 || level == 12 || level == 13 || level == 14) {
   return true;
  }
  return false;
 }

 public static boolean isOfficerRank(int level) {
  if (level == 21 || level == 22 || level == 23 || level == 24) {
   return true;
  }
  return false;
 }

 public static boolean isSoldierRank(int level) {
  if (level == 31 || level == 32 || level == 33 || level == 34) {
   return true;
  }
  return false;
 }

 public static boolean isLeaderRank(int level) {
  if (level == 51) {
   return true;
  }
  if (level == 42) {
   return true;
  }
  return false;
 }

 /**
  * Requires a positive countryID and a rank of at least 2. The rank is a signed byte, so a
  * negative code fails.
  */
 public final boolean isValidMember() {
  if (this.countryID <= 0) {
   return false;
  }
  if (this.rank >= 2) {
   return true;
  }
  return false;
 }

 /**
  * Each list holds the member's own tier, every tier with a larger code, and 42. For example, rank
  * 22 gets nine codes, rank 2 also gets 3, and 42, 51 or any unlisted rank gets an empty array.
  */
 public final byte[] getAssignableRanks() {
  if (this.rank == 51 || isLeaderRank(this.rank)) {
   return new byte[0];
  }
  if (isSoldierRank(this.rank)) {
   return new byte[] { 31, 32, 33, 34, 42 };
  }
  if (isOfficerRank(this.rank)) {
   return new byte[] { 21, 22, 23, 24, 31, 32, 33, 34, 42 };
  }
  if (isMemberRank(this.rank) || this.rank == 3) {
   return new byte[] { 11, 12, 13, 14, 21, 22, 23, 24, 31, 32, 33, 34, 42 };
  }
  if (this.rank == 2) {
   return new byte[] { 3, 11, 12, 13, 14, 21, 22, 23, 24, 31, 32, 33, 34, 42 };
  }
  return new byte[0];
 }

 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(new StringBuffer().append(" playerID=").append(this.playerID)
    .toString());
  sb.append(new StringBuffer().append(" countryID=").append(this.countryID)
    .toString());
  sb.append(new StringBuffer().append(" rank=").append(this.rank).toString());
  // SimpleDateFormat accepts a Long as milliseconds, so each time prints in the default zone. slot
  // and flag are left out.
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  sb
    .append(new StringBuffer().append(" joinTime=")
      .append(sdf.format(Long.valueOf(this.joinTime))).toString());
  sb.append(new StringBuffer().append(" logoutTime=")
    .append(sdf.format(Long.valueOf(this.logoutTime))).toString());
  sb.append(new StringBuffer().append(" lastConTime=")
    .append(sdf.format(Long.valueOf(this.lastConTime))).toString());
  sb.append(new StringBuffer().append(" contribute=")
    .append(this.contribute).toString());
  sb.append(new StringBuffer().append(" name=").append(this.name).toString());
  sb.append(new StringBuffer().append(" level=").append(this.level).toString());
  return sb.toString();
 }
}
