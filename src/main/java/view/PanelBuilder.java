/*
 * Builds and swaps the contents of a two-tab overlay that shows one Character. The first tab has
 * an overview page, a stat list and a training page, and the second tab has four scrollable item
 * tables. The constructor stores the character, takes the HUD controller from
 * MainActivity.gameView.contentLayer, registers the overlay with it and opens tab 0, page 0. Each
 * showTab call clears every child, re-adds the close button, checks that a map and a pet unit
 * exist, builds a fresh RelativeLayout for the requested page, and may then close the controller's
 * secondary view. No built view is kept in a field, so every page reads live values from book and
 * GameProtocol.currentMap2 at the moment it is built.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;

import game.Character;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Settings;
import game.StringTable;
import game.ParseUtil;
import game.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay whose visible content is rebuilt from scratch on each showTab call; apart from the
 * static caption arrays, its only own state is the character and the controller.
 */
public final class PanelBuilder extends Overlay {
	
	/**
	 * Hands this panel to each listener built in showTab and createListener, so those listeners
	 * hold the same overlay instance.
	 */
	public final PanelBuilder self() {return this;}
	
	/**
	 * Tab captions for the base class. They are fetched from StringTable once, when the class is
	 * first initialized, and kept; later changes in what StringTable returns do not reach this
	 * array.
	 */
	private static String[] titles = {StringTable.getString(2131362787), StringTable.getString(2131363532)};
	
	/**
	 * Page captions, one row per tab: three for the first tab and four for the second. These
	 * counts match the page indexes 0 to 2 and 0 to 3 that showTab handles. Like titles, they are
	 * resolved once at class initialization.
	 */
	private static String[][] details = {
		{StringTable.getString(2131362788), StringTable.getString(2131362789), StringTable.getString(2131362790)},
		{StringTable.getString(2131363553), StringTable.getString(2131363554), StringTable.getString(2131363555), StringTable.getString(2131363556)}
	};

	
	/**
	 * HUD controller this overlay registers with, set in the constructor. While it is null,
	 * showTab only clears the panel and returns. The final secondary-view check in showTab also
	 * reads it.
	 */
	public HudView controller = null;
	/**
	 * The character every page shows. showTab returns after adding the close button when it is
	 * null, and each page builder checks it again and then builds nothing.
	 */
	public Character book = null;

	/**
	 * Builds the click handler for one auto-plan button: a ToggleClickListener holding this panel,
	 * the fixed code 1048576 and the given boolean. The boolean is passed straight through, and
	 * showTab gives true to the button drawn as selected when Settings.isPetAutoPlan is set.
	 */
	private View.OnClickListener createListener(int key, boolean isListening, int[] list)
	{
		return new ToggleClickListener(self(), 1048576, isListening, null);
	}

	
	/**
	 * Builds the fourth item page of the second tab (showTab index 3). It holds a bordered frame,
	 * a scrolling table from ItemPanel.buildItemTable with category argument 4, and a caption
	 * pinned to the bottom. When book is null it returns an empty RelativeLayout, so showTab still
	 * has a layout to add.
	 */
	private RelativeLayout createTab3Layout()
	{
		RelativeLayout panel = new RelativeLayout(getContext());
		
		if(book != null)
		{
			// The frame is dp(337) wide and height minus dp(110) tall, where height is inherited
			// from the base class. For example, with height 500 and dp(x) equal to x, the frame is
			// 390 tall and runs from 65 to 455.
			RelativeParams fillParams = new RelativeParams(Dimens.dp(337), (height - Dimens.dp(110)), false);
			// Every frame in this class uses the same 61, 65 origin, so the border stays in place
			// when pages are switched.
			fillParams.setMargins(61, 65, 0, 0);
			
			panel.addView(new BorderLayout(getContext(), Dimens.dp(337), (height - Dimens.dp(110))), fillParams);
			
			// The last argument picks which items the table lists. The four item pages pass 3, 1,
			// 2 and 4 for page indexes 0 to 3.
			TableLayout itemsTable = ItemPanel.buildItemTable(getContext(), controller, book, 4);
			
			// A ScrollView lets a long table scroll inside a fixed-height area. Scroll bars are
			// switched off in both directions, and smooth scrolling is on.
			ScrollView itemsPanel = new ScrollView(getContext());
			itemsPanel.setSmoothScrollingEnabled(true);
			itemsPanel.setVerticalScrollBarEnabled(false);
			itemsPanel.setHorizontalScrollBarEnabled(false);
			itemsPanel.addView(itemsTable);
			
			// The scroll area is dp(20) shorter than the frame and starts 5 lower and 5 further
			// right, so it sits inside the border. In the example above it is 370 tall, from 70 to
			// 440, which ends 15 above the frame's lower edge.
			RelativeParams itemsParams = new RelativeParams(LayoutParams.WRAP_CONTENT, (height - Dimens.dp(130)), false);
			itemsParams.setMargins(66, 70, 0, 0);
			
			panel.addView(itemsPanel, itemsParams);
			
			StringBuilder label2 = new StringBuilder();
			// The &nbsp; entity keeps the space after the colon from being collapsed when the text
			// is rendered as HTML. For example, if getStat2 with code 78 gives 35, the caption
			// reads the styled label, a colon, a space and 35.
			label2.append(StringTable.getStyledString(2131363533, 0xFAC850)).append(":").append("&nbsp;");
			label2.append(book.getStat2((byte) 78));
			
			HtmlTextView label2Text = new HtmlTextView(getContext(), label2.toString(), 19.6f, Color.WHITE);
			RelativeParams label2Params = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// ALIGN_PARENT_BOTTOM with a bottom margin of 15 keeps the caption at the bottom of
			// the panel at any panel height. The other children are placed by their top margins
			// instead.
			label2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			label2Params.setMargins(70, 0, 0, 15);
			
			panel.addView(label2Text,  label2Params);
		}
		
		return panel;
	}
	
	/**
	 * Third item page (showTab index 2). It has the same frame, scroll and caption layout as
	 * createTab3Layout, but passes category argument 2 to the item table.
	 */
	private RelativeLayout createTab2Layout()
	{
		RelativeLayout panel = new RelativeLayout(getContext());
		
		if(book != null)
		{
			RelativeParams fillParams = new RelativeParams(Dimens.dp(337), (height - Dimens.dp(110)), false);
			fillParams.setMargins(61, 65, 0, 0);
			
			panel.addView(new BorderLayout(getContext(), Dimens.dp(337), (height - Dimens.dp(110))), fillParams);
			
			TableLayout itemsTable = ItemPanel.buildItemTable(getContext(), controller, book, 2);
			
			ScrollView itemsPanel = new ScrollView(getContext());
			itemsPanel.setSmoothScrollingEnabled(true);
			itemsPanel.setVerticalScrollBarEnabled(false);
			itemsPanel.setHorizontalScrollBarEnabled(false);
			itemsPanel.addView(itemsTable);
			
			RelativeParams itemsParams = new RelativeParams(LayoutParams.WRAP_CONTENT, (height - Dimens.dp(130)), false);
			itemsParams.setMargins(66, 70, 0,  0);
			
			panel.addView(itemsPanel, itemsParams);
			
			StringBuilder label2 = new StringBuilder();
			label2.append(StringTable.getStyledString(2131363533, 0xFAC850)).append(":").append("&nbsp;");
			label2.append(book.getStat2((byte) 78));
			
			HtmlTextView label2Text = new HtmlTextView(getContext(), label2.toString(), 19.6f, Color.WHITE);
			RelativeParams label2Params = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			label2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			label2Params.setMargins(70, 0, 0, 15);
			
			panel.addView(label2Text,  label2Params);
		}
		
		return panel;
	}
	
