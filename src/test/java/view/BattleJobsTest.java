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
import game.GameView;
import com.zendarel.game.resources.R;

@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {
	static final int ME = 10007;

	/** An arena map as GameProtocol.parseAchievements reads it, for levels 5 to 20, costing coins, with no rewards. */
	static Object[] arena(int map, String name, int coins) {
		Object[] none = {0, "", (byte) 0};
		return new Object[] {map, (byte) 1, (byte) 1, (byte) 5, (byte) 5, name, 0, "", (byte) 0, coins, (byte) 5, (byte) 20, none, none, none, none};
	}

	@Test
	public void f4_theArenaNpcListsTheArenasAndEntersOne() {
		HudView hud = enter(ME, 10, new Object[0]);
		GameProtocol.currentMap2.elementPoints3 = 50;
		MainActivity.gameView.handleRequestType((short) 27);
		idle();
		RecordPanel2 arenas = (RecordPanel2) hud.tertiaryView;
		assertEquals("r=96&pid=" + ME, lastRequest());

		reply((byte) 96, (short) 1, (byte) 2, (short) 600, (short) 300, arena(3001, "Pit", 10));
		assertTrue(texts(arenas), texts(arenas).contains("Pit\n--\n2\n40\n"));
		press(arenas, RemoveItemClickListener.class);
		Command jump = (Command) Command.pending.lastElement();
		assertEquals(4, jump.type);
		assertEquals(3001, jump.intArg);
		assertEquals(11, MainActivity.gameView.nextState);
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
		CharacterJobsTest.pressText(HudView.peekStack(), R.string.TEXT_INVITE_BATTLE);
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
}
