package com.zendarel.game.resources;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import game.SoundManager;

/**
 * MainActivity's screen receiver. When the screen goes off the game counts as not resumed and the
 * music halts, as in onPause; onResume starts it again.
 */
final class ScreenStateReceiver extends BroadcastReceiver {
	private MainActivity activity;

	ScreenStateReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null && "android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
			MainActivity.resumed = false;
			if (SoundManager.musicPlayer != null) {
				SoundManager.musicPlayer.stop();
			}
		}
	}
}
