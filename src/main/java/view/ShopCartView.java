/*
 * Builds and switches the pages of a shop overlay from state shared through GameProtocol.
 * renderPage either clears this view and rebuilds the menu, order list, offer form or note form,
 * or stacks a detail popup for one order entry, and onDismiss re-renders whichever page the
 * inherited padding field names. The menu consumes GameProtocol.labelTable into savedFields, and
 * the order list reads GameProtocol.objectVector. The static selectedIds list, filled by
 * setSelectionMode, is matched back against objectVector by the static getters to count selections
 * and net totals. submitOrder checks form values against GameProtocol.currentMap2 before queuing a
 * request.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.CartItem;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay with five pages chosen by renderPage: 1 is the menu built from GameProtocol.labelTable, 2
 * the order list, 3 the form with title, description, item and amount fields, 4 the tabbed note
 * form, 5 a detail popup for one entry. The selection fields below are static, so every instance
 * shares them.
 */
public final class ShopCartView extends Overlay {
	/**
	 * Taken from MainActivity.gameView.contentLayer in the constructors, and stays null when the
	 * second constructor gets a blank title. Tracked views, close buttons and back listeners go
	 * through it, and every direct call on it here is guarded by a null check.
	 */
	public HudView pageManager = null;
	/**
	 * Assigned this in both constructors.
	 */
	public ShopCartView self = null;

	/**
	 * Item and count chosen for the offer. Page 3 draws the slot image only when the item is set
	 * and the count is positive. onDismiss clears both after an edited page 3 and first unlocks
	 * the item.
	 */
	public Item selectedItem = null;
	public int selectedItemQuantity = 0;

	/**
	 * Page-3 form fields. Each page-3 render reads an old field's text before replacing the field,
	 * so typed values survive a rebuild. onDismiss nulls them so a new form starts blank.
	 */
	InputField titleInput = null;
	InputField descriptionInput = null;
	InputField quantityInput = null;
	InputField amountInput = null;
	InputField pointsInput = null;
	InputField couponInput = null;

	/**
	 * Checkbox images of the order list in row order. They are cleared at the start of each
	 * buildOrderTable and restyled by setSelectionMode.
	 */
	private final List itemViews = new ArrayList();
	/**
	 * Passed as fillWidth and padding to the load-more listener in buildOrderTable; no code here
	 * changes them after initialization.
	 */
	int itemIndex = 0;
	byte optionType = -1;
	/**
	 * Text placed in the title field on the next page-3 render. It then resets to an empty string,
	 * so it applies only once.
	 */
	String pendingText = "";
	/**
	 * Keeps labelTable after the menu has been drawn. onDismiss puts it back into
	 * GameProtocol.labelTable when leaving an edited page 3, so page 1 can redraw without a new
	 * request.
	 */
	String[][] savedFields = null;
	/**
	 * While true, onDismiss resets page 3 or page 4 to the menu instead of rebuilding the same
	 * page.
	 */
	public boolean editing = false;
	private boolean titled = false;
	/**
	 * Set by each page-4 render to the first tab's string, so a re-render returns it to that tab's
	 * text.
	 */
	public String titleText = "";
	/**
	 * Multi-line field of page 4. Its text is carried over across re-renders the same way as page
	 * 3's fields.
	 */
	InputField noteInput = null;
	/**
	 * Static, so the order list's scroll offset carries across renders and instances. Page 2 reads
	 * its scrollY before replacing it.
	 */
	private static ScrollView scrollView = null;
	/**
	 * Set by setSelectionMode, and picks which background every checkbox gets.
	 */
	boolean selectionEnabled = false;

	/**
	 * Holds Integer ids of CartItem entries, not list positions. It is cleared by buildOrderTable
	 * and setSelectionMode.
	 */
	public static final List selectedIds = new ArrayList();
	/**
	 * Both counters are reset to 0 by each buildOrderTable.
	 */
	public static int selectedTotal = 0;
	public static int selectedCheckedCount = 0;

	public static byte lastMode = -1;


	/**
	 * Opens at the menu. It registers this view with the content layer as a level-1 tracked view
	 * and renders page 1, which either draws labelTable or shows a loading state and requests it.
	 */
	public ShopCartView(Context context) {
		super(context, (short) 28, (short) 22, null, null, null, 0, 0);
		self = this;
		HudView.blinkOn = false;
		pageManager = MainActivity.gameView.contentLayer;
		if (pageManager != null) {
			pageManager.addTrackedView(null, this, 1, false);
		}
		renderPage(1, -1, true);
	}

	/**
	 * Opens directly at the form with prefilled text. Title and note are trimmed. A null or blank
	 * title leaves the overlay unregistered and no page rendered. The note is kept only when a
	 * title is present. Page 3 then copies these texts into fresh fields: title "  Sword  " with
	 * note "" shows "Sword" and an empty description.
	 */
	public ShopCartView(Context context, String title, String note) {
		super(context, (short) 28, (short) 22, null, null, null, 0, 0);
		self = this;
		if (title != null && !"".equals(title = title.trim())) {
			titleInput = new InputField(getContext());
			titleInput.setText(title);
			if (note != null && !"".equals(note = note.trim())) {
				descriptionInput = new InputField(getContext());
				descriptionInput.setText(note);
			}
			titled = true;
			pageManager = MainActivity.gameView.contentLayer;
			if (pageManager != null) {
				pageManager.addTrackedView(null, this, 1, false);
			}
			renderPage(3, -1, true);
		}
	}

	/**
	 * Always passes index -1. That is out of range for page 5, so goToPage(5, n) shows the error
	 * message and falls back to the order list.
	 */
	public final void goToPage(int targetPage, int listOffset) {
		renderPage(targetPage, -1, true);
	}

	/**
	 * Clears selectedIds, then stores the opposite of enable. So enable false selects the id of
	 * every non-null objectVector entry whose status is not 4, and enable true leaves nothing
	 * selected. For statuses [0, 4, 1] with ids 7, 8, 9, passing false gives selectedIds [7, 9].
	 * Each checkbox is then restyled for the new state.
	 */
	public final void setSelectionMode(boolean enable) {
		selectedIds.clear();
		selectionEnabled = !enable;
		if (selectionEnabled && GameProtocol.objectVector != null) {
			for (int i = 0; i < GameProtocol.objectVector.size(); i++) {
				CartItem entry = (CartItem) GameProtocol.objectVector.get(i);
				if (entry != null && entry.status != 4) {
					selectedIds.add(new Integer(entry.id));
				}
			}
		}

		for (int i = 0; i < itemViews.size(); i++) {
			ImageView selector = (ImageView) itemViews.get(i);
			if (selector != null) {
				if (selectionEnabled) {
					selector.setBackgroundResource(2130838035);
				} else {
					selector.setBackgroundResource(2130837943);
				}
			}
		}
	}

