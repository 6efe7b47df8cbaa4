/*
 * Builds the whole view tree of an NPC building panel from a handful of fields, rebuilding it from
 * scratch each time rebuildLayout runs. The first build shows a loading indicator and queues a
 * type 2 request. Later builds branch first on whether unit is set and then on state: 1 may queue
 * a type 4 or type 3 request, or show the selection or status view; 3 shows the upgrade view; any
 * other value shows a five-row menu. The class only reads unit, items and state, and reacts to
 * them when onDismiss or refreshIfNeeded triggers a rebuild. buildListPanel separately returns a
 * scrollable item dialog whose rows report back through click listeners that hold this panel and a
 * category byte.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.Npc;
import game.StringTable;
import game.ParseUtil;
import app.data.model.FarmBuilding;
import app.data.model.UnitType;

import java.util.List;
import java.util.Vector;

/**
 * Panel for an NPC's building: requests its data, then shows the overview menu,
 * the detail and selection views or the upgrade view depending on {@link #state}.
 */
public final class ShopPanel extends Overlay {
	/**
	 * Starts at -1. rebuildLayout treats only 1 and 3 specially, so -1, 0, 2 and every other value
	 * show the menu once unit is set.
	 */
	public int state = -1;
	/**
	 * The NPC this panel belongs to. Without a linkedMap only a close button is shown. Its name
	 * starts every title, and linkedMap.id goes into each queued request URL.
	 */
	public Npc entry = null;
	/**
	 * Stays null until set from outside; while it is null after the first request, the panel shows
	 * nothing but the close button.
	 */
	public FarmBuilding unit = null;
	/**
	 * Read only in the selection view, where every element must be a UnitType because of the cast
	 * there; index selected - 1 picks the element.
	 */
	public Vector items = null;
	/**
	 * Guards the first type 2 request so repeated rebuilds do not resend it; nothing in this class
	 * clears it.
	 */
	boolean requested = false;
	/**
	 * One-shot guard for the request queued when the unit is expired in state 1. The back
	 * buttons clear it, so the request is sent again on the next visit.
	 */
	boolean confirmed = false;
	/**
	 * One-shot guard for the type 3 request queued when the unit is not expired in state 1; once
	 * set, later state 1 builds fall through to the views instead.
	 */
	boolean cancelled = false;
	/**
	 * 1-based position in items, default 1 for the first element. It is also passed to
	 * UnitType.typeName for the selection view's type row.
	 */
	public byte selected = 1;
	/**
	 * Set only after the status view is built. From then on, state 1 never shows the selection
	 * view again until ResetClickListener4 clears it, and refreshIfNeeded will rebuild it.
	 */
	boolean built = false;

	/**
	 * Registers with the content layer when one exists, then builds immediately. With requested
	 * still false, that first build queues the type 2 request if the NPC has a linked map.
	 */
	public ShopPanel(Context context, Npc npc) {
		super(context, (short) 32, (short) 35, null, null, null, 0, 0);
		this.entry = npc;
		if (MainActivity.gameView.contentLayer != null) {
			// Registration comes before rebuildLayout, so the close buttons added during the build
			// go to a layer that already tracks this panel.
			MainActivity.gameView.contentLayer.addTrackedView(null, this, 1, true);
		}
		rebuildLayout();
	}

	/**
	 * Left empty: the panel has no per-frame logic. All of its content lives in child views
	 * rebuilt by rebuildLayout.
	 */
	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	@Override
	public final void reset() {
	}

	/**
	 * Wraps an action byte in a SelectItemsClickListener; the selection view uses it with 0 for
	 * one button and 1 for the other.
	 */
	private android.view.View.OnClickListener makeActionListener(byte farmAction) {
		return new SelectItemsClickListener(this, farmAction);
	}

