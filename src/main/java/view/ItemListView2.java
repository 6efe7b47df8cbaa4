/*
 * Shows a shop page for one tab and keeps item lists cached per level. The constructor records the
 * tab, attaches itself to the game's content layer and calls rebuild. rebuild maps the tab to a
 * level and stores that level in GameProtocol.dialogId. If no list is cached for the level, it
 * shows a loading screen and queues a shop request; otherwise it lays out the side buttons, the
 * gem balance and a two-column scrolling grid of items. putItems stores a copy of a list for a
 * level and getItem reads one entry back; both act only for levels whose tier is 1. onDismiss
 * calls rebuild, so a rebuild after putItems shows the stored list.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import game.Dimens;
import game.Item;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商店界面
 */
public final class ItemListView2 extends Overlay {

	/**
	 * One row of four tab labels, handed to the Overlay constructor.
	 */
	private static String[][] labels4 = new String[][] {{
		StringTable.getString(2131362848),
		StringTable.getString(2131362849),
		StringTable.getString(2131362850),
		StringTable.getString(2131362851)
	}};

	/**
	 * These are static, so the found index and item are shared by every instance. They keep the
	 * last match across rebuilds, because findSelected sets them only on a hit and never clears
	 * them.
	 */
	private static short selectedIndex8 = -1;
	private static Item selectedItem = null;

	private int listViewId = 8888;
	public HudView host = null;
	
	/**
	 * Maps Integer levels to lists of Item. A missing key means the level has not been loaded yet;
	 * an empty list means it loaded with no items.
	 */
	private final Map itemsByType;
	
	public ItemListView2(Context context, byte tabIndex) {
		super(context, (short)-1, (short)56, null, labels4, new int[]{210, 30, 16, 100, 40}, 0, 0);
		
		itemsByType = new HashMap();
		this.selectedSubIndex = tabIndex;
		this.host = MainActivity.gameView.contentLayer;
		if (host != null) {
			this.host.addViewAt((View) null, this, false);
		}
		
		rebuild();
	}
	
	/**
	 * Returns null when the level's tier is not 1, when the level has no cached list, or when
	 * index is at or past the end of the list; index must not be negative.
	 */
	public final Item getItem(int level, int index) {
		if (itemsByType == null) {
			return null;
		}
		
		Item item = null;
		int tier = GameProtocol.levelToTier(level);
		if (tier != 1) {
			return null;
		}

		List<Item> items = (List<Item>) itemsByType.get(new Integer(level));
		if (items == null || items.size() == 0 || items.size() <= index) {
			return null;
		}

		item = (Item) items.get(index);
		return item;
	}
	
	/**
	 * Stores a new ArrayList, so later changes to the caller's list do not reach the cache. A null
	 * list is stored as empty, so rebuild shows the empty message rather than sending a new
	 * request. Levels whose tier is not 1 are ignored.
	 */
	public final void putItems(int level, List items) {
		if (itemsByType == null) {
			return;
		}
		
		int tier = GameProtocol.levelToTier(level);
		if (tier == 1) {
			
			if (items == null) {
				itemsByType.put(new Integer(level), new ArrayList());
			} else {
				itemsByType.put(new Integer(level), new ArrayList(items));
			}
		}
	}
	
	@Override
	public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
	{
	}
	
	@Override
	public final void update()
	{
	}
	
	@Override
 	public final void onDismiss() {
		rebuild();
	}

 	public final Overlay self() {
		return (Overlay)this;
	}

	@Override
	public final void reset() {
	}
	
	/**
	 * Remembers the entry with id 33210 and its position in the list.
	 */
	private static short findSelected(List items, int itemId)
	{
		short index = -1;
		
		if (items != null) {
			for (index = 0; index < items.size(); index = (short)(index + 1)) {
				Item info = (Item)items.get(index);
				if ((info != null) && (info.itemId == 33210)) {
					selectedIndex8 = index;
					selectedItem = info;
					return index;
				}
			}
			return -1;
		}
		return index;
	}
	
