/*
 * Checks that starting MainActivity fills its static gameView and places it first in the static
 * container.
 */
package com.zendarel.game.resources;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsTheGameViewAsTheContainersFirstChild() {
		// setup() takes the activity through create, start and resume.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(MainActivity.gameView);
		assertSame(MainActivity.gameView, MainActivity.container.getChildAt(0));
		assertNotNull(activity);
	}
}