	/**
	 * Rebuilds the order list from objectVector and resets all selection state first. Only entries
	 * with status 0 or 1 get a row: an HTML text block plus a 30dp checkbox, followed by a 1dp
	 * divider line added to the table, not the row.
	 */
	private TableLayout buildOrderTable(boolean refresh) {
		itemViews.clear();
		selectedIds.clear();
		selectedTotal = 0;
		selectedCheckedCount = 0;


		TableLayout table = new TableLayout(getContext());
		if (GameProtocol.objectVector != null) {
			StringBuffer display = new StringBuffer();
			for (int i = 0; i < GameProtocol.objectVector.size(); i++) {
				CartItem entry = (CartItem) GameProtocol.objectVector.get(i);
				if (entry != null && (entry.status == 1 || entry.status == 0)) {
					display.setLength(0);
					TableRow row = new TableRow(getContext());
					row.setPadding(Dimens.dp(5.0F), Dimens.dp(5.0F), 0, Dimens.dp(5.0F));
					// i is the position in GameProtocol.objectVector, not the visible row number.
					// Skipped entries make the two differ: entries at 0 and 2 show as rows 0 and
					// 1, and the listener gets 0 and 2.
					row.setOnClickListener(new ActivateClickListener(this, entry, i));
					// Row width is the overlay width minus 60dp, and the text block inside takes
					// width minus 105dp. The remaining space holds the checkbox.
					row.setBackgroundColor(-1878835392);
					table.addView(row, width - Dimens.dp(60.0F), -2);
					display.append(ParseUtil.colorWhite(StringTable.getString(2131362798)))
					.append((Object) ParseUtil.toSpanned(entry.ownerName)).append("(");
					// Status 0 and any status other than 1, 3 or 4 use the same string and differ
					// only in color. Statuses 1, 3 and 4 each have their own string.
					String status = entry.status == 0 ? StringTable.getStyledString(2131363470, 3993740) : (entry.status == 1 ? StringTable.getStyledString(2131363471, 30062) : (entry.status == 3 ? StringTable.getStyledString(2131363473, 30062) : (entry.status == 4 ? StringTable.getStyledString(2131363474, 30062) : StringTable.getStyledString(2131363470, 16435280))));
					display.append(status).append(")<BR>");
					// Starts as the label followed by a fallback string. It is replaced only when
					// itemId and count are both positive. A null item then gives the missing-item
					// text. Otherwise the label goes into display separately and the line becomes
					// name, " X ", count, e.g. "Potion X 3".
					String saleLine = ParseUtil.colorOrange(StringTable.getString(2131363458) + ":") + StringTable.getString(2131362633);
					if (entry.itemId > 0 && entry.count > 0) {
						if (entry.item == null) {
							saleLine = ParseUtil.colorOrange(StringTable.getString(2131363472));
						} else {
							display.append(ParseUtil.colorOrange(StringTable.getString(2131363458) + ":"));
							saleLine = entry.item.itemName + " X " + entry.count;
						}
					}
					display.append(saleLine + "<br>");
					// Same fallback as the sale line unless some cost is positive. Then each
					// positive cost is appended, followed by its styled currency string. For costA
					// 50, costB 0, costC 10 this gives the label, 50 with the A string, then 10
					// with the C string.
					String costLine = ParseUtil.colorOrange(StringTable.getString(2131363458) + ":") + StringTable.getString(2131362633);
					if (entry.costA > 0 || entry.costB > 0 || entry.costC > 0) {
						costLine = ParseUtil.colorOrange(StringTable.getString(2131363458) + ":&nbsp;");
						if (entry.costA > 0) {
							costLine = costLine + entry.costA + StringTable.getStyledString(2131363507, 15790120);
						}

						if (entry.costB > 0) {
							costLine = costLine + entry.costB + StringTable.getStyledString(2131363508, 9231580);
						}

						if (entry.costC > 0) {
							costLine = costLine + entry.costC + StringTable.getStyledString(2131363509, 15759420);
						}
					}

					display.append(costLine);
					// The gains line appears only when gainA or gainC is positive. gainB is not
					// printed in the row.
					if (entry.gainA > 0 || entry.gainC > 0) {
						display.append("<br>");
						display.append(StringTable.getStyledString(2131363475, 15749360) + ":&nbsp;");
						if (entry.gainA > 0) {
							display.append(entry.gainA + StringTable.getStyledString(2131363507, 15790120));
						}

						if (entry.gainC > 0) {
							display.append(entry.gainC + StringTable.getStyledString(2131363509, 15759420));
						}
					}

					// The start time is printed with the hh pattern, a 12-hour hour with no AM/PM
					// marker.
					display.append("  (" + ParseUtil.colorize(DateFormat.format("MM-dd hh:mm:ss", entry.startTime).toString(), 3993740) + ")");
					HtmlTextView textView = new HtmlTextView(getContext(), display.toString());
					textView.setTextSize(0, Dimens.scaleText(16.8F));
					row.addView(textView, width - Dimens.dp(105.0F), -2);
					ImageView checkbox = new ImageView(getContext());
					checkbox.setBackgroundResource(2130837943);
					row.addView(checkbox, Dimens.dp(30.0F), Dimens.dp(30.0F));
					// The checkbox carries the entry id, so a selection follows the entry, not its
					// row position.
					int checkboxId = entry.id;
					itemViews.add(checkbox);
					checkbox.setOnClickListener(new SelectToggleListener(this, checkboxId, checkbox));
					ImageView line = new ImageView(getContext());
					line.setBackgroundColor(-329016);
					table.addView(line, width - Dimens.dp(50.0F), Dimens.dp(1.0F));
				}
			}

			// A full page of four entries means more may be loaded
			if (GameProtocol.objectVector.size() % 4 == 0) {
				// With objectVector sizes of 8 or 0 the button appears; with 6 it does not. The
				// button's listener asks for page 1 with the current itemIndex and optionType.
				String moreText = StringTable.getStyledString(2131363449, 16435280);
				HtmlTextView moreButton = new HtmlTextView(getContext(), moreText, 22.0F, -1);
				moreButton.setPadding(Dimens.dp(150.0F), Dimens.dp(10.0F), 0, Dimens.dp(10.0F));
				RelativeParams params = new RelativeParams(-2, -2);
				params.addRule(15);
				params.addRule(14);
				table.addView(moreButton, params);
				moreButton.setOnClickListener(createListener(itemIndex, optionType, 1));
			}
		}

		return table;
	}

	/**
	 * For each selected id in order, scans the whole objectVector and adds every entry with that
	 * id that has an item count, a cost or a gain. Two entries sharing an id are both added, and
	 * an id listed twice in selectedIds adds its entry twice. An empty selection or an empty
	 * objectVector gives an empty list.
	 */
	public static List getSelectedItems() {
		List results = new ArrayList();
		if (selectedIds != null && selectedIds.size() != 0 && GameProtocol.objectVector != null && GameProtocol.objectVector.size() != 0) {
			for (int i = 0; i < selectedIds.size(); i++) {
				Integer selectedId = (Integer) selectedIds.get(i);
				if (selectedId != null) {
					for (int j = 0; j < GameProtocol.objectVector.size(); j++) {
						CartItem entry = (CartItem) GameProtocol.objectVector.get(j);
						if (entry != null && entry.id == selectedId.intValue() && (entry.count > 0 || entry.costA > 0 || entry.costB > 0 || entry.costC > 0 || entry.gainA > 0 || entry.gainB > 0 || entry.gainC > 0)) {
							results.add(entry);
						}
					}
				}
			}
		}
		return results;
	}

	/**
	 * Counts selected entries that carry an item, meaning both itemId and count are positive. An
	 * entry that has only currency costs or gains is not counted. Duplicate ids count once per
	 * occurrence.
	 */
	public static int getSelectedCount() {
		int total = 0;
		if (selectedIds != null && selectedIds.size() != 0 && GameProtocol.objectVector != null && GameProtocol.objectVector.size() != 0) {
			for (int i = 0; i < selectedIds.size(); i++) {
				Integer selectedId = (Integer) selectedIds.get(i);
				if (selectedId != null) {
					for (int j = 0; j < GameProtocol.objectVector.size(); j++) {
						CartItem entry = (CartItem) GameProtocol.objectVector.get(j);
						if (entry != null && entry.id == selectedId.intValue() && entry.itemId > 0 && entry.count > 0) {
							total++;
						}
					}
				}
			}
		}
		return total;
	}

