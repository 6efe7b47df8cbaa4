/*
 * Holds one unit's state (base stats, vitals, skill and token slots, affinities, currencies and
 * battle fields) and turns it into the numbers the rest of the game reads. applyChange is the
 * write path by attribute id: it adds to or sets a field, clamps it to its range, and for some
 * units posts render requests, floating texts or chat lines. getStat2 is the matching read path:
 * each id either returns a field or recomputes a derived value from primary stats, card bonuses
 * (getEquipBonus), the (id, value) pairs in events (getItemBonusFromList) and equipment totals.
 * Maxima are recomputed on every read, so writes that lower a feeding stat re-clamp hp2 or mp in
 * the same step. The slot, party and trade helpers work on the static card arrays, the head/chain
 * links and the board inherited from Unit.
 */
package game;

import com.zendarel.game.resources.MainActivity;
import extra.Attachment;
import game.core.Sprite;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Extends Unit, which supplies type, exp, level, equipment, events, head, chain, board and the
 * static card arrays read here; type 1, type 2 and type 4 units take different branches in the
 * stat code below.
 */
public final class Character extends Unit {

	/**
	 * Returned as stat 42 for type 4 units instead of the equipment value.
	 */
	public int groupCounter = 0;
	/**
	 * Raised by incrementCounter and held between 0 and 300.
	 */
	public short actionCounter = 0;
	/**
	 * For type 1 units hasStatus2 also tests the bits of this field inside 0xFE00.
	 */
	public short statusFlags2 = 0;
	public int displayHp = 0;
	public short displayMp = 0;
	public int displayHpExp = 0;
	public short displayLevel = 0;
	public int lastStatus = 0;

	public byte position;
	/**
	 * Chooses the attack type code (1 gives 7, 2 gives 8, 3 gives 9), is the fallback skill cost
	 * for units that do not read it from equipment, and is stat 77 for type 4 units.
	 */
	public byte weaponLevel;
	/**
	 * Base of stat 75 (A) and stat 76 (B) for any unit that is not the main unit, scaled by the
	 * attribute 31 rate.
	 */
	public int baseSkillPowerA;
	public int baseSkillPowerB;

	/**
	 * Sole base of max hp when the unit is not active, and a flat amount added after the percent
	 * step when it is; varMpMax does the same for max mp.
	 */
	public int varHpMax;
	public short varMpMax;
	private byte mode2;
	private byte rank2;
	private byte bodyType;
	/**
	 * Read back as stats 15, 16 and 17; applyChange guards these three against int overflow.
	 */
	public int elementPoints1;
	public int elementPoints2;
	public int elementPoints3;
	/**
	 * Stat 109, guarded against overflow like the element points.
	 */
	public int cooldownCount;

	/**
	 * Raw primary stats, kept between 0 and 500 by applyChange (ids 4 to 9) and returned unchanged
	 * by getStat2 ids 34 to 39; the derived ids 4 to 9 add bonuses on top.
	 */
	public short strengthBase;
	public short dexterityBase;
	public short vitalityBase;
	public short intelligenceBase;
	public short spiritBase2;
	public short wisdomBase;

	/**
	 * Kept within plus or minus 100000 by applyChange id 33.
	 */
	public int expRate;
	/**
	 * Current hp (stat 0); applyChange keeps it between 0 and stat 2, and isDead tests it alone.
	 */
	public int hp2;
	/**
	 * Current mp (stat 1), kept between 0 and stat 3, which itself never exceeds 32767 so the
	 * value fits a short.
	 */
	public short mp;
	/**
	 * Stat 11; applyChange id 29 sets it outright and id 80 sets actionPointsMax, which a positive
	 * add wraps past.
	 */
	public int actionPoints;
	public int actionPointsMax;
	/**
	 * When skillId or secondarySkillId equals an attribute id, getEquipBonus adds the matching
	 * level to that attribute; ids 1 to 6 in either slot also make isInSpecialState true.
	 */
	public int skillId;
	public int skillLevel;
	public long expGained;
	public long goldGained;
	public int secondarySkillId;
	public int secondarySkillLevel;

	public long experience;
	public long gold;
	/**
	 * Start at 2; copyStatsFrom passes them to the equipment as the bag and store sizes.
	 */
	public byte mapLayerA;
	public byte mapLayerB;
	/**
	 * Four skill ids, 0 meaning empty; addSlot fills the first 0 and removeSlot closes gaps.
	 */
	public int[] slots;
	/**
	 * Stats 78 and 79. poisonStacks is also the first cost checked by getEquipErrorCode, and every
	 * three spellStacks can be turned into stat gains by applyChange id 79.
	 */
	public short poisonStacks;
	public short spellStacks;

	/**
	 * Parallel arrays: itemIds[i] is looked up with level itemLevels[i]; both stay null until
	 * filled, and the lookups below then return null or -1.
	 */
	public int[] itemIds;
	public byte[] itemLevels;
	public byte[] itemFlags;
	public byte[] extraData;

	public byte direction;
	/**
	 * Percent multipliers that start at 100; applyChange ids 66 and 67 compound them.
	 */
	private short magicRatePercent;
	private short physRatePercent;
	public byte coverageA;
	public byte coverageB;
	public int mapId;
	private int lastEffect;
	private byte coolingFlag;
	public int coins;
	private byte loadFlag;
	public int stateBits2;
	public int rewardCount;
	public int questCount;

	/**
	 * Picks the cap adjustElementResist applies to the six affinities: 25 per level from 0 to 4,
	 * and 0 for any other value.
	 */
	public byte upgradeLevel;
	public String statusText;
	public short hitPenalty;
	public short evasionPenalty;
	public short fireRes;
	public short waterRes;
	public short windRes;
	public short earthRes;
	/**
	 * Added into the derived primary stats, but only for type 4 units: fire to 4, water to 5, dark
	 * to 6, light to 7, earth to 8, wind to 9.
	 */
	public short fireAffinity;
	public short waterAffinity;
	public short windAffinity;
	public short earthAffinity;
	public short lightAffinity;
	public short darkAffinity;
	public short bonusRate1;
	public short bonusRate2;
	public byte lastCharacterLevel;
	/**
	 * Read from the owner by getSpecialBonus: linkCode names the one shared stat code and
	 * linkPercent the share.
	 */
	public byte linkCode;
	public int linkPercent;
	public int rewardPoints;
	public int reserved2;
	public Attachment attachment;
	public Vector effects;
	// Battle board sprites: the unit itself and the marker drawn when it has fallen.
	public Sprite sprite;
	public Sprite bar;
	// Model key of a monster's or pet's battle sprite, sent with the battle's unit list.
	public int spriteKey;

	/**
	 * Bits set by applyChange id 27 and cleared by id 28, with the prior mask kept in lastStatus;
	 * a revive through id 91 clears it, and hasStatus2 and isAlive test it.
	 */
	public int statusMask;
	public int extraX;
	public int extraY;

	/**
	 * Flat modifiers added after the percent step of each derived stat, or used as its base when
	 * the unit is not active; resetDerivedStats zeroes all of them.
	 */
	public int physAttackBase;
	public int magicPowerBase;
	public int spiritBase;
	public int defenseBase;
	public int speedBase;
	public int luckBase;
	public int resistanceBase;
	public int hitBase;
	public int evadeBase;
	public int blockBase;
	public int counterBase;
	public int reflectBase;
	public int flatHpBonus;
	public int agilityBonus;
	public int accuracyBonus;
	public int dodgeBonus;
	public int criticalBonus;

	// Read with the session record (readMapObject) after the base stats.
	public byte revision;
	public short formation;
	public byte stance;
	public short formationSlot;
	public int bonusFlags;
	public int ticketId;
	public String ticketName;
	// Read with a unit's record (readAgRecord) after rewardPoints.
	public byte reservedByte1;
	public byte reservedByte2;
	public int reservedInt;
	// Fields of a battle combatant that is neither the player nor the pet.
	public String extraText;
	public int extraId;
	public String extraName;
	public byte bonusByte;
	public short bonusShort2;
	public byte ratioFlag;
	public int targetX;
	public int expNext;
	// Third power slot; the first two are skillId/skillLevel/expGained/goldGained and
	// secondarySkillId/secondarySkillLevel/experience/gold, with extraData as this one's data.
	public int extraPowerType;
	public long extraPowerEnd;
	// Currencies and counters kept outside the stat table.
	public int gems;
	public int boundCoins;
	public int crystal;
	public int flagBits;
	public int taskId;
	public int cityId;
	public int guildId;
	public String guildName;
	public String motto;
	public String bandCode;
	public int bandScore;
	public long bandExpiry;
	public byte job;
	public byte quality;
	public int element;
	public int iconIndex;
	public int startValue;
	public int maxBossCount;
	// Set once the player view has been shown facing state 1.
	public byte equipViewState;
	public byte equipViewFlag;
	// Set to 1 with the facing state when the look is refreshed.
	public byte actionStep;
	public Item pendingRemove;
	public Vector movePath;
	// Guards board (the trade) between the reply thread and the trade buttons.
	public final Object tradeLock = new Object();
	// Battle snapshot and AI fields.
	public short startMaxMp;
	public short startMp;
	public int lastMp;
	public int startLastMp;
	public int threat;
	public int immuneMask;
	public int reactionSkillId;
	public byte escapeRule;

