/*
 * Throttled tab click handler: it records the chosen tab on the CharacterView, copies the text
 * into tabView, and restyles each button in the tab map so that only the button whose key matches
 * the tab gets the highlight color.
 */
package view;

import android.view.View;

import game.Dimens;
import game.GameView;

final class TabSelectListener implements View.OnClickListener {
    private CharacterView board;
    private byte tab;
    private HtmlTextView tabView;
    private HtmlTextView textView;
    private java.util.Map tabs;

    TabSelectListener(CharacterView cg1, byte b1, HtmlTextView to1, HtmlTextView to2, java.util.Map map) {
        this.board = cg1;
        this.tab = b1;
        this.tabView = to1;
        this.textView = to2;
        this.tabs = map;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            this.board.pendingFlag = this.tab;
            this.tabView.setPadding(Dimens.dp(5.0F), 0, 0, 0);
            this.tabView.setText(this.textView.getText());

            // Keys must be Byte objects or the cast fails; null keys and null buttons are skipped.
            for (Object key : this.tabs.keySet()) {
                Byte tabKey = (Byte) key;

                if (tabKey != null) {
                    HtmlTextView button = (HtmlTextView) this.tabs.get(tabKey);

                    if (button != null) {
                        // The selected button keeps its padding and gets a flat color; every other
                        // button is reset to 5 dp left padding and the background resource.
                        if (tabKey.byteValue() == this.tab) {
                            button.setBackgroundColor(-536762728);
                        } else {
                            button.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                            button.setBackgroundResource(2130838162);
                        }
                    }
                }
            }
        }
    }
}
