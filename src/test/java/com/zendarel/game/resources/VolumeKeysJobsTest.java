/*
 * Drives MainActivity's volume-key handling and reads the static Settings volumes and the music
 * stream afterwards. Each test builds the activity and runs the game view's state 3 before sending
 * keys.
 */
package com.zendarel.game.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import game.Settings;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeysJobsTest {

	@Test
	public void k3_volumeKeysStepTheMusicVolume() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.gameView.runState(3, 1, 0);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		Settings.bgVolume = 7;
		Settings.effVolume = 7;
		// Both values start at 7; one up gives bgVolume 8, and the music stream follows it to 8.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(8, Settings.bgVolume);
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Two downs from 8 bring effVolume and the music stream to 6.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(6, Settings.effVolume);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void volumeStaysWithinItsRangeAndKeysDoNothingWithBothSoundsOff() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.gameView.runState(3, 1, 0);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		Settings.bgVolume = 15;
		Settings.effVolume = 15;
		// At 15 an up leaves both values at 15, so 15 is the upper end.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
		assertEquals(15, Settings.bgVolume);
		assertEquals(15, Settings.effVolume);

		// With both sounds off, an up leaves bgVolume at 3.
		Settings.bgVolumeOn = false;
		Settings.effVolumeOn = false;
		Settings.bgVolume = 3;
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
		assertEquals(3, Settings.bgVolume);
		// The Settings fields are static, so the flags are set back on for the code that runs
		// after this test.
		Settings.bgVolumeOn = true;
		Settings.effVolumeOn = true;
	}
}
