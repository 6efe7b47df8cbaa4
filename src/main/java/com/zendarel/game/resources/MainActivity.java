/*
 * Hosts the game as one full-screen activity that publishes its container, game view, resources
 * and screen size through static fields, so other classes can add and remove overlays without
 * holding a reference to it. onCreate fills these statics and must run before any static helper
 * here is used. The back key leads to goBack, which closes the topmost layer of open UI one step
 * at a time and falls back to a notice view. Payment and login hand off to an external SDK with
 * callback handlers bound to this activity.
 */
package com.zendarel.game.resources;

import app.cache.FileStorage;
import game.GameConfig;
import game.GameProtocol;
import game.GameView;
import game.ParseUtil;
import game.Settings;
import game.SoundManager;
import game.StringTable;
import view.HelpView;
import view.HudView;
import view.MenuPanel;
import view.Overlay;
import view.OverlayView;
import view.PagedDialogView;
import view.SplashPage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brarofen.login.AccountHelper;
import com.brarofen.paydef.WandouAccount;
import com.brarofen.paydef.WandouOrder;
import com.brarofen.paydef.WandouPay;
import com.brarofen.paysdk.PayConfig;
import com.brarofen.paysdkimpl.WandouPayImpl;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends Activity {
	private static String appTag = "MMO_MIGU";
	/**
	 * Cleared in onPause and set again in onResume.
	 */
	public static boolean resumed = true;
	public static FrameLayout container = null;
	public static FrameLayout.LayoutParams containerParams = null;
	public static Resources resources = null;
	private static Overlay currentView = null;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static MainActivity instance = null;
	public static GameView gameView = null;
	private static boolean lowCpu = false;
	private static boolean appActive = true;
	public static long pendingTime = -1L;
	private WandouPay payment = new WandouPayImpl();
	private WandouAccount account = new AccountHelper();
	private boolean loggedIn = false;
	/**
	 * Built at field init so it can be registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

	/**
	 * Uses instance, so it is only valid after onCreate has run; the process is killed right after
	 * finish.
	 */
	public static void exitApp() {
		GameProtocol.requestDeviceAuth();
		GameView.currentMode = 99;
		instance.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * The game view is added first in onCreate, so it sits at index 0 and index 1 places the new
	 * view directly above it.
	 */
	public static void setCurrentView(Overlay view) {
		if (container.getChildCount() > 1) {
			container.removeView(currentView);
		}

		currentView = view;
		if (currentView != null) {
			// next to the gameView, under the dialogs that are open (a refusal shown as a screen closes)
			container.addView(currentView, 1, containerParams);
		}

	}

	/**
	 * When force is false and the protocol reports busy, only the notice is shown. Otherwise each
	 * call closes one layer: first type-301 paged dialogs, then HUD stack panels and content
	 * views, then the battle info panel, and only then opens a menu.
	 */
	public static void goBack(boolean force) {
		GameView.busy = false;
		if (gameView.contentLayer != null && gameView.contentLayer.primaryView != null
				&& gameView.contentLayer.primaryView instanceof SplashPage) {
			return;
		}

		if (!force && GameProtocol.isBusy()) {
			showNotice();
			return;
		}

		if (gameView.contentLayer != null || GameView.battlePanel != null) {
			int closed = 0;

			// Walking from the top child down keeps the remaining indices valid while children are
			// removed.
			for (int i = container.getChildCount() - 1; i >= 0; --i) {
				View child = container.getChildAt(i);
				if (child != null && !(child instanceof GameView)
						&& !(child instanceof OverlayView) && !(child instanceof HudView)
						&& child instanceof PagedDialogView
						&& ((Overlay) child).type == 301) {
					container.removeView(child);
					++closed;
				}
			}

			if (closed > 0) {
				return;
			} else {
				if (Overlay.current != null) {
					// A negative showTime makes the following timeout check treat the current
					// overlay as expired.
					Overlay.current.showTime = -1L;
					Overlay.current.checkTimeout();
				}

				if (gameView.contentLayer != null) {
					boolean hasPanels = false;

					Overlay panel;
					while ((panel = HudView.popStack()) != null) {
						gameView.contentLayer.detachView(panel);
						hasPanels = true;
					}

					// Taken before closeAll, so it records whether anything was open and not what
					// remains afterwards.
					hasPanels = hasPanels || gameView.contentLayer.primaryView != null
							|| gameView.contentLayer.secondaryView != null
							|| gameView.contentLayer.tertiaryView != null;
					GameView.infoPanel = null;
					gameView.contentLayer.closeAll();
					if (hasPanels) {
						GameProtocol.playerState = null;
						return;
					}
				}

				// When a content layer exists, infoPanel was just cleared at the earlier step, so
				// this branch runs only when there is no content layer.
				if (GameView.battlePanel != null && GameView.infoPanel != null) {
					GameView.battlePanel.removeView(GameView.infoPanel);
					GameView.infoPanel.reset();
					GameView.infoPanel = null;
				} else if (gameView.contentLayer != null) {
					new MenuPanel(instance);
				} else {
					showNotice();
				}
			}
		} else {
			showNotice();
		}
	}

	// Reads the maximum CPU frequency (kHz) of cpu0; 0 when it cannot be read.
	private static int readCpuMaxFreq() {
		String result = "";
		InputStream in = null;

		try {
			String path = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
			// The file is read by running cat in a child process and reading its output.
			String[] args = new String[]{"/system/bin/cat", path};
			ProcessBuilder builder = new ProcessBuilder(args);
			Process proc = builder.start();
			in = proc.getInputStream();
			byte[] buffer = new byte[24];

			// Output is appended in 24-byte chunks; on an IOException the text collected so far is
			// kept and parsed as is.
			while (in.read(buffer) != -1) {
				result = result + new String(buffer);
			}
		} catch (IOException e) {
			;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				;
			}

		}

		return ParseUtil.parseIntSafe(result, 0);
	}

	private static void showNotice() {
		// Removes any earlier type-505 overlay first; the new HelpView is then appended on top of
		// all children.
		for (int i = container.getChildCount() - 1; i >= 0; --i) {
			View child = container.getChildAt(i);
			if (child != null && child instanceof Overlay && ((Overlay) child).type == 505) {
				container.removeView(child);
			}
		}

		SoundManager.playEffect(7, 0);
		String text = StringTable.getString(2131363024);
		HelpView helpView = new HelpView(instance, text);
		container.addView(helpView, containerParams);
	}

	public final void pay(String orderNo) {
		if (payment == null) {
			return;
		} else {
			// The price is scrollLimit times ten, so a scrollLimit of 6 gives 60.
			BigDecimal prices = new BigDecimal(String.valueOf(GameProtocol.scrollLimit * 10));
			WandouOrder wandouOrder = new WandouOrder(StringTable.getString(2131362632),
					GameProtocol.searchText, prices.longValue());
			wandouOrder.out_trade_no = orderNo;
			// The trade number becomes orderNo|scrollOffset|serverAddress, carrying these values
			// through the payment SDK to its callback.
			wandouOrder.out_trade_no = wandouOrder.out_trade_no + "|" + GameProtocol.scrollOffset;
			wandouOrder.out_trade_no = wandouOrder.out_trade_no + "|" + GameProtocol.serverAddress;
			payment.pay(this, wandouOrder, new PayCallbackHandler(this));
		}
	}

	public final void login() {
		if (account != null) {
			account.doLogin(this, true, new MainActivityLoginCallback(this));
		}
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so they apply before any networking starts.
		System.setProperty("java.net.preferIPv4Stack", "true");
		System.setProperty("java.net.preferIPv6Addresses", "false");
		super.onCreate(savedInstanceState);
		// Assigned early because the static helpers and exitApp depend on instance.
		instance = this;
		IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.SCREEN_OFF");
		registerReceiver(screenReceiver, filter);
		requestWindowFeature(1);
		getWindow().setFlags(1024, 1024);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		getWindow().setSoftInputMode(32);
		resources = getResources();
		setContentView(2130903044);
		gameView = new GameView(this.getApplicationContext(), 2);
		container = (FrameLayout) findViewById(2131230745);
		containerParams = new FrameLayout.LayoutParams(-1, -1);
		// Added before any overlay, which keeps the game view at index 0.
		container.addView(gameView, containerParams);
		int cpuMaxFreq = readCpuMaxFreq();
		// An unreadable value of 0 never marks the device as low-CPU; only readings below 750000
		// kHz, that is 750 MHz, do.
		if (cpuMaxFreq > 0 && cpuMaxFreq < 750000) {
			lowCpu = true;
		}
		// Free space goes from KB to MB, so 2048000 KB gives 2000, which is then compared with
		// GameConfig.maxCount.
		int freeSize = (int) (FileStorage.availableSpaceKb() / 1024L);
		if (freeSize < GameConfig.maxCount) {
			GameConfig.isTest = false;
		}

		PayConfig.init(this, GameProtocol.appId, "YOUR_WANDOUJIA_APP_KEY");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (gameView == null) {
			showNotice();
			return true;
		} else {
			switch (keyCode) {
				case 4:
					goBack(false);
					break;
				case 24:
					// Volume keys change and save the volume only while music or effects are
					// enabled.
					if (!Settings.bgVolumeOn && !Settings.effVolumeOn) {
						break;
					}

					SoundManager.raiseVolume();
					Settings.saveSettings();
					break;
				case 25:
					if (!Settings.bgVolumeOn && !Settings.effVolumeOn) {
						break;
					}

					SoundManager.lowerVolume();
					Settings.saveSettings();
					break;
				// These two keys are consumed here and never reach the game view.
				case 27:
				case 80:
					return true;
			}

			// All other handled keys still reach the game view, and returning true keeps the
			// system from acting on any key, including closing the activity.
			gameView.onKeyDown(keyCode, event);
			return true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			if (gameView != null) {
				resumed = false;
				GameView.busy = false;
				// Music is stopped on pause and restarted in onResume; exceptions are swallowed so
				// pausing never throws.
				if (SoundManager.musicPlayer != null) {
					SoundManager.musicPlayer.stop();
				}
			}
		} catch (Exception e) {
			;
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		GameView.busy = false;
		// Playback restarts only when a background scene is set, stopping the player before
		// starting it again.
		if (SoundManager.bgScene > 0 && SoundManager.musicPlayer != null) {
			SoundManager.musicPlayer.stop();
			SoundManager.playBgMusic();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService("activity");
		String mPackageName = getApplicationContext().getPackageName();
		boolean isAppRunning = false;
		// appActive is cleared unless a process whose name matches this package is found with
		// foreground importance; a null list clears it too.
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();

			label35:
			while (true) {
				ActivityManager.RunningAppProcessInfo info;
				do {
					if (!iterator.hasNext()) {
						break label35;
					}

					info = iterator.next();
				} while (!info.processName.equals(mPackageName));

				// 100: this process is still in the foreground
				if (info.importance == 100) {
					isAppRunning = true;
					break;
				}
			}
		}

		if (!isAppRunning) {
			appActive = false;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch records its time in lastLoginTime before it is forwarded to the game view.
		GameView.lastLoginTime = System.currentTimeMillis();
		if (gameView != null) {
			gameView.onTouchEvent(event);
		}

		return super.onTouchEvent(event);
	}
}
