/*
 * Holds one reward entry: an id, consume amount, reward id, label, kind, flag, count and info.
 */
package app.data.model;

//奖励记录

public final class RewardRecord {
 public int id = 0;
 public int consume = 0;
 public int rewardID = 0;
 public String label = null;
 public byte kind = 0;
 public byte flag = 0;
 public byte count = 0;
 public String info = null;

 /**
  * label, kind and flag are left out; a null info prints "info=null".
  */
 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(new StringBuffer().append("id=").append(this.id).toString());
  sb.append(new StringBuffer().append(" consume=").append(this.consume)
    .toString());
  sb.append(new StringBuffer().append(" rewardID=").append(this.rewardID)
    .toString());
  sb.append(new StringBuffer().append(" count=").append(this.count).toString());
  sb.append(new StringBuffer().append(" info=").append(this.info).toString());
  return sb.toString();
 }
}
