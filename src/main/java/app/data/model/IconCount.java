/*
 * Pairs a count with an icon byte, both 0 by default, and prints them.
 */
package app.data.model;

//图标计数数据结构

public final class IconCount {
 public byte count = 0;
 public byte icon = 0;

 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(new StringBuffer().append("count=").append(this.count).toString());
  sb.append(new StringBuffer().append(" icon=").append(this.icon).toString());
  return sb.toString();
 }
}
