package game;

/**
 * An entry of GameProtocol.objectVector: a mail or a gift. readEntityList reads id, the other
 * party's id and name, a subject and the text, the amounts attached in the three currencies
 * (costA-C; a gift's bonus), the postage asked in them (gainA-C; a gift that asks for any is not
 * listed), the attached item's id, count, status, the two times and the attached item. A mail
 * being sent (buildAttributeRequest) carries the receiver's name in title, the subject in lineTwo
 * and the text in note. Status: 0 unread, 1 read, 3 rejected, 4 deleted; setStatusById clears
 * the amounts for 2 and 3.
 */
public final class CartItem {
	public int id = 0;
	public int ownerId = 0;
	public String ownerName = "";
	public int receiverId = 0;
	public String title = "";
	public String lineTwo = "";
	public String note = "";
	public int rankLevel = 0;

	public int count = 0;
	public byte status = 0;
	public long startTime = 0L;
	public long endTime = 0L;

	public Item item = null;
	public int itemId = 0;
	public byte bagIconId = 0;
	public byte upgradeLevel = 0;
	public short category = 0;

	public int costA = 0;
	public int costB = 0;
	public int costC = 0;
	public int gainA = 0;
	public int gainB = 0;
	public int gainC = 0;

	public int slot = 0;
	public int index = 0;
	public int sub = 0;
}
