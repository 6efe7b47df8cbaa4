/*
 * On a tap that passes the shared 200 ms guard, builds a dialog with a label, a single-line text
 * field and an OK button. It then adds a close button and places the dialog through the owner's
 * host next to the parent overlay. Nothing happens when the owner has no host. The OK button's
 * NumberInputClickListener gets this listener and the field itself.
 */
package view;

import android.view.View;

import game.Dimens;
import game.GameView;
import game.StringTable;

final class ShowInputClickListener implements View.OnClickListener
{
    private Overlay parent;
    final RecordPageView owner;
    
    ShowInputClickListener(final RecordPageView p, final Overlay b) {
        this.owner = p;
        this.parent = b;
    }
    
    @Override
    public final void onClick(final View v) {
        // Ignore repeated taps within 200 ms
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        // Stamping the shared time also blocks other listeners that check lastSyncTime.
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.owner.host != null) {
            final SimpleDialog d = new SimpleDialog(this.owner.getContext(), (short)3);
            final HtmlTextView aa = new HtmlTextView(this.owner.getContext(), StringTable.getStyledString(2131363095, 16435280) + ":", 19.6f, -1);
            final RelativeParams ams = new RelativeParams(-2, -2);
            ams.setMargins(20, 38, 0, 0);
            d.addView(aa, ams);
            final InputField iv = new InputField(this.owner.getContext());
            iv.setGravity(80);
            iv.setPadding(Dimens.dp(5.0f), 0, 0, 0);
            iv.setSingleLine(true);
            // Size unit 0 is pixels, so the value scaled by scaleText is used as is.
            iv.setTextSize(0, Dimens.scaleText(19.6f));
            iv.setBackgroundResource(2130838224);
            iv.setHint(2131363277);
            final RelativeParams rp = new RelativeParams(150, 30);
            rp.setMargins(70, 35, 0, 0);
            d.addView(iv, rp);
            final StyledTextView okBtn = new StyledTextView(this.owner.getContext(), 2131362768);
            final RelativeParams rp2 = new RelativeParams(okBtn.width, okBtn.height, false);
            // Rule 12 pins OK to the dialog's bottom, 25 px in and 15 px up.
            rp2.addRule(12);
            rp2.setMargins(25, 0, 0, 15);
            d.addView(okBtn, rp2);
            okBtn.setOnClickListener(new NumberInputClickListener(this, iv));
            this.owner.host.addCloseButton(d, -1);
            // The close button is attached before the dialog is shown above the parent overlay.
            this.owner.host.addViewAt(this.parent, d, true);
        }
    }
}
