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
import game.Entry;
import game.GameState;
import game.Numbers;
import game.Screen;
import game.Strings;
import game.UiHelper;
import game.Unit;
import java.util.List;

/**
 * Exchange panel. The top half shows the other party's items, money and points. The bottom half
 * shows the current unit's items and editable money and points fields.
 */
public final class StatusPanel extends Overlay
{

	public HudView host = null;

	public StatusPanel(Context context)
	{
		super(context, (short) 0, (short) 28, null, null, null, 0, 0);
		host = MainActivity.gameView.hudView;
		if (host != null)
		{
			// The panel registers itself with the HUD before any content is built.
			host.addTrackedView(null, this, 1, false);
			// refresh runs while holding the monitor of currentMap2.data, the same lock update()
			// takes.
			synchronized (GameState.currentMap2.data)
			{
				refresh();
			}
			// A ShopPage is created only when the secondary slot does not already hold one.
			if ((host.secondaryView == null) || !(host.secondaryView instanceof ShopPage))
			{
				new ShopPage(context);
			}

			// Posts the error message and closes both slot pairs when there is no current map or
			// board.
			if (GameState.currentMap2 == null || GameState.currentMap2.board == null)
			{
				UiHelper.appendMessage(Strings.getString(2131362803), Strings.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
			}
		}
	}

	/**
	 * Reads the fields with ids 50001 and 50002 that refresh creates, so refresh must have run
	 * first. Unparsable or empty text falls back to 0. Only positive values are written, so 0 or a
	 * cleared field leaves the board value as it was. For example, "150" calls setMoney(id, 150),
	 * and "" makes no call.
	 */
	@Override
	public void update()
	{
		InputField tenField = (InputField) findViewById(50001);
		InputField pointsField = (InputField) findViewById(50002);

		String tenStr = tenField.getText().toString();
		String pointsStr = pointsField.getText().toString();

		int tenPax = Numbers.parseIntSafe(tenStr, 0);
		int pointsPax = Numbers.parseIntSafe(pointsStr, 0);

		if (tenPax > 0)
		{
			GameState.currentMap2.board.setMoney(GameState.currentMap2.id, tenPax);
		}

		if (pointsPax > 0)
		{
			GameState.currentMap2.board.setPoints(GameState.currentMap2.id, pointsPax);
		}

		// Rebuilds the panel so it shows the values just written.
		synchronized (GameState.currentMap2.data)
		{
			refresh();
		}
	}

	/**
	 * Builds a scrollable list with one 323x56 row and a 1-high divider for each entry whose
	 * itemId > 0. Tapping a row goes to TransferListener. A null or empty list yields the dialog
	 * with an empty scroll view.
	 */
	public Overlay buildList(List list)
	{
		Overlay parent = new SimpleDialog(getContext(), (short) 9);

		TableLayout dialog = new TableLayout(getContext());
		Entry entry = null;

		if (list != null && list.size() != 0)
		{

			for (int i = 0; i < list.size(); i++)
			{
				entry = (Entry) list.get(i);
				if (entry != null && entry.itemId > 0)
				{
					TableRow row = new TableRow(getContext());
					row.setPadding(Screen.scale(10.0f), Screen.scale(5.0f), 0, Screen.scale(5.0f));
					row.setOnClickListener(new TransferListener(this, entry, this));
					row.setBackgroundColor(0x90033F40);
					dialog.addView(row, Screen.scale(323.0f), Screen.scale(56.0f));

					RelativeLayout buttonLayout = new RelativeLayout(getContext());

					ImageView imagev1 = new ImageView(getContext());
					// upgradeLevel must be a valid index into Screen.itemIcons. A missing or
					// recycled bitmap leaves the frame blank instead of drawing a dead bitmap.
					if (Screen.itemIcons[entry.upgradeLevel] != null && !Screen.itemIcons[entry.upgradeLevel].isRecycled())
					{
						imagev1.setBackgroundDrawable(new BitmapDrawable(Screen.itemIcons[entry.upgradeLevel]));
					}

					buttonLayout.addView(imagev1, Screen.scale(56.0f), Screen.scale(56.0f));


					// Added after the frame at the same 56x56 size, so the item icon draws over
					// the frame.
					ImageView imagev2 = new ImageView(getContext());
					imagev2.setBackgroundResource(Numbers.iconForItem(entry.bagIconId));
					buttonLayout.addView(imagev2, Screen.scale(56.0f), Screen.scale(56.0f));
					row.addView(buttonLayout, Screen.scale(56.0f), Screen.scale(56.0f));

					StringBuffer buffer = new StringBuffer();
					buffer.append(Numbers.colorGreen(entry.itemName) + "&nbsp;X&nbsp;" + (int) entry.quantity).append("<BR>").append(Strings.getString(2131363515) + ":&nbsp;" + Numbers.colorDarkGreen(entry.price + ""));

					HtmlTextView html = new HtmlTextView(getContext(), buffer.toString());
					html.setPadding(Screen.scale(5.0f), 0, 0, 0);
					row.addView(html);

					ImageView divider = new ImageView(getContext());
					divider.setBackgroundColor(0xFFFAFAC8);
					dialog.addView(divider, Screen.scale(323.0f), Screen.scale(1.0f));
				}
			}
		}


		// The scroll area is 335 by 310 (336 - 1 by 330 - 20).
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
	 * Rebuilds every child from the board state. The caller holds the currentMap2.data lock, as
	 * both callers here do.
	 */
	public void refresh()
	{
		if (host != null)
		{

			if (GameState.currentMap2 == null || GameState.currentMap2.board == null)
			{
				UiHelper.appendMessage(Strings.getString(2131362803), Strings.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
			}
			// Looks up both parties on the board; either can be null.
			Unit dstUnit = GameState.findPage(GameState.currentMap2.board.getFirstPartyId());
			Unit srcUnit = GameState.findPage(GameState.currentMap2.board.getSecondPartyId());

			if (dstUnit == null || srcUnit == null)
			{
				UiHelper.appendMessage(Strings.getString(2131362803), Strings.getString(2131363317), (byte) -1);
				host.closePrimaryAndTertiary();
				host.closeSecondaryAndTertiary();
			}

			// the other party is whichever side is not the current unit
			if (dstUnit != GameState.currentMap2)
			{
				srcUnit = dstUnit;
			}

			// Clears the previous build so repeated refreshes do not stack duplicate views.
			removeAllViews();

			ImageView imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130838145);
			RelativeParams param = new RelativeParams(52, 24);
			param.setMargins(20, 40, 0, 0);
			addView(imagev, param);


			BorderLayout bLayout = new BorderLayout(getContext(), Screen.scale(332.0f), Screen.scale(140.0f));
			param = new RelativeParams(336 - 4, 140);
			param.setMargins(15, 75, 0, 0);
			addView(bLayout, param);

			String leaderStr = Numbers.colorGreen(srcUnit.name) + "(ID:&nbsp;" + srcUnit.id + ")" + Strings.getString(2131363318) + "&nbsp;";
			if (GameState.currentMap2.isOwnerReady())
			{
				leaderStr += Strings.getStyledString(2131363324, 0x3CF08C);
			}
			if (GameState.currentMap2.isOwnerBusy())
			{
				leaderStr += Strings.getStyledString(2131363325, 0x3CF08C);
			}
			HtmlTextView  hollowStr = new HtmlTextView(getContext(), leaderStr, 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(25, 85, 0, 0);
			addView(hollowStr, param);

			// Five empty 62-wide slots at x = 62*i + 25 (scaled). For example, i = 4 gives 273.
			// Item icons are drawn 3 further right and down, which centres a 56 icon in a 62 slot.
			for (int i = 0; i < 5; i++)
			{
				ImageView bg = new ImageView(getContext());
				if (Screen.emptyBitmap != null && !Screen.emptyBitmap.isRecycled())
				{
					bg.setBackgroundDrawable(new BitmapDrawable(Screen.emptyBitmap));
				}
				
				param = new RelativeParams(62, 62);

				param.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(25.0f), Screen.scale(115.0f), 0, 0, false);
				addView(bg, param);
			}

			// Entries are placed by list index with no cap, so a sixth entry falls past the five
			// slots.
			List list = GameState.currentMap2.board.getItems(srcUnit.id);
			if (list != null && list.size() > 0)
			{
				Entry entry = null;
				for (int i = 0; i < list.size(); i++)
				{
					entry = (Entry) list.get(i);
					if (entry != null)
					{
						param = new RelativeParams(56, 56);
						param.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(28.0f), Screen.scale(118.0f), 0, 0, false);

						ImageView bgv1 = new ImageView(getContext());
						if (Screen.itemIcons[entry.upgradeLevel] != null && !Screen.itemIcons[entry.upgradeLevel].isRecycled())
						{
							bgv1.setBackgroundDrawable(new BitmapDrawable(Screen.itemIcons[entry.upgradeLevel]));
						}

						addView(bgv1, param);

						ImageView bgv = new ImageView(getContext());
						bgv.setBackgroundResource(Numbers.iconForItem(entry.bagIconId));
						addView(bgv, param);
						// Other-party items pass 16 to itemClickListener; the current unit's items
						// below pass 17.
						bgv.setOnClickListener(ShopPage.itemClickListener(getContext(), host, this, entry, 16, (short) 0));

						RelativeParams labelParam = new RelativeParams(-2, -2);
						// The quantity label sits 40 right and down of the icon's corner (68 - 28,
						// 158 - 118), at its lower right.
						labelParam.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(68.0f), Screen.scale(158.0f), 0, 0, false);
						addView(new HtmlTextView(getContext(), String.valueOf(entry.quantity)), labelParam);
					}
				}
			}
			
			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130837889);
			param = new RelativeParams(30, 30);
			param.setMargins(30, 180, 0, 0);
			addView(imagev, param);

			// Money and points shown here belong to the other party (srcUnit).
			hollowStr = new HtmlTextView(getContext(), Numbers.colorWhite(String.valueOf(GameState.currentMap2.board.getMoney(srcUnit.id))), 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(70, 182, 0, 0);
			addView(hollowStr, param);

			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130838144);
			param = new RelativeParams(30, 30);
			param.setMargins(180, 180, 0, 0);
			addView(imagev, param);

			hollowStr = new HtmlTextView(getContext(), Numbers.colorDarkGreen(String.valueOf(GameState.currentMap2.board.getPoints(srcUnit.id))), 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(220, 182, 0, 0);
			addView(hollowStr, param);

			bLayout = new BorderLayout(getContext(), Screen.scale(332.0f), Screen.scale(140.0f));
			param = new RelativeParams(336 - 4, 140);
			param.setMargins(15, 230, 0, 0);
			addView(bLayout, param);

			leaderStr = Strings.getString(2131363319) + "&nbsp;";
			if (GameState.currentMap2.isOpposingReady())
			{
				leaderStr += Strings.getStyledString(2131363324, 0x3CF08C);
			}
			if (GameState.currentMap2.isOpposingBusy())
			{
				leaderStr += Strings.getStyledString(2131363325, 0x3CF08C);
			}

			hollowStr = new HtmlTextView(getContext(), leaderStr, 16.8f, 0xFFFFFFFF);
			param = new RelativeParams(-2, -2);
			param.setMargins(25, 240, 0, 0);
			addView(hollowStr, param);

			for (int i = 0; i < 5; i++)
			{
				ImageView bg = new ImageView(getContext());
				if (Screen.emptyBitmap != null && !Screen.emptyBitmap.isRecycled())
				{
					bg.setBackgroundDrawable(new BitmapDrawable(Screen.emptyBitmap));
				}
				param = new RelativeParams(62, 62);

				param.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(25.0f), Screen.scale(270.0f), 0, 0, false);
				addView(bg, param);
				// Only the current unit's empty slots react to taps.
				bg.setOnClickListener(new OpenItemClickListener(this));
			}

			// The lower half uses the current map's own id.
			list = GameState.currentMap2.board.getItems(GameState.currentMap2.id);
			if (list != null && list.size() > 0)
			{
				Entry entry = null;
				for (int i = 0; i < list.size(); i++)
				{
					entry = (Entry) list.get(i);
					if (entry != null)
					{
						param = new RelativeParams(56, 56);
						param.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(28.0f), Screen.scale(273.0f), 0, 0, false);

						ImageView bgv1 = new ImageView(getContext());
						if (Screen.itemIcons[entry.upgradeLevel] != null && !Screen.itemIcons[entry.upgradeLevel].isRecycled())
						{
							bgv1.setBackgroundDrawable(new BitmapDrawable(Screen.itemIcons[entry.upgradeLevel]));
						}

						addView(bgv1, param);

						ImageView bgv = new ImageView(getContext());
						bgv.setBackgroundResource(Numbers.iconForItem(entry.bagIconId));
						addView(bgv, param);
						bgv.setOnClickListener(ShopPage.itemClickListener(getContext(), host, this, entry, 17, (short) 0));

						RelativeParams labelParam = new RelativeParams(-2, -2);
						labelParam.setMarginsScaled(Screen.scale(62.0f) * i + Screen.scale(68.0f), Screen.scale(313.0f), 0, 0, false);
						addView(new HtmlTextView(getContext(), String.valueOf(entry.quantity)), labelParam);
					}
				}
			}
			
