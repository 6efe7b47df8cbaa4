package game.model;

/**
 * A player's detail record, in the order GameProtocol.readDetailRecord reads it. The three name
 * lists hold four entries each.
 */
public final class DetailRecord {
	public int id = 0;
	public String name = null;
	public String title = null;
	public int level = 0;
	public int exp = 0;
	public int nextExp = 0;
	public int hp = 0;
	public int maxHp = 0;
	public int mp = 0;
	public int maxMp = 0;
	public int attack = 0;
	public int defense = 0;
	public int speed = 0;
	public short rank = 0;
	public int money = 0;
	public int gold = 0;
	public byte gender = 0;
	public byte job = 0;
	public short vipLevel = 0;
	public int strength = 0;
	public int agility = 0;
	public int vitality = 0;
	public int intelligence = 0;
	public long createTime = 0L;
	public String guildName = null;
	public String mateName = null;
	public String description = null;
	public String[] skillNames = new String[4];
	public String[] equipNames = new String[4];
	public String[] titleNames = new String[4];
	public int score = 0;
	public byte state = 0;
	public byte camp = 0;
	public int honor = 0;
	public String signature = null;
	public int wins = 0;
	public int losses = 0;
	public int points = 0;
	public DetailExtra extra = null;
}
