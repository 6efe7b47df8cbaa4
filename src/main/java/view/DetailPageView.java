/*
 * Dialog showing one mission: a title, a scrolling body and three bottom buttons handled by the
 * Select*ClickListener classes. The body is built from the description, target progress lines and
 * reward text. It is split on "///" into pages, and only the first page is set here, with a
 * "current / total" indicator when there is more than one; pageIndex starts at 0 to match. Tapping
 * the text goes to NextHtmlPageClickListener. The constructor stops early, leaving only what the
 * superclass built, when the mission id is unknown or no current map is loaded.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import game.core.Sprite;
import game.Dimens;
import game.GameProtocol;
import game.Mission;
import game.ScriptNode;
import game.StringTable;
import game.ParseUtil;

public final class DetailPageView extends OptionDialog {
	/**
	 * Mission shown by this dialog
	 */
	private Mission info = null;
	private Sprite infoExtra = null;
	/**
	 * Context used to create the sub views
	 */
	private Context context2 = null;
	private RelativeLayout.LayoutParams contentParams = null;
	/**
	 * Main Layout
	 */
	private RelativeLayout contentLayout2 = null;
	private LinearLayout.LayoutParams pageParams = null;
	private ImageView pageImage = null;
	/**
	 * Rich text indicate currently page and
	 * total page
	 */
	HtmlTextView pageIndicator = null;
	private TextView titleText = null;
	private TextView subtitleText = null;
	/**
	 * Text object describe content across
	 * multi-pages
	 */
	TextView contentText = null;
	/**
	 * Scrolls the content text
	 */
	private ScrollView contentScroll = null;
	/**
	 * Right bottom button
	 */
	private StyledTextView rightButton = null;
	/**
	 * Left bottom button
	 */
	private StyledTextView leftButton = null;
	/**
	 * Middle bottom button
	 */
	private StyledTextView middleButton = null;
	/**
	 * Point to current page
	 */
	public int pageIndex = 0;
	/**
	 * all page description list
	 */
	String[] pages = null;

	/**
	 * Create detailed instance about a mission
	 * @param id
	 * the mission to show.
	 * @param descType
	 * Field not used.
	 **/
    public DetailPageView(
		Context context,
		short id,
		short descType)
    {
    	// The superclass is set up first; layoutType, width, height, leftOffset and topOffset used
    	// below are inherited fields.
    	super(context, (short) 204, (byte) 13);
		this.context2 = context;
		// Looks the mission up by id. A null result means nothing beyond the superclass frame is
		// added.
		info = GameProtocol.getMarker(id);
		if (info == null)
			return;
		// Also stops early when no current map is loaded, before any child view exists.
		if (GameProtocol.currentMap == null)
			return;
		contentLayout2 = new SimpleDialog(context2, layoutType);
		layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.setMargins(leftOffset, topOffset, 0, 0);
		//add it to Dialog
		this.addView(contentLayout2, layoutParams);
		//setup title view
		titleView = new TextView(context2);
		//set font string
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20));
		titleView.setTextColor(0xff3cf08c);
		String title = info.title;
		// A null, empty or blank title, such as "  ", falls back to a table string with a colon
		// appended.
		if (title == null || "".equals(title.trim()))
		{
			//use Mission string resource (resource 2131362786)
			title = StringTable.getString(2131362786) + ":";
		}
		// New missions get a suffix string after the title, whether that title came from the
		// mission or from the fallback.
		if (info.isNew)
		{
			//use Mission string resource (resource 2131363664)
			title = title + StringTable.getString(2131363664);
		}
		//set content of title
		titleView.setText(Html.fromHtml(ParseUtil.colorGreen(title)));
		layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(Dimens.dp(20), Dimens.dp(30), 0, 0);
		contentLayout2.addView(titleView, layoutParams);
		//ScrollView
		contentScroll = new ScrollView(context2);
		//setup ID of ScrollView
		contentScroll.setId(10002);
		//horizontal and vertical scroll bars no visible
		contentScroll.setHorizontalScrollBarEnabled(false);
		contentScroll.setVerticalScrollBarEnabled(false);
		layoutParams = new RelativeLayout.LayoutParams(Dimens.dp(340), Dimens.dp(250));
		layoutParams.setMargins(Dimens.dp(20), Dimens.dp(60), 0, 0);
		contentLayout2.addView(contentScroll, layoutParams);
		contentText = new TextView(context2);
		contentScroll.addView(contentText);
		// A null desc becomes the literal text "null" under Java string concatenation.
		String text = info.desc;
		text += "<br>";
		// The targets section, with its heading, appears only when at least one of the three
		// target ids is nonzero.
		if (info.target1Id != 0 || info.target2Id != 0 || info.target3Id != 0)
		{
			text += "<br>";
			//color string (resource 2131363679)
			text += StringTable.getStyledString(
				2131363679,
				0xfac850);
			text += ":<br/>";
			String target = Mission.formatProgress(
				info.target1Id,
				info.target1Name,
				info.target1Now,
				info.target1Count,
				GameProtocol.currentMap2);
			// Each target line is appended only when formatProgress returns nonempty text, so an
			// unused slot adds no blank line.
			if (target != null && target.length() > 0)
				text += target + "<BR>";
			target = Mission.formatProgress(
				info.target2Id,
				info.target2Name,
				info.target2Now,
				info.target2Count,
				GameProtocol.currentMap2);
			if (target != null && target.length() > 0)
				text += target + "<BR>";
			target = Mission.formatProgress(
				info.target3Id,
				info.target3Name,
				info.target3Now,
				info.target3Count,
				GameProtocol.currentMap2);
			if (target != null && target.length() > 0)
				text += target + "<BR>";
			text += "<br>";
		}
		// Reward text always ends the body, after the targets section if there is one.
		text += ScriptNode.describeReward(info);
		text = ParseUtil.fixColorTags(text);
		// pages are separated by "///"
		pages = (text == null) ? new String[] {"no content"} : text.split("///");
		// With two pages the indicator reads "1 / 2". It is built only once here, from pageIndex
		// 0.
		if (pages != null && pages.length > 1)
		{
    		// create page NO. indicator
    		// html format string, 20.0f, white[0xffffff, -1]
    		this.pageIndicator = new HtmlTextView(context2, 
    				(this.pageIndex + 1) + " / " + pages.length, 20.0f, -1);
    		// color[0xfffac850, -341936]
    		this.pageIndicator.setTextColor(0xfffac850);
    		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
    		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    		layoutParams.setMargins(0, 0, Dimens.dp(60), Dimens.dp(60));
    		// add indicating title
    		this.contentLayout2.addView(this.pageIndicator, layoutParams);
		}
		this.contentText.setTextColor(0xfffafac8);
		// Always shows the first page, matching pageIndex 0.
		this.contentText.setText(Html.fromHtml(pages[0]));
		this.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20));
		// Taps on the body text go to NextHtmlPageClickListener, which is given this dialog.
		this.contentText.setOnClickListener(new NextHtmlPageClickListener(this));

		//左按钮
		leftButton = new StyledTextView(context2,2131362771);
		// Each bottom button gets its own listener class, each holding this dialog.
		leftButton.setOnClickListener(new SelectZeroClickListener(this));
		//左按钮位置及边界设置
		layoutParams = new RelativeLayout.LayoutParams(
				leftButton.width,leftButton.height);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The left button sits 20 from the left edge, the middle one at 140 and the right one 35
		// from the right edge, all 15 above the bottom.
		layoutParams.setMargins(Dimens.dp(20),0,0,Dimens.dp(15));
		contentLayout2.addView(leftButton,layoutParams);


		//中间按钮
		middleButton = new StyledTextView(context2,2131362772);
		middleButton.setOnClickListener(new SelectFirstClickListener(this));
		//中间按钮位置及边界设置
		layoutParams = new RelativeLayout.LayoutParams(
				middleButton.width,middleButton.height);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.setMargins(Dimens.dp(140),0,0,Dimens.dp(15));
		contentLayout2.addView(middleButton,layoutParams);

		//右按钮
		rightButton = new StyledTextView(context2,2131362773);
		rightButton.setOnClickListener(new SelectSecondClickListener(this));
		//右按钮位置及边界设置
		layoutParams = new RelativeLayout.LayoutParams(
				rightButton.width,rightButton.height);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.setMargins(0,0,Dimens.dp(35),Dimens.dp(15));
		contentLayout2.addView(rightButton,layoutParams);
    }

	@Override
    public final void update() {}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {}

	/**
	 * 面板摧毁时，将其所有资源不再引用
	 */
	@Override
	public final void reset() {
		// Clears the mission, context and view references; pages, pageIndex and pageIndicator keep
		// their values.
		info = null;
		infoExtra = null;
		context2 = null;
		contentParams = null;
		contentLayout2 = null;
		pageImage = null;
		titleText = null;
		subtitleText = null;
		contentText = null;
		contentScroll = null;
		rightButton = null;
		leftButton = null;
		middleButton = null;
	}

}
