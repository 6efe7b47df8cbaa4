/*
 * Builds a framed overlay whose content refresh rebuilds from scratch for one of three tab values,
 * listing units and toggling flags. The constructor registers the overlay with the main activity's
 * content layer and builds tab 0; onDismiss rebuilds the tab named by selectedSubIndex. Tab 0
 * lists chain heads when the current map object is unlinked and party member cards otherwise. Tab
 * 1 lists every visible unit with a non-blank name, and tab 2 shows six flag toggles with a
 * confirm button. Clicks go to DetailPanel, JoinSingleListener, JoinAltListener,
 * BatchJoinListener, ToggleClickListener2 and ConfirmDispatchListener, each handed this overlay.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import game.Unit;

import java.util.List;

public final class StationView extends Overlay {
   /**
    * A single row of three string-table labels for the Overlay constructor. The static block fills
    * it during class initialisation, before any constructor runs.
    */
   private static String[][] labelKeys;
   /**
    * Content layer of the main activity's game view, read once in the constructor. When null, the
    * overlay is neither tracked nor given a close button, but refresh still builds its content.
    */
   public HudView navigator = null;

   public StationView(Context context) {
      super(context, (short)-1, (short)27, null, labelKeys, new int[]{20, 27, 10, 70, 37}, 0, 0);
      this.navigator = MainActivity.gameView.contentLayer;
      // Tracking is registered before the first refresh, so it happens even when refresh returns
      // early for a missing map object.
      if(this.navigator != null) {
         this.navigator.addTrackedView(null, this, 2, false);
      }

      this.refresh((byte)0);
   }

   /**
    * Counts units that are non-null, have a non-empty name and are chain heads; a null list gives
    * 0. The test matches the row filter in refresh's tab 0 loop, so 0 here means that loop would
    * add no row. Names are not trimmed, so a name of spaces still counts.
    */
   private static int countValid(List units) {
      int count = 0;
      if(units != null) {
         count = 0;
         for(int index = 0; index < units.size(); index++) {
            Unit unit = (Unit)units.get(index);
            count = unit != null && unit.name != null && !"".equals(unit.name) && unit.isChainHead() ? count + 1 : count;
         }
      }

      return count;
   }

   /**
    * Builds the toggle listener for one flag, bound to this overlay. Here otherFlags names the
    * other two bits of the same row.
    */
   private View.OnClickListener createClickListener(int flag, boolean enabled, int[] otherFlags) {
      return new ToggleClickListener2(this, flag, true, otherFlags);
   }

   /**
    * Builds the tab 1 list from GameView.collectVisible: one row per unit whose trimmed name is
    * non-empty. When the list is null or empty, it adds a single empty-list label instead. A list
    * holding only blank-named units yields an empty layout with no label.
    */
   private RelativeLayout buildItemLayout(int width, int height) {
      RelativeLayout content = new RelativeLayout(this.getContext());
      List units = GameView.collectVisible();
      if(units != null && units.size() != 0) {
         // row counts only rows actually added, so skipped units leave no gap. Each row is 50 dp
         // tall at top margin row * 52, so the third added row starts at 104.
         int row = 0;

         for(int index = 0; index < units.size(); index++) {
            Unit unit = (Unit)units.get(index);
            if(unit != null && unit.name != null && !"".equals(unit.name.trim())) {
               RelativeLayout rowLayout = new RelativeLayout(this.getContext());
               rowLayout.setBackgroundColor(-1878835392);
               // Clicking a row opens a DetailPanel listener for that unit with its flag state and
               // byte argument 1; party cards in tab 0 pass 5 instead.
               rowLayout.setOnClickListener(DetailPanel.createClickListener(this.getContext(), this, unit, null, unit.isFlagged(), (byte)1));
               RelativeParams rowParams = new RelativeParams(width, Dimens.dp(50.0F), false);
               rowParams.setMargins(0, row * 52, 0, 0);
               content.addView(rowLayout, rowParams);
               TextView nameView = new TextView(this.getContext());
               nameView.setTextSize(0, Dimens.scaleText(20.0F));
               nameView.setTextColor(-341936);
               String nameText = ParseUtil.colorState(unit.name, unit.side);
               // A row whose head id equals the current map object's head id gets a different name
               // colour. The null checks let units without a head, or a missing map object, keep
               // the default colour.
               if(unit.head != null && GameProtocol.currentMap2 != null && GameProtocol.currentMap2.head != null && unit.head.id == GameProtocol.currentMap2.head.id) {
                  nameView.setTextSize(0, Dimens.scaleText(20.0F));
                  nameView.setTextColor(-367566);
               }

               // Units with a head get a bracketed suffix: the first label for chain heads and the
               // second for the rest. Tab 0 also uses the first label as its first column header.
               if(unit.head != null) {
                  if(unit.isChainHead()) {
                     nameText = nameText + "[" + StringTable.getString(2131363740) + "]";
                  } else {
                     nameText = nameText + "[" + StringTable.getString(2131363741) + "]";
                  }
               }

               nameView.setText(Html.fromHtml(nameText));
               RelativeParams nameParams = new RelativeParams(-2, -2);
               nameParams.setMargins(5, 5, 0, 0);
               rowLayout.addView(nameView, nameParams);
               TextView levelView = new TextView(this.getContext());
               levelView.setTextSize(0, Dimens.scaleText(22.0F));
               levelView.setText(StringTable.getQualityName(unit.level));
               RelativeParams levelParams = new RelativeParams(-2, -2);
               levelParams.setMargins(170, 5, 0, 0);
               rowLayout.addView(levelView, levelParams);
               TextView expView = new TextView(this.getContext());
               expView.setTextSize(0, Dimens.scaleText(22.0F));
               expView.setText(Html.fromHtml(ParseUtil.colorTeal("" + (int)unit.exp) + StringTable.getString(2131363566)));
               RelativeParams expParams = new RelativeParams(-2, -2);
               expParams.setMargins(230, 5, 0, 0);
               rowLayout.addView(expView, expParams);
               // Ranks 1, 4 and 5 get a text label at left 280 instead of a button. Any other rank
               // gets a JoinAltListener icon there only when the unit is unlinked, and otherwise
               // nothing.
               if(unit.rank != 1 && unit.rank != 5 && unit.rank != 4) {
                  if(unit.isUnlinked()) {
                     ImageView joinButton = new ImageView(this.getContext());
                     joinButton.setBackgroundResource(2130837810);
                     joinButton.setOnClickListener(new JoinAltListener(this, unit));
                     RelativeParams joinParams = new RelativeParams(68, 58);
                     joinParams.setMargins(280, 0, 0, 0);
                     rowLayout.addView(joinButton, joinParams);
                  }
               } else {
                  if(unit.rank == 1 || unit.rank == 5) {
                     String rankText = "(" + StringTable.getString(2131363742) + ")";
                     HtmlTextView rankView = new HtmlTextView(this.getContext(), rankText, 18.0F, -341936);
                     RelativeParams rankParams = new RelativeParams(-2, -2);
                     rankParams.setMargins(280, 5, 0, 0);
                     rowLayout.addView(rankView, rankParams);
                  }

                  if(unit.rank == 4) {
                     String rankText = "(" + StringTable.getString(2131363743) + ")";
                     HtmlTextView rankView = new HtmlTextView(this.getContext(), rankText, 18.0F, -341936);
                     RelativeParams rankParams = new RelativeParams(-2, -2);
                     rankParams.setMargins(280, 5, 0, 0);
                     rowLayout.addView(rankView, rankParams);
                  }
               }

               row++;
            }
         }
      } else {
         HtmlTextView emptyLabel = new HtmlTextView(this.getContext(), StringTable.getString(2131363525), 22.0F, -1);
         RelativeParams emptyParams = new RelativeParams(-2, -2);
         emptyParams.setMargins(15, 25, 0, 0);
         content.addView(emptyLabel, emptyParams);
      }

      return content;
   }

   /**
    * Nothing runs per update; content changes only when refresh rebuilds it.
    */
   @Override
   public final void update() {
   }

   /**
    * Clears every child, then rebuilds the close button, the 343 by 310 dp BorderLayout frame at
    * margins 20, 65, and the content for tab. Starting from removeAllViews lets it run repeatedly
    * without stacking views. Tab values 0, 1 and 2 build content; any other value leaves only the
    * frame and close button.
    */
   public final void refresh(byte tab) {
      this.removeAllViews();
      if(this.navigator != null) {
         // The close button is added after removeAllViews so it survives each rebuild.
         this.navigator.addCloseButton(this, 2);
      }

      int panelWidth = Dimens.dp(343.0F);
      int panelHeight = Dimens.dp(310.0F);
      BorderLayout border = new BorderLayout(this.getContext(), panelWidth, panelHeight);
      RelativeParams borderParams = new RelativeParams(panelWidth, panelHeight, false);
      borderParams.setMargins(20, 65, 0, 0);
      this.addView(border, borderParams);
      if(tab == 0) {
         // With no current map object, tab 0 stops here, leaving the frame empty.
         if(GameProtocol.currentMap2 == null) {
            return;
         }

         // An unlinked map object is shown chain-head rows with join icons in a scroll view; a
         // linked one sees its party cards instead.
         if(GameProtocol.currentMap2.isUnlinked()) {
            int rowWidth = panelWidth - 2;
            RelativeLayout content = new RelativeLayout(this.getContext());
            List units = GameView.collectVisible();
            // The empty label is shown when units is null, empty, or has no named chain head. Past
            // this test units is non-null, because a null list counts 0.
            if(countValid(units) == 0) {
               HtmlTextView emptyLabel = new HtmlTextView(this.getContext(), StringTable.getString(2131363524), 22.0F, -1);
               RelativeParams emptyParams = new RelativeParams(-2, -2);
               emptyParams.setMargins(15, 0, 0, 0);
               content.addView(emptyLabel, emptyParams);
            } else {
               int row = 0;

               for(int index = 0; index < units.size(); index++) {
                  Unit unit = (Unit)units.get(index);
                  if(unit != null && unit.name != null && !"".equals(unit.name) && unit.isChainHead()) {
                     // The three column headers go on the overlay itself at top 65, above the
                     // scroll view that starts at top 95.
                     HtmlTextView header1 = new HtmlTextView(this.getContext(), StringTable.getString(2131363740), 22.0F, -1);
                     RelativeParams header1Params = new RelativeParams(-2, -2);
                     header1Params.setMargins(25, 65, 0, 0);
                     this.addView(header1, header1Params);
                     HtmlTextView header2 = new HtmlTextView(this.getContext(), StringTable.getString(2131363097), 22.0F, -1);
                     RelativeParams header2Params = new RelativeParams(-2, -2);
                     header2Params.setMargins(150, 65, 0, 0);
                     this.addView(header2, header2Params);
                     HtmlTextView header3 = new HtmlTextView(this.getContext(), StringTable.getString(2131363674), 22.0F, -1);
                     RelativeParams header3Params = new RelativeParams(-2, -2);
                     header3Params.setMargins(240, 65, 0, 0);
                     this.addView(header3, header3Params);
                     RelativeLayout rowLayout = new RelativeLayout(this.getContext());
                     rowLayout.setBackgroundColor(-1878835392);
                     RelativeParams rowParams = new RelativeParams(rowWidth, Dimens.dp(50.0F), false);
                     rowParams.setMargins(0, row * 52, 0, 0);
                     content.addView(rowLayout, rowParams);
                     TextView nameView = new TextView(this.getContext());
                     nameView.setTextSize(0, Dimens.scaleText(20.0F));
                     nameView.setTextColor(-341936);
                     nameView.setText(Html.fromHtml(ParseUtil.colorState(unit.name, unit.side)));
                     RelativeParams nameParams = new RelativeParams(-2, -2);
                     nameParams.setMargins(5, 15, 0, 0);
                     rowLayout.addView(nameView, nameParams);
                     TextView expView = new TextView(this.getContext());
                     expView.setTextSize(0, Dimens.scaleText(22.0F));
                     expView.setText(Html.fromHtml(ParseUtil.colorTeal("" + (int)unit.exp) + StringTable.getString(2131363566)));
                     RelativeParams expParams = new RelativeParams(-2, -2);
                     expParams.setMargins(130, 15, 0, 0);
                     rowLayout.addView(expView, expParams);
                     TextView chainView = new TextView(this.getContext());
                     chainView.setTextSize(0, Dimens.scaleText(22.0F));
                     // Java adds left to right, so size plus one is summed before the slash is
                     // appended. A chain of 3 shows 4/ followed by a string-table value.
                     chainView.setText(Html.fromHtml(unit.chain.size() + 1 + "/" + StringTable.getString(2131363526)));
                     RelativeParams chainParams = new RelativeParams(-2, -2);
                     chainParams.setMargins(220, 15, 0, 0);
                     rowLayout.addView(chainView, chainParams);
                     ImageView joinButton = new ImageView(this.getContext());
                     joinButton.setBackgroundResource(2130837902);
                     // Each chain-head row's icon gets a JoinSingleListener for that unit, whereas
                     // tab 1 uses JoinAltListener for unlinked units.
                     joinButton.setOnClickListener(new JoinSingleListener(this, unit));
                     RelativeParams joinParams = new RelativeParams(68, 58);
                     joinParams.setMargins(280, 0, 0, 0);
                     rowLayout.addView(joinButton, joinParams);
                     row++;
                  }
               }
            }

            ScrollView scroll = new ScrollView(this.getContext());
            scroll.setSmoothScrollingEnabled(true);
            scroll.setVerticalScrollBarEnabled(false);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content);
            // Tab 0's scroll view uses the frame's height and starts at top 95, leaving room for
            // the headers at 65; tab 1's starts at 65.
            RelativeParams scrollParams = new RelativeParams(panelWidth - 2, panelHeight, false);
            scrollParams.setMargins(21, 95, 0, 0);
            this.addView(scroll, scrollParams);
            // Returning here keeps the party cards below from being built for an unlinked map
            // object.
            return;
         }

         // The loop calls methods on every entry, so getPartyMembers must return a non-null list
         // without null entries.
         List members = GameProtocol.currentMap2.getPartyMembers();
         int row = 0;

         for(int index = 0; index < members.size(); index++) {
            Unit member = (Unit)members.get(index);
            // The main unit gets no card, and row counts only shown cards. Card n therefore sits
            // at top n * 93 + 70 on the overlay itself, with no scroll view, so the second card
            // starts at 163.
            if(!member.isMainUnit()) {
               int nameColor = member.isChainHead() ? 16711680 : 15716158;
               RelativeLayout card = new RelativeLayout(this.getContext());
               HtmlTextView nameView = new HtmlTextView(this.getContext(), ParseUtil.colorize(member.name, nameColor), 16.8F, -1);
               RelativeParams nameParams = new RelativeParams(-2, -2);
               nameParams.setMargins(100, 5, 0, 0);
               card.addView(nameView, nameParams);
               // member.side indexes StringTable.yesNoLabels, so it must lie within that array's
               // bounds. Non-breaking spaces separate the two fields on each line.
               HtmlTextView idView = new HtmlTextView(this.getContext(),
                     StringTable.getStyledString(2131363096, 16435280) + ":&nbsp;" + member.id + "&nbsp;&nbsp;&nbsp;&nbsp;"
                     + StringTable.getStyledString(2131363099, 16435280) + ":&nbsp;" + StringTable.yesNoLabels[member.side], 16.8F, -1);
               RelativeParams idParams = new RelativeParams(-2, -2);
               idParams.setMargins(100, 32, 0, 0);
               card.addView(idView, idParams);
               // exp is cast to int and level is shown through getQualityName, the same way tab 1
               // shows them.
               HtmlTextView expView = new HtmlTextView(this.getContext(),
                     StringTable.getStyledString(2131363564, 16435280) + ":&nbsp;" + (int)member.exp + "&nbsp;&nbsp;&nbsp;&nbsp;"
                     + StringTable.getStyledString(2131363098, 16435280) + ":&nbsp;" + StringTable.getQualityName(member.level), 16.8F, -1);
               RelativeParams expParams = new RelativeParams(-2, -2);
               expParams.setMargins(100, 59, 0, 0);
               card.addView(expView, expParams);
               ImageView avatarView = new ImageView(this.getContext());
               // The avatar ImageView is added either way. It stays blank when the member has no
               // view or the rendered bitmap is null or recycled.
               if(member.view != null) {
                  // A member with non-zero state is first sent a head-move command, then
                  // setState(0) is called and lastId cleared, all before its 80 dp frame is
                  // rendered.
                  if(member.state != 0) {
                     Command.registerCommand(Command.createHeadMove((byte)0, member.id));
                     member.setState((byte)0);
                     member.lastId = 0;
                  }

                  Bitmap avatar = Dimens.renderFrame(member.view, Dimens.dp(80.0F), Dimens.dp(80.0F), 0, Dimens.dp(40.0F));
                  if(avatar != null && !avatar.isRecycled()) {
                     avatarView.setImageBitmap(avatar);
                  }
               }

               RelativeParams avatarParams = new RelativeParams(80, 80);
               avatarParams.setMargins(10, 0, 0, 0);
               card.addView(avatarView, avatarParams);
               card.setBackgroundColor(1879048192);
               RelativeParams cardParams = new RelativeParams(335, 90);
               cardParams.setMargins(25, row * 93 + 70, 0, 0);
               this.addView(card, cardParams);
               card.setOnClickListener(DetailPanel.createClickListener(this.getContext(), this, member, null, member.isFlagged(), (byte)5));
               row++;
            }
         }

         // The bottom button's text depends on whether the current map object is a chain head. Its
         // BatchJoinListener gets the whole member list, main unit included, not only the cards
         // shown.
         int buttonText = GameProtocol.currentMap2.isChainHead() ? 2131363521 : 2131363520;
         StyledTextView joinButton = new StyledTextView(this.getContext(), buttonText);
         RelativeParams joinParams = new RelativeParams(joinButton.width, joinButton.height, false);
         // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the button sits 15 above the
         // overlay's bottom edge however many cards were added.
         joinParams.addRule(12);
         joinParams.setMargins(20, 0, 0, 15);
         this.addView(joinButton, joinParams);
         joinButton.setOnClickListener(new BatchJoinListener(this, members));
      }

      // Two rows of three flag toggles: bits 128/256/512 and 1024/2048/4096. Each icon reflects
      // GameProtocol at build time, so it changes only when this tab is rebuilt.
      if(tab == 2) {
         // Section titles sit at tops 80 and 165, and toggle rows at 110 and 200, with buttons at
         // left 90, 200 and 310.
         RelativeParams titleParams1 = new RelativeParams(-2, -2);
         titleParams1.setMargins(40, 80, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getStyledString(2131362893, 16435280) + ":", 16.8F, -1), titleParams1);
         RelativeParams labelParams1 = new RelativeParams(-2, -2);
         labelParams1.setMargins(40, 115, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362771), 16.8F, -1), labelParams1);
         RelativeParams buttonParams1 = new RelativeParams(38, 38);
         ImageButton button1 = new ImageButton(this.getContext());
         // hasFlag picks one of two backgrounds. The same pair serves all six buttons, so changing
         // either drawable changes every toggle.
         if(GameProtocol.hasFlag(128)) {
            button1.setBackgroundResource(2130838027);
         } else {
            button1.setBackgroundResource(2130838026);
         }

         // Each toggle's otherFlags names the other two bits of its row, here 256 and 512.
         button1.setOnClickListener(this.createClickListener(128, true, new int[]{256, 512}));
         buttonParams1.setMargins(90, 110, 0, 0);
         this.addView(button1, buttonParams1);
         RelativeParams labelParams2 = new RelativeParams(-2, -2);
         labelParams2.setMargins(150, 115, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362772), 16.8F, -1), labelParams2);
         RelativeParams buttonParams2 = new RelativeParams(38, 38);
         ImageButton button2 = new ImageButton(this.getContext());
         if(GameProtocol.hasFlag(256)) {
            button2.setBackgroundResource(2130838027);
         } else {
            button2.setBackgroundResource(2130838026);
         }

         button2.setOnClickListener(this.createClickListener(256, true, new int[]{128, 512}));
         buttonParams2.setMargins(200, 110, 0, 0);
         this.addView(button2, buttonParams2);
         RelativeParams labelParams3 = new RelativeParams(-2, -2);
         labelParams3.setMargins(260, 115, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362913), 16.8F, -1), labelParams3);
         RelativeParams buttonParams3 = new RelativeParams(38, 38);
         ImageButton button3 = new ImageButton(this.getContext());
         if(GameProtocol.hasFlag(512)) {
            button3.setBackgroundResource(2130838027);
         } else {
            button3.setBackgroundResource(2130838026);
         }

         button3.setOnClickListener(this.createClickListener(512, true, new int[]{128, 256}));
         buttonParams3.setMargins(310, 110, 0, 0);
         this.addView(button3, buttonParams3);
         RelativeParams titleParams2 = new RelativeParams(-2, -2);
         titleParams2.setMargins(40, 165, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getStyledString(2131362894, 16435280) + ":", 16.8F, -1), titleParams2);
         RelativeParams labelParams4 = new RelativeParams(-2, -2);
         labelParams4.setMargins(40, 205, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362771), 16.8F, -1), labelParams4);
         RelativeParams buttonParams4 = new RelativeParams(38, 38);
         ImageButton button4 = new ImageButton(this.getContext());
         if(GameProtocol.hasFlag(1024)) {
            button4.setBackgroundResource(2130838027);
         } else {
            button4.setBackgroundResource(2130838026);
         }

         // The second row reuses the first row's three label strings with its own bits.
         button4.setOnClickListener(this.createClickListener(1024, true, new int[]{2048, 4096}));
         buttonParams4.setMargins(90, 200, 0, 0);
         this.addView(button4, buttonParams4);
         RelativeParams labelParams5 = new RelativeParams(-2, -2);
         labelParams5.setMargins(150, 205, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362772), 16.8F, -1), labelParams5);
         RelativeParams buttonParams5 = new RelativeParams(38, 38);
         ImageButton button5 = new ImageButton(this.getContext());
         if(GameProtocol.hasFlag(2048)) {
            button5.setBackgroundResource(2130838027);
         } else {
            button5.setBackgroundResource(2130838026);
         }

         button5.setOnClickListener(this.createClickListener(2048, true, new int[]{1024, 4096}));
         buttonParams5.setMargins(200, 200, 0, 0);
         this.addView(button5, buttonParams5);
         RelativeParams labelParams6 = new RelativeParams(-2, -2);
         labelParams6.setMargins(250, 205, 0, 0);
         this.addView(new HtmlTextView(this.getContext(), StringTable.getString(2131362913), 16.8F, -1), labelParams6);
         RelativeParams buttonParams6 = new RelativeParams(38, 38);
         ImageButton button6 = new ImageButton(this.getContext());
         if(GameProtocol.hasFlag(4096)) {
            button6.setBackgroundResource(2130838027);
         } else {
            button6.setBackgroundResource(2130838026);
         }

         button6.setOnClickListener(this.createClickListener(4096, true, new int[]{1024, 2048}));
         buttonParams6.setMargins(310, 200, 0, 0);
         this.addView(button6, buttonParams6);
         // Confirm is bottom-aligned by rule 12, like tab 0's join button, and hands this overlay
         // to a ConfirmDispatchListener.
         StyledTextView confirmButton = new StyledTextView(this.getContext(), 2131363775);
         RelativeParams confirmParams = new RelativeParams(confirmButton.width, confirmButton.height, false);
         confirmParams.addRule(12);
         confirmParams.setMargins(25, 0, 0, 15);
         this.addView(confirmButton, confirmParams);
         confirmButton.setOnClickListener(new ConfirmDispatchListener(this));
      }

      if(tab == 1) {
         // Tab 1 wraps buildItemLayout in a scroll view two narrower than the frame. It starts at
         // top 65, since this tab has no column headers.
         RelativeLayout content = this.buildItemLayout(panelWidth - 2, panelHeight);
         ScrollView scroll = new ScrollView(this.getContext());
         scroll.setSmoothScrollingEnabled(true);
         scroll.setVerticalScrollBarEnabled(false);
         scroll.setHorizontalScrollBarEnabled(false);
         scroll.addView(content);
         RelativeParams scrollParams = new RelativeParams(panelWidth - 2, panelHeight, false);
         scrollParams.setMargins(21, 65, 0, 0);
         this.addView(scroll, scrollParams);
      }
   }

   @Override
   public final void onDrawOverlay(Canvas canvas, Paint paint) {
   }

   @Override
   public final void reset() {
   }

   /**
    * Rebuilds the tab named by the inherited selectedSubIndex, cast to byte. A value other than 0,
    * 1 or 2 leaves only the frame and close button.
    */
   @Override
   public final void onDismiss() {
      this.refresh((byte)this.selectedSubIndex);
   }

   static {
      // The labels are read once, during class initialisation. StringTable must already answer
      // these ids when StationView is first used, and later changes to the table are not seen.
      String firstLabel = StringTable.getString(2131363737);
      String secondLabel = StringTable.getString(2131363738);
      String thirdLabel = StringTable.getString(2131363739);
      labelKeys = new String[][]{{firstLabel, secondLabel, thirdLabel}};
   }
}
