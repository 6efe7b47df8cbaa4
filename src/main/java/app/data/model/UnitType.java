/*
 * Holds one unit's id, level, kind, cost, name, amount, value and info; typeName turns a kind byte
 * into display text.
 */
package app.data.model;

import game.StringTable;

public final class UnitType {
	public int id = 0;
	public byte level = 0;
	public byte kind = 0;
	public int cost = 0;
	public String name = "";
	public int amount = 0;
	public int value = 0;
	public String info = "";
	public int extra = 0;

	/**
	 * Kinds 1 to 3 look up text from StringTable. Every other kind, including the default 0,
	 * returns the literal "UNKOWN_TYPE" spelled as written.
	 */
	public static String typeName(byte kind) {
		if (kind == 1) {
			return StringTable.getString(2131364245);
		}
		if (kind == 2) {
			return StringTable.getString(2131364246);
		}
		if (kind == 3) {
			return StringTable.getString(2131364247);
		}
		return "UNKOWN_TYPE";
	}
}