	/**
	 * Second item page (showTab index 1), with category argument 1. The layout is the same as the
	 * other item pages; the scroll area's top margin is written as 65 + 5, which is 70.
	 */
	private RelativeLayout createTab1Layout()
	{
		RelativeLayout panel = new RelativeLayout(getContext());
		
		if(book != null)
		{
			RelativeParams fillParams = new RelativeParams(Dimens.dp(337), (height - Dimens.dp(110)), false);
			fillParams.setMargins(61, 65, 0, 0);
			
			panel.addView(new BorderLayout(getContext(), Dimens.dp(337), (height - Dimens.dp(110))), fillParams);
			
			TableLayout itemsTable = ItemPanel.buildItemTable(getContext(), controller, book, 1);
			
			ScrollView itemsPanel = new ScrollView(getContext());
			itemsPanel.setSmoothScrollingEnabled(true);
			itemsPanel.setVerticalScrollBarEnabled(false);
			itemsPanel.setHorizontalScrollBarEnabled(false);
			itemsPanel.addView(itemsTable);
			
			RelativeParams itemsParams = new RelativeParams(LayoutParams.WRAP_CONTENT, (height - Dimens.dp(130)), false);
			itemsParams.setMargins(66, (65 + 5), 0, 0);
			
			panel.addView(itemsPanel, itemsParams);

			StringBuilder label2 = new StringBuilder();
			label2.append(StringTable.getStyledString(2131363533, 0xFAC850)).append(":").append("&nbsp;");
			label2.append(book.getStat2((byte) 78));
			
			HtmlTextView label2Text = new HtmlTextView(getContext(), label2.toString(), 19.6f, Color.WHITE);
			RelativeParams label2Params = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			label2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			label2Params.setMargins(70, 0, 0, 15);
			
			panel.addView(label2Text,  label2Params);
		}
		
		return panel;
	}
	
	/**
	 * Builds the stat list for tab 0, page 1: one tinted row per entry of CharacterView.statIds,
	 * each followed by a thin spacer. Row i joins statLabels entry i, statVals entry i, an HTML
	 * line break and ParseUtil.buildMessage for that id. Both lists must hold at least as many
	 * entries as statIds, or get(i) throws IndexOutOfBoundsException. When book is null the table
	 * comes back empty.
	 */
	private TableLayout createListLayout()
	{
		TableLayout table = new TableLayout(getContext());
		
		if(book != null)
		{
			List<String> statLabels = CharacterView.statLabels();
			List statVals   = CharacterView.readStats(book);
			
			// Each pass adds two children to the table. For example, five ids give ten children:
			// five 45 dp rows and five 3 dp spacers, 240 dp in all. The ScrollView in showTab
			// scrolls this when it is taller than the view.
			for(int i = 0;  i < CharacterView.statIds.length;  i++)
			{
				TableRow row =  new TableRow(getContext());
				
				// Padding of dp(10) on the left and dp(7) on top offsets the text inside the row.
				// The text view is dp(310) wide, so padding plus text comes to dp(320) of the
				// dp(323) row.
				row.setPadding(Dimens.dp(10), Dimens.dp(7), 0, 0);
				// The high byte 0x90 is the alpha, so the row tint is partly transparent and the
				// frame behind it shows through.
				row.setBackgroundColor(0x90033F40);
				
				table.addView(row,  Dimens.dp(323),  Dimens.dp(45));
				
				StringBuilder entryBuilder = new StringBuilder();
				
				entryBuilder.append(statLabels.get(i));
				entryBuilder.append(statVals.get(i)).append("<BR>");
				entryBuilder.append(ParseUtil.buildMessage(book, CharacterView.statIds[i]));
				
				HtmlTextView entryLabel = new HtmlTextView(getContext(), entryBuilder.toString());
				row.addView(entryLabel, Dimens.dp(310),  LayoutParams.WRAP_CONTENT);
				
				// Thin spacer between the rows
				HtmlTextView gap = new HtmlTextView(getContext(), "");
				table.addView(gap,  Dimens.dp(323),  Dimens.dp(3));
			}
		}
		
		return table;
	}
	
	
	/**
	 * Returns a new list with two click listeners in fixed order: first a BackClickListener2 bound
	 * to this panel and the given controller, then the back listener from
	 * HudView.createBackListener. Both use the parameter, not the controller field.
	 */
	public final List getMenuItems(HudView controller)
	{
		List menuItems = new ArrayList();
		
		View.OnClickListener backListener = HudView.createBackListener(controller);
		menuItems.add(new BackClickListener2(self(), controller));
		menuItems.add(backListener);
		
		return menuItems;
	}
	
	/**
	 * No per-frame work is needed, because all content is child views built by showTab.
	 */
	@Override
	public final void update()
	{
	}

