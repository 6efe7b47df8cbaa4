/*
 * Opens a dialog listing the ranks the member can be assigned, one row per rank, each with a
 * button that hands that rank to UseItemClickListener. The click passes the shared 200 ms throttle
 * and stops with a message when the member has no assignable ranks. Otherwise it pops the owning
 * panel, builds the rows inside a scroll view, and adds the dialog with a close button to the game
 * view's content layer.
 */
package view;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;

final class ItemDetailListener2 implements View.OnClickListener
{
    private ItemDetailView2 ths = null;
    
    ItemDetailListener2(ItemDetailView2 panel)
    {
        ths = panel;
    }

    @Override
    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            GameView.lastSyncTime = System.currentTimeMillis();
            if(ths.member != null)
            {
                // This first call only decides whether a dialog opens at all. The rows come from a
                // second call below.
                byte aranks[] = ths.member.getAssignableRanks();
                if(aranks.length <= 0)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364499), (byte)-1);
                    return;
                }
                if(ths.panel != null)
                    ths.panel.popAndAdd();
                
                ItemDetailView2 _this = ths;
                BuildingInfo item = ths.item;
                MemberRecord member = ths.member;

                // The dialog is shown, when a content layer exists, even if item, member or map
                // record is null. In that case it holds no rows, only the close button.
                Overlay dialog = new SimpleDialog(_this.getContext(), (short)9);

                if(item != null && member != null && GameProtocol.currentMap2 != null)
                {
                	RelativeLayout _chooseLayout = new RelativeLayout(_this.getContext());
                    RelativeParams _params = null;
                    HtmlTextView _name = null;
                    StyledTextView _button = null;
                    RelativeLayout _itemLayout = null;

                    byte ranks[] = member.getAssignableRanks();
                    // start is the top margin of the next row. Rows are 56 tall and step by 59, so
                    // the first three rank rows start at 0, 59 and 118.
                    int start = 0;
                    // When the second call returns no ranks, one row holding the no-ranks message
                    // takes the first slot and the loop adds nothing.
                    if(ranks.length <= 0)
                    {
                        _itemLayout = new RelativeLayout(_this.getContext());
                        _itemLayout.setBackgroundColor(0x90033F40);
                        _params = new RelativeParams(335, 56);
                        _params.setMargins(0, 0, 0, 0);
                        _chooseLayout.addView(_itemLayout, _params);
                        start += 59;
                        _name = new HtmlTextView(_this.getContext(), StringTable.getString(2131364499));
                        _name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(22f));
                        _params = new RelativeParams(310, 56);
                        _params.setMargins(10, 5, 0, 0);
                        _itemLayout.addView(_name, _params);
                    }
                    for(short i = 0; i < ranks.length; i = (short)(i + 1))
                    {
                        byte rank = ranks[i];
                        String itemname = StringTable.getCodeName(rank);

                        _itemLayout = new RelativeLayout(_this.getContext());
                        _itemLayout.setBackgroundColor(0x90033F40);
                        _params = new RelativeParams(335, 56);
                        _params.setMargins(0, start, 0, 0);
                        _chooseLayout.addView(_itemLayout, _params);
                        start += 59;
                        _name = new HtmlTextView(_this.getContext(), itemname);
                        _name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(22f));
                        _params = new RelativeParams(170, 56);
                        _params.setMargins(20, 5, 0, 0);
                        _itemLayout.addView(_name, _params);
                        _button = new StyledTextView(_this.getContext(), 2131364501);
                        _params = new RelativeParams(_button.width, _button.height, false);
                        _params.setMargins(225, 5, 0, 0);
                        _itemLayout.addView(_button, _params);
                        // Each button carries its own row's rank, so a tap passes that rank to the
                        // listener.
                        _button.setOnClickListener(new UseItemClickListener(_this, rank));
                    }
                	// The rows share a 335 by 310 scroll area, so lists longer than five rows (5 ×
                	// 59 = 295) scroll.
                	_params = new RelativeParams(335, 310);
                	_params.setMargins(20, 30, 0, 0);
        	        ScrollView _scroll = new ScrollView(_this.getContext());
        	        _scroll.setSmoothScrollingEnabled(true);
        	        _scroll.setVerticalScrollBarEnabled(false);
        	        _scroll.setHorizontalScrollBarEnabled(false);
        	        _scroll.addView(_chooseLayout);
        	        dialog.addView(_scroll, _params);
                }

                if (MainActivity.gameView.contentLayer != null) {
					MainActivity.gameView.contentLayer.addCloseButton(dialog, -1);
					MainActivity.gameView.contentLayer.addViewAt(null, dialog, true);
				}
            }
        }
    }
}
