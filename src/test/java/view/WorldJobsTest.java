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
		// the entering state ends with the map: its waiting ends, and the hero walks again
		MainActivity.gameView.runState(11, 2, 0);
		MainActivity.gameView.runState(11, 3, 0);
		assertFalse(GameView.isWaiting);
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

	@Test
	public void b7_aGuideTheMissionStartsLeadsToTheBag() {
		enter(ME, 30, new Object[0]);
		game.Settings.qualityLevel |= 2;
		// a mission taken whose guide is mode 2 (Mission.saveProgress, then the guide's start)
		GameProtocol.setViewport(1, 1, 2, 0, 0);
		GameProtocol.restoreSavedState();
		assertTrue(GameProtocol.isGuideMode());
		frame();
		// its hint points at the bag: a tap on the hint goes to the button below it, and the bag opens
		press(GameProtocol.pendingReply, MapTapClickListener.class);
		frame();
		assertTrue(MainActivity.gameView.contentLayer.secondaryView instanceof ShopPage);
	}

	/** One step of the in-game state, as the render thread runs it each frame. */
	static void frame() {
		MainActivity.gameView.runState(10, 2, 0);
		idle();
	}

	/** Smith the NPC three tiles to the right of the character, offering the rankings (NPC function 30). */
	static HudView nextToSmith() {
		HudView hud = enter(ME, 30, new Object[0]);
		npcs(npc(5, "Smith", 18, 10, "Hello there", 30, "Rankings"));
		// the render thread runs
		GameView.paused = false;
		frame();
		return hud;
	}

	/** The dialog of that type shown over the game, or null. */
	static Overlay shown(int type) {
		for (int i = 0; i < MainActivity.container.getChildCount(); i++) {
			View child = MainActivity.container.getChildAt(i);
			if (child instanceof Overlay && ((Overlay) child).type == type) {
				return (Overlay) child;
			}
		}
		return null;
	}

	@Test
	public void b2_theOverviewWalksUpToTheNpcChosen() {
		HudView hud = nextToSmith();
		press(hud, OpenShopClickListener.class);
		MapOverlay overview = (MapOverlay) hud.tertiaryView;
		assertTrue(texts(overview).contains("Smith"));
		// the yellow dot, just before its "You are here" label, is on the hero's place, as the NPCs' dots are on theirs
		TextView here = findText(overview, StringTable.getString(R.string.TEXT_PLAYER_IN_MAP_POS));
		View dot = ((android.view.ViewGroup) here.getParent()).getChildAt(((android.view.ViewGroup) here.getParent()).indexOfChild(here) - 1);
		assertEquals(GameProtocol.currentMap2.gridX * game.Dimens.tileSize() / map.MapLayer.defaultZoom, ((android.view.ViewGroup.MarginLayoutParams) dot.getLayoutParams()).leftMargin);
		press(overview, MoveToTargetClickListener.class);
		assertNull(hud.tertiaryView);
		assertEquals(5, GameProtocol.currentTarget.id);
		// the walk ends beside the NPC, in its talk
		for (int i = 0; i < 40 && shown(302) == null; i++) {
			frame();
		}
		game.Character me = GameProtocol.currentMap2;
		assertTrue(Math.abs(me.gridX - 18) <= 1 && Math.abs(me.gridY - 10) <= 1);
		assertNotNull(shown(302));
	}

	@Test
	public void b5_andB6_tappingAnNpcTalksAndItsFunctionOpensItsService() {
		HudView hud = nextToSmith();
		game.Npc smith = GameProtocol.currentMap.getBuilding(5);
		float x = smith.pixelX + map.MapLayer.offsetX, y = smith.pixelY + map.MapLayer.offsetY;
		MainActivity.gameView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		MainActivity.gameView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
		for (int i = 0; i < 40 && shown(302) == null; i++) {
			frame();
		}
		Overlay talk = shown(302);
		assertEquals("Smith\nHello there\nOK\n", texts(talk));

		press(talk, CloseDialogListener.class);
		for (int i = 0; i < 5 && hud.tertiaryView == null; i++) {
			frame();
		}
		assertTrue(hud.tertiaryView instanceof RankingPanel);
		assertTrue(GameView.chatCommands.contains("r=110&page=1&pid=" + ME));
	}
}
