/*
 * Robolectric tests of the settings menu. A live world shows a leaderboard that includes the
 * player's own character. Toggles flip both Settings fields and bits of the status flags. Saving
 * sends command type 12 carrying the whole flag word, which loadSettings later reads back. The two
 * map choices exclude each other, and a failed ranking reply leaves the list empty with a no-data
 * text.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static view.Jobs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.MessageCache;
import game.Settings;
import testing.GameWorld;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	@Test
	public void k1_aLeaderboardOfTheStandInsCharacters() {
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Rana");
			// the day's notices open first
			world.untilShown(NoticeListView.class);
			world.tap("ActionClickListener6");
			world.tap("ShowSettingsListener");
			MenuPanel menu = world.untilShown(MenuPanel.class);
			world.click(buttons(menu, ItemClickListener3.class).get(2));
			world.click(buttons(menu, SelectClickListener.class).get(0));
			// The ranking is open once the player's own name appears in it.
			world.until(() -> world.shownText().contains("Rana"));
		} finally {
			world.stop();
		}
	}

	@Test
	public void k2_switchWorldChatOffAndSave() {
		HudView hud = enter(7, 30);
		press(hud, ShowSettingsListener.class);
		MenuPanel menu = (MenuPanel) hud.tertiaryView;
		press(buttons(menu, ItemClickListener3.class).get(1), ItemClickListener3.class);
		// Toggle 15 sets both Settings.isWorldChatOff and flag bit 0x20000.
		press(buttons(menu, SettingToggleClickListener.class).get(15), SettingToggleClickListener.class);
		assertTrue(Settings.isWorldChatOff);
		assertTrue(GameProtocol.hasFlag(0x20000));

		press(menu, ShareClickListener2.class);
		Command alter = (Command) Command.pending.lastElement();
		assertEquals(12, alter.type);
		// The command carries the full statusFlags word, not just the changed bit.
		assertEquals(GameProtocol.currentMap2.statusFlags, alter.intArg);
		assertTrue((alter.intArg & 0x20000) != 0);
	}

	@Test
	public void k4_petAutoBattleIsKeptInThePlayersConfig() {
		HudView hud = enter(7, 30);
		Settings.isPetAutoPlan = false;
		press(hud, ShowSettingsListener.class);
		MenuPanel menu = (MenuPanel) hud.tertiaryView;
		press(buttons(menu, ItemClickListener3.class).get(1), ItemClickListener3.class);
		press(buttons(menu, SettingToggleClickListener.class).get(2), SettingToggleClickListener.class);
		assertTrue(Settings.isPetAutoPlan);
		assertTrue(GameProtocol.hasFlag(0x100000));
		press(menu, ShareClickListener2.class);

		// The field is cleared in memory, so the reload can only restore it from what the save
		// stored.
		Settings.isPetAutoPlan = false;
		Settings.loadSettings();
		assertTrue(Settings.isPetAutoPlan);
	}

	@Test
	public void theTwoMapChoicesClearEachOther() {
		HudView hud = enter(7, 30);
		press(hud, ShowSettingsListener.class);
		MenuPanel menu = (MenuPanel) hud.tertiaryView;
		press(buttons(menu, ItemClickListener3.class).get(1), ItemClickListener3.class);
		press(buttons(menu, SettingToggleClickListener.class).get(18), SettingToggleClickListener.class);
		assertTrue(GameProtocol.hasFlag(0x4000));
		// Toggle 19 sets 0x8000 and also clears 0x4000, which toggle 18 had set.
		press(buttons(menu, SettingToggleClickListener.class).get(19), SettingToggleClickListener.class);
		assertTrue(GameProtocol.hasFlag(0x8000));
		assertFalse(GameProtocol.hasFlag(0x4000));
	}

	@Test
	public void anEmptyOrFailedRankingShowsTheNoDataText() {
		HudView hud = enter(7, 30);
		MainActivity.gameView.handleRequestType((short) 37);
		idle();
		MenuPanel menu = (MenuPanel) hud.tertiaryView;
		press(menu, SelectClickListener.class);
		// Status -1 with a message marks a failed reply; no records are added.
		reply((byte) 55, (short) -1, "closed");
		assertEquals(0, menu.records.size());
		assertTrue(texts(menu).contains("No ranking yet."));
	}
}
