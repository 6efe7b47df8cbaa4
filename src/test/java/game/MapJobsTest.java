package game;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import android.view.MotionEvent;

import com.zendarel.game.resources.MainActivity;

import map.MapLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

	@Test
	public void f1_theMapAsksForItsMonsterGroupsAfterItsUnits() {
		enter(ME, 30, new Object[0]);
		frame();
		// the units (256) are followed by their names (512), with the groups and monsters not yet known
		assertTrue(GameView.chatCommands.contains("r=13&pid=" + ME + "&pwd=&b=" + (512 | 65536 | 131072) + "&map=1&t=" + GameProtocol.clientType));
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
