/*
 * Builds a building detail overlay entirely from child views, choosing its layout in the
 * constructor from which model objects it is given. With no requirement, it shows the slot's
 * building name, a hint line and one button. With item, slot and requirement all present, it shows
 * a scrollable title and, for a finished building with a non-zero level, the level, the
 * requirement text and two action buttons, or a single alternative message otherwise; a close
 * button follows in both cases. The Overlay hooks are empty, so nothing is drawn or updated apart
 * from the children. createActions separately packages the accept and back listeners for a HUD
 * dialog.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import app.data.model.BuildingSlot;
import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public final class DetailPanelView extends Overlay {
	Context context = null;
	/**
	 * Taken from the game view's content layer at construction; when it is null, no close button
	 * is attached.
	 */
	public HudView adapter = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	int index = -1;
	BuildingInfo item = null;
	BuildingSlot dataInfo = null;
	BuildingRequirement extraData = null;

	public DetailPanelView(Context paramContext,
			BuildingInfo paramBuildingInfo, BuildingSlot paramBuildingSlot,
			BuildingRequirement paramRequirement, int paramInt) {
		super(paramContext, (short) 308, (short) 38, null, null, null, 0, 0);

		this.context = paramContext;
		this.item = paramBuildingInfo;
		this.dataInfo = paramBuildingSlot;
		this.extraData = paramRequirement;
		this.index = paramInt;
		this.adapter = MainActivity.gameView.contentLayer;

		// Clears the overlay's children before the close button and the panel's own views are
		// added, so only this constructor's views remain.
		removeAllViews();

		if (this.adapter != null)
			this.adapter.addCloseButton(this, -1);

		// In this branch dataInfo must not be null, because dataInfo.building is read without a
		// check.
		if (extraData == null) {
			RelativeLayout localRelativeLayout1 = new RelativeLayout(context);
			new RelativeParams(370, 250).setMargins(15, 25, 0, 0);
			ScrollView localScrollView = new ScrollView(getContext());
			localScrollView.setSmoothScrollingEnabled(true);
			localScrollView.setVerticalScrollBarEnabled(false);
			localScrollView.setHorizontalScrollBarEnabled(false);
			localScrollView.addView(localRelativeLayout1);
			String nameText = ParseUtil.colorGreen(StringTable.getErrorName(dataInfo.building));
			HtmlTextView localHtmlTextView = new HtmlTextView(this.context, nameText, 22.0F, -341936);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size must be given in pixels, hence
			// scaleText.
			localHtmlTextView.setTextSize(0, Dimens.scaleText(22.0F));
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each label sizes to its text; the top
			// offsets 20 and 60 put the hint below the name.
			RelativeParams nameParams = new RelativeParams(-2, -2);
			nameParams.setMargins(20, 20, 0, 0);
			addView(localHtmlTextView, nameParams);

			String tradeHint = StringTable.getString(2131364439);

			HtmlTextView hintView = new HtmlTextView(this.context, tradeHint, 22.0F, -1);

			RelativeParams hintParams = new RelativeParams(-2, -2);
			hintParams.setMargins(20, 60, 0, 0);
			addView(hintView, hintParams);

			String tradeText = StringTable.getString(2131364434);
			StyledTextView tradeButton = new StyledTextView(this.context,
					tradeText);

			RelativeParams buttonParams = new RelativeParams(
					tradeButton.width, tradeButton.height, false);
			// Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, which pins the button to the bottom
			// edge, 20 above it and 250 from the left.
			buttonParams.addRule(12);
			buttonParams.setMargins(250, 0, 0, 20);
			addView(tradeButton, buttonParams);
			tradeButton.setOnClickListener(new ConfirmTradeClickListener(this));
		} else if ((item != null) && (extraData != null) && (dataInfo != null)) {
			RelativeLayout dialogLayout = new RelativeLayout(getContext());
			RelativeParams scrollParams = new RelativeParams(370, 250);
			scrollParams.setMargins(15, 25, 0, 0);
			ScrollView scrollView = new ScrollView(getContext());
			scrollView.setSmoothScrollingEnabled(true);
			scrollView.setVerticalScrollBarEnabled(false);
			scrollView.setHorizontalScrollBarEnabled(false);
			// The text is placed in dialogLayout inside the 370 by 250 scroll view at offset 15,
			// 25, so long requirement text scrolls instead of overlapping the bottom buttons.
			scrollView.addView(dialogLayout);
			addView(scrollView, scrollParams);
			// buildingInfo holds the title here and is later reused for the requirement text.
			String buildingInfo = ParseUtil.colorGreen(StringTable.getErrorName(extraData.buildingId));
			HtmlTextView titleView = new HtmlTextView(context, buildingInfo, 22.0F, -341936);
			titleView.setTextSize(0, Dimens.scaleText(22.0F));
			RelativeParams titleParams = new RelativeParams(-2, -2);
			titleParams.setMargins(0, 20, 0, 0);
			dialogLayout.addView(titleView, titleParams);
			// The full view needs a non-zero level and a completion time that is not in the
			// future; for example, level 0, or a completeTime one minute ahead, shows only the
			// alternative message.
			if ((dataInfo.level != 0) && (dataInfo.completeTime <= System.currentTimeMillis())) {
				// extraData.level is inserted into the level string as text.
				String levelInfo = StringTable.getStringWithArg(2131364442, String.valueOf(extraData.level));
				HtmlTextView levelView = new HtmlTextView(context, levelInfo);
				levelView.setTextSize(0, Dimens.scaleText(20.0F));
				RelativeParams levelParams = new RelativeParams(-2, -2);
				levelParams.setMargins(0, 60, 0, 0);
				dialogLayout.addView(levelView, levelParams);
				// The requirement text is built by the requirement for this building item.
				buildingInfo = extraData.getRequirementText(item);

				HtmlTextView requirementView = new HtmlTextView(context, buildingInfo);
				requirementView.setTextSize(0, Dimens.scaleText(20.0F));
				RelativeParams requirementParams = new RelativeParams(-2, -2);
				requirementParams.setMargins(0, 95, 0, 0);
				dialogLayout.addView(requirementView, requirementParams);

				String tradeInfo = StringTable.getString(2131364451);
				StyledTextView tradeButton = new StyledTextView(context, tradeInfo);
				RelativeParams l = new RelativeParams(tradeButton.width, tradeButton.height, false);
				l.addRule(12);

				l.setMargins(30, 0, 0, 20);
				addView(tradeButton, l);
				tradeButton.setOnClickListener(new PurchaseCheckClickListener(this));

				String cancelInfo = StringTable.getString(2131364452);
				StyledTextView cancelButton = new StyledTextView(context, cancelInfo);
				// The cancel button is widened by Dimens.dp(5) beyond its measured width.
				l = new RelativeParams(cancelButton.width + Dimens.dp(5.0F), cancelButton.height, false);
				l.addRule(12);
				// Rule 9 is RelativeLayout.ALIGN_PARENT_LEFT; together with rule 12 and the left
				// offsets 30, 140 and 250, the three buttons form one row 20 above the bottom.
				l.addRule(9);
				l.setMargins(140, 0, 0, 20);
				addView(cancelButton, l);
				cancelButton.setOnClickListener(new OpenDialogClickListener8(this));
			} else {
				String upgradeInfo = StringTable.getString(2131364438);
				HtmlTextView upgradeView = new HtmlTextView(context, upgradeInfo);
				upgradeView.setTextSize(0, Dimens.scaleText(20.0F));
				RelativeParams upgradeParams = new RelativeParams(-2, -2);
				upgradeParams.setMargins(0, 60, 0, 0);
				dialogLayout.addView(upgradeView, upgradeParams);
			}
			// This uses the same string and position as the single button in the first branch, but
			// is wired to TradeConfirmClickListener.
			String closeInfo = StringTable.getString(2131364434);
			StyledTextView closeButton = new StyledTextView(context, closeInfo);
			RelativeParams closeParams = new RelativeParams(closeButton.width, closeButton.height, false);
			closeParams.addRule(12);

			closeParams.setMargins(250, 0, 0, 20);
			addView(closeButton, closeParams);
			closeButton.setOnClickListener(new TradeConfirmClickListener(this));
		}

	}

	/**
	 * Returns a raw list with the accept listener at index 0 and the HUD's back listener at index
	 * 1.
	 */
	public static List createActions(HudView paramHudView,
			BuildingInfo paramBuildingInfo,
			BuildingSlot paramBuildingSlot) {
		ArrayList localArrayList = new ArrayList();

		View.OnClickListener localOnClickListener = HudView
				.createBackListener(paramHudView);

		AcceptClickListener localAcceptClickListener = new AcceptClickListener(
				paramBuildingInfo, paramHudView, paramBuildingSlot);

		localArrayList.add(localAcceptClickListener);
		localArrayList.add(localOnClickListener);
		return localArrayList;
	}

	/**
	 * Empty because all visible content consists of the child views added in the constructor.
	 */
	@Override
	public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint) {
	}

	@Override
	public final void update() {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onDismiss() {
	}
}
