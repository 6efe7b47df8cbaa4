/*
 * Shows an offer panel between the current unit, GameProtocol.currentMap2, and one other party.
 * The other party's items, count and total are on top; this side's items, editable count and total
 * fields, and action buttons are below. The constructor registers the panel with the host and
 * builds it through refresh under the lock on currentMap2.data. update reads the two fields,
 * writes positive values to the board and rebuilds the same way. A missing unit, board or party
 * posts a message and closes the host's panels.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.DigitsKeyListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;
import game.Item;
import game.GameProtocol;
import game.ParseUtil;
import game.Dimens;
import game.StringTable;
import game.GameView;
import game.Unit;
import java.util.List;

public final class StatusPanel extends Overlay
{

	/**
	 * Taken from the game view's content layer. When it is null, the constructor does nothing more
	 * and refresh returns at once.
	 */
	public HudView host = null;

	public StatusPanel(Context context)
	{
		super(context, (short) 0, (short) 28, null, null, null, 0, 0);
		host = MainActivity.gameView.contentLayer;
		if (host != null)
		{
			host.addTrackedView(null, this, 1, false);
			if (GameProtocol.currentMap2 != null)
			{
				// refresh reads the board and its item lists, so it runs holding the lock on
				// currentMap2.data, the same lock update takes.
				synchronized (GameProtocol.currentMap2.data)
				{
					refresh();
				}
			}
			// A ShopPage is created only when the host's secondary view is not one already. The
			// new instance is not stored here.
			if ((host.secondaryView == null) || !(host.secondaryView instanceof ShopPage))
			{
				new ShopPage(context);
			}

			// When currentMap2 is null, refresh was skipped above, so this is the only place that
			// posts the message and closes the panels.
			if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.board == null)
			{
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
			}
		}
	}

	@Override
	public void update()
	{
		// Looks up the two fields by the ids 50001 and 50002 that refresh assigns, so refresh must
		// have built them first.
		InputField tenField = (InputField) findViewById(50001);
		InputField pointsField = (InputField) findViewById(50002);

		String tenStr = tenField.getText().toString();
		String pointsStr = pointsField.getText().toString();

		// 0 is both the fallback and a value that is never sent. For example, a count field of
		// "12" and a total field of "0" run only setSideCount(id, 12), and the board keeps its old
		// total.
		int tenPax = ParseUtil.parseIntSafe(tenStr, 0);
		int pointsPax = ParseUtil.parseIntSafe(pointsStr, 0);

		if (tenPax > 0)
		{
			GameProtocol.currentMap2.board.setSideCount(GameProtocol.currentMap2.id, tenPax);
		}

		if (pointsPax > 0)
		{
			GameProtocol.currentMap2.board.setSideTotal(GameProtocol.currentMap2.id, pointsPax);
		}

		// Rebuilds under the same lock the constructor uses, so the fields are recreated from what
		// the board now holds.
		synchronized (GameProtocol.currentMap2.data)
		{
			refresh();
		}
	}

	/**
	 * Returns a SimpleDialog holding a scrolling table with one clickable row per item whose
	 * itemId is positive; null entries are skipped. Each row shows the quality frame under the
	 * item icon, then the name, quantity and price as HTML, followed by a 1 dp divider row. A null
	 * or empty list gives the dialog with an empty table.
	 */
	public Overlay buildList(List list)
	{
		Overlay parent = new SimpleDialog(getContext(), (short) 9);

		TableLayout dialog = new TableLayout(getContext());
		Item entry = null;

		if (list != null && list.size() != 0)
		{

			for (int i = 0; i < list.size(); i++)
			{
				entry = (Item) list.get(i);
				if (entry != null && entry.itemId > 0)
				{
					TableRow row = new TableRow(getContext());
					row.setPadding(Dimens.dp(10.0f), Dimens.dp(5.0f), 0, Dimens.dp(5.0f));
					row.setOnClickListener(new TransferListener(this, entry, this));
					row.setBackgroundColor(0x90033F40);
					// Rows are 323 by 56 dp. The icon cells inside are 56 dp square, so they fill
					// the row's height.
					dialog.addView(row, Dimens.dp(323.0f), Dimens.dp(56.0f));

					RelativeLayout buttonLayout = new RelativeLayout(getContext());

					ImageView imagev1 = new ImageView(getContext());
					// upgradeLevel must be a valid index into Dimens.qualityFrames. A missing or
					// recycled bitmap leaves the frame blank instead of drawing a dead bitmap.
					if (Dimens.qualityFrames[entry.upgradeLevel] != null && !Dimens.qualityFrames[entry.upgradeLevel].isRecycled())
					{
						imagev1.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[entry.upgradeLevel]));
					}

					buttonLayout.addView(imagev1, Dimens.dp(56.0f), Dimens.dp(56.0f));


					ImageView imagev2 = new ImageView(getContext());
					// The icon is added after the frame in the same RelativeLayout, so it draws
					// over it.
					imagev2.setBackgroundResource(ParseUtil.iconForItem(entry.bagIconId));
					buttonLayout.addView(imagev2, Dimens.dp(56.0f), Dimens.dp(56.0f));
					row.addView(buttonLayout, Dimens.dp(56.0f), Dimens.dp(56.0f));

					StringBuffer buffer = new StringBuffer();
					// For example, an item "Ore" with quantity 3 and price 40 gives the green
					// name, "&nbsp;X&nbsp;3", a line break, then the price label and 40 in dark
					// green.
					buffer.append(ParseUtil.colorGreen(entry.itemName) + "&nbsp;X&nbsp;" + (int) entry.quantity).append("<BR>").append(StringTable.getString(2131363515) + ":&nbsp;" + ParseUtil.colorDarkGreen(entry.price + ""));

					HtmlTextView html = new HtmlTextView(getContext(), buffer.toString());
					html.setPadding(Dimens.dp(5.0f), 0, 0, 0);
					row.addView(html);

					ImageView divider = new ImageView(getContext());
					divider.setBackgroundColor(0xFFFAFAC8);
					dialog.addView(divider, Dimens.dp(323.0f), Dimens.dp(1.0f));
				}
			}
		}


		// The scroll viewport is 335 by 310, placed 20 across and 30 down. A taller table scrolls
		// inside it.
		RelativeParams param = new RelativeParams(336 - 1, 330 - 20);
		param.setMargins(20, 30, 0, 0);
		ScrollView scrollView = new ScrollView(getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.addView(dialog);

		parent.addView(scrollView, param);

		return parent;
	}

	/**
	 * Rebuilds the whole panel from board state and does nothing when host is null. Both callers
	 * in this class hold the lock on currentMap2.data when they call it.
	 */
	public void refresh()
	{
		if (host != null)
		{

			if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.board == null)
			{
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
				return;
			}
			// Both the inviter and target ids must resolve to units. If either lookup fails, the
			// panel closes the same way as for a missing board.
			Unit dstUnit = GameProtocol.findPage(GameProtocol.currentMap2.board.getInviter());
			Unit srcUnit = GameProtocol.findPage(GameProtocol.currentMap2.board.getTarget());

			if (dstUnit == null || srcUnit == null)
			{
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
				return;
			}

			// the other party is whichever side is not the current unit
			if (dstUnit != GameProtocol.currentMap2)
			{
				srcUnit = dstUnit;
			}

			// Removes every view from the previous build, so repeated refreshes do not stack
			// views. The close button is requested again at the end.
			removeAllViews();

			ImageView imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130838145);
			RelativeParams param = new RelativeParams(52, 24);
			param.setMargins(20, 40, 0, 0);
			addView(imagev, param);


			BorderLayout bLayout = new BorderLayout(getContext(), Dimens.dp(332.0f), Dimens.dp(140.0f));
			param = new RelativeParams(336 - 4, 140);
			param.setMargins(15, 75, 0, 0);
			addView(bLayout, param);

			// The header shows the other party's green name, its id and a fixed label, then ready
			// and busy tags when currentMap2 reports those states for the opposing side.
			String leaderStr = ParseUtil.colorGreen(srcUnit.name) + "(ID:&nbsp;" + srcUnit.id + ")" + StringTable.getString(2131363318) + "&nbsp;";
			if (GameProtocol.currentMap2.isOpposingReady())
			{
				leaderStr += StringTable.getStyledString(2131363324, 0x3CF08C);
			}
			if (GameProtocol.currentMap2.isOpposingBusy())
			{
				leaderStr += StringTable.getStyledString(2131363325, 0x3CF08C);
			}
			HtmlTextView  hollowStr = new HtmlTextView(getContext(), leaderStr, 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(25, 85, 0, 0);
			addView(hollowStr, param);

			// Draws five empty slot backgrounds, 62 dp apart from 25 dp. For example, slot 2
			// starts at 62*2 + 25 = 149 dp.
			for (int i = 0; i < 5; i++)
			{
				ImageView bg = new ImageView(getContext());
				if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled())
				{
					bg.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
				}
				
				param = new RelativeParams(62, 62);

				param.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(25.0f), Dimens.dp(115.0f), 0, 0, false);
				addView(bg, param);
			}

			// Items sit 3 dp inside their slot (28 against 25 across, 118 against 115 down) and
			// are 56 dp wide, which leaves 3 dp on each side of a 62 dp slot. Entries are placed
			// by list index with no cap, so index 5 and above land right of the fifth slot.
			List list = GameProtocol.currentMap2.board.listFor(srcUnit.id);
			if (list != null && list.size() > 0)
			{
				Item entry = null;
				for (int i = 0; i < list.size(); i++)
				{
					entry = (Item) list.get(i);
					if (entry != null)
					{
						param = new RelativeParams(56, 56);
						param.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(28.0f), Dimens.dp(118.0f), 0, 0, false);

						ImageView bgv1 = new ImageView(getContext());
						if (Dimens.qualityFrames[entry.upgradeLevel] != null && !Dimens.qualityFrames[entry.upgradeLevel].isRecycled())
						{
							bgv1.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[entry.upgradeLevel]));
						}

						addView(bgv1, param);

						// Frame and icon share one params object, so the icon lies exactly over
						// its frame.
						ImageView bgv = new ImageView(getContext());
						bgv.setBackgroundResource(ParseUtil.iconForItem(entry.bagIconId));
						addView(bgv, param);
						// The other party's items pass 16 to ShopPage.itemClickListener; this
						// side's items pass 17 below.
						bgv.setOnClickListener(ShopPage.itemClickListener(getContext(), host, this, entry, 16, (short) 0));

						RelativeParams labelParam = new RelativeParams(-2, -2);
						// The quantity label sits at the slot's lower right: 68 = 28 + 40 across
						// and 158 = 118 + 40 down.
						labelParam.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(68.0f), Dimens.dp(158.0f), 0, 0, false);
						addView(new HtmlTextView(getContext(), String.valueOf(entry.quantity)), labelParam);
					}
				}
			}
			
			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130837889);
			param = new RelativeParams(30, 30);
			param.setMargins(30, 180, 0, 0);
			addView(imagev, param);

			// The other party's count and total are plain text read from the board by its id, so
			// only this side's values can be edited.
			hollowStr = new HtmlTextView(getContext(), ParseUtil.colorWhite(String.valueOf(GameProtocol.currentMap2.board.getSideCount(srcUnit.id))), 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(70, 182, 0, 0);
			addView(hollowStr, param);

			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130838144);
			param = new RelativeParams(30, 30);
			param.setMargins(180, 180, 0, 0);
			addView(imagev, param);

			hollowStr = new HtmlTextView(getContext(), ParseUtil.colorDarkGreen(String.valueOf(GameProtocol.currentMap2.board.getSideTotal(srcUnit.id))), 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(220, 182, 0, 0);
			addView(hollowStr, param);

			bLayout = new BorderLayout(getContext(), Dimens.dp(332.0f), Dimens.dp(140.0f));
			param = new RelativeParams(336 - 4, 140);
			param.setMargins(15, 230, 0, 0);
			addView(bLayout, param);

			leaderStr = StringTable.getString(2131363319) + "&nbsp;";
			if (GameProtocol.currentMap2.isOwnerReady())
			{
				leaderStr += StringTable.getStyledString(2131363324, 0x3CF08C);
			}
			if (GameProtocol.currentMap2.isOwnerBusy())
			{
				leaderStr += StringTable.getStyledString(2131363325, 0x3CF08C);
			}

			hollowStr = new HtmlTextView(getContext(), leaderStr, 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(25, 240, 0, 0);
			addView(hollowStr, param);

			for (int i = 0; i < 5; i++)
			{
				ImageView bg = new ImageView(getContext());
				if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled())
				{
					bg.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
				}
				param = new RelativeParams(62, 62);

				param.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(25.0f), Dimens.dp(270.0f), 0, 0, false);
				addView(bg, param);
				// Only this side's empty slots are clickable, and each gets a ListOpenListener for
				// this panel.
				bg.setOnClickListener(new ListOpenListener(this));
			}

			list = GameProtocol.currentMap2.board.listFor(GameProtocol.currentMap2.id);
			if (list != null && list.size() > 0)
			{
				Item entry = null;
				for (int i = 0; i < list.size(); i++)
				{
					entry = (Item) list.get(i);
					if (entry != null)
					{
						param = new RelativeParams(56, 56);
						param.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(28.0f), Dimens.dp(273.0f), 0, 0, false);

						ImageView bgv1 = new ImageView(getContext());
						if (Dimens.qualityFrames[entry.upgradeLevel] != null && !Dimens.qualityFrames[entry.upgradeLevel].isRecycled())
						{
							bgv1.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[entry.upgradeLevel]));
						}

						addView(bgv1, param);

						ImageView bgv = new ImageView(getContext());
						bgv.setBackgroundResource(ParseUtil.iconForItem(entry.bagIconId));
						addView(bgv, param);
						bgv.setOnClickListener(ShopPage.itemClickListener(getContext(), host, this, entry, 17, (short) 0));

						RelativeParams labelParam = new RelativeParams(-2, -2);
						labelParam.setMarginsScaled(Dimens.dp(62.0f) * i + Dimens.dp(68.0f), Dimens.dp(313.0f), 0, 0, false);
						addView(new HtmlTextView(getContext(), String.valueOf(entry.quantity)), labelParam);
					}
				}
			}
			
			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130837889);
			param = new RelativeParams(30, 30);
			param.setMargins(30, 335, 0, 0);
			addView(imagev, param);

			// Id 50001 lets update find this field. It is prefilled with this side's count from
			// the board.
			InputField tenField = new InputField(getContext());
			tenField.setId(50001);
			
			tenField.setGravity(80);
			tenField.setPadding(Dimens.dp(5.0f), 0, 0, 0);
			tenField.setSingleLine(true);
			tenField.setTextSize(0, Dimens.scaleText(16.8f));
			tenField.setHint(StringTable.getString(2131363468));
			tenField.setText(String.valueOf(GameProtocol.currentMap2.board.getSideCount(GameProtocol.currentMap2.id)));
			tenField.setBackgroundResource(2130838224);
			tenField.setKeyListener(new DigitsKeyListener(false, false));
			param = new RelativeParams(105, 30);
			param.setMargins(60, 335, 0, 0);
			addView(tenField, param);

			// Once this side is ready, the offer fields are locked.
			if (GameProtocol.currentMap2.isOwnerReady())
			{
				tenField.setEnabled(false);
				tenField.setClickable(false);
			}

			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130838144);
			param = new RelativeParams(30, 30);
			param.setMargins(180, 335, 0, 0);
			addView(imagev, param);

			InputField pointsField = new InputField(getContext());
			// Id 50002 is the id update looks up. The field is prefilled with this side's total.
			pointsField.setId(50002);
			pointsField.setGravity(80);
			pointsField.setPadding(Dimens.dp(5.0f), 0, 0, 0);
			pointsField.setSingleLine(true);
			pointsField.setTextSize(0, Dimens.scaleText(16.8f));
			pointsField.setHint(StringTable.getString(2131363469));
			pointsField.setText(String.valueOf(GameProtocol.currentMap2.board.getSideTotal(GameProtocol.currentMap2.id)));
			pointsField.setBackgroundResource(2130838224);
			pointsField.setKeyListener(new DigitsKeyListener(false, false));
			param = new RelativeParams(105, 30);
			param.setMargins(210, 335, 0, 0);
			addView(pointsField, param);

			if (GameProtocol.currentMap2.isOwnerReady())
			{
				pointsField.setEnabled(false);
				pointsField.setClickable(false);
			}

			StyledTextView styled;
			// Three cases set the lower-left area. Busy locks both fields and shows a wait text.
			// Ready but not busy shows nothing there. Neither shows the submit button, whose
			// TradeSubmitListener gets both fields.
			if (GameProtocol.currentMap2.isOwnerReady() || GameProtocol.currentMap2.isOwnerBusy())
			{
				if (GameProtocol.currentMap2.isOwnerBusy())
				{
					tenField.setClickable(false);
					tenField.setEnabled(false);
					pointsField.setClickable(false);
					pointsField.setEnabled(false);

					HtmlTextView waitHoneyText = new HtmlTextView(getContext(),StringTable.getString(2131363334), 16.8f, 0xFFFFFFFF);
					param = new RelativeParams(-2, -2);
					param.addRule(12);
					param.setMargins(20, 0, 0, 30);
					addView(waitHoneyText, param);
				}
			}
			else
			{
				styled = new StyledTextView(getContext(), 2131363320);
				param = new RelativeParams(styled.width + Dimens.dp(5.0f), styled.height, false);
				param.addRule(12);
				param.setMargins(10, 0, 0, 15);
				addView(styled, param);
				styled.setOnClickListener(new TradeSubmitListener(this, tenField, pointsField));
			}

			// The right-hand invite button shows unless this side is busy; otherwise a
			// text takes its place.
			if (!GameProtocol.currentMap2.isOwnerBusy())
			{
				styled = new StyledTextView(getContext(), 2131363323);
				param = new RelativeParams(styled.width + Dimens.dp(5.0f), styled.height, false);
				param.addRule(12);
				param.addRule(11);
				param.setMargins(0, 0, 30, 15);
				addView(styled, param);
				styled.setOnClickListener(new TradeInviteListener(this));
			}
			else
			{
				HtmlTextView noWaitHoneyText = new HtmlTextView(getContext(),StringTable.getString(2131363335), 16.8f, 0xFFFFFFFF);
				param = new RelativeParams(-2, -2);
				param.addRule(12);
				param.addRule(11);
				param.setMargins(0, 0, 40, 30);
				addView(noWaitHoneyText, param);
			}

			// Requested last, after removeAllViews has cleared every view from the previous build.
			host.addCloseButton(this, 1);
		}
	}

	@Override
	public void onDismiss()
	{

	}

	@Override
	public void onDrawOverlay(Canvas canvas, Paint paint)
	{

	}
	
	@Override
	public void reset()
	{

	}
}
