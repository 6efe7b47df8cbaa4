/*
 * Lays out one card per message-queue unit, with at least three cards; cards past the end of the
 * queue show a placeholder and a collect button. Each filled card shows a sprite preview rendered
 * into a bitmap, plus name, experience, id, quality, type and title rows. buildLayout rebuilds the
 * whole tree and fills imageViews and bitmaps in step. onDismiss re-renders every preview into
 * fresh bitmaps, recycles the ones they replace, and blinks a hint on the selected card.
 * selectedIndex7 chooses which card gets the highlight, the alternate sprite, the hint and the
 * arrow.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import game.core.Sprite;
import game.Dimens;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import app.media.image.core.CanvasDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of cards, one per entry of the message queue, each with a rendered sprite preview and details.
 */
public final class PageGridView extends Overlay {

    /**
     * The layout is built at once, so the queue's contents at construction time decide the initial
     * cards.
     */
    public PageGridView(Context context) {
        super(context, (short) 5, (short) 12);
        buildLayout();
    }

    /**
     * -1 means no card is selected; a valid index picks page.altView for that card and adds the
     * highlight overlay, the blinking hint and the arrow below it.
     */
    public int selectedIndex7 = -1;
    public int focusIndex = -1;
    /**
     * The root layout's view id; cards take layoutIdBaseSecond + index so the arrow can be placed
     * below the selected card by id.
     */
    private int layoutIdBase = 50001;
    private int layoutIdBaseSecond = 60000;
    private int lineIdBase = 70000;
    /**
     * Holds the current preview bitmaps in the order their ImageViews were added to imageViews; a
     * failed render stores null.
     */
    private List bitmaps = new ArrayList();
    private List imageViews = new ArrayList();
    /**
     * Counts hint refreshes in onDismiss to drive a five-on, five-off blink.
     */
    private int blinkTick = 0;
    private HtmlTextView hintView = null;

    /**
     * Returns null when the queue is null or the index is past its end, e.g. with two queued units
     * index 2 gives null and that card becomes a placeholder.
     */
    private static Unit getPageAt(int i) {
        if (GameView.messageQueue == null) {
            return null;
        }
        return i >= GameView.messageQueue.size() ? null : (Unit) GameView.messageQueue.elementAt(i);
    }

    /**
     * Renders onto a new ARGB_8888 bitmap of w by h, drawing the sprite's current frame centred at
     * (w/2, h/2); a null sprite gives null with no allocation.
     */
    private static Bitmap renderBitmap(Sprite sprite, int w, int h, int x, int y) {
        Bitmap bitmap = null;
        if (sprite == null) {
            return null;
        }

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        if (bitmap == null || bitmap.isRecycled()) return null;
        Canvas buffer = new Canvas(bitmap);
        CanvasDrawer g = new CanvasDrawer(buffer, new Paint());
        sprite.drawFrame(g, (w / 2) + 0, (h / 2) + 0, false, false);

        buffer.save(31);

        buffer.restore();
        return bitmap;
    }

    // -------------------------------------------------------------------------
    // lifecycle
    // -------------------------------------------------------------------------

    @Override
    public final void reset() {
        // Removes the child views only; imageViews and bitmaps keep their entries until
        // buildLayout clears them.
        removeAllViews();
    }

    /**
     * Re-renders each preview whose page still exists. The new bitmap is set on the ImageView
     * before the old one at the same index is recycled, so the view never shows a recycled bitmap.
     * When a render fails the loop skips to the next view and the old bitmap is left alone.
     */
    @Override
    public final void onDismiss() {
        List newBitmaps = new ArrayList();
        for (int index = 0; index < imageViews.size(); index++) {
            ImageView imageView = (ImageView) imageViews.get(index);
            if (imageView != null) {
                Unit page = getPageAt(index);
                if (page == null) {
                    continue;
                }
                // Same sprite choice as buildLayout; tick() runs on the sprite before each render.
                Sprite sprite = index == selectedIndex7 ? page.altView : page.view;
                if (sprite != null) {
                    sprite.tick();
                }
                Bitmap bitmap = renderBitmap(sprite, Dimens.dp(220.0F), Dimens.dp(160.0F), 0, 0);
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                } else {
                    imageView.setImageBitmap(bitmap);
                    newBitmaps.add(bitmap);
                }
                if (index < bitmaps.size()) {
                    Bitmap old = (Bitmap) bitmaps.get(index);
                    if (old != null && !old.isRecycled()) {
                        old.recycle();
                    }
                }
            }
        }
        // Replaces the list wholesale, so it holds only this pass's successful renders.
        bitmaps.clear();
        bitmaps.addAll(newBitmaps);