			imagev = new ImageView(getContext());
			imagev.setBackgroundResource(2130837889);
			param = new RelativeParams(30, 30);
			param.setMargins(30, 335, 0, 0);
			addView(imagev, param);

			InputField tenField = new InputField(getContext());
			// The ids 50001 and 50002 are how update() finds these fields.
			tenField.setId(50001);
			
			tenField.setGravity(80);
			tenField.setPadding(Screen.scale(5.0f), 0, 0, 0);
			tenField.setSingleLine(true);
			tenField.setTextSize(0, Screen.scaleFont(16.8f));
			tenField.setHint(Strings.getString(2131363468));
			tenField.setText(String.valueOf(GameState.currentMap2.board.getMoney(GameState.currentMap2.id)));
			tenField.setBackgroundResource(2130838224);
			// Whole unsigned digits only, matching the int parse in update().
			tenField.setKeyListener(new DigitsKeyListener(false, false));
			param = new RelativeParams(105, 30);
			param.setMargins(60, 335, 0, 0);
			addView(tenField, param);

			// Once the opposing side is ready, the offer fields are locked.
			if (GameState.currentMap2.isOpposingReady())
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
			pointsField.setId(50002);
			pointsField.setGravity(80);
			pointsField.setPadding(Screen.scale(5.0f), 0, 0, 0);
			pointsField.setSingleLine(true);
			pointsField.setTextSize(0, Screen.scaleFont(16.8f));
			pointsField.setHint(Strings.getString(2131363469));
			pointsField.setText(String.valueOf(GameState.currentMap2.board.getPoints(GameState.currentMap2.id)));
			pointsField.setBackgroundResource(2130838224);
			pointsField.setKeyListener(new DigitsKeyListener(false, false));
			param = new RelativeParams(105, 30);
			param.setMargins(210, 335, 0, 0);
			addView(pointsField, param);

