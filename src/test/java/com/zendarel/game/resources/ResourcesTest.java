/*
 * Pins resource numbers as literals: the main layout's id and a child id that must inflate as a
 * FrameLayout, and that app_name resolves by name to its generated constant.
 */
package com.zendarel.game.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void mainLayoutHoldsTheContainerUnderTheNumbersTheCodeUses() {
		Context context = RuntimeEnvironment.getApplication();
		View main = LayoutInflater.from(context).inflate(R.layout.main, null);
		// The ids are compared as literals, so any change in the generated R values fails here.
		assertEquals(2130903044, R.layout.main);
		assertTrue(main.findViewById(2131230745) instanceof FrameLayout);
		assertEquals(R.string.app_name, context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
	}
}