	/**
	 * Clears all children and rebuilds them from entry, unit, items, state, selected and the
	 * one-shot flags. Calling it again replaces the view, and a branch may queue a network
	 * request, flip a flag or write to unit.
	 */
	final void rebuildLayout() {
		// Removing everything first stops repeated builds from stacking views, and it also removes
		// the loading indicator once a later build runs.
		this.removeAllViews();
		// Holds button widths only. Panel-relative widths use this.width, which this local
		// shadows, so the explicit this. prefix is required there.
		int width;

		// Any later branch may dereference entry.linkedMap.id or entry.name, so both checks must
		// hold before any of them runs.
		if (entry != null && entry.linkedMap != null) {
			if (!requested) {
				// Building data not loaded yet: show the loading indicator and request it
				showLoadingWithBackground(105, true, false, true, "");
				// Request type 2 carries the current map id and the linked map id; the state 1
				// requests below use the same pair with types 4 and 3.
				java.lang.String url = GameProtocol.buildTypeUrl((byte) 2, GameProtocol.currentMap2.id, entry.linkedMap.id);
				GameView.queueText(url);
				// Set straight after queueing, so a rebuild that runs before the response arrives
				// takes the unit == null branch and does not resend.
				requested = true;
			} else if (unit == null) {
				if (MainActivity.gameView.contentLayer != null) {
					MainActivity.gameView.contentLayer.addCloseButton(this, 1);
				}
			} else if (state == 1) {
				// isExpired is called again in each following condition, so the branch taken
				// depends on its value at each check.
				if (!confirmed && unit.isExpired()) {
					showLoadingWithBackground(105, true, false, true, "");
					java.lang.String url = GameProtocol.buildTypeUrl((byte) 4, GameProtocol.currentMap2.id, entry.linkedMap.id);
					GameView.queueText(url);
					confirmed = true;
				} else if (!cancelled && !unit.isExpired()) {
					showLoadingWithBackground(105, true, false, true, "");
					java.lang.String url = GameProtocol.buildTypeUrl((byte) 3, GameProtocol.currentMap2.id, entry.linkedMap.id);
					GameView.queueText(url);
					cancelled = true;
				} else if (unit.isExpired() && !this.built) {
					// A null or empty items list gives only a close button; the same happens for
					// an out-of-range selected value or a null element.
					if (items != null && items.size() != 0) {
						// Accepts selected from 1 to items.size(). For example, with 3 items,
						// selected 3 reads index 2, while 0 or 4 falls through to the close
						// button.
						if (selected - 1 >= 0 && selected <= items.size()) {
							UnitType farmItem = (UnitType) items.get(selected - 1);
							if (farmItem == null) {
								if (MainActivity.gameView.contentLayer != null) {
									MainActivity.gameView.contentLayer.addCloseButton(this, 1);
								}
							} else {
								// Writes to unit as a side effect of building the layout.
								// Rebuilding with a different selected overwrites harvestCount
								// with that element's extra.
								unit.harvestCount = farmItem.extra;
								// The title adds the formatted getTotalYield duration in brackets,
								// where the status view shows time left or a status text instead.
								java.lang.String btnText = entry.name + StringTable.getString(2131364248) + "&nbsp;[" + ParseUtil.formatDuration(unit.getTotalYield()) + "]";

								HtmlTextView label = new HtmlTextView(getContext(), btnText, 18.2f, -8339457);
								label.setGravity(16);
								label.setPadding(Dimens.dp(10), 0, 0, 0);
								label.setBackgroundColor(0x70000000);
								// Section headers span the panel width minus 50dp and are 35dp
								// tall; the rows under each header start 35 to 45 units below its
								// top margin.
								RelativeParams layoutParams = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
								layoutParams.setMargins(20, 30, 0, 0);
								addView(label, layoutParams);
								java.lang.String fieldName = StringTable.getStyledString(2131364249, 16435280) + ":&nbsp;" + UnitType.typeName(selected);
								HtmlTextView label2 = new HtmlTextView(getContext(), fieldName, 18.2f, 0);
								RelativeParams layoutParams2 = new RelativeParams(-2, -2);
								layoutParams2.setMargins(30, 75, 0, 0);
								addView(label2, layoutParams2);
								// Each StyledTextView reports its own width and height, and those
								// sizes are used for its layout params. The rule 11 buttons share
								// a right margin of 35.
								StyledTextView btn1 = new StyledTextView(getContext(), 2131364251);
								width = btn1.width;
								int btn1Height = btn1.height;
								RelativeParams layoutParams3 = new RelativeParams(width, btn1Height, false);
								layoutParams3.addRule(11);
								layoutParams3.setMargins(0, 70, 35, 0);
								addView(btn1, layoutParams3);
								btn1.setOnClickListener(new MenuClickListener3(this));
								// Shows the selected element's info times the unit's total
								// capacity.
								java.lang.String capacityText = StringTable.getStyledString(2131364261, 16435280) + ":&nbsp;" + farmItem.info + " X " + unit.getTotalCapacity();
								HtmlTextView label3 = new HtmlTextView(getContext(), capacityText, 18.2f, 0);
								RelativeParams layoutParams4 = new RelativeParams(-2, -2);
								layoutParams4.setMargins(30, 105, 0, 0);
								addView(label3, layoutParams4);
								java.lang.String toolHeader = StringTable.getString(2131364252);
								HtmlTextView label4 = new HtmlTextView(getContext(), toolHeader, 18.2f, -8339457);
								label4.setGravity(16);
								label4.setPadding(Dimens.dp(10), 0, 0, 0);
								label4.setBackgroundColor(0x70000000);
								RelativeParams layoutParams5 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
								layoutParams5.setMargins(20, 135, 0, 0);
								addView(label4, layoutParams5);
								int g_color = 16409650;
								int m_color = 3993740;
								// A strict comparison: with 80 points against a cost of 100 the
								// number takes g_color, while 100 points against 100 takes
								// m_color.
								int colorText = GameProtocol.currentMap2.elementPoints1 < farmItem.cost ? g_color : m_color;
								// gold holds the current-points fragment for the cost row and is
								// reassigned at the item row, so each row builds its own fragment
								// before use.
								java.lang.String gold = StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;" + ParseUtil.colorize("" + GameProtocol.currentMap2.elementPoints1, colorText);
								java.lang.String costText = StringTable.getStyledString(2131364253, 16435280) + ":&nbsp;" + farmItem.cost + "&nbsp;&nbsp;" + gold;

								HtmlTextView label5 = new HtmlTextView(getContext(), costText, 18.2f, 0);
								RelativeParams layoutParams6 = new RelativeParams(-2, -2);
								layoutParams6.setMargins(30, 170, 0, 0);
								addView(label5, layoutParams6);
								int colorText2;
								// A positive value means the element requires items. Its amount
								// field is used as the item id to count in equipment, and value is
								// the count needed.
								if (farmItem.value > 0) {
									int val = GameProtocol.currentMap2.equipment.countItemsById(farmItem.amount);
									// For example, holding 2 against a need of 3 colors the held
									// count with g_color; holding 3 or more uses m_color.
									colorText2 = val < farmItem.value ? g_color : m_color;
									gold = StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;" + ParseUtil.colorize("" + val, colorText2);
									java.lang.String itemText = StringTable.getStyledString(2131364255, 16435280) + ":&nbsp;" + farmItem.name + " X " + farmItem.value + "&nbsp;&nbsp;" + gold;
									HtmlTextView label6 = new HtmlTextView(getContext(), itemText, 18.2f, 0);
									label6.setSingleLine(true);
									RelativeParams layoutParams8 = new RelativeParams(-2, -2);
									layoutParams8.setMargins(30, 195, 0, 0);
									addView(label6, layoutParams8);
								} else {
									// With value 0 or below, no count is looked up, and the row
									// shows a fixed styled text in the same color as m_color.
									java.lang.String noItemReq = StringTable.getStyledString(2131364256, 3993740);
									java.lang.String noItemText = StringTable.getStyledString(2131364255, 16435280) + ":&nbsp;" + noItemReq;
									HtmlTextView label6 = new HtmlTextView(getContext(), noItemText, 18.2f, 0);
									label6.setSingleLine(true);
									RelativeParams layoutParams8 = new RelativeParams(-2, -2);
									layoutParams8.setMargins(30, 195, 0, 0);
									addView(label6, layoutParams8);
								}
								java.lang.String effectHeader = StringTable.getString(2131364258);
								HtmlTextView labelEffectHeader = new HtmlTextView(getContext(), effectHeader, 18.2f, -8339457);
								labelEffectHeader.setGravity(16);
								labelEffectHeader.setPadding(Dimens.dp(10), 0, 0, 0);
								labelEffectHeader.setBackgroundColor(0x70000000);
								RelativeParams layoutParams9 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
								layoutParams9.setMargins(20, 225, 0, 0);
								addView(labelEffectHeader, layoutParams9);
								// The farmTag row here sits at 270, where the status view puts the
								// same row at 275.
								java.lang.String elapsedText = StringTable.getStyledString(2131364259, 16435280) + ":&nbsp;" + unit.farmTag;
								HtmlTextView labelElapsed = new HtmlTextView(getContext(), elapsedText, 18.2f, 0);
								RelativeParams layoutParams10 = new RelativeParams(-2, -2);
								layoutParams10.setMargins(30, 270, 0, 0);
								addView(labelElapsed, layoutParams10);
								StyledTextView btn2 = new StyledTextView(getContext(), 2131364251);
								int btn2Width = btn2.width;
								int btn2Height = btn2.height;
								RelativeParams layoutParams11 = new RelativeParams(btn2Width, btn2Height, false);
								layoutParams11.addRule(11);
								layoutParams11.setMargins(0, 265, 35, 0);
								addView(btn2, layoutParams11);
								// The two action buttons differ only in the byte given to
								// makeActionListener: 0 beside the farmTag row and 1 beside the
								// extraCount row.
								btn2.setOnClickListener(makeActionListener((byte) 0));
								java.lang.String farmCountText = StringTable.getStyledString(2131364260, 16435280) + ":&nbsp;" + unit.extraCount;
								HtmlTextView labelFarmCount = new HtmlTextView(getContext(), farmCountText, 18.2f, 0);
								RelativeParams layoutParams12 = new RelativeParams(-2, -2);
								layoutParams12.setMargins(30, 320, 0, 0);
								addView(labelFarmCount, layoutParams12);
								StyledTextView btn3 = new StyledTextView(getContext(), 2131364251);
								int btn3Width = btn3.width;
								int btn3Height = btn3.height;
								RelativeParams layoutParams13 = new RelativeParams(btn3Width, btn3Height, false);
								layoutParams13.addRule(11);
								layoutParams13.setMargins(0, 315, 35, 0);
								addView(btn3, layoutParams13);
								btn3.setOnClickListener(makeActionListener((byte) 1));
								StyledTextView btn4 = new StyledTextView(getContext(), 2131364248);
								int btn4Width = btn4.width;
								int btn4Height = btn4.height;
								RelativeParams layoutParams14 = new RelativeParams(btn4Width, btn4Height, false);
								layoutParams14.addRule(12);
								layoutParams14.setMargins(30, 0, 0, 15);
								addView(btn4, layoutParams14);
								// The listener receives the UnitType chosen during this build, so
								// changing selected afterwards does not change what it confirms.
								btn4.setOnClickListener(new ConfirmPurchaseClickListener(this, farmItem));
								StyledTextView btn5 = new StyledTextView(getContext(), 2131362769);
								int btn5Width = btn5.width;
								int btn5Height = btn5.height;
								RelativeParams layoutParams15 = new RelativeParams(btn5Width, btn5Height, false);
								layoutParams15.addRule(12);
								layoutParams15.addRule(11);
								layoutParams15.setMargins(0, 0, 35, 15);
								addView(btn5, layoutParams15);
								btn5.setOnClickListener(new ResetSelectionClickListener(this));
								// Every content branch ends by asking the content layer for a
								// close button. The three loading branches do not.
								if (MainActivity.gameView.contentLayer != null) {
									MainActivity.gameView.contentLayer.addCloseButton(this, 1);
								}
							}
						} else if (MainActivity.gameView.contentLayer != null) {
							MainActivity.gameView.contentLayer.addCloseButton(this, 1);
						}
					} else if (MainActivity.gameView.contentLayer != null) {
						MainActivity.gameView.contentLayer.addCloseButton(this, 1);
					}
				} else {
					// Status view, shown once the state 1 requests are out and selection does not
					// apply. The bracket shows the time left when positive. At zero it shows
					// another text only when status is non-zero; otherwise the title ends with a
					// bare &nbsp;.
					int remaining = unit.getLeftDuration();
					java.lang.String status = "";

					if (remaining > 0) {
						java.lang.String remStr = ParseUtil.formatDuration(remaining);
						status = "[" + remStr + StringTable.getString(2131364229) + "]";
					} else if (unit.status != 0) {
						java.lang.String expired = StringTable.getString(2131364232);
						status = "[" + expired + "]";
					}
					java.lang.String btnText = entry.name + StringTable.getString(2131364248) + "&nbsp;" + status;

					HtmlTextView label = new HtmlTextView(getContext(), btnText, 18.2f, -8339457);
					label.setGravity(16);
					label.setPadding(Dimens.dp(10), 0, 0, 0);
					label.setBackgroundColor(0x70000000);
					RelativeParams layoutParams = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
					layoutParams.setMargins(20, 30, 0, 0);
					addView(label, layoutParams);
					// The type row uses unit.farmState here, while the selection view passes
					// selected.
					java.lang.String statusText = StringTable.getStyledString(2131364249, 16435280) + ":&nbsp;" + UnitType.typeName(unit.farmState);
					HtmlTextView label2 = new HtmlTextView(getContext(), statusText, 18.2f, 0);
					RelativeParams layoutParams2 = new RelativeParams(-2, -2);
					layoutParams2.setMargins(30, 75, 0, 0);
					addView(label2, layoutParams2);
					java.lang.String toolLabel = StringTable.getStyledString(2131364261, 16435280) + ":&nbsp;" + unit.farmText;
					HtmlTextView label3 = new HtmlTextView(getContext(), toolLabel, 18.2f, 0);
					RelativeParams layoutParams3 = new RelativeParams(-2, -2);
					layoutParams3.setMargins(30, 105, 0, 0);
					addView(label3, layoutParams3);
					java.lang.String requiredTools = StringTable.getString(2131364252);
					HtmlTextView label4 = new HtmlTextView(getContext(), requiredTools, 18.2f, -8339457);
					label4.setGravity(16);
					label4.setPadding(Dimens.dp(10), 0, 0, 0);
					label4.setBackgroundColor(0x70000000);
					RelativeParams layoutParams4 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
					layoutParams4.setMargins(20, 135, 0, 0);
					addView(label4, layoutParams4);
					java.lang.String costText = StringTable.getStyledString(2131364253, 16435280) + ":&nbsp;" + unit.farmCount;
					HtmlTextView label5 = new HtmlTextView(getContext(), costText, 18.2f, 0);
					RelativeParams layoutParams5 = new RelativeParams(-2, -2);
					layoutParams5.setMargins(30, 170, 0, 0);
					addView(label5, layoutParams5);
					// Shows reqItem1Amount times reqItemCount1 as plain text. The upgrade view
					// instead passes reqItem1Amount to countItemsById as an item id.
					java.lang.String itemText = StringTable.getStyledString(2131364255, 16435280) + ":&nbsp;" + unit.reqItem1Amount + " X " + unit.reqItemCount1;
					HtmlTextView label6 = new HtmlTextView(getContext(), itemText, 18.2f, 0);
					label6.setSingleLine(true);
					RelativeParams layoutParams6 = new RelativeParams(-2, -2);
					layoutParams6.setMargins(30, 195, 0, 0);
					addView(label6, layoutParams6);
					java.lang.String effectHeader = StringTable.getString(2131364258);
					HtmlTextView labelEffectHeader = new HtmlTextView(getContext(), effectHeader, 18.2f, -8339457);
					labelEffectHeader.setGravity(16);
					labelEffectHeader.setPadding(Dimens.dp(10), 0, 0, 0);
					labelEffectHeader.setBackgroundColor(0x70000000);
					RelativeParams layoutParams7 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
					layoutParams7.setMargins(20, 225, 0, 0);
					addView(labelEffectHeader, layoutParams7);
					java.lang.String farmNameText = StringTable.getStyledString(2131364259, 16435280) + ":&nbsp;" + unit.farmTag;
					HtmlTextView labelFarmName = new HtmlTextView(getContext(), farmNameText, 18.2f, 0);
					RelativeParams layoutParams8 = new RelativeParams(-2, -2);
					layoutParams8.setMargins(30, 275, 0, 0);
					addView(labelFarmName, layoutParams8);
					java.lang.String stateText = StringTable.getStyledString(2131364260, 16435280) + ":&nbsp;" + unit.extraCount;
					HtmlTextView labelState = new HtmlTextView(getContext(), stateText, 18.2f, 0);
					RelativeParams layoutParams9 = new RelativeParams(-2, -2);
					layoutParams9.setMargins(30, 325, 0, 0);
					addView(labelState, layoutParams9);
					StyledTextView btnClaim = new StyledTextView(getContext(), 2131364218);
					width = btnClaim.width;
					int btnClaimHeight = btnClaim.height;
					RelativeParams layoutParams10 = new RelativeParams(width, btnClaimHeight, false);
					layoutParams10.addRule(12);
					layoutParams10.setMargins(30, 0, 0, 15);
					addView(btnClaim, layoutParams10);
					// The bottom buttons mirror the selection view: the action button sits
					// bottom-left and the ResetClickListener4 button sits bottom-right with the
					// same margins.
					btnClaim.setOnClickListener(new ClaimClickListener(this));

					StyledTextView btnReset = new StyledTextView(getContext(), 2131362769);
					width = btnReset.width;
					int btnResetHeight = btnReset.height;
					RelativeParams layoutParams11 = new RelativeParams(width, btnResetHeight, false);
					layoutParams11.addRule(12);
					layoutParams11.addRule(11);
					layoutParams11.setMargins(0, 0, 35, 15);
					addView(btnReset, layoutParams11);
					btnReset.setOnClickListener(new ResetClickListener4(this));

					if (MainActivity.gameView.contentLayer != null) {
						MainActivity.gameView.contentLayer.addCloseButton(this, 1);
					}

					this.built = true;
				}
			} else if (state == 3) {
				// Upgrade view. Each requirement row adds the player's current holding in
				// brackets, colored g_color2 when it falls short by the same strict comparison as
				// above.
				java.lang.String btnText = entry.name + StringTable.getString(2131363148);

				HtmlTextView label = new HtmlTextView(getContext(), btnText, 18.2f, -8339457);
				label.setGravity(16);
				label.setPadding(Dimens.dp(10), 0, 0, 0);
				label.setBackgroundColor(0x70000000);
				RelativeParams layoutParams = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(35), false);
				layoutParams.setMargins(20, 30, 0, 0);
				addView(label, layoutParams);
				// Shows the level after the current one: buildingLevel 4 displays 5.
				HtmlTextView labelCrop = new HtmlTextView(getContext(), StringTable.getStyledString(2131364233, 16435280) + ":&nbsp;" + (unit.buildingLevel + 1) + StringTable.getString(2131363566) + "&nbsp;[" + StringTable.getString(2131364234) + "]", 18.2f, 0);
				RelativeParams layoutParams2 = new RelativeParams(-2, -2);
				layoutParams2.setMargins(30, 65, 0, 0);
				addView(labelCrop, layoutParams2);
				HtmlTextView labelFarmLevel = new HtmlTextView(getContext(), StringTable.getStyledString(2131363567, 16435280) + ":&nbsp;" + unit.reqItem2Level + StringTable.getString(2131363566), 18.2f, 0);
				RelativeParams layoutParams3 = new RelativeParams(-2, -2);
				layoutParams3.setMargins(30, 95, 0, 0);
				addView(labelFarmLevel, layoutParams3);
				int g_color2 = 16409650;
				// The comparison uses exp as stored, while the display below casts it to int, so
				// only the shown number is narrowed.
				int levelColor = GameProtocol.currentMap2.exp < unit.reqItem2Level ? g_color2 : 3993740;
				java.lang.String farmLevelStr = StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;" + ParseUtil.colorize("" + (int) GameProtocol.currentMap2.exp, levelColor);
				StringBuilder levelText = new StringBuilder("&nbsp;[");
				levelText.append(farmLevelStr).append(StringTable.getString(2131363566)).append("]");
				java.lang.String finalLevelText = levelText.toString();
				HtmlTextView labelLevel = new HtmlTextView(getContext(), finalLevelText, 18.2f, 0);
				RelativeParams layoutParams4 = new RelativeParams(-2, -2);
				// Same top margin as the level-requirement row but 150 in from the left, so the
				// held value reads on the same line after it.
				layoutParams4.setMargins(150, 95, 0, 0);
				addView(labelLevel, layoutParams4);
				java.lang.String purchaseHeader = StringTable.getString(2131364235);
				HtmlTextView labelPurchaseHeader = new HtmlTextView(getContext(), purchaseHeader, 18.2f, -8339457);
				labelPurchaseHeader.setGravity(16);
				labelPurchaseHeader.setPadding(Dimens.dp(10), 0, 0, 0);
				labelPurchaseHeader.setBackgroundColor(0x70000000);
				// These two section headers are 45dp tall, against 35dp elsewhere, and each has
				// its button placed 2 units below the header's top.
				RelativeParams layoutParams5 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(45), false);
				layoutParams5.setMargins(20, 130, 0, 0);
				addView(labelPurchaseHeader, layoutParams5);
				StyledTextView btnBuy = new StyledTextView(getContext(), 2131363148);
				width = btnBuy.width;
				int btnBuyHeight = btnBuy.height;
				RelativeParams layoutParams6 = new RelativeParams(width, btnBuyHeight, false);
				layoutParams6.addRule(11);
				layoutParams6.setMargins(0, 132, 35, 0);
				addView(btnBuy, layoutParams6);
				btnBuy.setOnClickListener(new BuyClickListener(this));
				// reqItem2Type is formatted as a duration; the second section does the same with
				// reqItem1Type.
				java.lang.String reqCropStr = StringTable.getStyledString(2131364239, 16435280) + ":&nbsp;" + ParseUtil.formatDuration(unit.reqItem2Type);
				HtmlTextView labelReqCrop = new HtmlTextView(getContext(), reqCropStr, 18.2f, 0);
				RelativeParams layoutParams7 = new RelativeParams(-2, -2);
				layoutParams7.setMargins(30, 175, 0, 0);
				addView(labelReqCrop, layoutParams7);
				StringBuilder reqItemText = new StringBuilder();
				reqItemText.append(StringTable.getStyledString(2131364237, 16435280)).append(":&nbsp;").append(unit.reqItem1Id).append("&nbsp;[");
				reqItemText.append(StringTable.getString(2131363905)).append(":&nbsp;");
				// reqItem1Id is compared against elementPoints1 here as an amount, and the second
				// section compares reqItem2Amount the same way.
				int reqItemColor = GameProtocol.currentMap2.elementPoints1 < unit.reqItem1Id ? g_color2 : 3993740;
				// Holds the same value as the literal used on the line above; later color choices
				// use this variable.
				int m_color3 = 3993740;
				reqItemText.append(ParseUtil.colorize("" + GameProtocol.currentMap2.elementPoints1, reqItemColor));
				reqItemText.append("]");
				java.lang.String reqItem = reqItemText.toString();
				HtmlTextView labelReqItem = new HtmlTextView(getContext(), reqItem, 18.2f, 0);
				RelativeParams layoutParams8 = new RelativeParams(-2, -2);
				layoutParams8.setMargins(30, 205, 0, 0);
				addView(labelReqItem, layoutParams8);
				java.lang.String upgradeHeader = StringTable.getString(2131364236);
				HtmlTextView labelUpgradeHeader = new HtmlTextView(getContext(), upgradeHeader, 18.2f, -8339457);
				labelUpgradeHeader.setGravity(16);
				labelUpgradeHeader.setPadding(Dimens.dp(10), 0, 0, 0);
				labelUpgradeHeader.setBackgroundColor(0x70000000);
				RelativeParams layoutParams9 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(45), false);
				layoutParams9.setMargins(20, 235, 0, 0);
				addView(labelUpgradeHeader, layoutParams9);
				StyledTextView btnUpgrade = new StyledTextView(getContext(), 2131363148);
				width = btnUpgrade.width;
				int btnUpgradeHeight = btnUpgrade.height;
				RelativeParams layoutParams10 = new RelativeParams(width, btnUpgradeHeight, false);
				layoutParams10.addRule(11);
				layoutParams10.setMargins(0, 237, 35, 0);
				addView(btnUpgrade, layoutParams10);
				btnUpgrade.setOnClickListener(new UpgradeClickListener(this));
				java.lang.String reqItemTypeStr = StringTable.getStyledString(2131364239, 16435280) + ":&nbsp;" + ParseUtil.formatDuration(unit.reqItem1Type);
				HtmlTextView labelReqItemType = new HtmlTextView(getContext(), reqItemTypeStr, 18.2f, 0);
				RelativeParams layoutParams11 = new RelativeParams(-2, -2);
				layoutParams11.setMargins(30, 280, 0, 0);
				addView(labelReqItemType, layoutParams11);
				StringBuilder reqItemName = new StringBuilder();
				reqItemName.append(StringTable.getStyledString(2131364240, 16435280)).append(":&nbsp;").append(unit.reqItem2Amount).append("&nbsp;[");
				reqItemName.append(StringTable.getString(2131363905)).append(":&nbsp;");
				int reqNameColor = GameProtocol.currentMap2.elementPoints1 < unit.reqItem2Amount ? g_color2 : m_color3;
				reqItemName.append(ParseUtil.colorize("" + GameProtocol.currentMap2.elementPoints1, reqNameColor));
				reqItemName.append("]");
				java.lang.String reqName = reqItemName.toString();
				HtmlTextView labelReqName = new HtmlTextView(getContext(), reqName, 18.2f, 0);
				RelativeParams layoutParams12 = new RelativeParams(-2, -2);
				layoutParams12.setMargins(30, 305, 0, 0);
				addView(labelReqName, layoutParams12);
				// Counts equipment items whose id is reqItem1Amount. For example, 2 held against
				// reqItemCount1 of 3 makes the count g_color2.
				int eqCount = GameProtocol.currentMap2.equipment.countItemsById(unit.reqItem1Amount);
				StringBuilder reqCount = new StringBuilder();
				reqCount.append(StringTable.getStyledString(2131364241, 16435280)).append(":&nbsp;");
				reqCount.append(unit.reqItemName1).append(" X ").append(unit.reqItemCount1).append("&nbsp;[");
				reqCount.append(StringTable.getString(2131363905)).append(":&nbsp;");
				int reqCountColor = eqCount < unit.reqItemCount1 ? g_color2 : m_color3;
				reqCount.append(ParseUtil.colorize("" + eqCount, reqCountColor));
				reqCount.append("]");
				java.lang.String countText = reqCount.toString();
				HtmlTextView labelCount = new HtmlTextView(getContext(), countText, 18.2f, 0);
				RelativeParams layoutParams13 = new RelativeParams(-2, -2);
				layoutParams13.setMargins(30, 330, 0, 0);
				addView(labelCount, layoutParams13);
				// The second item requirement counts by reqItem2Id, while the first one counts by
				// reqItem1Amount.
				int eqCount2 = GameProtocol.currentMap2.equipment.countItemsById(unit.reqItem2Id);
				StringBuilder reqCount2 = new StringBuilder();
				reqCount2.append(StringTable.getStyledString(2131364241, 16435280)).append(":&nbsp;");
				reqCount2.append(unit.reqItemName2).append(" X ").append(unit.reqItemCount2).append("&nbsp;[");
				reqCount2.append(StringTable.getString(2131363905)).append(":&nbsp;");
				int reqCount2Color = eqCount2 < unit.reqItemCount2 ? g_color2 : m_color3;
				reqCount2.append(ParseUtil.colorize("" + eqCount2, reqCount2Color));
				reqCount2.append("]");
				java.lang.String count2Text = reqCount2.toString();
				HtmlTextView labelCount2 = new HtmlTextView(getContext(), count2Text, 18.2f, 0);

