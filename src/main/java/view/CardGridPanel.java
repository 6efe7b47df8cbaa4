/*
 * Shows one of four tabs as a scrolling three-column grid of TaskEntry cards and fetches each
 * tab's list from the server once. showTab builds the current tab from itemsByTab. When a tab has
 * no list, showTab marks it in requestedTabs, shows a loading view and queues a request. setItems
 * only stores lists; the grid is rebuilt when showTab runs again, from the constructor or from
 * onDismiss. Each card opens an ItemInfoClickListener.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.data.model.TaskEntry;
import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CardGridPanel extends Overlay
{
    /**
     * One row of four tab labels goes to the Overlay superclass; tab index b maps to typeId b + 1,
     * so only indices 0 to 3 show a grid.
     */
    private static String tabLabels[][] = {
        {
            StringTable.getString(0x7f0a0432), StringTable.getString(0x7f0a0433), StringTable.getString(0x7f0a0434), StringTable.getString(0x7f0a0435)
        }
    };
    /**
     * Keys are Integer type ids and values are copies of the lists given to setItems; a missing
     * key means the tab was never filled.
     */
    private final Map itemsByTab = new HashMap();
    // bit (1 << tab) is set once the items of that tab were requested
    private int requestedTabs;
    public boolean enabled;
    public TaskEntry selectedItem;

    public CardGridPanel(Context context, byte b)
    {
        super(context, (short)-1, (short)57, null, tabLabels, new int[] {
            110, 30, 16, 100, 40
        }, 0, 0);
        requestedTabs = 0;
        enabled = false;
        selectedItem = null;
        showTab(b);
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addViewAt((View)null, this, false);
    }

    private void showTab(byte b)
    {
        // Every call rebuilds from nothing, so repeated calls do not stack old cards, scroll views
        // or close buttons.
        removeAllViews();
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addCloseButton(this, -1);
        BorderLayout contentBg = new BorderLayout(getContext(), Dimens.dp(666F), Dimens.dp(360F));
        RelativeParams bgParams = new RelativeParams(666, 360);
        bgParams.setMargins(10, 76, 0, 0);
        addView(contentBg, bgParams);
        // The index is kept on the Overlay so that onDismiss can rebuild the same tab.
        selectedSubIndex = b;
        int typeId = selectedSubIndex + 1;
        // Any other index, e.g. -1 giving typeId 0, leaves only the close button and the
        // background.
        if(typeId > 0 && typeId <= 4)
        {
            List items = getItems(typeId);
            // On the first visit without a list, the tab's bit is set (typeId 3 sets bit 8) and
            // the list is requested. The bit is never cleared, so a later visit still without a
            // list shows an error and does not request again.
            if(items == null && (requestedTabs & 1 << typeId) == 0)
            {
                requestedTabs |= 1 << typeId;
                showLoadingWithBackground(45, true, false, true, "");
                GameView.queueText(GameProtocol.buildTypeUrl(typeId));
                return;
            }
            if(items == null)
            {
            	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a043e), (byte)-1);
                return;
            }
            RelativeLayout itemsContainer = new RelativeLayout(getContext());
            // An empty list yields an empty scroll area.
            for(int i = 0; i < items.size(); i++)
            {
                RelativeLayout itemCard = new RelativeLayout(getContext());
                itemCard.setBackgroundColor(0x80000000);
                RelativeParams cardParams = new RelativeParams(210, 76);
                // Cards flow in rows of three, stepping 218 across and 78 down; e.g. i = 4 sits in
                // column 1, row 1, at margins 218, 78.
                cardParams.setMargins((i % 3) * 218, (i / 3) * 78, 0, 0);
                itemsContainer.addView(itemCard, cardParams);

                TaskEntry item = (TaskEntry)items.get(i);
                // A null entry still takes its grid cell, which stays a blank dark card.
                if(item != null)
                {
                    ImageView itemImage = new ImageView(getContext());
                    RelativeParams imageParams = new RelativeParams(62, 62);
                    itemImage.setBackgroundResource(ParseUtil.iconForId(item.icon));
                    imageParams.setMargins(6, 6, 0, 0);
                    itemCard.addView(itemImage, imageParams);

                    // At most one status badge is drawn, chosen in the order reward, next,
                    // completed; an entry with none of these flags gets no badge.
                    if(item.isReward)
                    {
                        ImageView rewardIcon = new ImageView(getContext());
                        RelativeParams rewardParams = new RelativeParams(62, 62);
                        rewardIcon.setBackgroundResource(0x7f02012e);
                        rewardParams.setMargins(6, 6, 0, 0);
                        itemCard.addView(rewardIcon, rewardParams);
                    } else
                    if(item.isNext)
                    {
                        ImageView nextIcon = new ImageView(getContext());
                        RelativeParams nextParams = new RelativeParams(62, 62);
                        nextIcon.setBackgroundResource(0x7f02012f);
                        nextParams.setMargins(6, 6, 0, 0);
                        itemCard.addView(nextIcon, nextParams);
                    } else
                    if(item.isCompleted)
                    {
                        ImageView completeIcon = new ImageView(getContext());
                        RelativeParams completeParams = new RelativeParams(62, 62);
                        completeIcon.setBackgroundResource(0x7f020130);
                        completeParams.setMargins(6, 6, 0, 0);
                        itemCard.addView(completeIcon, completeParams);
                    }

                    // The frame is added last, so it lies over the icon and any badge at the same
                    // 6, 6 offset.
                    RelativeParams frameParams = new RelativeParams(62, 62);
                    ImageView frameImage = new ImageView(getContext());
                    frameImage.setBackgroundResource(0x7f020131);
                    frameParams.setMargins(6, 6, 0, 0);
                    itemCard.addView(frameImage, frameParams);

                    HtmlTextView itemName = new HtmlTextView(getContext(), item.name, 18F, 0xfffac850);
                    RelativeParams nameParams = new RelativeParams(-2, -2);
                    nameParams.setMargins(74, 6, 0, 0);
                    itemCard.addView(itemName, nameParams);

                    HtmlTextView itemLevel = new HtmlTextView(getContext(), StringTable.getString(0x7f0a0436) + ":&nbsp;" + (int)item.level, 18F, 0xffffffff);
                    RelativeParams levelParams = new RelativeParams(-2, -2);
                    levelParams.setMargins(74, 46, 0, 0);
                    itemCard.addView(itemLevel, levelParams);

                    itemCard.setOnClickListener(new ItemInfoClickListener(this, item, getContext(), this));
                }
            }

            ScrollView cardScroll = new ScrollView(getContext());
            cardScroll.setSmoothScrollingEnabled(true);
            cardScroll.setVerticalScrollBarEnabled(false);
            cardScroll.setHorizontalScrollBarEnabled(false);
            cardScroll.addView(itemsContainer);
            RelativeParams scrollParams = new RelativeParams(656, 344);
            scrollParams.setMargins(20, 86, 0, 0);
            addView(cardScroll, scrollParams);
        }
    }

    public final List getItems(int i)
    {
        // This returns null for a type id with no stored list, and showTab treats that as not
        // loaded. Integer keys compare by value, so a new Integer finds the stored entry.
        return itemsByTab == null ? new ArrayList() : (List)itemsByTab.get(new Integer(i));
    }

    @Override
    public final void update()
    {
    }

    public final void setItems(int i, List list)
    {
        if(itemsByTab == null)
            return;
        // A null list is stored as an empty one, so the tab counts as loaded and shows no cards.
        // Otherwise a copy is kept, so later changes to the caller's list do not reach the grid.
        if(list == null)
            itemsByTab.put(new Integer(i), new ArrayList());
        else
            itemsByTab.put(new Integer(i), new ArrayList(list));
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
        // Redraws the tab last shown, so lists stored by setItems since then appear.
        showTab((byte)selectedSubIndex);
    }
}