	/**
	 * 构造函数
	 */
	public Character() {
		// Many of these repeat Java's default of zero; the non-zero starts (bodyType, the map
		// layers, the two rates) and the four-entry slots array are the ones the rest of the class
		// relies on.
		groupCounter = 0;
		actionCounter = 0;
		statusFlags2 = 0;
		displayHp = 0;
		displayMp = 0;
		displayHpExp = 0;
		displayLevel = 0;
		lastStatus = 0;

		mode2 = 0;
		rank2 = 0;
		bodyType = 6;
		elementPoints1 = 0;
		elementPoints2 = 0;
		elementPoints3 = 0;
		cooldownCount = 0;

		strengthBase = 0;
		dexterityBase = 0;
		vitalityBase = 0;
		intelligenceBase = 0;
		spiritBase2 = 0;
		wisdomBase = 0;
		expRate = 0;
		hp2 = 0;
		mp = 0;
		actionPoints = 0;
		actionPointsMax = 0;
		skillId = 0;
		skillLevel = 0;
		expGained = 0;
		goldGained = 0;
		secondarySkillId = 0;
		secondarySkillLevel = 0;
		experience = 0;
		gold = 0;
		mapLayerA = 2;
		mapLayerB = 2;
		// Four entries so that addSlot, copyStatsFrom (which copies exactly four) and
		// countFilledSlots agree on the size.
		slots = new int[4];
		poisonStacks = 0;
		spellStacks = 0;

		// No item list until one is read; getSkillByIndex and findSkillById check for null before
		// indexing.
		itemIds = null;
		itemLevels = null;
		itemFlags = null;
		extraData = null;
		direction = 0;
		// 100 is the neutral value: ids 66 and 67 scale these rather than add to them.
		magicRatePercent = 100;
		physRatePercent = 100;
		coverageA = 0;
		coverageB = 0;

		mapId = 0;
		lastEffect = 0;
		coolingFlag = 0;
		coins = 0;
		loadFlag = 0;
		stateBits2 = 0;
		rewardCount = 0;

		questCount = 0;
		upgradeLevel = 0;
		// Empty rather than null, so callers can print or compare it directly.
		statusText = "";
		hitPenalty = 0;
		evasionPenalty = 0;
		fireRes = 0;
		waterRes = 0;
		windRes = 0;
		earthRes = 0;

		fireAffinity = 0;
		waterAffinity = 0;
		windAffinity = 0;
		earthAffinity = 0;
		lightAffinity = 0;
		darkAffinity = 0;
		bonusRate1 = 0;
		bonusRate2 = 0;
		rewardPoints = 0;
		reserved2 = 0;
	}

	/**
	 * Adds in int and clamps to 0..32767 before narrowing, so the short cannot wrap: 32000 plus
	 * 1000 gives 32767 and 10 minus 50 gives 0.
	 */
	private static short clampAddShort(int a, int b) {
		int v = a + b;
		if (v > 32767) {
			return (short) 32767;
		}
		if (v < 0) {
			return (short) 0;
		}
		return (short) v;
	}

	/**
	 * Returns the share of base that attrId grants: the percent from cards, events and equipment,
	 * times base, divided by 100. With base 80 and a total of 25 the result is 20; a zero total
	 * skips the multiply.
	 */
	private int getAttrPct(int base, int attrId) {
		int pct = getEquipBonus(attrId) + getItemBonusFromList(attrId);
		if (this.equipment != null) {
			pct += this.equipment.getTotalBonus((byte) attrId);
		}
		return pct == 0 ? 0 : (pct * base / 100);
	}

	// 效果类型映射到属性编号(4~9),无对应时为-1
	private static byte mapEffectToSlot(byte effectType) {
		switch (effectType) {
			case 1:
				return 4;
			case 2:
				return 5;
			case 3:
				return 8;
			case 4:
				return 9;
			case 5:
				return 6;
			case 6:
				return 7;
			default:
				return -1;
		}
	}

	/**
	 * Linear scan of the static activeTokens array; the first entry with a matching id wins, and
	 * null entries are skipped.
	 */
	public static SkillInfo findEquipById(int id) {
		if (activeTokens == null || activeTokens.length == 0) {
			return null;
		}

		for (int i = 0; i < activeTokens.length; i++) {
			if (activeTokens[i] != null && activeTokens[i].id == id) {
				return activeTokens[i];
			}
		}

		return null;
	}

	/**
	 * Turns the weapon type from getLevelPrimary into one extra percent for stats 75 and 76: types
	 * 21 and 22 draw on bonus id 11, 23 on 16, 24 on 17, each summed over cards, events and
	 * equipment. Any other type, including 0 for no weapon, adds nothing.
	 */
	private int getClassStatBonus(int attrId) {
		int bonus = 0;
		switch (attrId) {
			case 21:
			case 22:
				bonus = getEquipBonus(11) + getItemBonusFromList(11);
				if (this.equipment != null) {
					bonus += this.equipment.getTotalBonus((byte) 11);
				}
				return bonus;
			case 23:
				bonus = getEquipBonus(16) + getItemBonusFromList(16);
				if (this.equipment != null) {
					bonus += this.equipment.getTotalBonus((byte) 16);
				}
				return bonus;
			case 24:
				bonus = getEquipBonus(17) + getItemBonusFromList(17);
				if (this.equipment != null) {
					bonus += this.equipment.getTotalBonus((byte) 17);
				}
				return bonus;
			default:
				return bonus;
		}
	}

	/**
	 * 获取属性加成数值
	 */
	private int getEquipBonus(int attrId) {
		int bonus = 0;
		// Only the main unit, the unit after it and a removed unit draw on skill levels and cards;
		// any other unit gets 0 here.
		if (isMainUnit() || isNextOfMain() || isRemoved()) {
			if (this.skillId == attrId) {
				bonus += this.skillLevel;
			}

			if (this.secondarySkillId == attrId) {
				bonus += this.secondarySkillLevel;
			}

			// The card set depends on the unit: reserveSlots by default, bossSlots for the unit
			// after the main one, the protocol's equipSlots for a removed unit.
			Skill[] cards = Character.reserveSlots;
			if (isNextOfMain()) {
				cards = Unit.bossSlots;
			} else if (isRemoved()) {
				cards = GameProtocol.equipSlots;
			}

			if (cards != null) {
				for (int i = 0; i < cards.length; i++) {
					Skill card = cards[i];

					// Only type 1 cards add, and one card can feed two attributes through power1
					// and power2.
					if (card != null && card.type == 1) {
						if (card.power1 == attrId) {
							bonus += card.powerValue1;
						}
						if (card.power2 == attrId) {
							bonus += card.powerValue2;
						}
					}
				}
			}
		}

		return bonus;
	}

	// events 中按 (属性ID, 数值) 成对存放
	private int getItemBonusFromList(int attrId) {
		// Pairs are read two at a time and a trailing odd element is ignored. Only positive values
		// count: for [7, 30, 8, 10, 7, -5] attribute 7 gives 30 and attribute 8 gives 10.
		if (events == null) return 0;
		int sum = 0;
		int size = events.size();
		int i = 0;
		while (i < size && i + 1 < size) {
			Short key = (Short) events.get(i);
			if (key != null && key.shortValue() == attrId) {
				Short val = (Short) events.get(i + 1);
				if (val != null && val.shortValue() > 0) {
					sum += val.shortValue();
				}
			}
			i += 2;
		}
		return sum;
	}