			if (GameState.currentMap2.isOpposingReady())
			{
				pointsField.setEnabled(false);
				pointsField.setClickable(false);
			}

			StyledTextView styled;
			// When neither ready nor busy, the submit button goes at bottom left. When busy, the
			// fields lock and a waiting text shows. When only ready, there is no left button.
			if (GameState.currentMap2.isOpposingReady() || GameState.currentMap2.isOpposingBusy())
			{
				if (GameState.currentMap2.isOpposingBusy())
				{
					tenField.setClickable(false);
					tenField.setEnabled(false);
					pointsField.setClickable(false);
					pointsField.setEnabled(false);

					HtmlTextView waitHoneyText = new HtmlTextView(getContext(),Strings.getString(2131363334), 16.8f, 0xFFFFFFFF);
					param = new RelativeParams(-2, -2);
					param.addRule(12);
					param.setMargins(20, 0, 0, 30);
					addView(waitHoneyText, param);
				}
			}
			else
			{
				styled = new StyledTextView(getContext(), 2131363320);
				param = new RelativeParams(styled.width + Screen.scale(5.0f), styled.height, false);
				param.addRule(12);
				param.setMargins(10, 0, 0, 15);
				addView(styled, param);
				styled.setOnClickListener(new TradeSubmitListener(this, tenField, pointsField));
			}

			// The right-hand invite button shows unless the opposing side is busy; otherwise a
			// text takes its place.
			if (!GameState.currentMap2.isOpposingBusy())
			{
				styled = new StyledTextView(getContext(), 2131363323);
				param = new RelativeParams(styled.width + Screen.scale(5.0f), styled.height, false);
				param.addRule(12);
				param.addRule(11);
				param.setMargins(0, 0, 30, 15);
				addView(styled, param);
				styled.setOnClickListener(new TradeInviteListener(this));
			}
			else
			{
				HtmlTextView noWaitHoneyText = new HtmlTextView(getContext(),Strings.getString(2131363335), 16.8f, 0xFFFFFFFF);
				param = new RelativeParams(-2, -2);
				param.addRule(12);
				param.addRule(11);
				param.setMargins(0, 0, 40, 30);
				addView(noWaitHoneyText, param);
			}

			// Added last, because removeAllViews at the top also removed the previous close
			// button.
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
