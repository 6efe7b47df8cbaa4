/*
 * Shows one page of WarRecord rankings in a bordered, scrollable panel on the game's content
 * layer. The constructor attaches the panel to MainActivity.gameView.contentLayer and calls
 * rebuild. That first call only shows a loading screen and queues a page query for the page
 * number. Every later rebuild, which onDismiss triggers, clears the panel and lays out the column
 * headers, up to ten rows from the public entries list, and Previous and Next buttons. The page
 * and entries fields are public and read by rebuild. This class never assigns entries beyond
 * setting it to null, so rows appear only after other code fills that list and rebuild runs again.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.GameProtocol;
import game.Dimens;
import game.StringTable;
import app.data.model.WarRecord;

import java.util.ArrayList;

// This panel displays a paginated list of war records.

public final class RankingPanel extends Overlay {
    public RankingPanel(Context context) {
        // Fields are reset here before context and menu are assigned, so rebuild always starts
        // with page 1 and the not-yet-loaded state.
        super(context, (short) 40, (short) 50, null, null, null, 0, 0);
        _i_menu = null;
        _i_context = null;
        page = 1;
        _i_isLoaded = false;
        entries = null;
        _i_context = context;
        _i_menu = MainActivity.gameView.contentLayer;

        // When there is no content layer, the panel is not attached and rebuild still runs, but
        // later builds get no close button.
        if (_i_menu != null)
            _i_menu.addViewAt((View) null, (Overlay) this, false);

        rebuild();
    }

    private void rebuild() {
        // First call requests the page from the server; later calls lay out the received entries
        if (!_i_isLoaded) {
            showLoadingWithBackground(110, 
                (boolean) true, (boolean) false, (boolean) true, "");
            GameView.queueText(GameProtocol.buildPageQuery(page));
            _i_isLoaded = true;
            return;
        }

        // Each build starts from an empty panel and re-registers the close button, so repeated
        // rebuilds do not stack old rows.
        removeAllViews();

        if (_i_menu != null) {
            _i_menu.addCloseButton(this, -1);
        }

        RelativeLayout mainLayout = new RelativeLayout(getContext());

        // Background border
        BorderLayout background = new BorderLayout(getContext(), Dimens.dp(650.0F), Dimens.dp(335.0F));
        // The background is 650 by 335 at (20, 70). The scroll viewport below is 644 by 333 at
        // (26, 71), so it sits inside the border.
        RelativeParams bgParams = new RelativeParams(650, 335);
        bgParams.setMargins(20, 70, 0, 0);
        mainLayout.addView(background, bgParams);

        // Column headers
        int positionX = 50;
        HtmlTextView nameLabel = new HtmlTextView(getContext(), StringTable.getString(2131364550),
            HUD_FONT_SIZE, -341936);
        RelativeParams colNameParams = new RelativeParams(-2, -2);
        colNameParams.setMargins(positionX, 35, 0, 0);
        mainLayout.addView(nameLabel, colNameParams);

        positionX += 120;
        HtmlTextView countryLabel = new HtmlTextView(getContext(), StringTable.getString(2131364551),
            HUD_FONT_SIZE, -341936);
        RelativeParams colCountryParams = new RelativeParams(-2, -2);
        colCountryParams.setMargins(positionX, 35, 0, 0);
        mainLayout.addView(countryLabel, colCountryParams);

        positionX += 150;
        HtmlTextView winsLabel = new HtmlTextView(getContext(), StringTable.getString(2131364552),
            HUD_FONT_SIZE, -341936);
        RelativeParams colWinsParams = new RelativeParams(-2, -2);
        colWinsParams.setMargins(positionX, 35, 0, 0);
        mainLayout.addView(winsLabel, colWinsParams);

        positionX += 190;
        HtmlTextView lossesLabel = new HtmlTextView(getContext(), StringTable.getString(2131364553),
            HUD_FONT_SIZE, -341936);
        RelativeParams colLossesParams = new RelativeParams(-2, -2);
        colLossesParams.setMargins(positionX, 35, 0, 0);
        mainLayout.addView(lossesLabel, colLossesParams);

        positionX += 90;
        HtmlTextView ratioLabel = new HtmlTextView(getContext(), StringTable.getString(2131364554),
            HUD_FONT_SIZE, -341936);
        RelativeParams colRatioParams = new RelativeParams(-2, -2);
        colRatioParams.setMargins(positionX, 35, 0, 0);
        mainLayout.addView(ratioLabel, colRatioParams);

        // If no entries, show placeholder
        if (entries == null || entries.size() == 0) {
            HtmlTextView noData = new HtmlTextView(getContext(), StringTable.getString(2131364546),
                HUD_FONT_SIZE, -1);
            RelativeParams noDataParams = new RelativeParams(-2, -2);
            noDataParams.setMargins(26, 75, 0, 0);
            mainLayout.addView(noData, noDataParams);
            addView(mainLayout, width, height);
            return;
        }

        // Entry list in a scrollable container
        RelativeLayout entryList = new RelativeLayout(getContext());
        int currentY = 0;

        // Pagination: show "Previous" button if page > 1
        if (page > 1) {
            RelativeLayout prevButton = new RelativeLayout(getContext());
            RelativeParams prevBtnParams = new RelativeParams(310, 40);
            prevBtnParams.setMargins(0, 0, 0, 0);
            entryList.addView(prevButton, prevBtnParams);

            // The "(V)" marker in the label string is replaced with the page size, giving "10".
            String prevText = StringTable.getString(2131363447).replace("(V)", String.valueOf(PAGE_SIZE));
            TextView prevLabel = new TextView(getContext());
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from Dimens.scaleText is applied
            // as raw pixels.
            prevLabel.setTextSize(0, Dimens.scaleText(HUD_TEXT_SIZE));
            prevLabel.setTextColor(-341936);
            prevLabel.setText("<<<" + prevText);
            RelativeParams prevLabelParams = new RelativeParams(-2, -2);
            prevLabelParams.setMargins(5, 8, 0, 0);
            prevButton.addView(prevLabel, prevLabelParams);
            // The handler gets this panel, so it can act on the page field and rebuild.
            prevButton.setOnClickListener(new DecrementClick(this));

            currentY = 43;
        }

        // Ranking records
        int entryCount = entries.size();
        // Null entries are skipped without moving currentY, but ranks use the index i, so a null
        // at index 2 makes the numbering jump from 2 to 4.
        for (int i = 0; i < entryCount; ++i) {
            WarRecord entry = (WarRecord) entries.get(i);
            if (entry != null) {
                RelativeLayout rowLayout = new RelativeLayout(getContext());
                rowLayout.setGravity(16); // Gravity.CENTER_VERTICAL
                rowLayout.setBackgroundColor(-1878835392);

                // Rows are 65 high but placed 59 apart, so each row overlaps the next by 6.
                RelativeParams rowParams = new RelativeParams(650, ENTRY_HEIGHT);
                rowParams.setMargins(0, currentY, 0, 0);
                entryList.addView(rowLayout, rowParams);

                int column = COLUMN_START;

                // Rank number
                String rankNum = String.valueOf(i + 1 + (page - 1) * PAGE_SIZE);
                HtmlTextView rankLabel = new HtmlTextView(getContext(), rankNum,
                    RANK_TEXT_SIZE, -8339457);
                RelativeParams rankParams = new RelativeParams(-2, -2);
                rankParams.setMargins(column, 10, 0, 0);
                rowLayout.addView(rankLabel, rankParams);

                // Player name
                column += 70;
                String playerName = entry.playerName;
                HtmlTextView nameText = new HtmlTextView(getContext(), playerName,
                    RANK_TEXT_SIZE, -7545636);
                RelativeParams nameParams = new RelativeParams(-2, -2);
                nameParams.setMargins(column, 10, 0, 0);
                rowLayout.addView(nameText, nameParams);

                // Country name
                column += 200;
                String countryName = entry.countryName;
                HtmlTextView countryText = new HtmlTextView(getContext(), countryName,
                    RANK_TEXT_SIZE, -1017796);
                RelativeParams countryParams = new RelativeParams(-2, -2);
                countryParams.setMargins(column, 10, 0, 0);
                rowLayout.addView(countryText, countryParams);

                // Wins count
                column += 180;
                String winsStr = String.valueOf(entry.win);
                HtmlTextView winsText = new HtmlTextView(getContext(), winsStr,
                    RANK_TEXT_SIZE, -1017796);
                RelativeParams winsParams = new RelativeParams(-2, -2);
                winsParams.setMargins(column, 10, 0, 0);
                rowLayout.addView(winsText, winsParams);

                // Losses count
                column += 100;
                String lossesStr = String.valueOf(entry.lose);
                HtmlTextView lossesText = new HtmlTextView(getContext(), lossesStr,
                    RANK_TEXT_SIZE, -1017796);
                RelativeParams lossesParams = new RelativeParams(-2, -2);
                lossesParams.setMargins(column, 10, 0, 0);
                rowLayout.addView(lossesText, lossesParams);

                currentY += ENTRY_SPACING;
            }
        }

        // "Next" button if there are exactly PAGE_SIZE entries
        if (entries.size() == PAGE_SIZE) {
            RelativeLayout nextButton = new RelativeLayout(getContext());
            RelativeParams nextBtnParams = new RelativeParams(310, 40);
            // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so the button and its label are
            // right-aligned, with margins of 10 and 30.
            nextBtnParams.addRule(11);
            nextBtnParams.setMargins(0, currentY, 10, 0);
            entryList.addView(nextButton, nextBtnParams);

            String nextText = StringTable.getString(2131363448).replace("(V)", String.valueOf(PAGE_SIZE));
            TextView nextLabel = new TextView(getContext());
            nextLabel.setTextSize(0, Dimens.scaleText(HUD_TEXT_SIZE));
            nextLabel.setTextColor(-341936);
            nextLabel.setText(nextText + ">>>");
            RelativeParams nextLabelParams = new RelativeParams(-2, -2);
            nextLabelParams.addRule(11);
            nextLabelParams.setMargins(0, 8, 30, 0);
            nextButton.addView(nextLabel, nextLabelParams);
            nextButton.setOnClickListener(new IncrementClick(this));
        }

        // Scrollable viewport
        RelativeParams scrollParams = new RelativeParams(644, SCROLL_HEIGHT);
        scrollParams.setMargins(26, 71, 0, 0);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(entryList);
        mainLayout.addView(scrollView, scrollParams);

        addView(mainLayout, width, height);
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public final void reset() {
    }

    /**
     * Returning from a dismissal rebuilds the panel. After the first load, that is how received
     * entries get laid out.
     */
    @Override
    public final void onDismiss() {
        rebuild();
    }

    private HudView _i_menu;
    private Context _i_context;
    public int page;
    private boolean _i_isLoaded;
    public ArrayList entries;

    private static final int PAGE_SIZE = 10;
    private static final int ENTRY_HEIGHT = 65;
    private static final int ENTRY_SPACING = 59;
    private static final int COLUMN_START = 30;
    private static final float RANK_TEXT_SIZE = 22.0F;
    private static final float HUD_FONT_SIZE = 21.0F;
    private static final float HUD_TEXT_SIZE = 16.8F;
    private static final int SCROLL_HEIGHT = 333;
}
