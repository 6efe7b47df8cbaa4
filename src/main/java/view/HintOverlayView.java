package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import game.Dimens;
import game.StringTable;
import game.ParseUtil;

/**
 * Full-screen overlay listing each attribute name, followed by its group key when it has one, as
 * clickable cells in a two-column grid inside a centred 600x300 panel.
 */
public final class HintOverlayView extends Overlay {
	
	public static boolean enabled = false;
	
	public HintOverlayView(Context context) {
		super(
			context, 
			(short) 4, 
			(short) 12);
		
		this.removeAllViews();
		// use specific modal border image (resource 2130837716)
		this.setBackgroundResource(2130837716);

		// Entries are built only when all three arrays are set. The count comes from attrNames, so
		// attrKeys must be at least that long.
		List featureEntries = new ArrayList();

		if (game.ParseUtil.attrNames != null 
				&& game.ParseUtil.attrLabels != null 
				&& game.ParseUtil.attrKeys != null) {
			int count = ParseUtil.attrNames.length;
			for (int k = 0; k < count; k++) {
				// add attribute name
				String line = game.ParseUtil.colorOrange(game.ParseUtil.attrNames[k] 
						+ " ");
				
				// A null or blank key leaves the line as the orange name alone.
				if (game.ParseUtil.attrKeys[k] != null && game.ParseUtil.attrKeys[k].trim().length() > 0) {
					// add attribute group key
					line += game.ParseUtil.colorTeal("[" + game.ParseUtil.attrKeys[k] + "]");
				}
				
				featureEntries.add(line);
			}
		}
		
		// The close button is 60x60, pinned to the top-right corner with a 20 margin on the top
		// and right.
		RelativeParams closeParams = new RelativeParams(60, 60);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.setMargins(0, 20, 20, 0);
		
		// setup close menu
		ImageView closeMenuItem = new ImageView(getContext());
		// use specific close button resource (resource 2130837770)
		closeMenuItem.setBackgroundResource(2130837770);
		closeMenuItem.setOnClickListener(new ExitClick(this));
		this.addView(closeMenuItem, closeParams);
		

		// horizontal space left beside the 600 wide panel
		int panelW = Dimens.screenWidth - Dimens.dp(600);
		// vertical space left beside the 300 high panel
		int panelH = Dimens.screenHeight - Dimens.dp(300);

		// center the panel on screen
		int panelX = panelW / 2; 
		// Example: if dp(600) is 600 on a 1280-wide screen, panelX is 340. A screen narrower than
		// the panel gives a negative offset.
		int panelY = panelH / 2;
		
		RelativeParams panelBaseParams = new RelativeParams(600, 300);
		RelativeLayout panelBase = createFrame(getContext(), Dimens.dp(600), Dimens.dp(300));
		panelBaseParams.setMarginsScaled(panelX, panelY, 0, 0 , false);
		// add panel frame
		this.addView(panelBase, panelBaseParams);		

		int len = featureEntries.size();

		// With no attributes, one message is shown in place of the grid.
		if (len == 0) {
			// use specific text resource (resource 2131362823)
			String text = StringTable.getString(
					2131362823);
			// font string, 25.0f color white[0xffffff, -1]
			HtmlTextView textView = new HtmlTextView(getContext(), text, 25.0f, -1);
			RelativeParams textParams = new RelativeParams(RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
			textParams.setMarginsScaled(panelX + Dimens.dp(40), panelY + Dimens.dp(40), 0, 0, false);
			this.addView(textView, textParams);
		}
		else {
			// entries are laid out in two columns
			int posCount = 0;
			// Each attribute adds exactly one entry, so k is also the attribute index. posCount
			// counts only placed cells, so a null entry leaves no gap.
			for (int k = 0; k < featureEntries.size(); k ++) {
				String tip = (String) featureEntries.get(k);
				
				if(tip != null){
					// font string, 25.0f color white[0xffffff, -1]
					HtmlTextView textItem = new HtmlTextView(getContext(), tip, 25.0f, -1);
					// use specific list background (resource 2130838231)
					textItem.setBackgroundResource(2130838231);
					textItem.setGravity(Gravity.CENTER_VERTICAL);
					textItem.setPadding(Dimens.dp(30), 0, 0, 0);
					// The click handler gets the attribute index k, not the cell position.
					textItem.setOnClickListener(new SetTypeClick(this, k));
					
					RelativeParams textItemParams = new RelativeParams(240, 46);
					// Example: posCount 3 sits in the right column (x + 320) on row 1 (y + 40 +
					// 60).
					textItemParams.setMarginsScaled(
							// panel x + item x
							panelX + ((posCount % 2 == 0) ? Dimens.dp(40) : Dimens.dp(320)), 
							// panel y + item y
							panelY + Dimens.dp(40) + Dimens.dp((posCount / 2) * 60), 
							0, 
							0,
							false
						);
					this.addView(textItem, textItemParams);
					posCount++;
				}
			}
		}
		
		// tip list created.
		
		// add decorations above the panel
		// use specific image resource (resource 2130838180)
		ImageView filg = new ImageView(getContext());
		// The three decorations sit 70 above the panel top, at x offsets 175, 205 and 310.
		filg.setBackgroundResource(2130838180);
		RelativeParams ffParams = new RelativeParams(80, 44);
		ffParams.setMarginsScaled(panelX + Dimens.dp(175), panelY - Dimens.dp(70), 0, 0, false);

		// add it!
		this.addView(filg, ffParams);
		
		// use specific image resource (resource 2130838181)
		ImageView filf = new ImageView(getContext());
		filf.setBackgroundResource(2130838181);
		RelativeParams flParams = new RelativeParams(80, 44);
		flParams.setMarginsScaled(panelX + Dimens.dp(310), panelY - Dimens.dp(70), 0, 0, false);
		// add it!
		this.addView(filf, flParams);
		
		// use specific image resource (resource 2130838167)
		ImageView halfz = new ImageView(getContext());
		halfz.setBackgroundResource(2130838167);
		RelativeParams halfParams = new RelativeParams(156, 36);
		halfParams.setMarginsScaled(panelX + Dimens.dp(205), panelY - Dimens.dp(70), 0, 0, false);
		// add it!
		this.addView(halfz, halfParams);
	}
	
	/**
	 * Everything is built in the constructor, so nothing is drawn or updated per frame.
	 */
	@Override
	public final void update() {}
	
	@Override
	public final void onDrawOverlay(Canvas g, Paint p) {}

	@Override
	public final void reset() {}

	@Override
	public final void onDismiss() {}
}
