package view;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.Mission;
import game.ParseUtil;
import game.ScriptNode;
import game.StringTable;
import com.zendarel.game.resources.R;
import game.GameView;
import testing.GameWorld;

@RunWith(RobolectricTestRunner.class)
public class MissionJobsTest {
	static final int ME = 10007;

	/** A mission record as Mission.readFrom reads it: no prerequisites or items, one target, 50 exp, given on map 1 at (3, 4). */
	static Object[] mission(int id, String title, int target, String targetName, int count) {
		Object[] none = {(byte) 0, (byte) 0, 0, (short) 0};
		Object[] item = {0, "", (byte) 0, (byte) 0};
		return new Object[] {(short) id, title, "Hunt them", "", (byte) 0, (byte) 127, (byte) -1, none, none, none,
				target, targetName, (byte) count, (byte) 0, 0, "", (byte) 0, (byte) 0, 0, "", (byte) 0, (byte) 0,
				(byte) 0, (short) 0, Long.MAX_VALUE, item, item, item, item, item, item, item, item,
				(short) 50, (short) 0, (short) 0, (short) 0, (short) 0, "", "", "", "", false, true, false, false,
				1, "Town", (byte) 3, (byte) 4, (short) -1, "", (byte) -1, (byte) -1, false, (short) -1, (byte) -1, (byte) -1, (short) -1,
				(short) 0, (short) 0, -1, -1, (byte) 1, (byte) 1, false, 0, 0, 0, 0};
	}

