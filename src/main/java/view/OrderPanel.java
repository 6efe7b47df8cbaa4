/*
 * Shows a scrollable list of the entries in Mission.missions inside an Overlay registered with the
 * HUD content layer, and builds the per-mission detail dialog. The constructor stores the HUD,
 * registers the panel and calls rebuild. rebuild clears every child view and recreates the border,
 * header and row table, and onDismiss calls rebuild again. Row buttons pass a Mission to
 * listeners. buildItemPanel and buildDialogActions wire the detail, confirm and purchase
 * listeners, which reach back through screen and rebuild. buildDetailText is static and assembles
 * the dialog's HTML body.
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

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.Mission;
import game.ScriptNode;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public final class OrderPanel extends Overlay {

	private List items = new ArrayList();

	private boolean loaded = false;

	private int selectedIndex2 = -1;

	public static byte defaultMode = 0;

	private static byte initialMode = 1;

	/**
	 * This is the HUD content layer, or null when the game view has none. Each listener that opens
	 * or closes views through it checks it for null first.
	 */
	public HudView screen = null;

	public OrderPanel(
			Context context,
			byte mode
	) {
		super(
				context,
				(short) 301,
				(short) 1,
				null,
				null,
				null,
				0,
				0
		);
		// This must be assigned before rebuild runs, because rebuild adds the close button and may
		// close the secondary view through it.
		this.screen = MainActivity.gameView.contentLayer;
		if (this.screen != null) {
			this.screen.addTrackedView(null, this, 1, false);
		}
		this.rebuild();

	}

	@Override
	public final void update() {

	}

	@Override
	public final void onDrawOverlay(
			Canvas canvas,
			Paint paint
	) {

	}

	@Override
	public final void reset() {
	}

	/**
	 * Dismissing rebuilds the whole panel instead of removing it, so row text and icons are
	 * recomputed from current mission state.
	 */
	@Override
	public final void onDismiss() {
		this.rebuild();
	}

	/**
	 * Adds one TableRow and one 1dp divider for each non-null mission. It walks Mission.missions
	 * from the last index down, so the highest index is listed first. Null slots are skipped and
	 * get no divider.
	 */
	private TableLayout buildRowTable() {
		TableLayout table = new TableLayout(this.getContext());

		for (int index = Mission.missions.length - 1; index >= 0; index--) {
			final Mission _entry = Mission.missions[index];
			if (_entry == null) {
				continue;
			} else {
				TableRow row = new TableRow(this.getContext());

				row.setPadding(
						0,
						Dimens.dp(5f),
						0,
						Dimens.dp(5f)
				);
				row.setBackgroundColor(-1878835392);
				row.setOnClickListener(new OpenDetailClickListener(this, _entry, this));

				table.addView(row);

				StringBuffer sb = new StringBuffer();
				String tempStr = _entry.title == null ? "--" : _entry.title;

				// A new mission gets a suffix string appended to its title before the title is
				// colored green.
				if (_entry.isNew) {
					tempStr = tempStr + StringTable.getString(2131363664);
				}

				sb.append(ParseUtil.colorGreen(tempStr) + "&nbsp;&nbsp;");

				// The status starts as one styled string and is replaced by another only when
				// Mission.canAccept passes for the current map.
				tempStr = "<font color='" + "3993740" + "'>" + StringTable.getStyledString(2131363663, 0) + "</font>";

				if (Mission.canAccept(_entry, GameProtocol.currentMap2, true)) {
					tempStr = "<font color='" + "16409650" + "'>" + StringTable.getStyledString(2131363661, 0) + "</font>";
				}

				// Time here is the local clock plus GameProtocol.timeOffset. For example, with now
				// at 5000 any deadline of 5000 or less appends the bracketed marker, including a
				// deadline of 0.
				long now = System.currentTimeMillis() + GameProtocol.timeOffset;

				if (_entry.timeLimitDeadline - now <= 0L) {
					tempStr = tempStr + "[" + StringTable.getStyledString(2131363706, 0) + "]";
				}

				sb.append(tempStr);

				// append and sb refer to the same buffer. bound counts the target lines actually
				// added.
				StringBuffer append = sb;
				int bound = 0;
				tempStr = "";

				// A target adds a line only when its id is positive and formatProgress returns
				// non-empty text.
				if (_entry.target1Id > 0) {
					String progressText = Mission.formatProgress(_entry.target1Id, _entry.target1Name, _entry.target1Now, _entry.target1Count, GameProtocol.currentMap2);
					if (progressText != null && progressText.length() > 0) {
						tempStr = tempStr + "<BR>" + progressText;
						bound++;
					}
				}

				if (_entry.target2Id > 0) {
					String progressText = Mission.formatProgress(_entry.target2Id, _entry.target2Name, _entry.target2Now, _entry.target2Count, GameProtocol.currentMap2);
					if (progressText != null && progressText.length() > 0) {
						tempStr = tempStr + "<BR>" + progressText;
						bound++;
					}
				}

				if (_entry.target3Id > 0) {
					String progressText = Mission.formatProgress(_entry.target3Id, _entry.target3Name, _entry.target3Now, _entry.target3Count, GameProtocol.currentMap2);
					if (progressText != null && progressText.length() > 0) {
						tempStr = tempStr + "<BR>" + progressText;
						bound++;
					}
				}

				append.append(tempStr);
				// pad to at least two progress lines so rows keep the same height
				if (bound < 2) {
					// Example: one target line gets one extra <BR>, no lines get two, and three
					// lines get none.
					for (int i = 0; i < 2 - bound; i++) {
						sb.append("<BR>");
					}
				}

				HtmlTextView infoText = new HtmlTextView(this.getContext(), sb.toString(), 16.8f, -1);
				row.addView(
						infoText,
						Dimens.dp(240f),
						TableRow.LayoutParams.WRAP_CONTENT
				);

				ImageView favoriteBtn = new ImageView(this.getContext());
				// Both buttons carry the mission id as a Short tag, but their listeners use the
				// Mission object they were built with.
				favoriteBtn.setTag(new Short(_entry.id));
				favoriteBtn.setBackgroundResource(2130837748);
				favoriteBtn.setOnClickListener(new ItemInfoListener(this, _entry));
				row.addView(
						favoriteBtn,
						Dimens.dp(56f),
						Dimens.dp(28f)
				);

				HtmlTextView spacerText = new HtmlTextView(this.getContext(), "");
				row.addView(
						spacerText,
						Dimens.dp(15f),
						Dimens.dp(30f)
				);

				ImageView ctrlBtn = new ImageView(this.getContext());
				ctrlBtn.setTag(new Short(_entry.id));
				ctrlBtn.setPadding(Dimens.dp(20f), 0, 0, 0);
				// The drawable depends on isReady. FavoriteClickListener receives this ImageView
				// as well as the mission.
				if (_entry.isReady) {
					ctrlBtn.setBackgroundResource(2130838035);
				} else {
					ctrlBtn.setBackgroundResource(2130837943);
				}

				ctrlBtn.setOnClickListener(new FavoriteClickListener(this, _entry, ctrlBtn));
				row.addView(
						ctrlBtn,
						Dimens.dp(30f),
						Dimens.dp(30f)
				);

				// The divider goes into the table, not the row, so it sits between rows at 350dp
				// wide.
				ImageView divider = new ImageView(this.getContext());
				divider.setBackgroundColor(-329016);
				table.addView(
						divider,
						Dimens.dp(350f),
						Dimens.dp(1f)
				);
			}
		}

		return table;
	}

	/**
	 * Discards all children and rebuilds the view tree from scratch. The new ScrollView starts at
	 * the top, whatever the old scroll position was.
	 */
	public final void rebuild() {
		this.removeAllViews();

		BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(355f), Dimens.dp(354f));
		RelativeParams borderParams = new RelativeParams(355, 354);
		borderParams.setMargins(15, 65, 0, 0);

		this.addView(border, borderParams);

		RelativeLayout layout = new RelativeLayout(this.getContext());

		ImageView header = new ImageView(this.getContext());
		header.setBackgroundResource(2130838032);
		RelativeParams headerParams = new RelativeParams(310, 22);
		headerParams.setMargins(16, 32, 0, 0);
		layout.addView(header, headerParams);

		// 任务列表区域
		ScrollView scrollView = new ScrollView(this.getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		// The table is rebuilt from Mission.missions on each call; no row views are reused.
		TableLayout table = this.buildRowTable();
		scrollView.addView(table);
		RelativeParams listParams = new RelativeParams(350, 350);
		listParams.setMargins(20, 70, 0, 0);
		layout.addView(scrollView, listParams);

		this.addView(layout);

		if (this.screen != null) {
			this.screen.addCloseButton(this, 1);

			// A secondary view with layoutType 6, 7 or 20 stays open across a rebuild. Any other
			// type is closed together with the tertiary view.
			if (this.screen.secondaryView != null
					&& this.screen.secondaryView.layoutType != 6
					&& this.screen.secondaryView.layoutType != 7
					&& this.screen.secondaryView.layoutType != 20) {
				this.screen.closeSecondaryAndTertiary();
			}
		}
	}

	/**
	 * Returns two listeners in this order: index 0 buys the mission found by missionIndex, and
	 * index 1 is the HUD back listener. The listeners in this package pass the list straight to
	 * HudView.showDialog.
	 */
	public final List buildDialogActions(int missionIndex) {
		View.OnClickListener listener = HudView.createBackListener(this.screen);
		ItemPurchaseListener ctrlListener = new ItemPurchaseListener(this, missionIndex);
		List scriptIds = new ArrayList();
		scriptIds.add(ctrlListener);
		scriptIds.add(listener);
		return scriptIds;
	}

	/**
	 * Builds a SimpleDialog for one mission: a bottom-right button wired to ItemDetailListener, a
	 * bottom-left button wired to ItemConfirmListener, and a scrolling HTML body. A null mission
	 * returns the dialog with nothing added.
	 */
	public final Overlay buildItemPanel(Mission mission) {
		Overlay dialog = new SimpleDialog(this.getContext(), (short) 2);

		if (mission != null) {
			StyledTextView ctrlBtn = new StyledTextView(
					this.getContext(),
					2131363658
			);
			ctrlBtn.setTag(new Short(mission.id));

			RelativeParams ctrlParams = new RelativeParams(ctrlBtn.width, ctrlBtn.height, false);
			ctrlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ctrlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ctrlParams.setMargins(0, 0, 30, 10);

			// The dialog itself is handed on so the listener can pass it to showDialog as its
			// first argument.
			ctrlBtn.setOnClickListener(new ItemDetailListener(this, mission, dialog));
			dialog.addView(ctrlBtn, ctrlParams);
			StyledTextView closeBtn = new StyledTextView(
					this.getContext(),
					2131363657
			);
			closeBtn.setOnClickListener(new ItemConfirmListener(this, mission));

			RelativeParams closeParams = new RelativeParams(closeBtn.width, closeBtn.height, false);
			closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			closeParams.setMargins(20, 0, 0, 10);

			dialog.addView(closeBtn, closeParams);

			if (this.screen != null) {
				this.screen.addCloseButton(dialog, 2);
			}

			// The title follows the row rules: "--" for null, the new-mission suffix, then green.
			String missionName = mission.title == null ? "--" : mission.title;

			if (mission.isNew) {
				missionName = missionName + StringTable.getString(2131363664);
			}

			missionName = ParseUtil.colorGreen(missionName);
			String _text = missionName + "<br/>" + buildDetailText(mission);

			HtmlTextView text = new HtmlTextView(this.getContext(), _text, 16.8f, -1);
			ScrollView sv = new ScrollView(this.getContext());
			sv.setSmoothScrollingEnabled(true);
			sv.setVerticalScrollBarEnabled(false);
			sv.setHorizontalScrollBarEnabled(false);
			sv.addView(text);

			// The text area height is the dialog height minus 80dp, leaving the bottom strip for the
			// two buttons.
			RelativeParams textParams = new RelativeParams(
					RelativeParams.WRAP_CONTENT,
					dialog.height - Dimens.dp(80f),
					false
			);
			// For example, if the dialog is 400 px tall and Dimens.dp(80f) returns 120, the text
			// area is 280 px tall.
			textParams.setMargins(20, 30, 20, 0);
			dialog.addView(sv, textParams);
		}

		return dialog;
	}

	/**
	 * Assembles the HTML in this order: optional description, a styled targets heading with a
	 * colon, and one <BR> line per target with non-empty formatProgress text. It then adds "-"
	 * when all three ids are 0, the reward text and an optional owner line. Unlike buildRowTable,
	 * it calls formatProgress for every target without first checking that the id is positive.
	 */
	public static String buildDetailText(Mission mission) {
		String desc = "";
		if (mission.desc != null && mission.desc.length() > 0) {
			desc = desc + mission.desc + "<br/>";
		}
		desc = desc
				+ StringTable.getStyledString(2131363679, 16435280)
				+ ":";

		String missionDesc = Mission.formatProgress(
				mission.target1Id,
				mission.target1Name,
				mission.target1Now,
				mission.target1Count,
				GameProtocol.currentMap2
		);
		if (missionDesc != null && missionDesc.length() > 0) {
			desc = desc + "<BR>" + missionDesc;
		}

		missionDesc = Mission.formatProgress(
				mission.target2Id,
				mission.target2Name,
				mission.target2Now,
				mission.target2Count,
				GameProtocol.currentMap2
		);
		if (missionDesc != null && missionDesc.length() > 0) {
			desc = desc + "<BR>" + missionDesc;
		}

		missionDesc = Mission.formatProgress(
				mission.target3Id,
				mission.target3Name,
				mission.target3Now,
				mission.target3Count,
				GameProtocol.currentMap2
		);
		if (missionDesc != null && missionDesc.length() > 0) {
			desc = desc + "<BR>" + missionDesc;
		}

		// For example, ids 0, 0, 0 give the heading followed by "-". Ids 0, 0, 5 give no dash even
		// if target 3 produced no text.
		if (mission.target1Id == 0
				&& mission.target2Id == 0
				&& mission.target3Id == 0) {
			desc = desc + "-";
		}

		desc = desc + "<br/>";
		desc = desc + ScriptNode.describeReward(mission);
		// The owner line appears only for a non-null, non-empty missionMapName.
		if (mission.missionMapName != null && !"".equals(mission.missionMapName)) {
			desc = desc + "<br/>";
			desc = desc
					+ StringTable.getStyledString(2131363652, 0)
					+ StringTable.getStyledString(2131363685, 0)
					+ ":" + mission.missionMapName;
		}

		return desc;
	}

}
