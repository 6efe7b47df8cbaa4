/*
 * Handler that maps message.what codes to UI updates on the looper's thread: most codes cast
 * message.obj to a specific view type and dismiss it, show loading on it or refresh it, while
 * others update shared state such as the battle message label, scroll positions or queued notices.
 * Any message with a null obj is dropped first, so codes that use only static state still need
 * some object. Most casts are unchecked, so an object of the wrong type throws ClassCastException,
 * and unknown codes are ignored.
 */
package game;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.zendarel.game.resources.MainActivity;

import app.cache.ChatCommandHandler;

import view.CharacterView;
import view.HintOverlayView;
import view.NoticeListView;
import view.HudView;
import view.ItemGridView;
import view.ItemPanel;
import view.LoginPanel;
import view.Overlay;
import view.OverlayView;
import view.PageGridView;
import view.PlayerPanel;
import view.ProgressPanel;
import view.RecordListScreen;
import view.ShopPage;
import view.ShopPanel;
import view.SpeechBubble;
import view.StatusPanel;

final class UiMessageHandler
		extends Handler {
	public final void handleMessage(Message message) {
		if ((message == null) || (message.obj == null)) {
			return;
		}
		switch (message.what) {
			case 1:
				HudView flagsHud = (HudView) message.obj;
				if (flagsHud != null) {
					flagsHud.updateFromFlags(message.arg1, message.arg2);
				}
				return;
			case 3:
				LoginPanel loginPanel = (LoginPanel) message.obj;
				// A positive arg1 shows loading on the login panel; zero or less dismisses it.
				if (message.arg1 > 0) {
					loginPanel.showLoadingWithBackground(59, true, true, true, "");
				} else {
					loginPanel.onDismiss();
				}
				return;
			case 4:
				((HintOverlayView) message.obj).showLoadingWithBackground(60, true, false, true, StringTable.getString(2131362813));
				break;
			case 5:
				((PageGridView) message.obj).onDismiss();
				return;
			case 6:
				// Uses the game view's statusPanel, passing arg1, a fixed 0 and the object.
				ProgressPanel secondaryPanel = MainActivity.gameView.statusPanel;
				if (secondaryPanel != null) {
					secondaryPanel.handleMessage(message.arg1, 0, message.obj);
				}
				return;
			case 7:
			case 8:
				((Overlay) message.obj).onDismiss();
				return;
			case 9:
				HudView characterHud = (HudView) message.obj;
				// Dismisses only when the primary view is a CharacterView with selectedIndex 1;
				// otherwise the message has no effect.
				if ((characterHud.primaryView instanceof CharacterView)) {
					CharacterView characterView = (CharacterView) characterHud.primaryView;
					if (characterView.selectedIndex == 1) {
						characterView.onDismiss();
					}
				}
				return;
			case 10:
				OverlayView overlayView = (OverlayView) message.obj;
				if (overlayView != null) {
					// Both args are stored on the view before onDismiss runs.
					overlayView.updateCode = message.arg1;
					overlayView.updateArg = message.arg2;
					overlayView.onDismiss();
				}
				return;
			case 11:
				((ItemPanel) message.obj).onDismiss();
				return;
			case 21:
				if (GameView.infoPanel != null) {
					GameView.infoPanel.refreshItems();
				}
				ChatCommandHandler.lastSyncTime = System.currentTimeMillis();
				return;
			case 22:
				String text = (String) message.obj;
				if (text == null) {
					text = "";
				}
				// Non-empty text gets a partly transparent black background (alpha 0x70); empty
				// text gets 0, fully transparent.
				int color = 0x70000000;
				if ("".equals(text)) {
					color = 0;
				}
				if ((GameView.battlePanel != null) && (GameView.battlePanel.messageLabel != null)) {
					// The same parsed HTML text and color go to the battle label and the content
					// layer title, each only if it exists.
					GameView.battlePanel.messageLabel.setText(ChatCommandHandler.parseFaceTags(Html.fromHtml(text)));
					GameView.battlePanel.messageLabel.setBackgroundColor(color);
				}
				HudView titleHud = MainActivity.gameView.contentLayer;
				if ((titleHud != null) && (titleHud.titleText != null)) {
					titleHud.titleText.setText(ChatCommandHandler.parseFaceTags(Html.fromHtml(text)));
					titleHud.titleText.setBackgroundColor(color);
				}
				ChatCommandHandler.lastQueueTime = System.currentTimeMillis();
				return;
			case 23:
				break;
			case 26:
				((Overlay) message.obj).onDismiss();
				return;
			case 32:
				if ((message.obj != null) && ((message.obj instanceof Npc))) {
					// The constructed ShopPanel is not kept by this handler.
					new ShopPanel(GameView.appContext, (Npc) message.obj);
				}
				return;
			case 33:
				((RecordListScreen) message.obj).onDismiss();
				return;
			case 34:
				if ((message.obj != null) && ((message.obj instanceof ShopPanel))) {
					((ShopPanel) message.obj).refreshIfNeeded();
				}
				return;
			case 35:
				((PlayerPanel) message.obj).onDismiss();
				return;
			case 48:
				HudView panelHud = (HudView) message.obj;
				new NoticeListView(MainActivity.instance, panelHud);
				return;
			case 49:
				HudView currentHud = MainActivity.gameView.contentLayer;
				if (currentHud != null) {
					// Marks an ItemGridView primary view unloaded before dismissing it, and
					// separately dismisses a ShopPage secondary view; either may be absent.
					if ((currentHud.primaryView != null) && ((currentHud.primaryView instanceof ItemGridView))) {
						ItemGridView itemGridView = (ItemGridView) currentHud.primaryView;
						itemGridView.loaded = false;
						itemGridView.onDismiss();
					}
					if ((currentHud.secondaryView != null) && ((currentHud.secondaryView instanceof ShopPage))) {
						currentHud.secondaryView.onDismiss();
					}
				}
				return;
			case 50:
				ProgressPanel progressPanel = MainActivity.gameView.progressPanel;
				if (progressPanel != null) {
					progressPanel.handleMessage(message.arg1, message.arg2, message.obj);
				}
				return;
			case 500:
				((Overlay) message.obj).checkTimeout();
				return;
			case 501:
				((Overlay) message.obj).dismiss();
				return;
			case 502:
				Overlay resetOverlay = (Overlay) message.obj;
				if (resetOverlay != null) {
					resetOverlay.reset();
				}
				return;
			case 503:
				((ProgressPanel) message.obj).handleMessage(7, 0, null);
				return;
			case 508:
				String command = (String) message.obj;
				if (command != null) {
					String[] parts = ParseUtil.splitNonEmpty(command, " ");
					// Needs at least three space-separated tokens: the first is unused, the second
					// is the title and the third the menu id, 0 if unparsable; "menu Shop 12"
					// shows title Shop with menu 12.
					if ((parts != null) && (parts.length > 0) && (parts.length >= 3)) {
						String title = parts[1];
						int menuId = ParseUtil.parseIntSafe(parts[2], 0);
						HudView dialogHud = MainActivity.gameView.contentLayer;
						if (dialogHud != null) {
							dialogHud.showDialog(null, title, GameView.buildMenuList(dialogHud, menuId), (short) -1, true);
						}
					}
				}
				return;
			case 600:
				View scrollView = (View) message.obj;
				if (scrollView != null) {
					View content = (View) scrollView.getTag();
					if (content != null) {
						// The content view is the scroll view's tag; the bottom offset is content
						// height minus visible height, e.g. 900 and 600 scroll to 300, and content
						// that fits does not scroll.
						int bottom = content.getMeasuredHeight() - scrollView.getHeight();
						if (bottom > 0) {
							scrollView.scrollTo(0, bottom);
						}
					}
				}
				return;
			case 601:
				View targetView = (View) message.obj;
				if (targetView != null) {
					int offset = message.arg1;
					// Offsets of 0 or less leave the scroll position unchanged.
					if (offset > 0) {
						targetView.scrollTo(0, offset);
					}
				}
				return;
			case 700:
				((SpeechBubble) message.obj).onDismiss();
				return;
			case 800:
				StatusPanel statusPanel = (StatusPanel) message.obj;
				if (message.arg1 > 0) {
					// Same pattern as code 3: positive arg1 shows loading, otherwise the status
					// panel is dismissed.
					statusPanel.showLoadingWithBackground(28, true, false, true, "");
				} else {
					statusPanel.onDismiss();
				}
				return;
			case 9999:
				synchronized (GameView.pendingNotices) {
					// Shows all accumulated notices as one HTML toast, short (0) for up to 80
					// buffer characters with tags included and long (1) beyond, then starts a
					// fresh buffer.
					if (GameView.pendingNotices.length() > 0) {
						Toast.makeText(GameView.appContext, Html.fromHtml(GameView.pendingNotices.toString()), GameView.pendingNotices.length() <= 80 ? 0 : 1).show();
						GameView.pendingNotices = new StringBuffer();
					}
				}
				return;
			default:
				return;
		}
		// Cases 4 and 23 end here and close the message's view as a shop page.
		((ShopPage) message.obj).onDismiss();
	}
}
