/*
 * Robolectric tests for the farm views. Each test enters the in-game state through Jobs.enter,
 * feeds server replies through Jobs.reply, presses views found by their click listener's class,
 * and checks the last request the views queued in GameView.chatCommands. The tests share static
 * game state (GameProtocol.currentMap2, currentTarget, blockedX/blockedY), which every Jobs.enter
 * call resets. walkToField must run before any building reply, because it marks the map as the
 * player's farm and opens the building's panel. j1 instead drives a whole GameWorld session chosen
 * by a system property.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static view.Jobs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Npc;
import game.StringTable;
import map.BuildingData;
import map.MapLayer;
import testing.GameWorld;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class FarmJobsTest {

	/** In the map at that level, as the map reply's named unit gives it (Character.exp, which the views' level rules read). */
	static HudView enter(int id, int level) {
		HudView hud = Jobs.enter(id, level);
		// The cast keeps only the low byte, so a level above 127 would wrap; for 30, exp is simply
		// 30.
		GameProtocol.currentMap2.exp = (byte) level;
		return hud;
	}

	/** Reply 105 type 1: the farm overview with no buildings. */
	static void farmOverview(String farmer, String farm, String notice) {
		// Jobs.bytes writes the fields big-endian with no padding, so every boxed type here (byte,
		// short, int, String) must match what the reply parser reads, or every later field shifts.
		reply((byte) 105, (short) 1, (byte) 0, farmer, farm, notice, (byte) 0, 0);
	}

	/** Reply 13 whose only block (0x2000000) tells whose farm the map is. */
	static void inFarmOf(int owner, String name) {
		// Owner 7 matches the player id from enter, and isAtMaxPhase then holds; owner 9 leaves it
		// false.
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 0x2000000, (byte) 1, owner, name);
	}

	@Test
	public void j1_theFarmOfTheStandInThenEnterIt() {
		// Set before GameWorld.start so the stub reads it, and cleared in finally so it cannot
		// reach tests run later in the same JVM.
		System.setProperty("stub.level", "30");
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Fara");
			// the day's notices open first
			world.untilShown(NoticeListView.class);
			// Each tap must find its listener on the screen shown by the previous step, so the
			// order of taps matters.
			world.tap("ActionClickListener6");
			world.tap("ShowMailListener");
			world.until(() -> world.shownText().contains("Fara's farm"));
			world.tap("ConfirmTradeListener");
			// on the farm map, on the player's own farm
			world.until(() -> GameProtocol.isAtMaxPhase() && GameView.currentMode == 10);
		} finally {
			world.stop();
			System.clearProperty("stub.level");
		}
	}

	/** In the player's own farm, walks up to the farm building 3 and opens its panel. */
	static ShopPanel walkToField(HudView hud) {
		// Every caller enters as id 7, so this owner makes the farm the player's own.
		inFarmOf(7, "Sunny");
		assertTrue(GameProtocol.isAtMaxPhase());
		Npc field = new Npc();
		field.id = 40;
		field.name = "Field";
		field.linkedMap = new BuildingData((byte) 3, (byte) 0, (byte) 1, (byte) 0, (byte) 5, (byte) 5, false, true);
		GameProtocol.currentTarget = field;
		// The blocked tile sits one grid step from the character with the field as target; after
		// tryMove, idle runs the posted UI work that opens the panel.
		GameProtocol.blockedX = GameProtocol.currentMap2.gridX + 1;
		GameProtocol.blockedY = GameProtocol.currentMap2.gridY;
		MainActivity.gameView.tryMove((byte) 0);
		idle();
		// pid and tid are both the player's id, 7, because the player is in their own farm.
		assertEquals("r=105&pid=7&type=2&pos=3&tid=7", lastRequest());
		// A ClassCastException here means the move opened some other view.
		return (ShopPanel) hud.primaryView;
	}

	@Test
	public void j2_harvestAReadyFarmBuilding() {
		HudView hud = enter(7, 30);
		ShopPanel panel = walkToField(hud);
		// while it grows, the harvest row tells the time left as the produce row does
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 600, (byte) 1, (byte) -1);
		String shown = texts(panel), produce = StringTable.getString(R.string.TEXT_FARM_PRODUCE) + "\u00a0";
		// texts() ends each TextView with '\n', so this takes the time text between the produce
		// label's non-breaking space and that line's end.
		String left = shown.substring(shown.indexOf(produce) + produce.length(), shown.indexOf('\n', shown.indexOf(produce)));
		assertTrue(shown, shown.contains(StringTable.getString(R.string.TEXT_FARM_HARVEST) + "\u00a0" + left + "\n"));
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 0, (byte) 1, (byte) -1);
		assertTrue(panel.unit.isReady());

		press(panel, BuyClick.class);
		Vector harvest = new Vector();
		harvest.add(Command.createLinkedAction(7, (byte) 3, (byte) 3, (byte) 0, (short) 0, (short) 0));
		// Only the part before &map= is compared exactly; the end of the request is checked on its
		// own.
		assertEquals("r=15&pid=7&d=" + Command.encodeVector(harvest, true), lastRequest().substring(0, lastRequest().indexOf("&map=")));
		assertTrue(lastRequest().endsWith("&a=10&b=2304"));
	}

	@Test
	public void j3_editTheNoticeAndListTheRecipesOfAGroup() {
		HudView hud = enter(7, 30);
		press(hud, ShowMailListener.class);
		TradePanel panel = (TradePanel) hud.primaryView;
		farmOverview("Me", "Sunny Farm", "Come in");
		find(panel, InputField.class).setText("Welcome!");
		press(panel, NameSubmitListener.class);
		assertEquals(said("xfarm_notice Welcome!"), lastRequest());

		// The second group button, then the second slot in it, produce iType=21 in the recipe
		// request.
		press(buttons(panel, DebouncedItemClickListener.class).get(1), DebouncedItemClickListener.class);
		press(buttons(panel, SelectSlotListener.class).get(1), SelectSlotListener.class);
		assertEquals("r=77&pid=7&type=0&iType=21", lastRequest());
		reply((byte) 77, (short) 1, 59100, (short) 0, "Plank", "", (byte) 0, (byte) 0, (byte) 51, (byte) 0, 0, (byte) 0, (byte) 0, 0, -1,
				(byte) 0, (byte) 1, 500, (byte) 0, 59002, "Wood", (byte) 2, 0, "", (byte) 0, 0, "", (byte) 0, 0, "", (byte) 0,
				(byte) 0, (byte) 1, (short) 0, (byte) 0);
		// The recipe reply adds exactly one entry to eventList.
		assertEquals(1, GameProtocol.eventList.size());
		assertTrue(texts(panel).contains("Plank"));
	}

	@Test
	public void j2_upgradeAFarmBuildingWithMoney() {
		HudView hud = enter(7, 30);
		// The panel checks this value against prices. In the sow test, 50 is below the seed's
		// price of 100 and the purchase is refused, while 500 lets the confirm dialog open.
		GameProtocol.currentMap2.elementPoints1 = 1000;
		ShopPanel panel = walkToField(hud);
		// a next level (1): 100 gold, or from level 20 five wood and 20 gold
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 600, (byte) 0, (byte) 1, 100, 120, 0, 0, "", 59002, 5,
				"Wood", 20, 60, 20);
		press(panel, UseItemClick.class);
		// UseItemClick switches the panel to state 3, the upgrade view.
		assertEquals(3, panel.state);
		assertTrue(texts(panel).contains("2" + StringTable.getString(2131363566)));
		press(panel, BackClickListener.class);
		press(panel, SellClick.class);
		assertEquals("r=105&pid=7&type=3&pos=3&tid=7", lastRequest());
		reply((byte) 105, (short) 3, (byte) 3, (byte) 1, (byte) 0, (byte) 0, (byte) 0, 0, "", 0, "", 0, (byte) 0, "", 0, "",
				600, 0, 1, (byte) 0, 0);
		// After the type 3 reply, the reset is pressed before upgrade view state 3 is reopened to
		// show the item costs.
		press(panel, ResetClickListener4.class);
		press(panel, UseItemClick.class);
		assertEquals(3, panel.state);
		assertTrue(texts(panel).contains("Wood X 5"));
		press(panel, BuyClickListener.class);
		// The confirm dialog is on top of the HudView stack, not inside the panel.
		press(HudView.peekStack(), InviteClickListener2.class);
		Vector upgrade = new Vector();
		// Differs from the items upgrade only in the fourth argument: 1 here, 2 when paid with
		// items.
		upgrade.add(Command.createLinkedAction(7, (byte) 3, (byte) 1, (byte) 1, (short) 0, (short) 0));
		assertEquals("r=15&pid=7&d=" + Command.encodeVector(upgrade, true), lastRequest().substring(0, lastRequest().indexOf("&map=")));
	}

	@Test
	public void j2_upgradeAFarmBuildingWithItems() {
		HudView hud = enter(7, 30);
		GameProtocol.currentMap2.elementPoints1 = 1000;
		ShopPanel panel = walkToField(hud);
		// a next level: 100 gold, or from level 20 five iron, five wood and 20 gold
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 600, (byte) 0, (byte) 1, 100, 120, 59001, 5, "Iron",
				59002, 5, "Wood", 20, 60, 20);
		// Five of each item in the bag make the cost line show the count held as "[now: 5]".
		for (int id : new int[] {59001, 59002}) {
			game.Item item = new game.Item();
			item.itemId = id;
			item.itemType = 51;
			GameProtocol.currentMap2.equipment.addItem(item, (short) 5);
		}
		press(panel, UseItemClick.class);
		assertTrue(texts(panel), texts(panel).contains("Iron X 5\u00a0[" + StringTable.getString(R.string.TEXT_NOW) + ":\u00a05]"));
		press(panel, UpgradeClickListener.class);
		press(HudView.peekStack(), SendRequestClickListener.class);
		Vector upgrade = new Vector();
		upgrade.add(Command.createLinkedAction(7, (byte) 3, (byte) 1, (byte) 2, (short) 0, (short) 0));
		assertEquals("r=15&pid=7&d=" + Command.encodeVector(upgrade, true), lastRequest().substring(0, lastRequest().indexOf("&map=")));
	}

	@Test
	public void belowLevel20TheFarmPanelOnlyExplains() {
		HudView hud = enter(7, 15);
		press(hud, ShowMailListener.class);
		TradePanel panel = (TradePanel) hud.primaryView;
		// Below level 20, opening the farm panel queues no request, and the panel has no notice
		// field or confirm button.
		assertEquals(null, lastRequest());
		assertEquals(null, find(panel, InputField.class));
		assertTrue(buttons(panel, ConfirmTradeListener.class).isEmpty());
	}

	@Test
	public void inSomeoneElsesFarmTheBuildingsRefuseToWork() {
		HudView hud = enter(7, 30);
		// Owner 9 is not the player (7), so the map is someone else's farm.
		inFarmOf(9, "Other");
		assertFalse(GameProtocol.isAtMaxPhase());
		Npc field = new Npc();
		field.linkedMap = new BuildingData((byte) 3, (byte) 0, (byte) 1, (byte) 0, (byte) 5, (byte) 5, false, true);
		GameProtocol.currentTarget = field;
		GameProtocol.blockedX = GameProtocol.currentMap2.gridX;
		GameProtocol.blockedY = GameProtocol.currentMap2.gridY;
		MainActivity.gameView.tryMove((byte) 0);
		idle();
		ShopPanel panel = (ShopPanel) hud.primaryView;
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 0, (byte) 1, (byte) -1);
		// Cleared after the panel opens, so a null lastRequest proves that neither press sent
		// anything.
		GameView.chatCommands.clear();
		press(panel, BuyClick.class);
		press(panel, SellClick.class);
		assertEquals(null, lastRequest());
		assertTrue(Command.extraQueue.isEmpty());
		assertTrue(messages().contains("This is not your farm."));
	}

	@Test
	public void aFarmNoticeWithASpaceOrUnchangedIsNotSent() {
		HudView hud = enter(7, 30);
		press(hud, ShowMailListener.class);
		TradePanel panel = (TradePanel) hud.primaryView;
		farmOverview("Me", "Sunny Farm", "Come in");
		// Cleared so that both later submits are checked: the unchanged notice, then "Come again"
		// with its space. "Welcome!", which has no space, is sent in j3.
		GameView.chatCommands.clear();
		press(panel, NameSubmitListener.class);
		find(panel, InputField.class).setText("Come again");
		press(panel, NameSubmitListener.class);
		assertEquals(null, lastRequest());
	}

	@Test
	public void j2_sowACropOnAnIdleField() {
		HudView hud = enter(7, 30);
		GameProtocol.currentMap2.elementPoints1 = 50;
		// the second buff's end, as the map reply's character sets it
		GameProtocol.currentMap2.gold = System.currentTimeMillis();
		ShopPanel panel = walkToField(hud);
		reply((byte) 105, (short) 2, (byte) 1, (byte) 0, (byte) 3, (byte) 1, 0, 0, (byte) 0, (byte) -1);
		press(panel, SellClick.class);
		assertEquals("r=105&pid=7&type=4&pos=3&tid=7", lastRequest());
		// The seed's price, 100, is what the 50 points fall short of.
		reply((byte) 105, (short) 4, (byte) 1, 501, (byte) 1, (byte) 1, 100, "Seed", 0, 0, 3600, "Wheat");
		assertTrue(texts(panel).contains("Wheat"));

		press(panel, ConfirmPurchaseClickListener.class);
		// A refused purchase queues only the type 4 list request again and shows a message box
		// instead of a confirm dialog.
		assertEquals("r=105&pid=7&type=4&pos=3&tid=7", lastRequest());
		assertFalse(messages().isEmpty());
		GameProtocol.currentMap2.elementPoints1 = 500;
		press(panel, ConfirmPurchaseClickListener.class);
		press(HudView.peekStack(), ActivateClickListener2.class);
		Vector sow = new Vector();
		sow.add(Command.createLinkedAction(7, (byte) 3, (byte) 2, (byte) 1, (short) 0, (short) 0));
		assertEquals("r=15&pid=7&d=" + Command.encodeVector(sow, true), lastRequest().substring(0, lastRequest().indexOf("&map=")));
	}
}