	/**
	 * Nothing is drawn directly on the canvas; the child views added by showTab draw themselves.
	 */
	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint)
	{
	}

	/**
	 * No state to reset here, because showTab rebuilds every child on each call.
	 */
	@Override
	public final void reset()
	{
	}

	/**
	 * Rebuilds the page chosen by the inherited selectedIndex and selectedSubIndex fields. This
	 * re-reads every value from book and the current map.
	 */
	@Override
	public final void onDismiss()
	{
		showTab(selectedIndex, selectedSubIndex);
	}
	
	
	
	/**
	 * Order matters here. book must be assigned before showTab(0, 0), which returns early while
	 * book is null. controller must be looked up first as well, because showTab leaves the panel
	 * empty without it. The super call passes the tab and page captions to Overlay along with
	 * fixed numeric settings.
	 */
	public PanelBuilder(Context context, Character bookIn)
	{
		super(context, (short)7, (short)15, titles, details, new int[]{60, 25, 8, 75, 37}, 0, 0);
	
		this.book = bookIn;
		
		controller = MainActivity.gameView.contentLayer;
		// Registration is skipped when there is no content layer. In that case showTab stops
		// before adding a close button, so the panel stays empty.
		if(controller != null) controller.addTrackedView(null, this, 1, false);
		
		// Opens the overview page of the first tab.
		showTab(0, 0);
	}

	/**
	 * Replaces the panel's content with page index of tab tab. Tab 0 has pages 0 to 2 and tab 1
	 * has pages 0 to 3; any other pair builds nothing and leaves only the close button. The steps
	 * run in order: clear, close button, guard checks, build, add, then tidy the controller's
	 * secondary view.
	 */
	public final void showTab(int tab, int index)
	{
		// Clearing first means each call replaces the previous page rather than stacking on it.
		// This includes the previous close button, which is added again below.
		removeAllViews();
		
		if(controller == null) return;
		
		
		// The close button is added before the map and book checks, so the overlay can still be
		// closed when those checks end the call early.
		controller.addCloseButton(this, 1);
		
		
		// No page is built without a current map and a character; in that case the panel holds
		// only the close button.
		if(GameProtocol.currentMap2 == null || book == null) return;
		
		// The map's pet is compared with book by id. When there is no pet, the first message below
		// is shown and the call ends, whatever tab and page were asked for. When the ids differ,
		// pages 1 and 2 of tab 0 each show their own message instead of building. Page 0 of tab 0
		// and all of tab 1 are built for any character that passes the pet check.
		Unit mainUnit = GameProtocol.currentMap2.pet;
		
		// The list and detail pages of the first tab need the player's own unit
		if(mainUnit == null || (mainUnit.id != book.id && tab == 0 && index == 1))
		{
			// Posts a title string and a body string through GameView.appendMessage. After the
			// return, the panel holds only the close button.
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362670), (byte) -1);
			
			return;
		}
		else if(mainUnit.id != book.id && tab == 0 && index == 2)
		{
			// Same pattern, with a different body string for the training page.
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362671), (byte) -1);
			
			return;
		}
		
		// Stays null for any tab and page pair that is not handled below. In that case nothing is
		// added and the secondary view is left alone.
		RelativeLayout layout = null;
		
		if(tab == 0)
		{
			if(index == 0)
			{
				layout = new RelativeLayout(getContext());
				
				if(book != null)
				{
					// This frame has a fixed dp(337) by dp(354) size; the item pages size their
					// frame from height instead.
					BorderLayout frame = new BorderLayout(getContext(), Dimens.dp(337), Dimens.dp(354));
					RelativeParams  frameParams = new RelativeParams(337, 354);
					frameParams.setMargins(61, 65, 0, 0);
				
					layout.addView(frame, frameParams);
					
					// The portrait is scaled by Dimens.scaleBitmap into a box dp(100) wide and
					// dp(150) tall.
					int dw = Dimens.dp(100), dh = Dimens.dp(150);
					Bitmap clip = book.bitmap;
					
					Bitmap image0 = Dimens.scaleBitmap(clip, dw, dh, 0, 0);
					
					ImageView portrait = new ImageView(getContext());
					// The bitmap is set only when scaling returned one that is not recycled, since
					// drawing a recycled Bitmap throws. Otherwise the ImageView stays blank but
					// keeps its place in the layout.
					if(image0 != null && !image0.isRecycled()) portrait.setImageBitmap(image0);
					
					RelativeParams portraitParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					portraitParams.setMargins(66, 70, 0, 0);
					
					layout.addView(portrait, portraitParams);
					
					ImageView jobView = new ImageView(getContext());					
					RelativeParams jobParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					jobParams.setMargins(75, 90, 0, 0);
					
					layout.addView(jobView, jobParams);
					
					// The header block uses caption rows at 88, 115, 143, 170 and 195, with
					// captions at 170 and values at 210 to 215. A second column, with captions at
					// 260 and values at 295, holds the two slash pairs at rows 143 and 170. All
					// captions use colour 0xFFFAC850.
					HtmlTextView nameLabel = new HtmlTextView(getContext(), StringTable.getString(2131363095)+":", 0xFFFAC850);
					RelativeParams nameParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
		            nameParams.setMargins(170, 88, 0, 0);
		            
		            layout.addView(nameLabel, nameParams);
		            
		            HtmlTextView nameText = new HtmlTextView(getContext(), book.name);
		            RelativeParams nameTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
			        nameTextParams.setMargins(215, 88, 0, 0);
			            
			        layout.addView(nameText, nameTextParams);
			        
			        HtmlTextView levelLabel = new HtmlTextView(getContext(), StringTable.getString(2131363518)+":", 0xFFFAC850);
					RelativeParams levelParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelParams.setMargins(170, 115, 0, 0);
	            
		            layout.addView(levelLabel, levelParams);
		            
		            RelativeParams levelTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelTextParams.setMargins(210, 115, 0, 0);
				            
					// buildStars turns upgradeLevel into a View, which sits where a text value
					// would otherwise go.
					View levelStar = ItemDetailPanel2.buildStars(book.upgradeLevel);
				    layout.addView(levelStar, levelTextParams);
				    
				    HtmlTextView levelLabel2 = new HtmlTextView(getContext(), StringTable.getEventName(10)+":", 0xFFFAC850);
				    RelativeParams levelParams2 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelParams2.setMargins(170, 143, 0, 0);
		            
		            layout.addView(levelLabel2, levelParams2);
		            
		            // Concatenating with "" turns whatever getStat2 returns into display text.
		            HtmlTextView levelText2 = new HtmlTextView(getContext(),  "" + book.getStat2((byte) 10));
		            RelativeParams levelTextParams2 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelTextParams2.setMargins(215, 143, 0, 0);
				            
					layout.addView(levelText2, levelTextParams2);
					
					HtmlTextView levelLabel3 = new HtmlTextView(getContext(), StringTable.getEventName(13)+":", 0xFFFAC850);
				    RelativeParams levelParams3 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelParams3.setMargins(170, 170, 0, 0);
		            
		            layout.addView(levelLabel3, levelParams3);
		            
		            // The code from getAttackTypeCode is shown through StringTable.getQualityName,
		            // not as a number.
		            String levelValue3 = StringTable.getQualityName(book.getAttackTypeCode());
		            
		            HtmlTextView levelText3 = new HtmlTextView(getContext(),  levelValue3);
		            RelativeParams levelTextParams3 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					levelTextParams3.setMargins(215, 170, 0, 0);
				            
					layout.addView(levelText3, levelTextParams3);
					
					HtmlTextView atkLabel = new HtmlTextView(getContext(), StringTable.getEventName(0)+":", 0xFFFAC850);
		            RelativeParams atkParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
		            atkParams.setMargins(260, 143, 0, 0);
	            
		            layout.addView(atkLabel, atkParams);
		            
		            // Two stat codes are joined by a slash. For example, if code 0 gives 120 and
		            // code 2 gives 150, the text reads 120/150. The next two pairs follow the same
		            // pattern with codes 1/3 and 11/80.
		            StringBuilder atkBuilder = new StringBuilder();
		            atkBuilder.append(book.getStat2((byte) 0));
		            atkBuilder.append("/").append(book.getStat2((byte) 2));
		            
		            HtmlTextView atkText = new HtmlTextView(getContext(),  atkBuilder.toString());
		            RelativeParams atkTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					atkTextParams.setMargins(295, 143, 0, 0);
					
					layout.addView(atkText, atkTextParams);
					
					HtmlTextView defLabel = new HtmlTextView(getContext(), StringTable.getEventName(1)+":", 0xFFFAC850);
				    RelativeParams defParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					defParams.setMargins(260, 170, 0, 0);
		            
		            layout.addView(defLabel, defParams);
		            
		            StringBuilder defBuilder = new StringBuilder();
		            defBuilder.append(book.getStat2((byte) 1));
		            defBuilder.append("/").append(book.getStat2((byte) 3));
		            
		            HtmlTextView defText = new HtmlTextView(getContext(),  defBuilder.toString());
		            RelativeParams defTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					defTextParams.setMargins(295, 170, 0, 0);
					
					layout.addView(defText, defTextParams);
					
					HtmlTextView spdLabel = new HtmlTextView(getContext(), StringTable.getEventName(11)+":", 0xFFFAC850);
				    RelativeParams spdParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					spdParams.setMargins(170, 195, 0, 0);
		            
		            layout.addView(spdLabel, spdParams);
		            
		            StringBuilder spdBuilder = new StringBuilder();
		            spdBuilder.append(book.getStat2((byte) 11));
		            spdBuilder.append("/").append(book.getStat2((byte) 80));
		            
		            HtmlTextView spdText = new HtmlTextView(getContext(),  spdBuilder.toString());
		            RelativeParams spdTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					spdTextParams.setMargins(215, 195, 0, 0);
					
					layout.addView(spdText, spdTextParams);
					
					// Starts a six-row grid. Each row has a left entry, with an event-name caption
					// at 85 and a getStat2 value at 130, and a right entry, with the same caption
					// string at 240 and a field of book at 285. Each entry is underlined by a 120
					// by 2 line in 0xFF23818E set 20 below its row. Rows are 24 apart, at 225,
					// 249, 273, 297, 321 and 345.
					HtmlTextView fireLabel = new HtmlTextView(getContext(), StringTable.getEventName(4)+":", 0xFFFAC850);
				    RelativeParams fireParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					fireParams.setMargins(85, 225, 0, 0);
		            
		            layout.addView(fireLabel, fireParams);
		            
		            HtmlTextView fireText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 4));
		            RelativeParams fireTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					fireTextParams.setMargins(130, 225, 0, 0);
					
					layout.addView(fireText, fireTextParams);
					
					ImageView fireLine = new ImageView(getContext());
					fireLine.setBackgroundColor(0xFF23818E);
					RelativeParams fireLineParams = new RelativeParams(120, 2);
					fireLineParams.setMargins(85, 245, 0, 0);
					
					layout.addView(fireLine, fireLineParams);
					
					HtmlTextView fireLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams fireParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					fireParams1.setMargins(240, 225, 0, 0);
		            
		            layout.addView(fireLabel1, fireParams1);
				    
					RelativeParams fireTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					// If hitPenalty is fractional, the (int) cast truncates toward zero, so 12.7
					// shows as 12 and -3.9 as -3. Every right-hand value in this grid is cast the
					// same way.
					HtmlTextView fireText1 = new HtmlTextView(getContext(), "" + (int) book.hitPenalty);
		            
					fireTextParams1.setMargins(285, 225, 0, 0);
					layout.addView(fireText1, fireTextParams1);
					
					ImageView fireLine1 = new ImageView(getContext());
					fireLine1.setBackgroundColor(0xFF23818E);
					RelativeParams fireLineParams1 = new RelativeParams(120, 2);
					fireLineParams1.setMargins(240, 245, 0, 0);
					
					layout.addView(fireLine1, fireLineParams1);
					
					// Second grid row, 24 below the first: code 5 on the left and evasionPenalty
					// on the right.
					HtmlTextView windLabel = new HtmlTextView(getContext(), StringTable.getEventName(5)+":", 0xFFFAC850);
				    RelativeParams windParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					windParams.setMargins(85, 249, 0, 0);
		            
		            layout.addView(windLabel, windParams);
		            
		            HtmlTextView windText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 5));
		            RelativeParams windTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					windTextParams.setMargins(130, 249, 0, 0);
					
					layout.addView(windText, windTextParams);
					
					ImageView windLine = new ImageView(getContext());
					windLine.setBackgroundColor(0xFF23818E);
					RelativeParams windLineParams = new RelativeParams(120, 2);
					windLineParams.setMargins(85, 269, 0, 0);
					
					layout.addView(windLine, windLineParams);
					
					HtmlTextView windLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams windParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					windParams1.setMargins(240, 249, 0, 0);
		            
		            layout.addView(windLabel1, windParams1);
				    
					RelativeParams windTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					HtmlTextView windText1 = new HtmlTextView(getContext(), "" + (int) book.evasionPenalty);
		            
					windTextParams1.setMargins(285, 249, 0, 0);
					layout.addView(windText1, windTextParams1);
					
					ImageView windLine1 = new ImageView(getContext());
					windLine1.setBackgroundColor(0xFF23818E);
					RelativeParams windLineParams1 = new RelativeParams(120, 2);
					windLineParams1.setMargins(240, 269, 0, 0);
					
					layout.addView(windLine1, windLineParams1);
					
					// Third grid row: code 8 on the left and fireRes on the right.
					HtmlTextView waterLabel = new HtmlTextView(getContext(), StringTable.getEventName(8)+":", 0xFFFAC850);
				    RelativeParams waterParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					waterParams.setMargins(85, 273, 0, 0);
		            
		            layout.addView(waterLabel, waterParams);
		            
		            HtmlTextView waterText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 8));
		            RelativeParams waterTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					waterTextParams.setMargins(130, 273, 0, 0);
					
					layout.addView(waterText, waterTextParams);
					
					ImageView waterLine = new ImageView(getContext());
					waterLine.setBackgroundColor(0xFF23818E);
					RelativeParams waterLineParams = new RelativeParams(120, 2);
					waterLineParams.setMargins(85, 295, 0, 0);
					
					layout.addView(waterLine, waterLineParams);
					
					HtmlTextView waterLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams waterParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					waterParams1.setMargins(240, 273, 0, 0);
		            
		            layout.addView(waterLabel1, waterParams1);
				    
					RelativeParams waterTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					HtmlTextView waterText1 = new HtmlTextView(getContext(), "" + (int) book.fireRes);
		            
					waterTextParams1.setMargins(285, 273, 0, 0);
					layout.addView(waterText1, waterTextParams1);
					
					ImageView waterLine1 = new ImageView(getContext());
					waterLine1.setBackgroundColor(0xFF23818E);
					RelativeParams waterLineParams1 = new RelativeParams(120, 2);
					waterLineParams1.setMargins(240, 295, 0, 0);
					
					layout.addView(waterLine1, waterLineParams1);
					
					// Fourth grid row: code 9 on the left and waterRes on the right.
					HtmlTextView lightLabel = new HtmlTextView(getContext(), StringTable.getEventName(9)+":", 0xFFFAC850);
				    RelativeParams lightParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					lightParams.setMargins(85, 297, 0, 0);
		            
		            layout.addView(lightLabel, lightParams);
		            
		            HtmlTextView lightText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 9));
		            RelativeParams lightTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					lightTextParams.setMargins(130, 297, 0, 0);
					
					layout.addView(lightText, lightTextParams);
					
					ImageView lightLine = new ImageView(getContext());
					lightLine.setBackgroundColor(0xFF23818E);
					RelativeParams lightLineParams = new RelativeParams(120, 2);
					lightLineParams.setMargins(85, 317, 0, 0);
				    
					layout.addView(lightLine, lightLineParams);
					
					HtmlTextView lightLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams lightParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					lightParams1.setMargins(240, 297, 0, 0);
		            
		            layout.addView(lightLabel1, lightParams1);
				    
					RelativeParams lightTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					HtmlTextView lightText1 = new HtmlTextView(getContext(), "" + (int) book.waterRes);
		            
					lightTextParams1.setMargins(285, 297, 0, 0);
					layout.addView(lightText1, lightTextParams1);
					
					ImageView lightLine1 = new ImageView(getContext());
					lightLine1.setBackgroundColor(0xFF23818E);
					RelativeParams lightLineParams1 = new RelativeParams(120, 2);
					lightLineParams1.setMargins(240, 317, 0, 0);
					
					layout.addView(lightLine1, lightLineParams1);
					
					// Fifth grid row: code 6 on the left and windRes on the right.
					HtmlTextView darkLabel = new HtmlTextView(getContext(), StringTable.getEventName(6)+":", 0xFFFAC850);
				    RelativeParams darkParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					darkParams.setMargins(85, 321, 0, 0);
		            
		            layout.addView(darkLabel, darkParams);
		            
		            HtmlTextView darkText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 6));
		            RelativeParams darkTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					darkTextParams.setMargins(130, 321, 0, 0);
					
					layout.addView(darkText, darkTextParams);
					
					ImageView darkLine = new ImageView(getContext());
					darkLine.setBackgroundColor(0xFF23818E);
					RelativeParams darkLineParams = new RelativeParams(120, 2);
					darkLineParams.setMargins(85, 341, 0, 0);
				    
					layout.addView(darkLine, darkLineParams);
					
					HtmlTextView darkLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams darkParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					darkParams1.setMargins(240, 321, 0, 0);
		            
		            layout.addView(darkLabel1, darkParams1);
				    
					RelativeParams darkTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					HtmlTextView darkText1 = new HtmlTextView(getContext(), "" + (int) book.windRes);
		            
					darkTextParams1.setMargins(285, 321, 0, 0);
					layout.addView(darkText1, darkTextParams1);
					
					ImageView darkLine1 = new ImageView(getContext());
					darkLine1.setBackgroundColor(0xFF23818E);
					RelativeParams darkLineParams1 = new RelativeParams(120, 2);
					darkLineParams1.setMargins(240, 341, 0, 0);
					
					layout.addView(darkLine1, darkLineParams1);
					
					// Last grid row: code 7 on the left and earthRes on the right. Its underlines
					// at 365 end at 367, above the auto-plan row that starts at 380.
					HtmlTextView neutralLabel = new HtmlTextView(getContext(), StringTable.getEventName(7)+":", 0xFFFAC850);
				    RelativeParams neutralParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					neutralParams.setMargins(85, 345, 0, 0);
		            
		            layout.addView(neutralLabel, neutralParams);
		            
		            HtmlTextView neutralText = new HtmlTextView(getContext(), "" + book.getStat2((byte) 7));
		            RelativeParams neutralTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					neutralTextParams.setMargins(130, 345, 0, 0);
					
					layout.addView(neutralText, neutralTextParams);
					
					ImageView neutralLine = new ImageView(getContext());
					neutralLine.setBackgroundColor(0xFF23818E);
					RelativeParams neutralLineParams = new RelativeParams(120, 2);
					neutralLineParams.setMargins(85, 365, 0, 0);
				    
					layout.addView(neutralLine, neutralLineParams);
					
					HtmlTextView neutralLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131363783)+":", 0xFFFAC850);
				    RelativeParams neutralParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					neutralParams1.setMargins(240, 345, 0, 0);
		            
		            layout.addView(neutralLabel1, neutralParams1);
				    
					RelativeParams neutralTextParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
					
					HtmlTextView neutralText1 = new HtmlTextView(getContext(), "" + (int) book.earthRes);
		            
					neutralTextParams1.setMargins(285, 345, 0, 0);
					layout.addView(neutralText1, neutralTextParams1);
					
					ImageView neutralLine1 = new ImageView(getContext());
					neutralLine1.setBackgroundColor(0xFF23818E);
					RelativeParams neutralLineParams1 = new RelativeParams(120, 2);
					neutralLineParams1.setMargins(240, 365, 0, 0);
					
					layout.addView(neutralLine1, neutralLineParams1);
					
					// Auto-plan switch, shown only for the player's own unit
					if(GameProtocol.currentMap2.pet != null && book.id == GameProtocol.currentMap2.pet.id)
					{
						// The pet-id comparison is repeated here because page 0 is also built for
						// other characters. For those, the page ends with the resistance grid.
						RelativeParams title1Params = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
						title1Params.setMargins(100, 385, 0, 0);
						
						HtmlTextView title1Text = new HtmlTextView(getContext(), StringTable.getStyledString(2131362906, 0xFAC850)+":", 16.8f, Color.WHITE);
						
						layout.addView(title1Text, title1Params);
						
						RelativeParams title2Params = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
						title2Params.setMargins(180, 385, 0, 0);
						
						HtmlTextView title2Text = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8f, Color.WHITE);
						
						layout.addView(title2Text, title2Params);
						
					    // The two 38 by 38 buttons sit at 205 and 275, 5 above the caption row at
					    // 385. Each button's caption is placed 25 to its left, at 180 and 250.
					    RelativeParams acceptParams = new RelativeParams(38, 38);
		
					    ImageButton acceptButton = new ImageButton(getContext());
					    
					    // The two buttons form a pair. Exactly one gets background 2130838027,
					    // chosen by Settings.isPetAutoPlan, and the other gets 2130838026, because
					    // the two conditions are each other's negation. Nothing in this method
					    // updates them later; a later showTab call redraws them from the setting.
					    if(Settings.isPetAutoPlan) acceptButton.setBackgroundResource(2130838027);
					    else acceptButton.setBackgroundResource(2130838026);
					    
					    // true goes to the button drawn as selected when isPetAutoPlan is set; the
					    // other button below passes false.
					    acceptButton.setOnClickListener(createListener(1048576, true, null));
		            
					    acceptParams.setMargins(205, 380, 0, 0);
   
					    layout.addView(acceptButton, acceptParams);
					
					    RelativeParams title3Params = new RelativeParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
						title3Params.setMargins(250, 385, 0, 0);
						
						HtmlTextView title3Text = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8f, Color.WHITE);
						
						layout.addView(title3Text, title3Params);
						
					    RelativeParams declineParams = new RelativeParams(38, 38);		
					    ImageButton declineButton = new ImageButton(getContext());
					    
					    if(!Settings.isPetAutoPlan) declineButton.setBackgroundResource(2130838027);
					    else declineButton.setBackgroundResource(2130838026);
					    
					    declineButton.setOnClickListener(createListener(1048576, false, null));
		            
					    declineParams.setMargins(275, 380, 0, 0);
   
					    layout.addView(declineButton, declineParams);
					}
				}
			}
			else if(index == 1)
			{
				// Stat list page: the same fixed frame as page 0, with the table from
				// createListLayout inside a ScrollView.
				layout = new RelativeLayout(getContext());
				
				BorderLayout frame = new BorderLayout(getContext(), Dimens.dp(337), Dimens.dp(354));
				RelativeParams frameParams = new RelativeParams(337, 354);
				frameParams.setMargins(61, 65, 0, 0);
				
				layout.addView(frame, frameParams);
				
				TableLayout list = createListLayout();
			
				ScrollView panel = new ScrollView(getContext());
				panel.setSmoothScrollingEnabled(true);
				panel.setVerticalScrollBarEnabled(false);
				panel.setHorizontalScrollBarEnabled(false);
				panel.addView(list);
				
				// The scroll height follows the overlay height (height minus dp(100)), not the
				// fixed frame size.
				RelativeParams panelParams = new RelativeParams(LayoutParams.WRAP_CONTENT, (height - Dimens.dp(100)), false);
				panelParams.setMargins(66, 70, 0, 0);
				
				layout.addView(panel, panelParams);
			}
			else if(index == 2)
			{
				layout = new RelativeLayout(getContext());
				
				if(GameProtocol.currentMap2 != null && book != null)
				{
					BorderLayout frame = new BorderLayout(getContext(), Dimens.dp(337), Dimens.dp(354));
					RelativeParams frameParams = new RelativeParams(337, 354);
					frameParams.setMargins(61, 65, 0, 0);
					
					layout.addView(frame, frameParams);
					
					// Captions here are size 18.0 in 0xFFFAC850 at left 70, and values are white
					// at 134. The first two rows sit at 80 and 100.
					HtmlTextView startTitle = new HtmlTextView(getContext(), StringTable.getString(2131363800)+":", 18.0f, 0xFFFAC850);
					RelativeParams startPctTitleParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					startPctTitleParams.setMargins(70, 80, 0, 0);
					
					layout.addView(startTitle, startPctTitleParams);
					
					HtmlTextView startValue = new HtmlTextView(getContext(), String.valueOf(book.startValue), 18.0f, Color.WHITE);
					RelativeParams startPctparams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					startPctparams.setMargins(134, 80, 0, 0);
					
					layout.addView(startValue, startPctparams);
					
					HtmlTextView awardTitle = new HtmlTextView(getContext(), StringTable.getString(2131363799)+":", 18.0f, 0xFFFAC850);
					RelativeParams awardNumberTitleparams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					awardNumberTitleparams.setMargins(70, 100, 0, 0);
					
					layout.addView(awardTitle, awardNumberTitleparams);
					
					HtmlTextView awardValue = new HtmlTextView(getContext(), String.valueOf(book.rewardPoints), 18.0f, Color.WHITE);
					RelativeParams awardNumbparams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					awardNumbparams.setMargins(134, 100, 0, 0);
					
					layout.addView(awardValue, awardNumbparams);
					
					// The label's text size is set in pixels from Dimens.scaleText(18.2f). Its
					// layout size comes from the label's own width and height fields.
					NameLabelView buyLabel = new NameLabelView(getContext(), 2131363803);
					buyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(18.2f));
					RelativeParams buyParams = new RelativeParams(buyLabel.width, buyLabel.height, false);
					buyParams.setMargins(260, 80, 0,  0);
					
					layout.addView(buyLabel, buyParams);
					
					// Clicks on the label go to a BuyClickListener4 that holds this panel.
					buyLabel.setOnClickListener(new BuyClickListener4(self()));
					
					HtmlTextView training1Title = new HtmlTextView(getContext(), StringTable.getString(2131363801)+":", 18.0f, 0xFFFAC850);
					RelativeParams trainingTitleParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					trainingTitleParams.setMargins(70, 130, 0, 0);
					
					layout.addView(training1Title, trainingTitleParams);

					// linkCode chooses both the event name shown here and the stat read for the
					// cost line below. linkPercent is shown as plain text at 314.
					String eventName = StringTable.getEventName(book.linkCode);
					
					HtmlTextView training1Value = new HtmlTextView(getContext(), eventName, 18.0f, Color.WHITE);
					RelativeParams nameParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					nameParams.setMargins(150, 130, 0, 0);
					
					layout.addView(training1Value, nameParams);
					
					String endPch = StringTable.getString(2131363802)+":";
					
					HtmlTextView endTitle = new HtmlTextView(getContext(),endPch,18.0f, 0xFFFAC850);
					RelativeParams endLevelTitleParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					endLevelTitleParams.setMargins(250, 130, 0, 0);
					
					layout.addView(endTitle, endLevelTitleParams);
					
					String endPct = String.valueOf(book.linkPercent);
					
					HtmlTextView endValue = new HtmlTextView(getContext(),endPct,18.0f, Color.WHITE);
					RelativeParams startTextParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					startTextParams.setMargins(314, 130, 0, 0);
					
					layout.addView(endValue, startTextParams);
					
					// The format string receives the player's value of that stat first and its name second.
					// Swapping the arguments changes the text that is shown.
					String costName = StringTable.getStringWithArgs(2131363808, String.valueOf(GameProtocol.currentMap2.getStat2(book.linkCode)), StringTable.getEventName(book.linkCode));
					
					// This line uses colour 0xFF3CF08C, unlike the other captions, and sits on its
					// own row at 150, under the link row.
					HtmlTextView costTitle = new HtmlTextView(getContext(), costName, 18.0f, 0xFF3CF08C);
					RelativeParams costNameParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					costNameParams.setMargins(70, 150, 0, 0);
					
					layout.addView(costTitle, costNameParams);
					
					// Starts six rows 40 apart, at 190, 230, 270, 310, 350 and 390. Each row has a
					// left caption and getStat2 value at 76 and 124 with an 86-wide underline 22
					// below, a right caption and affinity field at 190 and 272 with a 104-wide
					// underline, and a button at 310 set 4 higher than the text. Left codes run 4,
					// 5, 8, 9, 6, 7, the same order as the overview grid.
					String statTypeString1 = StringTable.getEventName(4)+":";
					
					HtmlTextView statTitle1 = new HtmlTextView(getContext(), statTypeString1, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams1 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams1.setMargins(76, 190, 0, 0);
					
					layout.addView(statTitle1, statTitleParams1);
					
					String strType1 = String.valueOf(book.getStat2((byte) 4));
					
					HtmlTextView statValue1 = new HtmlTextView(getContext(), strType1, 18.0f, Color.WHITE);
					RelativeParams hpparams1 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams1.setMargins(124, 190, 0, 0);
					
					layout.addView(statValue1, hpparams1);
					
					ImageView statValue2 = new ImageView(getContext());
					statValue2.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams3 = new RelativeParams(86, 2);
					hpparams3.setMargins(76, 212, 0, 0);
					
					layout.addView(statValue2, hpparams3);
					
					String strType3 = StringTable.getString(2131362953)+":";
					
					HtmlTextView statTitle3 = new HtmlTextView(getContext(), strType3, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams3 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams3.setMargins(190, 190, 0, 0);
					
					layout.addView(statTitle3, atkTitleParams3);
					
					// Affinity values go through String.valueOf, so they are shown as stored,
					// without the (int) cast used on the overview page.
					String strValue3 = String.valueOf(book.fireAffinity);
					
					HtmlTextView statValue3 = new HtmlTextView(getContext(),strValue3, 18.0f, Color.WHITE);
					RelativeParams hpparams5 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams5.setMargins(272, 190, 0, 0);
					
					layout.addView(statValue3, hpparams5);
					
					ImageView statValue4 = new ImageView(getContext());
					statValue4.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams6 = new RelativeParams(104, 2);
					hpparams6.setMargins(190, 212, 0, 0);
					
					layout.addView(statValue4, hpparams6);
					
					// Each row's button gets its own listener class, always constructed with this
					// panel. Every button uses the same caption string id.
					View.OnClickListener listener2 = new OpenDialog1Listener(self());
					StyledTextView panelButton2 = new StyledTextView(getContext(), 2131362790);
					// The button is shrunk by dp(10) in each direction from the StyledTextView's
					// own width and height.
					RelativeParams panel2params1 = new RelativeParams(panelButton2.width - Dimens.dp(10), panelButton2.height - Dimens.dp(10), false);
					panel2params1.setMargins(310, 186, 0, 0);
			           
					layout.addView(panelButton2,  panel2params1);
					
					panelButton2.setOnClickListener(listener2);
					
					// Second row: code 5 on the left, waterAffinity on the right, and an
					// OpenDialog2Listener on the button.
					String statTypeString = StringTable.getEventName(5)+":";
					
					HtmlTextView statTitle = new HtmlTextView(getContext(), statTypeString, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams.setMargins(76, 230, 0, 0);
					
					layout.addView(statTitle, statTitleParams);
					
					String strType = String.valueOf(book.getStat2((byte) 5));
					
					HtmlTextView statValue = new HtmlTextView(getContext(), strType, 18.0f, Color.WHITE);
					RelativeParams hpparams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams.setMargins(124, 230, 0, 0);
					
					layout.addView(statValue, hpparams);
					
					ImageView statLine2 = new ImageView(getContext());
					statLine2.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams2 = new RelativeParams(86, 2);
					hpparams2.setMargins(76, 252, 0, 0);
					
					layout.addView(statLine2, hpparams2);
					
					String strType1b = StringTable.getString(2131362954)+":";
					
					HtmlTextView statTitle1b = new HtmlTextView(getContext(), strType1b, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams2 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams2.setMargins(190, 230, 0, 0);
					
					layout.addView(statTitle1b, atkTitleParams2);
					
					String strValue1b = String.valueOf(book.waterAffinity);
					
					HtmlTextView statValue1b = new HtmlTextView(getContext(),strValue1b, 18.0f, Color.WHITE);
					RelativeParams affinityValueParams2 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					affinityValueParams2.setMargins(272, 230, 0, 0);
					
					layout.addView(statValue1b, affinityValueParams2);
					
					ImageView statValue2b = new ImageView(getContext());
					statValue2b.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams4 = new RelativeParams(104, 2);
					hpparams4.setMargins(190, 252, 0, 0);
					
					layout.addView(statValue2b, hpparams4);
					
					View.OnClickListener listener3 = new OpenDialog2Listener(self());
					StyledTextView panelButton3 = new StyledTextView(getContext(), 2131362790);
					RelativeParams panel3params1 = new RelativeParams(panelButton3.width - Dimens.dp(10), panelButton3.height - Dimens.dp(10), false);
					panel3params1.setMargins(310, 226, 0, 0);
			           
					layout.addView(panelButton3,  panel3params1);
					
					panelButton3.setOnClickListener(listener3);
					
					// Third row: code 8 on the left, windAffinity on the right, and an
					// OpenDialog3Listener on the button.
					String statTypeString2 = StringTable.getEventName(8)+":";
					
					HtmlTextView statTitle2 = new HtmlTextView(getContext(), statTypeString2, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams2 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams2.setMargins(76, 270, 0, 0);
					
					layout.addView(statTitle2, statTitleParams2);
					
					String statStr2 = String.valueOf(book.getStat2((byte) 8));
					
					HtmlTextView statText3 = new HtmlTextView(getContext(),statStr2, 18.0f, Color.WHITE);
					RelativeParams hpparams10 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams10.setMargins(124, 270, 0, 0);
					
					layout.addView(statText3, hpparams10);
					
					ImageView statLine3 = new ImageView(getContext());
					statLine3.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams20 = new RelativeParams(86, 2);
					hpparams20.setMargins(76, 292, 0, 0);
					
					layout.addView(statLine3, hpparams20);
					
					String strType4 = StringTable.getString(2131362957)+":";
					
					HtmlTextView statTitle4 = new HtmlTextView(getContext(), strType4, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams4 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams4.setMargins(190, 270, 0, 0);
					
					layout.addView(statTitle4, atkTitleParams4);
					
					String strValue4 = String.valueOf(book.windAffinity);
					
					HtmlTextView affinityText3 = new HtmlTextView(getContext(),strValue4, 18.0f, Color.WHITE);
					RelativeParams hpparams8 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams8.setMargins(272, 270, 0, 0);
					
					layout.addView(affinityText3, hpparams8);
					
					ImageView statValue5 = new ImageView(getContext());
					statValue5.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams7 = new RelativeParams(104, 2);
					hpparams7.setMargins(190, 292, 0, 0);
					
					layout.addView(statValue5, hpparams7);
					
					View.OnClickListener listener4 = new OpenDialog3Listener(self());
					StyledTextView panelButton4 = new StyledTextView(getContext(), 2131362790);
					RelativeParams panel4params1 = new RelativeParams(panelButton4.width - Dimens.dp(10), panelButton4.height - Dimens.dp(10), false);
					panel4params1.setMargins(310, 266, 0, 0);
			           
					layout.addView(panelButton4,  panel4params1);
					
					panelButton4.setOnClickListener(listener4);
					
					// Fourth row: code 9 on the left, lightAffinity on the right, and an
					// OpenDialog4Listener on the button.
					String statTypeString3 = StringTable.getEventName(9)+":";
					
					HtmlTextView statLabel4 = new HtmlTextView(getContext(), statTypeString3, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams3 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams3.setMargins(76, 310, 0, 0);
					
					layout.addView(statLabel4, statTitleParams3);
					
					String statStr3 = String.valueOf(book.getStat2((byte) 9));
					
					HtmlTextView statValue6 = new HtmlTextView(getContext(), statStr3, 18.0f, Color.WHITE);
					RelativeParams hpparams13 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams13.setMargins(124, 310, 0, 0);
					
					layout.addView(statValue6, hpparams13);
					
					ImageView statValue7 = new ImageView(getContext());
					statValue7.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams30 = new RelativeParams(86, 2);
					hpparams30.setMargins(76, 332, 0, 0);
					
					layout.addView(statValue7, hpparams30);
					
					String strType5 = StringTable.getString(2131362958)+":";
					
					HtmlTextView statTitle5 = new HtmlTextView(getContext(), strType5, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams5 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams5.setMargins(190, 310, 0, 0);
					
					layout.addView(statTitle5, atkTitleParams5);
					
					String strValue5 = String.valueOf(book.lightAffinity);
					
					HtmlTextView statValue8 = new HtmlTextView(getContext(), strValue5, 18.0f, Color.WHITE);
					RelativeParams hpparams18 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams18.setMargins(272, 310, 0, 0);
					
					layout.addView(statValue8, hpparams18);
					
					ImageView statValue9 = new ImageView(getContext());
					statValue9.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams17 = new RelativeParams(104, 2);
					hpparams17.setMargins(190, 332, 0, 0);
					
					layout.addView(statValue9, hpparams17);
					
					View.OnClickListener listener5 = new OpenDialog4Listener(self());
					StyledTextView panelButton5 = new StyledTextView(getContext(), 2131362790);
					RelativeParams panel5params1 = new RelativeParams(panelButton5.width - Dimens.dp(10), panelButton5.height - Dimens.dp(10), false);
					panel5params1.setMargins(310, 306, 0, 0);
			           
					layout.addView(panelButton5,  panel5params1);
					
					panelButton5.setOnClickListener(listener5);
					
					// Fifth row: code 6 on the left, darkAffinity on the right, and an
					// OpenEntryListener on the button.
					String statTypeString4 = StringTable.getEventName(6)+":";
					
					HtmlTextView statLabel5 = new HtmlTextView(getContext(), statTypeString4, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams4 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams4.setMargins(76, 350, 0, 0);
					
					layout.addView(statLabel5, statTitleParams4);
					
					String statStr4 = String.valueOf(book.getStat2((byte) 6));
					
					HtmlTextView statValue10 = new HtmlTextView(getContext(), statStr4, 18.0f, Color.WHITE);
					RelativeParams hpparams15 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams15.setMargins(124, 350, 0, 0);
					
					layout.addView(statValue10, hpparams15);
					
					ImageView statValue11 = new ImageView(getContext());
					statValue11.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams40 = new RelativeParams(86, 2);
					hpparams40.setMargins(76, 372, 0, 0);
					
					layout.addView(statValue11, hpparams40);
					
					String strType6 = StringTable.getString(2131362955)+":";
					
					HtmlTextView statTitle6 = new HtmlTextView(getContext(), strType6, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams6 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams6.setMargins(190, 350, 0, 0);
					
					layout.addView(statTitle6, atkTitleParams6);
					
					String strValue6 = String.valueOf(book.darkAffinity);
					
					HtmlTextView statValue12 = new HtmlTextView(getContext(), strValue6, 18.0f, Color.WHITE);
					RelativeParams hpparams28 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams28.setMargins(272, 350, 0, 0);
					
					layout.addView(statValue12, hpparams28);
					
					ImageView statValue13 = new ImageView(getContext());
					statValue13.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams27 = new RelativeParams(104, 2);
					hpparams27.setMargins(190, 372, 0, 0);
					
					layout.addView(statValue13, hpparams27);
					
					View.OnClickListener listener6 = new OpenEntryListener(self());
					StyledTextView panelButton6 = new StyledTextView(getContext(), 2131362790);
					RelativeParams panel6params1 = new RelativeParams(panelButton6.width - Dimens.dp(10), panelButton6.height - Dimens.dp(10), false);
					panel6params1.setMargins(310, 346, 0, 0);
			           
					layout.addView(panelButton6,  panel6params1);
					
					panelButton6.setOnClickListener(listener6);
					
					// Last row: code 7 on the left, earthAffinity on the right, and an
					// OpenDialogClickListener5 on the button. Its underlines at 412 are the lowest
					// element of the page.
					String statTypeString5 = StringTable.getEventName(7)+":";
					
					HtmlTextView statLabel6 = new HtmlTextView(getContext(), statTypeString5, 18.0f, 0xFFFAC850);
					RelativeParams statTitleParams5 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					statTitleParams5.setMargins(76, 390, 0, 0);
					
					layout.addView(statLabel6, statTitleParams5);
					
					String statStr5 = String.valueOf(book.getStat2((byte) 7));
					
					HtmlTextView statValue14 = new HtmlTextView(getContext(),statStr5, 18.0f, Color.WHITE);
					RelativeParams hpparams55 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams55.setMargins(124, 390, 0, 0);
					
					layout.addView(statValue14, hpparams55);
					
					ImageView statValue15 = new ImageView(getContext());
					statValue15.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams100 = new RelativeParams(86, 2);
					hpparams100.setMargins(76, 412, 0, 0);
					
					layout.addView(statValue15, hpparams100);
					
					String strType7 = StringTable.getString(2131362956)+":";
					
					HtmlTextView statTitle7 = new HtmlTextView(getContext(), strType7, 18.0f, 0xFFFAC850);
					RelativeParams atkTitleParams7 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					atkTitleParams7.setMargins(190, 390, 0, 0);
					
					layout.addView(statTitle7, atkTitleParams7);
					
					String strValue7 = String.valueOf(book.earthAffinity);
					
					HtmlTextView statValue16 = new HtmlTextView(getContext(), strValue7, 18.0f, Color.WHITE);
					RelativeParams hpparams60 = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					hpparams60.setMargins(272, 390, 0, 0);
					
					layout.addView(statValue16, hpparams60);
					
					ImageView statValue17 = new ImageView(getContext());
					statValue17.setBackgroundColor(0xFF23818E);
					
					RelativeParams hpparams67 = new RelativeParams(104, 2);
					hpparams67.setMargins(190, 412, 0, 0);
					
					layout.addView(statValue17, hpparams67);
					
					View.OnClickListener listener7 = new OpenDialogClickListener5(self());
					StyledTextView panelButton7 = new StyledTextView(getContext(), 2131362790);
					RelativeParams panel7params1 = new RelativeParams(panelButton7.width - Dimens.dp(10), panelButton7.height - Dimens.dp(10), false);
					panel7params1.setMargins(310, 386, 0, 0);
			           
					layout.addView(panelButton7,  panel7params1);
					
					panelButton7.setOnClickListener(listener7);
				}
			}
	
		}
		else if(tab == 1)
		{
			// Item pages of the second tab. Page 0 is built inline with category 3, and pages 1 to
			// 3 come from the helpers above, which share the same frame, scroll and bottom-caption
			// layout.
			if(index == 0)
			{
				layout = new RelativeLayout(getContext());
				
				if(book != null)
				{
					RelativeParams fillParams = new RelativeParams(Dimens.dp(337), (height - Dimens.dp(110)), false);
					fillParams.setMargins(61, 65, 0, 0);
					
					layout.addView(new BorderLayout(getContext(), Dimens.dp(337), (height - Dimens.dp(110))), fillParams);
						
					TableLayout itemsTable = ItemPanel.buildItemTable(getContext(), controller, book, 3);
					
					ScrollView itemsPanel = new ScrollView(getContext());
					itemsPanel.setSmoothScrollingEnabled(true);
					itemsPanel.setVerticalScrollBarEnabled(false);
					itemsPanel.setHorizontalScrollBarEnabled(false);
					itemsPanel.addView(itemsTable);
					
					RelativeParams itemsParams = new RelativeParams(LayoutParams.WRAP_CONTENT, (height - Dimens.dp(130)), false);
					itemsParams.setMargins(66, 70, 0, 0);
					
					layout.addView(itemsPanel, itemsParams);

					// Same bottom caption as the helpers: styled string, colon, non-breaking space
					// and getStat2 code 78.
					StringBuilder skillBuilder = new StringBuilder();
					skillBuilder.append(StringTable.getStyledString(2131363533, 0xFAC850)).append(":").append("&nbsp;");
					skillBuilder.append(book.getStat2((byte) 78));
					
					HtmlTextView skillLabel = new HtmlTextView(getContext(), skillBuilder.toString(), 19.6f, Color.WHITE);
					RelativeParams skillParams = new RelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					skillParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					skillParams.setMargins(70, 0, 0, 15);
					
					layout.addView(skillLabel,  skillParams);
				}
			}
			else if(index == 1)
			{
				layout = createTab1Layout();
			}
			else if(index == 2)
			{
				layout = createTab2Layout();
			}
			else if(index == 3)
			{
				layout = createTab3Layout();
			}
		}
		
		// layout is null only for a tab and page pair not handled above. The earlier returns never
		// reach this point.
		if(layout != null)
		{
			addView(layout);
			
			// The controller's secondary and tertiary views are closed unless the secondary view's
			// layoutType is 6, 7 or 20; views of those types stay open across page changes.
			// Nothing is closed when there is no secondary view.
			if(controller.secondaryView != null && controller.secondaryView.layoutType != 6 && controller.secondaryView.layoutType != 7
				&& controller.secondaryView.layoutType != 20) controller.closeSecondaryAndTertiary();
		}
	}


}
