package game;

/**
 * An entry of GameProtocol.objectVector: an offer or a message between players. readEntityList
 * reads id, owner, the three text lines, the seven stats, count, kind, the two times and an
 * attached item. The offer pages add the costs and gains in the three currencies, and status
 * (0 open, 1 active, 3 and 4 closed; setStatusById clears the amounts for 2 and 3).
 */
public final class CartItem {
	public int id = 0;
	public int ownerId = 0;
	public String ownerName = null;
	public int receiverId = 0;
	public String receiverName = null;
	public String title = null;
	public String lineTwo = null;
	public String lineThree = null;
	public String note = null;
	public String text = null;
	public String detailText = null;

	public int statA = 0;
	public int statB = 0;
	public int statC = 0;
	public int statD = 0;
	public int statE = 0;
	public int statF = 0;
	public int statG = 0;
	public int rankLevel = 0;

	public int count = 0;
	public byte kind = 0;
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
	public int bonusA = 0;
	public int bonusB = 0;
	public int bonusC = 0;
	public int hiddenA = 0;
	public int hiddenB = 0;
	public int hiddenC = 0;

	public int slot = 0;
	public int index = 0;
	public int sub = 0;
}