        if (hintView != null) {
            // With blinkTick%10 < 5 the hint text shows (ticks 0 to 4) and is blank for ticks 5 to
            // 9, then the cycle repeats.
            if (blinkTick % 10 < 5) {
                hintView.setText(Html.fromHtml(StringTable.getString(2131362936)));
            } else {
                hintView.setText("");
            }
            // Resets to 0 at Integer.MAX_VALUE before the increment so the counter never wraps
            // negative, where % would give negative results.
            blinkTick = blinkTick >= Integer.MAX_VALUE ? 0 : blinkTick;
            blinkTick = blinkTick + 1;
        }
    }

    @Override
    public final void update() {
    }


    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint2) {
    }

    /**
     * Starts from an empty view tree and empty lists so list indices line up with this build's
     * cards.
     */
    public final void buildLayout() {

        removeAllViews();
        imageViews.clear();
        bitmaps.clear();

        RelativeLayout root = new RelativeLayout(getContext());
        root.setId(layoutIdBase);
        // Minus binds tighter than >>, so this is (screenHeight - 453dp) / 2, e.g. (1080 - 680) /
        // 2 = 200 px, used as the bottom margin of the root and the top margin of the header
        // buttons.
        int bottomOffset = (Dimens.screenHeight - Dimens.dp(453.0F) >> 1);
        // Rule 12 (align parent bottom) anchors the root to the overlay's bottom edge.
        RelativeParams rootParams = new RelativeParams(-2, 390);
        rootParams.addRule(12);
        rootParams.setMarginsScaled(0, 0, 0, bottomOffset, false);
        addView(root, rootParams);

        ImageView prevBtn = new ImageView(getContext());
        prevBtn.setBackgroundResource(2130838180);
        RelativeParams prevParams = new RelativeParams(80, 44);
        // The header row starts 100 dp from the right screen edge; the next button sits 105 dp and
        // the title image 30 dp to the right of that point.
        int fixedX = Dimens.screenWidth - Dimens.dp(100.0F);
        prevParams.setMarginsScaled(fixedX, bottomOffset, 0, 0, false);
        addView(prevBtn, prevParams);

        ImageView nextBtn = new ImageView(getContext());
        nextBtn.setBackgroundResource(2130838181);
        RelativeParams nextParams = new RelativeParams(80, 44);
        nextParams.setMarginsScaled(fixedX + Dimens.dp(105.0F), bottomOffset, 0, 0, false);
        addView(nextBtn, nextParams);

        ImageView pageTitle = new ImageView(getContext());
        pageTitle.setBackgroundResource(2130838174);
        RelativeParams titleParams = new RelativeParams(126, 36);
        titleParams.setMarginsScaled(fixedX + Dimens.dp(30.0F), bottomOffset, 0, 0, false);
        addView(pageTitle, titleParams);

        // Rule 11 pins the close button to the top-right corner, 20 from the top and the right.
        RelativeParams closeParams = new RelativeParams(60, 60);
        closeParams.addRule(11);
        closeParams.setMargins(0, 20, 20, 0);
        ImageView closeBtn = new ImageView(getContext());
        closeBtn.setBackgroundResource(2130837770);
        closeBtn.setOnClickListener(new DebouncedNavigateListener(this));
        addView(closeBtn, closeParams);

        // Never fewer than three cards: one queued unit gives 3 cards (two placeholders), five
        // give 5.
        int pageCount = 3;
        if (GameView.messageQueue != null) {
            pageCount = GameView.messageQueue.size() < 3 ? 3 : GameView.messageQueue.size();
        }

        int cardWidth = Dimens.dp(240.0F);
        // Splits the width left over by three cards into four equal gaps, e.g. (1920 - 3×360) >> 2
        // = 210, putting cards at x = 210, 780, 1350; a fourth card would start at 1920.
        int gap = Dimens.screenWidth - cardWidth * 3 >> 2;

        for (int index = 0; index < pageCount; index++) {
            RelativeParams cardParams = new RelativeParams(cardWidth, Dimens.dp(300.0F), false);
            cardParams.setMarginsScaled(index * (cardWidth + gap) + gap, Dimens.dp(35.0F), 0, 0, false);
            RelativeLayout card = new BorderLayout(getContext(), cardWidth, Dimens.dp(300.0F));
            card.setId(layoutIdBaseSecond + index);
            root.addView(card, cardParams);
            // The selected card gets a tinted overlay and a fresh hintView, whose text onDismiss
            // drives.
            if (index == selectedIndex7) {
                ImageView highlight = new ImageView(getContext());
                highlight.setBackgroundColor(1879301869);
                RelativeParams hlParams = new RelativeParams(cardWidth, Dimens.dp(300.0F), false);
                card.addView(highlight, hlParams);
                hintView = new HtmlTextView(getContext(), "");
                hintView.setTextColor(-341936);
                hintView.setTextSize(0, Dimens.scaleText(18.2F));
                RelativeParams hintParams = new RelativeParams(-2, -2);
                hintParams.setMargins(10, 100, 0, 0);
                card.addView(hintView, hintParams);
            }

            // A placeholder card centres its text (rules 14 and 15), adds a collect image 180
            // below the top, and uses a DisableOnClickListener. continue skips the preview, so
            // placeholders add nothing to imageViews or bitmaps.
            Unit page = getPageAt(index);
            if (page == null) {
                HtmlTextView hint0 = new HtmlTextView(getContext(), StringTable.getString(2131362935));
                hint0.setTextSize(0, Dimens.scaleText(28.0F));
                hint0.setTextColor(-341936);
                RelativeParams hint0Params = new RelativeParams(-2, -2);
                hint0Params.addRule(14);
                hint0Params.addRule(15);
                card.addView(hint0, hint0Params);
                ImageView collectBtn = new ImageView(getContext());
                collectBtn.setBackgroundResource(2130837720);
                RelativeParams collectParams = new RelativeParams(172, 58);
                collectParams.addRule(14);
                collectParams.setMargins(0, 180, 0, 0);
                card.addView(collectBtn, collectParams);
                card.setOnClickListener(new DisableOnClickListener(this));
                continue;
            }

            // The selected card previews altView, every other card previews view; tick() runs
            // before rendering, as in onDismiss.
            Sprite viewSprite = index == selectedIndex7 ? page.altView : page.view;
            if (viewSprite != null) {
                viewSprite.tick();
            }

            Bitmap bmp = renderBitmap(viewSprite, Dimens.dp(220.0F), Dimens.dp(160.0F), 0, 0);
            ImageView img = new ImageView(getContext());
            // A failed render leaves the ImageView empty, but it and the null bitmap are still
            // appended so both lists stay in step.
            if (!(bmp == null || bmp.isRecycled())) {
                img.setImageBitmap(bmp);
            }
            // The preview is a child of the root, not the card, at the slot start plus 20 dp
            // without the leading gap the card uses.
            RelativeParams imgParams = new RelativeParams(-2, -2);
            imgParams.setMarginsScaled(index * (cardWidth + gap) + Dimens.dp(20.0F), 0, 0, 0, false);
            root.addView(img, imgParams);
            imageViews.add(img);
            bitmaps.add(bmp);

            HtmlTextView nameField = new HtmlTextView(getContext(), ParseUtil.colorOrange(page.name), 19.6F, -1);
            RelativeParams nameParams = new RelativeParams(-2, -2);
            nameParams.addRule(11);
            nameParams.setMargins(0, 20, 20, 0);
            card.addView(nameField, nameParams);

            // The experience is cast to int before a suffix string is appended.
            HtmlTextView xpField = new HtmlTextView(getContext(), (int) page.exp + StringTable.getString(2131363566), 18.2F, -1);
            RelativeParams xpParams = new RelativeParams(-2, -2);
            xpParams.addRule(11);
            xpParams.setMargins(0, 50, 20, 0);
            card.addView(xpField, xpParams);

            // The id, quality, type and title rows share a 10 px left inset and vertical centring
            // (gravity 16). Their top margins are 130, 167, 204 and 241, so each row starts 37
            // below the previous one.
            HtmlTextView idField = new HtmlTextView(getContext(), ParseUtil.colorize(StringTable.getString(2131363096) + ":&nbsp;", 785149) + page.id, 18.2F, -1);
            idField.setBackgroundColor(-1878835392);
            idField.setPadding(Dimens.dp(10.0F), 0, 0, 0);
            idField.setGravity(16);
            RelativeParams idParams = new RelativeParams(cardWidth - Dimens.dp(20.0F), Dimens.dp(35.0F), false);
            idParams.setMargins(10, 130, 0, 0);
            card.addView(idField, idParams);

            HtmlTextView bloodField = new HtmlTextView(getContext(), ParseUtil.colorize(StringTable.getEventName(13) + ":&nbsp;", 785149) + StringTable.getQualityName(page.level), 18.2F, -1);
            bloodField.setBackgroundColor(-1878835392);
            bloodField.setPadding(Dimens.dp(10.0F), 0, 0, 0);
            bloodField.setGravity(16);
            RelativeParams bloodParams = new RelativeParams(cardWidth - Dimens.dp(20.0F), Dimens.dp(35.0F), false);
            bloodParams.setMargins(10, 167, 0, 0);
            card.addView(bloodField, bloodParams);

            // A null, empty or whitespace-only label falls back to a default string from the
            // table.
            String type = page.label != null && !"".equals(page.label.trim()) ? page.label : StringTable.getString(2131364322);
            HtmlTextView typeField = new HtmlTextView(getContext(), ParseUtil.colorize(StringTable.getString(2131363726) + ":&nbsp;", 785149) + type, 18.2F, -1);
            typeField.setBackgroundColor(-1878835392);
            typeField.setPadding(Dimens.dp(10.0F), 0, 0, 0);
            typeField.setGravity(16);
            RelativeParams typeParams = new RelativeParams(cardWidth - Dimens.dp(20.0F), Dimens.dp(35.0F), false);
            typeParams.setMargins(10, 204, 0, 0);
            card.addView(typeField, typeParams);

            HtmlTextView factionField = new HtmlTextView(getContext(), ParseUtil.colorize(StringTable.getString(2131363685) + ":&nbsp;", 785149) + page.title, 18.2F, -1);
            factionField.setBackgroundColor(-1878835392);
            factionField.setPadding(Dimens.dp(10.0F), 0, 0, 0);
            factionField.setGravity(16);
            RelativeParams factionParams = new RelativeParams(cardWidth - Dimens.dp(20.0F), Dimens.dp(40.0F), false);
            factionParams.setMargins(10, 241, 0, 0);
            card.addView(factionField, factionParams);

            int unitId = page.id;
            // Receives both the card's index and the unit id so the click can act on the card and
            // the unit.
            card.setOnClickListener(new SelectItemClickListener(this, index, unitId));
        }

        // Rule 3 places the arrow below the sibling whose id is layoutIdBaseSecond +
        // selectedIndex7. Its x is that card's left edge plus 10 dp.
        if (selectedIndex7 >= 0) {
            ImageView arrow = new ImageView(getContext());
            arrow.setBackgroundResource(2130838173);
            RelativeParams arrowParams = new RelativeParams(44, 24);
            arrowParams.addRule(3, layoutIdBaseSecond + selectedIndex7);
            arrowParams.setMarginsScaled(selectedIndex7 * (cardWidth + gap) + gap + Dimens.dp(10.0F), Dimens.dp(28.0F), 0, 0, false);
            root.addView(arrow, arrowParams);
            arrow.setOnClickListener(new ConfirmClickListener9(this));
        }
    }
}
