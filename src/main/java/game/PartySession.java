/*
 * Holds one invitation between an inviter and a target, with an item list, a count and a total per
 * side. Each side-keyed method treats a side equal to the inviter id as the owner side and any
 * other id as the other side. Sessions get ids from a static counter, matchesSession pairs two
 * sessions between the same two players with compatible types, describe renders the invitation
 * text from type and inviter name, and isReady waits for both status bytes.
 */
package game;

import java.util.ArrayList;
import java.util.List;

public final class PartySession {
	/**
	 * Each constructor takes the current value and advances it, so the first session created gets
	 * id 1; setSessionId can replace it.
	 */
	private static long nextId = 1L;
	public List ownerList = null;
	public List otherList = null;
	public int ownerCount = 0;
	public int ownerTotal = 0;
	public int otherCount = 0;
	public int otherTotal = 0;
	public byte statusA = 0;
	public byte statusB = 0;
	public byte subType = 0;
	private long sessionId = -1L;
	private int inviter = 0;
	private String inviterName = "";
	private int target = 0;
	public byte type = 0;
	private byte op = 1;

	public PartySession(int inviter, String inviterName, int target, byte type) {
		this.sessionId = (nextId++);
		this.inviter = inviter;
		this.inviterName = inviterName;
		this.target = target;
		this.type = type;
	}

	/**
	 * Uses the list's remove(Object), which goes by equals, unlike containsEntry; a missing or
	 * empty list is left alone.
	 */
	public final void removeEntry(int side, Item item) {
		List list = listFor(side);
		if ((list != null) && (list.size() != 0)) {
			list.remove(item);
		}
	}

	/**
	 * Skips null items and entries that containsEntry already finds; each list is created on its
	 * first add, so listFor returns null before that.
	 */
	public final void addEntry(int side, Item item) {
		if ((item != null) && (!containsEntry(side, item))) {
			if (side == this.inviter) {
				if (this.ownerList == null) {
					this.ownerList = new ArrayList();
				}
				this.ownerList.add(item);
			} else {
				if (this.otherList == null) {
					this.otherList = new ArrayList();
				}
				this.otherList.add(item);
			}
		}
	}

	public final List listFor(int side) {
		return side == this.inviter ? this.ownerList : this.otherList;
	}

	public final void setOp(byte op) {
		this.op = op;
	}

	public final int getTarget() {
		return this.target;
	}

	public final void setSideCount(int side, int count) {
		if (side == this.inviter) {
			this.ownerCount = count;
		} else {
			this.otherCount = count;
		}
	}

	public final int getInviter() {
		return this.inviter;
	}

	public final void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public final void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	/**
	 * Matches on equal itemId and category, not object identity, and skips null entries; a null
	 * item or missing list gives false.
	 */
	public final boolean containsEntry(int side, Item item) {
		if (item == null) {
			return false;
		}
		if (side == this.inviter) {
			if (this.ownerList == null) {
				return false;
			}
			for (int i = 0; i < this.ownerList.size(); i++) {
				Item entry = (Item) this.ownerList.get(i);
				if ((entry != null) && (entry.itemId == item.itemId) && (entry.category == item.category)) {
					return true;
				}
			}
		} else {
			if (this.otherList == null) {
				return false;
			}
			for (int j = 0; j < this.otherList.size(); j++) {
				Item entry = (Item) this.otherList.get(j);
				if ((entry != null) && (entry.itemId == item.itemId) && (entry.category == item.category)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Passes when other's inviter and target are each one of this session's two participants, so
	 * direction does not matter: this inviter 7, target 9 matches other inviter 9, target 7, and
	 * then only isCompatibleOp on the types decides.
	 */
	public final boolean matchesSession(PartySession other) {
		if (other == null) {
			return false;
		}
		if ((other.inviter != this.target) && (other.inviter != this.inviter)) {
			return false;
		}
		if ((other.target != this.target) && (other.target != this.inviter)) {
			return false;
		}
		return isCompatibleOp(other.type, this.type);
	}

	// Types 1 and 2 are counterparts of each other; any type matches itself.
	public final static boolean isCompatibleOp(byte first, byte second) {
		if (first == second) {
			return true;
		}
		switch (first) {
			case 1:
				return second == 2;
			case 2:
				return second == 1;
		}
		return false;
	}

	public final byte getOp() {
		return this.op;
	}

	public final int getSideCount(int side) {
		return side == this.inviter ? this.ownerCount : this.otherCount;
	}

	public final void setSideTotal(int side, int total) {
		if (side == this.inviter) {
			this.ownerTotal = total;
		} else {
			this.otherTotal = total;
		}
	}

	public final int getSideTotal(int side) {
		return side == this.inviter ? this.ownerTotal : this.otherTotal;
	}

	public final byte getType() {
		return this.type;
	}

	public final long getSessionId() {
		return this.sessionId;
	}

	/**
	 * Prefixes the green-colored inviter name to a localized text chosen by type; types without a
	 * case return an empty string with no name.
	 */
	public final String describe() {
		String name = ParseUtil.colorGreen(this.inviterName);
		String str;
		switch (this.type) {
			case 1:
				str = name + StringTable.getString(2131363307);
				break;
			case 2:
				str = name + StringTable.getString(2131363308);
				break;
			case 9:
				str = name + StringTable.getString(2131363309);
				break;
			case 10:
				str = name + StringTable.getString(2131363310);
				break;
			case 6:
				str = name + StringTable.getString(2131363312);
				break;
			case 7:
				str = name + StringTable.getString(2131363313);
				break;
			case 8:
				// subType is the ceremony, named by how long the marriage lasts.
				str = name + StringTable.getStringWithArg(2131363314, StringTable.getLevelText(this.subType));
				break;
			// Fills the argument with 0 below tier 20 and 1000 times (tier minus 17) from tier 20
			// up: tier 20 gives 3000, tier 25 gives 8000; without a current map the argument is
			// empty.
			case 11:
				if (GameProtocol.currentMap2 == null) {
					str = name + StringTable.getStringWithArg(2131363311, "");
				} else {
					int i;
					if (GameProtocol.currentMap2.tier < 20) {
						i = 0;
					} else {
						i = 1000 * (3 + (GameProtocol.currentMap2.tier - 20));
					}
					str = name + StringTable.getStringWithArg(2131363311, String.valueOf(i));
				}
				break;
			default:
				str = "";
		}
		return str;
	}

	/**
	 * Requires both statusA and statusB to equal 2.
	 */
	public final boolean isReady() {
		return (this.statusA == 2) && (this.statusB == 2);
	}

	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("sessionID=" + this.sessionId);
		buffer.append(" inviter=" + this.inviter);
		buffer.append(" inviterName=" + this.inviterName);
		buffer.append(" target=" + this.target);
		buffer.append(" type=" + this.type);
		buffer.append(" op=" + this.op);
		return buffer.toString();
	}
}
