/*
 * Validates one row of InputFormPanel on click. If the number passes, it opens a confirmation
 * dialog describing the transfer. The dialog offers a BuyAmountClickListener with the same value
 * and mode first, and the host's back listener second. Each refusal posts one message and stops;
 * nothing is sent from here.
 */
package view;

import android.view.View;

import java.util.ArrayList;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class InputSubmitClickListener implements android.view.View.OnClickListener
{
    private InputFormPanel panel;
    private InputField input;
    private int mode;

    InputSubmitClickListener(InputFormPanel panel, InputField input, int mode)
    {
        this.panel = panel;
        this.input = input;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view)
    {
        if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L)
            return;
        GameView.lastSyncTime = System.currentTimeMillis();
        if(input == null)
            return;
        String text = input.getText().toString();
        // Text over 10 characters is refused before it is parsed.
        if(text.length() > 10)
        {
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0668), (byte)-1);
            return;
        }
        // 0 is passed as the second argument, and any result of 0 or below is refused with the
        // same message BuyAmountClickListener uses.
        int value = ParseUtil.parseIntSafe(text, 0);
        if(value <= 0)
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
        if(value > GameProtocol.currentMap2.getStat2(srcStat))
        {
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0364), (byte)-1);
            return;
        }
        // The amount shown for the target is value times 1000 for stat 17, and the value itself
        // for stat 16; e.g. mode 2 with 3 reads as 3 of stat 16 becoming 3000 of stat 17.
        long qiValue = value * 1000L;
        if(dstStat == 16)
            qiValue = value;
        int totalQi = GameProtocol.currentMap2.getStat2((byte)17);
        // The long qiValue makes the sum a long, so the addition itself cannot wrap.
        if(dstStat == 17 && totalQi + qiValue > 1000000000L)
        {
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a04e0), (byte)-1);
            return;
        }
        if(panel.host != null)
        {
            // The dialog text joins the string, value, source name, string, converted amount and
            // target name with no separators.
            String message = StringTable.getString(0x7f0a04f9) + value;
            message += StringTable.getEventName(srcStat);
            message += StringTable.getString(0x7f0a04fa);
            message += qiValue;
            message += StringTable.getEventName(dstStat);
            InputFormPanel panel = this.panel;
            int m = mode;
            ArrayList list = new ArrayList();
            // The confirm listener repeats these checks with the stats that are current at its own
            // click.
            list.add(new BuyAmountClickListener(panel, value, m));
            list.add(HudView.createBackListener(panel.host));
            this.panel.host.showDialog(this.panel.host, message, list,
                    (short)-1, true);
        }
    }
}