	/** The mission log block (8) of a map reply. */
	static void missionLog(Object[]... missions) {
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 8, (byte) missions.length, (Object[]) missions);
	}

	/** A game against the stand-in with a new character of that name in the map, the notices that come with it closed. */
	static GameWorld inTheMap(String name) {
		GameWorld world = GameWorld.start();
		GameProtocol.noticesRequested = false;
		NoticeListView.layoutPending = true;
		world.enterWorld(name);
		world.untilShown(NoticeListView.class);
		MainActivity.gameView.contentLayer.closeAll();
		return world;
	}

	@Test
	public void e1_theMissionLogAbandonsAMission() {
		HudView hud = enter(ME, 10, new Object[0]);
		missionLog(mission(301, "Wolves", 5001, "Wolf", 5));
		press(hud, OpenAvatarClickListener.class);
		OrderPanel log = (OrderPanel) hud.primaryView;
		assertTrue(texts(log), texts(log).contains("Wolves"));

		press(log, ItemInfoListener.class);
		press(HudView.peekStack(), ItemPurchaseListener.class);
		Command abandon = commands(lastRequest())[0];
		assertEquals(13, abandon.type);
		assertEquals(2, abandon.arg0);
		assertEquals(301, abandon.intArg);
		assertNull(Mission.findMission(301));
		assertFalse(texts(log), texts(log).contains("Wolves"));
	}

	@Test
	public void e3_theActivityButtonListsTheInstancesOfTheFirstType() {
		GameWorld world = inTheMap("Delver");
		try {
			world.tap("OpenRpClickListener");
			world.until(() -> world.find(CardGridPanel.class) != null && texts(world.find(CardGridPanel.class)).contains("Slime Pool"));
			// the stand-in's instances of type 1, each with its level
			String shown = texts(world.find(CardGridPanel.class));
			String level = StringTable.getString(R.string.TEXT_INSTANCE_LEVEL) + ":\u00a0";
			assertTrue(shown, shown.contains("Slime Pool\n" + level + "1\nOld Burrow\n" + level + "20\n"));
			assertFalse(shown, shown.contains("Herald's Trial"));
			// the detail names the instance's target, the monster group to beat
			world.tap("ItemInfoClickListener");
			assertTrue(world.shownText(), world.shownText().contains(StringTable.getString(R.string.TEXT_TARGET) + ":\u00a0Slime\n"));
			// Join takes the character to the instance's map, the meadow
			world.tap("RecruitClickListener");
			world.until(() -> GameProtocol.currentMap.id == 2);
		} finally {
			world.stop();
		}
	}

	@Test
	public void e4_theItemGuideUsesAnItemThroughTheCommandBatch() {
		HudView hud = enter(ME, 10, new Object[] {potion(701, 20, "Scroll", 3, 2, 50)});
		press(hud, OpenRgClickListener.class);
		ItemListView3 guide = (ItemListView3) hud.secondaryView;
		// each item with what it does (its effect as the item's details word it)
		assertTrue(texts(guide), texts(guide).contains("Scroll X3\n" + ParseUtil.formatTextAttr((byte) 2, 50)));

		press(guide, SendCommandClickListener.class);
		Command use = commands(lastRequest())[0];
		assertEquals(14, use.type);
		assertEquals(5, use.arg0);
		assertEquals(701, use.intArg);
		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0, (byte) 0);
		assertFalse(Overlay.showing);
	}

	@Test
	public void e5_aTierReachedInTheMallIsClaimedAmongTheGifts() {
		GameWorld world = inTheMap("Buyer");
		try {
			// twenty potions from the mall, 5 of the second currency each: 100 spent
			world.tap("OpenNtClickListener");
			world.until(() -> world.shownText().contains("Healing potion"));
			world.tap("ResolveClickListener");
			world.find(InputField.class).setText("20");
			world.tap("AmountInputClickListener");
			world.until(() -> GameProtocol.currentMap2.elementPoints2 == 100);
			// the rewards page: what was spent, and the first tier reached, whose item waits among the gifts
			world.tap("OpenDetailListener");
			world.until(() -> world.find(RecordPanel.class) != null && texts(world.find(RecordPanel.class)).contains("Healing potionX5"));
			assertEquals(100, GameProtocol.currentMap2.rewardCount);
			world.click(world.clickables("OpenPurchaseClickListener").get(0));
			world.until(() -> world.find(CollectionPanel.class) != null && texts(world.find(CollectionPanel.class)).contains("Healing potion"));
			// the rewards page's X closes it, back to the mall
			world.click(buttons(world.find(RecordPanel.class), ActionClickListener6.class).get(0));
			assertNull(world.find(RecordPanel.class));
			assertNotNull(world.find(ItemListView2.class));
		} finally {
			world.stop();
		}
	}

	@Test
	public void e6_aNoticeFromTheMapReplyOpensTheMallThroughItsLink() {
		GameWorld world = GameWorld.start();
		// as a new process starts: the notices not yet asked for
		GameProtocol.noticesRequested = false;
		NoticeListView.layoutPending = true;
		try {
			world.enterWorld("Reader");
			// the stand-in's notices come with the map and show when the map is up
			NoticeListView notices = world.untilShown(NoticeListView.class);
			assertTrue(texts(notices), texts(notices).contains("New goods in the mall this week."));
			// the link, after the text, starts within its row
			android.view.View link = world.clickables("ShopLinkClickListener").get(0);
			assertTrue(link.getLeft() < ((android.view.View) link.getParent()).getWidth());
			world.tap("ShopLinkClickListener");
			assertTrue(MainActivity.gameView.contentLayer.tertiaryView instanceof ItemListView2);
		} finally {
			world.stop();
		}
	}

	/**
	 * An NPC standing at the tile (Npc.readNpcs, full record, state flag 1) that greets with the text and under the
	 * menu title gives the mission: the mission's id and conditions (none) are in its record, the mission itself comes
	 * with the NPC's data (block 16384) when the character talks to it.
	 */
	static Object[] missionGiver(int id, String name, int x, int y, String greeting, String menu, int mission) {
		Object[] none = {(byte) 0, (byte) 0, 0, (short) 0};
		return new Object[] {(short) id, name, (byte) 0, (byte) x, (byte) y, (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
				menu, (byte) 0, (byte) 0, (byte) 0, "", "", greeting, "", 0, 0, (byte) 1, (short) 0, (byte) 0, (short) 0, (byte) 0, (short) 0,
				(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0, (byte) 0,
				(short) 0, (short) 0, (byte) 0, (byte) 0, (short) 0, (byte) 1, (short) mission, none, none, none, -1, -1, (byte) 0};
	}

	/** One step of the in-game state, as the render thread runs it each frame. */
	static void frame() {
		MainActivity.gameView.runState(10, 2, 0);
		idle();
	}

	/** The dialog of that type shown over the game, or null. */
	static Overlay shown(int type) {
		for (int i = 0; i < MainActivity.container.getChildCount(); i++) {
			android.view.View child = MainActivity.container.getChildAt(i);
			if (child instanceof Overlay && ((Overlay) child).type == type) {
				return (Overlay) child;
			}
		}
		return null;
	}

	/** The character taps the Elder (NPC 5, next to it) who gives the mission, reads the greeting and accepts on the mission page. */
	static void acceptFromTheElder(int mission) {
		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 8192, (short) 1, missionGiver(5, "Elder", 18, 10, "Welcome", "Tasks", mission));
		// the render thread runs; the character taps the Elder, walks up and asks for the Elder's data
		GameView.paused = false;
		frame();
		game.Npc elder = GameProtocol.currentMap.getBuilding(5);
		// a tap on the tile above the Elder: the walk passes beside him before it ends there
		float x = elder.pixelX + map.MapLayer.offsetX, y = elder.pixelY - game.Dimens.tileSize() + map.MapLayer.offsetY;
		MainActivity.gameView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		MainActivity.gameView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
		for (int i = 0; i < 40 && !String.valueOf(lastRequest()).contains("&b=16384&"); i++) {
			frame();
		}
		assertTrue(lastRequest(), lastRequest().startsWith("r=13&pid=" + ME + "&pwd=&b=16384&map=1&t="));
		// the talk waits for the Elder's data
		frame();
		assertNull(ScriptNode.current);

		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 16384, (short) 1, (short) 5, (byte) 1, mission(mission, "Wolves", 5001, "Wolf", 5), (byte) 0);
		for (int i = 0; i < 40 && shown(302) == null; i++) {
			frame();
		}
		assertEquals("Elder\nWelcome\nOK\n", texts(shown(302)));
		// the finger lifts over the Elder while his greeting shows
		MainActivity.gameView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
		press(shown(302), CloseDialogListener.class);
		for (int i = 0; i < 40 && shown(204) == null; i++) {
			frame();
		}
		assertTrue(texts(shown(204)), texts(shown(204)).startsWith("Wolves\nHunt them\n"));
		press(shown(204), SelectZeroClickListener.class);
		for (int i = 0; i < 40 && ScriptNode.current != null; i++) {
			frame();
		}
	}

	@Test
	public void e2_anNpcGivesAMissionTheCharacterAccepts() {
		enter(ME, 10, new Object[0]);
		acceptFromTheElder(301);
		assertNotNull(Mission.findMission(301));
		// the talk, once over, does not open again
		frame();
		assertNull(ScriptNode.current);
		// attribute 82 takes the mission (with action 6: add it), 118 names the NPC it came from
		Command accept = commands(lastRequest())[0], giver = commands(lastRequest())[1];
		assertEquals(82, accept.arg0);
		assertEquals(301, accept.shortArg0);
		assertEquals(6, accept.intArg);
		assertEquals(118, giver.arg0);
		assertEquals(5, giver.intArg);
	}

	@Test
	public void e2_aMissionDoneIsHandedInAtItsNpcAndPaid() {
		GameWorld world = inTheMap("Runner");
		try {
			// "A word to the Keeper" taken at the Elder, then told to the Keeper
			talkFromTheOverview(world, "Elder", "A word to the Keeper");
			world.tap("SelectZeroClickListener");
			world.until(() -> Mission.findMission(2) != null && ScriptNode.current == null);
			int exp = GameProtocol.currentMap2.actionPoints, bones = GameProtocol.currentMap2.elementPoints3;
			talkFromTheOverview(world, "Keeper", "A word to the Keeper");
			world.tap("CloseDialogListener");
			// the mission ends, with its reward: 60 experience and 10 bones
			world.until(() -> Mission.findMission(2) == null);
			assertEquals(exp + 60, GameProtocol.currentMap2.actionPoints);
			assertEquals(bones + 10, GameProtocol.currentMap2.elementPoints3);
		} finally {
			world.stop();
		}
	}

	/** The walk to the NPC from the overview's list, its greeting closed, and the choice of that talk. */
	static void talkFromTheOverview(GameWorld world, String npc, String choice) {
		world.tap("OpenShopClickListener");
		world.until(() -> world.shownText().contains(npc));
		for (android.view.View row : world.clickables("MoveToTargetClickListener")) {
			if (texts(row).startsWith(npc)) {
				world.click(row);
				break;
			}
		}
		world.until(() -> shown(302) != null);
		world.click(buttons(shown(302), CloseDialogListener.class).get(0));
		world.until(() -> shown(204) != null && texts(shown(204)).contains(choice));
		world.click(findText(shown(204), choice));
	}

	@Test
	public void e1_aMainMissionIsNotAbandonedAndTheTrackButtonSendsOp6() {
		HudView hud = enter(ME, 10, new Object[0]);
		Object[] main = mission(302, "Fate", 5001, "Wolf", 5);
		// the record's last flag before the four counters marks a main mission (Mission.isNew)
		main[main.length - 5] = true;
		missionLog(mission(301, "Wolves", 5001, "Wolf", 5), main);
		press(hud, OpenAvatarClickListener.class);
		OrderPanel log = (OrderPanel) hud.primaryView;

		// the rows run from the last slot up, so the main mission comes first
		GameView.chatCommands.clear();
		GameView.lastSyncTime = 0;
		buttons(log, ItemInfoListener.class).get(0).performClick();
		idle();
		assertTrue(GameView.chatCommands.isEmpty());
		assertTrue(messages(), messages().contains(StringTable.getString(R.string.TEXT_DELETE_MAIN_MISSION)));
		assertNotNull(Mission.findMission(302));

		GameView.lastSyncTime = 0;
		buttons(log, FavoriteClickListener.class).get(1).performClick();
		idle();
		Command track = commands(lastRequest())[0];
		assertEquals(13, track.type);
		assertEquals(6, track.arg0);
		assertEquals(301, track.intArg);
		assertFalse(Mission.findMission(301).isReady);
	}

	@Test
	public void e2_withTenMissionsInTheLogTheNextIsRefused() {
		enter(ME, 10, new Object[0]);
		Object[][] ten = new Object[10][];
		for (int i = 0; i < 10; i++) {
			ten[i] = mission(401 + i, "Errand " + i, 5001, "Wolf", 1);
		}
		missionLog(ten);
		acceptFromTheElder(311);
		assertNull(Mission.findMission(311));
		assertFalse(String.valueOf(lastRequest()).startsWith("r=15&"));
		assertTrue(StringTable.getString(R.string.TEXT_MISSION_FULL), notices().contains(StringTable.getString(R.string.TEXT_MISSION_FULL)));
	}

	@Test
	public void e3_aTypeWithoutInstancesSaysThereIsNone() {
		HudView hud = enter(ME, 10, new Object[0]);
		press(hud, OpenRpClickListener.class);
		reply((byte) 45, (short) 0, (byte) 0);
		assertTrue(messages(), messages().contains(StringTable.getString(R.string.TEXT_NO_INSTANCE)));
		assertEquals(1, GameView.chatCommands.size());
	}

	@Test
	public void e6_theNoticesAreAskedForInTheMapAndShownWhenTheyCome() {
		HudView hud = enter(ME, 10, new Object[0]);
		// as a new process starts: no notices yet, none shown
		GameProtocol.noticesRequested = false;
		NoticeListView.notices.clear();
		NoticeListView.layoutPending = true;
		GameView.paused = false;
		frame();
		assertTrue(String.valueOf(GameView.chatCommands), GameView.chatCommands.contains("r=13&pid=" + ME + "&pwd=&b=2097152&map=1&t=0"));

		reply((byte) 13, 0, 0L, 1, 0, 0, 0, 0, 2097152, (byte) 1, "Double experience tonight");
		frame();
		assertTrue(hud.tertiaryView instanceof NoticeListView);
		assertTrue(texts(hud.tertiaryView), texts(hud.tertiaryView).contains("Double experience tonight"));
	}
}
