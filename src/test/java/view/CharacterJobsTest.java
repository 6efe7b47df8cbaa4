package view;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.R;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.StringTable;

@RunWith(RobolectricTestRunner.class)
public class CharacterJobsTest {
	static final int ME = 10007;

	/** Presses the button under root that shows the string. */
	static void pressText(View root, int text) {
		String label = StringTable.getString(text);
		for (View v : buttons(root, View.OnClickListener.class)) {
			if (v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText()))) {
				GameView.lastSyncTime = 0;
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void c1_theHeroButtonShowsTheOwnNameLevelAndHp() {
		HudView hud = enter(ME, 30, new Object[0]);
		press(hud, ShowTeamListener.class);
		String shown = texts(hud.primaryView);
		assertTrue(shown, shown.contains("Me\nID:\n" + ME + "\n"));
		assertTrue(shown, shown.contains("\n30\n"));
		assertTrue(shown, shown.contains("\n100/" + GameProtocol.currentMap2.getStat2((byte) 2) + "\n"));
	}

	@Test
	public void c2_playerInfoFromTheNearbyListShowsTheOtherPlayer() {
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Bob", 25, 12, 10));
		press(hud, OpenShopClickListener.class);
		MapOverlay map = (MapOverlay) hud.tertiaryView;
		buttons(map, ItemClickListener3.class).get(1).performClick();
		press(map, PanelOpenClickListener.class);
		pressText(HudView.peekStack(), R.string.TEXT_PLAYER_INFO);
		assertEquals("r=41&pid=" + ME + "&tid=10008", lastRequest());
		CharacterView view = (CharacterView) hud.primaryView;

		reply((byte) 41, (short) 0, 10008, 0, (byte) 12, (byte) 10, (short) 384, (short) 320, 0, (byte) 0, 0, 0, (byte) 1, (byte) 0,
				(byte) 0, (byte) 0, (byte) 0, false, "", 0, "", 0, false, 0, "", "", "Bob", "", (byte) 25, (byte) 1, -1, "", (byte) 0,
				25, 0, 0, 0, (short) 11, (short) 12, (short) 13, (short) 14, (short) 15, (short) 16, 300, 90, (short) 0, (short) 0,
				(short) 0, 500, 120, 0, "", (byte) 0, 0);
		assertSame(view, hud.primaryView);
		String shown = texts(view);
		assertTrue(shown, shown.contains("Bob\nID:\n10008\n"));
		assertTrue(shown, shown.contains("\n25\n"));
		assertTrue(shown, shown.contains("\n300/500\n"));
	}

	@Test
	public void c3_equippingASwordFromTheBagBindsItAndPutsItInTheMainHand() {
		HudView hud = enter(ME, 30, new Object[] {weapon(601, 21, "Sword", 20, 40)});
		press(hud, ShowShopListener.class);
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ActionClickListener7.class);
		press(HudView.peekStack(), CancelClickListener2.class);
		assertEquals(2, GameView.chatCommands.size());
		Command bind = commands((String) GameView.chatCommands.get(0))[0];
		Command equip = commands((String) GameView.chatCommands.get(1))[0];
		assertEquals(14, bind.type);
		assertEquals(8, bind.arg0);
		assertEquals(21, bind.arg2);
		assertEquals(14, equip.type);
		assertEquals(2, equip.arg0);
		assertEquals(21, equip.arg2);
		assertEquals(601, equip.intArg);
		Inventory bag = GameProtocol.currentMap2.equipment;
		assertEquals("Sword", bag.getSlot((short) 3).itemName);
		assertNull(bag.getSlot((short) 21));

		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0, (byte) 0);
		assertEquals(1, buttons(hud.primaryView, OpenDetailClickListener2.class).size());
		assertTrue(buttons(hud.secondaryView, OpenPanelClickListener2.class).isEmpty());
	}
}
