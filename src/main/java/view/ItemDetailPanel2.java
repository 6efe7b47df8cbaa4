/*
 * Shows the details of one item, fetched using the constructor's upgrade argument. Construction
 * adds the overlay to the game view's content layer and calls rebuild, whose first pass shows a
 * loading screen and queues an item request. The details are drawn only by a later rebuild, which
 * onDismiss triggers, and only if the public info field has been set by then. buildStars is a
 * static helper that draws the five-slot upgrade row.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

public final class ItemDetailPanel2 extends Overlay
{
	/**
	 * This value is sent in the item request. Zero or less makes rebuild show only the close
	 * button.
	 */
	private int level = 0;
	public game.Item info = null;
	/**
	 * Set once the request is queued, so later rebuilds draw from info instead of asking again.
	 */
	private boolean loaded = false;

	public ItemDetailPanel2(Context context, int upgrade)
	{
		super(context, (short)-1, (short)9, null, null, null, 0, 0);
		this.level = upgrade;
		if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.addViewAt(null, this, true);
		}
		rebuild();
	}

	/**
	 * Lays five 22-pixel images side by side at x = i * 22. Slots 0 through lvl use the first
	 * image and the rest use the second. So lvl 2 gives three of the first then two of the second,
	 * lvl -1 gives none of the first, and lvl 4 or more gives all five.
	 */
	public static RelativeLayout buildStars(int lvl)
	{
		RelativeLayout layout = new RelativeLayout(GameView.appContext);
		RelativeParams params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		for (int i = 0; i < 5; i++)
		{
			if (i <= lvl)
			{
		        ImageView image = new ImageView(GameView.appContext);
		        image.setBackgroundResource(2130838249);
		        params = new RelativeParams(22, 22);
				params.setMargins(i * 22, 0, 0, 0);
		        layout.addView(image, params);
			} else
			{
		        ImageView image = new ImageView(GameView.appContext);
                image.setBackgroundResource(2130838248);
		        params = new RelativeParams(22, 22);
				params.setMargins(i * 22, 0, 0, 0);
		        layout.addView(image, params);
			}
		}
		return layout;
	}

	private void rebuild()
	{
		// Each pass starts from an empty overlay, so views from an earlier pass do not pile up.
		removeAllViews();
		if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.addCloseButton(this, -1);
		}
		if (level > 0)
		{
			if (!this.loaded)
			{
				showLoadingWithBackground(81, true, false, true, "");
				GameView.queueText(GameProtocol.buildItemRequest(new int[] {level}));
				this.loaded = true;
			} else if (info != null)
			{
				RelativeLayout layout = new RelativeLayout(getContext());
				// The scroll area's height is the overlay height minus 70 dp.
				RelativeParams params = new RelativeParams(380, height-Dimens.dp(70f),false);
				params.setMargins(25, 30, 0, 0);
		        ScrollView scroll = new ScrollView(getContext());
		        scroll.setSmoothScrollingEnabled(true);
                scroll.setVerticalScrollBarEnabled(false);
                scroll.setHorizontalScrollBarEnabled(false);
                scroll.addView(layout);
                addView(scroll, params);

		        ImageView icon = new ImageView(getContext());
		        // The frame picked by upgradeLevel is used only when its bitmap exists and is not
		        // recycled; otherwise the icon view stays blank. upgradeLevel indexes
		        // qualityFrames directly, so it must fall within that array.
		        if(Dimens.qualityFrames[info.upgradeLevel]!=null && !Dimens.qualityFrames[info.upgradeLevel].isRecycled())
		        {
		        	BitmapDrawable bmpDraw = new BitmapDrawable(Dimens.qualityFrames[info.upgradeLevel]);  
                    icon.setBackgroundDrawable(bmpDraw);
		        }
                layout.addView(icon, Dimens.dp(56f), Dimens.dp(56f));

				// Added after the frame at the same origin and size, so the item icon draws on top
				// of it.
				ImageView index = new ImageView(getContext());
                index.setBackgroundResource(ParseUtil.iconForItem(info.bagIconId));
                layout.addView(index, Dimens.dp(56f), Dimens.dp(56f));

                TextView title = new TextView(getContext());
	        	title.setTextColor(0xFF80BFFF);
	        	title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(18.2f));
				title.setText(info.itemName);
			    params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			    params.setMargins(60, 5, 0, 0);
				layout.addView(title, params);

                // A description that is null, empty or exactly "0" is left out.
                if (info.description != null && !"0".equals(info.description) && !"".equals(info.description))
                {
    				HtmlTextView desc = new HtmlTextView(getContext(), info.description);
		            params = new RelativeParams(280, 40);
				    params.setMargins(60, 26, 0, 0);
    				layout.addView(desc, params);
                }
				HtmlTextView stars = new HtmlTextView(getContext(), StringTable.getString(2131363518)+":", 16.8f, 0xFFFAC850);
				params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 65, 0, 0);
				layout.addView(stars, params);
				params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(40, 65, 0, 0);
				layout.addView(buildStars(info.upgradeLevel), params);

				// getDescription((byte)12) supplies the text placed under the stars row.
				HtmlTextView r = new HtmlTextView(getContext(), info.getDescription((byte)12), 16.8f, 0xffffffff);
				params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 85, 0, 0);
				layout.addView(r, params);
			}
		}
	}

	@Override
	public final void update() {}

	@Override
	public final void onDrawOverlay(Canvas c, Paint p) {}

	@Override
	public final void reset() {}

	/**
	 * The second rebuild pass, which draws the loaded details, runs from here.
	 */
	@Override
	public final void onDismiss() {
		rebuild();
	}
}