	/**
	 * Sums gain minus cost per currency over the selected entries: index 0 is A, 1 is B, 2 is C.
	 * Selecting an entry with costA 30 and gainC 5 and another with gainA 10 gives [-20, 0, 5].
	 * Entries with every value zero would add nothing anyway.
	 */
	public static int[] getSelectedTotals() {
		int[] totals = new int[]{0, 0, 0};
		if (selectedIds != null && selectedIds.size() != 0 && GameProtocol.objectVector != null && GameProtocol.objectVector.size() != 0) {
			for (int i = 0; i < selectedIds.size(); i++) {
				Integer selectedId = (Integer) selectedIds.get(i);
				if (selectedId != null) {
					for (int j = 0; j < GameProtocol.objectVector.size(); j++) {
						CartItem entry = (CartItem) GameProtocol.objectVector.get(j);
						if (entry != null && entry.id == selectedId.intValue() && (entry.costA > 0 || entry.costB > 0 || entry.costC > 0 || entry.gainA > 0 || entry.gainB > 0 || entry.gainC > 0)) {
							totals[0] -= entry.costA;
							totals[1] -= entry.costB;
							totals[2] -= entry.costC;
							totals[0] += entry.gainA;
							totals[1] += entry.gainB;
							totals[2] += entry.gainC;
						}
					}
				}
			}
		}
		return totals;
	}

	/**
	 * Draws one clickable row per labelTable entry that has at least three cells: mode, HTML label
	 * and an optional count. A mode that fails to parse becomes 0. Rows with a negative mode are
	 * skipped and take no space. Shown rows are 56 high and stacked 60 apart: rows
	 * ("1","Buy","3"), ("-1",…), ("2","Sell","") give Buy(3) at 0 and Sell at 60.
	 */
	private RelativeLayout buildMenuLayout() {
		RelativeLayout layout = new RelativeLayout(getContext());
		if (GameProtocol.labelTable != null) {
			int yOffset = 0;
			for (int i = 0; i < GameProtocol.labelTable.length; i++) {
				if (GameProtocol.labelTable[i] != null && GameProtocol.labelTable[i].length >= 3) {
					byte mode = ParseUtil.parseByteSafe(GameProtocol.labelTable[i][0], (byte) 0);
					String label = GameProtocol.labelTable[i][1];
					int count = 0;
					if (GameProtocol.labelTable[i][2] != null && GameProtocol.labelTable[i][2].length() != 0) {
						count = ParseUtil.parseIntSafe(GameProtocol.labelTable[i][2], 0);
					}

					if (mode >= 0) {
						TextView textView = new TextView(getContext());
						textView.setTextSize(0, Dimens.scaleText(22.0F));
						textView.setTextColor(-341936);
						if (count > 0) {
							// A positive count is appended to the label in teal parentheses before
							// the HTML is parsed.
							label = label + ParseUtil.colorTeal("(" + count + ")");
						}

						textView.setText(Html.fromHtml(label));
						textView.setBackgroundColor(-1878835392);
						textView.setPadding(Dimens.dp(70.0F), Dimens.dp(10.0F), 0, 0);
						// Each click asks for page 0 with this row's mode as padding and 0 as
						// fillWidth.
						textView.setOnClickListener(createListener(0, mode, 0));
						RelativeParams params = new RelativeParams(320, 56);
						params.setMargins(0, yOffset, 0, 0);
						layout.addView(textView, params);
						// The icon is added only when iconForType returns a positive resource,
						// drawn 10 to the right and 10 below the row's top.
						int iconId = ParseUtil.iconForType(mode);
						if (iconId > 0) {
							ImageView icon = new ImageView(getContext());
							icon.setBackgroundResource(iconId);
							RelativeParams iconParams = new RelativeParams(44, 28);
							iconParams.setMargins(10, yOffset + 10, 0, 0);
							layout.addView(icon, iconParams);
						}

						yOffset += 60;
					}
				}
			}
		}

		return layout;
	}

	/**
	 * Returns the action listener first and the back listener from pageManager second.
	 */
	public final List buildPayList(int targetPage, byte mode) {
		List listeners = new ArrayList();
		listeners.add(new ModeClickListener(this, true, mode, targetPage));
		listeners.add(HudView.createBackListener(pageManager));
		return listeners;
	}

