package game;

/**
 * One entry of a listing answer, in the order GameProtocol.parseListings reads it.
 */
public final class ListingEntry {
	public int id = 0;
	public int amount = 0;
	public int price = 0;
	public short type = 0;
	public short level = 0;
	public int startTime = 0;
	public int endTime = 0;
	public int duration = 0;
	public int ownerId = 0;
	public String ownerName = null;
	public String name = null;
}
