/*
 * Builds a scrollable panel that plots the named, visible type-0 entries of
 * GameProtocol.currentMap.buildings as coloured dots with clickable labels over a background
 * image, marks the grid position of GameProtocol.currentMap2, and fills a side list chosen by a
 * sub-index. buildLayout does all of the work: it clears every child and recreates the whole view
 * tree, so what is shown reflects the static GameProtocol fields at the moment it runs. Grid cells
 * become pixels everywhere as cell * Dimens.tileSize() / MapLayer.defaultZoom. reset recycles the
 * bitmap and drops the background and container references, and the next buildLayout recreates the
 * last two.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Npc;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import map.MapLayer;

import java.util.List;

public final class MapOverlay extends Overlay {


	/**
	 * Built once when the class loads, as a single row of two strings, and handed to the
	 * superclass constructor.
	 */
	private static String[][] labels3 = {{StringTable.getString(2131362792), StringTable.getString(2131362791)}};
	
	/**
	 * Stays null if the game view has no content layer; then no close button is added and the
	 * overlay is not registered with it.
	 */
	private HudView controller = null;

	public boolean selected = false;
	public ImageView background = null;
	/**
	 * Supplied from outside; buildLayout shows it only while it is non-null and not recycled, and
	 * reset recycles it.
	 */
	public Bitmap bitmap = null;
	public RelativeLayout container = null;
	private ImageView placeholder = null;
	
	public MapOverlay(Context ctx) {
		super(ctx, (short) 0x11,(short) 0x11, null, labels3, new int[]{20, 28, 10, 80, 37}, 0, 0);
		this.controller = MainActivity.gameView.contentLayer;
		// Registration comes before the first build; the first build uses index 0, so the side
		// panel starts with the building list.
		if(controller != null) controller.addViewAt((View) null, this, false);
		this.buildLayout(0);
	}
	
	
	/**
	 * Each call makes a new listener that keeps its own npc, so every label moves to its own
	 * target.
	 */
	private final static View.OnClickListener createClickListener(HudView controller, Npc npc) {
		return new MoveToTargetClickListener(npc, controller);
	}
	
	private void buildLayout(int index) {
		// Clearing first lets onDismiss rebuild repeatedly without stacking duplicate views.
		this.removeAllViews();

		if(controller != null) controller.addCloseButton(this, -1);
		HtmlTextView famelabel = new HtmlTextView(getContext(), StringTable.getString(2131363687), 19.0F, 0xffffffff);
		famelabel.setTextColor(0xfffac850);
		RelativeParams layoutParams1 = new RelativeParams(-2, -2);
		layoutParams1.setMargins(220, 40, 0, 0);
		this.addView(famelabel, layoutParams1);
		
		BorderLayout bkContainer = new BorderLayout(getContext(), Dimens.dp(395f), Dimens.dp(310f));
		{
			HorizontalScrollView xnh = new HorizontalScrollView(getContext());
			xnh.setSmoothScrollingEnabled(true);
			xnh.setVerticalScrollBarEnabled(false);
			xnh.setHorizontalScrollBarEnabled(false);

			ScrollView scrollView = new ScrollView(getContext());
			scrollView.setSmoothScrollingEnabled(true);
			scrollView.setVerticalScrollBarEnabled(false);
			scrollView.setHorizontalScrollBarEnabled(false);
			// A vertical ScrollView wraps a HorizontalScrollView so the content can pan in both
			// directions.
			scrollView.addView(xnh);

			// The scroll area is 10 smaller than its 395x310 border and offset by 7, so it sits
			// inside the frame.
			RelativeParams layoutp10 = new RelativeParams(385, 300);
			layoutp10.setMargins(7, 7, 0, 0);
			bkContainer.addView(scrollView, layoutp10);
			
			RelativeParams layoutp11 = new RelativeParams(395, 310);
			layoutp11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutp11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutp11.setMargins(0, 0, 30, 20);
			this.addView(bkContainer, layoutp11);
		
			this.container = new RelativeLayout(getContext());
			this.background = new ImageView(getContext());
			if(bitmap != null && !bitmap.isRecycled()) background.setImageBitmap(bitmap);
			
			// Without a current map the background is never added, and no buildings are read
			// either, so only the position marker goes into the container.
			if(GameProtocol.currentMap != null) {
				// Grid size to pixels, multiplying before dividing so integer division loses less.
				// For example, 200 columns with tileSize 3 and defaultZoom 4 gives 150.
				int w = GameProtocol.currentMap.mapColumns  * Dimens.tileSize() / MapLayer.defaultZoom;
				int h = GameProtocol.currentMap.mapRows  * Dimens.tileSize() / MapLayer.defaultZoom;
				container.addView(background, w, h);				
			}
			xnh.addView(container);
			
			RelativeParams layoutParams;
			TextView text;
			
			/* npc buildings as subview */
			{
				Npc[] buildings = GameProtocol.currentMap != null ? GameProtocol.currentMap.buildings : null;
				if(buildings != null) {
					for(int i = 0; i < buildings.length; i++) {
						Npc npc = buildings[i];
						if(npc != null) {
							// Only entries that pass both visibility checks, have a non-blank name
							// and have type 0 get a dot and label.
							if(npc.visible && npc.isVisible2() && npc.name != null && !"".equals(npc.name.trim()) && npc.type == 0x00) {

								int color = 0xFF00ff00;
								// Icon 31 draws in a different colour from the default green.
								if(npc.icon == 31) color = 0xff64b4fb;

								text = new TextView(getContext());
								text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(14f));
								text.setText("\u25cf");
								text.setBackgroundColor(0x00000000);
								text.setTextColor(color);
								layoutParams = new RelativeParams(-2, -2, false);
								layoutParams.setMarginsScaled(npc.gridX * Dimens.tileSize() / MapLayer.defaultZoom, npc.gridY *  Dimens.tileSize() / MapLayer.defaultZoom, 0, 0, false);
								container.addView(text, layoutParams);
								
								TextView t1 = new TextView(getContext());
								t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(14f));
								t1.setBackgroundColor(0x90033f40);
								if(npc.type == 0x00) {	
									t1.setTextColor(0xff00ff00);
									if(npc.icon == 31) t1.setTextColor(0xff64b4fb);
								}
								else t1.setTextColor(0xffff0000);
								t1.setOnClickListener(createClickListener(controller, npc));
								String ttttt = npc.name;
								// A status of 1 appends an orange "(?)", 0 appends "(!)", and any
								// other value appends nothing.
								int flag = npc.getCellStatus();
								if(flag == 1) {
									ttttt += ParseUtil.colorOrange("(?)");
								}
								else if(flag == 0) {
									ttttt += ParseUtil.colorOrange("(!)");
								}
								t1.setText(Html.fromHtml(ttttt));
								
								// Half the width of the bare name, without the status suffix, so
								// the label can be centred on the dot.
								int width = Dimens.textWidth(npc.name, t1.getPaint()) / 2;
								
								layoutParams = new RelativeParams(-2, -2);
								// For example gridX 40 with tileSize 3 and defaultZoom 4 gives 30;
								// a name 80 wide gives width 40, so p is -10 and is clamped to 0,
								// keeping the label inside the container.
								int p = (npc.gridX * Dimens.tileSize() / MapLayer.defaultZoom) - width;
								if(p < 0) p = 0;
								// The label is raised 15 above the dot, clamped so it never goes
								// above the top edge.
								int q = (npc.gridY * Dimens.tileSize() / MapLayer.defaultZoom) - 15;
								if(q < 0) q = 0;
								layoutParams.setMarginsScaled(p, q, 0, 0, false);
								container.addView(t1, layoutParams);
							}
						}
					}
				}
			}
			

			/* position dot and its label */
			text = new TextView(getContext());
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(14f));
			text.setText("\u25cf");
			text.setBackgroundColor(0x00000000);
			text.setTextColor(0xffffff00);
			layoutParams = new RelativeParams(-2, -2);
			// A yellow dot marks currentMap2's grid cell, scaled the same way as the buildings.
			layoutParams.setMarginsScaled(GameProtocol.currentMap2.gridX * Dimens.tileSize() / MapLayer.defaultZoom, GameProtocol.currentMap2.gridY * Dimens.tileSize() / MapLayer.defaultZoom, 0, 0, false);
			container.addView(text, layoutParams);
				
			text = new TextView(getContext());
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(15.4f));
			text.setBackgroundColor(0x90033f40);
			text.setTextColor(0xfffac850);
			text.setText(2131363686);
			layoutParams = new RelativeParams(-2, -2);
			// The label is shifted 25 left and 20 up from the dot, and each offset is clamped at
			// 0.
			int m = (GameProtocol.currentMap2.gridX * Dimens.tileSize() / MapLayer.defaultZoom) - 25;
			if(m < 0) m = 0;
			int n = (GameProtocol.currentMap2.gridY * Dimens.tileSize() / MapLayer.defaultZoom) - 20;
			if(n < 0) n = 0;
			layoutParams.setMarginsScaled(m, n, 0, 0, false);
			container.addView(text, layoutParams);

		}
		
		/* side list panel */
		
		ScrollView scrollView = new ScrollView(getContext());
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		// Index 0 lists buildings; any other index lists the units from GameView.collectVisible.
		if(index == 0) {
			scrollView.addView(buildMarkerLayout());
		}
		else {
			scrollView.addView(buildListLayout());
		}
		
		RelativeParams layoutp21 = new RelativeParams(190, 310);
		
		BorderLayout outlayout = new BorderLayout(getContext(), Dimens.dp(190f), Dimens.dp(310f));
		
		layoutp21.setMargins(15, 70, 0, 0);
		// The border is added before the list's ScrollView at the same margins, so the list draws
		// on top of it.
		this.addView(outlayout, layoutp21);

		RelativeParams layoutp22 = new RelativeParams(190, 300);
		layoutp22.setMargins(15, 70, 0, 0);
		this.addView(scrollView, layoutp22);
		
		
	}
	
	private RelativeLayout buildListLayout() {
		
		RelativeLayout contentlayout = new RelativeLayout(getContext());
		List <Unit> list = GameView.collectVisible();
		// A null or empty list leaves the returned layout empty, not null.
		if(list != null && list.size() != 0) {

			TextView text;
			RelativeParams layoutParams;
			int lastIndex = 0;
			for(int i = 0; i < list.size(); i++) {
				Unit unit = list.get(i);
				if(unit != null && unit.name != null  && !"".equals(unit.name.trim())) {

					text = new TextView(getContext());
					text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(15.4f));
					text.setTextColor(0xfffac850);
					text.setBackgroundColor(0x90033f40);
					// Each row shows the name, two non-breaking spaces, the exp value truncated to
					// int in teal, then a suffix from the string table.
					text.setText(Html.fromHtml(unit.name + "&nbsp;&nbsp;" + ParseUtil.colorTeal("" + (int) unit.exp) + StringTable.getString(2131363566)));
					text.setOnClickListener(DetailPanel.createClickListener(getContext(), this, unit, null, unit.isFlagged(), (byte) 1));
					layoutParams = new RelativeParams(180, 40);	
					// lastIndex counts only rows actually added, so skipped units leave no gap;
					// the third shown row sits at dp(5) + 2 * dp(44).
					layoutParams.setMarginsScaled(Dimens.dp(5f), Dimens.dp(5f) + (lastIndex * Dimens.dp(44f)), 0, 0, false);
					contentlayout.addView(text, layoutParams);
					lastIndex++;
				}
			}
		}
		
		return contentlayout;
	}
	
	private RelativeLayout buildMarkerLayout() {
		
		RelativeLayout contentlayout = new RelativeLayout(getContext());
	
		Npc[] buildings = GameProtocol.currentMap != null ? GameProtocol.currentMap.buildings : null;
		if(buildings != null && buildings.length != 0) {

			TextView text;
			RelativeParams layoutParams;
			int lastIndex = 0;
			
			for(int i = 0; i < buildings.length; i++) {
			
				Npc npc = buildings[i];
				
				if(npc != null) {
					// Uses the same filter as the dots in buildLayout, so the list and the map
					// show the same buildings.
					if(npc.visible && npc.isVisible2() && npc.type == 0x00 && npc.name != null && !"".equals(npc.name.trim())) {
						
						text = new TextView(getContext());
						text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(15.4f));
						text.setTextColor(0xff3cf08c);
						text.setBackgroundColor(0x90033f40);
						text.setOnClickListener(createClickListener(controller, npc));
						
						String ttttt = npc.name;
						int flag = npc.getCellStatus();
						if(flag == 1) {
							ttttt += ParseUtil.colorOrange("(?)");
						}
						else if(flag == 0) {
							ttttt += ParseUtil.colorOrange("(!)");
						}
						text.setText(Html.fromHtml(ttttt));						
						layoutParams = new RelativeParams(180, 40);	
						// Rows stack 44 dp apart, leaving 4 dp between the 40-high rows.
						layoutParams.setMarginsScaled(Dimens.dp(5f), Dimens.dp(5f) + (lastIndex * Dimens.dp(44f)), 0, 0, false);
						contentlayout.addView(text, layoutParams);
						lastIndex++;
					}
				}
			}
		}
		
		return contentlayout;
	}
	
	

	/**
	 * Nothing is refreshed per frame; content changes only when buildLayout runs again.
	 */
	@Override
	public final void update() {
	
	}

	/**
	 * Nothing is drawn directly; all content comes from the child views.
	 */
	@Override
	public final void onDrawOverlay(Canvas c, Paint p) {
	
	}
	
	
	@Override
	public final void reset() {
		// The recycled check keeps recycle from running twice on the same bitmap.
		if(this.bitmap != null && !this.bitmap.isRecycled()) {
			this.bitmap.recycle();
		}
		this.bitmap = null;
		this.background = null;
		this.container = null;
	}


	@Override
	public final void onDismiss() {
		
		// Rebuilds with the superclass's selectedSubIndex, so the side panel keeps the same list
		// after a dismissed child closes.
		this.buildLayout(this.selectedSubIndex);
	}
	
}
