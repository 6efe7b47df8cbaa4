/*
 * Shows a titled, scrolling list of RewardOption rows from GameProtocol.choiceVector; each row
 * opens a ShowDetailListener with its op, cost and name. refreshContent rebuilds everything. While
 * the static GameProtocol.menuOpen is false, it sets the flag, queues the rank request and shows a
 * loading view in place of the list. Later runs, from onDismiss or from a new panel while the flag
 * is still set, draw whatever choiceVector holds.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.data.model.RewardOption;
import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

public final class ResultPanel extends Overlay
{
    public ResultPanel(Context context)
    {
        super(context, (short)800, (short)71, null, null, null, 0, 0);
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addViewAt((View)null, this, false);
        refreshContent();
    }

    private void refreshContent()
    {
        removeAllViews();
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addCloseButton(this, -1);
        // Square brackets in the title string become angle brackets so that HtmlTextView reads
        // them as tags; e.g. "[b]Top[/b]" turns into "<b>Top</b>".
        String t = StringTable.getString(0x7f0a0b66);
        t = t.replaceAll("\\[", "<");
        t = t.replaceAll("\\]", ">");
        HtmlTextView title = new HtmlTextView(getContext(), t, 22F, 0xfffac850);
        RelativeParams params = new RelativeParams(-2, -2);
        params.setMargins(0, 30, 0, 0);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL; the empty message below also adds rule 15,
        // CENTER_VERTICAL.
        params.addRule(14);
        addView(title, params);
        BorderLayout contentBg = new BorderLayout(getContext(), Dimens.dp(590F), Dimens.dp(350F));
        RelativeParams bgParams = new RelativeParams(590, 350);
        bgParams.setMargins(20, 60, 0, 0);
        addView(contentBg, bgParams);
        // the list is requested from the server once; the answer redraws this panel
        if(!GameProtocol.menuOpen)
        {
            // This class never clears menuOpen, so a later redraw or panel shows the stored list
            // without asking again.
            GameProtocol.menuOpen = true;
            GameView.queueText(GameProtocol.buildRankUrl());
            showLoadingWithBackground(19, true, false, true, "");
            return;
        }
        // A missing or empty list shows one centred message and no scroll view.
        if(GameProtocol.choiceVector == null || GameProtocol.choiceVector.size() == 0)
        {
            HtmlTextView emptyText = new HtmlTextView(getContext(), StringTable.getString(0x7f0a0b65), 25F, 0xffffffff);
            RelativeParams emptyParams = new RelativeParams(-2, -2);
            emptyParams.addRule(14);
            emptyParams.addRule(15);
            addView(emptyText, emptyParams);
            return;
        }
        RelativeLayout resultLayout = new RelativeLayout(getContext());
        int i=0, j = 0;
        // j counts only non-null entries, so null items leave no gap. Rows are 90 high and placed
        // 92 apart; e.g. the third drawn row starts at 184.
        for(i=0;i<GameProtocol.choiceVector.size();i++){
        	RewardOption rankItem=(RewardOption)GameProtocol.choiceVector.get(i);
        	 if(rankItem != null)
             {
                 RelativeLayout rankCard = new RelativeLayout(getContext());
                 rankCard.setBackgroundColor(0x70000000);
                 ImageView rankBg = new ImageView(getContext());
                 rankBg.setBackgroundResource(0x7f0200c1);
                 RelativeParams bgImageParams = new RelativeParams(62, 62);
                 bgImageParams.setMargins(4, 8, 0, 0);
                 rankCard.addView(rankBg, bgImageParams);

                 // The name is shown in white above the description in the highlight colour, split
                 // by an HTML line break.
                 HtmlTextView rankInfo = new HtmlTextView(getContext(),
                		 ParseUtil.colorWhite(rankItem.name)+"<BR>"+
                         ParseUtil.colorHighlight(rankItem.desc), 18.6F, 0xffffffff);
                 RelativeParams infoParams = new RelativeParams(-2, -2);
                 infoParams.setMargins(70, 0, 0, 0);
                 rankCard.addView(rankInfo, infoParams);

                 rankCard.setOnClickListener(new ShowDetailListener(this, rankItem.op,rankItem.cost,rankItem.name));

                 RelativeParams cardParams = new RelativeParams(580, 90);
                 cardParams.setMargins(0, j * 92, 0, 0);
                 resultLayout.addView(rankCard, cardParams);
                 j++;
             }
        	}

        RelativeParams listParams = new RelativeParams(580, 340);
        listParams.setMargins(25, 65, 0, 0);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(resultLayout);
        addView(scrollView, listParams);
    }

    @Override
    public final void update()
    {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint)
    {
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void onDismiss()
    {
        refreshContent();
    }
}
