/*
 * Lists map entries the player can jump to and performs the jump. The constructor adds the overlay
 * to the game view's content layer and runs rebuild, whose first pass shows a loading screen and
 * queues a signal query. Later passes, run by onDismiss, draw a header, a time line and one row
 * per MapInfo in items. Each row shows a requirement, the fetch count and a cost from clampShift.
 * tryAddItem uses the same clampShift call when it checks and queues the jump command, so the
 * shown cost and the checked cost agree.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.data.model.MapInfo;

import java.util.ArrayList;

public final class RecordPanel2 extends Overlay
{
    /**
     * Content layer captured at construction. Adding the overlay and adding the close button are
     * both skipped when it is null.
     */
    private HudView viewManager = null;
    Context context = null;
    /**
     * MapInfo entries drawn as rows. Only rebuild reads it, so it has to be filled before the pass
     * that onDismiss runs.
     */
    public ArrayList items = null;

    /**
     * False until the signal query is queued. It switches rebuild from loading to drawing.
     */
    private boolean built = false;
    private static int MAX_VALUE = 2000000;


    public RecordPanel2(Context context)
    {
        super(context, (short)38, (short)48, null, null, null, 0, 0);
        this.context = context;
        viewManager = MainActivity.gameView.contentLayer;
        if (viewManager != null) {
			viewManager.addViewAt(null, this, false);
		}

        rebuild();
    }

    /**
     * Returns value shifted left by shiftVal, capped at MAX_VALUE, and never negative. It returns
     * 0 whenever GameProtocol.hasMapInfo is set. For example, 1000 shifted by 3 gives 8000, while
     * 100000 shifted by 5 gives 3200000, which is capped to 2000000.
     */
    public static int clampShift(int value, int shiftVal)
    {
		int result = 0;
		if (GameProtocol.hasMapInfo) {
			return result;
		}
        // Shift counts above 15 skip the shift and return the cap directly.
        if(shiftVal > 15)
        {
        	result = MAX_VALUE;
			return result;
        } else
        {
            result = value << shiftVal;
        }
        // Zero or negative results also become the cap, so value 0 gives 0 and then 2000000. A
        // sign-flipping shift lands here too: shiftVal -1 shifts by 31, since Java uses only the
        // low five bits of an int shift count, and 1 << 31 is negative.
        if(result <= 0 || result > MAX_VALUE)
        {
            result = MAX_VALUE;
        }
        return result;
    }

    /**
     * Checks the current map record against one entry and, when every check passes, queues a jump
     * command and moves the game view to state 11. A failed check shows a table message and
     * returns before anything is queued. A null map record or entry returns with no message.
     */
    public static void tryAddItem(MapInfo info)
    {
        if(GameProtocol.currentMap2 == null || info == null)
        {
            return;
        }
        // The record's exp must lie within minLevel and maxLevel, both ends allowed.
        if(GameProtocol.currentMap2.exp < info.minLevel)
        {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364545), (byte)-1);
            return;
        }
        if(GameProtocol.currentMap2.exp > info.maxLevel)
        {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364547), (byte)-1);
            return;
        }
        // Stat 17 of the map record is compared with the same cost the entry's row displays.
        int currentCoin = GameProtocol.currentMap2.getStat2((byte)17);
        int requiredCoin = clampShift(info.reqMoney3, GameProtocol.fetchCount);
        if(requiredCoin < 0)
        {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363456), (byte)-1);
            return;
        }
        if(currentCoin < requiredCoin)
        {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363456), (byte)-1);
            return;
        }
        // The item count is checked only when both reqItem and reqCount are positive and equipment
        // is present. With no equipment, this check is passed over.
        if(info.reqItem > 0 && info.reqCount > 0)
        {
            if(GameProtocol.currentMap2.equipment != null && GameProtocol.currentMap2.equipment.countItemsById(info.reqItem) < info.reqCount)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364549), (byte)-1);
                return;
            }
        }
        // The target grid x and y are drawn at random from the entry's ranges and cast to byte.
        Command cmd = Command.createJump((byte)ParseUtil.randomInRange(info.minGx, info.maxGx), (byte)ParseUtil.randomInRange(info.minGy, info.maxGy), GameProtocol.currentMap2.id, info.mapID);
        Command.pending.addElement(cmd);
        // After the command is queued, the wait timer is cleared and the full-screen flag set
        // before the state change.
        GameView.waitStartTime = 0L;
        GameProtocol.fullscreenFlag = true;
        MainActivity.gameView.nextState = 11;
    }

    private void rebuild()
    {
        // The first pass only shows loading and asks for data. Drawing happens on later calls.
        if(!built)
        {
            showLoadingWithBackground(96, true, false, true, "");
            GameView.queueText(GameProtocol.buildSignalQuery());
            built = true;
        } else
        {
        	this.removeAllViews();
                if (viewManager != null) {
					viewManager.addCloseButton(this, -1);
				}

            // 整个记录面板的布局
            RelativeLayout _recordPanelLayout = new RelativeLayout(this.getContext());

            BorderLayout _panelBg = new BorderLayout(this.getContext(), Dimens.dp(650f), Dimens.dp(300f));
            RelativeParams _params = new RelativeParams(650, 300);
            _params.setMargins(20, 70, 0, 0);
            _recordPanelLayout.addView(_panelBg, _params);

            HtmlTextView _mapName = new HtmlTextView(this.getContext(), StringTable.getString(2131364539), 21f, 0xFFFAC850);
            _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            _params.setMargins(50, 35, 0, 0);
            _recordPanelLayout.addView(_mapName, _params);

            HtmlTextView _reqMap = new HtmlTextView(this.getContext(), StringTable.getString(2131364540), 21f, 0xFFFAC850);
            _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            _params.setMargins(220, 35, 0, 0);
            _recordPanelLayout.addView(_reqMap, _params);

            HtmlTextView _reqCoin = new HtmlTextView(this.getContext(), StringTable.getString(2131364543), 21f, 0xFFFAC850);
            _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            _params.setMargins(360, 35, 0, 0);
            _recordPanelLayout.addView(_reqCoin, _params);

            HtmlTextView _operation = new HtmlTextView(this.getContext(), StringTable.getString(2131364541), 21f, 0xFFFAC850);
            _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            _params.setMargins(480, 35, 0, 0);
            _recordPanelLayout.addView(_operation, _params);

            String _ssigSec = "0";
            String _llastSec = "0";

            // defaultWidth and defaultHeight are split by 60 into a quotient and a remainder
            // padded to two digits, so 125 becomes 2:05 and 600 becomes 10:00.
            if((GameProtocol.defaultWidth % 60) < 10)
            {
                _ssigSec = "0" + (GameProtocol.defaultWidth % 60);
            } else
            {
            	_ssigSec = String.valueOf(GameProtocol.defaultWidth % 60);
            }

            if((GameProtocol.defaultHeight % 60) < 10)
            {
                _llastSec = "0" + (GameProtocol.defaultHeight % 60);
            } else
            {
            	_llastSec = String.valueOf(GameProtocol.defaultHeight % 60);
            }
            String _time = StringTable.getStringWithArgs(2131364555, (GameProtocol.defaultWidth / 60) + ":" + _ssigSec, (GameProtocol.defaultHeight / 60) + ":" + _llastSec);

            HtmlTextView _timeLabel = new HtmlTextView(this.getContext(), _time, 21f, 0xFFFAC850);
            _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            _params.setMargins(220, 370, 0, 0);
            _recordPanelLayout.addView(_timeLabel, _params);

            // The extra label at the left of the time line appears only when defaultWidth is at
            // least defaultHeight.
            if(GameProtocol.defaultWidth >= GameProtocol.defaultHeight)
            {
                HtmlTextView _bossInfo = new HtmlTextView(this.getContext(), StringTable.getString(2131364556), 21f, 0xFFFAC850);
                _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                _params.setMargins(20, 370, 0, 0);
                _recordPanelLayout.addView(_bossInfo, _params);
            }
            if(items != null && items.size() != 0)
            {
            	// 物品布局
                RelativeLayout _itemsLayout = new RelativeLayout(getContext());
                // _place is the top of the next row and grows by 59 only for non-null entries, so
                // a null entry leaves no gap. Entries 0, null, 2 put rows at 0 and 59.
                int _place = 0;
                MapInfo _placesmap = null;
                RelativeLayout _placeItem = null;
                HtmlTextView _placeName = null;
                HtmlTextView _placeReq = null;
                HtmlTextView _step = null;
                HtmlTextView _coin = null;
                StyledTextView _goToBossBtn = null;

                for(int i = 0; i < items.size(); i++)
                {
                    _placesmap = (MapInfo)items.get(i);
                    if(_placesmap != null)
                    {
                        // 第i个物品布局
                        _placeItem = new RelativeLayout(getContext());
                        _placeItem.setGravity(Gravity.CENTER_VERTICAL);
                        _placeItem.setBackgroundColor(0x90033F40);
                        _params = new RelativeParams(650, 65);
                        _params.setMargins(0, _place, 0, 0);
                        _itemsLayout.addView(_placeItem, _params);
                        // A tap on the row goes to ShowItemPanelClickListener for this entry,
                        // while the button at the row's right goes to RemoveItemClickListener.
                        _placeItem.setOnClickListener(new ShowItemPanelClickListener(this, _placesmap));

                        //地点名
                        _placeName = new HtmlTextView(this.getContext(), _placesmap.mapName, 22f, 0xFF80BFFF);
                        _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        _params.setMargins(10, 10, 0, 0);
                        _placeItem.addView(_placeName, _params);

                        // Stays "--" unless both reqItem and reqCount are positive. A reqCount of
                        // 3 gives the item name followed by " x 3".
                        String _ritemName = "--";
                        //需求文本
                        if(_placesmap.reqItem > 0 && _placesmap.reqCount > 0)
                        {
                            _ritemName = _placesmap.reqItemName + " x " + _placesmap.reqCount;
                        }
                        _placeReq = new HtmlTextView(this.getContext(), _ritemName, 22f, 0xFF8CDCDC);
                        _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        _params.setMargins(150, 10, 0, 0);
                        _placeItem.addView(_placeReq, _params);

                        //步数
                        _step = new HtmlTextView(this.getContext(), String.valueOf(GameProtocol.fetchCount), 22f, 0xFFF0783C);
                        // The step column shows the same GameProtocol.fetchCount on every row,
                        // since it does not come from the entry.
                        _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        _params.setMargins(360, 10, 0, 0);
                        _placeItem.addView(_step, _params);

                        //货币
                        _coin = new HtmlTextView(this.getContext(),  String.valueOf(clampShift(_placesmap.reqMoney3, GameProtocol.fetchCount)), 22f, 0xFFF0783C);
                        // The cost uses the same clampShift call as tryAddItem. reqMoney3 1000
                        // with fetchCount 3 shows 8000, and it shows 0 while hasMapInfo is set.
                        _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        _params.setMargins(440, 10, 0, 0);
                        _placeItem.addView(_coin, _params);

                        //go
                        _goToBossBtn = new StyledTextView(this.getContext(), 2131364358);
                        _params = new RelativeParams(_goToBossBtn.width - Dimens.dp(10f), _goToBossBtn.height, false);
                        _params.setMargins(560, 10, 0, 0);
                        _placeItem.addView(_goToBossBtn, _params);
                        _goToBossBtn.setOnClickListener(new RemoveItemClickListener(this, _placesmap));

                        _place += 59;
                    }
                }

            	// Rows share a 644 by 333 scroll area, which fits about five and a half 59-pixel
            	// steps before scrolling.
            	_params = new RelativeParams(644, 333);
            	_params.setMargins(26, 71, 0, 0);
		        ScrollView _scroll = new ScrollView(this.getContext());
		        _scroll.setSmoothScrollingEnabled(true);
                _scroll.setVerticalScrollBarEnabled(false);
                _scroll.setHorizontalScrollBarEnabled(false);
                _scroll.addView(_itemsLayout);
		        _recordPanelLayout.addView(_scroll, _params);
            } else
            {
                // A null or empty items list shows this single message instead of rows.
                HtmlTextView _blank = new HtmlTextView(this.getContext(), StringTable.getString(2131364544), 21f, 0xffffffff);
                _params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                _params.setMargins(26, 75, 0, 0);
                _recordPanelLayout.addView(_blank, _params);
            }
            // The whole panel is added at the overlay's own width and height.
            this.addView(_recordPanelLayout, width, height);
        }
    }

    @Override
    public final void update() {}

    @Override
    public final void onDrawOverlay(Canvas c, Paint p) {}

    @Override
    public final void reset() {}

    @Override
    public final void onDismiss()
    {
        // Every dismissal rebuilds, and this is how the drawing pass after the signal query is
        // reached.
        rebuild();
    }
}
