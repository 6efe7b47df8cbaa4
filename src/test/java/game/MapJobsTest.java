package game;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.zendarel.game.resources.MainActivity;

import map.MapLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
	static final int ME = 10007;

	/** One step of the in-game state, as the render thread runs it each frame. */
	static void frame() {
		MainActivity.gameView.runState(10, 2, 0);
		idle();
	}

	static void tap(float x, float y) {
		MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A1: the title music plays under the login screen. */
	@Test
	public void a1_theTitleMusicPlaysUnderTheLoginScreen() {
		testing.GameWorld world = testing.GameWorld.start();
		world.untilState(6);
		world.until(() -> SoundManager.musicPlayer.player != null && SoundManager.musicPlayer.player.isPlaying());
		world.stop();
	}

	@Test
	public void f1_theMapAsksForItsMonsterGroupsAfterItsUnits() {
		enter(ME, 30, new Object[0]);
		frame();
		// the units (256) are followed by their names (512), with the groups and monsters not yet known
		assertTrue(GameView.chatCommands.contains("r=13&pid=" + ME + "&pwd=&b=" + (512 | 65536 | 131072) + "&map=1&t=" + GameProtocol.clientType));
	}

	/** A frame as the render thread draws it, on a canvas that records what is drawn. */
	static ShadowLegacyCanvas drawnFrame() {
		GameView.canvas = new android.graphics.Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		GameView.textCanvas = new app.media.image.core.CanvasDrawer(GameView.canvas, new android.graphics.Paint());
		MainActivity.gameView.drawFrame();
		return Shadow.extract(GameView.canvas);
	}

	/** Whether a frame drew a loading tip for level 3. */
	static boolean tipShown(ShadowLegacyCanvas canvas) {
		// the tips of loading_tips.txt that cover level 3
		java.util.List<String> tips = java.util.Arrays.asList("Tap the ground to walk there.", "Talk to NPCs with a ! above them for quests.",
				"Open your bag to equip new gear.", "Learn new skills from the skill trainer.", "Log in every day for a better reward.");
		boolean shown = false;
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			shown |= tips.contains(canvas.getDrawnTextEvent(i).text);
		}
		return shown;
	}

	@Test
	public void a10_theMapsLoadingShowsALoadingTipForThePlayersLevel() {
		enter(ME, 3, new Object[0]);
		GameView.paused = false;
		GameView.showWaiting("", true);
		assertTrue(tipShown(drawnFrame()));
	}

	@Test
	public void a10_theGuideAMissionStartsAwaitsNothing() {
		enter(ME, 3, new Object[0]);
		GameView.paused = false;
		GameProtocol.setViewport(1, 1, 2, 0, 0);
		GameProtocol.restoreSavedState();
		assertFalse(tipShown(drawnFrame()));
	}

	@Test
	public void b1_aTapOnTheMapLeavesItsMark() {
		enter(ME, 30, new Object[0]);
		GameView.paused = false;
		tap(100, 60);
		ShadowLegacyCanvas canvas = drawnFrame();
		boolean marked = false;
		for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
			marked |= canvas.getDrawnCircle(i).centerX == 100.0F && canvas.getDrawnCircle(i).centerY == 60.0F;
		}
		assertTrue(marked);
	}

	/** The character in the map, with the render thread running. */
	static Character inTheMap() {
		enter(ME, 30, new Object[0]);
		GameView.paused = false;
		frame();
		return GameProtocol.currentMap2;
	}

	@Test
	public void b1_aTapOnTheMapWalksThereAndTheStepsGoWithTheNextPoll() {
		Character me = inTheMap();
		int startX = me.pixelX;
		int tile = Dimens.tileSize();
		tap(startX + MapLayer.offsetX + 5 * tile, me.pixelY + MapLayer.offsetY);
		frame();
		assertFalse(GameProtocol.finishedList.isEmpty());
		for (int i = 0; i < 20 && !GameProtocol.finishedList.isEmpty(); i++) {
			frame();
		}
		assertEquals(startX + 5 * tile, me.pixelX);

		GameView.chatCommands.clear();
		// the poll is due again
		GameView.waitStartTime = 0L;
		frame();
		String poll = lastRequest();
		assertTrue(poll, poll.startsWith("r=12&pid=" + ME + "&map=1&d="));
		Command[] steps = commands(poll);
		assertEquals(48, steps[0].type);
		assertEquals(ME, steps[0].modelId);
		reply((byte) 12, 0, (short) 0, (short) 0);
		assertEquals(startX + 5 * tile, me.pixelX);
	}

	@Test
	public void b1_aTapOnAPondStopsTheWalkAtTheNearestDryCell() {
		Character me = inTheMap();
		int tile = Dimens.tileSize(), x = me.pixelX / tile, y = me.pixelY / tile;
		// a pond three cells wide from the third cell right of the character, on its row and the rows beside it
		GameProtocol.currentMap.blockedBits = new byte[30 * 20 / 8];
		for (int cell = 0; cell < 30 * 20; cell++) {
			if (cell % 30 >= x + 3 && cell % 30 <= x + 5 && Math.abs(cell / 30 - y) <= 1) GameProtocol.currentMap.blockedBits[cell >> 3] |= 1 << (cell & 7);
		}
		// a tap on the pond's middle
		tap(me.pixelX + MapLayer.offsetX + 4 * tile, me.pixelY + MapLayer.offsetY);
		for (int i = 0; i < 20 && (i == 0 || !GameProtocol.finishedList.isEmpty()); i++) {
			frame();
		}
		assertEquals(x + 2, me.pixelX / tile);
		assertEquals(y, me.pixelY / tile);
	}
}
