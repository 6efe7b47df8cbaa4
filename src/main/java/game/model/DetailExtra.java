package game.model;

/**
 * The optional extra block of a DetailRecord, present when its id read from the stream is not
 * negative.
 */
public final class DetailExtra {
	public int id = 0;
	public byte type = 0;
	public byte level = 0;
	public byte quality = 0;
	public int attack = 0;
	public int defense = 0;
	public int hp = 0;
	public int mp = 0;
	public int speed = 0;
	public int expireTime = 0;
}
