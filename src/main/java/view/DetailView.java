/*
 * Builds the building detail overlay and, through a static helper, a panel of three choices. The
 * constructor clears the overlay and adds a close button through the game's content layer. When
 * the map and both data objects exist, it fills a scrolling page with the building name, a
 * requirement heading and the requirement text, then adds confirm and cancel buttons whose
 * listeners receive this view. createPanel makes a dialog with one clickable row per tab id, and
 * each row passes the same data, tab id, position and promote flag to an AttackClickListener. The
 * overlay lifecycle hooks do nothing.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import game.Dimens;
import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;

public final class DetailView extends Overlay {
	
	/**
	 * The length of this array sets the number of rows createPanel builds; each id chooses the
	 * row's title and is passed to that row's listener.
	 */
	private static int[] tabIds = new int[] {
		1,
		2,
		3
	};

	Context context = null;
	private HudView host = null;
	private RelativeLayout.LayoutParams layoutParams = null;

	
	/**
	 * Holds droppedPosition from the constructor; it stays -1 only until the constructor assigns
	 * it.
	 */
	int position = -1;
	/**
	 * Both entry and detailInfo feed getRequirementText; if either is null, the constructor stops
	 * before any content is added.
	 */
	BuildingInfo entry = null;
	BuildingRequirement detailInfo = null;

	public DetailView(Context context,BuildingInfo entry,BuildingRequirement detailInfo, int droppedPosition) {
		
		super(context, (short)308, (short)38, null, null, null, 0, 0);

		this.context = context;
		this.entry = entry;
		this.detailInfo = detailInfo;
		this.position = droppedPosition;
		this.host = MainActivity.gameView.contentLayer;
		// removeAllViews runs before the close button is added, so anything the Overlay
		// constructor placed is dropped but the close button stays.
		removeAllViews();

		if (host != null) {
			host.addCloseButton(this, -1);
		}
		
		// With no map or data, the overlay holds only the close button, and nothing at all when
		// there is no content layer.
		if (GameProtocol.currentMap2 == null || this.entry == null || this.detailInfo == null) {
			return;
		}
		
		RelativeLayout pageLayout = new RelativeLayout(getContext());
		RelativeParams childParams = new RelativeParams(370, 250);
		childParams.setMargins(15, 25, 0, 0);
		
		//纵向滚动列表容器
		ScrollView sv = new ScrollView(getContext());
		sv.setSmoothScrollingEnabled(true);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);
		sv.addView(pageLayout);
		
		//将滚动容器放入弹出视图
		addView(sv, childParams);
		
		String name = ParseUtil.colorGreen(StringTable.getErrorName(this.detailInfo.buildingId));
		HtmlTextView buildName = new HtmlTextView(context, name, 22.0F, -341936);
		// Unit 0 is pixels, so the size comes from Dimens.scaleText and not from the system's
		// scaled-pixel conversion.
		buildName.setTextSize(0, Dimens.scaleText(22.0F));
		// The name, heading and requirement text share one RelativeLayout and are stacked only by
		// fixed top margins of 20, 60 and 95.
		childParams = new RelativeParams(-2, -2);
		childParams.setMargins(0, 20, 0, 0);
		pageLayout.addView(buildName, childParams);
		
		String requiredStr = StringTable.getString(2131364441);
		HtmlTextView require = new HtmlTextView(context, requiredStr);
		require.setTextSize(0, Dimens.scaleText(20.0F));
		childParams = new RelativeParams(-2, -2);
		childParams.setMargins(0, 60, 0, 0);
		pageLayout.addView(require, childParams);
		
		String afterRequirement = detailInfo.getRequirementText(entry);
		HtmlTextView detailView = new HtmlTextView(context, afterRequirement);
		detailView.setTextSize(0, Dimens.scaleText(20.0F));
		childParams = new RelativeParams(-2, -2);
		childParams.setMargins(0, 95, 0, 0);
		pageLayout.addView(detailView, childParams);
		
		String ok = StringTable.getString(2131364449);
		StyledTextView okBuilding = new StyledTextView(context, ok);
		childParams = new RelativeParams(okBuilding.width, okBuilding.height, false);
		childParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		childParams.setMargins(40, 0, 0, 20);
		addView(okBuilding, childParams);
		okBuilding.setOnClickListener(new ScoreCheckListener(this));
		
		String cancel = StringTable.getString(2131364450);
		StyledTextView cancelBuilding = new StyledTextView(context, cancel);
		// The cancel button is 5 dp wider than its text. Both buttons sit on the bottom edge with
		// a 20 margin and are set apart only by their left margins of 40 and 160.
		childParams = new RelativeParams(cancelBuilding.width + Dimens.dp(5.0F), cancelBuilding.height, false);
		childParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		childParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		childParams.setMargins(160, 0, 0, 20);
		addView(cancelBuilding, childParams);
		cancelBuilding.setOnClickListener(new ChallengeStartListener(this));
	}

	/**
	 * Returns the bare dialog when entry, detailInfo or the map is missing, so callers always get
	 * an overlay back.
	 */
	public static Overlay createPanel(Context context, HudView canvas, BuildingInfo entry, BuildingRequirement detailInfo, int droppedPosition, boolean canPromote) {
		
		//以整个面板为容器，然后添加其它图层到这里面
		Overlay overlay = new SimpleDialog(context, (short)61);
		if (entry == null || GameProtocol.currentMap2 == null || detailInfo == null) {
			return overlay;
		}
		
		RelativeLayout pageLayout = new RelativeLayout(context);
		// Rows start 10 from the top and step down by 72, leaving a gap of 2 between rows 70 high;
		// three rows end at 10 + 72 * 2 + 70 = 224, inside the 310-high scroll area.
		int top = 10;
		for (short i = 0; i < tabIds.length; i++) {

			//3个按钮
			final int tabId = tabIds[i];
			String title = StringTable.getPeriodName(tabId);
			RelativeLayout buildView = new RelativeLayout(context);
			buildView.setBackgroundColor(-1878835392);
			
			//在容器上创建按钮面板
			RelativeParams childParams = new RelativeParams(315, 70);
			childParams.setMargins(0, top, 0, 0);
			pageLayout.addView(buildView, childParams);

			//按钮上的文字描述
			HtmlTextView buildName = new HtmlTextView(context, title);
			buildName.setGravity(17);
			buildName.setTextSize(0, Dimens.scaleText(22.0F));
			childParams = new RelativeParams(280, 70);
			childParams.setMargins(10, 0, 0, 0);
			buildView.addView(buildName, childParams);
			
			top += 72;
			final int spaceId = droppedPosition;
			buildName.setOnClickListener(new AttackClickListener(detailInfo, entry, tabId, spaceId, canPromote, canvas));
		}

		//容器大小、布局参数
		RelativeParams childParams = new RelativeParams(335, 310);
		childParams.setMargins(20, 30, 0, 0);
		
		//纵向滚动列表容器
		ScrollView sv = new ScrollView(context);
		sv.setSmoothScrollingEnabled(true);
		sv.setVerticalScrollBarEnabled(false);
		sv.setHorizontalScrollBarEnabled(false);
		sv.addView(pageLayout);
		
		//将滚动容器放入弹出视图
		overlay.addView(sv, childParams);
		return overlay;
	}
	
	@Override
	public final void update()
	{
	}
	
	@Override
	public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
	{
	}
	
	@Override
	public final void onDismiss()
	{
	}
	
	@Override
	public final void reset() {

	}

}
