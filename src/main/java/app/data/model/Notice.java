/*
 * Holds one notice built from type, level, count, flag and text, with an optional linked Mission;
 * toString prints only the type.
 */
package app.data.model;

import game.Mission;

public final class Notice {
	public int type = -1; // 类型 
	public int level = 0; // 等级 
	public int count = 0; // 数量 
	private int flag = 0; // 标志 
	public String text = null;
	public Mission data = null; // 关联任务 

	public Notice(int type, int level, int count, int flag, String text) {
		this.type = type;
		this.level = level;
		this.count = count;
		this.flag = flag;
		this.text = text;
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("type=").append(this.type)
				.toString());
		return sb.toString();
	}
}
