/*
 * Builds the inventory-style overlay and the item and skill detail dialogs for the current player,
 * read from the static GameProtocol.currentMap2. The overlay has two tabs. Tab 0 has four
 * sub-pages, each a scrolling table from buildItemTable for one type code; tab 1 lists
 * Unit.activeTokens. Row clicks go through the static listener factories to dialogs built by
 * createItemDialog or createDetailDialog, and those dialogs get their buttons from the listener
 * lists. setPage replaces every child view and must then re-add the close button; onDismiss
 * rebuilds the page that is currently selected.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Character;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Skill;
import game.SkillInfo;
import game.StringTable;
import game.ParseUtil;
import game.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay whose content is rebuilt from scratch on every page switch rather than updated in
 * place, which is why update, reset and onDrawOverlay are left empty.
 */
public final class ItemPanel extends Overlay {

	/**
	 * Passes the static tab labels and sub-labels to Overlay, then shows tab 0, sub-page 0.
	 * labels2 and subLabels2 are static, so they are already filled from StringTable when this
	 * super call reads them.
	 */
	public ItemPanel(Context context) {
		super(context, (short) 11, (short) 16, labels2, subLabels2, new int[] {
				64, 23, 8, 75, 37 }, 0, 0);
		this.context = context;
		// The HUD content layer can be absent. Every later use of controller in this class's own
		// methods is either null-guarded or passed on to other code.
		this.controller = MainActivity.gameView.contentLayer;
		if (this.controller != null) {
			this.controller.addTrackedView(null, this, 1, false);
		}
		// Sub-page 0 of tab 0 maps to item type 3 in setPage, so the panel opens on the type-3
		// table.
		setPage(0, 0);
	}

	/**
	 * Inverse of the mapping in setPage from sub-page index to item type. Type 3 maps to 0, 1 to
	 * 1, 2 to 2 and 4 to 3. Any other code returns -1. For example, an item of type 4 gives index
	 * 3, and setPage(0, 3) rebuilds the type-4 table.
	 */
	public static int modeToIndex(int itemYype) {
		if (itemYype == 3) {
			return 0;
		}
		if (itemYype == 1) {
			return 1;
		}
		if (itemYype == 2) {
			return 2;
		}
		if (itemYype == 4) {
			return 3;
		}
		return -1;
	}

	/**
	 * Listener used for both the icon and the description of a table row. The argument order given
	 * to PageOpenClickListener differs from this method's own order (skill first), so check it
	 * when adding parameters.
	 */
	public static View.OnClickListener newItemClickListener(Context context,
			HudView controller, Character ch, Skill skill, boolean controlBag,
			boolean isBankItem) {
		return new PageOpenClickListener(skill, context, controller, ch,
				controlBag, isBankItem);
	}

	/**
	 * Listener for the state icon at the right of a row. buildItemTable passes action code 0 for
	 * type 3, 2 for type 2 and 3 for type 4.
	 */
	private static View.OnClickListener newItemActionListener(
			HudView controller, Character ch, Skill item, int i) {
		return new TradeClickListener(item, ch, controller, i);
	}

	/**
	 * Returns a table with two views per entry: a row, then a thin divider or spacer. A null
	 * character gives an empty table. Type 1 rows have no state icon. For every other type, the
	 * icon depends on that type's state check, and the listener is a TradeClickListener.
	 */
	public static TableLayout buildItemTable(Context context,
			HudView controller, Character ch, int itemType) {
		TableLayout itemTable = new TableLayout(context);
		if (ch == null)
			return itemTable;
		// Slot source: reserveSlots by default. When the character isNextOfMain, the source is
		// bossSlots if the character is the current player's pet and equipSlots otherwise.
		Skill[] array = Unit.reserveSlots;
		if (ch.isNextOfMain()) {
			array = (GameProtocol.currentMap2 != null
					&& GameProtocol.currentMap2.pet != null && GameProtocol.currentMap2.pet.id == ch.id) ? Unit.bossSlots
					: GameProtocol.equipSlots;
		}
		// collectById filters the chosen slot array down to the entries of itemType. The raw List
		// holds Skill objects, which is why the loop casts each one.
		List skills = Unit.collectById(array, itemType);
		for (int i = 0; i < skills.size(); i++) {
			Skill skill = (Skill) skills.get(i);
			TableRow row = new TableRow(context);
			row.setBackgroundColor(-1878835392);
			// Each row is 323dp wide by 56dp tall. The widths inside it add up to at most 319dp:
			// 56 + 5 + 250 for type 1, or 56 + 5 + 190 + 68 otherwise.
			itemTable.addView(row, Dimens.dp(323.0f), Dimens.dp(56.0f));

			ImageView itemIcon = new ImageView(context);
			itemIcon.setBackgroundResource(ParseUtil.iconForSkill(skill.weight,
					itemType));
			// Icon clicks always open the item with controlBag true. The bank flag is the
			// character's isNextOfMain result, so the same row can open in either mode depending
			// on whose slots are shown.
			itemIcon.setOnClickListener(newItemClickListener(context,
					controller, ch, skill, true, ch.isNextOfMain()));
			row.addView(itemIcon, Dimens.dp(56.0f), Dimens.dp(56.0f));

			// 空格
			ImageView separator = new ImageView(context);
			// The spacer is declared 76dp tall, taller than the 56dp row height given to the
			// table.
			row.addView(separator, Dimens.dp(5.0f), Dimens.dp(76.0f));

			String slotHint = "";
			// The slot hint is only added for next-of-main characters. Leader is checked before
			// deployed, so an id that is both shows only the leader hint. Otherwise the hint stays
			// empty and describeWith receives "".
			if (ch.isNextOfMain()) {
				if (Unit.isLeader(skill.id)) {
					slotHint = "(" + StringTable.getString(2131363806) + ")";
				} else if (Unit.isDeployed(skill.id)) {
					slotHint = "(" + StringTable.getString(2131363807) + ")";
				}
			}

			HtmlTextView itemDesc = new HtmlTextView(context, skill.describeWith(slotHint));
			// Next-of-main characters that are not the current player's pet get a reduced row: the
			// description takes the wide 250dp slot and has no click listener, and a 2dp empty
			// text view replaces the divider. The continue skips the state icon. The icon's own
			// listener, set above, still works.
			if (ch.isNextOfMain() && GameProtocol.currentMap2.pet != null
					&& GameProtocol.currentMap2.pet.id != ch.id) {
				row.addView(itemDesc, Dimens.dp(250.0f), Dimens.dp(76.0f));
				HtmlTextView htmlTextView = new HtmlTextView(context, "");
				itemTable.addView(htmlTextView, Dimens.dp(323.0f),
						Dimens.dp(2.0f));
				continue;
			}
			// From here on, the description opens the same dialog as the icon.
			itemDesc.setOnClickListener(newItemClickListener(context,
					controller, ch, skill, true, ch.isNextOfMain()));

			// Type 1 rows end at the description and its 1dp divider. Every other type gets a
			// 190dp description followed by a state icon.
			if (itemType == 1) {
				row.addView(itemDesc, Dimens.dp(250.0f), Dimens.dp(76.0f));
				ImageView itemSep = new ImageView(context);
				itemSep.setBackgroundColor(-329016);
				itemTable.addView(itemSep, Dimens.dp(323.0f), Dimens.dp(1.0f));
			} else {
				row.addView(itemDesc, Dimens.dp(190.0f), Dimens.dp(76.0f));
				ImageView itemState = new ImageView(context);
				// The state icon carries the entry's id as a boxed Integer tag.
				itemState.setTag(new Integer(skill.id));

				// For type 3, the icon image depends only on whether skill.extra is positive. Zero
				// or a negative value picks the second image.
				if (itemType == 3) {
					if (skill.extra > 0) {
						itemState.setBackgroundResource(2130838276);
					} else {
						itemState.setBackgroundResource(2130838275);
					}
					itemState.setOnClickListener(newItemActionListener(
							controller, ch, skill, 0));
				} else if (itemType == 2) {
					// For type 2, the image comes from the slot index the character reports for
					// this id. Indexes 0 to 3 each have their own image. Any negative index uses
					// the same resource as the type-4 "no token" case. An index of 4 or more
					// leaves the icon without a background, but it still gets its listener.
					int slotIdx = ch.indexOfSlot(skill.id);
					if (slotIdx >= 0) {
						if (slotIdx == 0) {
							itemState.setBackgroundResource(2130838128);
						} else if (slotIdx == 1) {
							itemState.setBackgroundResource(2130838129);
						} else if (slotIdx == 2) {
							itemState.setBackgroundResource(2130838130);
						} else if (slotIdx == 3) {
							itemState.setBackgroundResource(2130838131);
						}
					} else {
						itemState.setBackgroundResource(2130838023);
					}
					itemState.setOnClickListener(newItemActionListener(
							controller, ch, skill, 2));
				} else if (itemType == 4) {
					// For type 4, ch.hasToken picks between the same two images that
					// buildListLayout uses for its token rows.
					if (ch.hasToken(skill.id)) {
						itemState.setBackgroundResource(2130838022);
					} else {
						itemState.setBackgroundResource(2130838023);
					}
					itemState.setOnClickListener(newItemActionListener(
							controller, ch, skill, 3));
				}

				// The state icon is built for every non-1 type but is left out when the character
				// is next-of-main and the type is 3. A type other than 1 to 4 adds an icon with no
				// image and no listener.
				if (!ch.isNextOfMain() || itemType != 3) {
					row.addView(itemState, Dimens.dp(68.0f),
							Dimens.dp(58.0f));
				}
				ImageView itemSep = new ImageView(context);
				itemSep.setBackgroundColor(-329016);
				itemTable.addView(itemSep, Dimens.dp(323.0f), Dimens.dp(1.0f));
			}
		}
		return itemTable;
	}

