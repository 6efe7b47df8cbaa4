/*
 * Overlay that lists collectable entries from GameProtocol.objectVector, each row with an icon, a
 * cost headline, a short note and a button wired to PlayerClickListener. The first populate call,
 * from the constructor, clears the shared vector, queues a page request and shows a loading state,
 * and does nothing else. Later calls, made through onDismiss, rebuild the whole view from whatever
 * the vector holds at that time. The loaded flag is the only state choosing between those two
 * paths, and objectVector is shared with GameProtocol rather than owned by this panel.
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
import game.CartItem;
import game.Dimens;
import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;
import game.GameView;

public final class CollectionPanel extends Overlay {
	/**
	 * Starts false so the first populate sends the request. It is never cleared here, so each
	 * later populate builds rows instead of asking again.
	 */
	boolean loaded = false;

	public CollectionPanel(Context context) {
		super(context, (short) 701, (short) 62, null, null, null, 0, 0);
		if(MainActivity.gameView.contentLayer != null)
			MainActivity.gameView.contentLayer.addTrackedView(null, this, 2, false);
		this.populate();
	}
	private void populate() {
		// Removes earlier children so repeated populate calls, such as one per onDismiss, do not
		// stack a second list over the first.
		this.removeAllViews();
		if(MainActivity.gameView.contentLayer != null)
			MainActivity.gameView.contentLayer.addCloseButton(this, -1);
		if(!loaded) {
			// first call: request the list and show loading state
			GameProtocol.objectVector.clear();
			// Set before returning, so the next populate takes the build path even if objectVector
			// is still empty, and that path then shows the empty message.
			loaded = true;
			GameView.queueText(GameProtocol.buildPageUrl(0, (byte) 8, -1));
			this.showLoadingWithBackground(20,  true, false, true, "");
			return;
		}
		
		BorderLayout baseLayout = new BorderLayout(getContext(), Dimens.dp(360), Dimens.dp(380));
		RelativeParams borderParams = new RelativeParams(360, 380);
		borderParams.setMargins(20, 34, 0, 0);
		this.addView(baseLayout, borderParams);
		// A null or empty vector ends the build with a single message instead of a scroll list.
		if(GameProtocol.objectVector == null || GameProtocol.objectVector.size() == 0) {
			// loading String msg(resource 2131364567)
			String message = StringTable.getString(2131364567)
				.replaceAll("\\[", "<").replaceAll("\\]", ">");
			// html format string , 24.0f, color[0xffffff, -1]
			HtmlTextView emptyView = new HtmlTextView(getContext(), message, 24.0f, -1);
			emptyView.setPadding(0, 0, Dimens.dp(40), 0);
			RelativeParams emptyParams = new RelativeParams(
				RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
			emptyParams.setMargins(30, 40, 0, 0);
			// add it to ListPanel
			this.addView(emptyView, emptyParams);
			return;
		}
		
		ScrollView listScroll = new ScrollView(getContext());
		listScroll.setSmoothScrollingEnabled(true);
		listScroll.setVerticalScrollBarEnabled(false);
		listScroll.setHorizontalScrollBarEnabled(false);
		RelativeParams scrollParams = new RelativeParams(350, 370);
		scrollParams.setMargins(30, 44, 0, 0);
		this.addView(listScroll, scrollParams);
		RelativeLayout scrollItem = new RelativeLayout(getContext());
		listScroll.addView(scrollItem);
		
		int ownerIndex = 0;
		// k walks every entry, but ownerIndex counts only the rows actually shown, so skipped
		// entries leave no gap.
		for(int k = 0; k < GameProtocol.objectVector.size(); k ++) {
			CartItem item = (CartItem)GameProtocol.objectVector.get(k);
			// skip missing or hidden entries
			if(item == null || item.gainA > 0 || item.gainB > 0 || item.gainC > 0)
				continue;
			// A gift that asks for postage (any of gainA, gainB or gainC positive) is not listed.
			RelativeLayout itemLayout = new RelativeLayout(getContext());
			itemLayout.setBackgroundColor(0x70000000);
			RelativeParams itemParams = new RelativeParams(344, 120);
			// Each row is 120 high plus a 2 gap, so row n starts at 122 * n. For ownerIndex 2 the
			// row starts at 244, its slot frame at 248, icon at 251, headline at 248, note at 314
			// and button at 274.
			itemParams.setMargins(0, 120 * ownerIndex + 2 * ownerIndex, 0, 0);
			scrollItem.addView(itemLayout, itemParams);
			//添加物品公共背景
			ImageView bgView = new ImageView(getContext());
			// A recycled bitmap cannot be drawn, so the slot frame is set only while the shared
			// bitmap is live. Otherwise the ImageView stays blank but keeps its place.
			if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled())
				bgView.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
			RelativeParams bgParams = new RelativeParams(62, 62);
			bgParams.setMargins(4, 120 * ownerIndex + 2 * ownerIndex + 4, 0, 0);
			scrollItem.addView(bgView, bgParams);

			String headLine = "";
			// load item icon
	    	if(item.item != null && item.count > 0){
	    		//设置物品icon
		    	RelativeParams iconParams = new RelativeParams(56,56);
		    	iconParams.setMargins(7, 120 * ownerIndex + 2 * ownerIndex + 7, 0, 0);
				ImageView iconImage = new ImageView(getContext());
				// upgradeLevel indexes qualityFrames directly and must be within its range. The
				// bitmap is added only if present and not recycled; the overlay image is always
				// added.
				if (Dimens.qualityFrames[item.item.upgradeLevel] != null && !Dimens.qualityFrames[item.item.upgradeLevel].isRecycled()){
	            	iconImage.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.item.upgradeLevel]));
					scrollItem.addView(iconImage, iconParams);
				}
				ImageView nameImage = new ImageView(getContext());
				//设置物品icon肌理
				nameImage.setBackgroundResource(ParseUtil.iconForItem(item.item.bagIconId));
				// Added after the frame with the same params, so the item texture sits on top of
				// the frame in the same 56 square.
				scrollItem.addView(nameImage, iconParams);
				// Name and count end with a line break, so any cost amounts appended below fall on
				// a second line.
				headLine = ParseUtil.colorGreen(item.item.itemName) + "&nbsp;X&nbsp;" + item.count + "<BR>";
			}else{
				// Items without a product or with count 0 use qualityFrames[3] and a fixed overlay,
				// and the headline starts empty.
				RelativeParams iconParams = new RelativeParams(56,56);
		    	iconParams.setMargins(7, 120 * ownerIndex + 2 * ownerIndex + 7, 0, 0);
				ImageView iconImage = new ImageView(getContext());
				if (Dimens.qualityFrames[3] != null && !Dimens.qualityFrames[3].isRecycled()){
	            	iconImage.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[3]));
					scrollItem.addView(iconImage, iconParams);
				}
				ImageView nameImage = new ImageView(getContext());
				//设置物品icon肌理
				nameImage.setBackgroundResource(2130838257);
				scrollItem.addView(nameImage, iconParams);
			}
	    	//设置主标题
			if(item.costA > 0)
				headLine += ParseUtil.colorWhite("" + item.costA + StringTable.getString(2131363507));
			if(item.costB > 0)
				headLine += ParseUtil.colorGray("" + item.costB + StringTable.getString(2131363508));
			if(item.costC > 0)
				headLine += ParseUtil.colorDarkGreen("" + item.costC + StringTable.getString(2131363509));
			// Each amount is appended only when positive, so the headline may be empty.
			HtmlTextView nameLabel = new HtmlTextView(getContext(), headLine, 18.0f, -1);
			RelativeParams titleParams = new RelativeParams(RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
			titleParams.setMargins(70, 120 * ownerIndex + 2 * ownerIndex + 4, 0, 0);
			scrollItem.addView(nameLabel, titleParams);

			//设置副标题
			if(item.note != null) {
				//副标题位置设置
				HtmlTextView detailLabel = new HtmlTextView(getContext(), ParseUtil.truncateTags(item.note, 0, 40), 18.0f, -1);
				//右侧空隙设置
				detailLabel.setPadding(0, 0, Dimens.dp(4), 0);
				// The note is cut by truncateTags with arguments 0 and 40 and placed 70 below the
				// row top, under the icon.
				RelativeParams detailParams = new RelativeParams(350, RelativeParams.WRAP_CONTENT);
				detailParams.setMargins(4, 120 * ownerIndex + 2 * ownerIndex + 70, 0, 0);
				scrollItem.addView(detailLabel, detailParams);
			}
			//stringtable 2131364568
			final int storeIndex = item.id;
			NameLabelView playerView = new NameLabelView(getContext(), 2131364568);
			RelativeParams namePlayerParams = new RelativeParams(playerView.width, playerView.height, false);
			// Right-aligned with a 14 right margin and set 30 below the row top, so the button
			// sits beside the headline.
			namePlayerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			namePlayerParams.setMargins(0, 120 * ownerIndex + 2 * ownerIndex + 30, 14, 0);
			scrollItem.addView(playerView, namePlayerParams);
			playerView.setOnClickListener(new PlayerClickListener(this, item,	storeIndex));
			ownerIndex += 1;
		}
	}
	
	@Override
	public final void update() {}

	@Override
	public final void onDrawOverlay(Canvas g, Paint p) {}

	@Override
	public final void reset() {
	}
	
	@Override
	public final void onDismiss() {
		// Because loaded is already true, this rebuilds the rows from the current objectVector
		// instead of requesting the list again.
		this.populate();
	}
}
