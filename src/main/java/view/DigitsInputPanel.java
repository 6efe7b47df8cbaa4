/*
 * Builds a fixed-layout bulk entry panel on an overlay. Each row holds a label, a digits-only
 * input whose hint shows the current amount, a second label and a confirm button. The first two
 * rows show stats 15 and 17 of the current character and get MoneyBulkBuyListener with that stat
 * id. Four more rows appear only when the character has equipment; they show the counts of items
 * 59002, 59001, 59003 and 59053 and get ItemBulkBuyListener with indexes 0 to 3. The overlay
 * callbacks are empty, so the panel does nothing after construction.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.Inventory;
import game.StringTable;
import game.ParseUtil;

public final class DigitsInputPanel extends Overlay
{
	/**
	 * Kept so the rows are built with the same context passed to the constructor.
	 */
	private Context context = null;
	public HudView panelHost = null;
	/**
	 * Holds only the most recently built params; each child gets its own new instance, so earlier
	 * children are unaffected when the field is replaced.
	 */
	private RelativeParams params = null;

	public DigitsInputPanel(Context context)
	{
		super(context, (short)307, (short)37, null, null, null, 0, 0);
		this.context = context;
		this.panelHost = MainActivity.gameView.contentLayer;
		// Clears the children so the panel holds only the close button and the rows added below.
		this.removeAllViews();
		// Without a host the panel gets no close button.
		if (this.panelHost != null)
			this.panelHost.addCloseButton(this, -1);
		// With no current character no rows are built and the panel shows only the close button,
		// if any.
		if (GameProtocol.currentMap2 != null)
		{
			String string;
			HtmlTextView textView;
			InputField playerIdInput;
			// Row tops use margin 25 + yOffset, except this first row, which uses 25 directly. The
			// tops come out as 25, 75, 135, 185, 235 and 285, so the gap after the second row is
			// 60 and the other gaps are 50.
			int yOffset = 25;
			string = StringTable.getString(2131364413);
			textView = new HtmlTextView(this.context, string);
			textView.setTextSize(0, Dimens.scaleText(16.8f));
			this.params = new RelativeParams(-2, -2);
			// Column x margins are fixed for every row: first label 40, input 80, second label
			// 205, button 275. The 120-wide input therefore ends at 200.
			this.params.setMargins(40, yOffset, 0, 0);
			this.addView(textView, this.params);
			playerIdInput = new InputField(this.getContext());
			// Gravity 80 is Gravity.BOTTOM, so typed text sits at the bottom of the 30-high field.
			playerIdInput.setGravity(80);
			playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
			playerIdInput.setSingleLine(true);
			playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
			// The hint shows the current value while the field is empty. If getStat2 returns 1200,
			// the field shows "1200" until the user types.
			playerIdInput.setHint(String.valueOf(GameProtocol.currentMap2.getStat2((byte)15)));
			this.params = new RelativeParams(120, 30);
			this.params.setMargins(80, yOffset, 0, 0);
			this.addView(playerIdInput, this.params);
			playerIdInput.setBackgroundResource(2130838224);
			// DigitsKeyListener(false, false) accepts only the digits 0 to 9, with no sign and no
			// decimal point.
			playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
			string = StringTable.getString(2131363507);
			string = ParseUtil.colorWhite(string);
			textView = new HtmlTextView(this.context, string);
			textView.setTextSize(0, Dimens.scaleText(16.8f));
			this.params = new RelativeParams(-2, -2);
			this.params.setMargins(205, yOffset, 0, 0);
			this.addView(textView, this.params);
			StyledTextView button;
			button = new StyledTextView(this.context, StringTable.getString(2131362768));
			// The listener is bound to the InputField created just above. The local variable is
			// reused for each row, so each button reads its own row's field.
			button.setOnClickListener(this.buildQueryListener(playerIdInput, (byte)15));
			this.params = new RelativeParams(button.width, button.height, false);
			this.params.setMargins(275, yOffset, 0, 0);
			this.addView(button, this.params);
			// yOffset 50 plus the 25 base puts this second row at 75.
			yOffset = 50;
			string = StringTable.getString(2131364413);
			textView = new HtmlTextView(this.context, string);
			textView.setTextSize(0, Dimens.scaleText(16.8f));
			this.params = new RelativeParams(-2, -2);
			this.params.setMargins(40, 25 + yOffset, 0, 0);
			this.addView(textView, this.params);
			playerIdInput = new InputField(this.getContext());
			playerIdInput.setGravity(80);
			playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
			playerIdInput.setSingleLine(true);
			playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
			// Same layout as the first row, but the hint and the listener use stat 17.
			playerIdInput.setHint(String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17)));
			this.params = new RelativeParams(120, 30);
			this.params.setMargins(80, 25 + yOffset, 0, 0);
			this.addView(playerIdInput, this.params);
			playerIdInput.setBackgroundResource(2130838224);
			playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
			string = StringTable.getString(2131363509);
			string = ParseUtil.colorDarkGreen(string);
			textView = new HtmlTextView(this.context, string);
			textView.setTextSize(0, Dimens.scaleText(16.8f));
			this.params = new RelativeParams(-2, -2);
			this.params.setMargins(205, 25 + yOffset, 0, 0);
			this.addView(textView, this.params);
			button = new StyledTextView(this.context, StringTable.getString(2131362768));
			button.setOnClickListener(this.buildQueryListener(playerIdInput, (byte)17));
			this.params = new RelativeParams(button.width, button.height, false);
			this.params.setMargins(275, 25 + yOffset, 0, 0);
			this.addView(button, this.params);
			Inventory inventory = GameProtocol.currentMap2.equipment;
			// The four item rows depend on equipment because their hints count items held in it.
			if (inventory != null)
			{
				// From here the rows step by 50: 110, 160, 210 and 260, which give tops of 135,
				// 185, 235 and 285.
				yOffset = 110;
				string = StringTable.getString(2131364413);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(40, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				playerIdInput = new InputField(this.getContext());
				playerIdInput.setGravity(80);
				playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
				playerIdInput.setSingleLine(true);
				playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
				// The hint is the number of item 59002 held. It is read once here and not
				// refreshed while the panel is open.
				playerIdInput.setHint(String.valueOf(inventory.countItemsById(59002)));
				this.params = new RelativeParams(120, 30);
				this.params.setMargins(80, 25 + yOffset, 0, 0);
				this.addView(playerIdInput, this.params);
				playerIdInput.setBackgroundResource(2130838224);
				playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
				string = StringTable.getString(2131364403);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(205, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				button = new StyledTextView(this.context, StringTable.getString(2131362768));
				// Item rows pass an index rather than a stat id. This row uses 0, and the next
				// three use 1, 2 and 3 in layout order.
				button.setOnClickListener(this.buildCancelListener(playerIdInput, (byte)0));
				this.params = new RelativeParams(button.width, button.height, false);
				this.params.setMargins(275, 25 + yOffset, 0, 0);
				this.addView(button, this.params);
				yOffset = 160;
				string = StringTable.getString(2131364413);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(40, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				playerIdInput = new InputField(this.getContext());
				playerIdInput.setGravity(80);
				playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
				playerIdInput.setSingleLine(true);
				playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
				playerIdInput.setHint(String.valueOf(inventory.countItemsById(59001)));
				this.params = new RelativeParams(120, 30);
				this.params.setMargins(80, 25 + yOffset, 0, 0);
				this.addView(playerIdInput, this.params);
				playerIdInput.setBackgroundResource(2130838224);
				playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
				string = StringTable.getString(2131364404);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(205, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				button = new StyledTextView(this.context, StringTable.getString(2131362768));
				// Index 1 goes with the row whose hint counts item 59001.
				button.setOnClickListener(this.buildCancelListener(playerIdInput, (byte)1));
				this.params = new RelativeParams(button.width, button.height, false);
				this.params.setMargins(275, 25 + yOffset, 0, 0);
				this.addView(button, this.params);
				yOffset = 210;
				string = StringTable.getString(2131364413);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(40, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				playerIdInput = new InputField(this.getContext());
				playerIdInput.setGravity(80);
				playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
				playerIdInput.setSingleLine(true);
				playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
				playerIdInput.setHint(String.valueOf(inventory.countItemsById(59003)));
				this.params = new RelativeParams(120, 30);
				this.params.setMargins(80, 25 + yOffset, 0, 0);
				this.addView(playerIdInput, this.params);
				playerIdInput.setBackgroundResource(2130838224);
				playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
				string = StringTable.getString(2131364405);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(205, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				button = new StyledTextView(this.context, StringTable.getString(2131362768));
				// Index 2 goes with the row whose hint counts item 59003.
				button.setOnClickListener(this.buildCancelListener(playerIdInput, (byte)2));
				this.params = new RelativeParams(button.width, button.height, false);
				this.params.setMargins(275, 25 + yOffset, 0, 0);
				this.addView(button, this.params);
				yOffset = 260;
				string = StringTable.getString(2131364413);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(40, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				playerIdInput = new InputField(this.getContext());
				playerIdInput.setGravity(80);
				playerIdInput.setPadding(Dimens.dp(5.0f), 0, 0, 0);
				playerIdInput.setSingleLine(true);
				playerIdInput.setTextSize(0, Dimens.scaleText(16.8f));
				playerIdInput.setHint(String.valueOf(inventory.countItemsById(59053)));
				this.params = new RelativeParams(120, 30);
				this.params.setMargins(80, 25 + yOffset, 0, 0);
				this.addView(playerIdInput, this.params);
				playerIdInput.setBackgroundResource(2130838224);
				playerIdInput.setKeyListener(new DigitsKeyListener(false, false));
				string = StringTable.getString(2131364509);
				textView = new HtmlTextView(this.context, string);
				textView.setTextSize(0, Dimens.scaleText(16.8f));
				this.params = new RelativeParams(-2, -2);
				this.params.setMargins(205, 25 + yOffset, 0, 0);
				this.addView(textView, this.params);
				button = new StyledTextView(this.context, StringTable.getString(2131362768));
				// Index 3 goes with the last row, whose hint counts item 59053.
				button.setOnClickListener(this.buildCancelListener(playerIdInput, (byte)3));
				this.params = new RelativeParams(button.width, button.height, false);
				this.params.setMargins(275, 25 + yOffset, 0, 0);
				this.addView(button, this.params);
			}
		}
	}
	
	/**
	 * Passes the panel, the row's field and the stat id (15 or 17) to a new listener; one is
	 * created per button.
	 */
	private View.OnClickListener buildQueryListener(final InputField field, final byte id) {
		return new MoneyBulkBuyListener(this, field, id);
	}
	
	/**
	 * Passes the panel, the row's field and the row index (0 to 3) to a new listener; one is
	 * created per item button.
	 */
	private View.OnClickListener buildCancelListener(final InputField field, final byte itemIndex) {
		return new ItemBulkBuyListener(this, field, itemIndex);
	}
	
	/**
	 * Nothing here refreshes the hints, so they keep the values read when the panel was built.
	 */
	@Override
	public final void update() {
	}
	
	@Override
	public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
	}
	
	@Override
	public final void reset() {
	}
	
	@Override
	public final void onDismiss() {
	}
}
