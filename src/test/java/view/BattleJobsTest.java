package view;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {
	static final int ME = 10007;

	/** An arena map as GameProtocol.parseAchievements reads it, for levels 5 to 20, costing coins, with no rewards. */
	static Object[] arena(int map, String name, int coins) {
		Object[] none = {0, "", (byte) 0};
		return new Object[] {map, (byte) 1, (byte) 1, (byte) 5, (byte) 5, name, 0, "", (byte) 0, coins, (byte) 5, (byte) 20, none, none, none, none};
	}

	@After
	public void autoOff() {
		game.Settings.isAutoPlan = false;
	}

	@Test
	public void f5_theArenaRankingShowsAPage() {
		HudView hud = enter(ME, 10, new Object[0]);
		MainActivity.gameView.handleRequestType((short) 30);
		idle();
		RankingPanel ranking = (RankingPanel) hud.tertiaryView;
		assertEquals("r=110&page=1&pid=" + ME, lastRequest());

		reply((byte) 110, (byte) 1, 10008, "Bob", 3, "North", 7, 2, 0L);
		assertTrue(texts(ranking), texts(ranking).contains("1\nBob\nNorth\n7\n2\n"));
	}

	/** A combatant of a battle reply (GameProtocol.readShopItems) of the type (1 monster, 3 player) at the slot, with hp and rage. */
	static Object[] fighter(int id, int type, String name, int slot, int hp) {
		return new Object[] {id, (byte) type, name, 0, (byte) 0, (byte) 0, (byte) 0, (byte) slot, (byte) 0, hp, hp, (short) 10, (short) 10,
				(short) 10, (byte) 0};
	}

	/** Frames of the game loop (the state machine's step) with the main looper in between. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			MainActivity.gameView.processInput();
			idle();
		}
	}

	/** In the map as after the map reply: the state machine leaves the entering state (11) for the game (10), whose HUD it builds. */
	static HudView inGame(int level, Object[]... others) {
		// what earlier tests left: states queued for the state machine, a battle and its HUD
		try {
			java.lang.reflect.Field queue = GameView.class.getDeclaredField("stateQueue");
			queue.setAccessible(true);
			((java.util.Vector) queue.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		GameView.currentBattle = null;
		GameView.battleScene = null;
		GameView.battlePanel = null;
		enter(ME, level, new Object[0], others);
		// the battle board's cursor, which the game downloads with its art (sprite group 1): an empty sprite
		try {
			java.io.File cursor = new java.io.File(app.cache.FileStorage.ROOT + "sprite/1/65537");
			cursor.getParentFile().mkdirs();
			java.nio.file.Files.write(cursor.toPath(), new byte[3]);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		// the first frame finds no connection and notes it once; the second enters the game
		GameView.currentMode = 11;
		frames(2);
		return MainActivity.gameView.contentLayer;
	}

	@Test
	public void f2_aDuelInviteGoesOutAndTheBattleTheServerStartsOpensTheBattleHud() {
		HudView hud = inGame(30, player(10008, "Bob", 28, 12, 10));
		press(hud, OpenShopClickListener.class);
		MapOverlay map = (MapOverlay) hud.tertiaryView;
		buttons(map, ItemClickListener3.class).get(1).performClick();
		press(map, PanelOpenClickListener.class);
		InMap.pressText(HudView.peekStack(), R.string.TEXT_INVITE_BATTLE);
		assertEquals("r=2&pid=" + ME + "&tid=10008&rid=-1&type=5&op=1&map=1", lastRequest());

		reply((byte) 34, (short) 0, 9001, (byte) 1, (short) 0, (short) 40, (byte) 5, (byte) 2, fighter(ME, 3, "Me", 19, 100),
				fighter(10008, 3, "Bob", 4, 90), (short) 0, (short) 0, (byte) 0);
		assertEquals(9001, GameView.currentBattle.battleId);
		frames(2);
		assertEquals(21, GameView.currentMode);
		assertSame(GameView.battlePanel, MainActivity.gameView.currentPanel());
	}

	/** The duel of f2 started by the server (reply 34, battle 9001, round 1), with its battle HUD up. */
	static void duel() {
		inGame(30, player(10008, "Bob", 28, 12, 10));
		reply((byte) 34, (short) 0, 9001, (byte) 1, (short) 0, (short) 40, (byte) 5, (byte) 2, fighter(ME, 3, "Me", 19, 100),
				fighter(10008, 3, "Bob", 4, 90), (short) 0, (short) 0, (byte) 0);
		frames(2);
	}

	/** The texts of the chat lines kept in MessageCache: every kind's list (6: the others'), and in a battle its recent list (5). */
	static String chatLines() {
		StringBuilder sb = new StringBuilder();
		for (int type = 0; type <= 6; type++) {
			for (Object line : game.MessageCache.getList(type)) {
				sb.append(((game.ChatMessage) line).msg).append('\n');
			}
		}
		return sb.toString();
	}

	@Test
	public void f2_aBattleWithAHealthyPetPutsNoNullLineInTheChat() {
		inGame(30, player(10008, "Bob", 28, 12, 10));
		petArrives(pet(20001, "Fang", 12));
		game.MessageCache.clearAll();
		reply((byte) 34, (short) 0, 9001, (byte) 1, (short) 0, (short) 40, (byte) 5, (byte) 2, fighter(ME, 3, "Me", 19, 100),
				fighter(10008, 3, "Bob", 4, 90), (short) 0, (short) 0, (byte) 0);
		frames(2);
		assertEquals(21, GameView.currentMode);
		assertFalse(chatLines(), chatLines().contains("null"));
	}

	/** Presses the battle HUD's button of that id (its PanelButtonClickListener dispatches on the id). */
	static void pressBattle(int id) {
		for (android.view.View v : buttons(GameView.battlePanel, PanelButtonClickListener.class)) {
			if (v.getId() == id) {
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no battle button " + id);
	}

	@Test
	public void f3_aDefendGoesOutWithTheRoundAndTheServersRoundResultIsApplied() {
		duel();
		frames(12);
		pressBattle(0x3F0);
		frames(2);
		assertEquals(23, GameView.currentMode);
		String round = lastRequest();
		// one five-byte battle command: defend (53) by the character in slot 19
		assertTrue(round, round.startsWith("r=30&bid=9001&pid=" + ME + "&rnd=1&p=3513000000&"));

		reply((byte) 30, (byte) 2, 0, (short) 40, (byte) 5, (short) 0, (byte) 0);
		assertEquals(2, GameView.currentBattle.lastRound);
		frames(1);
		assertEquals(24, GameView.currentMode);
	}

	/** Asks the player of that name in the map overview's player tab for a duel. */
	static void inviteFromTheOverview(HudView hud, String name) {
		press(hud, OpenShopClickListener.class);
		MapOverlay map = (MapOverlay) hud.tertiaryView;
		buttons(map, ItemClickListener3.class).get(1).performClick();
		for (android.view.View player : buttons(map, PanelOpenClickListener.class)) {
			if (texts(player).contains(name)) {
				GameView.lastSyncTime = 0;
				player.performClick();
				idle();
			}
		}
		InMap.pressText(HudView.peekStack(), R.string.TEXT_INVITE_BATTLE);
	}

	@Test
	public void f2_aDuelNeedsLevel10OnBothSidesAndAWideLevelGapAsksForTheOtherKind() {
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Kid", 9, 12, 10), player(10009, "Ann", 20, 13, 10));
		GameView.chatCommands.clear();
		inviteFromTheOverview(hud, "Kid");
		assertTrue(GameView.chatCommands.isEmpty());
		assertTrue(messages(), messages().contains("10" + StringTable.getString(R.string.TEXT_PK_LEVEL_LIMIT)));

		hud.closeAll();
		inviteFromTheOverview(hud, "Ann");
		assertEquals("r=2&pid=" + ME + "&tid=10009&rid=-1&type=6&op=1&map=1", lastRequest());
	}

	@Test
	public void f3_aRoundResultTheClientAlreadyPlayedIsNotPlayedAgain() {
		duel();
		reply((byte) 30, (byte) 2, 0, (short) 40, (byte) 5, (short) 0, (byte) 0);
		frames(1);
		assertEquals(24, GameView.currentMode);
		GameView.currentMode = 23;
		reply((byte) 30, (byte) 2, 0, (short) 40, (byte) 5, (short) 0, (byte) 0);
		frames(1);
		assertEquals(23, GameView.currentMode);
	}

	@Test
	public void f4_theArenaRefusesAWrongLevelTooFewCoinsOrAMissingTicket() {
		HudView hud = enter(ME, 10, new Object[0]);
		GameProtocol.currentMap2.elementPoints3 = 50;
		MainActivity.gameView.handleRequestType((short) 27);
		idle();
		RecordPanel2 arenas = (RecordPanel2) hud.tertiaryView;
		Object[] high = arena(3002, "Peak", 1), rich = arena(3003, "Vault", 100), ticket = arena(3004, "Gate", 1);
		high[10] = (byte) 11;
		// a ticket: item 701, one of it
		ticket[6] = 701;
		ticket[8] = (byte) 1;
		reply((byte) 96, (short) 3, (byte) 0, (short) 600, (short) 300, high, rich, ticket);
		int[] texts = {R.string.TEXT_ARENA_LEVEL_LOW, R.string.TEXT_NOT_ENOUGH_MONEY3, R.string.TEXT_ARENA_NO_REQ_ITEM};
		for (int i = 0; i < 3; i++) {
			assertFalse(messages().contains(StringTable.getString(texts[i])));
			GameView.lastSyncTime = 0;
			buttons(arenas, RemoveItemClickListener.class).get(i).performClick();
			idle();
			assertTrue(messages(), messages().contains(StringTable.getString(texts[i])));
		}
		assertTrue(Command.pending.isEmpty());
		assertEquals(0, MainActivity.gameView.nextState);
	}

	@Test
	public void f5_aFullPageOfTheRankingOffersTheNextOneAndNumbersItOn() {
		HudView hud = enter(ME, 10, new Object[0]);
		MainActivity.gameView.handleRequestType((short) 30);
		idle();
		RankingPanel ranking = (RankingPanel) hud.tertiaryView;
		Object[] page = new Object[10];
		for (int i = 0; i < 10; i++) {
			page[i] = new Object[] {10100 + i, "P" + i, 3, "North", 10 - i, i, 0L};
		}
		reply((byte) 110, (byte) 10, page);
		press(ranking, IncrementClick.class);
		assertEquals("r=110&page=2&pid=" + ME, lastRequest());

		reply((byte) 110, (byte) 1, 10200, "Zed", 3, "North", 1, 9, 0L);
		assertTrue(texts(ranking), texts(ranking).contains("11\nZed\n"));
		assertEquals(1, buttons(ranking, DecrementClick.class).size());
	}

	@Test
	public void f2_aChallengeFromAnotherPlayerIsAcceptedInItsPrompt() {
		HudView hud = inGame(30, player(10008, "Bob", 28, 12, 10));
		// reply 2, op 1: session 77, Bob challenges the character (kind 6)
		reply((byte) 2, 77L, 10008, "Bob", ME, (byte) 6, (byte) 1, (byte) 0);
		frames(1);
		Overlay prompt = HudView.peekStack();
		assertTrue(texts(prompt), texts(prompt).contains("Bob" + StringTable.getString(R.string.TEXT_INVITE_PK)));
		GameView.chatCommands.clear();
		InMap.pressText(prompt, R.string.TEXT_ACCEPT);
		assertEquals("r=2&pid=" + ME + "&tid=10008&rid=77&type=6&op=2&map=1&marryType=0", lastRequest());
	}

	@Test
	public void f1_theBattlesEndShowsWhoWon() throws ReflectiveOperationException {
		duel();
		GameView.canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888));
		java.lang.reflect.Field drawer = GameView.class.getDeclaredField("textCanvas");
		drawer.setAccessible(true);
		drawer.set(null, new app.media.image.core.CanvasDrawer(GameView.canvas, new android.graphics.Paint()));
		// round 2 leaves side 1 standing (Bob, slot 4), not ours (slot 19)
		reply((byte) 30, (byte) 2, 0, (short) 40, (byte) 1, (short) 0, (byte) 0);
		frames(3);
		GameView.paused = false;
		MainActivity.gameView.drawFrame();
		org.robolectric.shadows.ShadowLegacyCanvas canvas = org.robolectric.shadow.api.Shadow.extract(GameView.canvas);
		boolean shown = false;
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			shown |= canvas.getDrawnTextEvent(i).text.equals(StringTable.getString(R.string.TEXT_BATTLE_LOSE));
		}
		assertTrue(shown);
	}

	@Test
	public void f1_aSettlementThatRaisesTheLevelShowsTheLevelUp() {
		enter(ME, 10, new Object[0]);
		game.Dimens.floatTexts.clear();
		// the commands of ME (Command.decodeCommands): attribute 10, the level, +1
		Object[] levelUp = {(byte) 12, ME, (byte) 12, 1, (byte) 10, (short) -1};
		reply((byte) 33, (short) 0, 0, (byte) 0, (short) 0, 120, 10, (short) 13, levelUp, (byte) 0, 0, "");
		assertEquals(11, GameProtocol.currentMap2.exp);
		assertTrue(game.Dimens.floatTexts.contains(StringTable.getString(R.string.TEXT_LEVEL_UP)));
	}

	@Test
	public void f1_aRefusedSettlementIsShownAndTheMapIsAskedForAgain() {
		enter(ME, 10, new Object[0]);
		reply((byte) 33, (short) -1, 0, "Result refused");
		assertTrue(messages(), messages().contains("Result refused"));
		assertTrue(lastRequest(), lastRequest().startsWith("r=13&pid=" + ME + "&pwd=&b=2430&map=1&t="));
	}
}