	/**
	 * Page 5 builds a popup on top of this view for GameProtocol.objectVector[index]. Every other
	 * page clears and rebuilds this view's own children.
	 */
	public final void renderPage(int targetPage, int index, boolean active) {
		// Page 5 adds a popup and leaves this view's children, padding and fillWidth alone, unless
		// the entry is missing.
		if (targetPage == 5) {
			// Detail popup for a single order entry
			Overlay popup = new SimpleDialog(this.getContext(), (short) 23);
			// A valid index is a position in objectVector, as passed by the row listeners. -1 from
			// goToPage, or an index past the end after the list shrank, takes the fallback further
			// down.
			if (index >= 0 && index < GameProtocol.objectVector.size()) {
				CartItem entry = (CartItem) GameProtocol.objectVector.get(index);
				if (entry == null) {
					// A null entry shows a message and falls back to the order list. popup is
					// cleared so nothing is registered below.
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362698), (byte) -1);
					padding = 2;
					renderPage(2, -1, true);
					popup = null;
				} else {
					LinearLayout headerRow = new LinearLayout(this.getContext());
					HtmlTextView senderLabel = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getString(2131363417)) + ":&nbsp;", 21.0F, -1);
					headerRow.addView(senderLabel);
					HtmlTextView senderName = new HtmlTextView(this.getContext(), entry.ownerName + "&nbsp;&nbsp;&nbsp;", 21.0F, -1);
					headerRow.addView(senderName);
					// The id label and value are added only when ownerId exceeds 10000. At 10000
					// or below the header shows the name alone.
					if (entry.ownerId > 10000) {
						HtmlTextView idLabel = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getString(2131363096)) + ":&nbsp;", 21.0F, -1);
						headerRow.addView(idLabel);
						HtmlTextView idValue = new HtmlTextView(this.getContext(), "" + entry.ownerId, 21.0F, -1);
						headerRow.addView(idValue);
					}

					RelativeParams headerParams = new RelativeParams(-2, -2);
					headerParams.setMargins(20, 30, 0, 0);
					popup.addView(headerRow, headerParams);

					// The note scroll view sits 10 inside this 340x120 border at 30,80, so the
					// text does not touch the frame.
					BorderLayout noteBackground = new BorderLayout(this.getContext(), Dimens.dp(340.0F), Dimens.dp(120.0F));
					RelativeParams noteBgParams = new RelativeParams(340, 120);
					noteBgParams.setMargins(20, 70, 0, 0);
					popup.addView(noteBackground, noteBgParams);

					HtmlTextView noteContent = new HtmlTextView(this.getContext(), entry.note, 16.8F, -1);
					RelativeParams noteParams = new RelativeParams(310, 100);
					noteParams.setMargins(30, 80, 0, 0);
					ScrollView noteScroll = new ScrollView(this.getContext());
					noteScroll.setSmoothScrollingEnabled(true);
					noteScroll.setVerticalScrollBarEnabled(false);
					noteScroll.setHorizontalScrollBarEnabled(false);
					noteScroll.addView(noteContent);
					popup.addView(noteScroll, noteParams);

					BorderLayout itemBackground = new BorderLayout(this.getContext(), Dimens.dp(340.0F), Dimens.dp(95.0F));
					RelativeParams itemBgParams = new RelativeParams(340, 95);
					itemBgParams.setMargins(20, 205, 0, 0);
					popup.addView(itemBackground, itemBgParams);

					ImageView itemTag = new ImageView(this.getContext());
					itemTag.setBackgroundResource(2130837904);
					RelativeParams tagParams = new RelativeParams(76, 22);
					tagParams.setMargins(40, 195, 0, 0);
					popup.addView(itemTag, tagParams);

					// With no item id and no cost, the item box shows one of two texts, chosen by
					// whether entry.item is null. Otherwise it shows the slot, the icon or a
					// missing-item text, and a cost line.
					if (entry.itemId <= 0 && entry.costA <= 0 && entry.costB <= 0 && entry.costC <= 0) {
						HtmlTextView emptyInfo = null;
						if (entry.item == null) {
							emptyInfo = new HtmlTextView(this.getContext(), StringTable.getString(2131363464), 21.0F, -1);
						} else {
							emptyInfo = new HtmlTextView(this.getContext(), StringTable.getString(2131363472), 21.0F, -1);
						}

						RelativeParams emptyParams = new RelativeParams(-2, -2);
						emptyParams.setMargins(30, 215, 0, 0);
						popup.addView(emptyInfo, emptyParams);
					} else {
						ImageView itemPanel = new ImageView(this.getContext());
						Bitmap panelBitmap = Dimens.slotBackground;
						if (panelBitmap != null && !panelBitmap.isRecycled()) {
							itemPanel.setBackgroundDrawable(new BitmapDrawable(panelBitmap));
						}

						RelativeParams panelParams = new RelativeParams(62, 62);
						panelParams.setMargins(40, 225, 0, 0);
						popup.addView(itemPanel, panelParams);
						if (entry.item != null) {
							RelativeParams innerParams = new RelativeParams(56, 56);
							innerParams.setMargins(43, 228, 0, 0);
							ImageView tierIcon = new ImageView(this.getContext());
							// upgradeLevel must be a valid index into Dimens.qualityFrames, or this
							// throws ArrayIndexOutOfBoundsException. The same holds on page 3 and
							// in buildItemsPanel.
							Bitmap tierBitmap = Dimens.qualityFrames[entry.item.upgradeLevel];
							if (tierBitmap != null && !tierBitmap.isRecycled()) {
								tierIcon.setBackgroundDrawable(new BitmapDrawable(tierBitmap));
							}

							popup.addView(tierIcon, innerParams);
							ImageView itemIcon = new ImageView(this.getContext());
							itemIcon.setBackgroundResource(ParseUtil.iconForItem(entry.item.bagIconId));
							popup.addView(itemIcon, innerParams);
							itemIcon.setOnClickListener(ShopPage.itemClickListener(this.getContext(), this.pageManager, this, entry.item, 15, (short) -1));
							// The title and the count label both show entry.item.quantity, not
							// entry.count.
							HtmlTextView itemTitle = new HtmlTextView(this.getContext(), entry.item.itemName + " X " + entry.item.quantity);
							RelativeParams titleParams = new RelativeParams(-2, -2);
							titleParams.setMargins(115, 230, 0, 0);
							popup.addView(itemTitle, titleParams);
							HtmlTextView itemCount = new HtmlTextView(this.getContext(), "" + entry.item.quantity);
							RelativeParams countParams = new RelativeParams(-2, -2);
							countParams.setMargins(83, 268, 0, 0);
							popup.addView(itemCount, countParams);
						} else {
							HtmlTextView missingInfo = new HtmlTextView(this.getContext(), StringTable.getString(2131363465));
							RelativeParams missingParams = new RelativeParams(-2, -2);
							missingParams.setMargins(115, 230, 0, 0);
							popup.addView(missingInfo, missingParams);
						}

						HtmlTextView costInfo = new HtmlTextView(this.getContext(), ParseUtil.formatCounts(entry.costA, entry.costB, entry.costC, "", "", true), 18.2F, -1);
						RelativeParams costParams = new RelativeParams(-2, -2);
						costParams.setMargins(115, 255, 0, 0);
						popup.addView(costInfo, costParams);
					}

					HtmlTextView rewardLabel = new HtmlTextView(this.getContext(), 2131363948);
					rewardLabel.setTextSize(0, Dimens.scaleText(18.2F));
					rewardLabel.setTextColor(-341936);
					RelativeParams rewardLabelParams = new RelativeParams(-2, -2);
					rewardLabelParams.setMargins(25, 310, 0, 0);
					popup.addView(rewardLabel, rewardLabelParams);

					// Falls back to a fixed string when formatCounts returns null or only
					// whitespace, so the reward line is never blank.
					String rewardText = ParseUtil.formatCounts(entry.gainA, entry.gainB, entry.gainC, "", "", true);
					if (rewardText == null || rewardText.trim().length() == 0) {
						rewardText = StringTable.getString(2131363425);
					}

					HtmlTextView rewardInfo = new HtmlTextView(this.getContext(), rewardText, 18.2F, -1);
					RelativeParams rewardParams = new RelativeParams(-2, -2);
					rewardParams.setMargins(25, 335, 0, 0);
					popup.addView(rewardInfo, rewardParams);

					LinearLayout buttonRow = new LinearLayout(this.getContext());
					// The edit button is skipped only when ownerId is exactly 10.
					if (entry.ownerId != 10) {
						ImageView divider = new ImageView(this.getContext());
						buttonRow.addView(divider, Dimens.dp(5.0F), Dimens.dp(39.0F));
						StyledTextView editButton = new StyledTextView(this.getContext(), 2131363436);
						buttonRow.addView(editButton, editButton.width - Dimens.dp(8.0F), editButton.height);
						editButton.setOnClickListener(new ItemSelectClickListener(this, entry));
					}

					// Both query buttons appear when the entry has any item id or positive
					// currency value. A 6dp empty ImageView goes before each button as a spacer.
					if (entry.itemId > 0 || entry.costA > 0 || entry.costB > 0 || entry.costC > 0 || entry.gainA > 0 || entry.gainB > 0 || entry.gainC > 0) {
						StyledTextView queryButton = new StyledTextView(this.getContext(), 2131363437);
						queryButton.setOnClickListener(new QueryClickListener(this, entry));
						buttonRow.addView(new ImageView(this.getContext()), Dimens.dp(6.0F), Dimens.dp(39.0F));
						buttonRow.addView(queryButton, queryButton.width - Dimens.dp(8.0F), queryButton.height);

						StyledTextView queryDetails = new StyledTextView(this.getContext(), 2131363438);
						queryDetails.setOnClickListener(new SecondQueryClickListener(this, entry));
						buttonRow.addView(new ImageView(this.getContext()), Dimens.dp(6.0F), Dimens.dp(39.0F));
						buttonRow.addView(queryDetails, queryDetails.width - Dimens.dp(8.0F), queryDetails.height);
					}

					// The back button is always added, so the row has at least one button.
					StyledTextView backButton = new StyledTextView(this.getContext(), 2131363676);
					backButton.setOnClickListener(new ShowListListener(this, entry));
					buttonRow.addView(new ImageView(this.getContext()), Dimens.dp(6.0F), Dimens.dp(39.0F));
					buttonRow.addView(backButton, backButton.width - Dimens.dp(8.0F), backButton.height);
					RelativeParams buttonRowParams = new RelativeParams(-2, -2);
					buttonRowParams.addRule(11);
					buttonRowParams.addRule(12);
					buttonRowParams.setMargins(0, 0, 35, 15);
					popup.addView(buttonRow, buttonRowParams);
					// The popup gets its own close button at level 2, matching the level-2
					// registration below.
					if (pageManager != null) {
						pageManager.addCloseButton(popup, 2);
					}
				}
			} else {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362698), (byte) -1);
				padding = 2;
				renderPage(2, -1, true);
				popup = null;
			}

			// Only a popup that was built is registered. The fallback paths set popup to null
			// after rendering page 2.
			if (popup != null && pageManager != null) {
				pageManager.addTrackedView(this, popup, 2, false);
			}
		} else {
			// padding and fillWidth record the page and index, which onDismiss passes back to
			// renderPage. Page 5 never stores them, so dismissing its popup rebuilds the page
			// underneath.
			padding = targetPage;
			fillWidth = index;
			super.removeAllViews();
			if (pageManager != null) {
				pageManager.addCloseButton(this, 1);
				// A secondary of layout type 23, the number the page-5 popup is constructed with,
				// is closed together with the tertiary view.
				if (pageManager.secondaryView != null && pageManager.secondaryView.layoutType == 23) {
					pageManager.closeSecondaryAndTertiary();
				}
			}

			if (targetPage == 1) {
				// With no labelTable, shows a loading state and queues the request from
				// buildPageUrl. The menu is drawn only on a render where labelTable is set.
				if (GameProtocol.labelTable == null) {
					String url = GameProtocol.buildPageUrl(-1, (byte) 100, -1);
					this.showLoadingWithBackground(20, true, false, true, "");
					GameView.queueText(url);
				} else {
					BorderLayout frame = new BorderLayout(this.getContext(), Dimens.dp(330.0F), Dimens.dp(300.0F));
					RelativeParams borderParams = new RelativeParams(330, 300);
					borderParams.setMargins(26, 44, 0, 0);
					super.addView(frame, borderParams);
					RelativeParams scrollParams = new RelativeParams(330, 300);
					scrollParams.setMargins(30, 44, 0, 0);
					// This local ScrollView shadows the static field, so the menu's scroll
					// position is neither saved nor restored.
					ScrollView scrollView = new ScrollView(this.getContext());
					scrollView.setSmoothScrollingEnabled(true);
					scrollView.setVerticalScrollBarEnabled(false);
					scrollView.setHorizontalScrollBarEnabled(false);
					scrollView.addView(buildMenuLayout());
					super.addView(scrollView, scrollParams);
					NameLabelView button = new NameLabelView(this.getContext(), StringTable.getString(2131363418));
					RelativeParams buttonParams = new RelativeParams(button.width + Dimens.dp(20.0F), button.height, false);
					buttonParams.addRule(12);
					buttonParams.setMargins(25, 0, 0, 25);
					super.addView(button, buttonParams);
					button.setOnClickListener(new PanelClickListener(this));
					NameLabelView cancelButton = new NameLabelView(this.getContext(), StringTable.getString(2131363419));
					RelativeParams cancelParams = new RelativeParams(cancelButton.width + Dimens.dp(20.0F), cancelButton.height, false);
					cancelParams.addRule(12);
					cancelParams.addRule(11);
					cancelParams.setMargins(0, 0, 35, 25);
					super.addView(cancelButton, cancelParams);
					cancelButton.setOnClickListener(new CancelClickListener(this));
					// Moving the table into savedFields means a later page-1 render asks the
					// server again, unless onDismiss has restored it from an edited page 3.
					savedFields = GameProtocol.labelTable;
					GameProtocol.labelTable = null;
				}
			}

			if (targetPage == 2) {
				BorderLayout frame = new BorderLayout(this.getContext(), width - Dimens.dp(50.0F), height - Dimens.dp(100.0F));
				RelativeParams borderParams = new RelativeParams(width - Dimens.dp(50.0F), height - Dimens.dp(100.0F), false);
				borderParams.setMargins(20, 35, 0, 0);
				super.addView(frame, borderParams);
				RelativeParams scrollParams = new RelativeParams(width - Dimens.dp(55.0F), height - Dimens.dp(105.0F), false);
				scrollParams.setMargins(25, 40, 0, 0);
				// Reads the offset of the previous order list, possibly from another instance,
				// because the field is static.
				int savedScroll = 0;
				if (scrollView == null) {
					savedScroll = 0;
				} else {
					savedScroll = scrollView.getScrollY();
				}

				scrollView = new ScrollView(this.getContext());
				scrollView.setSmoothScrollingEnabled(true);
				scrollView.setVerticalScrollBarEnabled(false);
				scrollView.setHorizontalScrollBarEnabled(false);
				TableLayout orderTable = this.buildOrderTable(active);
				if (orderTable != null) {
					scrollView.addView(orderTable);
					if (savedScroll > 0) {
						// The new ScrollView has not been laid out yet, so getHeight() returns 0.
						// The value passed equals the saved offset: 240 stays 240.
						int delay = savedScroll - scrollView.getHeight();
						GameView.postDelayedView(scrollView, delay);
					}
				}

				super.addView(scrollView, scrollParams);
				// Counts every entry in objectVector, including those skipped as rows, so tagging
				// can happen with four or fewer visible rows.
				if (GameProtocol.objectVector.size() > 4) {
					GameView.tagView(scrollView, orderTable);
				}

				// The four bottom buttons sit at left margins 20, 107, 194 and 281, 87 apart.
				StyledTextView button = new StyledTextView(this.getContext(), 2131363439);
				RelativeParams buttonParams = new RelativeParams(button.width - Dimens.dp(10.0F), button.height, false);
				buttonParams.addRule(12);
				buttonParams.setMargins(20, 0, 0, 15);
				button.setOnClickListener(new ActionClickListener10(this));
				super.addView(button, buttonParams);
				StyledTextView sendButton = new StyledTextView(this.getContext(), 2131363437);
				RelativeParams sendParams = new RelativeParams(sendButton.width - Dimens.dp(10.0F), sendButton.height, false);
				sendParams.addRule(12);
				sendParams.setMargins(107, 0, 0, 15);
				super.addView(sendButton, sendParams);
				sendButton.setOnClickListener(new SendSelectedListener(this));
				StyledTextView returnButton = new StyledTextView(this.getContext(), 2131363676);
				RelativeParams returnParams = new RelativeParams(returnButton.width - Dimens.dp(10.0F), returnButton.height, false);
				returnParams.addRule(12);
				returnParams.setMargins(194, 0, 0, 15);
				super.addView(returnButton, returnParams);
				returnButton.setOnClickListener(new ShareSelectedListener(this));
				StyledTextView closeButton = new StyledTextView(this.getContext(), 2131362769);
				RelativeParams closeParams = new RelativeParams(closeButton.width - Dimens.dp(10.0F), closeButton.height, false);
				closeParams.addRule(12);
				closeParams.setMargins(281, 0, 0, 15);
				super.addView(closeButton, closeParams);
				closeButton.setOnClickListener(new TabClickListener(this));
			}

			if (targetPage == 3) {
				// Clicking the label opens a dialog through OpenDialogClickListener7. The title
				// field sits 30dp to its right.
				NameLabelView label = new NameLabelView(this.getContext(), StringTable.getString(2131363361));
				RelativeParams labelParams = new RelativeParams(label.width, label.height, false);
				labelParams.setMargins(20, 30, 0, 0);
				label.setOnClickListener(new OpenDialogClickListener7(this));
				super.addView(label, labelParams);
				String savedTitle = null;
				if (titleInput != null) {
					savedTitle = titleInput.getText().toString();
				}

				titleInput = new InputField(this.getContext());
				titleInput.setGravity(Gravity.BOTTOM);
				titleInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
				titleInput.setSingleLine(true);
				titleInput.setTextSize(0, Dimens.scaleText(16.8F));
				// Only non-blank old text is restored, so whitespace-only input is dropped on a
				// rebuild.
				if (savedTitle != null && !"".equals(savedTitle.trim())) {
					titleInput.setText(savedTitle);
				}

				titleInput.setBackgroundResource(2130838224);
				titleInput.setHint(2131363760);
				// Applied after the saved title, so pendingText wins. With saved "A" and
				// pendingText " B ", the field shows "B" and pendingText becomes empty.
				if (pendingText != null && !"".equals(pendingText.trim())) {
					titleInput.setText(pendingText.trim());
					pendingText = "";
				}

				RelativeParams titleParams = new RelativeParams(180, 30);
				titleParams.setMarginsScaled(label.width + Dimens.dp(30.0F), Dimens.dp(35.0F), 0, 0, false);
				super.addView(titleInput, titleParams);
				// The border is added before the transparent description field at the same
				// position. The field draws on top of the frame.
				BorderLayout descriptionBorder = new BorderLayout(this.getContext(), Dimens.dp(340.0F), Dimens.dp(120.0F));
				RelativeParams borderParams = new RelativeParams(340, 120);
				borderParams.setMargins(20, 75, 0, 0);
				super.addView(descriptionBorder, borderParams);
				String savedDescription = null;
				if (descriptionInput != null) {
					savedDescription = descriptionInput.getText().toString();
				}
				descriptionInput = new InputField(this.getContext());
				descriptionInput.setPadding(Dimens.dp(10.0F), Dimens.dp(10.0F), 0, 0);
				descriptionInput.setGravity(Gravity.TOP);
				descriptionInput.setSingleLine(false);
				descriptionInput.setTextSize(0, Dimens.scaleText(18.2F));
				descriptionInput.setBackgroundColor(Color.TRANSPARENT);
				descriptionInput.setHint(2131363757);
				if (savedDescription != null && !"".equals(savedDescription.trim())) {
					descriptionInput.setText(savedDescription);
				}

				RelativeParams descriptionParams = new RelativeParams(335, 115);
				descriptionParams.setMargins(20, 75, 0, 0);
				super.addView(descriptionInput, descriptionParams);
				
				BorderLayout itemBorder = new BorderLayout(this.getContext(), Dimens.dp(340.0F), Dimens.dp(95.0F));
				RelativeParams itemBorderParams = new RelativeParams(340, 95);
				itemBorderParams.setMargins(20, 210, 0, 0);
				super.addView(itemBorder, itemBorderParams);
				
				ImageView itemLabel = new ImageView(this.getContext());
				itemLabel.setBackgroundResource(2130838137);
				RelativeParams itemLabelParams = new RelativeParams(76, 22);
				itemLabelParams.setMargins(40, 200, 0, 0);
				super.addView(itemLabel, itemLabelParams);
				
				ImageView itemSlot = new ImageView(this.getContext());
				Bitmap panelBitmap = Dimens.slotBackground;
				if (panelBitmap != null && !panelBitmap.isRecycled()) {
					itemSlot.setBackgroundDrawable(new BitmapDrawable(panelBitmap));
				}
				
				// Tapping the empty slot opens the item chooser through CenterDialogClickListener.
				itemSlot.setOnClickListener(new CenterDialogClickListener(this));
				RelativeParams slotParams = new RelativeParams(62, 62);
				slotParams.setMargins(40, 230, 0, 0);
				super.addView(itemSlot, slotParams);
				
				if (selectedItem != null && selectedItemQuantity > 0) {
					RelativeParams itemImageParams = new RelativeParams(56, 56);
					itemImageParams.setMargins(43, 233, 0, 0);
					ImageView itemBackground = new ImageView(this.getContext());
					// The 56x56 image sits 3 inside the 62x62 slot: 43,233 against 40,230.
					Bitmap tierBitmap = Dimens.qualityFrames[selectedItem.upgradeLevel];
					if (tierBitmap != null && !tierBitmap.isRecycled()) {
						itemBackground.setBackgroundDrawable(new BitmapDrawable(tierBitmap));
					}
					
					super.addView(itemBackground, itemImageParams);
					
					ImageView itemOverlay = new ImageView(this.getContext());
					itemOverlay.setBackgroundResource(ParseUtil.iconForItem(selectedItem.bagIconId));
					super.addView(itemOverlay, itemImageParams);
					
					HtmlTextView quantityLabel = new HtmlTextView(this.getContext(), "" + selectedItemQuantity);
					RelativeParams quantityParams = new RelativeParams(-2, -2);
					quantityParams.setMargins(85, 275, 0, 0);
					super.addView(quantityLabel, quantityParams);
				}
				
				HtmlTextView itemHint = new HtmlTextView(this.getContext(), 2131363947);
				RelativeParams itemHintParams = new RelativeParams(62, 62);
				itemHintParams.setMargins(110, 230, 0, 0);
				super.addView(itemHint, itemHintParams);
				
				// These headers reuse the currency strings that the order list prints after A and
				// C values.
				HtmlTextView quantityHeader = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363507, 15790120) + ":", 21.0F, -1);
				RelativeParams quantityHeaderParams = new RelativeParams(-2, -2);
				quantityHeaderParams.setMargins(185, 225, 0, 0);
				super.addView(quantityHeader, quantityHeaderParams);
				
				String savedQuantity = null;
				if (quantityInput != null) {
					savedQuantity = quantityInput.getText().toString();
				}
				
				quantityInput = new InputField(this.getContext());
				quantityInput.setGravity(Gravity.BOTTOM);
				quantityInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
				quantityInput.setSingleLine(true);
				quantityInput.setTextSize(0, Dimens.scaleText(16.8F));
				quantityInput.setHint(StringTable.getString(2131363466));
				if (savedQuantity != null && !"".equals(savedQuantity.trim())) {
					quantityInput.setText(savedQuantity);
				}
				
				quantityInput.setBackgroundResource(2130838224);
				// DigitsKeyListener(false, false) accepts only the digits 0 to 9, with no sign or
				// decimal point. Each of the four numeric fields uses it.
				quantityInput.setKeyListener(new DigitsKeyListener(false, false));
				RelativeParams quantityInputParams = new RelativeParams(100, 30);
				quantityInputParams.setMargins(240, 225, 0, 0);
				super.addView(quantityInput, quantityInputParams);
				
				HtmlTextView amountHeader = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363509, 15759420) + ":", 21.0F, -1);
				RelativeParams amountHeaderParams = new RelativeParams(-2, -2);
				amountHeaderParams.setMargins(185, 265, 0, 0);
				super.addView(amountHeader, amountHeaderParams);
				
				String savedAmount = null;
				if (amountInput != null) {
					savedAmount = amountInput.getText().toString();
				}
				
				amountInput = new InputField(this.getContext());
				amountInput.setGravity(Gravity.BOTTOM);
				amountInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
				amountInput.setSingleLine(true);
				amountInput.setTextSize(0, Dimens.scaleText(16.8F));
				amountInput.setHint(StringTable.getString(2131363467));
				if (savedAmount != null && !"".equals(savedAmount.trim())) {
					amountInput.setText(savedAmount);
				}
				
				amountInput.setBackgroundResource(2130838224);
				amountInput.setKeyListener(new DigitsKeyListener(false, false));
				RelativeParams amountInputParams = new RelativeParams(100, 30);
				amountInputParams.setMargins(240, 265, 0, 0);
				super.addView(amountInput, amountInputParams);
				
				// This header and the two labelled fields below occupy the rows at 310 and 340,
				// the same height as the rewards block on the detail popup.
				HtmlTextView pointsHeader = new HtmlTextView(this.getContext(), 2131363949);
				pointsHeader.setTextSize(0, Dimens.scaleText(18.2F));
				RelativeParams pointsHeaderParams = new RelativeParams(-2, -2);
				pointsHeaderParams.setMargins(25, 310, 0, 0);
				super.addView(pointsHeader, pointsHeaderParams);
				
				HtmlTextView goldPointsLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363507, 15790120) + ":", 21.0F, -1);
				RelativeParams goldPointsParams = new RelativeParams(-2, -2);
				goldPointsParams.setMargins(20, 340, 0, 0);
				super.addView(goldPointsLabel, goldPointsParams);
				
				String savedPoints = null;
				if (this.pointsInput != null) {
					savedPoints = this.pointsInput.getText().toString();
				}
				
				this.pointsInput = new InputField(this.getContext());
				this.pointsInput.setGravity(Gravity.BOTTOM);
				this.pointsInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
				this.pointsInput.setSingleLine(true);
				this.pointsInput.setTextSize(0, Dimens.scaleText(16.8F));
				this.pointsInput.setHint(StringTable.getString(2131363468));
				if (savedPoints != null && !"".equals(savedPoints.trim())) {
					this.pointsInput.setText(savedPoints);
				}
				
				this.pointsInput.setBackgroundResource(2130838224);
				this.pointsInput.setKeyListener(new DigitsKeyListener(false, false));
				RelativeParams pointsInputParams = new RelativeParams(80, 30);
				pointsInputParams.setMargins(80, 340, 0, 0);
				super.addView(this.pointsInput, pointsInputParams);
				
				HtmlTextView gtPointsLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363509, 15759420) + ":", 21.0F, -1);
				RelativeParams gtPointsParams = new RelativeParams(-2, -2);
				gtPointsParams.setMargins(170, 340, 0, 0);
				super.addView(gtPointsLabel, gtPointsParams);
				
				String savedCoupon = null;
				if (this.couponInput != null) {
					savedCoupon = this.couponInput.getText().toString();
				}
				
				this.couponInput = new InputField(this.getContext());
				this.couponInput.setGravity(Gravity.BOTTOM);
				this.couponInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
				this.couponInput.setSingleLine(true);
				this.couponInput.setTextSize(0, Dimens.scaleText(16.8F));
				this.couponInput.setHint(StringTable.getString(2131363469));
				if (savedCoupon != null && !"".equals(savedCoupon.trim())) {
					this.couponInput.setText(savedCoupon);
				}
				
				this.couponInput.setBackgroundResource(2130838224);
				this.couponInput.setKeyListener(new DigitsKeyListener(false, false));
				RelativeParams couponInputParams = new RelativeParams(80, 30);
				couponInputParams.setMargins(230, 340, 0, 0);
				super.addView(this.couponInput, couponInputParams);
				
				StyledTextView submitButton = new StyledTextView(this.getContext(), 2131363754);
				RelativeParams submitParams = new RelativeParams(submitButton.width, submitButton.height, false);
				submitParams.addRule(12);
				submitParams.setMargins(25, 0, 0, 15);
				super.addView(submitButton, submitParams);
				submitButton.setOnClickListener(new SubmitClickListener4(this));
				
				StyledTextView closeTradeButton = new StyledTextView(this.getContext(), 2131362769);
				RelativeParams closeTradeParams = new RelativeParams(closeTradeButton.width, closeTradeButton.height, false);
				closeTradeParams.addRule(12);
				closeTradeParams.addRule(11);
				closeTradeParams.setMargins(0, 0, 35, 15);
				super.addView(closeTradeButton, closeTradeParams);
				closeTradeButton.setOnClickListener(new TabClickListener2(this));
			}
			
			if (targetPage == 4) {
				// Each tab's listener receives its own image first and the other two after it, so
				// it can restyle all three.
				ImageView tab1 = new ImageView(this.getContext());
				ImageView tab2 = new ImageView(this.getContext());
				ImageView tab3 = new ImageView(this.getContext());
				tab1.setOnClickListener(new SelectTabClickListener(this, tab1, tab2, tab3));
				tab2.setOnClickListener(new ModeOneClickListener(this, tab2, tab1, tab3));
				tab3.setOnClickListener(new ModeTwoClickListener(this, tab3, tab2, tab1));
				// The first tab starts with a different background from the other two, and
				// titleText matches it on every render.
				tab1.setBackgroundResource(2130838027);
				RelativeParams tab1Params = new RelativeParams(38, 38);
				tab1Params.setMargins(15, 30, 0, 0);
				super.addView(tab1, tab1Params);
				titleText = StringTable.getString(2131363421);
				HtmlTextView tab1Label = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363421, 16435280), 16.8F, -1);
				RelativeParams tab1LabelParams = new RelativeParams(-2, -2);
				tab1LabelParams.setMargins(50, 35, 0, 0);
				super.addView(tab1Label, tab1LabelParams);
				tab2.setBackgroundResource(2130838026);
				RelativeParams tab2Params = new RelativeParams(38, 38);
				tab2Params.setMargins(130, 30, 0, 0);
				super.addView(tab2, tab2Params);
				HtmlTextView tab2Label = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363422, 16435280), 16.8F, -1);
				RelativeParams tab2LabelParams = new RelativeParams(-2, -2);
				tab2LabelParams.setMargins(165, 35, 0, 0);
				super.addView(tab2Label, tab2LabelParams);
				tab3.setBackgroundResource(2130838026);
				RelativeParams tab3Params = new RelativeParams(38, 38);
				tab3Params.setMargins(245, 30, 0, 0);
				super.addView(tab3, tab3Params);
				HtmlTextView tab3Label = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363423, 16435280), 16.8F, -1);
				RelativeParams tab3LabelParams = new RelativeParams(-2, -2);
				tab3LabelParams.setMargins(280, 35, 0, 0);
				super.addView(tab3Label, tab3LabelParams);
				// The note field is placed over this 335x305 border and made transparent so the
				// frame shows through.
				BorderLayout messageBorder = new BorderLayout(this.getContext(), Dimens.dp(335.0F), Dimens.dp(305.0F));
				RelativeParams messageBorderParams = new RelativeParams(335, 305);
				messageBorderParams.setMargins(20, 70, 0, 0);
				super.addView(messageBorder, messageBorderParams);
				String savedMessage = null;
				if (noteInput != null) {
					savedMessage = noteInput.getText().toString();
				}
				
				noteInput = new InputField(this.getContext());
				noteInput.setPadding(Dimens.dp(10.0F), Dimens.dp(10.0F), 0, 0);
				noteInput.setGravity(Gravity.TOP);
				noteInput.setSingleLine(false);
				noteInput.setTextSize(0, Dimens.scaleText(16.8F));
				noteInput.setBackgroundColor(Color.TRANSPARENT);
				noteInput.setHint(2131363757);
				if (savedMessage != null && !"".equals(savedMessage.trim())) {
					noteInput.setText(savedMessage);
				}
				
				RelativeParams noteInputParams = new RelativeParams(330, 285);
				noteInputParams.setMargins(20, 75, 0, 0);
				super.addView(noteInput, noteInputParams);
				StyledTextView sendMessageButton = new StyledTextView(this.getContext(), 2131363754);
				RelativeParams sendMessageParams = new RelativeParams(sendMessageButton.width, sendMessageButton.height, false);
				sendMessageParams.addRule(12);
				sendMessageParams.setMargins(20, 0, 0, 15);
				super.addView(sendMessageButton, sendMessageParams);
				sendMessageButton.setOnClickListener(new SendMessageClickListener(this));
				StyledTextView backButton = new StyledTextView(this.getContext(), 2131362769);
				RelativeParams backButtonParams = new RelativeParams(backButton.width, backButton.height, false);
				backButtonParams.addRule(12);
				backButtonParams.addRule(11);
				backButtonParams.setMargins(0, 0, 35, 15);
				super.addView(backButton, backButtonParams);
				backButton.setOnClickListener(new SelectTabClickListener2(this));
			}
		}
	}

	/**
	 * No per-frame work: every page is built from child views, so update, reset and onDrawOverlay
	 * do nothing.
	 */
	@Override
	public final void update() {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	/**
	 * Only an edited page 3 or page 4 is reset to the menu. Any other page is rebuilt in place
	 * with the stored fillWidth.
	 */
	@Override
	public final void onDismiss() {
		if (padding == 3 && editing) {
			// Restoring labelTable lets the page-1 render below draw the menu again without a new
			// request.
			GameProtocol.labelTable = savedFields;
			// Nulling the fields matters because page 3 copies text from any field that still
			// exists. Without it a new offer would open with the old text.
			titleInput = null;
			descriptionInput = null;
			quantityInput = null;
			amountInput = null;
			pointsInput = null;
			couponInput = null;
			// The chosen item is released by clearing locked and zeroing baseDamage before the
			// reference is dropped.
			if (selectedItem != null) {
				selectedItem.locked = false;
				selectedItem.baseDamage = 0;
			}
			selectedItem = null;
			selectedItemQuantity = 0;
			padding = 1;
			editing = false;
			// A ShopPage shown as the secondary view is dismissed as well.
			if (pageManager != null && pageManager.secondaryView != null && pageManager.secondaryView instanceof ShopPage) {
				pageManager.secondaryView.onDismiss();
			}
		}

		// Checked after the page-3 block, which has already set padding to 1, so at most one reset
		// runs.
		if (padding == 4 && editing) {
			noteInput = null;
			padding = 1;
			editing = false;
		}

		renderPage(padding, fillWidth, true);
	}

	/**
	 * Returns the confirm listener first and the back listener second.
	 */
	public final List buildCheckoutList() {
		List listeners = new ArrayList();
		listeners.add(new ConfirmClickListener6(this));
		listeners.add(HudView.createBackListener(pageManager));
		return listeners;
	}

	/**
	 * Returns the release listener first and the back listener second.
	 */
	public final List buildConfirmList() {
		List listeners = new ArrayList();
		listeners.add(new ReleaseClickListener(this));
		listeners.add(HudView.createBackListener(pageManager));
		return listeners;
	}

	/**
	 * Validates in a fixed order. Each failure appends one message to outBuilder and returns -1; a
	 * null currentMap2 returns -1 with no message. On success it builds an offer, shows loading
	 * state 21, queues the request and returns 0.
	 */
	public final int submitOrder(String title, String note, int costA, int costC, int gainA, int gainC, Item outgoingItem, int outgoingCount, StringBuffer outBuilder) {
		int validationResult = -1;
		if (GameProtocol.currentMap2 == null) {
			validationResult = -1;
		} else if (!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name)) {
			outBuilder.append(StringTable.getString(2131363299));
			validationResult = -1;
		} else if (title == null || "".equals(title.trim())) {
			outBuilder.append(StringTable.getString(2131363426));
			validationResult = -1;
		} else if (note != null && !"".equals(note.trim())) {
			// A non-positive count becomes 0. With an item chosen, it then fails the
			// positive-count check below.
			if (outgoingCount <= 0) {
				outgoingCount = 0;
			}
			// Negative values are rejected before the balance checks. Only costA and costC are
			// compared with elementPoints1 and elementPoints3.
			if (gainA >= 0 && gainC >= 0 && costA >= 0 && costC >= 0) {
				if (costA > GameProtocol.currentMap2.elementPoints1) {
					outBuilder.append(StringTable.getString(2131363454));
					validationResult = -1;
				} else if (costC > GameProtocol.currentMap2.elementPoints3) {
					outBuilder.append(StringTable.getString(2131363456));
					validationResult = -1;
				} else if ((gainA <= 0 && gainC <= 0) || costA > 0 || costC > 0 || outgoingItem != null) {
					if (outgoingItem != null) {
						if (outgoingCount <= 0) {
							outBuilder.append(StringTable.getString(2131363430));
							validationResult = -1;
						} else if (outgoingItem.itemId > 0 && outgoingCount > outgoingItem.quantity) {
							outBuilder.append(StringTable.getString(2131363431));
							validationResult = -1;
						} else {
							validationResult = 0;
						}
					} else {
						validationResult = 0;
					}
				} else {
					outBuilder.append(StringTable.getString(2131363429));
					validationResult = -1;
				}
			} else {
				outBuilder.append(StringTable.getString(2131363428));
				validationResult = -1;
			}
		} else {
			outBuilder.append(StringTable.getString(2131363427));
			validationResult = -1;
		}

		if (validationResult < 0) {
			return -1;
		} else if (GameProtocol.currentMap2 == null) {
			return -1;
		}

		CartItem offer = new CartItem();
		offer.ownerId = GameProtocol.currentMap2.id;
		offer.ownerName = GameProtocol.currentMap2.name;
		offer.title = title;
		offer.note = note;
		offer.costA = costA;
		offer.costC = costC;
		// The item fields are copied only for a chosen item with a positive count. Otherwise the
		// offer keeps CartItem's defaults for them.
		if (outgoingItem != null && outgoingCount > 0) {
			offer.itemId = outgoingItem.itemId;
			offer.bagIconId = outgoingItem.bagIconId;
			offer.upgradeLevel = outgoingItem.upgradeLevel;
			offer.category = outgoingItem.category;
			offer.count = outgoingCount;
		}

		offer.gainA = gainA;
		offer.gainC = gainC;
		String request = GameProtocol.buildAttributeRequest(offer);
		this.showLoadingWithBackground(21, true, false, true, "");
		GameView.queueText(request);
		return 0;
	}

	/**
	 * Takes gains before costs, the reverse of submitOrder's parameter order, and passes them to
	 * ApplyClickListener in this same order.
	 */
	public final List buildSubmitList(String title, String note, int gainA, int gainC, int costA, int costC, Item outgoingItem, int outgoingCount) {
		List listeners = new ArrayList();
		listeners.add(new ApplyClickListener(this, title, note, gainA, gainC, costA, costC, outgoingItem, outgoingCount));
		listeners.add(HudView.createBackListener(pageManager));
		return listeners;
	}

	/**
	 * Builds a type-9 popup listing getAvailableGoods. Rows are limited to positive item ids and
	 * show tier frame, icon, name with quantity, and price. The popup is returned without being
	 * registered with pageManager, so the caller must add it.
	 */
	public final Overlay buildItemsPanel() {
		Overlay popup = new SimpleDialog(this.getContext(), (short) 9);
		TableLayout table = new TableLayout(this.getContext());
		List goods = getAvailableGoods();
		if (goods != null && goods.size() != 0) {
			for (int i = 0; i < goods.size(); i++) {
				Item item = (Item) goods.get(i);
				if (item != null && item.itemId > 0) {
					TableRow row = new TableRow(this.getContext());
					row.setPadding(Dimens.dp(10.0F), Dimens.dp(5.0F), 0, Dimens.dp(5.0F));
					// The row listener receives the item and this view twice.
					row.setOnClickListener(new SlotClickListener2(this, item, this));
					row.setBackgroundColor(-1878835392);
					table.addView(row, Dimens.dp(323.0F), Dimens.dp(56.0F));
					RelativeLayout itemLayout = new RelativeLayout(this.getContext());
					ImageView tierIcon = new ImageView(this.getContext());
					Bitmap tierBitmap = Dimens.qualityFrames[item.upgradeLevel];
					if (tierBitmap != null && !tierBitmap.isRecycled()) {
						tierIcon.setBackgroundDrawable(new BitmapDrawable(tierBitmap));
					}

					itemLayout.addView(tierIcon, Dimens.dp(56.0F), Dimens.dp(56.0F));
					ImageView itemIcon = new ImageView(this.getContext());
					itemIcon.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
					itemLayout.addView(itemIcon, Dimens.dp(56.0F), Dimens.dp(56.0F));
					row.addView(itemLayout, Dimens.dp(56.0F), Dimens.dp(56.0F));
					StringBuffer text = new StringBuffer().append(ParseUtil.colorGreen(item.itemName) + "&nbsp;X&nbsp;" + item.quantity).append("<BR>").append(StringTable.getString(2131363515) + ":&nbsp;" + ParseUtil.colorDarkGreen("" + item.price));
					HtmlTextView textView = new HtmlTextView(this.getContext(), text.toString());
					textView.setPadding(Dimens.dp(5.0F), 0, 0, 0);
					row.addView(textView);
					ImageView line = new ImageView(this.getContext());
					line.setBackgroundColor(-329016);
					table.addView(line, Dimens.dp(323.0F), Dimens.dp(1.0F));
				}
			}
		}

		RelativeParams params = new RelativeParams(335, 310);
		params.setMargins(20, 30, 0, 0);
		ScrollView scrollView = new ScrollView(this.getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.addView(table);
		popup.addView(scrollView, params);
		return popup;
	}

	/**
	 * Lists the player's bag slots from index 20 up to bagLastIndex inclusive, leaving out
	 * protected, bound and restricted items. The list is empty when currentMap2 or its equipment
	 * is null, or when bagLastIndex is below 20.
	 */
	private static List getAvailableGoods() {
		List goods = new ArrayList();
		if (GameProtocol.currentMap2 != null) {
			Inventory inventory = GameProtocol.currentMap2.equipment;
			if (inventory != null) {
				// Bag slots start at index 20
				for (int i = 20; i <= inventory.bagLastIndex; i++) {
					Item item = inventory.getSlot((short) i);
					if (item != null && !item.isProtected() && !item.isBound() && !item.isRestricted()) {
						goods.add(item);
					}
				}
			}
		}

		return goods;
	}

	/**
	 * Reorders the arguments: createListener(0, mode, 0) builds PageLoadListener(this, 0, mode,
	 * 0), with target page first and fillWidth last.
	 */
	private View.OnClickListener createListener(int fillWidth, byte padding, int targetPage) {
		return new PageLoadListener(this, targetPage, padding, fillWidth);
	}
}
