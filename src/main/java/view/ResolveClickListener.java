/*
 * Click handler that builds an item view with ShopPage.createItemView from the stored context,
 * source, panel, item, code and flag, after the shared debounce and a click sound. A null view
 * adds nothing. When code is 5 and the HUD's primary view is a FacilityPanel, the view is tracked
 * under that primary view with 2 and false. In every other case it is inserted at the source view.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameView;
import game.Item;
import game.SoundManager;

final class ResolveClickListener implements View.OnClickListener {
    private int code;
    private Context context;
    private short flag;
    private Item item;
    private HudView panel;
    private Overlay source;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        final Overlay createItemView = ShopPage.createItemView(this.context, this.source, this.panel, this.item, this.code, this.flag);
        if (createItemView != null) {
            if (this.code == 5 && this.panel != null && this.panel.primaryView != null && this.panel.primaryView instanceof FacilityPanel) {
                this.panel.addTrackedView(this.panel.primaryView, createItemView, 2, false);
                return;
            }
            this.panel.addViewAt(this.source, createItemView, true);
        }
    }

    ResolveClickListener(final Context context, final Overlay source, final HudView panel, final Item item, final int code, final short flag) {
        this.context = context;
        this.source = source;
        this.panel = panel;
        this.item = item;
        this.code = code;
        this.flag = flag;
    }
}
