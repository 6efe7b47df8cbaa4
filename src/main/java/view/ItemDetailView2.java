/*
 * Builds a fixed overlay describing one member record: a scrolling column of text lines, with rows
 * of buttons along the bottom. All layout happens in the constructor, and the update, draw, reset
 * and dismiss hooks are empty, so the view never redraws its content after construction. If either
 * the BuildingInfo or the MemberRecord is null, only the close button is added. Buttons appear
 * only for members other than the local player. A comparison of the local grade with the member's
 * rank decides whether a management row is stacked above the three standard actions.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;
import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;

import java.text.SimpleDateFormat;

public final class ItemDetailView2 extends Overlay
{
  private Context context = null;
  public HudView panel = null;
  /**
   * Reused for every button in turn; after construction it holds the params of the last button
   * added.
   */
  private RelativeLayout.LayoutParams buttonParams = null;
  /**
   * Only tested for null here; none of its fields are read in this class.
   */
  BuildingInfo item = null;
  MemberRecord member = null;

  public ItemDetailView2(Context context, BuildingInfo item, MemberRecord member)
  {
    super(context, (short)309, (short)39, null, null, null, 0, 0);
    this.context = context;
    this.item = item;
    this.member = member;
    // The content layer may be null, in which case no close button is added.
    this.panel = MainActivity.gameView.contentLayer;
    // Clears any existing children before the close button and content are added.
    removeAllViews();
    if (this.panel != null)
      this.panel.addCloseButton(this, -1);
    if ((this.item != null) && (this.member != null))
    {
      RelativeLayout contentLayout = new RelativeLayout(getContext());
      // The 370 x 250 scroll area holds every text line. Lines sit at fixed top margins: the name
      // at 10, then 45 to 195 in steps of 30.
      RelativeParams scrollParams = new RelativeParams(370, 250);
      scrollParams.setMargins(15, 25, 0, 0);
      ScrollView scrollView = new ScrollView(getContext());
      scrollView.setSmoothScrollingEnabled(true);
      scrollView.setVerticalScrollBarEnabled(false);
      scrollView.setHorizontalScrollBarEnabled(false);
      scrollView.addView(contentLayout);
      addView(scrollView, scrollParams);
      // Shows the name in green, followed in parentheses by the level and a string-table suffix.
      String nameLine = ParseUtil.colorGreen(this.member.name) + "(" + this.member.level + StringTable.getString(2131363566) + ")";
      HtmlTextView nameView = new HtmlTextView(this.context, nameLine);
      nameView.setTextSize(0, Dimens.scaleText(22.0F));
      RelativeParams nameParams = new RelativeParams(-2, -2);
      nameParams.setMargins(0, 10, 0, 0);
      contentLayout.addView(nameView, nameParams);
      String rankLine = StringTable.getString(2131364318) + StringTable.getCodeName(this.member.rank);
      HtmlTextView rankView = new HtmlTextView(this.context, rankLine);
      rankView.setTextSize(0, Dimens.scaleText(20.0F));
      RelativeParams rankParams = new RelativeParams(-2, -2);
      rankParams.setMargins(0, 45, 0, 0);
      contentLayout.addView(rankView, rankParams);
      String slotLabel = StringTable.getString(2131363098) + "：";
      String slotLine = slotLabel + StringTable.getQualityName(this.member.slot);
      HtmlTextView slotView = new HtmlTextView(this.context, slotLine);
      slotView.setTextSize(0, Dimens.scaleText(20.0F));
      RelativeParams slotParams = new RelativeParams(-2, -2);
      slotParams.setMargins(0, 75, 0, 0);
      contentLayout.addView(slotView, slotParams);
      String contributeLabel = StringTable.getString(2131364409) + "：";
      String contributeLine = contributeLabel + this.member.contribute;
      HtmlTextView contributeView = new HtmlTextView(this.context, contributeLine);
      contributeView.setTextSize(0, Dimens.scaleText(20.0F));
      RelativeParams contributeParams = new RelativeParams(-2, -2);
      contributeParams.setMargins(0, 105, 0, 0);
      contentLayout.addView(contributeView, contributeParams);
      // One formatter serves the join, logout and last-contact lines. Each time is treated as
      // epoch milliseconds and printed in the device's default time zone.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String joinLabel = StringTable.getString(2131364410) + "：";
      String joinLine = joinLabel + dateFormat.format(Long.valueOf(this.member.joinTime));
      HtmlTextView joinView = new HtmlTextView(this.context, joinLine);
      joinView.setTextSize(0, Dimens.scaleText(20.0F));
      RelativeParams joinParams = new RelativeParams(-2, -2);
      joinParams.setMargins(0, 135, 0, 0);
      contentLayout.addView(joinView, joinParams);
      String logoutLabel = StringTable.getString(2131364411) + "：";
      String logoutLine = logoutLabel + dateFormat.format(Long.valueOf(this.member.logoutTime));
      HtmlTextView logoutView = new HtmlTextView(this.context, logoutLine);
      logoutView.setTextSize(0, Dimens.scaleText(20.0F));
      RelativeParams logoutParams = new RelativeParams(-2, -2);
      logoutParams.setMargins(0, 165, 0, 0);
      contentLayout.addView(logoutView, logoutParams);
      // The last-contact line is left out when that time is zero or negative.
      if (this.member.lastConTime > 0L)
      {
        String lastConLabel = StringTable.getString(2131364412) + "：";
        String lastConLine = lastConLabel + dateFormat.format(Long.valueOf(this.member.lastConTime));
        HtmlTextView lastConView = new HtmlTextView(this.context, lastConLine);
        lastConView.setTextSize(0, Dimens.scaleText(20.0F));
        RelativeParams lastConParams = new RelativeParams(-2, -2);
        lastConParams.setMargins(0, 195, 0, 0);
        contentLayout.addView(lastConView, lastConParams);
      }
      // The local player's own record gets no buttons.
      if (this.member.playerID != GameProtocol.playerId)
      {
        int bottomMargin;
        if (GameProtocol.currentMap2 != null)
        {
          byte ownGrade = GameProtocol.currentMap2.grade;
          byte memberRank = this.member.rank;
          // decides whether the own grade may manage this member
          boolean canManage;
          // Rank 51 can never be managed, even by grade 51, while grade 51 can manage every other
          // rank. Otherwise, rank 42 and own grades below 31 are refused, and soldier ranks need a
          // leader grade. Officer and member ranks need either a leader grade or a soldier grade
          // with the same last digit: grade 33 versus rank 43 matches because 33 % 10 == 43 % 10
          // == 3. Ranks that fit none of these checks are manageable.
          if (memberRank == 51)
            canManage = false;
          else if (ownGrade != 51)
          {
            if (memberRank == 42)
              canManage = false;
            else if (ownGrade < 31)
              canManage = false;
            else if (MemberRecord.isSoldierRank(memberRank))
              canManage = MemberRecord.isLeaderRank(ownGrade);
            else if (((MemberRecord.isOfficerRank(memberRank)) || (MemberRecord.isMemberRank(memberRank))) && (!MemberRecord.isLeaderRank(ownGrade)) && ((!MemberRecord.isSoldierRank(ownGrade)) || (ownGrade % 10 != memberRank % 10)))
              canManage = false;
            else
              canManage = true;
          }
          else
            canManage = true;
          if (canManage)
          {
            // The grade is read again from the same character for the leader check below.
            byte grade = GameProtocol.currentMap2.grade;
            StyledTextView manageButton1 = new StyledTextView(this.context, 2131364484);
            // Each width is the button's own width plus 5 dp.
            this.buttonParams = new RelativeParams(manageButton1.width + Dimens.dp(5.0F), manageButton1.height, false);
            // Rules 12 and 9 are RelativeLayout ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT; left
            // margins of 20, 140 and 260 place up to three buttons side by side in a row.
            this.buttonParams.addRule(12);
            this.buttonParams.addRule(9);
            this.buttonParams.setMargins(20, 0, 0, 12);
            addView(manageButton1, this.buttonParams);
            manageButton1.setOnClickListener(new ItemDetailListener2(this));
            StyledTextView manageButton2 = new StyledTextView(this.context, 2131364485);
            this.buttonParams = new RelativeParams(manageButton2.width + Dimens.dp(5.0F), manageButton2.height, false);
            this.buttonParams.addRule(12);
            this.buttonParams.addRule(9);
            this.buttonParams.setMargins(140, 0, 0, 12);
            addView(manageButton2, this.buttonParams);
            manageButton2.setOnClickListener(new ActionValidateListener(this));
            // The third management button is offered only to leader grades.
            if (MemberRecord.isLeaderRank(grade))
            {
              StyledTextView manageButton3 = new StyledTextView(this.context, 2131364486);
              this.buttonParams = new RelativeParams(manageButton3.width + Dimens.dp(5.0F), manageButton3.height, false);
              this.buttonParams.addRule(12);
              this.buttonParams.addRule(9);
              this.buttonParams.setMargins(260, 0, 0, 12);
              addView(manageButton3, this.buttonParams);
              manageButton3.setOnClickListener(new ConfirmSendListener(this));
            }
            // A management row lifts the standard row from a bottom margin of 12 to 56, which
            // stacks the two rows. This happens even when the management row has only two buttons.
            bottomMargin = 12 + 44;
          }
          else
            bottomMargin = 12;
        }
        else
          bottomMargin = 12;
        // These three buttons appear for every other member's record, even when no current
        // character is loaded.
        StyledTextView actionButton1 = new StyledTextView(this.context, 2131363408);
        this.buttonParams = new RelativeParams(actionButton1.width + Dimens.dp(5.0F), actionButton1.height, false);
        this.buttonParams.addRule(12);
        this.buttonParams.addRule(9);
        this.buttonParams.setMargins(20, 0, 0, bottomMargin);
        addView(actionButton1, this.buttonParams);
        actionButton1.setOnClickListener(new DeleteClickListener(this));
        StyledTextView actionButton2 = new StyledTextView(this.context, 2131363478);
        this.buttonParams = new RelativeParams(actionButton2.width + Dimens.dp(5.0F), actionButton2.height, false);
        this.buttonParams.addRule(12);
        this.buttonParams.addRule(9);
        this.buttonParams.setMargins(140, 0, 0, bottomMargin);
        addView(actionButton2, this.buttonParams);
        actionButton2.setOnClickListener(new TaskClickListener(this));
        StyledTextView actionButton3 = new StyledTextView(this.context, 2131363416);
        this.buttonParams = new RelativeParams(actionButton3.width + Dimens.dp(5.0F), actionButton3.height, false);
        this.buttonParams.addRule(12);
        this.buttonParams.addRule(9);
        this.buttonParams.setMargins(260, 0, 0, bottomMargin);
        addView(actionButton3, this.buttonParams);
        actionButton3.setOnClickListener(new ConfirmClickListener7(this));
      }
    }
  }

  @Override
  public final void update()
  {
  }

  @Override
  public final void onDrawOverlay(Canvas canvas, Paint paint)
  {
  }

  @Override
  public final void reset()
  {
  }

  @Override
  public final void onDismiss()
  {
  }
}
