package view;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import android.view.View;
import android.widget.TextView;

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
public class WorldJobsTest {
	static final int ME = 10007;

	static void click(View view) {
		GameView.lastSyncTime = 0;
		assertTrue(view.performClick());
		idle();
	}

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

	/** The in-game step the render thread runs, handing over to the state it returns (as processInput does). */
	static void nextFrame() {
		int next = MainActivity.gameView.runState(10, 2, 0);
		assertEquals(11, next & 0xff);
		MainActivity.gameView.runState(10, 3, 0);
		MainActivity.gameView.runState(11, 1, next >> 8 & 0xff);
	}

	@Test
	public void b3_visitingAPlayersFarmJumpsToItAndTheNewMapArrives() {
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Bob", 25, 12, 10));
		press(hud, OpenShopClickListener.class);
		MapOverlay overview = (MapOverlay) hud.tertiaryView;
		click(buttons(overview, ItemClickListener3.class).get(1));
		press(overview, PanelOpenClickListener.class);
		pressText(HudView.peekStack(), 2131364208);
		nextFrame();
		String enter = lastRequest();
		assertTrue(enter, enter.startsWith("r=13&pid=" + ME + "&pwd=&b=2304&map=1&t="));
		Command jump = commands(enter)[0];
		assertEquals(4, jump.type);
		assertEquals(ME, jump.modelId);

		map(3, ME, 30, new Object[0]);
		assertEquals(3, GameProtocol.currentMap.id);
		assertEquals(3, GameProtocol.mapId2);
	}

	@Test
	public void b4_theMenuResetsThePositionOrReloadsTheScene() {
		HudView hud = enter(ME, 30, new Object[0]);
		press(hud, ShowSettingsListener.class);
		press(hud.tertiaryView, ActionClickListener2.class);
		nextFrame();
		Command jump = commands(lastRequest())[0];
		assertEquals(4, jump.type);
		assertEquals(1, jump.intArg);

		MainActivity.gameView.runState(10, 1, 0);
		press(MainActivity.gameView.contentLayer, ShowSettingsListener.class);
		press(MainActivity.gameView.contentLayer.tertiaryView, ResetClickListener2.class);
		assertTrue(lastRequest(), lastRequest().matches("r=13&pid=" + ME + "&pwd=&b=\\d+&map=1&t=\\d+&rs=1"));
	}

	@Test
	public void b8_theHelperListsPoisonAndCurse() {
		HudView hud = enter(ME, 30, new Object[0]);
		heroState(ME, 6, 2);
		press(hud, OpenImageDialogClickListener.class);
		ItemDetailView3 hints = (ItemDetailView3) hud.primaryView;
		assertTrue(texts(hints).contains(StringTable.getString(R.string.status_item_notice2).replace("(0)", "6")));
		press(hints, RefreshClickListener2.class);
		assertTrue(texts(hints).contains(StringTable.getString(R.string.status_item_notice1).replace("(0)", "2")));
		press(hints, ActionClickListener.class);
		assertTrue(hud.primaryView instanceof CharacterView);
	}
}
