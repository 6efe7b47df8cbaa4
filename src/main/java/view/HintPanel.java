/*
 * Builds a fixed hint overlay: a title, an HTML-styled description and a close button, all inside
 * a 380 by 360 inner layout. Everything is set up in the constructor, and the lifecycle overrides
 * do nothing, so the panel stays as built.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.zendarel.game.resources.MainActivity;
import game.StringTable;

public final class HintPanel extends Overlay
{
	private RelativeParams params = null;
	private Context context = null;

	public HintPanel(Context context)
	{
		super(context, (short)47, (short)63, null, null, null, 0, 0);
		this.context = context;
		// Clears whatever the Overlay constructor added, so the panel holds only the host close
		// button and the layout added after this.
		removeAllViews();
		if (MainActivity.gameView.contentLayer != null) 
		{
			MainActivity.gameView.contentLayer.addCloseButton(this, -1);	
		}
		RelativeLayout itemLayout = new RelativeLayout(getContext());
		RelativeParams itemParams = new RelativeParams(380, 360);
		itemParams.setMargins(10, 20, 0, 0);
		addView(itemLayout, itemParams);
		HtmlTextView label = new HtmlTextView(getContext(),StringTable.getString(2131362853), 22.0F, -367566);
		label.setGravity(17);
		RelativeParams params1 = new RelativeParams(-2, -2);
		params1.addRule(9);
		params1.setMargins(80, 10, 0, 0);
		itemLayout.addView(label, params1);
		// The source string marks tags with square brackets, so each bracket is turned into an
		// angle bracket before HtmlTextView gets the text.
		String str = StringTable.getString(2131362854).replaceAll("\\[", "<").replaceAll("\\]", ">");
		HtmlTextView descLabel = new HtmlTextView(getContext(), str, 18.0F, -341936);
		RelativeParams param2 = new RelativeParams(-2, -2);
		param2.setMargins(20, 50, 0, 0);
		itemLayout.addView(descLabel, param2);
		NameLabelView closeButton = new NameLabelView(this.context, 2131362847);
		RelativeParams okParam = new RelativeParams(closeButton.width + 20, closeButton.height, false);
		okParam.addRule(12);
		okParam.setMargins(25, 0, 0, 15);
		itemLayout.addView(closeButton, okParam);
		// The button's listener is an OpenRegisterListener given this panel.
		closeButton.setOnClickListener(new OpenRegisterListener(this));
	}

	@Override
	public void onDismiss()
	{

	}

	@Override
	public void onDrawOverlay(Canvas canvas, Paint paint)
	{

	}
	
	@Override
	public void reset()
	{

	}

	@Override
	public void update()
	{

	}

}
