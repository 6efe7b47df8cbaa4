/*
 * Confirm action of the dialog opened by InputSubmitClickListener. At click time it re-reads the
 * map stats and repeats the amount, source-stat and cap checks. It then sends a chat command and
 * detaches the top overlay popped from the HUD stack.
 */
package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BuyAmountClickListener implements android.view.View.OnClickListener
{
    private InputFormPanel panel;
    private int amount;
    private int mode;

    BuyAmountClickListener(InputFormPanel panel, int amount, int mode)
    {
        this.panel = panel;
        this.amount = amount;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view)
    {
        if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L)
            return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // A zero or negative amount stops here with a message, before the map is consulted.
        if(amount <= 0)
        {
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a04dd), (byte)-1);
            return;
        }
        if(GameProtocol.currentMap2 == null)
            return;
        // mode 0: stat 15 -> 16, mode 2: stat 16 -> 17, otherwise stat 15 -> 17
        byte srcStat = 15, dstStat = 16;
        if(mode == 0)
        {
            srcStat = 15;
            dstStat = 16;
        } else
        if(mode == 2)
        {
            srcStat = 16;
            dstStat = 17;
        } else
        {
            srcStat = 15;
            dstStat = 17;
        }
        // The source stat is read now, at confirm time, not taken from when the dialog opened.
        if(amount > GameProtocol.currentMap2.getStat2(srcStat))
        {
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0364), (byte)-1);
            return;
        }
        int totalQi = GameProtocol.currentMap2.getStat2((byte)17);
        if(dstStat == 17)
        {
            // Only transfers into stat 17 are capped. Amount times 1000 plus the current stat 17
            // may not pass 1,000,000,000; e.g. 5,000 adds 5,000,000, so with stat 17 at
            // 996,000,000 the total of 1,001,000,000 is refused.
            long kCost = amount * 1000L;
            if(kCost + totalQi > 1000000000)
            {
            	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a04e0), (byte)-1);
                return;
            }
        }
        // The command is the string followed by mode and amount, separated by spaces; e.g. mode 2
        // and amount 30 give "<text> 2 30".
        ChatCommandHandler.sendText(StringTable.getString(0x7f0a0b23) + " " + mode + " " + amount);
        if(panel.host != null)
        {
            Overlay overlay = HudView.popStack();
            if(overlay != null)
                panel.host.detachView(overlay);
        }
    }

    @Override
    public final String toString()
    {
        return StringTable.getString(0x7f0a03d0);
    }
}
