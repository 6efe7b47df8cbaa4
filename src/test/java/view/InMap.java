package view;

import static view.Jobs.bytes;
import static view.Jobs.reply;
import static view.Jobs.buttons;
import static view.Jobs.idle;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.ParseUtil;
import game.StringTable;

/**
 * A character taken into a map by the map reply (13) as GameProtocol.applyServerSync reads it: its
 * own record (block 2), its bag (16), its skills (32, none), the characters on the map placed (256) and named (512), and
 * the map (2048), 30 by 20 tiles of 32.
 */
public final class InMap {
	public static final int TILE = 32;
	/** Six required attributes, none. */
	private static final Object[] NO_REQUIREMENTS = {(short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0};

	private InMap() {
	}

	/** Another character on the map, as block 256 and 512 carry it. */
	public static Object[] player(int id, String name, int level, int x, int y) {
		return new Object[] {id, name, level, x, y};
	}

	/** Another character on the map with its pet, as block 256 names the pet: id, name and icon. */
	public static Object[] player(int id, String name, int level, int x, int y, int petId, String petName) {
		return new Object[] {id, name, level, x, y, new Object[] {petId, petName, (short) 1}};
	}

	/** The character of that id and level at tile (15, 10) with the bag items, among the other characters. */
	public static HudView enter(int id, int level, Object[] bag, Object[]... others) {
		HudView hud = Jobs.enter(id, level);
		// the game's start-up state (3) loads the shared bitmaps the bag and map draw with
		MainActivity.gameView.runState(3, 1, 0);
		// a fresh start: no character yet, no other player's details
		GameProtocol.currentMap2 = null;
		GameProtocol.currentScene = null;
		GameView.pendingNotices.setLength(0);
		// no render thread yet: the tests that walk start it (GameView.paused false)
		GameView.paused = true;
		map(1, id, level, bag, others);
		return hud;
	}

	/** The map reply that takes the character of that id and level into the map with the bag items, among the others. */
	public static void map(int mapId, int id, int level, Object[] bag, Object[]... others) {
		int count = others.length + 1;
		Object[] placed = new Object[count];
		Object[] named = new Object[count];
		Object[][] all = new Object[count][];
		all[0] = player(id, "Me", level, 15, 10);
		System.arraycopy(others, 0, all, 1, others.length);
		for (int i = 0; i < count; i++) {
			Object[] p = all[i];
			int x = (Integer) p[3], y = (Integer) p[4];
			Object pet = p.length > 5 ? p[5] : 0;
			// server id -1: in no group
			placed[i] = new Object[] {p[0], -1, (byte) x, (byte) y, (short) (x * TILE), (short) (y * TILE), 0, (byte) 0, 0, 0, looks(), pet};
			named[i] = new Object[] {p[0], looks(), p[1], "", (byte) (int) (Integer) p[2], (byte) 1, -1, "", (byte) 0};
		}
		reply((byte) 13, 0, 0L, mapId, 0, 0, 0, 0, 2 | 16 | 32 | 256 | 512 | 2048, hero(id), (byte) bag.length, bag, (byte) 0,
				(short) count, placed, (short) count, named, map(mapId));
	}

	/** Camp, face, hair, rank, size, refresh flag, looks, hp, spec and its time, dirty, index, icon URL, sound (Unit.read). */
	private static Object[] looks() {
		return new Object[] {(byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0, false, "0,0,0,30,26,30,30,30,30,0,12,0,17,865,3,0,17", 0, "", 0,
				false, 0, "", ""};
	}

	/** The map reply with the character's own record alone (block 2), poisoned and cursed as given. */
	public static void heroState(int id, int poison, int curse) {
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 2, hero(id, poison, curse));
	}

	private static Object[] hero(int id) {
		return hero(id, 0, 0);
	}

	/** GameProtocol.readMapObject: the character's own record, 100 hp and 40 mp, two bag pages and two store rows, nothing else. */
	private static Object[] hero(int id, int poison, int curse) {
		return new Object[] {id, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, 100, (short) 40, (byte) 0, (short) poison, (short) curse,
				(byte) 0, 0, 0, 0, 0, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (byte) 0, (short) 0, 0, 0, 0, 0, 0, 0, 0,
				(byte) 0, 0, 0, (byte) 0, 0, 0, (byte) 2, (byte) 2, 0, 0, "", 0};
	}

	/** GameProtocol.readMapInfo: the map of that id, 30 by 20 tiles, no tile data. */
	private static Object[] map(int id) {
		return new Object[] {id, false, (byte) 0, 0, 0, "", (short) 0, (short) 0, (short) 0, (byte) TILE, (byte) TILE, (byte) 30, (byte) 20, id,
				(short) 0, (short) 0, (short) 0};
	}

	/** The map reply with the character's skills alone (block 32): slot, then the skill record. */
	public static void skills(Object... slotsAndSkills) {
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 32, (byte) (slotsAndSkills.length / 2), slotsAndSkills);
	}