	/**
	 * Returns exactly two listeners in a fixed order: index 0 acts on info through
	 * ActionClickListener3, and index 1 is the HUD's back listener.
	 */
	public static List buildOptionList(HudView hudView, SkillInfo info) {
		List skillList = new ArrayList();
		View.OnClickListener l1 = new ActionClickListener3(info, hudView);
		View.OnClickListener l2 = HudView.createBackListener(hudView);
		skillList.add(l1);
		skillList.add(l2);
		return skillList;
	}

	/**
	 * Detail dialog for a SkillInfo. A null skill returns null. Without a current player it
	 * returns a bare SimpleDialog with no content and no close button, because both returns come
	 * before addCloseButton. Otherwise it shows the icon, name and description. When the entry is
	 * not maxed and not in confirm mode, it adds a requirement block and an optional upgrade
	 * preview, then buttons chosen by confirmMode.
	 */
	public static Overlay createDetailDialog(Context context,
			final HudView hudView, SkillInfo skill, boolean confirmMode) {
		if (skill == null)
			return null;
		Overlay overlay = new SimpleDialog(context, (short) 2);
		if (GameProtocol.currentMap2 == null)
			return overlay;

		RelativeLayout menuLayout = new RelativeLayout(context);
		ImageView iconImg = new ImageView(context);
		iconImg.setBackgroundResource(ParseUtil.iconForSkillDefault(skill.icon));
		RelativeParams iconParams = new RelativeParams(-2, -2);
		// Margins in this builder are raw integers that do not go through Dimens.dp, while the
		// scroll size below does. Positions therefore do not scale the way sizes do.
		iconParams.setMargins(0, 10, 0, 0);
		menuLayout.addView(iconImg, iconParams);
		TextView nameText = new TextView(context);
		nameText.setTextColor(-8339457);
		nameText.setTextSize(0, Dimens.scaleText(18.2f));
		nameText.setText(skill.name);
		RelativeParams nameParams = new RelativeParams(-2, -2);
		nameParams.setMargins(60, 5, 0, 0);
		menuLayout.addView(nameText, nameParams);

		// Both branches build the same description. The only difference is that the non-maxed
		// branch gives it id 10004 and may hang the requirement block below it.
		if (skill.maxed) {
			String desc = skill.buildDescription(GameProtocol.currentMap2, confirmMode);
			HtmlTextView descText = new HtmlTextView(context, desc, 16.8f, -1);
			RelativeParams descParams = new RelativeParams(-2, -2);
			descParams.setMargins(0, 70, 0, 0);
			menuLayout.addView(descText, descParams);
		} else {
			String desc = skill.buildDescription(GameProtocol.currentMap2, confirmMode);
			HtmlTextView descText2 = new HtmlTextView(context, desc, 16.8f, -1);
			// Id 10004 is the anchor for the BELOW rule on menuLayout2 further down. Change both
			// together.
			descText2.setId(10004);
			RelativeParams descParams = new RelativeParams(-2, -2);
			descParams.setMargins(0, 70, 0, 0);
			menuLayout.addView(descText2, descParams);
			if (!confirmMode) {
				// The requirement block is built with GameView.appContext instead of the context
				// argument, unlike the rest of this dialog.
				RelativeLayout menuLayout2 = new RelativeLayout(GameView.appContext);

				HtmlTextView htmlTextView2 = new HtmlTextView(GameView.appContext,
						StringTable.getString(2131363911), 16.8f, -341936);
				RelativeParams lp = new RelativeParams(-2, -2);
				lp.setMargins(0, 10, 0, 0);
				menuLayout2.addView(htmlTextView2, lp);

				ImageView simpleView2 = new ImageView(GameView.appContext);
				simpleView2.setBackgroundResource(2130838239);
				lp = new RelativeParams(16, 16);
				lp.setMargins(35, 15, 0, 0);
				menuLayout2.addView(simpleView2, lp);
				// The first label and its icon are added before this length check. A null cost
				// array or one shorter than four entries therefore leaves only that single label
				// and icon, with no amounts, no level row and no upgrade preview.
				int[] reqArr = skill.getCosts();
				// player and the later GameProtocol.currentMap2 reads refer to the same static
				// field, so the five comparisons here check one character.
				Character player = GameProtocol.currentMap2;
				// Each requirement row has the label at x 0, the icon at x 35, the required amount
				// at x 50 and the current value at x 120. The current value uses colorBlue when
				// below the requirement and colorTeal otherwise. Rows sit at y 10, 30, 50 and 70,
				// with the level row at 90. Cost index 0 is compared with stat 78, 1 with 15, 2
				// with 16, 3 with 17, and requiredLevel with stat 10.
				if (reqArr != null && reqArr.length >= 4) {
					String text = ":" + reqArr[0];
					HtmlTextView textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(50, 10, 0, 0);
					menuLayout2.addView(textView, lp);
					// The comparison is strict. With a cost of 50, a stat of 30 is shown through
					// colorBlue, while a stat of exactly 50 or more is shown through colorTeal.
					if (player.getStat2((byte) 78) < reqArr[0]) {
						text = String.valueOf(player.getStat2((byte) 78));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
					} else {
						text = String.valueOf(player.getStat2((byte) 78));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
					}
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(120, 10, 0, 0);
					menuLayout2.addView(textView, lp);

					htmlTextView2 = new HtmlTextView(GameView.appContext,
							StringTable.getString(2131363911), 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(0, 30, 0, 0);
					menuLayout2.addView(htmlTextView2, lp);
					simpleView2 = new ImageView(GameView.appContext);
					simpleView2.setBackgroundResource(2130838186);
					lp = new RelativeParams(16, 16);
					lp.setMargins(35, 30, 0, 0);
					menuLayout2.addView(simpleView2, lp);
					text = ":" + reqArr[1];
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(50, 30, 0, 0);
					menuLayout2.addView(textView, lp);
					// Same pattern as the first row: fixed amount at x 50, current stat 15 at x
					// 120, coloured by the strict less-than test.
					if (GameProtocol.currentMap2.getStat2((byte) 15) < reqArr[1]) {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
					} else {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
					}
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(120, 30, 0, 0);
					menuLayout2.addView(textView, lp);

					htmlTextView2 = new HtmlTextView(GameView.appContext,
							StringTable.getString(2131363911), 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(0, 50, 0, 0);
					menuLayout2.addView(htmlTextView2, lp);
					simpleView2 = new ImageView(GameView.appContext);
					simpleView2.setBackgroundResource(2130838165);
					lp = new RelativeParams(16, 16);
					lp.setMargins(35, 50, 0, 0);
					menuLayout2.addView(simpleView2, lp);
					text = ":" + reqArr[2];
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(50, 50, 0, 0);
					menuLayout2.addView(textView, lp);
					if (GameProtocol.currentMap2.getStat2((byte) 16) < reqArr[2]) {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
					} else {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
					}
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(120, 50, 0, 0);
					menuLayout2.addView(textView, lp);

					htmlTextView2 = new HtmlTextView(GameView.appContext,
							StringTable.getString(2131363911), 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(0, 70, 0, 0);
					menuLayout2.addView(htmlTextView2, lp);
					simpleView2 = new ImageView(GameView.appContext);
					simpleView2.setBackgroundResource(2130838183);
					lp = new RelativeParams(16, 16);
					// This row's icon is placed at y 75, while the other rows put their icon 5
					// below the row's y or level with it. Keep the values aligned by hand if rows
					// move.
					lp.setMargins(35, 75, 0, 0);
					menuLayout2.addView(simpleView2, lp);
					text = ":" + reqArr[3];
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(50, 70, 0, 0);
					menuLayout2.addView(textView, lp);
					if (GameProtocol.currentMap2.getStat2((byte) 17) < reqArr[3]) {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
					} else {
						text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
					}
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(120, 70, 0, 0);
					menuLayout2.addView(textView, lp);

					// 技能等级
					textView = new HtmlTextView(GameView.appContext,
							StringTable.getStyledString(2131363640, 16435280) + ":"
									+ (int) skill.reqLevel, 16.8f, -1);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(0, 90, 0, 0);
					menuLayout2.addView(textView, lp);
					// The level row compares stat 10 with skill.reqLevel using the same strict
					// test. Its label shows reqLevel cast to int.
					if (player.getStat2((byte) 10) < skill.reqLevel) {
						text = String.valueOf(player.getStat2((byte) 10));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
					} else {
						text = String.valueOf(player.getStat2((byte) 10));
						text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
					}
					textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
					lp = new RelativeParams(-2, -2);
					lp.setMargins(120, 90, 0, 0);
					menuLayout2.addView(textView, lp);

					// selectBestAg chooses a candidate from GameProtocol.agentList by id. The
					// preview appears only when that candidate's level is strictly higher, so an
					// equal-level match shows nothing.
					SkillInfo selectSkill = GameProtocol.selectBestAg(
							GameProtocol.agentList, skill.id);
					if (selectSkill != null && selectSkill.level > skill.level) {
						// 可升为
						int[] reqArr4 = selectSkill.getCosts();
						// Preview layout in fixed offsets: title at y 110, power text at y 130,
						// then the four cost rows at y 190, 210, 230 and 250, all relative to
						// menuLayout2.
						textView = new HtmlTextView(GameView.appContext,
								StringTable.getStyledString(2131363593, 16409650) + "("
										+ (int) selectSkill.level
										+ StringTable.getString(2131363566) + "):",
								16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 110, 0, 0);
						menuLayout2.addView(textView, lp);
						text = selectSkill.buildPowerText(false);
						textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 130, 0, 0);
						menuLayout2.addView(textView, lp);
						htmlTextView2 = new HtmlTextView(GameView.appContext,
								StringTable.getString(2131363911), 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 190, 0, 0);
						menuLayout2.addView(htmlTextView2, lp);
						simpleView2 = new ImageView(GameView.appContext);
						simpleView2.setBackgroundResource(2130838239);
						lp = new RelativeParams(16, 16);
						lp.setMargins(35, 195, 0, 0);
						menuLayout2.addView(simpleView2, lp);

						// As in the block above, the first preview label and icon at y 190 are
						// added before this length check, so a short array leaves them with no
						// amounts.
						if (reqArr4 != null && reqArr4.length >= 4) {
							text = ":" + reqArr4[0];
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(50, 190, 0, 0);
							menuLayout2.addView(textView, lp);
							if (player.getStat2((byte) 78) < reqArr4[0]) {
								text = String.valueOf(player.getStat2((byte) 78));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
							} else {
								text = String.valueOf(player.getStat2((byte) 78));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
							}
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(120, 190, 0, 0);
							menuLayout2.addView(textView, lp);

							htmlTextView2 = new HtmlTextView(GameView.appContext,
									StringTable.getString(2131363911), 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(0, 210, 0, 0);
							menuLayout2.addView(htmlTextView2, lp);
							simpleView2 = new ImageView(GameView.appContext);
							simpleView2.setBackgroundResource(2130838186);
							lp = new RelativeParams(16, 16);
							lp.setMargins(35, 215, 0, 0);
							menuLayout2.addView(simpleView2, lp);
							text = ":" + reqArr4[1];
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(50, 210, 0, 0);
							menuLayout2.addView(textView, lp);
							if (GameProtocol.currentMap2.getStat2((byte) 15) < reqArr4[1]) {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
							} else {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
							}
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(120, 210, 0, 0);
							menuLayout2.addView(textView, lp);

							htmlTextView2 = new HtmlTextView(GameView.appContext,
									StringTable.getString(2131363911), 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(0, 230, 0, 0);
							menuLayout2.addView(htmlTextView2, lp);
							simpleView2 = new ImageView(GameView.appContext);
							simpleView2.setBackgroundResource(2130838165);
							lp = new RelativeParams(16, 16);
							lp.setMargins(35, 235, 0, 0);
							menuLayout2.addView(simpleView2, lp);
							text = ":" + reqArr4[2];
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(50, 230, 0, 0);
							menuLayout2.addView(textView, lp);
							if (GameProtocol.currentMap2.getStat2((byte) 16) < reqArr4[2]) {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
							} else {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
							}
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(120, 230, 0, 0);
							menuLayout2.addView(textView, lp);

							htmlTextView2 = new HtmlTextView(GameView.appContext,
									StringTable.getString(2131363911), 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(0, 250, 0, 0);
							menuLayout2.addView(htmlTextView2, lp);
							simpleView2 = new ImageView(GameView.appContext);
							simpleView2.setBackgroundResource(2130838183);
							lp = new RelativeParams(16, 16);
							lp.setMargins(35, 250, 0, 0);
							menuLayout2.addView(simpleView2, lp);
							text = ":" + reqArr4[3];
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -1);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(50, 250, 0, 0);
							menuLayout2.addView(textView, lp);
							if (GameProtocol.currentMap2.getStat2((byte) 17) < reqArr4[3]) {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(text);
							} else {
								text = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
								text = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(text);
							}
							textView = new HtmlTextView(GameView.appContext, text, 16.8f, -341936);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(120, 250, 0, 0);
							menuLayout2.addView(textView, lp);
						}
					}
				}

				// menuLayout2 is only attached in the non-maxed, non-confirm case, placed under
				// the description tagged 10004.
				RelativeParams belowParams = new RelativeParams(-2, -2);
				belowParams.addRule(RelativeLayout.BELOW, 10004);
				menuLayout.addView(menuLayout2, belowParams);
			}
		}
		ScrollView scroll = new ScrollView(context);
		scroll.setSmoothScrollingEnabled(true);
		scroll.setVerticalScrollBarEnabled(false);
		scroll.setHorizontalScrollBarEnabled(false);
		scroll.addView(menuLayout);
		// The scroll area is the dialog size minus 50dp in width and 80dp in height, which leaves
		// room for the bottom button row. createItemDialog subtracts 100dp in height instead.
		RelativeParams scrollParams = new RelativeParams(
				overlay.width - Dimens.dp(50.0f), overlay.height
						- Dimens.dp(80.0f), false);
		scrollParams.setMargins(20, 30, 0, 0);
		overlay.addView(scroll, scrollParams);
		// Confirm mode puts a ConfirmClickListener3 button at the bottom right and the HUD cancel
		// listener at the bottom left. The confirm listener also receives this overlay.
		if (confirmMode) {
			StyledTextView view4 = new StyledTextView(context, 2131363568);
			RelativeParams v642 = new RelativeParams(view4.width,
					view4.height, false);
			v642.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			v642.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			v642.setMargins(0, 0, 30, 0x0f);
			view4.setOnClickListener(new ConfirmClickListener3(skill,
					hudView, overlay));
			overlay.addView(view4, v642);

			StyledTextView view3 = new StyledTextView(context, 2131362773);
			RelativeParams v640 = new RelativeParams(view3.width,
					view3.height, false);
			v640.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			v640.setMargins(25, 0, 0, 0x0f);
			view3.setOnClickListener(HudView.createCancelListener(hudView));
			overlay.addView(view3, v640);
		} else {
			// Outside confirm mode, the two bottom buttons get FacilityPanel item listeners that
			// differ only in the boolean flag: false on the left, true on the right. Their widths
			// are padded by 25dp.
			StyledTextView view2 = new StyledTextView(context, 2131363569);
			RelativeParams v640 = new RelativeParams(view2.width
					+ Dimens.dp(25.0f), view2.height, false);
			v640.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			v640.setMargins(25, 0, 0, 0x0f);
			view2.setOnClickListener(FacilityPanel.createItemListener(hudView,
					view2, skill, false));
			overlay.addView(view2, v640);

			StyledTextView view5 = new StyledTextView(context, 2131363572);
			RelativeParams v642 = new RelativeParams(view5.width
					+ Dimens.dp(25.0f), view5.height, false);
			v642.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			v642.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			v642.setMargins(0, 0, 35, 0x0f);
			view5.setOnClickListener(FacilityPanel.createItemListener(hudView,
					view5, skill, true));
			overlay.addView(view5, v642);
		}

		// The close button is only added on the fully built path, after both early returns.
		hudView.addCloseButton(overlay, 2);
		return overlay;
	}

	/**
	 * Item dialog for a Skill and the character it belongs to. When controlBag is true, it shows
	 * the description with confirm and cancel buttons. When it is false and the entry is not
	 * maxed, it adds a cost block for the character and, if a higher-level copy exists in
	 * GameProtocol.itemList2, a preview. The preview views are chained by ids: 10000 description,
	 * 10002 title, 10001 power text, 10003 extra stats, each placed below the one before.
	 */
	public static Overlay createItemDialog(Context context,
			final HudView controller, Skill skill, Character character,
			boolean controlBag, boolean isBankItem) {
		if (skill == null) {
			return null;
		}
		Overlay dialog = new SimpleDialog(context, (short) 2);
		if (GameProtocol.currentMap2 == null) {
			return dialog;
		}
		RelativeLayout layout = new RelativeLayout(context);
		ImageView imageView = new ImageView(context);
		// Both fields are cast to int before the icon lookup. The icon box is a raw 56 by 56, not
		// converted through Dimens.dp.
		imageView.setBackgroundResource(ParseUtil.iconForSkill((int) skill.weight,
				(int) skill.type));
		RelativeParams params = new RelativeParams(56, 56);
		params.setMargins(0, 0xa, 0, 0);
		layout.addView(imageView, params);
		TextView textView = new TextView(context);
		textView.setTextColor(-8339457);
		textView.setTextSize(0, Dimens.scaleText(18.2f));
		textView.setText(skill.name);
		RelativeParams params1 = new RelativeParams(-2, -2);
		params1.setMargins(0x3c, 5, 0, 0);
		layout.addView(textView, params1);
		if (skill.maxed) {
			// describe receives controlBag, so the same skill can be described differently for the
			// two dialog modes.
			String buildSkillDescription = skill.describe(character, controlBag);
			HtmlTextView itemCaption = new HtmlTextView(context,
					buildSkillDescription, 16.8f, -1);
			RelativeParams itemCaptionParam = new RelativeParams(-2, -2);
			itemCaptionParam.setMargins(0, 70, 0, 0);
			layout.addView(itemCaption, itemCaptionParam);
		} else {
			String buildSkillDescription = skill.describe(character, controlBag);
			HtmlTextView descText = new HtmlTextView(context,
					buildSkillDescription, 16.8f, -1);
			// Id 10000 is the anchor for the BELOW rule used when costLayout is attached at the
			// end.
			descText.setId(10000);
			RelativeParams descParams = new RelativeParams(-2, -2);
			descParams.setMargins(0, 70, 0, 0);
			layout.addView(descText, descParams);
			if (!controlBag) {
				RelativeLayout costLayout = new RelativeLayout(GameView.appContext);
				// A null character skips the whole cost block: costLayout becomes null, and the
				// null check further down keeps it out of the layout.
				if (character == null) {
					costLayout = null;
				} else {
					HtmlTextView labelView = new HtmlTextView(GameView.appContext,
							StringTable.getString(2131363911), 16.8f, -341936);
					RelativeParams lp = new RelativeParams(-2, -2);
					lp.setMargins(0, 0, 0, 0);
					costLayout.addView(labelView, lp);
					ImageView iconView = new ImageView(GameView.appContext);
					iconView.setBackgroundResource(2130838239);
					lp = new RelativeParams(16, 16);
					lp.setMargins(0x23, 5, 0, 0);
					costLayout.addView(iconView, lp);

					// The character is cast to Unit for baseValues. A Character that is not a Unit
					// at run time throws ClassCastException here.
					int[] reqArr = skill.baseValues((Unit) character);
					if (reqArr != null && reqArr.length >= 4) {
						String a3 = ":" + reqArr[0];
						HtmlTextView htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(50, 0, 0, 0);
						costLayout.addView(htv, lp);
						// Rows here are 20 apart, at y 0, 20, 40 and 60, with the level row at 80.
						// The first row and the level row compare against the passed character,
						// while the three middle rows read GameProtocol.currentMap2, which may be
						// a different object.
						if (character.getStat2((byte) 78) < reqArr[0]) {
							a3 = String.valueOf(character.getStat2((byte) 78));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
						} else {
							a3 = String.valueOf(character.getStat2((byte) 78));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
						}
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(120, 0, 0, 0);
						costLayout.addView(htv, lp);

						labelView = new HtmlTextView(GameView.appContext,
								StringTable.getString(2131363911), 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 20, 0, 0);
						costLayout.addView(labelView, lp);
						iconView = new ImageView(GameView.appContext);
						iconView.setBackgroundResource(2130838186);
						lp = new RelativeParams(16, 16);
						lp.setMargins(0x23, 0x19, 0, 0);
						costLayout.addView(iconView, lp);
						a3 = ":" + reqArr[1];
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0x32, 20, 0, 0);
						costLayout.addView(htv, lp);
						if (GameProtocol.currentMap2.getStat2((byte) 15) < reqArr[1]) {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
						} else {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
						}
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0x78, 20, 0, 0);
						costLayout.addView(htv, lp);

						labelView = new HtmlTextView(GameView.appContext,
								StringTable.getString(2131363911), 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 40, 0, 0);
						costLayout.addView(labelView, lp);
						iconView = new ImageView(GameView.appContext);
						iconView.setBackgroundResource(2130838165);
						lp = new RelativeParams(16, 16);
						lp.setMargins(0x23, 0x2d, 0, 0);
						costLayout.addView(iconView, lp);
						a3 = ":" + reqArr[2];
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(50, 40, 0, 0);
						costLayout.addView(htv, lp);
						if (GameProtocol.currentMap2.getStat2((byte) 16) < reqArr[2]) {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
						} else {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
						}
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(120, 40, 0, 0);
						costLayout.addView(htv, lp);

						labelView = new HtmlTextView(GameView.appContext,
								StringTable.getString(2131363911), 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 60, 0, 0);
						costLayout.addView(labelView, lp);
						iconView = new ImageView(GameView.appContext);
						iconView.setBackgroundResource(2130838183);
						lp = new RelativeParams(16, 16);
						lp.setMargins(0x23, 0x41, 0, 0);
						costLayout.addView(iconView, lp);
						a3 = ":" + reqArr[3];
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(50, 60, 0, 0);
						costLayout.addView(htv, lp);
						if (GameProtocol.currentMap2.getStat2((byte) 17) < reqArr[3]) {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
						} else {
							a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
						}
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(120, 60, 0, 0);
						costLayout.addView(htv, lp);

						// 技能等级
						htv = new HtmlTextView(GameView.appContext,
								StringTable.getStyledString(2131363640, 16435280) + ":"
										+ (int) skill.reqLevel, 16.8f, -1);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(0, 80, 0, 0);
						costLayout.addView(htv, lp);
						if (character.getStat2((byte) 10) < skill.reqLevel) {
							a3 = String.valueOf(character.getStat2((byte) 10));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
						} else {
							a3 = String.valueOf(character.getStat2((byte) 10));
							a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
						}
						htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
						lp = new RelativeParams(-2, -2);
						lp.setMargins(120, 80, 0, 0);
						costLayout.addView(htv, lp);

						// findHighestById looks up the same id in GameProtocol.itemList2. The
						// preview is built only when that entry's level is strictly above the
						// shown one.
						Skill selectSkill = GameProtocol.findHighestById(
								GameProtocol.itemList2, skill.id);
						if (selectSkill != null && selectSkill.level > skill.level) {
							// 可升为
							a3 = StringTable.getStyledString(2131363594, 8437759)
									+ ":"
									+ ParseUtil.colorTeal("(" + (int) selectSkill.level
											+ StringTable.getString(2131363566) + ")");
							HtmlTextView htmlTextView = new HtmlTextView(
									GameView.appContext, a3, 16.8f, -341936);
							htmlTextView.setId(10002);
							lp = new RelativeParams(-2, -2);
							lp.setMargins(0, 100, 0, 0);
							costLayout.addView(htmlTextView, lp);

							HtmlTextView powerText = new HtmlTextView(
									GameView.appContext, selectSkill.describePowers(false),
									16.8f, -1);
							powerText.setId(10001);
							// The power text is 420 wide and positioned only by the BELOW rule on
							// 10002, so its height decides where the stats block with id 10003
							// starts.
							lp = new RelativeParams(420, -2);
							lp.addRule(RelativeLayout.BELOW, 10002);
							costLayout.addView(powerText, lp);

							// i is the running y offset inside layout2, and space is the line
							// step. Example for a type-4 entry with round 3: MP line at 0, rate
							// line at 20, area label at 40 with its value at x 80 on the same
							// line, round line at 60. A type-1 entry skips the first three parts,
							// so its round line sits at 0.
							final int space = 20;
							int i = 0;
							RelativeLayout layout2 = new RelativeLayout(GameView.appContext);
							// Every type except 1 shows the MP value first, which sets i to 20.
							if (selectSkill.type != 1) {
								a3 = ParseUtil.colorOrange(StringTable.getStyledString(2131363166,
										-341936))
										+ ParseUtil.colorHighlight("" + (int) selectSkill.useMP);
								htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0, 0, 0, 0);
								layout2.addView(htv, lp);
								i = 0 + space;
							}
							if (selectSkill.type == 4) {
								// The localized text has a "(RATE)" placeholder, replaced with the
								// rate plus a percent sign in blue. A rate of 15 becomes "15%".
								a3 = StringTable.getString(2131363181).replace("(RATE)",
										ParseUtil.colorBlue((int) selectSkill.rate + "%"));
								htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0, i, 0, 0);
								layout2.addView(htv, lp);
								i += space;
							}
							// Types 2, 3 and 4 show an area label. The label advances i, and the
							// area value is placed at y i - space, on the same line as the label.
							if (selectSkill.type == 3
									|| selectSkill.type == 2
									|| selectSkill.type == 4) {
								htv = new HtmlTextView(GameView.appContext,
										StringTable.getStyledString(2131363605, 16435280) + ":",
										16.8f, -1);
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0, i, 0, 0);
								layout2.addView(htv, lp);
								i += space;

								a3 = ParseUtil.colorHighlight(Skill.describeType(selectSkill.area));
								boolean hasSound = false;
								if (selectSkill.type == 2) {
									// The extra wrapping strings are added only for type 2 when
									// the last digit of area is 1 to 4. Area 23 gives 3 and is
									// wrapped, while area 20 gives 0 and is not. A negative area
									// gives a non-positive remainder in Java and is never wrapped.
									int soundInt = selectSkill.area % 10;
									if (soundInt > 0 && soundInt <= 4) {
										hasSound = true;
									}
								}

								if (hasSound) {
									htv = new HtmlTextView(GameView.appContext,
											StringTable.getStyledString(2131363585, 0) + a3
													+ StringTable.getStyledString(2131363586, 0),
											16.8f, -1);
								} else {
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
								}
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0x50, i - space, 0, 0);
								layout2.addView(htv, lp);
							}
							// The round line reuses the current i without advancing it, since
							// nothing follows it inside layout2.
							if (selectSkill.round > 0) {
								a3 = StringTable.getStyledString(2131363587, 16435280)
										+ ":"
										+ ParseUtil.colorHighlight("" + (int) selectSkill.round);
								htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0, i, 0, 0);
								layout2.addView(htv, lp);
							}
							// Id 10003 is what the next-cost block below is anchored to. Keep
							// these four ids distinct within costLayout.
							layout2.setId(10003);
							RelativeParams layout2Params = new RelativeParams(420, -2);
							layout2Params.addRule(RelativeLayout.BELOW, 10001);
							costLayout.addView(layout2, layout2Params);

							RelativeLayout nextCostLayout;
							if (character == null) {
								nextCostLayout = null;
							} else {
								// Costs for the higher-level entry, computed for the same
								// character. These rows use the same 20-step grid as the current
								// costs but have no level row.
								int[] nextReqArr = selectSkill.baseValues((Unit) character);
								nextCostLayout = new RelativeLayout(GameView.appContext);
								new RelativeParams(-2, -2);
								labelView = new HtmlTextView(GameView.appContext,
										StringTable.getString(2131363911), 16.8f, -341936);
								lp = new RelativeParams(-2, -2);
								lp.setMargins(0, 0, 0, 0);
								nextCostLayout.addView(labelView, lp);
								iconView = new ImageView(GameView.appContext);
								iconView.setBackgroundResource(2130838239);
								lp = new RelativeParams(16, 16);
								lp.setMargins(0x23, 5, 0, 0);
								nextCostLayout.addView(iconView, lp);

								if (nextReqArr != null && nextReqArr.length >= 4) {
									a3 = ":" + nextReqArr[0];
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x32, 0, 0, 0);
									nextCostLayout.addView(htv, lp);
									// As in the current-cost rows, only this first comparison
									// reads the passed character; the next three read
									// GameProtocol.currentMap2.
									if (character.getStat2((byte) 78) < nextReqArr[0]) {
										a3 = String.valueOf(character.getStat2((byte) 78));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
									} else {
										a3 = String.valueOf(character.getStat2((byte) 78));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
									}
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x78, 0, 0, 0);
									nextCostLayout.addView(htv, lp);

									labelView = new HtmlTextView(GameView.appContext,
											StringTable.getString(2131363911), 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0, 0x14, 0, 0);
									nextCostLayout.addView(labelView, lp);
									iconView = new ImageView(GameView.appContext);
									iconView.setBackgroundResource(2130838186);
									lp = new RelativeParams(16, 16);
									lp.setMargins(0x23, 0x19, 0, 0);
									nextCostLayout.addView(iconView, lp);
									a3 = ":" + nextReqArr[1];
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x32, 0x14, 0, 0);
									nextCostLayout.addView(htv, lp);
									if (GameProtocol.currentMap2.getStat2((byte) 15) < nextReqArr[1]) {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
									} else {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 15));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
									}
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x78, 0x14, 0, 0);
									nextCostLayout.addView(htv, lp);

									labelView = new HtmlTextView(GameView.appContext,
											StringTable.getString(2131363911), 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0, 40, 0, 0);
									nextCostLayout.addView(labelView, lp);
									iconView = new ImageView(GameView.appContext);
									iconView.setBackgroundResource(2130838165);
									lp = new RelativeParams(16, 16);
									lp.setMargins(0x23, 0x2d, 0, 0);
									nextCostLayout.addView(iconView, lp);
									a3 = ":" + nextReqArr[2];
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x32, 0x28, 0, 0);
									nextCostLayout.addView(htv, lp);
									if (GameProtocol.currentMap2.getStat2((byte) 16) < nextReqArr[2]) {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
									} else {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 16));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
									}
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x78, 0x28, 0, 0);
									nextCostLayout.addView(htv, lp);

									labelView = new HtmlTextView(GameView.appContext,
											StringTable.getString(2131363911), 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0, 0x3c, 0, 0);
									nextCostLayout.addView(labelView, lp);
									iconView = new ImageView(GameView.appContext);
									iconView.setBackgroundResource(2130838183);
									lp = new RelativeParams(16, 16);
									lp.setMargins(0x23, 0x41, 0, 0);
									nextCostLayout.addView(iconView, lp);
									a3 = ":" + nextReqArr[3];
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -1);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x32, 0x3c, 0, 0);
									nextCostLayout.addView(htv, lp);
									if (GameProtocol.currentMap2.getStat2((byte) 17) < nextReqArr[3]) {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorBlue(a3);
									} else {
										a3 = String.valueOf(GameProtocol.currentMap2.getStat2((byte) 17));
										a3 = StringTable.getString(2131363905) + ":" + ParseUtil.colorTeal(a3);
									}
									htv = new HtmlTextView(GameView.appContext, a3, 16.8f, -341936);
									lp = new RelativeParams(-2, -2);
									lp.setMargins(0x78, 0x3c, 0, 0);
									nextCostLayout.addView(htv, lp);
								}
							}
							RelativeParams nextCostParams = new RelativeParams(420, -2);
							nextCostParams.addRule(RelativeLayout.BELOW, 10003);
							costLayout.addView(nextCostLayout, nextCostParams);
						}
					}
				}
				// The cost block is only attached when it was built, that is when character was
				// non-null. It is placed under the description with id 10000.
				if (costLayout != null) {
					RelativeParams v2205 = new RelativeParams(420, -2);
					v2205.addRule(RelativeLayout.BELOW, 10000);
					layout.addView(costLayout, v2205);
				}
			}
		}

		ScrollView scrollView = new ScrollView(context);
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.addView(layout);
		// The scroll leaves 100dp of height for the bottom buttons, 20dp more than
		// createDetailDialog.
		RelativeParams scrollParams = new RelativeParams(
				dialog.width - Dimens.dp(50.0f), dialog.height
						- Dimens.dp(100.0f), false);
		scrollParams.setMargins(20, 30, 0, 0);
		dialog.addView(scrollView, scrollParams);
		// The two controlBag tests work as one if/else. Bag mode gets a ValidatedClickListener
		// confirm button at the right, carrying the bank flag, and a cancel button at the left.
		if (controlBag) {
			StyledTextView button = new StyledTextView(context, 2131363568);
			RelativeParams buttonParams = new RelativeParams(button.width,
					button.height, false);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			buttonParams.setMargins(0, 0, 0x1e, 0x0f);
			button.setOnClickListener(new ValidatedClickListener(controller,
					skill, dialog, isBankItem));
			dialog.addView(button, buttonParams);
		}

		if (!controlBag) {
			StyledTextView leftButton = new StyledTextView(context, 2131363569);
			RelativeParams buttonLayout = new RelativeParams(
					leftButton.width + Dimens.dp(25.0f),
					leftButton.height, false);
			buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			buttonLayout.setMargins(25, 0, 0, 0x0f);
			// The tier comes from GameProtocol.dialogId and is shared by both facility buttons.
			byte type = GameProtocol.levelToTier(GameProtocol.dialogId);
			// Left and right facility listeners differ only in the boolean flag, false then true.
			// The rest of their setup is identical.
			leftButton.setOnClickListener(FacilityPanel
					.createFacilityListener(context,
							controller, leftButton, skill, false,
							type));
			dialog.addView(leftButton, buttonLayout);
			StyledTextView rightButton = new StyledTextView(context, 2131363572);
			RelativeParams rightLayout = new RelativeParams(rightButton.width
					+ Dimens.dp(25.0f), rightButton.height,
					false);
			rightLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rightLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rightLayout.setMargins(0, 0, 35, 0x0f);
			rightButton.setOnClickListener(FacilityPanel
					.createFacilityListener(context,
							controller, rightButton, skill, true,
							type));
			dialog.addView(rightButton, rightLayout);
		} else {
			StyledTextView cancelButton = new StyledTextView(context, 2131362773);
			RelativeParams buttonLayout = new RelativeParams(cancelButton.width,
					cancelButton.height, false);
			buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			buttonLayout.setMargins(25, 0, 0, 0x0f);
			cancelButton.setOnClickListener(HudView
					.createCancelListener(controller));
			dialog.addView(cancelButton, buttonLayout);
		}
		controller.addCloseButton(dialog, 2);
		return dialog;
	}

	/**
	 * Uses the selected item after a gate on two stats. With no selection or no current player, it
	 * does nothing. When the gate passes, the item is checked against the player only if the HUD
	 * stack had an overlay to pop. With an empty stack, nothing further happens.
	 */
	public static void tryUseItem(HudView controller, Skill selectedSkill,
			boolean isAgentBag) {
		if (selectedSkill == null || GameProtocol.currentMap2 == null)
			return;

		int stat15 = GameProtocol.currentMap2.getStat2((byte) 15);
		int stat16 = GameProtocol.currentMap2.getStat2((byte) 16);
		// ping is read once for the check, while the refusal message reads ParseUtil.pingCount
		// again to show the required amount.
		int ping = ParseUtil.pingCount;

		// Use is refused while stats 15 and 16 together fall short of ParseUtil.pingCount.
		// Because stat16 < ping is checked first, ping - stat16 is always positive. Example: ping
		// 10, stat16 4 and stat15 5 give 5 < 6, so the message is shown; stat15 6 lets the item
		// through.
		if (stat16 < ping && stat15 < ping - stat16) {
			controller.showMessage(StringTable.getString(2131362660) + ","
					+ StringTable.getString(2131363568)
					+ StringTable.getString(2131363532)
					+ StringTable.getString(2131363911)
					+ ParseUtil.colorize(ParseUtil.pingCount + StringTable.getEventName(16),
							ParseUtil.colorForTier((byte) 16)) + ","
					+ StringTable.getString(2131364012));
		} else {
			Overlay topOverlay = HudView.popStack();
			if (topOverlay != null) {
				// The top overlay is detached before checkEntry runs, so the dialog closes whether
				// the entry is accepted or not.
				controller.detachView(topOverlay);
				int errMsgId = GameView.checkEntry(selectedSkill,
						GameProtocol.currentMap2, isAgentBag);
				// A render is posted after every checkEntry call. Only a positive result is
				// treated as a message id and shown as a notice; zero or negative shows nothing.
				MainActivity.gameView.postRender(1024, -1);
				if (errMsgId > 0) {
					GameView.appendNotice(
							StringTable.getString(2131362803),
							StringTable.getString(errMsgId), true, (byte) -1);
				}
			}
		}
	}

	/**
	 * Detail listener for SkillInfo rows. buildListLayout always passes true for the bag-or-bank
	 * flag.
	 */
	public static View.OnClickListener newDetailClickListener(Context context,
			HudView hudview, SkillInfo info, boolean bagOrbank) {
		return new OpenViewClickListener(context, hudview, info, bagOrbank);
	}

	/**
	 * The back listener is created first but is still added second, so index 0 is always the
	 * ReturnClickListener2 and index 1 the back action.
	 */
	public static List buildItemButtons(HudView hudView, Skill item,
			boolean bagOrbank) {
		List list = new ArrayList();
		View.OnClickListener l2 = HudView.createBackListener(hudView);
		View.OnClickListener l1 = new ReturnClickListener2(hudView, item,
				bagOrbank);
		list.add(l1);
		list.add(l2);
		return list;
	}

	/**
	 * Same two-entry layout: index 0 is the confirm action for the item with the agent-bag flag,
	 * and index 1 is back.
	 */
	public static List buildUseButtons(HudView hudController, Skill item,
			boolean isAgentBag) {
		List list = new ArrayList();
		View.OnClickListener l1 = new ConfirmClickListener4(item, hudController,
				isAgentBag);
		View.OnClickListener l2 = HudView.createBackListener(hudController);
		list.add(l1);
		list.add(l2);
		return list;
	}

	/**
	 * Builds tab 1 from Unit.activeTokens. Without a current player the result is an empty layout.
	 * With a null token array it holds only the border frame. Null array entries are skipped, so
	 * the row count can be less than the array length.
	 */
	private RelativeLayout buildListLayout() {
		RelativeLayout screenLayout = new RelativeLayout(getContext());
		if (GameProtocol.currentMap2 == null) {
			return screenLayout;
		}
		RelativeParams topLayoutParams = new RelativeParams(Dimens.dp(340.0f),
				height - Dimens.dp(110.0f), false);
		topLayoutParams.setMargins(62, 63, 0, 0);
		screenLayout.addView(new BorderLayout(getContext(),
				Dimens.dp(340.0f), height - Dimens.dp(110.0f)), topLayoutParams);
		SkillInfo[] items = Unit.activeTokens;

		if (items == null)
			return screenLayout;
		TableLayout edgeTable = new TableLayout(getContext());
		for (int i = 0; i < items.length; i++) {
			SkillInfo item = items[i];
			if (item != null) {
				TableRow edgeRow = new TableRow(getContext());
				edgeRow.setBackgroundColor(-1878835392);
				// Unlike buildItemTable rows, these rows wrap their height so the multi-line text
				// fits.
				edgeTable.addView(edgeRow, Dimens.dp(323.0f), -2);

				ImageView view3 = new ImageView(getContext());
				view3.setBackgroundResource(ParseUtil.iconForSkillDefault(item.icon));
				view3.setOnClickListener(newDetailClickListener(getContext(),
						controller, item, true));
				edgeRow.addView(view3, Dimens.dp(56.0f),
						Dimens.dp(56.0f));

				// 空格
				ImageView view2 = new ImageView(getContext());
				edgeRow.addView(view2, Dimens.dp(5.0f), Dimens.dp(56.0f));

				// Row text is the name in green followed by three non-breaking spaces, then a
				// styled label, a full-width colon and the level truncated to int, a line break,
				// and the power text. A level of 3 shows as "：3".
				String text = (new StringBuffer())
						.append(ParseUtil.colorGreen(item.name) + "&nbsp;&nbsp;&nbsp;")
						.append(StringTable.getStyledString(2131363564, 16435280)
								+ "\uff1a" + (int) item.level + "<br>")
						.append(item.buildPowerText(true)).toString();
				HtmlTextView view1 = new HtmlTextView(getContext(), text);

				edgeRow.addView(view1, Dimens.dp(190.0f), -2);

				ImageView view = new ImageView(getContext());
				view.setTag(new Integer(item.id));
				view1.setOnClickListener(newDetailClickListener(getContext(),
						controller, item, true));
				// The token state uses the same two images as the type-4 rows in buildItemTable,
				// chosen by whether the current player holds this id.
				if (GameProtocol.currentMap2.hasToken(item.id)) {
					view.setBackgroundResource(2130838022);
				} else {
					view.setBackgroundResource(2130838023);
				}
				// SubmitClickListener2 receives this panel as well as the item. The image itself
				// is fixed when the page is built and changes only when the page is rebuilt.
				view.setOnClickListener(new SubmitClickListener2(this, item));
				edgeRow.addView(view, Dimens.dp(68.0f),
						Dimens.dp(58.0f));

				// 分割线
				ImageView splitLine = new ImageView(getContext());
				splitLine.setBackgroundColor(-329016);
				edgeTable.addView(splitLine, Dimens.dp(323.0f),
						Dimens.dp(1.0f));
			}
		}

		ScrollView scrollView = new ScrollView(getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.addView(edgeTable);
		// Here the scroll spans the full overlay width, while the tab-0 pages in setPage let the
		// scroll wrap its content width.
		RelativeParams scrollViewParams = new RelativeParams(width, height
				- Dimens.dp(130.0f), false);
		scrollViewParams.setMargins(0x46, 0x46, 0, 0);
		screenLayout.addView(scrollView, scrollViewParams);

		// The bottom label shows the current player's stat 78, the same stat the cost rows compare
		// their first amount with.
		HtmlTextView jlc = new HtmlTextView(
				getContext(),
				StringTable.getStyledString(2131363533, 16435280)
						+ ":&nbsp;" + GameProtocol.currentMap2.getStat2((byte) 78),
				19.6f, -1);
		RelativeParams jlcParams = new RelativeParams(-2, -2);
		jlcParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		jlcParams.setMargins(0x46, 0, 0, 0x0f);
		screenLayout.addView(jlc, jlcParams);
		return screenLayout;
	}

	/**
	 * Intentionally empty: content changes go through setPage, not per-frame updates.
	 */
	@Override
	public final void update() {
	}

	/**
	 * Tab 0 builds a table for item type 3, 1, 2 or 4 when itemType is 0, 1, 2 or 3. Any other
	 * itemType leaves the layout null, and the method returns without touching the current views.
	 * Tab 1 ignores itemType and calls buildListLayout. Any other tab does nothing. The four tab-0
	 * branches are identical apart from the type code passed to buildItemTable, so a layout change
	 * must be made in all four.
	 */
	public final void setPage(int tabIndex, int itemType) {
		RelativeLayout layout = null;
		if (tabIndex == 0) {
			if (itemType == 0) {
				layout = new RelativeLayout(getContext());
				// Without a current player the branch still returns an empty, non-null layout, so
				// the old page is cleared rather than kept.
				if (GameProtocol.currentMap2 != null) {
					RelativeParams layoutParams = new RelativeParams(Dimens.dp(340.0f),
							height - Dimens.dp(110.0f), false);
					layoutParams.setMargins(62, 63, 0, 0);
					layout.addView(new BorderLayout(getContext(),
							Dimens.dp(340.0f), height - Dimens.dp(110.0f)), layoutParams);
					TableLayout table = buildItemTable(getContext(), controller,
							GameProtocol.currentMap2, 3);
					ScrollView scrollView = new ScrollView(getContext());
					scrollView.setSmoothScrollingEnabled(true);
					scrollView.setVerticalScrollBarEnabled(false);
					scrollView.setHorizontalScrollBarEnabled(false);
					scrollView.addView(table);
					RelativeParams scrollParams = new RelativeParams(-2, height
							- Dimens.dp(130.0f), false);
					scrollParams.setMargins(0x46, 0x46, 0, 0);
					layout.addView(scrollView, scrollParams);

					HtmlTextView jlc = new HtmlTextView(getContext(),
							StringTable.getStyledString(2131363533, 16435280)
									+ ":&nbsp;"
									+ GameProtocol.currentMap2.getStat2((byte) 78), 19.6f,
							-1);
					RelativeParams jlcParam = new RelativeParams(-2, -2);
					jlcParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					jlcParam.setMargins(0x46, 0, 0, 0x0f);
					layout.addView(jlc, jlcParam);
				}
			} else if (itemType == 1) {
				layout = new RelativeLayout(getContext());
				if (GameProtocol.currentMap2 != null) {
					RelativeParams layoutParams = new RelativeParams(Dimens.dp(340.0f),
							height - Dimens.dp(110.0f), false);
					layoutParams.setMargins(62, 63, 0, 0);
					layout.addView(new BorderLayout(getContext(),
							Dimens.dp(340.0f), height - Dimens.dp(110.0f)), layoutParams);
					TableLayout tableLayout = buildItemTable(getContext(),
							controller, GameProtocol.currentMap2, 1);
					ScrollView scrollview = new ScrollView(getContext());
					scrollview.setSmoothScrollingEnabled(true);
					scrollview.setVerticalScrollBarEnabled(false);
					scrollview.setHorizontalScrollBarEnabled(false);
					scrollview.addView(tableLayout);
					RelativeParams scrollParams = new RelativeParams(-2, height - Dimens.dp(130.0f), false);
					scrollParams.setMargins(0x46, 0x46, 0, 0);
					layout.addView(scrollview, scrollParams);
					HtmlTextView jlc = new HtmlTextView(getContext(), StringTable.getStyledString(2131363533, 16435280) + ":&nbsp;"
							+ GameProtocol.currentMap2.getStat2((byte) 78), 19.6f, -1);
					RelativeParams jlc2 = new RelativeParams(-2, -2);
					jlc2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					jlc2.setMargins(0x46, 0, 0, 0x0f);
					layout.addView(jlc, jlc2);
				}
			} else if (itemType == 2) {
				layout = new RelativeLayout(getContext());
				if (GameProtocol.currentMap2 != null) {
					RelativeParams layoutParams = new RelativeParams(Dimens.dp(340.0f),
							height - Dimens.dp(110.0f), false);
					layoutParams.setMargins(62, 63, 0, 0);
					layout.addView(new BorderLayout(getContext(),
							Dimens.dp(340.0f), height - Dimens.dp(110.0f)), layoutParams);
					TableLayout table = buildItemTable(getContext(), controller,
							GameProtocol.currentMap2, 2);
					ScrollView scrollView = new ScrollView(getContext());
					scrollView.setSmoothScrollingEnabled(true);
					scrollView.setVerticalScrollBarEnabled(false);
					scrollView.setHorizontalScrollBarEnabled(false);
					scrollView.addView(table);
					RelativeParams scrollParams = new RelativeParams(-2, height
							- Dimens.dp(130.0f), false);
					scrollParams.setMargins(0x46, 0x46, 0, 0);
					layout.addView(scrollView, scrollParams);
					HtmlTextView htmlTextview = new HtmlTextView(getContext(),
							StringTable.getStyledString(2131363533, 16435280)
									+ ":&nbsp;"
									+ GameProtocol.currentMap2.getStat2((byte) 78), 19.6f,
							-1);
					RelativeParams htmlTextviewParams = new RelativeParams(-2, -2);
					htmlTextviewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					htmlTextviewParams.setMargins(0x46, 0, 0, 0x0f);
					layout.addView(htmlTextview, htmlTextviewParams);
				}
			} else if (itemType == 3) {
				layout = new RelativeLayout(getContext());
				if (GameProtocol.currentMap2 != null) {
					RelativeParams layoutParams = new RelativeParams(Dimens.dp(340.0f),
							height - Dimens.dp(110.0f), false);
					layoutParams.setMargins(62, 63, 0, 0);
					layout.addView(new BorderLayout(getContext(),
							Dimens.dp(340.0f), height - Dimens.dp(110.0f)), layoutParams);
					TableLayout table = buildItemTable(getContext(), controller,
							GameProtocol.currentMap2, 4);
					ScrollView scrollView = new ScrollView(getContext());
					scrollView.setSmoothScrollingEnabled(true);
					scrollView.setVerticalScrollBarEnabled(false);
					scrollView.setHorizontalScrollBarEnabled(false);
					scrollView.addView(table);
					RelativeParams scrollParams = new RelativeParams(-2, height - Dimens.dp(130.0f), false);
					scrollParams.setMargins(0x46, 0x46, 0, 0);
					layout.addView(scrollView, scrollParams);
					HtmlTextView jlcTextview = new HtmlTextView(getContext(), StringTable.getStyledString(2131363533, 16435280) + ":&nbsp;"
							+ GameProtocol.currentMap2.getStat2((byte) 78), 19.6f, -1);
					RelativeParams jlcTextviewParams = new RelativeParams(-2, -2);
					jlcTextviewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					jlcTextviewParams.setMargins(0x46, 0, 0, 0x0f);
					layout.addView(jlcTextview, jlcTextviewParams);
				}
			} else {
				layout = null;
			}
		}
		if (tabIndex == 1) {
			layout = buildListLayout();
		}
		// Only a null layout keeps the current page. Every built layout, even an empty one,
		// replaces it.
		if (layout == null)
			return;

		// removeAllViews also removes the close button, which is why addCloseButton has to come
		// after addView.
		removeAllViews();
		addView(layout);
		if (controller != null) {
			controller.addCloseButton(this, 1);
			// After a page switch, the HUD's secondary and tertiary views are closed unless the
			// secondary view's layoutType is 6, 7 or 20. Nothing is closed when there is no
			// secondary view.
			if (controller.secondaryView != null
					&& controller.secondaryView.layoutType != 6
					&& controller.secondaryView.layoutType != 7
					&& controller.secondaryView.layoutType != 20) {
				controller.closeSecondaryAndTertiary();
			}
		}
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	@Override
	public final void reset() {
	}

	/**
	 * Rebuilds whichever tab and sub-page Overlay last recorded as selected, so the rows reflect
	 * current state whenever this overlay is dismissed.
	 */
	@Override
	public final void onDismiss() {
		setPage(selectedIndex, selectedSubIndex);
	}

	/**
	 * HUD content layer captured in the constructor. It can be null, and the listeners and dialogs
	 * built here receive it as is.
	 */
	private HudView controller = null;
	private Context context = null;
	/**
	 * Tab captions, built once at class load from StringTable. That table must be ready before
	 * this class is first used.
	 */
	private static String[] labels2 = { StringTable.getString(2131363532),
			StringTable.getString(2131363534), };
	/**
	 * One row of sub-labels per tab: four for the tab-0 sub-pages, in setPage order, and one for
	 * tab 1. That single sub-label uses the same string id as tab 1's caption.
	 */
	private static String[][] subLabels2 = {
			{ StringTable.getString(2131363553), StringTable.getString(2131363554),
					StringTable.getString(2131363555), StringTable.getString(2131363556), },
			{ StringTable.getString(2131363534) }, };

}
