/*
 * Shows the items from Inventory.getItemsInRange((byte) 3) as a scrolling grid of five slots per
 * row. Around the grid it places a title, the name of currentMap2, a hint, a button that toggles
 * item names and a button that opens a dialog. Building happens in two phases. The first refresh
 * only shows a loading background, queues a status request and sets loaded; later refreshes
 * rebuild every child from current data. onDismiss calls refresh, so each dismiss callback
 * rebuilds the grid, and a click on an item goes to RefreshClickListener.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.Settings;
import game.StringTable;
import game.ParseUtil;
import app.data.model.UpgradeCost;

import java.util.List;

public final class ItemGridView extends Overlay {
    private ScrollView scrollView;
    /**
     * The id given to the map name label, so that the suffix label can be laid out relative to it.
     */
    private static int LIST_ID = 9999;
    public HudView screen;
    public UpgradeCost listener;
    /**
     * Stays false until the first refresh has sent the status request; once true, refresh builds
     * the grid.
     */
    public boolean loaded;
    /**
     * The item category to highlight in the grid; it starts at -1.
     */
    public int selectedId;
    
    public ItemGridView(Context ctx) {
        super(ctx, (short) 49, (short) 65, null, null, null, 0, 0);
        scrollView = null;
        listener = null;
        screen = null;
        selectedId = -1;
        screen = MainActivity.gameView.contentLayer;
        loaded = false;
        if (screen != null) {
            // The overlay registers with the content layer. Unless secondaryView is already a
            // ShopPage, a new ShopPage is constructed, and it is not kept in this class.
            screen.addTrackedView(null, this, 1, false);
            if (screen.secondaryView == null || !(screen.secondaryView instanceof ShopPage)) {
                new ShopPage(getContext());
            }
        }
        
        // This is the first call, so when the map data is present it only sends the status
        // request.
        refresh();
    }
    
    @Override
    public final void update() {
    }
    
    @Override
    public final void onDrawOverlay(Canvas c, Paint p) {
    }
    
    @Override
    public final void reset() {
    }
    
    @Override
    public final void onDismiss() {
        refresh();
    }
    
    public final void refresh() {
        // If any of these is null, the method returns with loaded unchanged, so a later call still
        // begins with the request.
        if ((GameProtocol.currentMap2 == null) || (GameProtocol.currentMap2.equipment == null) || (screen == null)) {
            return;
        }
        
        // The first call only requests the data; the grid is built once it has arrived.
        if (!loaded) {
            showLoadingWithBackground(42, true, false, true, "");
            GameView.queueText(GameProtocol.buildStatusUrl());
            loaded = true;
            return;
        }
        
        // Every child is removed and recreated, so each refresh builds a fresh view tree.
        removeAllViews();
        RelativeLayout bg = new RelativeLayout(getContext());
        RelativeLayout panel = new BorderLayout(getContext(), Dimens.dp(330F), Dimens.dp(338F));
        RelativeParams params = new RelativeParams(330, 338);
        params.setMargins(16, 56, 0, 0);
        bg.addView(panel, params);
        NameLabelView title = new NameLabelView(getContext(), StringTable.getString(2131363920));
        params = new RelativeParams(title.width, title.height, false);
        params.setMargins(26, 18, 0, 0);
        bg.addView(title, params);
        title.setOnClickListener(new AddTaskClickListener(this));
        HtmlTextView mapName = new HtmlTextView(getContext(), GameProtocol.currentMap2.name, 21F, -341936);
        mapName.setId(LIST_ID);
        params = new RelativeParams(-2, -2);
        params.setMargins(150, 22, 0, 0);
        bg.addView(mapName, params);
        HtmlTextView mapSuffix = new HtmlTextView(getContext(), StringTable.getString(2131363269), 21F, -1);
        params = new RelativeParams(-2, -2);
        params.addRule(1, LIST_ID);
        params.setMargins(0, 22, 0, 0);
        bg.addView(mapSuffix, params);
        List<Item> lItems = Inventory.getItemsInRange((byte) 3);
        RelativeLayout content = new RelativeLayout(getContext());
        for (int i = 0; i < lItems.size(); i++) {
            // Five slots per row, 63 units apart.
            int x = i % 5 * 63 + 10;
            // For example, item 7 sits in column 2, row 1: x = 2*63+10 = 136 and y = 1*63+5 = 68.
            int y = i / 5 * 63 + 5;
            ImageView imageView;
            RelativeParams itemParams;
            RelativeParams foreParams;
            // Without a usable slot bitmap, the slot is a plain ImageView; a recycled bitmap is
            // never wrapped.
            if (Dimens.slotBackground == null || Dimens.slotBackground.isRecycled()) {
                imageView = new ImageView(getContext());
            } else {
                imageView = new ImageView(getContext());
                imageView.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
            }
            itemParams = new RelativeParams(62, 62);
            // The 62-unit frame starts 3 units up and left of the 56-unit icon, so it extends 3
            // units past the icon on each side.
            itemParams.setMargins(x - 3, y - 3, 0, 0);
            content.addView(imageView, itemParams);
            foreParams = new RelativeParams(56, 56);
            foreParams.setMargins(x, y, 0, 0);
            Item item = lItems.get(i);
            // A null entry leaves only the empty slot frame.
            if (item != null) {
                ImageView iconView = new ImageView(getContext());
                // The icon view is added first, so the highlight, mark, count and name added after
                // it draw on top of it.
                content.addView(iconView, foreParams);
                // The highlight image is added only on the slot whose category equals selectedId.
                if (item.category == selectedId) {
                    foreParams = new RelativeParams(56, 56);
                    foreParams.setMargins(x, y, 0, 0);
                    imageView = new ImageView(getContext());
                    imageView.setBackgroundResource(2130837735);
                    content.addView(imageView, foreParams);
                }
                // Bound or protected items get an 18-unit mark near the icon's lower left, at y +
                // 39.
                if (item.isBound() || item.isProtected()) {
                    foreParams = new RelativeParams(18, 18);
                    foreParams.setMargins(x, y + 39, 0, 0);
                    imageView = new ImageView(getContext());
                    imageView.setBackgroundResource(2130838222);
                    content.addView(imageView, foreParams);
                }
                
                if (item.isWearable()) {
                    TextView quantityView = new TextView(getContext());
                    quantityView.setTextSize(0, Dimens.scaleText(16F));
                    // The number shown is quantity minus baseDamage. The x offset (44 for single
                    // digits, 35 otherwise) is chosen from that number.
                    quantityView.setText(Html.fromHtml(ParseUtil.colorTeal(String.valueOf(item.quantity - item.baseDamage))));
                    RelativeParams quantityParams = new RelativeParams(56, 56);
                    // For example, quantity 12 with baseDamage 5 shows 7 at x + 44, while quantity
                    // 20 with baseDamage 5 shows 15 at x + 35.
                    quantityParams.setMargins(x + (item.quantity - item.baseDamage < 10 ? 44 : 35), y + 35, 0, 0);
                    content.addView(quantityView, quantityParams);
                }
                // Names are drawn only while Settings.isDrawItemName is on; the button below flips
                // that setting.
                if (Settings.isDrawItemName) {
                    TextView itemNameView = new TextView(getContext());
                    itemNameView.setTextSize(0, Dimens.scaleText(16F));
                    TextView textView = itemNameView;
                    itemNameView.setText(Html.fromHtml(ParseUtil.colorize(item.itemName, 0xffffff)));
                    RelativeParams itemNameParams = new RelativeParams(56, 38);
                    itemNameParams.setMargins(x, y, 0, 0);
                    content.addView(textView, itemNameParams);
                }
                // upgradeLevel indexes Dimens.qualityFrames directly. The frame becomes the icon's
                // background, so it draws behind the bitmap set next.
                if (Dimens.qualityFrames[item.upgradeLevel] != null && !(Dimens.qualityFrames[item.upgradeLevel]).isRecycled()) {
                    iconView.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
                }
                
                iconView.setImageBitmap(Dimens.loadBitmap(MainActivity.resources, ParseUtil.iconForItem(item.bagIconId)));
                iconView.setOnClickListener(new RefreshClickListener(this, this, item));
            }
        }
        
        HtmlTextView hint = new HtmlTextView(getContext(), StringTable.getString(2131363268), 17F, -341936);
        hint.setPadding(Dimens.dp(5F), Dimens.dp(5F), 0, 0);
        params = new RelativeParams(150, 28);
        params.addRule(12);
        params.setMargins(16, 0, 0, 14);
        bg.addView(hint, params);
        ImageButton ib = new ImageButton(getContext());
        // The button's image follows the current setting, and its listener receives the opposite
        // value, so a click requests the toggled state.
        if (Settings.isDrawItemName) {
            ib.setBackgroundResource(2130838035);
        } else {
            ib.setBackgroundResource(2130837943);
        }
        
        ib.setOnClickListener(new ToggleFlagClickListener(this, !Settings.isDrawItemName));
        RelativeParams buttonParams = new RelativeParams(30, 30);
        buttonParams.addRule(12);
        buttonParams.setMargins(146, 0, 0, 10);
        bg.addView(ib, buttonParams);
        NameLabelView nameLabel = new NameLabelView(getContext(), StringTable.getString(2131363270));
        params = new RelativeParams(nameLabel.width, nameLabel.height, false);
        params.addRule(12);
        params.addRule(11);
        params.setMargins(0, 0, 30, 6);
        bg.addView(nameLabel, params);
        nameLabel.setOnClickListener(new ShowDialogClickListener(this));
        // This one params object, 330 by 338 with 2-unit margins, is used both for the content
        // inside the ScrollView and for the ScrollView inside the panel.
        params = new RelativeParams(330, 338);
        params.setMargins(2, 2, 0, 0);
        // Keep the scroll position of the previous grid.
        int scrollY = 0;
        if (scrollView != null) {
            // The field still holds the old ScrollView at this point, so its offset is read before
            // it is replaced.
            scrollY = scrollView.getScrollY();
        }
        
        scrollView = new ScrollView(getContext());
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(content, params);
        if (scrollY > 0) {
            // A positive offset is reduced by the new ScrollView's height and passed with the view
            // to GameView.postDelayedView; an offset of zero posts nothing.
            scrollY -= scrollView.getHeight();
            GameView.postDelayedView(scrollView, scrollY);
        }
        
        panel.addView(scrollView, params);
        // bg is added at the overlay's own width and height.
        addView(bg, width, height);
        // The close button is added last, once the new tree is in place.
        screen.addCloseButton(this, 1);
    }
}
