/*
 * Most message types passed to handleMessage clear the inner layout of a centred 500 by 270 dp
 * panel and rebuild it. Types 1 and 6 redraw a waiting line whose dot count changes every fourth
 * redraw; types 2 and 3 replace it with a table comparing a required size in KB against free
 * storage, plus confirm and cancel buttons. Type 4 goes to showProgressOrError for an error line
 * or percent, remaining time, speed and a bar. Type 5 lays a dialog on top and sets the static
 * messageShown, which then stops progress redraws.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import game.Dimens;
import game.GameView;
import game.Settings;
import game.SocketClient;
import game.StringTable;
import game.ParseUtil;
import app.cache.FileStorage;
import app.net.client.NetworkClient;

public final class ProgressPanel extends Overlay {
   public static int errorCode = 0;
   public static long totalDownloaded = 0L;
   /**
    * showProgressOrError divides this by 1024 for the KB total behind percent, remaining time and
    * the size line, so any value below 1024 counts as 0 KB.
    */
   public static int totalSize = 0;
   public static int pendingState = 0;
   private RelativeLayout contentLayout = null;
   /**
    * Millisecond reference for elapsed time in showProgressOrError; this class never sets it, and
    * while it is 0 the elapsed time counts from the epoch, so speed comes out near 0.
    */
   public long startTime = 0L;
   public static long lastActionTime = 0L;
   /**
    * -1 means no estimate yet, so the first computed remaining time is taken as is; later ones are
    * compared with the last value shown.
    */
   private long lastEstimate = -1L;
   /**
    * Set once a type 2 or 3 table is shown; afterwards showLoadingText does nothing, so a type 1
    * refresh cannot cover the table, though showStartingText does not check it.
    */
   private boolean statsShown = false;
   /**
    * Advanced by one every fourth text redraw, counted down by tickCountdown; both text methods
    * share this pair, so mixing type 1 and type 6 redraws still drives one animation.
    */
   private long dotTicks = 0L;
   private int tickCountdown = 4;
   public static int variant = 0;
   /**
    * Set by type 5 and never cleared in this class; while true, showProgressOrError returns
    * without touching the layout, so the dialog stays over later progress messages, and being
    * static it applies to every instance.
    */
   public static boolean messageShown = false;

   /**
    * Either path draws the first text frame at once, which also spends one tick of the dot
    * countdown; rules 14 and 15 are RelativeLayout's CENTER_HORIZONTAL and CENTER_VERTICAL,
    * centring the frame.
    */
   public ProgressPanel(Context context, boolean starting) {
      super(context, (short)50, (short)32);
      this.setBackgroundResource(2130837716);
      RelativeLayout frame = Overlay.createFrame(context, Dimens.dp(500.0F), Dimens.dp(270.0F));
      RelativeParams frameParams = new RelativeParams(500, 270);
      frameParams.addRule(14);
      frameParams.addRule(15);
      this.addView(frame, frameParams);
      this.contentLayout = new RelativeLayout(context);
      frame.addView(this.contentLayout, Dimens.dp(500.0F), Dimens.dp(270.0F));
      if(starting) {
         this.showStartingText();
      } else {
         this.showLoadingText();
      }

   }

   // The high 16 bits hold the major part, the low 16 bits the minor part.
   public static String formatVersion(int version) {
      // Shifting then masking keeps each part within 0 to 65535 even for negative input; for
      // example 131077, which is hex 20005, gives 2.5.
      return (version >> 16 & '\uffff') + "." + (version & '\uffff');
   }

   /**
    * Shows one waiting line followed by dotTicks % 7 dots, so 0 to 6; from dotTicks 0 and
    * countdown 4 the first four redraws show no dots, the fifth shows one, and after six dots the
    * count returns to none.
    */
   private void showLoadingText() {
      if(!this.statsShown) {
         this.contentLayout.removeAllViews();
         StringBuffer dots = new StringBuffer();
         int dotCount = (int)(this.dotTicks % 7L);

         for(int index = 0; index < dotCount; ++index) {
            dots.append(".");
         }

         // Resetting at Long.MAX_VALUE stops the increment below from wrapping to a negative
         // value, whose remainder would be negative and give no dots.
         if(this.dotTicks >= 9223372036854775807L) {
            this.dotTicks = 0L;
         }

         --this.tickCountdown;
         if(this.tickCountdown <= 0) {
            this.tickCountdown = 4;
            ++this.dotTicks;
         }

         String text = StringTable.getString(2131364013) + dots.toString();
         HtmlTextView textView = new HtmlTextView(this.getContext(), text, 22.0F, -1);
         RelativeParams textParams = new RelativeParams(-2, -2);
         textParams.setMargins(30, 30, 0, 0);
         this.contentLayout.addView(textView, textParams);
      }

   }

   /**
    * Same dot animation and counters as showLoadingText with another string and a 450-wide view,
    * but it runs even after statsShown is set, so a type 6 message can replace a confirmation
    * table.
    */
   private void showStartingText() {
      this.contentLayout.removeAllViews();
      StringBuffer dots = new StringBuffer();
      int dotCount = (int)(this.dotTicks % 7L);

      for(int index = 0; index < dotCount; ++index) {
         dots.append(".");
      }

      if(this.dotTicks >= 9223372036854775807L) {
         this.dotTicks = 0L;
      }

      --this.tickCountdown;
      if(this.tickCountdown <= 0) {
         this.tickCountdown = 4;
         ++this.dotTicks;
      }

      HtmlTextView textView = new HtmlTextView(this.getContext(), StringTable.getString(2131364015) + dots.toString(), 20.0F, -1);
      RelativeParams textParams = new RelativeParams(450, -2);
      textParams.setMargins(30, 30, 0, 0);
      this.contentLayout.addView(textView, textParams);
   }

   @Override
   public final void update() {
   }

   /**
    * Each type check stands alone, yet one call can match only one since type holds a single
    * value; unknown types do nothing, and only types 4 and 5 read arg and data.
    */
   public final void handleMessage(int type, int arg, Object data) {
      if(type == 1) {
         this.showLoadingText();
      }

      if(type == 6) {
         this.showStartingText();
      }

      // Builds a table from Settings.resVersion, GameView.lastPatch, GameView.patchSize, free
      // storage and the network name, then a hint line and two buttons; setting statsShown first
      // stops later type 1 refreshes from wiping it.
      if(type == 2) {
         this.statsShown = true;
         this.contentLayout.removeAllViews();
         TableLayout table = new TableLayout(this.getContext());
         RelativeParams tableParams = new RelativeParams(-2, -2);
         tableParams.setMargins(30, 30, 0, 0);
         this.contentLayout.addView(table, tableParams);
         TableRow versionRow = new TableRow(this.getContext());
         String versionLabel = StringTable.getStyledString(2131364022, 16435280);
         versionRow.addView(new HtmlTextView(this.getContext(), versionLabel, 18.2F, -1));
         String versionText = "&nbsp;" + Settings.resVersion;
         versionRow.addView(new HtmlTextView(this.getContext(), versionText, 18.2F, -1));
         table.addView(versionRow);
         TableRow levelRow = new TableRow(this.getContext());
         String levelLabel = StringTable.getStyledString(2131364023, 16435280);
         levelRow.addView(new HtmlTextView(this.getContext(), levelLabel, 18.2F, -1));
         String levelText = "&nbsp;" + GameView.lastPatch;
         levelRow.addView(new HtmlTextView(this.getContext(), levelText, 18.2F, -1));
         table.addView(levelRow);
         // Truncating division by 1024 gives the KB shown before the green KB suffix: 1500 becomes
         // 1, anything under 1024 becomes 0.
         long requiredKb = GameView.patchSize / 1024;
         TableRow sizeRow = new TableRow(this.getContext());
         String sizeLabel = StringTable.getStyledString(2131364032, 16435280);
         sizeRow.addView(new HtmlTextView(this.getContext(), sizeLabel, 18.2F, -1));
         String sizeText = "&nbsp;" + requiredKb + ParseUtil.colorGreen("KB");
         sizeRow.addView(new HtmlTextView(this.getContext(), sizeText, 18.2F, -1));
         table.addView(sizeRow);
         long freeKb = FileStorage.availableSpaceKb();
         StringBuilder freeText = (new StringBuilder()).append("&nbsp;").append(freeKb).append(ParseUtil.colorGreen("KB"));
         // Equal values count as too little: with 2048 KB required and 2048 KB free, the extra
         // warning text is appended after the figure.
         if(freeKb <= requiredKb) {
            freeText.append("&nbsp;").append(StringTable.getStyledString(2131364017, 16409650));
         }

         TableRow spaceRow = new TableRow(this.getContext());
         String spaceLabel = StringTable.getStyledString(2131364016, 16435280);
         spaceRow.addView(new HtmlTextView(this.getContext(), spaceLabel, 18.2F, -1));
         spaceRow.addView(new HtmlTextView(this.getContext(), freeText.toString(), 18.2F, -1));
         table.addView(spaceRow);
         TableRow networkRow = new TableRow(this.getContext());
         String networkLabel = StringTable.getStyledString(2131364026, 16435280);
         networkRow.addView(new HtmlTextView(this.getContext(), networkLabel, 18.2F, -1));
         String networkText = "&nbsp;" + SocketClient.currentNetworkName();
         networkRow.addView(new HtmlTextView(this.getContext(), networkText, 18.2F, -1));
         table.addView(networkRow);
         TableRow hintRow = new TableRow(this.getContext());
         hintRow.addView(new HtmlTextView(this.getContext(), "<BR>" + StringTable.getString(2131364034), 18.2F, -1));
         table.addView(hintRow);
         StyledTextView confirmButton = new StyledTextView(this.getContext(), 2131364020);
         // The three-argument RelativeParams gets sizes already passed through Dimens.dp, 20 dp
         // wider than the button's width; rules 9 and 12 are ALIGN_PARENT_LEFT and
         // ALIGN_PARENT_BOTTOM, and the cancel button below uses 11, ALIGN_PARENT_RIGHT, instead
         // of 9.
         RelativeParams confirmParams = new RelativeParams(confirmButton.width + Dimens.dp(20.0F), confirmButton.height, false);
         confirmParams.addRule(9);
         confirmParams.addRule(12);
         confirmParams.setMargins(20, 0, 0, 15);
         this.contentLayout.addView(confirmButton, confirmParams);
         ThrottledStartListener confirmListener = new ThrottledStartListener(this, freeKb, requiredKb);
         confirmButton.setOnClickListener(confirmListener);
         StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131364021);
         RelativeParams cancelParams = new RelativeParams(cancelButton.width + Dimens.dp(20.0F), cancelButton.height, false);
         cancelParams.addRule(11);
         cancelParams.addRule(12);
         cancelParams.setMargins(0, 0, 20, 15);
         this.contentLayout.addView(cancelButton, cancelParams);
         ExitClickListener cancelListener = new ExitClickListener(this);
         cancelButton.setOnClickListener(cancelListener);
      }

      // Same layout as type 2, but the first rows compare ParseUtil.appVersion with
      // GameView.apkVersion through formatVersion, and other listener classes back the two
      // buttons.
      if(type == 3) {
         this.statsShown = true;
         this.contentLayout.removeAllViews();
         TableLayout table = new TableLayout(this.getContext());
         RelativeParams tableParams = new RelativeParams(-2, -2);
         tableParams.setMargins(30, 30, 0, 0);
         this.contentLayout.addView(table, tableParams);
         TableRow localRow = new TableRow(this.getContext());
         String localLabel = StringTable.getStyledString(2131364024, 16435280);
         localRow.addView(new HtmlTextView(this.getContext(), localLabel, 18.2F, -1));
         String localVersion = formatVersion(ParseUtil.appVersion);
         StringBuilder localText = (new StringBuilder()).append("&nbsp;").append(localVersion);
         localRow.addView(new HtmlTextView(this.getContext(), localText.toString(), 18.2F, -1));
         table.addView(localRow);
         TableRow remoteRow = new TableRow(this.getContext());
         String remoteLabel = StringTable.getStyledString(2131364025, 16435280);
         remoteRow.addView(new HtmlTextView(this.getContext(), remoteLabel, 18.2F, -1));
         String remoteVersion = formatVersion(GameView.apkVersion);
         StringBuilder remoteText = (new StringBuilder()).append("&nbsp;").append(remoteVersion);
         remoteRow.addView(new HtmlTextView(this.getContext(), remoteText.toString(), 18.2F, -1));
         table.addView(remoteRow);
         // Same KB rounding as type 2, but taken from GameView.updateApkSize.
         long requiredKb = GameView.updateApkSize / 1024;
         TableRow sizeRow = new TableRow(this.getContext());
         String sizeLabel = StringTable.getStyledString(2131364033, 16435280);
         sizeRow.addView(new HtmlTextView(this.getContext(), sizeLabel, 18.2F, -1));
         String sizeText = "&nbsp;" + requiredKb + ParseUtil.colorGreen("KB");
         sizeRow.addView(new HtmlTextView(this.getContext(), sizeText, 18.2F, -1));
         table.addView(sizeRow);
         long freeKb = FileStorage.availableSpaceKb();
         StringBuilder freeText = (new StringBuilder()).append("&nbsp;").append(freeKb).append(ParseUtil.colorGreen("KB"));
         if(freeKb <= requiredKb) {
            freeText.append("&nbsp;").append(StringTable.getStyledString(2131364017, 16409650));
         }

         TableRow spaceRow = new TableRow(this.getContext());
         String spaceLabel = StringTable.getStyledString(2131364016, 16435280);
         spaceRow.addView(new HtmlTextView(this.getContext(), spaceLabel, 18.2F, -1));
         spaceRow.addView(new HtmlTextView(this.getContext(), freeText.toString(), 18.2F, -1));
         table.addView(spaceRow);
         TableRow networkRow = new TableRow(this.getContext());
         String networkLabel = StringTable.getStyledString(2131364026, 16435280);
         networkRow.addView(new HtmlTextView(this.getContext(), networkLabel, 18.2F, -1));
         String networkText = "&nbsp;" + SocketClient.currentNetworkName();
         networkRow.addView(new HtmlTextView(this.getContext(), networkText, 18.2F, -1));
         table.addView(networkRow);
         TableRow hintRow = new TableRow(this.getContext());
         hintRow.addView(new HtmlTextView(this.getContext(), "<BR>" + StringTable.getString(2131364034), 18.2F, -1));
         table.addView(hintRow);
         StyledTextView confirmButton = new StyledTextView(this.getContext(), 2131364020);
         RelativeParams confirmParams = new RelativeParams(confirmButton.width + Dimens.dp(20.0F), confirmButton.height, false);
         confirmParams.addRule(9);
         confirmParams.addRule(12);
         confirmParams.setMargins(20, 0, 0, 15);
         this.contentLayout.addView(confirmButton, confirmParams);
         StartTimerClickListener confirmListener = new StartTimerClickListener(this, freeKb, requiredKb);
         confirmButton.setOnClickListener(confirmListener);
         StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131364021);
         RelativeParams cancelParams = new RelativeParams(cancelButton.width + Dimens.dp(20.0F), cancelButton.height, false);
         cancelParams.addRule(11);
         cancelParams.addRule(12);
         cancelParams.setMargins(0, 0, 20, 15);
         this.contentLayout.addView(cancelButton, cancelParams);
         QuitClickListener cancelListener = new QuitClickListener(this);
         cancelButton.setOnClickListener(cancelListener);
      }

      if(type == 4) {
         String error = null;
         // Only a String payload counts as an error; anything else, null included, leads to the
         // progress view with arg as the downloaded amount.
         if(data != null && data instanceof String) {
            error = (String)data;
         }

         this.showProgressOrError(arg, error);
      }

      if(type == 5) {
         // A positive arg is a StringTable id and data may carry a click listener; otherwise a
         // String in data is the text itself, and with neither nothing is shown and messageShown
         // is left as it was.
         if(arg > 0) {
            View.OnClickListener listener = null;
            if(data != null && data instanceof View.OnClickListener) {
               listener = (View.OnClickListener)data;
            }

            // Set before the dialog is added so later type 4 messages leave the layout, and with
            // it this dialog, untouched.
            messageShown = true;
            List listeners = new ArrayList();
            if(listener != null) {
               listeners.add(listener);
            }

            // The caller's listener, when given, comes first and the GameView close listener last,
            // so the list holds one or two entries.
            listeners.add(GameView.newCloseListener());
            OptionsPanel panel = new OptionsPanel(this.getContext(), StringTable.getString(arg), listeners, null);
            RelativeParams panelParams = new RelativeParams(300, 200);
            panelParams.addRule(14);
            panelParams.addRule(15);
            // Added over the current content without clearing it, so whatever screen is underneath
            // stays in place behind the 300 by 200 dialog.
            this.contentLayout.addView(panel, panelParams);
         } else if(data != null && data instanceof String) {
            String message = (String)data;
            messageShown = true;
            String text = message == null ? "" : message;
            List listeners = new ArrayList();
            listeners.add(GameView.newCloseListener());
            OptionsPanel panel = new OptionsPanel(this.getContext(), text, listeners, null);
            RelativeParams panelParams = new RelativeParams(300, 200);
            panelParams.addRule(14);
            panelParams.addRule(15);
            this.contentLayout.addView(panel, panelParams);
         }
      }

   }

   /**
    * The Overlay hooks here are empty: this panel paints nothing itself and shows only the child
    * views built into contentLayout.
    */
   @Override
   public final void onDrawOverlay(Canvas canvas, Paint paint) {
   }

   @Override
   public final void onDismiss() {
   }

   @Override
   public final void reset() {
   }

   /**
    * Rebuilds either a centred error line or the progress screen from the downloaded bytes, the
    * static totalSize and variant, and startTime; nothing changes while messageShown is set.
    */
   public final void showProgressOrError(int downloaded, String error) {
      if(!messageShown) {
         this.contentLayout.removeAllViews();
         if(error != null && !"".equals(error)) {
            RelativeParams errorParams = new RelativeParams(-2, -2);
            errorParams.addRule(14);
            errorParams.addRule(15);
            HtmlTextView errorText = new HtmlTextView(this.getContext(), StringTable.getString(2131364059) + "&nbsp;" + ParseUtil.colorize(error, 16435280), 24.0F, -1);
            this.contentLayout.addView(errorText, errorParams);
         } else {
            // The int division runs before widening to long, so totalKb is truncated the same way
            // as downloadedKb below.
            long totalKb = totalSize / 1024;
            TableLayout table = new TableLayout(this.getContext());
            RelativeParams tableParams = new RelativeParams(-2, -2);
            tableParams.setMargins(30, 30, 0, 0);
            this.contentLayout.addView(table, tableParams);
            int targetLabelId = 2131364057;
            // Variant 0 shows the remote version under one label; any other variant shows
            // GameView.firstPatch under the other.
            if(variant == 0) {
               targetLabelId = 2131364058;
            }

            String targetText = formatVersion(GameView.apkVersion);
            if(variant != 0) {
               targetText = "" + GameView.firstPatch;
            }

            TableRow targetRow = new TableRow(this.getContext());
            String targetLabel = StringTable.getStyledString(targetLabelId, 16435280);
            targetRow.addView(new HtmlTextView(this.getContext(), targetLabel, 18.2F, -1));
            String targetValue = "&nbsp;" + targetText;
            targetRow.addView(new HtmlTextView(this.getContext(), targetValue, 18.2F, -1));
            table.addView(targetRow);
            TableRow networkRow = new TableRow(this.getContext());
            String networkLabel = StringTable.getStyledString(2131364026, 16435280);
            networkRow.addView(new HtmlTextView(this.getContext(), networkLabel, 18.2F, -1));
            String networkText = "&nbsp;" + NetworkClient.getNetworkName();
            networkRow.addView(new HtmlTextView(this.getContext(), networkText, 18.2F, -1));
            table.addView(networkRow);
            TableRow progressRow = new TableRow(this.getContext());
            String progressLabel = StringTable.getStyledString(2131364055, 16435280);
            progressRow.addView(new HtmlTextView(this.getContext(), progressLabel, 18.2F, -1));
            int downloadedKb = downloaded / 1024;
            // Percentage rounded down to one decimal place.
            float percent = (int)(downloadedKb * 100.0F / totalKb * 10.0F) / 10.0F;
            // For 1000 of 3000 KB the raw 333.33 is cast to 333, so 33.3 is shown; a totalKb of 0
            // makes the float division give infinity or NaN rather than throw, and the cast plus
            // these clamps turn that into 100 or 0.
            if(percent <= 0.0F) {
               percent = 0.0F;
            }

            if(percent >= 100.0F) {
               percent = 100.0F;
            }

            progressRow.addView(new HtmlTextView(this.getContext(), "&nbsp;" + percent + "%", 18.2F, -1));
            table.addView(progressRow);
            // Whole seconds since startTime; within the first second this is 0, which skips the
            // estimate and shows 0KB/S.
            long elapsedSeconds = (System.currentTimeMillis() - this.startTime) / 1000L;
            long remainingSeconds = 0L;
            // The guards avoid dividing by zero KB and estimating from no elapsed time; for
            // example 512 of 2048 KB after 10 s gives (2048 - 512) * 10 / 512 = 30 s left at the
            // average rate so far.
            if(elapsedSeconds > 0L && downloadedKb != 0) {
               remainingSeconds = (totalKb - downloadedKb) * elapsedSeconds / downloadedKb;
            }

            // Once downloadedKb exceeds totalKb the estimate turns negative, so it is floored at
            // 0.
            if(remainingSeconds < 0L) {
               remainingSeconds = 0L;
            }

            if(this.lastEstimate < 0L) {
               this.lastEstimate = remainingSeconds;
            }

            // A small rise of the estimate keeps the previous value so the display does not jitter.
            if(remainingSeconds - this.lastEstimate > 0L && remainingSeconds - this.lastEstimate < 30L) {
               // For example, with 30 s stored a new 45 is shown as 30 but 60 is shown as 60; any
               // drop is taken as is.
               remainingSeconds = this.lastEstimate;
            }

            // The shown value is what gets stored, so a held estimate keeps winning until the raw
            // figure is at least 30 s above it.
            this.lastEstimate = remainingSeconds;
            TableRow remainingRow = new TableRow(this.getContext());
            String remainingLabel = StringTable.getStyledString(2131364056, 16435280);
            remainingRow.addView(new HtmlTextView(this.getContext(), remainingLabel, 18.2F, -1));
            String remainingText = "&nbsp;" + ParseUtil.formatDuration((int)remainingSeconds);
            remainingRow.addView(new HtmlTextView(this.getContext(), remainingText, 18.2F, -1));
            table.addView(remainingRow);
            // Average over the whole download in whole KB per second, not the current rate: 512 KB
            // in 10 s shows 51KB/S.
            String speedText = elapsedSeconds > 0L ? downloadedKb / elapsedSeconds + "KB/S" : "0KB/S";
            HtmlTextView speedView = new HtmlTextView(this.getContext(), speedText, 18.2F, -1);
            RelativeParams speedParams = new RelativeParams(-2, -2);
            speedParams.addRule(9);
            speedParams.addRule(12);
            speedParams.setMargins(30, 0, 0, 75);
            this.contentLayout.addView(speedView, speedParams);
            String sizeText = downloadedKb + " / " + totalKb + "KB";
            HtmlTextView sizeView = new HtmlTextView(this.getContext(), sizeText, 18.2F, -1);
            RelativeParams sizeParams = new RelativeParams(-2, -2);
            sizeParams.addRule(11);
            sizeParams.addRule(12);
            sizeParams.setMargins(0, 0, 35, 75);
            this.contentLayout.addView(sizeView, sizeParams);
            ImageView barBackground = new ImageView(this.getContext());
            barBackground.setBackgroundResource(2130838272);
            RelativeParams backgroundParams = new RelativeParams(446, 40);
            backgroundParams.addRule(12);
            backgroundParams.setMargins(25, 0, 0, 35);
            this.contentLayout.addView(barBackground, backgroundParams);
            ImageView barFill = new ImageView(this.getContext());
            barFill.setBackgroundColor(-341936);
            // Width is 429 dp scaled by percent, so 50% gives 214.5 before Dimens.dp; margins 8
            // past the background's left and bottom keep the 24-high fill inside the 40-high bar
            // background.
            RelativeParams fillParams = new RelativeParams(Dimens.dp(429.0F * percent / 100.0F), Dimens.dp(24.0F), false);
            fillParams.addRule(12);
            fillParams.setMargins(33, 0, 0, 43);
            this.contentLayout.addView(barFill, fillParams);
         }
      }
   }
}
