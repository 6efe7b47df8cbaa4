/*
 * Robolectric tests of the pet features. The own pet is shown once one arrives, and another
 * player's pet is shown through the player menu and reply 43. In a live world, another player
 * appears with his pet. An enhancement stone used on the pet goes out as a command, and the pet is
 * renamed through a chat command. Most tests build the HUD with enter, drive it with press and
 * click, feed server answers with reply, and check what the client sent through lastRequest.
 */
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
import game.StringTable;
import server.OtherPlayer;
import testing.GameWorld;

@RunWith(RobolectricTestRunner.class)
public class PetJobsTest {
	static final int ME = 10007;

	@Test
	public void d1_thePetButtonShowsTheOwnPet() {
		HudView hud = enter(ME, 30, new Object[0]);
		press(hud, ShowRankListener.class);
		// With no pet yet, the pet button opens no panel and only queues a notice.
		assertNull(hud.primaryView);
		assertTrue(GameView.pendingNotices.toString().contains(StringTable.getString(2131363776)));

		petArrives(pet(20001, "Fang", 12));
		press(hud, ShowRankListener.class);
		String shown = texts((PanelBuilder) hud.primaryView);
		assertTrue(shown, shown.contains("Fang\n"));
		// The level 12 given to pet is expected on a line of its own.
		assertTrue(shown, shown.contains("\n12\n"));
	}

	@Test
	public void d1_petInfoFromThePlayerMenuShowsTheOtherPlayersPet() {
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Bob", 25, 12, 10, 20008, "Rex"));
		petArrives(pet(20001, "Fang", 12));
		press(hud, OpenShopClickListener.class);
		MapOverlay map = (MapOverlay) hud.tertiaryView;
		click(buttons(map, ItemClickListener3.class).get(1));
		press(map, PanelOpenClickListener.class);
		pressText(HudView.peekStack(), R.string.TEXT_PET_INFO);
		// The pet id 20008 and player id 10008 come from the player record given to enter, not
		// from the own pet.
		assertEquals("r=43&pid=" + ME + "&petid=20008&tid=10008", lastRequest());
		PanelBuilder panel = (PanelBuilder) hud.primaryView;

		reply((byte) 43, (short) 0, pet(20008, "Rex", 18));
		// The reply fills the panel that was already open instead of replacing it.
		assertSame(panel, hud.primaryView);
		String shown = texts(panel);
		assertTrue(shown, shown.contains("Rex\n"));
		assertTrue(shown, shown.contains("\n18\n"));
	}

	@Test
	public void d1_anotherPlayerComesOnTheMapWithHisPet() throws Exception {
		GameWorld world = GameWorld.start();
		// The other player is closed by try-with-resources before the finally block stops the
		// world.
		try (OtherPlayer bob = OtherPlayer.join(GameWorld.SERVER, "Petey", 0)) {
			world.enterWorld("Petra");
			// Waits until the other player's page exists and its pet field is set.
			world.until(() -> GameProtocol.findPage(bob.id) != null && GameProtocol.findPage(bob.id).pet != null);
		} finally {
			world.stop();
		}
	}

	@Test
	public void d2_anEnhancementStoneIsUsedOnThePet() {
		HudView hud = enter(ME, 30, new Object[] {consumable(702, 20, "Power stone", 55, 3, 95, 0, 1, 2, 0)});
		petArrives(pet(20001, "Fang", 12));
		press(hud, ShowRankListener.class);
		click(buttons(hud.primaryView, ItemClickListener3.class).get(2));
		press(hud.primaryView, OpenDialog1Listener.class);
		DailyTaskView stones = (DailyTaskView) hud.secondaryView;
		assertTrue(texts(stones).contains("Power stone"));
		press(stones, ItemUseClickListener.class);
		Command enhance = commands(lastRequest())[0];
		assertEquals(21, enhance.type);
		assertEquals(0, enhance.arg0);
		// arg2 matches the second argument given to consumable for the stone.
		assertEquals(20, enhance.arg2);
		// An overlay stays up until the server answers; reply 15 with status 0 clears it.
		assertTrue(Overlay.showing);
		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0, (byte) 0);
		assertFalse(Overlay.showing);
	}

	@Test
	public void c9_thePetIsRenamedWhileItIsOut() {
		HudView hud = enter(ME, 30, new Object[0]);
		petArrives(pet(20001, "Fang", 12));
		// The panel is built directly with mode 2 instead of being opened from a menu.
		InputPanel rename = new InputPanel(hud.getContext(), 2);
		find(rename, InputField.class).setText("Rolo");
		press(rename, InputValidateListener.class);
		// The new name goes out as the rename chat command followed by the name.
		assertEquals(said(StringTable.getString(R.string.CMD_RENAME_PET) + " Rolo"), lastRequest());
	}
}
