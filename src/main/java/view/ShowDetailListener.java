/*
 * Stores a scroll offset, a limit of count times ten and the search text in GameProtocol statics.
 * It then shows a loading overlay and queues a pay request built from the offset and count. Unlike
 * most of these listeners it applies no click throttle.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

/**
 * 显示详情的监听器。
 * 记录偏移、上限和名称后显示加载界面并发送请求。
 */
final class ShowDetailListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        GameProtocol.scrollOffset = id;
        // For example, a count of 3 gives a scrollLimit of 30.
        GameProtocol.scrollLimit = count * 10;
        GameProtocol.searchText = name;
        panel.showLoadingWithBackground(23, false, false, true, "");
        String s = GameProtocol
            .buildPayRequest("", GameProtocol.scrollOffset, 0, count);
        GameView.queueText(s);
    }

    ShowDetailListener(ResultPanel resultpanel, int i, int j, String s) {
        panel = resultpanel;
        id = i;
        count = j;
        name = s;
    }

    private ResultPanel panel;
    private int id;
    private int count;
    private String name;
}
