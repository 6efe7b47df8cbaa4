/*
 * Overlay with two tabs that lists units. Tab 0 pages through GameView.collectVisible with the
 * current hero inserted at the front, five more per page. Tab 1 queues a list request on its first
 * visit and afterwards draws the units held in items, which this class only reads. buildLayout
 * throws away and rebuilds every child for a tab, and onDismiss calls it again to redraw.
 * pageIndex steers tab 0 and baseIndex steers tab 1, and the row and paging-bar listeners receive
 * this view.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.Item;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import game.GameProtocol;
import game.GameView;

import java.util.ArrayList;
import java.util.List;

public final class ItemListView extends Overlay {

	/**
	 * A single row of two titles read from the string table when the class loads, passed to the
	 * Overlay constructor.
	 */
	private static String[][] tabTitles = { { StringTable.getString(2131363738),
			StringTable.getString(2131363361) } };

	public HudView host = null;

	/**
	 * Set by the first tab 1 build, which queues the request; every later tab 1 build draws from
	 * items instead of requesting again.
	 */
	private boolean loaded = false;

	/**
	 * Tab 1 entries, cast to Unit when drawn; null elements are skipped.
	 */
	public final List items = new ArrayList();

	public Item selected = null;

	/**
	 * Tab 0 page number; buildLayout derives the row range and whether the previous and next bars
	 * appear from it.
	 */
	public byte pageIndex = 0;
	/**
	 * Tab 1 offset sent with the first list request; any value above 0 adds the previous bar.
	 */
	public byte baseIndex = 0;

	/**
	 * Stores the item, registers with the game view's content layer when there is one, then builds
	 * tab 0.
	 */
	public ItemListView(Context context, Item item) {
		super(context, (short) 41, (short) 52,
				null, tabTitles, new int[] { 20, 27, 10, 70, 37 }, 0, 0);

		this.selected = item;

		// When host is null, registration here and the close button in buildLayout are both
		// skipped.
		this.host = MainActivity.gameView.contentLayer;

		if (this.host != null) {
			host.addTrackedView(null, this, 2, false);
		}
		this.buildLayout(0);
	}

	@Override
	public final void onDismiss() {
		// Rebuilds the whole layout for the tab index held in selectedSubIndex.
		this.buildLayout(selectedSubIndex);
	}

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
	 * Returns two entries in order: a purchase listener for the item, hero and host, then the
	 * host's back listener.
	 */
	public static List createEntries(HudView host, Unit mapHero, Item item) {
		List entries = new ArrayList();
		entries.add(new PurchaseClickListener4(item, mapHero, host));
		entries.add(HudView.createBackListener(host));
		return entries;
	}



	/**
	 * Each call adds the close button, a 343 by 330 bordered area at 20,65 and a text line below
	 * it, then the tab's scroll content; any type other than 0 or 1 gets only this frame.
	 */
	private void buildLayout(int type) {

		// Removing all children first keeps repeated builds from stacking duplicate rows.
		this.removeAllViews();

		if (this.host != null) {
			this.host.addCloseButton(this, -1);
		}
		
		 BorderLayout al  = new BorderLayout(this.getContext(), Dimens.dp(343.0F),
				Dimens.dp(330.0F)
		);
		 RelativeParams alp = new RelativeParams(343,
					330);

		alp.setMargins(20, 65, 0, 0);
		this.addView(al, alp);
		String hvs = StringTable.getString(2131363485) ;
		HtmlTextView hv = new HtmlTextView(getContext(), hvs,
				16.8F,
				-341936);
		RelativeParams hvp = new RelativeParams(-2, -2);
		hvp.setMargins(70, 400, 0, 0);
		this.addView(hv, hvp);

		if (type == 0) {

			RelativeLayout ll = new RelativeLayout(this.getContext());
			
			List map2MapHeroVector = GameView.collectVisible();
			
			// A null list leaves the row container empty, but the scroll view is still added.
			if (map2MapHeroVector != null) {
				// the current hero always heads the list
				map2MapHeroVector.add(this.pageIndex * 0, GameProtocol.currentMap2);
				// blockTop is the top margin of the next row: 43 when the previous bar is present,
				// then plus 52 per row, a 50-high row and a 2 gap.
				int blockTop = 0;
				if (this.pageIndex > 0)
				{
					RelativeLayout llChange = new RelativeLayout(this.getContext());

					RelativeParams listElements = new RelativeParams(310, 
							40);

					listElements.setMargins(0, 0, 0, 0);
					ll.addView(llChange, listElements);

					String hzPre1 = StringTable.getString(2131363447);
					// The (V) marker in the label is replaced with 5, the rows per page.
					hzPre1 = hzPre1.replace("(V)", "5");
					TextView hzTextPre1 = new TextView(this.getContext());
					hzTextPre1.setTextSize(0, Dimens.scaleText(15
							+ 1.8F));
					hzTextPre1.setTextColor(0xfffac850);
					hzTextPre1.setText( "<<<" + hzPre1);

					RelativeParams hzTextParamsPre1 = new RelativeParams(-2,
							-2);
					hzTextParamsPre1.setMargins(5, 8, 0, 0);
					llChange.addView(hzTextPre1, hzTextParamsPre1);

					llChange.setOnClickListener(new PrevPageClickListener2(this));

					blockTop =  43;
				}

				// The bound is inclusive. Page 0 covers indices 0 to 5: the hero inserted above
				// plus up to five others; each later page starts one past the previous page's end.
				for (int i = pageIndex == 0 ? 0 : pageIndex * 5 + 1; i <= (pageIndex + 1) * 5
						&& i < map2MapHeroVector.size(); i++) {
					Unit element = (Unit) map2MapHeroVector
							.get(i);
					// Units with a null or blank name take no row, so a page can show fewer than
					// its index range.
					if (element == null || element.name == null
							|| "".equals(element.name.trim()))
						continue;

					RelativeLayout nll = new RelativeLayout(this.getContext());
					nll.setBackgroundColor(0x90033f40);
					// A row tap hands this view and the unit to SendClickListener.
					nll.setOnClickListener(new SendClickListener(this, element));

					RelativeParams nllp = new RelativeParams(341,
							50);
					nllp.setMargins(0, blockTop, 0, 0);
					ll.addView(nll, nllp);

					blockTop +=  52 ;

					TextView hzText = new TextView(this.getContext());
					hzText.setTextSize(0, Dimens.scaleText(20.0F));
					hzText.setTextColor(0xfffac850);
					// The name is colored by the unit's side with colorState and rendered as HTML.
					hzText.setText(Html
							.fromHtml(ParseUtil.colorState(element.name,
									element.side)));

					RelativeParams hzTextParams = new RelativeParams(
							RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
					hzTextParams.setMargins(5, 5, 0, 0);
					nll.addView(hzText, hzTextParams);
					
					TextView txt  = new TextView(this.getContext());
					txt.setTextSize(0, Dimens.scaleText(22.0F));
					txt.setText(StringTable.getQualityName(element.level));
					
					RelativeParams params = new RelativeParams(
							RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
					params.setMargins(220, 5, 0, 0);
					nll.addView(txt, params);
					
					TextView exp  = new TextView(this.getContext());
					exp.setTextSize(0, Dimens.scaleText(22.0F));
					// exp is cast to int before it is turned into text.
					exp.setText(Html.fromHtml(ParseUtil
							.colorTeal((int) element.exp + "") + StringTable.getString(2131363566))
					);
					RelativeParams params_2 = new RelativeParams(
							RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
					params_2.setMargins(280, 5, 0, 0);
					nll.addView(exp, params_2);


				}

				// Example: page 0 shows the next bar when the list holds more than 6 entries, page
				// 1 when it holds more than 11, meaning the next page's first index exists.
				if (map2MapHeroVector.size() > ((pageIndex + 1) * 5 + 1))
				{
					RelativeLayout llChange = new RelativeLayout(this.getContext());

					RelativeParams listElements = new RelativeParams(310, 
							40);

					// Right-aligned and placed at blockTop, just below the last row drawn.
					listElements.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					listElements.setMargins(0, blockTop , 10, 0);
					ll.addView(llChange, listElements);

					String hzNext1 = StringTable.getString(2131363448);
					hzNext1 = hzNext1.replace("(V)", "5");
					TextView hzTextNext1 = new TextView(this.getContext());
					hzTextNext1.setTextSize(0, Dimens.scaleText(15
							+ 1.8F));
					hzTextNext1.setTextColor(0xfffac850);
					hzTextNext1.setText( hzNext1 + ">>>");

					RelativeParams hzTextParamsNext1 = new RelativeParams(-2,
							-2);
					hzTextParamsNext1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					hzTextParamsNext1.setMargins(0, 8, 30, 0);
					llChange.addView(hzTextNext1, hzTextParamsNext1);

					llChange.setOnClickListener(new NextPageClickListener2(this));
				}
			}
			ScrollView sv = new ScrollView(this.getContext());
			sv.setSmoothScrollingEnabled(true);
			sv.setVerticalScrollBarEnabled(false);
			sv.setHorizontalScrollBarEnabled(false);

			sv.addView(ll);
			RelativeParams scl = new RelativeParams(341,
					330);

			// Offset one unit right of the bordered area at 20,65, so the scroll content sits
			// inside the frame.
			scl.setMargins(21, 65, 0, 0);
			this.addView(sv, scl);
		}

		if (type == 1) {
			RelativeLayout reviewScrollLayout = this.buildListLayout();

			ScrollView sv = new ScrollView(this.getContext());
			sv.setSmoothScrollingEnabled(true);
			sv.setVerticalScrollBarEnabled(false);
			sv.setHorizontalScrollBarEnabled(false);

			sv.addView(reviewScrollLayout);
			RelativeParams scl = new RelativeParams(341,
					330);

			scl.setMargins(21, 65, 0, 0);
			this.addView(sv, scl);

			
		}
	}

	/**
	 * Returns the tab 1 content. The first call only shows a loading overlay, queues the list
	 * request and returns an empty layout. Later calls show an empty-list text when items is
	 * empty; otherwise they draw one row per unit plus the paging bars.
	 */
	private RelativeLayout buildListLayout() {
		RelativeLayout reviewScrollLayout = new RelativeLayout(this.getContext());

		if (!loaded) {
			// first visit: request the first page, the list is filled in later
			this.baseIndex = 0;
			// The offset is baseIndex, reset to 0 just above, and the count argument 5 matches the
			// full-page test further down.
			String url = GameProtocol.buildListUrl((byte) 1,
					(byte) 0, this.baseIndex,
					(byte) 5,
					ParseUtil.maskFromBytes(new byte[] { 0, 0, 0, 1 }));
			showLoadingWithBackground(40,true, false, true, "");
			GameView.queueText(url);

			// loaded is set before any reply, so a rebuild while items is still empty shows the
			// empty-list text.
			loaded = true;
		} else {
			if (this.items.size() == 0) {
				String fl = StringTable.getString(2131363274);
				HtmlTextView fllTextTv = new HtmlTextView( this.getContext(), fl,
						21.0F,
						-1);
				RelativeParams fllTextTvParams = new RelativeParams(
						RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
				fllTextTvParams.setMargins(70, 75, 0, 0);
				reviewScrollLayout.addView(fllTextTv, fllTextTvParams);
			} else {
				reviewScrollLayout = new RelativeLayout(this.getContext());

				int top = 0;
				// Here the previous bar depends on baseIndex, not on pageIndex.
				if (this.baseIndex > 0) {
					RelativeLayout llChange = new RelativeLayout(this.getContext());

					RelativeParams listElements = new RelativeParams(350, 
							40);

					listElements.setMargins(0, 0, 0, 0);
					reviewScrollLayout.addView(llChange, listElements);

					String hzPre1 = StringTable.getString(2131363447);
					hzPre1 = hzPre1.replace("(V)", "5");
					TextView hzTextPre1 = new TextView(this.getContext());
					hzTextPre1.setTextSize(0, Dimens.scaleText(19.6F));
					hzTextPre1.setTextColor(0xfffac850);
					hzTextPre1.setText( "<<<" + hzPre1);

					RelativeParams hzTextParamsPre1 = new RelativeParams(-2,
							-2);
					hzTextParamsPre1.setMargins(5, 8, 0, 0);
					llChange.addView(hzTextPre1, hzTextParamsPre1);

					// The previous bar in this tab uses DecrementCountClickListener.
					llChange.setOnClickListener(new DecrementCountClickListener(this));

					top =  43;
				}

				for (int i = 0; i < items.size(); i++) {
					Unit ditem = (Unit) items.get(i);
					if (ditem == null)
						continue;

					RelativeLayout rl = new RelativeLayout(this.getContext());
					rl.setBackgroundColor(0x90033f40);

					// Rows are 56 high while top advances by 52, so consecutive rows overlap by 4.
					RelativeParams rlp = new RelativeParams(
							350, 56
							);
					rlp.setMargins(0, top, 0, 0);
					reviewScrollLayout.addView(rl, rlp);

					top +=  52;

					// Label is the side-colored name followed by the id in parentheses, for
					// example Name(12).
					String itemText = ParseUtil.colorState(ditem.name,
							ditem.side) + "(" + ditem.id + ")";
					HtmlTextView itemTv = new HtmlTextView( this.getContext(),
							itemText,
							15.4F,
							-1);
					RelativeParams itemTvParams = new RelativeParams(
							RelativeParams.WRAP_CONTENT,
							RelativeParams.WRAP_CONTENT);
					itemTvParams.setMargins(10, 10, 0, 0);
					rl.addView(itemTv, itemTvParams);

					HtmlTextView levelTv = new HtmlTextView(this.getContext(),
							StringTable.getQualityName(ditem.level),
							
							15.4F,
							-1);
					RelativeParams levelTvParams = new RelativeParams(
							RelativeParams.WRAP_CONTENT,
							RelativeParams.WRAP_CONTENT);
					levelTvParams.setMargins(150, 10, 0, 0);
					rl.addView(levelTv, levelTvParams);

					HtmlTextView expTv = new HtmlTextView(
							this.getContext(), (int) ditem.exp  + StringTable.getString(2131363566),
							15.4F,
							-1);
					RelativeParams expTvParams = new RelativeParams(
							RelativeParams.WRAP_CONTENT,
							RelativeParams.WRAP_CONTENT);
					expTvParams.setMargins(205, 10, 0, 0);
					rl.addView(expTv, expTvParams);

					// The state column picks between two styled strings by isFlagged, in 0xfac850
					// when flagged and 0x888888 otherwise.
					HtmlTextView stateTv = new HtmlTextView(
							this.getContext(),
							ditem.isFlagged() ?

							StringTable.getStyledString(2131363279, 0xfac850) :
									StringTable.getStyledString(2131363280,  0x888888)
							, 15.4F, -1);
					RelativeParams stateTvParams = new RelativeParams(
							RelativeParams.WRAP_CONTENT,
							RelativeParams.WRAP_CONTENT);
					stateTvParams.setMargins(260, 10, 0, 0);
					rl.addView(stateTv, stateTvParams);

					// A row tap hands this view and the unit to DetailClickListener2.
					rl.setOnClickListener(new DetailClickListener2(this,
							ditem));
				}

				// a full page means there may be more entries
				if (items.size() == 5) { 

					RelativeLayout llChange = new RelativeLayout(this.getContext());

					RelativeParams listElements = new RelativeParams(350, 
							40);

					listElements.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					listElements.setMargins(0, top, 10, 0);
					reviewScrollLayout.addView(llChange, listElements);

					String hzNext1 = StringTable.getString(2131363448);
					hzNext1 = hzNext1.replace("(V)",  "5");
					TextView hzTextNext1 = new TextView(this.getContext());
					hzTextNext1.setTextSize(0, Dimens.scaleText(19.6F));
					hzTextNext1.setTextColor(0xfffac850);
					hzTextNext1.setText( hzNext1 + ">>>");

					RelativeParams hzTextParamsNext1 = new RelativeParams(-2,
							-2);
					hzTextParamsNext1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					hzTextParamsNext1.setMargins(0, 8, 30, 0);
					llChange.addView(hzTextNext1, hzTextParamsNext1);

					// The next bar uses IncrementCountClickListener and needs exactly 5 items, so
					// a page of 4 shows no next bar.
					llChange.setOnClickListener(new IncrementCountClickListener(this));
				}
			}
		}
		return reviewScrollLayout;
	}
}