	/** A pet of the level (GameProtocol.readEntry of a character), 80 hp and 20 mp, no skills. */
	public static Object[] pet(int id, String name, int level) {
		Object[] six = {(short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0};
		return new Object[] {id, name, (short) 1, (byte) 0, (byte) level, "", 0, 0, (short) 0, (byte) 0, 0, 0, 0, six, (byte) 0, (byte) 0,
				(byte) 0, (byte) 0, (byte) 0, (byte) 0, six, (short) 0, (short) 0, 0, (byte) 0, (byte) 0, 0, 80, (short) 20, (short) 0, (short) 0,
				(short) 0, (short) 0, (short) 0, (byte) 0};
	}

	/** Reply 15 (GameProtocol.parseGameState) accepting the batch and giving the character its pet. */
	public static void petArrives(Object[] pet) {
		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, pet, (byte) 0);
	}

	/** The map reply with the map's NPCs alone (block 8192). */
	public static void npcs(Object... npcs) {
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 8192, (short) npcs.length, npcs);
	}

	/**
	 * A shown NPC standing at the tile (Npc.readNpcs, full record, state flag 1) that greets with the text and offers
	 * one NPC function under its label.
	 */
	public static Object[] npc(int id, String name, int x, int y, String greeting, int function, String label) {
		return new Object[] {(short) id, name, (byte) 0, (byte) x, (byte) y, (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, "",
				(byte) 0, (byte) 0, (byte) 1, (short) function, label, (short) 0, (byte) 0, "", "", greeting, "", 0, 0, (byte) 1, (short) 0,
				(byte) 0, (short) 0, (byte) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
				(short) 0, (short) 0, (short) 0, (byte) 0, (short) 0, (short) 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, (byte) 0};
	}

	/** The commands of an r=15 batch request (its d, as Command.encodeVector packs them). */
	public static Command[] commands(String request) {
		String d = request.replaceAll(".*[?&]d=([0-9A-Fa-f]*).*", "$1");
		byte[] packed = ParseUtil.hexToBytes(d);
		byte[] chunk = new byte[packed.length + 1];
		chunk[0] = (byte) packed.length;
		System.arraycopy(packed, 0, chunk, 1, packed.length);
		return Command.decodeCommands(chunk);
	}

	/** The head of an item record (GameProtocol.readEntry), up to its category's own fields. */
	private static Object[] head(int id, int slot, String name, int type, int price) {
		return new Object[] {id, (short) slot, name, "", (byte) 0, (byte) (type == 21 ? 3 : 0), (byte) type, (byte) 0, price, (byte) 0, (byte) 0, 0, -1, (byte) 0};
	}

	/** A usable consumable (type 53) of the stack size, whose first effect is (effect, value). */
	public static Object[] potion(int id, int slot, String name, int count, int effect, int value) {
		return consumable(id, slot, name, 53, count, effect, value, 0, 0, 0);
	}

	/** A consumable of the type and stack size with its two effects and its charge. */
	public static Object[] consumable(int id, int slot, String name, int type, int count, int effect1, int value1, int effect2, int value2,
			int charge) {
		return new Object[] {head(id, slot, name, type, 10), (byte) 0, NO_REQUIREMENTS, (byte) effect1, (short) value1, (byte) effect2,
				(short) value2, (byte) charge, (byte) 0, (short) 0, (byte) count, (byte) 0, (byte) 0};
	}

	/** A weapon (type 21) of the durability and maximum, to be upgraded up to level 3. */
	public static Object[] weapon(int id, int slot, String name, int durability, int max) {
		return new Object[] {head(id, slot, name, 21, 100), (byte) 4, (short) 5, (byte) 0, (short) 0, 0, 0, (byte) 1, NO_REQUIREMENTS, (byte) 0,
				(short) 0, (byte) 0, (short) 0, (short) durability, (short) max, (byte) 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, (short) 0,
				(short) 0, (short) 0, (byte) 0, (short) 0, (byte) 0, (short) 0, (short) 0, (byte) 0};
	}

	/** A tap on the view, past the 200 ms debounce. */
	static void click(View view) {
		GameView.lastSyncTime = 0;
		assertTrue(view.performClick());
		idle();
	}

	/** Presses the button under root that shows the string. */
	static void pressText(View root, int text) {
		String label = StringTable.getString(text);
		for (View v : buttons(root, View.OnClickListener.class)) {
			if (v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText()))) {
				click(v);
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}
}
