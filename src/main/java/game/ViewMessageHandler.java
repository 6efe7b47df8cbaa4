/*
 * Handler that opens views by message.what: several codes add the view carried in message.obj to
 * MainActivity.container, others construct new panels with the app context, and codes 101, 504 and
 * 506 show dialogs or an item detail panel. Null checks are made per case rather than up front,
 * and unknown codes are ignored.
 */
package game;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zendarel.game.resources.MainActivity;

import java.util.ArrayList;

import view.HudView;
import view.ItemDetailPanel;
import view.ItemGridView;
import view.MenuPanel;
import view.MenuView;
import view.OptionDialog;
import view.PagedDialogView;
import view.RankingPanel;
import view.RecordListScreen;
import view.RecordPageView;
import view.RecordPanel2;
import view.SettingsPanel;
import view.SpeechBubble;
import view.TradePanel;
import view.BlankPanel;
import view.AmountPickerView;

final class ViewMessageHandler
		extends Handler {
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 21:
				GameView.resetDialog();
				return;
			case 30:
				if (message.obj != null) {
					SettingsPanel settingsPanel = (SettingsPanel) message.obj;
					// Adding only parentless views avoids Android's IllegalStateException for a
					// child that already has a parent; the same check guards codes 100, 200, 250,
					// 300 and 700.
					if (settingsPanel.getParent() == null) {
						MainActivity.container.addView(settingsPanel, MainActivity.containerParams);
					}
				}
				return;
			case 31:
				if ((message.obj != null) && ((message.obj instanceof Integer))) {
					// Only an Integer object opens a menu panel; other objects are ignored.
					new MenuPanel(GameView.appContext, ((Integer) message.obj).intValue());
				}
				return;
			case 33:
				// Codes 33 and 36 read GameProtocol.currentMap2.id, so a current map must exist
				// when they arrive.
				new RecordListScreen(GameView.appContext, GameProtocol.currentMap2.id);
				return;
			case 36:
				new TradePanel(GameView.appContext, GameProtocol.currentMap2.id);
				return;
			case 38:
				new RecordPanel2(GameView.appContext);
				return;
			case 40:
				new RankingPanel(GameView.appContext);
				return;
			case 42:
				new AmountPickerView(GameView.appContext);
				return;
			case 46:
				if (GameProtocol.currentMap2 != null) {
					new RecordPageView(GameView.appContext, 2, 0);
				}
				return;
			case 49:
				new ItemGridView(GameView.appContext);
				return;
			case 100:
				if (message.obj != null) {
					MenuView menuView = (MenuView) message.obj;
					if (menuView.getParent() == null) {
						MainActivity.container.addView(menuView, MainActivity.containerParams);
					}
				}
				return;
			case 101:
				if (MainActivity.gameView.contentLayer != null) {
					ArrayList defaultList = GameView.buildDefaultList();
					// Shown only when a content layer exists, titled by the player state's
					// description with the default menu list.
					MainActivity.gameView.contentLayer.showDialog(null, GameProtocol.playerState.describe(), defaultList, (short) -1, true);
				}
				return;
			case 200:
				if (message.obj != null) {
					OptionDialog optionDialog = (OptionDialog) message.obj;
					if (optionDialog.getParent() == null) {
						MainActivity.container.addView(optionDialog, MainActivity.containerParams);
					}
				}
				return;
			case 250:
				if (message.obj != null) {
					BlankPanel blankPanel = (BlankPanel) message.obj;
					if (blankPanel.getParent() == null) {
						MainActivity.container.addView(blankPanel, MainActivity.containerParams);
					}
				}
				return;
			case 300:
				if (message.obj != null) {
					PagedDialogView pagedDialogView = (PagedDialogView) message.obj;
					if (pagedDialogView.getParent() == null) {
						MainActivity.container.addView(pagedDialogView, MainActivity.containerParams);
					}
				}
				return;
			case 506:
				if ((message.obj != null) && ((message.obj instanceof Item))) {
					Item item = (Item) message.obj;
					ItemDetailPanel detailPanel = new ItemDetailPanel(GameView.appContext, item);
					HudView hud = MainActivity.gameView.contentLayer;
					// Without a content layer the detail panel is built but never added.
					if (hud != null) {
						hud.addCloseButton(detailPanel, -1);
						hud.addViewAt(hud, detailPanel, false);
					}
				}
				return;
			case 504:
				String text = "";
				int textId = message.arg1;
				// A textId of 0 or less gives an empty string without a table lookup.
				if (textId > 0) {
					text = StringTable.getString(textId);
				}
				Object listener = null;
				if (message.obj != null) {
					// A non-null obj must be a View.OnClickListener or the cast throws; a null obj
					// passes a null listener.
					listener = (View.OnClickListener) message.obj;
				}
				GameView.showDialogText(GameView.appContext, text, (View.OnClickListener) listener);
				return;
			case 700:
				// Checks the type before casting, unlike the other attach cases.
				if ((message.obj != null) && ((message.obj instanceof SpeechBubble))) {
					SpeechBubble speechBubble = (SpeechBubble) message.obj;
					if (speechBubble.getParent() == null) {
						MainActivity.container.addView(speechBubble, MainActivity.containerParams);
					}
				}
				return;
		}
	}
}
