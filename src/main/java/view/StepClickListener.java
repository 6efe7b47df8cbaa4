/*
 * Debounced plus or minus handler for spending stat points on the character view. It checks the
 * player's level limit and applies a one-point pending change to the selected stat. It rolls the
 * change back with a message when two derived stats fall short of a limit set by refunded points.
 * When the change is kept, it updates the base stat, the spent counter, the row text, the
 * remaining total and the summary page, then copies the row text into the cost view.
 */
package view;

import android.text.Html;
import android.view.View;

import java.util.Map;

import game.Dimens;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class StepClickListener implements View.OnClickListener {
  private CharacterView owner;
  private Map rows;
  private boolean increase;
  private HtmlTextView totalText;
  private HtmlTextView costText;

  StepClickListener(CharacterView ownerView,
      Map rowMap,
      boolean up,
      HtmlTextView totalView,
      HtmlTextView costView) {
    owner = ownerView;
    rows = rowMap;
    increase = up;
    totalText = totalView;
    costText = costView;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (owner.controller != null && owner.player != null) {
        // An exp at or below levelLimit is refused, and the message begins with the limit value.
        if (owner.player.exp <= ParseUtil.levelLimit) {
          GameView.appendMessage(StringTable.getString(2131362803),
              (int) ParseUtil.levelLimit + StringTable.getString(2131362968),
              (byte) -1);
        } else if (owner.pendingFlag >= 0 && rows != null) {
          // pendingFlag selects both the stat and its row in rows; a negative flag, a null map or
          // a missing row does nothing.
          HtmlTextView rowView = (HtmlTextView) rows.get(owner.pendingFlag);
          if (rowView != null) {
            int delta;
            if (increase) {
              // Raising a stat needs points left: baseStat79 minus pendingStat79 must be positive,
              // so 5 and 5 stops here. Lowering a stat needs a positive base stat for the flag.
              if (owner.baseStat79 - owner.pendingStat79 <= 0) {
                return;
              }
              delta = 1;
            } else {
              if (owner.getBaseStat(owner.pendingFlag) <= 0) {
                return;
              }
              delta = -1;
            }
            // The change is applied tentatively and is undone below if the stat check fails.
            owner.addPendingStat(owner.pendingFlag, delta);
            int stat15 = owner.player.getStat2((byte) 15);
            int stat16 = owner.player.getStat2((byte) 16);
            // limit is refunded points times rangeA[1]. For example, 4 points and a rangeA[1] of
            // 10 give 40. With stat16 at 30 and stat15 at 5, both comparisons hold, since 5 is
            // below 10, so the change is rolled back.
            int limit = owner.refundedPoints() * ParseUtil.rangeA[1];
            if (stat16 < limit && stat15 < limit - stat16) {
              String s =
                  StringTable.getStyledString(2131362660, 0)
                      + ","
                      + StringTable.getStyledString(2131364011, 0)
                      + ParseUtil.colorize(ParseUtil.rangeA[1]
                      + StringTable.getEventName(ParseUtil.rangeA[0]),
                      ParseUtil.colorForTier((byte) ParseUtil.rangeA[0]))
                      + ","
                      + StringTable.getStyledString(2131364012, 0);
              owner.controller.showMessage(s);
              // Adding -delta cancels the tentative change, leaving the pending stats as they
              // were.
              owner.addPendingStat(owner.pendingFlag, -delta);
            } else {
              // On success, the same delta goes into the base stat and into the spent counter
              // pendingStat79.
              owner.addBaseStat(owner.pendingFlag, delta);
              CharacterView panel = owner;
              panel.pendingStat79 = delta + panel.pendingStat79;
              int diff = owner.getPendingStat(owner.pendingFlag);
              String diffText;
              // The sign text is, for example, -2 for negatives and +3 for positives. At zero, the
              // empty string overrides the + form.
              if (diff < 0) {
                diffText = String.valueOf(diff);
              } else {
                diffText = "+" + String.valueOf(diff);
              }
              if (diff == 0) {
                diffText = "";
              }
              rowView.getText().toString();
              // Negative differences get one color, while zero and positive differences get the
              // other.
              String diffColored =
                  diff < 0
                      ? ParseUtil.colorize(diffText, 15749160)
                      : ParseUtil.colorize(diffText, 5289211);
              String remaining =
                  String.valueOf(owner.baseStat79 - owner.pendingStat79);
              // The total view shows the points still unspent after this step.
              totalText.setText(Html.fromHtml(ParseUtil.colorTeal(remaining)));
              // maxStat is the player's stat minus its bonus; the base value is shown in blue
              // below that and highlighted once it reaches it.
              int maxStat =
                  owner.player.getStat2(owner.pendingFlag)
                      - owner.getBonusStat(owner.pendingFlag);
              int baseVal = owner.getBaseStat(owner.pendingFlag);
              String valueText =
                  baseVal < maxStat
                      ? ParseUtil.colorBlue(String.valueOf(baseVal)
                      + "("
                      + owner.getBonusStat(owner.pendingFlag)
                      + ")")
                      : ParseUtil.colorHighlight(String.valueOf(baseVal)
                      + "("
                      + owner.getBonusStat(owner.pendingFlag)
                      + ")");
              rowView.setText(Html.fromHtml(ParseUtil.colorOrange(StringTable.getEventName((int) owner.pendingFlag)
                  + ":&nbsp;")
                  + valueText
                  + diffColored));
              // When the secondary view already has layout type 5, its contents are rebuilt in
              // place. Otherwise a summary dialog is added as a tracked view over the primary
              // view.
              if (owner.controller.secondaryView != null
                  && owner.controller.secondaryView.layoutType == 5) {
                owner.controller.secondaryView.removeAllViews();
                owner.controller.secondaryView.addView(owner.buildSummaryPage(
                    owner.controller.secondaryView));
              } else {
                Overlay dialog = owner.buildSummaryDialog();
                owner.controller.addTrackedView(owner.controller.primaryView,
                    dialog,
                    2,
                    false);
              }
              costText.setPadding(Dimens.dp(5.0F), 0, 0, 0);
              // The cost view mirrors the freshly updated row text.
              costText.setText(rowView.getText());
            }
          }
        }
      }
    }
  }
}
