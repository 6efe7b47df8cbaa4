/*
 * Opens a dialog for the panel that holds a title and three tappable option rows. The rows are
 * wired to FightModeOneListener, FightModeTwoListener and FightModeThreeListener. The player must
 * be at the max phase, or a message is shown instead. The three rows share size, text colour,
 * background and padding, and differ only in their text, top margin and listener. The finished
 * dialog gets a close button and is added through the HUD layer.
 */
package view;

import android.view.Gravity;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class MenuClickListener3 implements android.view.View.OnClickListener {

	private ShopPanel panel;

	MenuClickListener3(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!GameProtocol.isAtMaxPhase()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364265), (byte) -1);
				return;
			}
			ShopPanel spl = panel;
			Overlay layout = new SimpleDialog(spl.getContext(), (short) 9);
			RelativeParams params = new RelativeParams(-2, -2);
			params.setMargins(30, 30, 0, 0);
			HtmlTextView textView = new HtmlTextView(spl.getContext(),
					StringTable.getString(2131364250), 21F, 0);
			layout.addView(textView, params);
			// Each row is 80 high, with top margins of 70, 151 and 232. Each row therefore starts
			// 81 below the previous one, which leaves a 1-unit gap between rows.
			params = new RelativeParams(335, 80);
			params.setMargins(20, 70, 0, 0);
			// option texts use [ ] in place of < > for markup
			String text = StringTable.getString(2131364242);
			// replaceAll takes a regex, so the brackets are escaped. A text such as "[b]" becomes
			// "<b>" before HtmlTextView gets it.
			text = text.replaceAll("\\[", "<");
			text = text.replaceAll("\\]", ">");
			// The colours are ARGB. The text colour 0xFFFAC850 is fully opaque, while the
			// background 0x90033F40 has alpha 0x90 and so is partly see-through.
			textView = new HtmlTextView(spl.getContext(), text, 19.6F, 0xFFFAC850);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setBackgroundColor(0x90033F40);
			// Only the left padding goes through Dimens.dp; sizes and margins are passed
			// unscaled.
			textView.setPadding(Dimens.dp(10F), 0, 0, 0);
			layout.addView(textView, params);
			textView.setOnClickListener(new FightModeOneListener(spl));
			params = new RelativeParams(335, 80);
			params.setMargins(20, 151, 0, 0);
			text = StringTable.getString(2131364243);
			text = text.replaceAll("\\[", "<");
			text = text.replaceAll("\\]", ">");
			textView = new HtmlTextView(spl.getContext(), text, 19.6F, 0xFFFAC850);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setBackgroundColor(0x90033F40);
			textView.setPadding(Dimens.dp(10F), 0, 0, 0);
			layout.addView(textView, params);
			textView.setOnClickListener(new FightModeTwoListener(spl));
			params = new RelativeParams(335, 80);
			params.setMargins(20, 232, 0, 0);
			text = StringTable.getString(2131364244);
			text = text.replaceAll("\\[", "<");
			text = text.replaceAll("\\]", ">");
			textView = new HtmlTextView(spl.getContext(), text, 19.6F, 0xFFFAC850);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setBackgroundColor(0x90033F40);
			textView.setPadding(Dimens.dp(10F), 0, 0, 0);
			layout.addView(textView, params);
			textView.setOnClickListener(new FightModeThreeListener(spl));
			// The close button is attached before addViewAt places the dialog, and neither step
			// happens when contentLayer is null.
			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.addCloseButton(layout, -1);
				MainActivity.gameView.contentLayer.addViewAt(null, layout, true);
			}
		}
	}
}