				RelativeParams layoutParams14 = new RelativeParams(-2, -2);
				layoutParams14.setMargins(30, 355, 0, 0);
				addView(labelCount2, layoutParams14);
				StyledTextView btnCancel = new StyledTextView(getContext(), 2131362769);
				width = btnCancel.width;
				int btnCancelHeight = btnCancel.height;
				RelativeParams layoutParams15 = new RelativeParams(width, btnCancelHeight, false);
				layoutParams15.addRule(12);
				layoutParams15.addRule(11);
				layoutParams15.setMargins(0, 0, 35, 15);
				addView(btnCancel, layoutParams15);
				btnCancel.setOnClickListener(new BackClickListener(this));
				if (MainActivity.gameView.contentLayer != null) {
					MainActivity.gameView.contentLayer.addCloseButton(this, 1);
				}
			} else {
				java.lang.String farmIntro = StringTable.getString(2131364225);
				java.lang.String btnText = entry.name + farmIntro + ":";
				HtmlTextView labelFarmIntro = new HtmlTextView(getContext(), btnText, 21.0f, -12783476);
				RelativeParams layoutParams = new RelativeParams(-2, -2);
				layoutParams.setMargins(30, 35, 0, 0);
				addView(labelFarmIntro, layoutParams);
				java.lang.String farmDesc = StringTable.getString(2131364226);
				HtmlTextView labelFarmDesc = new HtmlTextView(getContext(), farmDesc, 21.0f, 0);
				RelativeParams layoutParams2 = new RelativeParams(-2, -2);
				layoutParams2.setMargins(30, 70, 0, 0);
				addView(labelFarmDesc, layoutParams2);
				java.lang.String farmBegin = StringTable.getString(2131364214);
				HtmlTextView labelFarmBegin = new HtmlTextView(getContext(), farmBegin, 19.6f, -341936);
				labelFarmBegin.setGravity(16);
				labelFarmBegin.setPadding(Dimens.dp(10), 0, 0, 0);
				labelFarmBegin.setBackgroundColor(0x70000000);
				RelativeParams layoutParams3 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(56), false);
				layoutParams3.setMargins(20, 125, 0, 0);
				addView(labelFarmBegin, layoutParams3);
				labelFarmBegin.setOnClickListener(new SubmitClickListener5(this));
				java.lang.String maturityStr = StringTable.getStyledString(2131364215, 16435280);
				// The bracket appears only for a positive remaining time; getRemainingTime is read
				// again for the text.
				if (unit.getRemainingTime() > 0) {
					java.lang.String remStr = ParseUtil.formatDuration(unit.getRemainingTime());
					maturityStr = maturityStr + "&nbsp;[" + remStr + StringTable.getString(2131364229) + "]";
				}
				java.lang.String maturityText = maturityStr;

				HtmlTextView labelMaturity = new HtmlTextView(getContext(), maturityText, 19.6f, 0);
				labelMaturity.setGravity(16);
				labelMaturity.setPadding(Dimens.dp(10), 0, 0, 0);
				labelMaturity.setBackgroundColor(0x70000000);
				RelativeParams layoutParams4 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(56), false);
				layoutParams4.setMargins(20, 182, 0, 0);
				addView(labelMaturity, layoutParams4);
				labelMaturity.setOnClickListener(new UseItemClick(this));
				java.lang.String waterStr = StringTable.getStyledString(2131364216, 16435280);
				// The second and third rows both show getLeftDuration while the unit is not
				// expired, with different suffix strings (2131364229 here and 2131364230 below).
				if (!unit.isExpired()) {
					java.lang.String remStrWater = ParseUtil.formatDuration(unit.getLeftDuration());
					waterStr = waterStr + "&nbsp;[" + remStrWater + StringTable.getString(2131364229) + "]";
				}
				java.lang.String waterText = waterStr;
				HtmlTextView labelWater = new HtmlTextView(getContext(), waterText, 19.6f, 0);
				labelWater.setGravity(16);
				labelWater.setPadding(Dimens.dp(10), 0, 0, 0);
				labelWater.setBackgroundColor(0x70000000);
				RelativeParams layoutParams5 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(56), false);
				layoutParams5.setMargins(20, 239, 0, 0);
				addView(labelWater, layoutParams5);
				labelWater.setOnClickListener(new SellClick(this));
				java.lang.String statusStr = StringTable.getStyledString(2131364217, 16435280);
				if (!unit.isExpired()) {
					java.lang.String remStrStatus = ParseUtil.formatDuration(unit.getLeftDuration());
					statusStr = statusStr + "&nbsp;[" + remStrStatus + StringTable.getString(2131364230) + "]";
				} else if (unit.status != 0) {
					java.lang.String realText = StringTable.getString(2131364232);
					statusStr = statusStr + "&nbsp;[" + realText + "]";
				}
				java.lang.String statusText = statusStr;
				HtmlTextView labelStatus = new HtmlTextView(getContext(), statusText, 19.6f, 0);
				labelStatus.setGravity(16);
				labelStatus.setPadding(Dimens.dp(10), 0, 0, 0);
				labelStatus.setBackgroundColor(0x70000000);
				RelativeParams layoutParams6 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(56), false);
				layoutParams6.setMargins(20, 296, 0, 0);
				addView(labelStatus, layoutParams6);
				labelStatus.setOnClickListener(new BuyClick(this));
				java.lang.String exitStr = StringTable.getString(2131364227);
				HtmlTextView labelExit = new HtmlTextView(getContext(), exitStr, 19.6f, -341936);
				labelExit.setGravity(16);
				labelExit.setPadding(Dimens.dp(10), 0, 0, 0);
				labelExit.setBackgroundColor(0x70000000);
				RelativeParams layoutParams7 = new RelativeParams(this.width - Dimens.dp(50), Dimens.dp(56), false);
				layoutParams7.setMargins(20, 353, 0, 0);
				addView(labelExit, layoutParams7);
				labelExit.setOnClickListener(new CloseClickListener(this));
				if (MainActivity.gameView.contentLayer != null) {
					MainActivity.gameView.contentLayer.addCloseButton(this, 1);
				}
			}
		} else if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.addCloseButton(this, 1);
		}
	}

	/**
	 * Builds a dialog with a scrollable list of the given items. The header row and
	 * each item's button report back with the given category.
	 *
	 * @param items  list of Item objects to display
	 * @param cat    category passed on to the click listeners
	 * @return the dialog view, empty if there are no items
	 */
	public final Overlay buildListPanel(List items, byte cat) {
		// The dialog is created first so that a null or empty list still returns a usable, empty
		// dialog instead of null.
		Overlay dialogView = new SimpleDialog(getContext(), (short) 9);
		if (items == null || items.size() == 0) {
			return dialogView;
		}

		RelativeLayout listContainer = new RelativeLayout(getContext());
		// Each row is 70 high and yPos advances 73, leaving a 3-unit gap. The header sits at 0,
		// the first item at 73 and the second at 146.
		int yPos = 0;

		java.lang.String headerText = StringTable.getString(2131364272);
		HtmlTextView headerLabel = new HtmlTextView(getContext(), headerText, 25.0f, 0);
		headerLabel.setGravity(0x11);
		headerLabel.setBackgroundColor(-1878835392);
		RelativeParams headerParams = new RelativeParams(335, 70);
		headerParams.setMargins(0, 0, 0, 0);
		listContainer.addView(headerLabel, headerParams);
		// The header row is clickable too and reports the same category as the item buttons.
		headerLabel.setOnClickListener(new ClearSlotClickListener(this, cat));
		yPos += 73;

		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.get(i);
			// Null entries are skipped before yPos advances, so they leave no empty slot in the
			// list.
			if (item == null) {
				continue;
			}

			RelativeLayout itemRow = new RelativeLayout(getContext());
			itemRow.setBackgroundColor(-1878835392);
			RelativeParams rowParams = new RelativeParams(335, 70);
			rowParams.setMargins(0, yPos, 0, 0);
			listContainer.addView(itemRow, rowParams);
			yPos += 73;

			ImageView iconView = new ImageView(getContext());
			// upgradeLevel must be a valid index into Dimens.qualityFrames. A missing or recycled bitmap
			// leaves the icon blank, because Android cannot draw a recycled bitmap.
			if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
				iconView.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
			}
			// The quality background and the item icon are added at the same spot in the row. The
			// later child draws over the earlier one, so the icon sits on top of the quality
			// frame.
			itemRow.addView(iconView, Dimens.dp(56), Dimens.dp(56));

			ImageView frameView = new ImageView(getContext());
			frameView.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
			itemRow.addView(frameView, Dimens.dp(56), Dimens.dp(56));

			java.lang.String nameStr = item.itemName;
			// The quantity is cast to int for display. The name is colored green, and the
			// description goes on a second line.
			java.lang.String qtyStr = ParseUtil.colorGreen(nameStr) + " X " + (int) item.quantity + "<BR>" + item.description;
			HtmlTextView itemInfoText = new HtmlTextView(getContext(), qtyStr);
			// The text spans 70 to 240, which leaves 5 units before the action button at 245.
			RelativeParams textParams = new RelativeParams(170, 70);
			textParams.setMargins(70, 5, 0, 0);
			itemRow.addView(itemInfoText, textParams);

			StyledTextView actionBtn = new StyledTextView(getContext(), 2131363932);
			RelativeParams btnParams = new RelativeParams(actionBtn.width, actionBtn.height, false);
			btnParams.setMargins(245, 5, 0, 0);
			itemRow.addView(actionBtn, btnParams);
			// Each button captures the category and its own Item, so a click reports exactly the
			// row it belongs to.
			actionBtn.setOnClickListener(new EquipItemClickListener(this, cat, item));
		}

		// The viewport is 335 wide like the rows and 310 high; any rows beyond that height are
		// reached by scrolling.
		RelativeParams scrollParams = new RelativeParams(335, 310);
		scrollParams.setMargins(20, 30, 0, 0);
		ScrollView scrollView = new ScrollView(getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		// ScrollView takes a single child, so every row goes into listContainer first and that
		// container is the one child added.
		scrollView.addView(listContainer);
		dialogView.addView(scrollView, scrollParams);

		return dialogView;
	}

	@Override
	public final void onDismiss() {
		// Rebuilds from the current fields. requested is already true by then, so this never
		// resends the first request, though the state 1 one-shot requests can still go out.
		rebuildLayout();
	}

	/**
	 * Rebuilds only for the menu (state 0 or below) and for a state 1 panel whose status view has
	 * been built. Every other case does nothing: for example, state 3 or 2 is left as is, even
	 * though rebuildLayout would show the menu for 2.
	 */
	public final void refreshIfNeeded() {
		if (state <= 0) {
			rebuildLayout();
		} else if (state == 1 && built) {
			rebuildLayout();
		}
	}
}