	private void rebuild()
	{
		this.removeAllViews();
		
		if (this.host != null) {
			this.host.addCloseButton(this, -1);
		}
		
		// Tabs 0 to 9 map to levels 1 to 10, that is tab plus one; for example, tab 6 gives level
		// 7. Any other tab value falls back to level 1.
		byte level = 0;
		switch (this.selectedSubIndex) {
			case 0:
				level = 1;
				break;
			case 1:
				level = 2;
				break;
			case 2:
				level = 3;
				break;
			case 3:
				level = 4;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				level = (byte)(this.selectedSubIndex + 1);
				break;
			default:
				level = 1;
		}
		
		// dialogId holds this level even when the page ends up showing only the loading screen.
		GameProtocol.dialogId = level;
		
		List items = null;
		
		if (itemsByType == null) {
			items = new ArrayList();
		} else {
			items = (List)itemsByType.get(new Integer(level));
		}
		
		// With no cached list, only the close button and the loading screen appear, and the shop
		// request for this level is queued; the grid appears on a later rebuild.
		if (items == null) {
			showLoadingWithBackground(80, true, false, true, "");
		
			GameView.queueText(GameProtocol.buildShopUrl(level));
		} else {
			ImageView bgPic = new ImageView(getContext());
			bgPic.setBackgroundResource(R.drawable.tab_bg_long);
			
			findSelected(items, 33210);
			// The check reads the static fields, so a match found in an earlier rebuild also
			// counts.
			if ((selectedItem != null) && (selectedIndex8 >= 0)) {
				bgPic.setOnClickListener(new ItemSelectClickListener2(this,selectedItem,this,selectedIndex8));
			}
			
			RelativeParams btnParams = new RelativeParams(164, 96);
			btnParams.setMargins(30, 80, 0, 0);
			addView(bgPic, btnParams);
			
			ImageView bg = new ImageView(getContext());
			bg.setBackgroundResource(R.drawable.base_btn_5);
			bg.setOnClickListener(new OpenSettingsListener(this));
			
			btnParams = new RelativeParams(164, 96);
			btnParams.setMargins(30, 174, 0, 0);
			addView(bg, btnParams);
			
			//放置底纹版
			final BorderLayout boradLayout = new BorderLayout(getContext(), Dimens.dp(446.0F), Dimens.dp(360.0F));
			btnParams = new RelativeParams(446, 360);
			btnParams.setMargins(210, 80, 0, 0);
			addView(boradLayout, btnParams);
			
			StyledTextView buyBtn = new StyledTextView(getContext(), StringTable.getStyledString(2131362845, 0));
			btnParams = new RelativeParams(buyBtn.width + 30, buyBtn.height, false);
			btnParams.setMargins(46, 34, 0, 0);
			addView(buyBtn, btnParams);
			buyBtn.setOnClickListener(new BalanceCheckListener(this));
			
			ImageView helpBtn = new ImageView(getContext());
			helpBtn.setBackgroundResource(R.drawable.btn_item_help);
			btnParams = new RelativeParams(120, 64);
			btnParams.setMargins(50, 376, 0, 0);
			addView(helpBtn, btnParams);
			helpBtn.setOnClickListener(new OpenHelpListener2(this));
			
			ImageView propDetailBtn = new ImageView(getContext());
			propDetailBtn.setBackgroundResource(R.drawable.btn_item_detail);
			btnParams = new RelativeParams(158, 44);
			btnParams.setMargins(30, 280, 0, 0);
			addView(propDetailBtn, btnParams);
			propDetailBtn.setOnClickListener(new OpenDetailListener(this));
			
			String diamondStr = StringTable.getString(2131362856);
			HtmlTextView diamondText = new HtmlTextView(getContext(), diamondStr, 16.8F, -341936);
			btnParams = new RelativeParams(-2, -2);
			btnParams.setMargins(40, 330, 0, 0);
			addView(diamondText, btnParams);
			
			//显示实际金币
			String nowBalance = String.valueOf(GameProtocol.currentMap2.gems);
			HtmlTextView balanceText = new HtmlTextView(getContext(), nowBalance, 16.8F, -16711936);
			// The id lets the label that follows use RIGHT_OF to sit just after the balance
			// number.
			balanceText.setId(listViewId);
			btnParams = new RelativeParams(-2, -2);
			btnParams.setMargins(40, 350, 0, 0);
			addView(balanceText, btnParams);
			
			String accStr = StringTable.getString(2131363507);
			HtmlTextView accText = new HtmlTextView(getContext(), accStr, 16.8F, -987096);
			btnParams = new RelativeParams(-2, -2);
			btnParams.addRule(RelativeLayout.RIGHT_OF,listViewId);
			btnParams.setMargins(0, 350, 0, 0);
			addView(accText, btnParams);
			
			if (items.size() == 0) {
				String emptyStr = StringTable.getString(2131362852);
				HtmlTextView htmlView = new HtmlTextView(getContext(), emptyStr, 20.0F, -329016);
				btnParams = new RelativeParams(-2, -2);
				btnParams.setMargins(230, 100, 0, 0);
				addView(htmlView, btnParams);
			} else {
				//有东西
				RelativeLayout itemListView = new RelativeLayout(getContext());
				
				int i = 0;
				while (i < items.size()) {
					
					//每个可以购买的物品
					RelativeLayout backgroundView = new RelativeLayout(getContext());
					backgroundView.setBackgroundColor(-2147483648);
					btnParams = new RelativeParams(210, 76);
					int margin;
					// Items fill two columns: even indices sit at left 0 and odd indices at left
					// 218, and row i / 2 sits at top 78 * row. For example, i = 5 is the right
					// column of the third row, at top 156.
					if (i % 2 == 0) {
						margin = 0;
					} else {
						margin = 218;
					}
					btnParams.setMargins(margin, 78 * (i / 2), 0, 0);
					itemListView.addView(backgroundView, btnParams);
					
					Item entry = (Item)items.get(i);
					// A null entry still keeps its dark tile, so the grid positions of later items
					// do not shift.
					if (entry != null) {
						//放置每一个单位视图的底纹
						ImageView itemBg = new ImageView(getContext());
						btnParams = new RelativeParams(62, 62);
						btnParams.setMargins(7, 7, 0, 0);
						
						if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
							itemBg.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
						}
						backgroundView.addView(itemBg, btnParams);
						
						//显示道具图像
						btnParams = new RelativeParams(56, 56);
						btnParams.setMargins(10, 10, 0, 0);
						ImageView itemView = new ImageView(getContext());
						// entry.upgradeLevel must be a valid index into Dimens.qualityFrames; a
						// missing or recycled bitmap leaves this layer out.
						if (Dimens.qualityFrames[entry.upgradeLevel] != null && !Dimens.qualityFrames[entry.upgradeLevel].isRecycled()) {
							itemView.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[entry.upgradeLevel]));
						}
						backgroundView.addView(itemView, btnParams);
						
						// The icon reuses the same 56 by 56 params at 10, 10, so it is drawn over
						// the quality frame.
						itemView = new ImageView(getContext());;
						itemView.setBackgroundResource(ParseUtil.iconForItem(entry.bagIconId));
						backgroundView.addView(itemView, btnParams);
						
						//显示VIP图标
						if (i <= 1) {
							itemView = new ImageView(getContext());
							itemView.setBackgroundResource(R.drawable.vip);
							btnParams = new RelativeParams(36, 36);
							btnParams.setMargins(6, 34, 0, 0);
							backgroundView.addView(itemView, btnParams);
						}
						
						//显示道具名
						HtmlTextView txtName = new HtmlTextView(getContext(), entry.itemName, 18.0F, -8339457);
						btnParams = new RelativeParams(-2, -2);
						btnParams.setMargins(76,6, 0, 0);
						backgroundView.addView(txtName, btnParams);
						
						String priceTxt = ParseUtil.formatCounts(entry.moneyTier1, entry.moneyTier2, entry.moneyTier3, "", "", false);
						HtmlTextView numTxt = new HtmlTextView(getContext(), priceTxt, 18.0F, -1);
						btnParams = new RelativeParams(-2, -2);
						btnParams.setMargins(76,46, 0, 0);
						backgroundView.addView(numTxt, btnParams);
						
						//进入道具详细子面板
						backgroundView.setOnClickListener(ShopPage.itemClickListener(getContext(), MainActivity.gameView.contentLayer, this, entry, 5, (short)i));
					}
					
					i++;
				}
				
				ScrollView scrollView = new ScrollView(getContext());
				scrollView.setSmoothScrollingEnabled(true);
				scrollView.setVerticalScrollBarEnabled(false);
				scrollView.setHorizontalScrollBarEnabled(false);
				scrollView.addView(itemListView);
				
				btnParams = new RelativeParams(436, 344);
				btnParams.setMargins(220, 90, 0, 0);
				addView(scrollView, btnParams);
			}
		}
	}
}
