package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class OpenInputClickListener implements View.OnClickListener {

    private StatsPanel host;
    private String text;

    OpenInputClickListener(StatsPanel statsPanel, String hint) {
        this.host = statsPanel;
        this.text = hint;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (GameProtocol.currentMap2 != null) {
                // Exp below 20 shows a notice instead of the dialog, and a null currentMap2
                // ignores the click. The stored text is passed to ItemTradeView.
                if (GameProtocol.currentMap2.exp < 20) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte) -1);
                } else {
                    new ItemTradeView(this.host.getContext(), ItemTradeView.DEFAULT_MODE, this.text);
                }
            }
        }
    }
}