	/**
	 * Entries of 0 or below count as empty.
	 */
	public final int countFilledSlots() {
		int count = 0;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] > 0){
				count++;
			}
		}
		return count;
	}

	/**
	 * Only the main unit and the unit after it are reset; applyChange id 0 calls this when hp
	 * reaches 0, which drops every flat modifier back to zero.
	 */
	public final void resetDerivedStats() {
		if (!isMainUnit() && !isNextOfMain()) {
			return;
		}

		this.expRate = 0;
		this.varHpMax = 0;
		this.varMpMax = 0;
		this.physAttackBase = 0;
		this.magicPowerBase = 0;
		this.spiritBase = 0;
		this.defenseBase = 0;
		this.speedBase = 0;
		this.luckBase = 0;
		this.resistanceBase = 0;
		this.hitBase = 0;
		this.evadeBase = 0;
		this.blockBase = 0;
		this.counterBase = 0;
		this.reflectBase = 0;
		this.flatHpBonus = 0;
		this.agilityBonus = 0;
		this.accuracyBonus = 0;
		this.dodgeBonus = 0;
		this.criticalBonus = 0;
	}

	/**
	 * Slot 3 is tried first; slot 4 counts only when slot 3 is empty and holds a weapon type. The
	 * item must have durability and a material above 0, so a worn-out slot 3 item gives 51 without
	 * falling back to slot 4.
	 */
	public final byte getGroupId() {
		if (this.equipment == null) {
			return 51;
		}

		Item item = this.equipment.getSlot((short) 3);
		if (item == null) {
			item = this.equipment.getSlot((short) 4);
			if (item != null && item.isWeaponType() && item.durability > 0 && item.material > 0) {
				return item.material;
			}
		} else if (item.durability > 0 && item.material > 0) {
			return item.material;
		}
		return 51;
	}

	/**
	 * Same slot order as getGroupId but returns the item's type, or 0 for no usable item; stats 75
	 * and 76 feed this into getClassStatBonus.
	 */
	public final int getLevelPrimary() {
		if (this.equipment == null) {
			return 0;
		}

		Item item = this.equipment.getSlot((short) 3);
		if (item == null) {
			item = this.equipment.getSlot((short) 4);
			return (item == null || !item.isWeaponType() || item.durability <= 0) ? (byte)0 : item.itemType;
		} else{
			return (item.durability <= 0) ? (byte)0 : item.itemType;
		}
	}

	/**
	 * 判断是否存活
	 */
	public final boolean isAlive() {
		// Stricter than isDead: hp must be above 0 and status bit 1 must be clear.
		return getStat2((byte) 0) > 0 && !hasStatus2(1);
	}

	/**
	 * 判断是否死亡
	 */
	public final boolean isDead() {
		return hp2 <= 0;
	}

	public final boolean hasSpecialSprite() {
		// Monsters (type 1) are drawn from a pack 14 model, as type 1 NPCs are on the map.
		return this.type == 1;
	}

	/**
	 * True when either skill slot holds an id from 1 to 6.
	 */
	public final boolean isInSpecialState() {
		for (int i = 1; i <= 6; i++) {
			if (skillId == i || secondarySkillId == i) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A unit with no hp is never fatigued. Otherwise exp is compared with the current map's exp
	 * narrowed to a byte, or with 0 when there is no map, and equal or lower counts.
	 */
	public final boolean isFatigued() {
		if (hp2 <= 0) {
			return false;
		}
		byte baseExp = 0;
		if (GameProtocol.currentMap2 != null) {
			baseExp = (byte)GameProtocol.currentMap2.exp;
		}
		return exp <= baseExp;
	}

	/**
	 * weaponLevel 2 gives 8, 3 gives 9, and 1 or anything else gives 7.
	 */
	public final byte getAttackTypeCode() {
		int code = 7;
		switch (weaponLevel) {
			case 1:
				code = 7;
				break;
			case 2:
				code = 8;
				break;
			case 3:
				code = 9;
				break;
			default:
				code = 7;
				break;
		}

		return (byte) code;
	}

	/**
	 * Builds the list with the head first (when it is not this unit), then this unit, then every
	 * type 2 unit in the head's chain not yet listed. A unit with no head gets a list of itself
	 * alone.
	 */
	public final ArrayList getPartyMembers() {
		ArrayList members = new ArrayList();
		members.add(this);
		if (this.head == null) return members;

		if (this.head != this) {
			members.add(0, this.head);
		}

		ArrayList chainList = this.head.chain;
		if (chainList != null) {
			for (int i = 0; i < chainList.size(); i++) {
				Unit ally = (Unit)chainList.get(i);
				if (ally != null && ally.type == 2 && !members.contains(ally)) {
					members.add(ally);
				}
			}
		}

		return members;
	}

	/**
	 * Unlike getPartyMembers, only the head answers: any other unit with a head gets null, a unit
	 * without a head gets itself alone, and the head gets itself followed by the type 2 units in
	 * its own chain.
	 */
	public final ArrayList getPartyAllies() {
		ArrayList members = new ArrayList();
		members.add(this);
		if (this.head == null) return members;
		if (this.head != this) return null;

		if (this.chain != null) {
			for (int i = 0; i < this.chain.size(); i++) {
				Unit ally = (Unit)this.chain.get(i);
				if (ally != null && !members.contains(ally) && ally.type == 2) {
					members.add((Character) ally);
				}
			}
		}

		return members;
	}

	// 返回0表示可以装备,否则为提示文字的资源ID
	public final int getEquipErrorCode(SkillInfo skill) {
		// Checks run in a fixed order and the first failure decides the returned resource id, so a
		// caller shows one message at a time.
		if (GameProtocol.currentMap2 == null) {
			return 2131363644;
		}
		if (skill == null) {
			return 2131363644;
		}
		if (skill.level <= 0){
			return 2131363647;
		}
		// Only an upgrade passes: a level equal to or below the one already held for this id is
		// rejected.
		if (skill.level <= tokenLevel(skill.id)) {
			return 2131363648;
		}

		if (freeTokenSlot(skill.id) < 0) {
			return 2131363649;
		}
		
		if (getStat2((byte) 10) < skill.reqLevel){
			return 2131362667;
		}

		// costs[0] is checked against this unit's stat 78; costs[1], costs[2] and costs[3] are
		// checked against the current map's stats 15, 16 and 17.
		int[] costs = skill.getCosts();
		if (costs == null || costs.length < 4) {
			return 2131363650;
		}
		if (getStat2((byte) 78) < costs[0]) {
			return 2131362659;
		}
		if (GameProtocol.currentMap2.getStat2((byte) 17) < costs[3]) {
			return 2131362663;
		}
		// Stat 15 must cover costs[1], and any shortfall of stat 16 against costs[2] must fit in
		// what stat 15 has left. With 50 and 10 against costs of 30 and 25 the shortfall is 15 and
		// the surplus 20, so it passes; with costs[2] at 35 the shortfall of 25 fails.
		int remainder15 = GameProtocol.currentMap2.getStat2((byte) 15);
		int remainder16 = GameProtocol.currentMap2.getStat2((byte) 16);
		if (remainder15 < costs[1]) {
			return 2131362661;
		} else if (remainder16 < costs[2] && (remainder15 - costs[1]) < (costs[2] - remainder16)) {
			return 2131362662;
		}
		return 0;
	}

	public final void adjustElementResist(byte attrId, short delta) {
		int max = 0;
		// Cap per upgrade level; an unknown level gives a cap of 0, which the clamp below then
		// enforces.
		switch (this.upgradeLevel) {
			case 0:
				max = 25;
				break;
			case 1:
				max = 50;
				break;
			case 2:
				max = 75;
				break;
			case 3:
				max = 100;
				break;
			case 4:
				max = 125;
				break;
			default:
				max = 0;
				break;
		}

		// Each case adds delta, floors at 0 and then caps at max. At level 2 (cap 75) fire at 70
		// plus 10 ends at 75; an unmapped effect type changes nothing.
		switch (mapEffectToSlot(attrId)) {
			case 4:
				this.fireAffinity += delta;
				if (this.fireAffinity < 0) {
					this.fireAffinity = 0;
				}
				if (this.fireAffinity > max) {
					this.fireAffinity = (short)max;
					return;
				}
				break;
			case 5:
				this.waterAffinity += delta;
				if (this.waterAffinity < 0) {
					this.waterAffinity = 0;
				}
				if (this.waterAffinity > max) {
					this.waterAffinity = (short)max;
					return;
				}
				break;
			case 6:
				this.darkAffinity += delta;
				if (this.darkAffinity < 0) {
					this.darkAffinity = 0;
				}
				if (this.darkAffinity > max) {
					this.darkAffinity = (short)max;
					return;
				}
				break;
			case 7:
				this.lightAffinity += delta;
				if (this.lightAffinity < 0) {
					this.lightAffinity = 0;
				}
				if (this.lightAffinity > max) {
					this.lightAffinity = (short)max;
					return;
				}
				break;
			case 8:
				this.earthAffinity += delta;
				if (this.earthAffinity < 0) {
					this.earthAffinity = 0;
				}
				if (this.earthAffinity > max) {
					this.earthAffinity = (short)max;
					return;
				}
				break;
			case 9:
				this.windAffinity += delta;
				if (this.windAffinity < 0) {
					this.windAffinity = 0;
				}
				if (this.windAffinity > max) {
					this.windAffinity = (short)max;
					return;
				}
				break;
			default:
				return;
		}
	}

	/**
	 * Copies stats, vitals, stacks, points, slots, currencies and affinities from src, then clamps
	 * hp and mp against this unit's own maxima. Those are read after all copies, so they already
	 * reflect the copied primary stats.
	 */
	public final void copyStatsFrom(Character src) {
		if (src == null) return;

		this.strengthBase = src.strengthBase;
		this.dexterityBase = src.dexterityBase;
		this.wisdomBase = src.wisdomBase;
		this.spiritBase2 = src.spiritBase2;
		this.intelligenceBase = src.intelligenceBase;
		this.vitalityBase = src.vitalityBase;

		this.hp2 = src.hp2;
		this.mp = src.mp;

		// Clear then addAll keeps this unit's own list object and fills it with src's entries, so
		// later edits to one list do not change the other.
		this.events.clear();
		this.events.addAll(src.events);
		
		this.poisonStacks = src.poisonStacks;
		this.spellStacks = src.spellStacks;

		this.tier = src.tier;
		this.label = src.label;
		this.grade = src.grade;
		this.actionPoints = src.actionPoints;
		this.actionPointsMax = src.actionPointsMax;

		this.elementPoints1 = src.elementPoints1;
		this.elementPoints2 = src.elementPoints2;
		this.elementPoints3 = src.elementPoints3;
		this.cooldownCount = src.cooldownCount;
		this.actionCounter = src.actionCounter;

		if (src.slots != null) {
			for (int i = 0; i < 4; i++) {
				this.slots[i] = src.slots[i];
			}
		}

		this.count = src.count;
		this.coins = src.coins;
		this.extraX = src.extraX;
		this.extraY = src.extraY;
		this.questCount = src.questCount;
		this.skillId = src.skillId;
		this.skillLevel = src.skillLevel;
		this.expGained = src.expGained;
		this.secondarySkillId = src.secondarySkillId;
		this.secondarySkillLevel = src.secondarySkillLevel;
		this.experience = src.experience;

		this.mapLayerA = src.mapLayerA;
		this.mapLayerB = src.mapLayerB;
		this.rank2 = src.rank2;
		this.bonusB = src.bonusB;
		this.bodyType = src.bodyType;
		this.hitPenalty = src.hitPenalty;
		this.evasionPenalty = src.evasionPenalty;
		this.fireRes = src.fireRes;
		this.waterRes = src.waterRes;
		this.windRes = src.windRes;
		this.earthRes = src.earthRes;

		this.fireAffinity = src.fireAffinity;
		this.waterAffinity = src.waterAffinity;
		this.windAffinity = src.windAffinity;
		this.earthAffinity = src.earthAffinity;
		this.lightAffinity = src.lightAffinity;
		this.darkAffinity = src.darkAffinity;

		// Runs last because getStat2(2) and getStat2(3) depend on the stats copied above.
		if (this.hp2 > getStat2((byte) 2)) {
			this.hp2 = getStat2((byte) 2);
		}

		if (this.mp > getStat2((byte) 3)) {
			this.mp = (short)getStat2((byte) 3);
		}

		if (this.equipment != null) {
			// The copied map layer values become the equipment's bag and store sizes.
			this.equipment.setBagSize(this.mapLayerA);
			this.equipment.setStoreSize(this.mapLayerB, true);
		}
	}

	/**
	 * Enabling takes effect only for a token the unit holds; its level becomes turnFlags. Any
	 * other call clears both faction and turnFlags.
	 */
	public final void setActionState(short attrId, boolean enabled) {
		if (enabled && hasToken(attrId)) {
			this.faction = attrId;
			this.turnFlags = tokenLevel(attrId);
			return;
		}
		this.faction = 0;
		this.turnFlags = 0;
	}

	/**
	 * Without a skill, the main unit (unless type 4) reads stat 77 from equipment and any other
	 * unit uses weaponLevel; with a skill its attack type is used. In each case a zero becomes 1.
	 */
	public final byte getSkillCost(Skill skill) {
		if (skill == null || skill == Skill.EMPTY) {
			if (isMainUnit() && this.type != 4) {
				if (this.equipment == null) return 1;
				byte val = (byte) this.equipment.getStatValue((byte) 77);
				return val == 0 ? 1 : val;
			}

			if (this.weaponLevel == 0) {
				return 1;
			}
			return this.weaponLevel;
		}

		byte atkType = skill.attackType();
		return atkType == 0 ? 1 : atkType;
	}

	/**
	 * Keeps the id in timer only when the unit can find it and the skill is type 4; otherwise
	 * timer is cleared, which isTargetMatch then reads.
	 */
	public final void setSkillIndex(int timer, boolean active) {
		if (!active) {
			this.timer = 0;
			return;
		}

		Skill skill = findSkillById(timer);
		if (skill == null || skill.type != 4) {
			this.timer = 0;
			return;
		}

		this.timer = timer;
	}

	/**
	 * Only ids 15, 16 and 17 are handled, and the amount is spent: {16, 40} becomes
	 * applyChange(16, -40), which floors at 0.
	 */
	public final void applyItemEffect(int[] effect) {
		if (effect == null || effect.length < 2) return;

		byte attrId = (byte)effect[0];
		int amount = effect[1];

		switch (attrId) {
			case 15:
			case 16:
			case 17:
				applyChange(attrId, -amount);
				break;
			default:
				break;
		}
	}

	/**
	 * 变动内容,最大上限检测等;不支持的属性返回false
	 */
	@Override
	public final boolean applyChange(byte attrId, int delta) {
		int value = 0;

		switch (attrId) {
			case 0:{
				// Clamped to [0, max hp]; reaching 0 also clears the flat modifiers through
				// resetDerivedStats.
				this.hp2 += delta;
				if (this.hp2 > getStat2((byte) 2)) {
					this.hp2 = getStat2((byte) 2);
				} else if (this.hp2 < 0) {
					this.hp2 = 0;
				}

				if (this.hp2 <= 0) {
					resetDerivedStats();
				}
				return true;
			}
			case 1:{
				this.mp = clampAddShort(this.mp, delta);
				if (this.mp >= getStat2((byte) 3)) {
					this.mp = (short)getStat2((byte) 3);
				}

				if (this.mp < 0) {
					this.mp = 0;
				}
				return true;
			}
			case 2:
				// Changing the flat max can lower stat 2, so hp is pulled down to it; mp follows
				// the same rule in case 3.
				this.varHpMax += delta;
				if (this.hp2 >= getStat2((byte) 2)) {
					this.hp2 = getStat2((byte) 2);
				}
				return true;
			case 3:
				this.varMpMax = clampAddShort(this.varMpMax, delta);
				if (this.mp >= getStat2((byte) 3)) {
					this.mp = (short)getStat2((byte) 3);
				}
				return true;
			case 4: {
				// Each primary stat is clamped to 0..500 before storing. A gain posts a chat line
				// only for type 4 units. Stats 4 and 5 feed max hp, so hp is re-clamped after the
				// write.
				int sv = this.strengthBase + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					if (type == 4 || type == 2) {
						String statName = StringTable.getString(2131362959);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":" + delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.strengthBase = (short)sv;
				int newMax = getStat2((byte) 2);
				if (this.hp2 > newMax) {
					this.hp2 = newMax;
				}
				return true;
			}
			case 5: {
				int sv = this.dexterityBase + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					if (this.type == 4 || type == 2) {
						String statName = StringTable.getString(2131362960);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":" + delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.dexterityBase = (short)sv;
				int newMax = getStat2((byte) 2);
				if (this.hp2 > newMax) {
					this.hp2 = newMax;
				}
				return true;
			}
			case 6: {
				// Stats 6 and 7 feed max mp, so mp is re-clamped after the write; stats 8 and 9
				// feed neither maximum and need no re-clamp.
				int sv = this.vitalityBase + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					if (type == 4 || type == 2) {
						String statName = StringTable.getString(2131362961);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":"+ delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.vitalityBase = (short)sv;
				int newMp = getStat2((byte) 3);
				if (this.mp > newMp) {
					this.mp = (short)newMp;
				}
				return true;
			}
			case 7: {
				int sv = this.intelligenceBase + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					if (type == 4 || type == 2){
						String statName = StringTable.getString(2131362962);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":"+ delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.intelligenceBase = (short)sv;
				int newMp = getStat2((byte) 3);
				if (this.mp > newMp) {
					this.mp = (short)newMp;
				}
				return true;
			}
			case 8: {
				int sv = this.spiritBase2 + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					if (type == 4 || type == 2) {
						String statName = StringTable.getString(2131362963);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":"+ delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.spiritBase2 = (short)sv;
				return true;
			}
			case 9:{
				int sv = this.wisdomBase + delta;
				if (sv > 500) {
					sv = 500;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0){
					if (type == 4 || type == 2){
						String statName = StringTable.getString(2131362964);
						if (type == 4) {
							String valueText = ParseUtil.colorOrange(StringTable.getString(2131363986) + statName) + ":"+ delta;
							GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
						}
					}
				}

				this.wisdomBase = (short)sv;
				return true;
			}
			case 10:
				// Only gains are added; a negative delta leaves exp unchanged but still returns
				// true.
				if (delta > 0) {
					this.exp += delta;
					if (isMainUnit()) {
						MainActivity.gameView.postRender(68, -1);
					}
				}
				return true;
			case 11:
				// A total above actionPointsMax wraps by one max: with a max of 100, 90 plus 30
				// leaves 20.
				this.actionPoints += delta;
				if (this.actionPoints > this.actionPointsMax){
					this.actionPoints -= this.actionPointsMax;
				}

				if (isMainUnit() && delta > 0) {
					synchronized (Dimens.floatTexts) {
						Dimens.floatTexts.add(StringTable.getString(2131363102) + "+" + delta);
					}
					MainActivity.gameView.postRender(4, -1);
				}

				// The unit after the main one shows its floating text in the other list, and only
				// while the current map reports isUnlinked.
				if (isNextOfMain() && delta > 0 && GameProtocol.currentMap2 != null && GameProtocol.currentMap2.isUnlinked()) {
					synchronized (Dimens.floatTextsAlt) {
						Dimens.floatTextsAlt.add(StringTable.getString(2131363102) + "+" + delta);
					}
				}
				return true;
			case 15: {
				// A positive delta that wraps past Integer.MAX_VALUE lands on MAX_VALUE, and any
				// other negative total becomes 0; ids 16, 17 and 109 use the same guard.
				int sv = this.elementPoints1 + delta;
				if (delta > 0 && sv < 0) {
					sv = Integer.MAX_VALUE;
				} else if (sv < 0) {
					sv = 0;
				}
				this.elementPoints1 = sv;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(268435456, 15);
				}
				return true;
			}
			case 16: {
				int sv = this.elementPoints2 + delta;
				if (delta > 0 && sv < 0) {
					sv = Integer.MAX_VALUE;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					synchronized (Dimens.floatTexts) {
						Dimens.floatTexts.add(StringTable.getString(2131363508) + "+" + delta);
					}
				}
				this.elementPoints2 = sv;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(268435456, 16);
				}
				return true;
			}
			case 17: {
				int sv = this.elementPoints3 + delta;
				if (delta > 0 && sv < 0) {
					sv = Integer.MAX_VALUE;
				} else if (sv < 0) {
					sv = 0;
				}

				if (delta > 0) {
					synchronized (Dimens.floatTexts) {
						Dimens.floatTexts.add(StringTable.getString(2131363509) + "+" + delta);
					}
				}
				this.elementPoints3 = sv;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(268435456, 17);
				}
				return true;
			}
			case 22:
				// Stored as given rather than added, and read back as stat 22.
				this.lastEffect = delta;
				return true;
			case 23:
				// Ids 23 and 24 add to three flat modifiers at once; getStat2 reads them back
				// through stats 49 and 52.
				this.magicPowerBase += delta;
				this.spiritBase += delta;
				this.defenseBase += delta;
				return true;
			case 24:
				this.speedBase += delta;
				this.luckBase += delta;
				this.resistanceBase += delta;
				return true;
			case 27:
				this.lastStatus = this.statusMask;
				this.statusMask |= delta;
				return true;
			case 28:
				this.lastStatus = this.statusMask;
				// delta ^ -1 is the bitwise complement, so this clears exactly the bits set in
				// delta.
				this.statusMask &= delta ^ -1;
				return true;
			case 29:
				this.actionPoints = delta;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(4, -1);
				}
				return true;
			case 30:
				this.rank = (byte)delta;
				return true;
			case 32:
				this.statusFlags = delta;
				return true;
			case 33: {
				this.expRate += delta;
				if (this.expRate > 100000) {
					this.expRate = 100000;
				} else if (this.expRate < -100000) {
					this.expRate = -100000;
				}
				return true;
			}
			case 48:
				this.physAttackBase += delta;
				return true;
			case 49:
				this.magicPowerBase += delta;
				return true;
			case 50:
				this.spiritBase += delta;
				return true;
			case 51:
				this.defenseBase += delta;
				return true;
			case 52:
				this.speedBase += delta;
				return true;
			case 53:
				this.luckBase += delta;
				return true;
			case 54:
				this.resistanceBase += delta;
				return true;
			case 55:
				this.hitBase += delta;
				return true;
			case 56:
				this.evadeBase += delta;
				return true;
			case 57:
				this.blockBase += delta;
				return true;
			case 58:
				this.counterBase += delta;
				return true;
			case 59:
				this.reflectBase += delta;
				return true;
			case 61:
				this.accuracyBonus += delta;
				if (this.accuracyBonus > 32767) {
					this.accuracyBonus = 32767;
				}
				return true;
			case 62:
				this.dodgeBonus += delta;
				if (this.dodgeBonus > 32767) {
					this.dodgeBonus = 32767;
				}
				return true;
			case 66:
				if (delta > 0) {
					// Gains multiply by (100 + delta)/100 and losses divide by (100 - delta)/100,
					// so the same amount undoes itself: 100 raised by 20 is 120, and lowering 120
					// by 20 gives 120 × 100 / 120 = 100.
					this.magicRatePercent = (short)((this.magicRatePercent * (delta + 100)) / 100);
				} else {
					this.magicRatePercent = (short)((this.magicRatePercent * 100) / (100 - delta));
				}
				return true;
			case 67:
				if (delta > 0) {
					this.physRatePercent = (short)((this.physRatePercent * (delta + 100)) / 100);
				} else {
					this.physRatePercent = (short)((this.physRatePercent * 100) / (100 - delta));
				}
				return true;
			case 72:
				this.flatHpBonus += delta;
				return true;
			case 73:
				this.agilityBonus += delta;
				return true;
			case 74:
				this.criticalBonus += delta;
				if (this.criticalBonus > 32767) {
					this.criticalBonus = 32767;
				}
				return true;
			case 78: {
				// A gain posts a chat line for type 2 and type 4 units; only type 4 gets the
				// prefixed label.
				this.poisonStacks += delta;
				if (delta > 0) {
					if (type == 4 || type == 2) {
						String valueText = StringTable.getString(2131362966);
						valueText = ParseUtil.colorOrange(type == 4 ? StringTable.getString(2131363986) + valueText : valueText);

						valueText += ":"+ delta;
						GameView.appendMessage(StringTable.getString(2131362803), valueText, (byte) -1);
					}
				}
				return true;
			}
			case 79: {
				this.spellStacks += delta;
				if (delta > 0) {
					// Conversion happens only when hasPositiveBytes accepts exp and level; otherwise
					// the stacks just accumulate.
					if (!ParseUtil.hasPositiveBytes(this.exp, this.level)) {
						return true;
					}

					// Each full group of three stacks adds the six-entry table once: with 7 stacks
					// v is 2 and a table of [1, 0, 2, 0, 0, 1] becomes [2, 0, 4, 0, 0, 2].
					int v = this.spellStacks / 3;
					byte[] runs = ParseUtil.getResourceBytes(this.level);
					if (runs != null && runs.length == 6 && v > 0) {
						byte[] output = new byte[runs.length];
						System.arraycopy(runs, 0, output, 0, output.length);
						for (int i = 1; i < v; i++) {
							for (int j = 0; j < output.length; j++) {
								output[j] = (byte)(output[j] + runs[j]);
							}
						}

						StringBuffer sb = new StringBuffer();

						// Each positive entry becomes an alter command for its mapped slot,
						// executed at once and queued; building and queueing run under the lock on
						// Command.EMPTY_BYTES.
						synchronized (Command.EMPTY_BYTES) {
							for (int i = 0; i < output.length; i++) {
								if (output[i] > 0) {
									byte idx = ParseUtil.mapIndex((byte) i);
									if (idx > 0) {
										Command command = Command.createAlter(idx, (short) 0, this.id, output[i]);
										command.execute();
										Command.extraQueue.addElement(command);
										sb.append(StringTable.getStyledString(ParseUtil.slotNameId(idx), 16435280) + ":"+ output[i] + "<BR>");
									}
								}
							}

							// Asks for -3v stacks so only whole groups are consumed; with 7 stacks
							// the command carries -6.
							Command cmd = Command.createAlter((byte)79, (short) 0, this.id, -v * 3);
							cmd.execute();
							Command.extraQueue.addElement(cmd);
							GameProtocol.sendUpdate(true, (byte) 2);
						}

						if (sb.length() > 0) {
							GameView.appendMessage(StringTable.getString(2131362803), sb.toString(), (byte) -1);
						}
					}
					return true;
				}
				return true;
			}
			case 80:
				this.actionPointsMax = delta;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(4, -1);
				}
				return true;
			case 91:
				// Acts only on a unit with no hp: hp and mp become delta percent of their maxima
				// and status bits are cleared. With delta 30 and max hp 500 the unit returns with
				// 150.
				if (this.hp2 <= 0) {
					int hpMax = getStat2((byte) 2);
					short mpMax = (short)getStat2((byte) 3);
					int newHp = delta * hpMax / 100;
					short newMp = (short)((delta * mpMax) / 100);

					if (newHp > hpMax) {
						newHp = hpMax;
					}
					if (newMp > mpMax) {
						newMp = mpMax;
					}
					if (newMp < 0) {
						newMp = 0;
					}
					if (newHp < 0) {
						newHp = 0;
					}

					this.hp2 = newHp;
					this.mp = newMp;
					this.statusMask = 0;

					if (isMainUnit()) {
						MainActivity.gameView.postRender(12, -1);
					}
				}
				return true;
			case 95:
				this.count += delta;
				// Ids 95 and 96 are held between 0 and 10000000.
				if (this.count > 10000000) {
					this.count = 10000000;
				} else if (this.count < 0) {
					this.count = 0;
				}
				return true;
			case 96:
				this.coins += delta;
				if (this.coins > 10000000) {
					this.coins = 10000000;
				} else if (this.coins < 0) {
					this.coins = 0;
				}
				return true;
			case 98:
				this.extraX += delta;
				return true;
			case 99:
				this.extraY += delta;
				return true;
			case 100:{
				int hpMax = getStat2((byte) 2);
				int mpMax = getStat2((byte) 3);
				int hpCur = getStat2((byte) 0);
				int mpCur = getStat2((byte) 1);
				// Heals by a percent of the maximum on top of the current value: max 400, current
				// 100 and delta 50 give 300, then clamped to [0, max].
				int newHp = hpCur + (delta * hpMax / 100);
				int newMp = mpCur + (delta * mpMax / 100);

				if (newHp > hpMax) {
					newHp = hpMax;
				} else if (newHp < 0) {
					newHp = 0;
				}

				if (newMp > mpMax) {
					newMp = mpMax;
				} else if (newMp < 0) {
					newMp = 0;
				}

				this.hp2 = newHp;
				this.mp = (short)newMp;
				if (isMainUnit()) {
					MainActivity.gameView.postRender(12, -1);
				}
				return true;
			}
			case 103:{
				int hpMax = getStat2((byte) 2);
				int mpMax = getStat2((byte) 3);
				// A flat amount is added to both hp and mp before clamping each to its own range.
				this.hp2 += delta;
				this.mp += delta;

				if (this.hp2 > hpMax){
					this.hp2 = hpMax;
				} else if (this.hp2 < 0) {
					this.hp2 = 0;
				}

				if (this.mp > mpMax) {
					this.mp = (short)mpMax;
				} else if (this.mp < 0) {
					this.mp = 0;
				}
				return true;
			}
			case 109:
				value = this.cooldownCount + delta;
				if (delta > 0 && value < 0) {
					value = Integer.MAX_VALUE;
				}
				else if (value < 0){
					value = 0;
				}

				this.cooldownCount = value;
				return true;
			case 113:
				this.sourceId = delta;
				return true;
			case 119:
				// Only type 4 units keep reward points; for any other unit the call is accepted
				// but changes nothing.
				if (type == 4) {
					this.rewardPoints += delta;
					if (this.rewardPoints < 0) {
						this.rewardPoints = 0;
					}

					if (delta > 0) {
						String msgStr = ParseUtil.colorOrange(StringTable.getString(2131363986) + StringTable.getString(2131362967)) + ":"+ delta;
						GameView.appendMessage(StringTable.getString(2131362803), msgStr, (byte) -1);
					}
				}
				return true;
		}

		// Ids with no case are reported unsupported; getStat2 answers them with 0.
		return false;
	}

	public final int getStat2(byte attrId) {
		int baseAtk = 0;
		int pct = 0;
		switch (attrId) {
			case 0:
				return this.hp2;
			case 1:
				return this.mp;
			case 2:
				// An inactive unit uses its stored fields as the base; an active one recomputes
				// from primary stats. This split repeats through most derived ids below.
				if (!isActive()) {
					baseAtk = this.varHpMax + getItemBonusFromList(7);
					pct = getItemBonusFromList(8);
					baseAtk += baseAtk * pct / 100;
				} else {
					// Example: stats 5, 4 and 10 of 10, 20 and 5 give 50 + 60 + 100 + 80 = 290; a
					// 10 percent bonus gives 110 × 290 / 100 = 319, then varHpMax is added and the
					// result capped at 60000.
					baseAtk = getStat2((byte) 5) * 5 + getStat2((byte) 4) * 3 + 100 + (getStat2((byte) 10) - 1) * 20 + getEquipBonus(7);
					pct = getEquipBonus(8);
					baseAtk += getItemBonusFromList(7);
					pct += getItemBonusFromList(8);

					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 7);
						pct += this.equipment.getTotalBonus((byte) 8);
					}
					pct += 100;
					baseAtk = pct * baseAtk / 100;
					baseAtk += this.varHpMax;
					if (baseAtk > 60000) {
						baseAtk = 60000;
					}
				}

				// Max hp is never below 1, so callers can divide by it.
				if (baseAtk <= 0) {
					baseAtk = 1;
				}

				return baseAtk;
			case 3:
				if (!isActive()) {
					baseAtk = this.varMpMax + getItemBonusFromList(9);
					pct = getItemBonusFromList(10);
					// Inactive example: varMpMax 200 with 50 from events and 10 percent gives 250
					// + 25 = 275.
					baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = getStat2((byte) 6) * 5 + getStat2((byte) 7) * 3 + 40 + (getStat2((byte) 10) - 1) * 5 + getEquipBonus(9);
					pct = getEquipBonus(10);
					baseAtk += getItemBonusFromList(9);
					pct += getItemBonusFromList(10);

					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 9);
						pct += this.equipment.getTotalBonus((byte) 10);
					}

					// Unlike max hp, the percent is applied only when non-zero; the result is kept
					// in 0..32767 so mp can hold it.
					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.varMpMax;
				}
				if (baseAtk < 0) {
					baseAtk = 0;
				}
				if (baseAtk > 32767) {
					baseAtk = 32767;
				}
				return baseAtk;
			case 4:
			{ 
				// Primary stats add the raw base, card and event bonuses, the owner's share for
				// type 2 and the affinity for type 4, then a percent of that sum, and only then
				// equipment totals, which the percent does not scale: 100 with 10 percent and 20
				// from equipment gives 130.
				baseAtk = this.strengthBase + getEquipBonus(1) + getItemBonusFromList(1);

				if (this.type == 2)
					baseAtk += getSpecialBonus((byte) 1);

				if (type == 4) {
					baseAtk += this.fireAffinity;
				}

				baseAtk += getAttrPct(baseAtk, 73);
				if (this.equipment != null)
					baseAtk += this.equipment.getTotalBonus((byte) 1);

				return baseAtk;
			}
			case 5:
				baseAtk = this.dexterityBase + getEquipBonus(2) + getItemBonusFromList(2);

				if (this.type == 2) {
					baseAtk += getSpecialBonus((byte) 2);
				}

				if (type == 4) {
					baseAtk += this.waterAffinity;
				}

				baseAtk += getAttrPct(baseAtk, 74);

				if (this.equipment != null) {
					baseAtk += this.equipment.getTotalBonus((byte) 2);
				}

				return baseAtk;
			case 6:
				baseAtk = this.vitalityBase + getEquipBonus(5) + getItemBonusFromList(5);
				if (this.type == 2) {
					baseAtk += getSpecialBonus((byte) 5);
				}

				if (type == 4) {
					baseAtk += this.darkAffinity;
				}

				baseAtk += getAttrPct(baseAtk, 77);
				if (this.equipment != null) {
					baseAtk += this.equipment.getTotalBonus((byte) 5);
				}

				return baseAtk;
			case 7:
				baseAtk = this.intelligenceBase + getEquipBonus(6) + getItemBonusFromList(6);
				if (this.type == 2) {
					baseAtk += getSpecialBonus((byte) 6);
				}
				if (type == 4) {
					baseAtk += this.lightAffinity;
				}
				baseAtk += getAttrPct(baseAtk, 78);
				if (this.equipment != null) {
					baseAtk += this.equipment.getTotalBonus((byte) 6);
				}

				return baseAtk;
			case 8:
				baseAtk = this.spiritBase2 + getEquipBonus(3) + getItemBonusFromList(3);

				if (this.type == 2) {
					baseAtk += getSpecialBonus((byte) 3);
				}

				if (type == 4) {
					baseAtk += this.earthAffinity;
				}

				baseAtk += getAttrPct(baseAtk, 75);

				if (this.equipment != null) {
					baseAtk += this.equipment.getTotalBonus((byte) 3);
				}

				return baseAtk;
			case 9:
				baseAtk = this.wisdomBase + getEquipBonus(4) + getItemBonusFromList(4);
				if (this.type == 2) {
					baseAtk += getSpecialBonus((byte) 4);
				}
				if (type == 4) {
					baseAtk += this.windAffinity;
				}

				baseAtk += getAttrPct(baseAtk, 76);
				if (this.equipment != null) {
					baseAtk += this.equipment.getTotalBonus((byte) 4);
				}

				return baseAtk;
			case 10:
				return this.exp;
			case 11:
				return this.actionPoints;
			case 12:
				return this.side;
			case 13:
				return this.level;
			case 15:
				return this.elementPoints1;
			case 16:
				return this.elementPoints2;
			case 17:
				return this.elementPoints3;
			case 18:
				return this.gridX;
			case 19:
				return this.gridY;
			case 22:
				return this.lastEffect;
			case 23:
				return getStat2((byte) 49);
			case 24:
				return getStat2((byte) 52);
			case 30:
				return this.rank;
			case 31:
				return this.mapId;
			case 32:
				return this.statusFlags;
			case 34:
				return this.strengthBase;
			case 35:
				return this.dexterityBase;
			case 36:
				return this.spiritBase2;
			case 37:
				return this.wisdomBase;
			case 38:
				return this.vitalityBase;
			case 39:
				return this.intelligenceBase;
			case 40: {
				Item weapon = null;
				if (this.equipment != null) {
					weapon = this.equipment.getSlot((short) 4);
					// Only a slot 4 item of type 16 counts: its bonusDamage, raised by any
					// attribute 19 percent; with no such item the stat is 0.
					if (weapon != null && weapon.itemType == 16) {
						baseAtk = weapon.bonusDamage;
						pct = getEquipBonus(19) + getItemBonusFromList(19);

						if (this.equipment != null) {
							pct += this.equipment.getTotalBonus((byte) 19);
						}

						if (pct != 0) {
							pct += 100;
							baseAtk = pct * baseAtk / 100;
						}

					}

				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			}
			case 41:
				if (this.equipment == null) {
					return 0;
				}
				return this.equipment.getStatValue((byte) 41) + getStat2((byte) 40);
			case 42:
				if (this.type == 4) {
					return this.groupCounter;
				}

				if (this.equipment == null) {
					return 0;
				}

				return this.equipment.getStatValue((byte) 42);
			case 48: {
				if (!isActive()) {
					baseAtk = this.physAttackBase + getItemBonusFromList(41);
					pct = getItemBonusFromList(20);
					baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = getStat2((byte) 8) * 2 + getStat2((byte) 7) + getEquipBonus(41);
					pct = getEquipBonus(20);
					baseAtk += getItemBonusFromList(41);
					pct += getItemBonusFromList(20);

					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 41);
						pct += this.equipment.getTotalBonus((byte) 20);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.physAttackBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			}
			case 49: {
				if (!isActive()) {
					baseAtk = this.magicPowerBase + getItemBonusFromList(54);
					pct = getItemBonusFromList(25);
					baseAtk += baseAtk * pct / 100;
				} else {
					// The halving step truncates before doubling: stat 4 of 20 and stat 8 of 10
					// give (30 + 10) × 2 = 80 before bonuses.
					baseAtk = (getStat2((byte) 4) * 15 / 10 + getStat2((byte) 8)) * 2 + getEquipBonus(54);
					pct = getEquipBonus(25);
					baseAtk += getItemBonusFromList(54);
					pct += getItemBonusFromList(25);

					// The attribute 14 percent from cards, events and equipment applies only when
					// no weapon is equipped or there is no equipment.
					int extra = getEquipBonus(14);
					if (extra != 0) {
						if (this.equipment == null || !this.equipment.hasEquippedWeapon()) {
							pct += extra;
						}
					}

					extra = getItemBonusFromList(14);
					if (extra != 0) {
						if (this.equipment == null || !this.equipment.hasEquippedWeapon()) {
							pct += extra;
						}
					}

					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 54);
						pct += this.equipment.getTotalBonus((byte) 25);
						extra = this.equipment.getTotalBonus((byte) 14);

						if (extra != 0) {
							if (!this.equipment.hasEquippedWeapon()) {
								pct += extra;
							}
						}
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.magicPowerBase;
				}
				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			}
			case 50:
				if (!isActive()) {
				baseAtk = this.spiritBase + getItemBonusFromList(55);
				pct = getItemBonusFromList(26);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = (getStat2((byte) 8) * 15 / 10 + getStat2((byte) 4)) * 2 + getEquipBonus(55);
					pct = getEquipBonus(26);
					baseAtk += getItemBonusFromList(55);
					pct += getItemBonusFromList(26);
					int extra = getEquipBonus(14);
					if (extra != 0) {
						if (this.equipment == null || !this.equipment.hasEquippedWeapon()) {
							pct += extra;
						}
					}

					extra = getItemBonusFromList(14);
					if (extra != 0) {
						if (this.equipment == null || !this.equipment.hasEquippedWeapon()) {
							pct += extra;
						}

					}

					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 55);
						pct += this.equipment.getTotalBonus((byte) 26);
						extra = this.equipment.getTotalBonus((byte) 14);
						if (extra != 0) {
							if (!this.equipment.hasEquippedWeapon()) {
								pct += extra;
							}

						}
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.spiritBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 51:
				if (!isActive()) {
				baseAtk = this.defenseBase + getItemBonusFromList(56);
				pct = getItemBonusFromList(27);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = getStat2((byte) 6) * 15 / 10 + getStat2((byte) 7) + getEquipBonus(56);
					pct = getEquipBonus(27);
					baseAtk += getItemBonusFromList(56);
					pct += getItemBonusFromList(27);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 56);
						pct += this.equipment.getTotalBonus((byte) 27);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.defenseBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 52:
				if (!isActive()) {
				baseAtk = this.speedBase + getItemBonusFromList(58);
				pct = getItemBonusFromList(28);
				baseAtk += baseAtk * pct / 100;
				} else {
					// Example: stats 5 and 9 of 10 and 6 give (20 + 6) × 5 = 130 before bonuses.
					baseAtk = (getStat2((byte) 5) * 2 + getStat2((byte) 9)) * 5 + getEquipBonus(58);
					pct = getEquipBonus(28);
					baseAtk += getItemBonusFromList(58);
					pct += getItemBonusFromList(28);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 58);
						pct += this.equipment.getTotalBonus((byte) 28);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.speedBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 53:
				if (!isActive()) {
				baseAtk = this.luckBase + getItemBonusFromList(59);
				pct = getItemBonusFromList(29);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = (getStat2((byte) 9) * 2 + getStat2((byte) 7)) * 5 + getEquipBonus(59);
					pct = getEquipBonus(29);
					baseAtk += getItemBonusFromList(59);
					pct += getItemBonusFromList(29);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 59);
						pct += this.equipment.getTotalBonus((byte) 29);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.luckBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 54:
				if (!isActive()) {
				baseAtk = this.resistanceBase + getItemBonusFromList(57);
				pct = getItemBonusFromList(30);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = getStat2((byte) 7) * 2 + getStat2((byte) 6) + getEquipBonus(57);
					pct = getEquipBonus(30);
					baseAtk += getItemBonusFromList(57);
					pct += getItemBonusFromList(30);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 57);
						pct += this.equipment.getTotalBonus((byte) 30);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.resistanceBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 55:
				if (!isActive()) {
				baseAtk = this.hitBase + getItemBonusFromList(53);
				pct = getItemBonusFromList(22);
				baseAtk += baseAtk * pct / 100;
				} else {
					// Example: stats 8 and 9 of 10 and 11 give 21 / 3 = 7 before bonuses.
					baseAtk = (getStat2((byte) 8) + getStat2((byte) 9)) / 3 + getEquipBonus(53);
					pct = getEquipBonus(22);
					baseAtk += getItemBonusFromList(53);
					pct += getItemBonusFromList(22);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 53);
						pct += this.equipment.getTotalBonus((byte) 22);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.hitBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 56:
				if (!isActive()) {
				baseAtk = this.evadeBase + getItemBonusFromList(52);
				pct = getItemBonusFromList(21);
				baseAtk += baseAtk * pct / 100;
				} else {
					// Evasion starts from stat 42, so for type 4 units it builds on groupCounter.
					baseAtk = getStat2((byte) 42) + getEquipBonus(52);
					pct = getEquipBonus(21);
					baseAtk += getItemBonusFromList(52);
					pct += getItemBonusFromList(21);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 52);
						pct += this.equipment.getTotalBonus((byte) 21);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.evadeBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 57:
				if (!isActive()) {
				baseAtk = this.blockBase + getItemBonusFromList(46);
				} else {
					// Block has no percent step, only flat card, event and equipment amounts plus
					// blockBase.
					baseAtk = 0 + getEquipBonus(46) + getItemBonusFromList(46);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 46);
					}

					baseAtk += this.blockBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 58:
				if (!isActive()) {
				baseAtk = this.counterBase + getItemBonusFromList(47);
				} else {
					// Counter and reflect both derive from stat 54: a value of 70 gives 10 here
					// and 8 for stat 59.
					baseAtk = getStat2((byte) 54) / 7 + getEquipBonus(47) + getItemBonusFromList(47);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 47);
					}

					baseAtk += this.counterBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 59:
				if (!isActive()) {
				baseAtk = this.reflectBase + getItemBonusFromList(48);
				} else {
					baseAtk = getStat2((byte) 54) / 8 + getEquipBonus(48) + getItemBonusFromList(48);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 48);
					}

					baseAtk += this.reflectBase;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 61:
				if (!isActive()) {
				baseAtk = this.accuracyBonus + getItemBonusFromList(37);
				pct = getItemBonusFromList(38);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = 0 + getEquipBonus(37);
					pct = getEquipBonus(38);
					baseAtk += getItemBonusFromList(37);
					pct += getItemBonusFromList(38);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 37);
						pct += this.equipment.getTotalBonus((byte) 38);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.accuracyBonus;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				// Accuracy is capped at 700 and stat 74 at 500, after the floor of 0.
				if (baseAtk > 700) {
					baseAtk = 700;
				}
				return baseAtk;
			case 62:
				if (!isActive()) {
				baseAtk = this.dodgeBonus + getItemBonusFromList(39);
				pct = getItemBonusFromList(40);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = 0 + getEquipBonus(39);
					pct = getEquipBonus(40);
					baseAtk += getItemBonusFromList(39);
					pct += getItemBonusFromList(40);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 39);
						pct += this.equipment.getTotalBonus((byte) 40);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.dodgeBonus;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 65:
				baseAtk = 0;
				// Stat 76 counts only for a player-side or boss unit; stat 51 is added for all
				// units.
				if (isPlayerSide() || isBoss()) {
					baseAtk = 0 + getStat2((byte) 76);
				}

				baseAtk += getStat2((byte) 51);
				return baseAtk;
			case 72:
				if (!isActive()) {
				baseAtk = this.flatHpBonus + getItemBonusFromList(49);
				pct = getItemBonusFromList(23);
				baseAtk += baseAtk * pct / 100;
				} else {
					// Ids 72 and 73 start from 100 when active, so with no bonuses they read 100
					// plus their flat modifier.
					baseAtk = 100 + getEquipBonus(49);
					pct = getEquipBonus(23);
					baseAtk += getItemBonusFromList(49);
					pct += getItemBonusFromList(23);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 49);
						pct += this.equipment.getTotalBonus((byte) 23);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.flatHpBonus;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 73:
				if (!isActive()) {
				baseAtk = this.agilityBonus + getItemBonusFromList(50);
				pct = getItemBonusFromList(24);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = 100 + getEquipBonus(50);
					pct = getEquipBonus(24);
					baseAtk += getItemBonusFromList(50);
					pct += getItemBonusFromList(24);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 50);
						pct += this.equipment.getTotalBonus((byte) 24);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.agilityBonus;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				return baseAtk;
			case 74:
				// Declared in this case but in scope for the whole switch block; ids 75 and 76
				// assign it before reading.
				int rate = 0;
				if (!isActive()) {
				baseAtk = this.criticalBonus + getItemBonusFromList(79);
				pct = getItemBonusFromList(80);
				baseAtk += baseAtk * pct / 100;
				} else {
					baseAtk = 0 + getEquipBonus(79);
					pct = getEquipBonus(80);
					baseAtk += getItemBonusFromList(79);
					pct += getItemBonusFromList(80);
					if (this.equipment != null) {
						baseAtk += this.equipment.getTotalBonus((byte) 79);
						pct += this.equipment.getTotalBonus((byte) 80);
					}

					if (pct != 0) {
						pct += 100;
						baseAtk = pct * baseAtk / 100;
					}

					baseAtk += this.criticalBonus;
				}

				if (baseAtk < 0) {
					baseAtk = 0;
				}
				if (baseAtk > 500) {
					baseAtk = 500;
				}
				return baseAtk;
			case 75:
				if (!isMainUnit()) {
				// Any unit other than the main one scales its stored power by 100 plus the
				// attribute 31 bonuses.
				rate = getEquipBonus(31) + getItemBonusFromList(31) + 100;
				baseAtk = this.baseSkillPowerA * rate / 100;
				}else{
					int perAtk = 0;
					if (this.equipment != null) {
						perAtk = this.equipment.getStatValue((byte) 75);
					}
					// The main unit scales the equipment value by a rate that also includes the
					// weapon-type bonus: 200 at a total of 15 gives 230.
					rate = getClassStatBonus(getLevelPrimary()) + getEquipBonus(31);
					rate = rate + getItemBonusFromList(31) + 100;

					baseAtk = perAtk * rate / 100;
				}

				return baseAtk;
			case 76:
				if (!isMainUnit()) {
				rate = getEquipBonus(31) + getItemBonusFromList(31) + 100;
				baseAtk = this.baseSkillPowerB * rate / 100;
				}else{
					int perAtk = 0;
					if (this.equipment != null) {
						perAtk = this.equipment.getStatValue((byte) 76);
					}
					rate = getClassStatBonus(getLevelPrimary()) + getEquipBonus(31);
					rate = rate + getItemBonusFromList(31) + 100;
					baseAtk = perAtk * rate / 100;
				}

				return baseAtk;
			case 77:
				// Type 4 units report weaponLevel; other units read it from equipment, with 0 when
				// there is none.
				if (this.type == 4) {
					return this.weaponLevel;
				}

				if (this.equipment == null) {
					baseAtk = 0;
				} else {
					baseAtk = this.equipment.getStatValue((byte) 77);
				}

				return baseAtk;
			case 78:
				return this.poisonStacks;
			case 79:
				return this.spellStacks;
			case 80:
				return this.actionPointsMax;
			case 95:
				return this.count;
			case 96:
				return this.coins;
			case 98:
				return this.extraX;
			case 99:
				return this.extraY;
			case 107:
				return this.bonusA;
			case 109:
				return this.cooldownCount;
			case 112:
				return this.bonusB;
			case 113:
				return this.sourceId;
			case 119:
				return this.rewardPoints;
		}

		return 0;
	}

	public final Skill getSkillByIndex(byte index) {
		// The item table must be loaded, and itemLevels is indexed with the same index as itemIds.
		if (GameProtocol.indexMap == null) {
			return null;
		}

		if (this.itemIds == null || this.itemLevels == null) {
			return null;
		}

		if (index >= 0 && index < this.itemIds.length) {
			return GameProtocol.findItem(this.itemIds[index], this.itemLevels[index]);
		}

		return null;
	}

	public final Skill getSkillOrItem(byte index) {
		// The main unit reads reserveSlots and a boss reads bossSlots by index; any other unit
		// reads its own item list.
		if (isMainUnit() || isBoss()) {
			Skill[] cards = null;
			if (isBoss()) {
				cards = Unit.bossSlots;
			} else {
				cards = Unit.reserveSlots;
			}

			if (cards == null) {
				return null;
			}

			if (index >= 0 && index < cards.length) {
				return cards[index];
			}

			return null;
		}

		return getSkillByIndex(index);
	}

	public final int getSpecialBonus(byte attrType) {
		if (type != 2) {
			return 0;
		}

		if (owner == null) {
			return 0;
		}

		if (!(owner instanceof Character)) {
			return 0;
		}

		Character character = (Character)owner;
		// Only the one stat named by the owner's linkCode is shared.
		if (character.linkCode != attrType) {
			return 0;
		}

		if (character.linkPercent <= 0) {
			return 0;
		}

		// The code passes through mapEffectToSlot, so getStat2(4) asking for code 1 reads the
		// owner's stat 4, and a companion gains linkPercent% of the owner's matching stat.
		// Example: 20% of 150 is 30. An unmapped code gives slot −1, which getStat2 answers with
		// 0.
		return character.linkPercent * character.getStat2(mapEffectToSlot(attrType)) / 100;
	}

	/**
	 * Returns the index filled, -1 when all four are taken, or -3 when there is no array.
	 */
	public final int addSlot(int skillId) {
		if (this.slots == null) {
			return -3;
		}

		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] == 0) {
				this.slots[i] = skillId;
				return i;
			}
		}

		return -1;
	}

	/**
	 * Removes the id and shifts later entries left, blanking the last: [3, 8, 6, 0] without 8
	 * becomes [3, 6, 0, 0] and the call returns 1. It returns -1 when the id is absent and -3 with
	 * no array.
	 */
	public final int removeSlot(int skillId) {
		if (this.slots == null) {
			return -3;
		}

		int ret = -1;
		boolean found = false;
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] == skillId) {
				this.slots[i] = 0;
				ret = i;
				found = true;
			}

			if (found) {
				if (i < this.slots.length - 1) {
					this.slots[i] = this.slots[i + 1];
				} else {
					this.slots[i] = 0;
				}

			}

		}

		return ret;
	}

	/**
	 * Finds the first entry equal to the id; asking for 0 therefore finds the first empty slot.
	 */
	public final int indexOfSlot(int skillId) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] == skillId) {
				return i;
			}
		}

		return -1;
	}

	public final boolean isTargetMatch(int skillId) {
		return skillId == this.timer;
	}

	public final boolean hasStatus2(int flag) {
		// For type 1 units only the bits inside 0xFE00 of statusFlags2 are tested, and statusMask
		// is checked for every unit.
		if (this.type == 1 && (this.statusFlags2 & 0xFE00 & flag) != 0) {
			return true;
		}
		return (this.statusMask & flag) != 0;
	}

	public final byte findIndexOfSkill(int skillId) {
		// Type 1 units search their own item ids; others search bossSlots (bosses) or
		// reserveSlots. The index fits a byte as the return type.
		if (this.type == 1) {
			if (this.itemIds == null) {
				return -1;
			}

			for (byte i = 0; i < this.itemIds.length; i++) {
				if (skillId == this.itemIds[i]) {
					return i;
				}
			}

			return -1;
		}

		Skill[] cards = null;
		if (isBoss()) {
			cards = Unit.bossSlots;
		} else {
			cards = Unit.reserveSlots;
		}

		if (cards == null){
			return -1;
		}

		for (byte i = 0; i < cards.length; i++) {
			if (cards[i] != null && cards[i].id == skillId) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Here the unit after the main one uses bossSlots, where getSkillOrItem and findIndexOfSkill
	 * choose by isBoss instead; any other unit finds the entry in its item list and looks it up
	 * with the stored level.
	 */
	public final Skill findSkillById(int skillId) {
		boolean isSelf = isMainUnit();
		boolean isRight = isNextOfMain();

		if (isSelf || isRight){
			Skill[] cards = null;
			if (isRight) {
				cards = Unit.bossSlots;
			} else {
				cards = Unit.reserveSlots;
			}

			if (cards == null){
				return null;
			}

			for (int i = 0; i < cards.length; i++) {
				if (cards[i] != null && cards[i].id == skillId){
					return cards[i];
				}
			}

			return null;
		}

		if (this.itemIds == null || this.itemLevels == null){
			return null;
		}

		for (int i = 0; i < this.itemIds.length; i++) {
			if (skillId == this.itemIds[i]) {
				return GameProtocol.findItem(skillId, this.itemLevels[i]);
			}

		}

		return null;
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("id=" + this.id);
		sb.append(" name=" + this.name);
		sb.append(" job=" + this.level);
		sb.append(" pos = " + this.position);
		sb.append(" map=" + this.mapId);
		sb.append(" gx=" + this.gridX);
		sb.append(" gy=" + this.gridY);
		sb.append(" icon=" + this.icon);
		sb.append(" type=" + this.type);
		sb.append(" hp="+ getStat2((byte) 0) + "/" + getStat2((byte) 2));
		sb.append(" var(hpMax)=" + this.varHpMax);
		sb.append(" mp=" + getStat2((byte) 1) + "/" + getStat2((byte) 3));
		sb.append(" var(mpMax)=" + this.varMpMax);
		sb.append(" hp(display)=" + this.displayHp);
		sb.append(" status=" + this.statusMask);
		sb.append(" groupID=" + this.serverId);
		return sb.toString();
	}

	public final boolean removeEquipById(int skillId) {
		if (activeTokens == null) {
			return false;
		}

		// The token is dropped as the active faction before it is removed, so faction and
		// turnFlags never point at a cleared entry.
		if (isFaction(skillId)) {
			setActionState((short) skillId, false);
		}

		// Only the first five token entries are searched, and only the first match is cleared.
		for (int i = 0; i < activeTokens.length && i < 5; i++) {
			if (activeTokens[i] != null && activeTokens[i].id == skillId) {
				activeTokens[i] = null;
				return true;
			}

		}

		return false;
	}

	public final boolean hasFlag(int flag) {
		return (this.stateBits2 & 2) != 0;
	}

	// 计数加一(上限300),返回实际增加量
	public final int incrementCounter(int amount) {
		// Returns 1 on a normal step and 0 once at the cap: 299 becomes 300 and returns 1, and 300
		// stays 300 and returns 0.
		short prev = this.actionCounter;
		this.actionCounter++;
		if (this.actionCounter > 300) {
			this.actionCounter = 300;
		}

		if (this.actionCounter < 0) {
			this.actionCounter = 0;
		}

		return this.actionCounter - prev;
	}

	/** Marks the session record as completely read; see isLoaded. */
	public final void finalizeLoad() {
		this.loadFlag = 1;
	}

	/**
	 * False until finalizeLoad has run for this unit.
	 */
	public final boolean isLoaded() {
		return this.loadFlag != 0;
	}

	/** A dead unit takes no new action: no battle, journey or guild join (TEXT_YOU_DIED). */
	public final boolean isBusy() {
		return isDead();
	}

	/**
	 * This side of the trade as hex, in the order the trade reply lists a side: the coin and token
	 * offers, the item count, and each item's id and quantity.
	 */
	public final String getTradeData() {
		if (this.board == null) {
			return "";
		}
		// Layout: int coin offer, int token offer, one byte for the item count, then an int id and
		// a short quantity per item; a null entry writes zeros. One item makes 4 + 4 + 1 + 6 = 15
		// bytes.
		List items = this.board.listFor(this.id);
		int count = items == null ? 0 : items.size();
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		try {
			out.writeInt(this.board.getSideCount(this.id));
			out.writeInt(this.board.getSideTotal(this.id));
			out.writeByte(count);
			for (int i = 0; i < count; i++) {
				Item item = (Item) items.get(i);
				out.writeInt(item == null ? 0 : item.itemId);
				out.writeShort(item == null ? 0 : item.quantity);
			}
		} catch (java.io.IOException e) {
			return "";
		}
		return ParseUtil.bytesToHex(bytes.toByteArray());
	}
}
