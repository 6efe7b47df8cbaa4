/*
 * Shows one building, held in player as a BuildingInfo, in a tabbed overlay. Tab 0 lists its
 * details and action buttons, 1 its members other than rank 1, 2 its slots, 3 its published
 * orders, 4 a fixed set of five link rows, and 5 the rank-1 records with per-record buttons.
 * showTab rebuilds each tab from nothing after clearing the panel, and onDismiss calls it again
 * for the current tab. Tabs 1, 2 and 3 load in two passes: the first visit shows a loading view,
 * queues a request through GameView.queueText and sets a latch; a later showTab for that tab draws
 * from members, orders or player. Ownership and rank checks compare GameProtocol.currentMap2.tier
 * with player.id and test currentMap2.grade with MemberRecord's rank helpers.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Mission;
import game.ScriptNode;
import game.StringTable;
import game.ParseUtil;
import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import app.data.model.BuildingSlot;
import app.data.model.MemberRecord;
import app.data.model.PublishedMission;
import app.cache.ChatCommandHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Overlay supplies selectedSubIndex, width, height and the loading view used here. Its update,
 * onDrawOverlay and reset hooks are left empty in this class, so everything the panel shows comes
 * from child views that showTab builds.
 */
public final class PlayerPanel extends Overlay
{
  /**
   * The five labels are looked up once, when the class is initialized, and the same static array
   * is handed to every PlayerPanel, so a later change in StringTable is not picked up. It is a
   * single row with five entries, while showTab also handles a sixth index, 5.
   */
  private static String[][] tabLabels = { { StringTable.getString(2131364359), StringTable.getString(2131364360), StringTable.getString(2131364361), StringTable.getString(2131364362), StringTable.getString(2131364363) } };
  /**
   * Copied from MainActivity.gameView.contentLayer at construction and not reassigned in this
   * class. It can be null, so direct calls on it are guarded; tab 4 passes it, possibly null, to
   * two of its listeners.
   */
  public HudView navigator = null;
  Context context = null;
  /**
   * The building being shown. showTab checks it for null on tabs 0 and 1, but the member, slot and
   * order builders and the order actions read player.id and its other fields directly, so those
   * paths rely on it being set.
   */
  public BuildingInfo player = null;
  public boolean ready = false;
  /**
   * Latch for tab 1. While false, the next showTab(1) queues the member page request and shows a
   * loading view. Once true it stays true in this class, so every later showTab(1) draws
   * buildMembersView from whatever members holds at that moment.
   */
  private boolean infoLoaded = false;
  /**
   * Holds MemberRecord entries, nulls allowed. Rank-1 entries are listed only by buildApplyView on
   * tab 5 and all others by buildMembersView, which also reorders this vector in place and strips
   * its nulls through sortItems.
   */
  public final Vector members = new Vector();
  /**
   * Set by buildMembersView to members.size() minus the rank-1 count. It is computed before
   * sortItems removes nulls, so null entries count toward it: 6 entries with 2 rank-1 records and
   * 1 null give 3.
   */
  public int remaining = 0;
  /**
   * Page number sent with the member request in showTab(1). When it is not 1, buildMembersView
   * draws the list header and scroll area even if no member outside rank 1 remains, instead of the
   * single empty-list message.
   */
  public int stage = 1;
  /**
   * Latch for tab 2, used like infoLoaded: the first buildTierView queues the request for
   * player.id and shows a loading view, and every later call draws the slot list.
   */
  private boolean statsLoaded = false;

  /**
   * Page index sent with the order request in buildOrdersView; nothing in this class changes it
   * from 0.
   */
  int lastOrderPage = 0;
  /**
   * Latch for tab 3, used like statsLoaded. Unlike the other two latches, clearPending2 sets it
   * back to false, so the next buildOrdersView sends the request again instead of drawing the
   * orders already held.
   */
  boolean pending2 = false;

  /**
   * PublishedMission entries drawn by buildOrdersView; entries that are null or have a null
   * mission are skipped when drawing.
   */
  public final Vector orders = new Vector();

  /**
   * Stores the context and the building before anything else, because showTab reads both. The
   * navigator comes from the global game view, and the panel registers itself with it only when it
   * exists.
   */
  public PlayerPanel(Context paramContext, BuildingInfo paramBuildingInfo)
  {
    // The int array has five entries, as many as the single row of tabLabels, and both go to
    // Overlay together.
    super(paramContext, (short)35, (short)36, null, tabLabels, new int[] { 35, 30, 10, 53, 37 }, 0, 0);

    this.context = paramContext;
    this.player = paramBuildingInfo;
    this.navigator = MainActivity.gameView.contentLayer;
    if (this.navigator != null)
      this.navigator.addTrackedView(null, this, 2, false);

    // The starting tab is built at once; the tab index is Overlay.selectedSubIndex.
    showTab(this.selectedSubIndex);
  }

  /**
   * Counts non-null records whose rank is exactly 1; a null vector gives 0. For ranks [1, 3, null,
   * 1] the result is 2. The panel uses this count to decide whether the rank-1 header and the tab
   * 5 list have anything to show, and to derive remaining.
   */
  private static int countSelected(Vector paramVector)
  {
    int i = 0;
    if (paramVector != null)
    {
      i = 0;
      for (int k = 0; k < paramVector.size(); k++)
      {
        MemberRecord localMemberRecord = (MemberRecord)paramVector.get(k);
        if ((localMemberRecord != null) && (localMemberRecord.rank == 1))
          i++;
      }
    }
    return i;
  }

  /**
   * Returns the two listeners for a confirmation dialog: first a LevelGateListener for the
   * navigator, then the navigator's back listener. Action first and back second is the same order
   * confirmCancelOrder uses for the list it hands to navigator.showDialog.
   */
  public static List buildList(HudView paramNavigator)
  {
    ArrayList localArrayList = new ArrayList();
    View.OnClickListener localOnClickListener = HudView.createBackListener(paramNavigator);
    localArrayList.add(new LevelGateListener(paramNavigator));
    localArrayList.add(localOnClickListener);
    return localArrayList;
  }

  /**
   * Same two-element layout as buildList, but the first listener is a ConfirmListener bound to the
   * given building as well as to the navigator.
   */
  public static List buildListFor(HudView paramNavigator, BuildingInfo paramBuildingInfo)
  {
    ArrayList localArrayList = new ArrayList();
    View.OnClickListener localOnClickListener = HudView.createBackListener(paramNavigator);
    localArrayList.add(new ConfirmListener(paramBuildingInfo, paramNavigator));
    localArrayList.add(localOnClickListener);
    return localArrayList;
  }

  // Drops null entries, then selection-sorts by rank, flag and contribution, highest first.
  private static void sortItems(List paramList)
  {
    if (paramList != null)
    {
      // Nulls are removed walking from the end, so a removal never shifts an entry the loop still
      // has to visit; walking forward would skip the entry right after each removed null.
      int i = paramList.size();
      int j = i - 1;
      while (j >= 0)
      {
        if (paramList.get(j) == null)
          paramList.remove(j);
        j--;
      }
      // The size is read again because the removals above shrank the list.
      i = paramList.size();

      // Selection sort, highest first: for each position k the inner loop finds the best remaining
      // record and swaps it into k. A record is better when its rank is higher; on equal rank,
      // when its flag is higher; on equal rank and flag, when its contribute is higher. For (rank
      // 2, flag 0, contribute 50), (2, 1, 10) and (3, 0, 0) the result is (3, 0, 0), (2, 1, 10),
      // (2, 0, 50).
      int k = 0;
      while (k < i)
      {
        MemberRecord localMemberRecord = (MemberRecord)paramList.get(k);
        int m = k;
        for (int n = k + 1; n < i; n++)
        {
          MemberRecord localMemberRecord1 = (MemberRecord)paramList.get(n);
          if (localMemberRecord1.rank > localMemberRecord.rank)
          {
            localMemberRecord = localMemberRecord1;
            m = n;
          }
          else if (localMemberRecord1.rank >= localMemberRecord.rank)
          {
            if (localMemberRecord1.flag > localMemberRecord.flag)
            {
              localMemberRecord = localMemberRecord1;
              m = n;
            }
            else if ((localMemberRecord1.flag >= localMemberRecord.flag) && (localMemberRecord1.contribute > localMemberRecord.contribute))
            {
              localMemberRecord = localMemberRecord1;
              m = n;
            }
          }
        }
        // The swap can carry a record past others, so records tied on rank, flag and contribute
        // may not keep their earlier relative order.
        if (m != k)
        {
          MemberRecord localMemberRecord2 = (MemberRecord)paramList.get(k);
          paramList.set(k, localMemberRecord);
          paramList.set(m, localMemberRecord2);
        }

        k++;
      }
    }
  }

  /**
   * The accept command for one applicant is sent only when currentMap2.tier is positive,
   * isElevenOrAbove holds for its grade, the record's countryID matches tier, and its rank is
   * 1. Which check fails decides the message shown. A null record or a null currentMap2 does
   * nothing.
   */
  static void acceptApplicant(PlayerPanel paramPlayerPanel, MemberRecord paramMemberRecord)
  {
    if ((paramMemberRecord != null) && (GameProtocol.currentMap2 != null))
    {
      if ((GameProtocol.currentMap2.tier > 0) && (MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade)))
      {
        if ((paramMemberRecord.countryID == GameProtocol.currentMap2.tier) && (paramMemberRecord.rank == 1))
          ChatCommandHandler.sendText(StringTable.getString(2131364672) + " " + paramMemberRecord.playerID);
        else
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364430), (byte)-1);
      }
      else
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte)-1);
    }
  }

  /**
   * Batch form of acceptApplicant with the same standing check and the same message when it fails,
   * but records that fail the per-record test are skipped silently. Qualifying IDs are joined with
   * a trailing comma, so IDs 12 and 40 send the command followed by " 12,40,". When no record
   * qualifies, the command is still sent with nothing after the space. A null vector or a null
   * currentMap2 does nothing.
   */
  static void acceptApplicants(PlayerPanel paramPlayerPanel, Vector paramVector)
  {
    if ((paramVector != null) && (GameProtocol.currentMap2 != null))
    {
      if ((GameProtocol.currentMap2.tier > 0) && (MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade)))
      {
        String str1 = "";
        for (int i = 0; i < paramVector.size(); i++)
        {
          MemberRecord localMemberRecord = (MemberRecord)paramVector.get(i);
          if ((localMemberRecord != null) && (localMemberRecord.countryID == GameProtocol.currentMap2.tier) && (localMemberRecord.rank == 1))
            str1 = str1 + localMemberRecord.playerID + ",";
        }
        ChatCommandHandler.sendText(StringTable.getString(2131364672) + " " + str1);
      }
      else
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte)-1);
    }
  }

  /**
   * Looks a record up by playerID alone, skipping null entries, and returns true on the first
   * match. A null record and a null vector both return true, so false comes back only for a
   * non-null vector with no entry matching a non-null record.
   */
  public static boolean containsEntry(Vector paramVector, MemberRecord paramMemberRecord)
  {
    boolean bool;
    if (paramMemberRecord == null)
    {
      bool = true;
    }
    else
    {
      if (paramVector != null)
      {
        for (int i = 0; i < paramVector.size(); i++)
        {
          MemberRecord localMemberRecord = (MemberRecord)paramVector.get(i);
          if ((localMemberRecord != null) && (localMemberRecord.playerID == paramMemberRecord.playerID))
            return true;
        }
        return false;
      }
      bool = true;
    }
    return bool;
  }

  /**
   * Resets pending2 so the next buildOrdersView queues a fresh order request instead of drawing
   * the orders already held. The boolean argument is ignored and the result is always false.
   */
  static boolean clearPending2(PlayerPanel paramPlayerPanel, boolean paramBoolean)
  {
    paramPlayerPanel.pending2 = false;
    return false;
  }

  /**
   * Same checks, in the same order and with the same failure messages as acceptApplicant; only the
   * command string put before the playerID differs.
   */
  static void rejectApplicant(PlayerPanel paramPlayerPanel, MemberRecord paramMemberRecord)
  {
    if ((paramMemberRecord != null) && (GameProtocol.currentMap2 != null))
    {
      if ((GameProtocol.currentMap2.tier > 0) && (MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade)))
      {
        if ((paramMemberRecord.countryID == GameProtocol.currentMap2.tier) && (paramMemberRecord.rank == 1))
          ChatCommandHandler.sendText(StringTable.getString(2131364673) + " " + paramMemberRecord.playerID);
        else
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364430), (byte)-1);
      }
      else
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte)-1);
    }
  }

  /**
   * Batch counterpart of rejectApplicant, built exactly like acceptApplicants: same per-record
   * filter, same trailing-comma ID list, and the command is still sent when the list is empty.
   */
  static void rejectApplicants(PlayerPanel paramPlayerPanel, Vector paramVector)
  {
    if ((paramVector != null) && (GameProtocol.currentMap2 != null))
    {
      if ((GameProtocol.currentMap2.tier > 0) && (MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade)))
      {
        String str1 = "";
        for (int i = 0; i < paramVector.size(); i++)
        {
          MemberRecord localMemberRecord = (MemberRecord)paramVector.get(i);
          if ((localMemberRecord != null) && (localMemberRecord.countryID == GameProtocol.currentMap2.tier) && (localMemberRecord.rank == 1))
            str1 = str1 + localMemberRecord.playerID + ",";
        }
        ChatCommandHandler.sendText(StringTable.getString(2131364673) + " " + str1);
      }
      else
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte)-1);
    }
  }

  /**
   * Static access to countSelected; the panel argument is not used.
   */
  static int countApplicants(PlayerPanel paramPlayerPanel, Vector paramVector)
  {
    return countSelected(paramVector);
  }

  /**
   * Builds tab 1's content into a new layout and returns it; showTab adds it at full panel size.
   * The frame always comes first, and with a null currentMap2 it is all that is returned.
   * Otherwise an optional rank-1 header goes on top, then either the sorted member list in a
   * scroll view or a single message. Because of the sort, members itself is reordered each time
   * this runs.
   */
  private RelativeLayout buildMembersView()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    BorderLayout localFrameView = new BorderLayout(getContext(), Dimens.dp(355.0F), Dimens.dp(350.0F));
    RelativeParams localRelativeParams1 = new RelativeParams(355, 350);
    localRelativeParams1.setMargins(15, 65, 0, 0);
    localRelativeLayout.addView(localFrameView, localRelativeParams1);
    // members is final and initialized at its declaration, so in practice only currentMap2 decides
    // this branch.
    if ((GameProtocol.currentMap2 != null) && (this.members != null))
    {
      int i = countSelected(this.members);
      // j is the y offset for the member list and k the one for the rank-1 header and the
      // empty-list message; both start at 65, the frame's top margin.
      int j = 65;
      int k = 65;
      // The rank-1 header and its button need three things: at least one rank-1 record,
      // this.player.id equal to currentMap2.tier, and isElevenOrAbove true for
      // currentMap2.grade. The header pushes both y offsets down by 52.
      if ((i > 0) && (this.player.id == GameProtocol.currentMap2.tier) && (MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade)))
      {
        String str1 = StringTable.getString(2131364311);
        HtmlTextView localTextLabel1 = new HtmlTextView(this.context, str1, 21.0F, -341936);
        localTextLabel1.setBackgroundColor(-1878835392);
        localTextLabel1.setGravity(16);
        RelativeParams localRelativeParams2 = new RelativeParams(345, 50);
        localRelativeParams2.setMargins(20, k, 0, 0);
        localRelativeLayout.addView(localTextLabel1, localRelativeParams2);
        // The count is put before the string, so three rank-1 records give "3" followed by that
        // text.
        String str2 = i + StringTable.getString(2131364406);
        HtmlTextView localTextLabel2 = new HtmlTextView(this.context, str2);
        localTextLabel2.setGravity(16);
        localTextLabel2.setTextSize(0, Dimens.scaleText(21.0F));
        RelativeParams localRelativeParams3 = new RelativeParams(-2, 50);
        localRelativeParams3.setMargins(115, k, 0, 0);
        localRelativeLayout.addView(localTextLabel2, localRelativeParams3);
        NameLabelView localTextButton1 = new NameLabelView(this.context, 2131364407);
        localTextButton1.setTextSize(0, Dimens.scaleText(20.0F));
        RelativeParams localRelativeParams4 = new RelativeParams(localTextButton1.width, localTextButton1.height, false);
        localRelativeParams4.setMargins(260, k + 5, 0, 0);
        localRelativeLayout.addView(localTextButton1, localRelativeParams4);
        // The listener is bound to the panel only, not to any record.
        localTextButton1.setOnClickListener(new ModeSwitchListener(this));
        k += 52;
        j += 52;
      }

      // For example, 8 entries with 3 rank-1 records give remaining 5; the same value decides the
      // extra row after the list.
      this.remaining = (this.members.size() - i);
      // With nothing to list and stage 1, the else branch shows one message at k instead. On any
      // other stage the header and an empty scroll area are drawn even when remaining is 0.
      if ((this.remaining > 0) || (this.stage != 1))
      {
        String str3 = StringTable.getString(2131363095);
        HtmlTextView localTextLabel3 = new HtmlTextView(this.context, str3, 22.0F, -341936);
        localTextLabel3.setBackgroundColor(-1878835392);
        RelativeParams localRelativeParams5 = new RelativeParams(345, 35);
        localRelativeParams5.setMargins(20, j, 0, 0);
        localRelativeLayout.addView(localTextLabel3, localRelativeParams5);
        // The column titles sit at x 140, 240 and 320. The rows below start at x 20 (the scroll
        // view's 15 plus each row's 5), so their cells at 120, 225 and 300 land at 140, 245 and
        // 320, under the titles.
        String str4 = StringTable.getString(2131364408);
        HtmlTextView localTextLabel4 = new HtmlTextView(this.context, str4, 22.0F, -341936);
        RelativeParams localRelativeParams6 = new RelativeParams(-2, 35);
        localRelativeParams6.setMargins(140, j, 0, 0);
        localRelativeLayout.addView(localTextLabel4, localRelativeParams6);
        String str5 = StringTable.getString(2131364409);
        HtmlTextView localTextLabel5 = new HtmlTextView(this.context, str5, 22.0F, -341936);
        RelativeParams localRelativeParams7 = new RelativeParams(-2, 35);
        localRelativeParams7.setMargins(240, j, 0, 0);
        localRelativeLayout.addView(localTextLabel5, localRelativeParams7);
        String str6 = StringTable.getString(2131362793);
        HtmlTextView localTextLabel6 = new HtmlTextView(this.context, str6, 22.0F, -341936);
        RelativeParams localRelativeParams8 = new RelativeParams(-2, 35);
        localRelativeParams8.setMargins(320, j, 0, 0);
        localRelativeLayout.addView(localTextLabel6, localRelativeParams8);
        // The header is 35 high; advancing j by 36 leaves a one-unit gap before the scroll area
        // starts.
        j += 36;
        RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
        int m = 0;
        // Sorting comes before drawing, so rows appear by rank, then flag, then contribute,
        // highest first; nulls are dropped from members here.
        sortItems(this.members);
        for (int n = 0; n < this.members.size(); n++)
        {
          MemberRecord localMemberRecord = (MemberRecord)this.members.get(n);
          // Rank-1 records are left out of this list; buildApplyView shows them on tab 5.
          if ((localMemberRecord == null) || (localMemberRecord.rank == 1))
            continue;
          // One listener instance is set on both line layouts and every label of the record, so a
          // tap anywhere on its two lines has the same effect.
          TradeStartListener2 localMemberRowClickListener = new TradeStartListener2(this.player, this.context, localMemberRecord);
          RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
          localRelativeLayout3.setOnClickListener(localMemberRowClickListener);
          localRelativeLayout3.setGravity(16);
          localRelativeLayout3.setBackgroundColor(-1878835392);
          RelativeParams localRelativeParams9 = new RelativeParams(346, 30);
          localRelativeParams9.setMargins(5, m, 0, 0);
          localRelativeLayout1.addView(localRelativeLayout3, localRelativeParams9);
          // Each record takes two lines: the first advances m by 30 and the second by 31, so
          // record n starts at 61 times n, and three records end at 183.
          m += 30;
          // Status 0 picks one name color and any other status the other. OR-ing 0xFF000000 gives
          // the plain RGB literals full alpha; without it the alpha byte would be 0 and the text
          // transparent.
          int i6 = (localMemberRecord.status == 0 ? 6599931 : 15756991) | 0xFF000000;
          HtmlTextView localTextLabel7 = new HtmlTextView(getContext(), localMemberRecord.name, 18.0F, i6);
          localTextLabel7.setOnClickListener(localMemberRowClickListener);
          localRelativeLayout3.addView(localTextLabel7, new RelativeParams(-2, -2));
          String str7 = StringTable.getCodeName(localMemberRecord.rank);
          HtmlTextView localTextLabel8 = new HtmlTextView(getContext(), str7, 18.0F, -1);
          localTextLabel8.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
          localRelativeParams10.setMargins(120, 0, 0, 0);
          localRelativeLayout3.addView(localTextLabel8, localRelativeParams10);
          String str8 = String.valueOf(localMemberRecord.contribute);
          HtmlTextView localTextLabel9 = new HtmlTextView(getContext(), str8, 18.0F, -1);
          localTextLabel9.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
          localRelativeParams11.setMargins(225, 0, 0, 0);
          localRelativeLayout3.addView(localTextLabel9, localRelativeParams11);
          // A positive flag shows one styled string, zero or a negative flag the other; flag is
          // also the second key in sortItems.
          String str9 = localMemberRecord.flag > 0 ? StringTable.getStyledString(2131363279, 16435280) : StringTable.getStyledString(2131363280, 8947848);
          HtmlTextView localTextLabel10 = new HtmlTextView(getContext(), str9, 18.0F, -1);
          localTextLabel10.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams12 = new RelativeParams(-2, -2);
          localRelativeParams12.setMargins(300, 0, 0, 0);
          localRelativeLayout3.addView(localTextLabel10, localRelativeParams12);
          RelativeLayout localRelativeLayout4 = new RelativeLayout(getContext());
          localRelativeLayout4.setGravity(16);
          localRelativeLayout4.setBackgroundColor(-1878835392);
          localRelativeLayout4.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams13 = new RelativeParams(345, 30);
          localRelativeParams13.setMargins(5, m, 0, 0);
          localRelativeLayout1.addView(localRelativeLayout4, localRelativeParams13);
          m += 31;
          String str10 = "(ID " + localMemberRecord.playerID + ")";
          HtmlTextView localTextLabel11 = new HtmlTextView(getContext(), str10, 18.0F, -1);
          localTextLabel11.setOnClickListener(localMemberRowClickListener);
          localRelativeLayout4.addView(localTextLabel11, new RelativeParams(-2, -2));
          String str11 = localMemberRecord.level + StringTable.getString(2131363566);
          HtmlTextView localTextLabel12 = new HtmlTextView(getContext(), str11, 18.0F, -1);
          localTextLabel12.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams14 = new RelativeParams(-2, -2);
          localRelativeParams14.setMargins(120, 0, 0, 0);
          localRelativeLayout4.addView(localTextLabel12, localRelativeParams14);
          String str12 = StringTable.getQualityName(localMemberRecord.slot);
          HtmlTextView localTextLabel13 = new HtmlTextView(getContext(), str12, 18.0F, -1);
          localTextLabel13.setOnClickListener(localMemberRowClickListener);
          RelativeParams localRelativeParams15 = new RelativeParams(-2, -2);
          localRelativeParams15.setMargins(160, 0, 0, 0);
          localRelativeLayout4.addView(localTextLabel13, localRelativeParams15);
        }
        // The extra row is added when remaining is a multiple of 5, including 0. For example, 10
        // listed members shows it and 7 does not. Its click goes to ListTrimAppendListener.
        if (this.remaining % 5 == 0)
        {
          RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
          RelativeParams localRelativeParams16 = new RelativeParams(350, 30);
          // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, with a right margin of 5, and rules 15
          // and 14 below centre the label vertically and horizontally in the row.
          localRelativeParams16.addRule(11);
          localRelativeParams16.setMargins(0, m, 5, 0);
          localRelativeLayout1.addView(localRelativeLayout2, localRelativeParams16);
          String str13 = StringTable.getStyledString(2131363449, 16435280);
          HtmlTextView localTextLabel14 = new HtmlTextView(getContext(), str13, 22.0F, -1);
          RelativeParams localRelativeParams17 = new RelativeParams(-2, -2);
          localRelativeParams17.addRule(15);
          localRelativeParams17.addRule(14);
          localRelativeLayout2.addView(localTextLabel14, localRelativeParams17);
          localRelativeLayout2.setOnClickListener(new ListTrimAppendListener(this));
        }
        // The scroll area starts at y j and fills the rest of the panel less 30. With the rank-1
        // header shown, j is 65 + 52 + 36 = 153; without it, 101. Where RelativeParams gets a
        // third argument of false in this class, its sizes have already gone through Dimens.dp or
        // come from a view's width and height.
        RelativeParams localRelativeParams18 = new RelativeParams(Dimens.dp(355.0F), this.height - Dimens.dp(j) - 30, false);
        localRelativeParams18.setMargins(15, j, 0, 0);
        ScrollView localScrollView = new ScrollView(getContext());
        localScrollView.setSmoothScrollingEnabled(true);
        localScrollView.setVerticalScrollBarEnabled(false);
        localScrollView.setHorizontalScrollBarEnabled(false);
        localScrollView.addView(localRelativeLayout1);
        localRelativeLayout.addView(localScrollView, localRelativeParams18);
        // The test counts every entry of members, rank-1 ones included, not only the rows drawn.
        if (this.members.size() > 5)
          GameView.tagView(localScrollView, localRelativeLayout1);
      }
      else
      {
        String str14 = StringTable.getString(2131364354);
        HtmlTextView localTextLabel15 = new HtmlTextView(this.context, str14, 20.0F, -1);
        localTextLabel15.setBackgroundColor(-1878835392);
        localTextLabel15.setGravity(16);
        RelativeParams localRelativeParams19 = new RelativeParams(345, 40);
        localRelativeParams19.setMargins(20, k, 0, 0);
        localRelativeLayout.addView(localTextLabel15, localRelativeParams19);
      }
    }
    return localRelativeLayout;
  }

  /**
   * Builds tab 5 straight into the panel. With currentMap2 set but no rank-1 record, it calls
   * addChoices and switches to tab 1 through showTab(1), which clears the panel again. Otherwise
   * it draws a header with two buttons for the whole list and, in a scroll view, two lines per
   * rank-1 record with two buttons each. A null currentMap2 leaves only the close button showTab
   * added.
   */
  private void buildApplyView()
  {
    if ((GameProtocol.currentMap2 != null) && (this.members != null))
    {
      if (countSelected(this.members) <= 0)
      {
        addChoices(this.context);
        showTab(1);
      }
      else
      {
        // Unlike buildMembersView, the container is added to the panel right away at full width
        // and height, before its children are filled in.
        RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
        BorderLayout localFrameView = new BorderLayout(getContext(), Dimens.dp(355.0F), Dimens.dp(350.0F));
        RelativeParams localRelativeParams1 = new RelativeParams(355, 350);
        localRelativeParams1.setMargins(15, 65, 0, 0);
        localRelativeLayout1.addView(localFrameView, localRelativeParams1);
        addView(localRelativeLayout1, this.width, this.height);
        String str1 = StringTable.getString(2131364414);
        HtmlTextView localTextLabel = new HtmlTextView(this.context, str1, 21.0F, -341936);
        localTextLabel.setBackgroundColor(-1878835392);
        localTextLabel.setGravity(16);
        RelativeParams localRelativeParams2 = new RelativeParams(345, 50);
        localRelativeParams2.setMargins(20, 65, 0, 0);
        localRelativeLayout1.addView(localTextLabel, localRelativeParams2);
        NameLabelView localTextButton1 = new NameLabelView(this.context, 2131364415);
        localTextButton1.setTextSize(0, Dimens.scaleText(20.0F));
        RelativeParams localRelativeParams3 = new RelativeParams(localTextButton1.width, localTextButton1.height, false);
        localRelativeParams3.setMargins(130, 70, 0, 0);
        localRelativeLayout1.addView(localTextButton1, localRelativeParams3);
        // Both header buttons get only the panel, while the per-row buttons below also get their
        // record.
        localTextButton1.setOnClickListener(new ListPageUpListener(this));
        NameLabelView localTextButton2 = new NameLabelView(this.context, 2131364416);
        localTextButton2.setTextSize(0, Dimens.scaleText(20.0F));
        RelativeParams localRelativeParams4 = new RelativeParams(localTextButton2.width, localTextButton2.height, false);
        localRelativeParams4.setMargins(260, 70, 0, 0);
        localRelativeLayout1.addView(localTextButton2, localRelativeParams4);
        localTextButton2.setOnClickListener(new ListDeleteListener(this));
        RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
        int i = 0;
        for (int j = 0; j < this.members.size(); j++)
        {
          MemberRecord localMemberRecord = (MemberRecord)this.members.get(j);
          // Only rank-1 records get rows here, the opposite of buildMembersView's filter; null
          // entries are skipped.
          if ((localMemberRecord == null) || (localMemberRecord.rank != 1))
            continue;
          RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
          localRelativeLayout2.setGravity(16);
          localRelativeLayout2.setBackgroundColor(-1878835392);
          RelativeParams localRelativeParams5 = new RelativeParams(345, 30);
          // Each record takes 30 for its first line and 31 for its second, 61 in all as on tab 1,
          // but the second line's cells sit at x 100 and 140 instead of 120 and 160.
          localRelativeParams5.setMargins(5, i, 0, 0);
          localRelativeLayout.addView(localRelativeLayout2, localRelativeParams5);
          i += 30;
          int m = (localMemberRecord.status == 0 ? 6599931 : 15756991) | 0xFF000000;
          HtmlTextView localTextLabel2 = new HtmlTextView(getContext(), localMemberRecord.name, 18.0F, m);
          localRelativeLayout2.addView(localTextLabel2, new RelativeParams(-2, -2));
          StyledTextView localActionButton1 = new StyledTextView(this.context, 2131362770);
          // Each row button is dp(20) narrower and dp(10) taller than its own measured size.
          RelativeParams localRelativeParams6 = new RelativeParams(localActionButton1.width - Dimens.dp(20.0F), localActionButton1.height + Dimens.dp(10.0F), false);
          localRelativeParams6.setMargins(180, 0, 0, 0);
          localRelativeLayout2.addView(localActionButton1, localRelativeParams6);
          // Both row buttons are bound to this record, so each acts on one entry rather than on
          // the whole list.
          localActionButton1.setOnClickListener(new ListSelectListener(this, localMemberRecord));
          StyledTextView localActionButton2 = new StyledTextView(this.context, 2131362772);
          RelativeParams localRelativeParams7 = new RelativeParams(localActionButton2.width - Dimens.dp(20.0F), localActionButton2.height + Dimens.dp(10.0F), false);
          localRelativeParams7.setMargins(265, 0, 0, 0);
          localRelativeLayout2.addView(localActionButton2, localRelativeParams7);
          localActionButton2.setOnClickListener(new FilterListener(this, localMemberRecord));
          RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
          localRelativeLayout3.setGravity(16);
          localRelativeLayout3.setBackgroundColor(-1878835392);
          RelativeParams localRelativeParams8 = new RelativeParams(345, 30);
          localRelativeParams8.setMargins(5, i, 0, 0);
          localRelativeLayout.addView(localRelativeLayout3, localRelativeParams8);
          i += 31;
          String str2 = "(ID " + localMemberRecord.playerID + ")";
          HtmlTextView localTextLabel3 = new HtmlTextView(getContext(), str2, 18.0F, -1);
          localRelativeLayout3.addView(localTextLabel3, new RelativeParams(-2, -2));
          String str3 = localMemberRecord.level + StringTable.getString(2131363566);
          HtmlTextView localTextLabel4 = new HtmlTextView(getContext(), str3, 18.0F, -1);
          RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
          localRelativeParams9.setMargins(100, 0, 0, 0);
          localRelativeLayout3.addView(localTextLabel4, localRelativeParams9);
          String str4 = StringTable.getQualityName(localMemberRecord.slot);
          HtmlTextView localTextLabel5 = new HtmlTextView(getContext(), str4, 18.0F, -1);
          RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
          localRelativeParams10.setMargins(140, 0, 0, 0);
          localRelativeLayout3.addView(localTextLabel5, localRelativeParams10);
        }
        // The list starts at y 117, the header's 65 plus its height of 50 plus a gap of 2, and is
        // dp(137) shorter than the panel.
        RelativeParams localRelativeParams11 = new RelativeParams(Dimens.dp(355.0F), this.height - Dimens.dp(137.0F), false);
        localRelativeParams11.setMargins(15, 117, 0, 0);
        ScrollView localScrollView = new ScrollView(getContext());
        localScrollView.setSmoothScrollingEnabled(true);
        localScrollView.setVerticalScrollBarEnabled(false);
        localScrollView.setHorizontalScrollBarEnabled(false);
        localScrollView.addView(localRelativeLayout);
        localRelativeLayout1.addView(localScrollView, localRelativeParams11);
      }
    }
  }

  /**
   * Builds tab 2. The first call shows a loading view, queues the request for player.id and sets
   * statsLoaded. Every later call draws the frame and a header with the bonus count and, for the
   * owner, an upgrade button; below it goes either a no-bonus message or one row per slot.
   */
  private void buildTierView()
  {
    if (!this.statsLoaded)
    {
      showLoadingWithBackground(83, true, false, true, "");
      // The request is built from player.id, so player must be set before the first visit to tab
      // 2.
      GameView.queueText(GameProtocol.buildActionQuery(2, this.player.id));
      this.statsLoaded = true;
    }
    else
    {
      RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
      BorderLayout localFrameView = new BorderLayout(getContext(), Dimens.dp(355.0F), Dimens.dp(350.0F));
      RelativeParams localRelativeParams1 = new RelativeParams(355, 350);
      localRelativeParams1.setMargins(15, 65, 0, 0);
      localRelativeLayout1.addView(localFrameView, localRelativeParams1);
      addView(localRelativeLayout1, this.width, this.height);
      // The frame is added even when currentMap2 or player is null; only the rest of the tab
      // depends on them.
      if ((GameProtocol.currentMap2 != null) && (this.player != null))
      {
        RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
        localRelativeLayout2.setGravity(16);
        localRelativeLayout2.setBackgroundColor(-1878835392);
        RelativeParams localRelativeParams2 = new RelativeParams(345, 50);
        localRelativeParams2.setMargins(20, 65, 0, 0);
        localRelativeLayout1.addView(localRelativeLayout2, localRelativeParams2);
        NameLabelView localTextButton = new NameLabelView(this.context, 2131364431);
        localTextButton.setTextSize(0, Dimens.scaleText(20.0F));
        // The params are 10 wider and 5 taller than the button's measured size; they are prepared
        // even when the button is not added.
        RelativeParams localRelativeParams3 = new RelativeParams(10 + localTextButton.width, 5 + localTextButton.height, false);
        localRelativeParams3.setMargins(0, 5, 0, 0);
        // The upgrade button is added only for the player's own building (id equal to
        // currentMap2.tier) and only when currentMap2.grade is at least 42.
        if ((this.player.id == GameProtocol.currentMap2.tier) && (GameProtocol.currentMap2.grade >= 42))
        {
          localRelativeLayout2.addView(localTextButton, localRelativeParams3);
          localTextButton.setOnClickListener(new TradeRequestListener(this));
        }
        // The header shows the bonus count over the slot count: 3 bonuses with a getSlotCount() of
        // 8 give the text followed by "3/8".
        String str1 = StringTable.getString(2131364432) + this.player.bonuses.size() + "/" + this.player.getSlotCount();
        HtmlTextView localTextLabel = new HtmlTextView(this.context, str1, 21.0F, -341936);
        localTextLabel.setGravity(16);
        RelativeParams localRelativeParams4 = new RelativeParams(-2, 50);
        localRelativeParams4.setMargins(230, 0, 0, 0);
        localRelativeLayout2.addView(localTextLabel, localRelativeParams4);
        // The choice rests on bonuses, not on the slots, and with no bonuses a single message
        // replaces the whole list.
        if (this.player.bonuses.size() <= 0)
        {
          String str3 = StringTable.getString(2131364433);
          HtmlTextView localTextLabel3 = new HtmlTextView(this.context, str3, 21.0F, -1);
          localTextLabel3.setBackgroundColor(-1878835392);
          localTextLabel3.setGravity(16);
          RelativeParams localRelativeParams6 = new RelativeParams(345, 50);
          localRelativeParams6.setMargins(20, 117, 0, 0);
          localRelativeLayout1.addView(localTextLabel3, localRelativeParams6);
        }
        else
        {
          RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
          // Entries from getSortedSlots may be null; a null entry is drawn as an empty slot and
          // still gets a row listener.
          Vector localVector = this.player.getSortedSlots();
          int i = 0;
          for (int j = 0; j < localVector.size(); j++)
          {
            BuildingSlot localBuildingSlot = (BuildingSlot)localVector.get(j);
            RelativeLayout localRelativeLayout4 = new RelativeLayout(getContext());
            localRelativeLayout4.setGravity(16);
            localRelativeLayout4.setBackgroundColor(-1878835392);
            RelativeParams localRelativeParams8 = new RelativeParams(345, 60);
            localRelativeParams8.setMargins(5, i, 0, 0);
            localRelativeLayout3.addView(localRelativeLayout4, localRelativeParams8);
            // Each slot row is 60 high and the offset advances 61, so slot j starts at 61 times j.
            i += 61;
            String str4 = localBuildingSlot == null ? StringTable.getString(2131364517) : StringTable.getErrorName(localBuildingSlot.building);
            HtmlTextView localTextLabel4 = new HtmlTextView(getContext(), str4, 22.0F, -341936);
            localRelativeLayout4.addView(localTextLabel4, new RelativeParams(-2, -2));
            String str5;
            if (localBuildingSlot == null)
            {
              StringBuilder localStringBuilder = new StringBuilder().append("(");
              String str7;
              // An empty slot's note depends on its index: 0 to 4 and 17 or more share one string,
              // and 5 to 7, 8 to 10, 11 to 13 and 14 to 16 each get their own. An empty slot at
              // index 9, for example, gets the 8-to-10 string.
              if (j >= 5)
              {
                if (j < 8)
                  str7 = StringTable.getString(2131364519);
                else if (j < 11)
                  str7 = StringTable.getString(2131364520);
                else if (j < 14)
                  str7 = StringTable.getString(2131364521);
                else if (j < 17)
                  str7 = StringTable.getString(2131364522);
                else
                  str7 = StringTable.getString(2131364518);
              }
              else
                str7 = StringTable.getString(2131364518);
              str5 = localStringBuilder.append(str7).append(")").toString();
            }
            else
            {
              String str6 = String.valueOf(localBuildingSlot.level);
              // completeTime is compared with System.currentTimeMillis, so it holds epoch
              // milliseconds. A level-2 slot whose completeTime is still ahead shows "2->3", a
              // level-0 slot always shows "0->1", and any other slot shows its level alone.
              if ((localBuildingSlot.completeTime > System.currentTimeMillis()) || (localBuildingSlot.level == 0))
                str6 = str6 + "->" + (1 + localBuildingSlot.level);
              str5 = str6 + StringTable.getString(2131363566);
            }
            HtmlTextView localTextLabel5 = new HtmlTextView(getContext(), str5, 18.0F, -1);
            RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
            localRelativeParams9.setMargins(265, 0, 0, 0);
            localRelativeLayout4.addView(localTextLabel5, localRelativeParams9);
            // The listener gets the slot, possibly null, and its index j, the same pair that
            // showOrderAction takes.
            localRelativeLayout4.setOnClickListener(new TradeCheckListener(this, localBuildingSlot, j));
          }
          // The list starts at y 117, under the 50-high header at 65, and is dp(147) shorter than
          // the panel.
          RelativeParams localRelativeParams10 = new RelativeParams(Dimens.dp(355.0F), this.height - Dimens.dp(147.0F), false);
          localRelativeParams10.setMargins(15, 117, 0, 0);
          ScrollView localScrollView = new ScrollView(getContext());
          localScrollView.setSmoothScrollingEnabled(true);
          localScrollView.setVerticalScrollBarEnabled(false);
          localScrollView.setHorizontalScrollBarEnabled(false);
          localScrollView.addView(localRelativeLayout3);
          localRelativeLayout1.addView(localScrollView, localRelativeParams10);
        }
      }
    }
  }

  /**
   * Builds tab 3. With pending2 false it shows a loading view, queues the request for page
   * lastOrderPage and sets pending2. Otherwise it draws the orders in a scroll view, or a single
   * message when there are none. After clearPending2, the next call goes back to the request
   * branch.
   */
  private void buildOrdersView()
  {
    if (!this.pending2)
    {
      showLoadingWithBackground(44, true, false, true, "");
      GameView.queueText(GameProtocol.buildPidPageUrl(this.lastOrderPage));
      this.pending2 = true;
    }
    else
    {
      // The frame and the scroll view are added straight to the panel, with no container in
      // between.
      BorderLayout localFrameView = new BorderLayout(getContext(), Dimens.dp(355.0F), Dimens.dp(350.0F));
      RelativeParams localRelativeParams1 = new RelativeParams(355, 350);
      localRelativeParams1.setMargins(15, 65, 0, 0);
      addView(localFrameView, localRelativeParams1);
      if ((this.orders != null) && (this.orders.size() != 0))
      {
        ScrollView localScrollView = new ScrollView(getContext());
        localScrollView.setSmoothScrollingEnabled(true);
        localScrollView.setVerticalScrollBarEnabled(false);
        localScrollView.setHorizontalScrollBarEnabled(false);
        RelativeParams localRelativeParams2 = new RelativeParams(346, 340);
        localRelativeParams2.setMargins(22, 72, 0, 0);
        addView(localScrollView, localRelativeParams2);
        RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
        localScrollView.addView(localRelativeLayout);
        // With more than four orders the scroll view and its content go to GameView.tagView
        // together, as buildMembersView does for more than five entries.
        if (this.orders.size() > 4)
          GameView.tagView(localScrollView, localRelativeLayout);
        int i = 0;
        for (int j = 0; j < this.orders.size(); j++)
        {
          PublishedMission localPublishedMission = (PublishedMission)this.orders.get(j);
          if ((localPublishedMission == null) || (localPublishedMission.mission == null))
            continue;
          String str1 = ParseUtil.colorGreen(localPublishedMission.mission.title) + "&nbsp;[";
          String str2;
          // Three states: not published, published and full, and published with room left; isFull
          // is looked at only for published orders.
          if (!localPublishedMission.isPublished)
            str2 = StringTable.getString(2131364380);
          else if (localPublishedMission.isFull)
            str2 = StringTable.getString(2131364381);
          else
            str2 = StringTable.getString(2131364379);
          // The label text is HTML: the green title, the state in brackets, a <BR>, then
          // getStatsText().
          String str3 = str1 + str2 + "]<BR>" + localPublishedMission.getStatsText();
          HtmlTextView localTextLabel2 = new HtmlTextView(getContext(), str3, 20.0F, 0);
          localTextLabel2.setBackgroundColor(1879048192);
          RelativeParams localRelativeParams5 = new RelativeParams(this.width - Dimens.dp(60.0F), -2, false);
          localRelativeParams5.setMargins(0, i, 0, 0);
          localRelativeLayout.addView(localTextLabel2, localRelativeParams5);
          localTextLabel2.setOnClickListener(new ItemPanelListener(this, localPublishedMission));
          // Rows advance a fixed 76 whatever the label's wrapped height, then a divider image 2
          // high, so each order takes 78 and three orders end at i = 234.
          i += 76;
          ImageView localImageView = new ImageView(getContext());
          RelativeParams localRelativeParams6 = new RelativeParams(this.width - Dimens.dp(60.0F), Dimens.dp(2.0F), false);
          localRelativeParams6.setMargins(0, i, 0, 0);
          localRelativeLayout.addView(localImageView, localRelativeParams6);
          i += 2;
          // The per-row button appears only on the player's own building, and only when
          // isLeaderRank holds for currentMap2.grade.
          if ((GameProtocol.currentMap2 != null) && (GameProtocol.currentMap2.tier == this.player.id) && (MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)))
          {
            StyledTextView localActionButton = new StyledTextView(getContext(), 2131364382);
            RelativeParams localRelativeParams7 = new RelativeParams(localActionButton.width, localActionButton.height - Dimens.dp(4.0F), false);
            localRelativeParams7.addRule(11);
            // Rule 11 pins the button to the right edge, dp(10) in. A top margin of dp(i) minus
            // its own height puts its bottom edge at i, where the next row starts, just below this
            // row's divider.
            localRelativeParams7.setMarginsScaled(0, Dimens.dp(i) - localActionButton.height, Dimens.dp(10.0F), 0, false);
            localRelativeLayout.addView(localActionButton, localRelativeParams7);
            localActionButton.setOnClickListener(new ItemOpenListener(this, localPublishedMission));
          }
        }
        // The extra row appears when the order count is a multiple of 4. An empty list never
        // reaches this point, so 4, 8 and 12 orders show it and 6 does not.
        if (this.orders.size() % 4 == 0)
        {
          StringTable.getString(2131363448).replace("(V)", "4");
          HtmlTextView localTextLabel3 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363449, 16435280), 22.0F, -1);
          localTextLabel3.setGravity(1);
          RelativeParams localRelativeParams3 = new RelativeParams(this.width - Dimens.dp(60.0F), -2, false);
          localRelativeParams3.setMargins(0, i, 0, 0);
          localRelativeLayout.addView(localTextLabel3, localRelativeParams3);
          localTextLabel3.setOnClickListener(new TrimListListener(this));
        }
      }
      else
      {
        // Reached when orders is empty; the message sits inside the frame at 25, 70.
        HtmlTextView localTextLabel1 = new HtmlTextView(getContext(), StringTable.getString(2131364376), 22.0F, 0);
        RelativeParams localRelativeParams4 = new RelativeParams(this.width - Dimens.dp(60.0F), -2, false);
        localRelativeParams4.setMargins(25, 70, 0, 0);
        addView(localTextLabel1, localRelativeParams4);
      }
    }
  }

  /**
   * Builds the detail page for one order as a SimpleDialog and returns it without showing it. If
   * currentMap2, player, the order or its mission is null, the dialog comes back empty. Otherwise
   * it holds the owner-only buttons, a close button when the navigator exists, and a scroll view
   * with the order's HTML text.
   */
  public final Overlay buildOrderDetail(PublishedMission paramPublishedMission)
  {
    SimpleDialog localDialogPage = new SimpleDialog(getContext(), (short)41);
    if ((GameProtocol.currentMap2 != null) && (this.player != null) && (paramPublishedMission != null) && (paramPublishedMission.mission != null))
    {
      // Pay and cancel buttons exist only when this.player.id equals currentMap2.tier; any
      // other viewer gets a page without them.
      if (GameProtocol.currentMap2.tier == this.player.id)
      {
        StyledTextView localActionButton1 = new StyledTextView(getContext(), 2131364382);
        RelativeParams localRelativeParams1 = new RelativeParams(localActionButton1.width, localActionButton1.height, false);
        localRelativeParams1.addRule(11);
        localRelativeParams1.addRule(12);
        localRelativeParams1.setMargins(0, 0, 30, 10);
        localDialogPage.addView(localActionButton1, localRelativeParams1);
        localActionButton1.setOnClickListener(new SelectEntryListener(this, paramPublishedMission));
        StyledTextView localActionButton2 = new StyledTextView(getContext(), 2131364383);
        localActionButton2.setOnClickListener(new TradeCheckListener2(this, paramPublishedMission));
        RelativeParams localRelativeParams2 = new RelativeParams(localActionButton2.width, localActionButton2.height, false);
        localRelativeParams2.addRule(12);
        localRelativeParams2.setMargins(20, 0, 0, 10);
        localDialogPage.addView(localActionButton2, localRelativeParams2);
      }
      // The close button is added for every viewer, after the owner buttons.
      if (this.navigator != null)
        this.navigator.addCloseButton(localDialogPage, -1);
      StringBuilder localStringBuilder = new StringBuilder().append(ParseUtil.colorGreen(paramPublishedMission.mission.title)).append("<br/>");
      String str1;
      if ((paramPublishedMission != null) && (paramPublishedMission.mission != null))
      {
        Mission localMission = paramPublishedMission.mission;
        // desc opens the text; after it come the cost, the stats, the star level with the name
        // getErrorName gives for tier, a fixed line, the targets and the reward.
        String str2 = localMission.desc + "<br/>";
        String str3 = str2 + StringTable.getStyledString(2131364384, 16435280) + ":";
        String str4 = str3 + paramPublishedMission.getCostText() + "<BR>";
        String str5 = str4 + paramPublishedMission.getStatsText() + "<BR>";
        String str6 = str5 + StringTable.getStyledString(2131364397, 16435280) + ":";
        // starLevel is cast to int before printing, so only its whole part shows.
        String str7 = str6 + "<BR>" + (int)paramPublishedMission.starLevel + StringTable.getString(2131363566) + StringTable.getErrorName(paramPublishedMission.tier);
        String str8 = str7 + "<BR>" + StringTable.getString(2131364398) + "<BR>";
        String str9 = str8 + StringTable.getStyledString(2131363679, 16435280) + ":";
        // Each of the three targets gets its own line from formatProgress, and a null or empty
        // result adds nothing. Only when all three target IDs are 0 is "-" written instead, so a
        // target with a nonzero ID whose progress string comes back empty leaves the section
        // blank.
        String str10 = Mission.formatProgress(localMission.target1Id, localMission.target1Name, localMission.target1Now, localMission.target1Count, GameProtocol.currentMap2);
        if ((str10 != null) && (str10.length() > 0))
          str9 = str9 + "<BR>" + str10;
        String str11 = Mission.formatProgress(localMission.target2Id, localMission.target2Name, localMission.target2Now, localMission.target2Count, GameProtocol.currentMap2);
        if ((str11 != null) && (str11.length() > 0))
          str9 = str9 + "<BR>" + str11;
        String str12 = Mission.formatProgress(localMission.target3Id, localMission.target3Name, localMission.target3Now, localMission.target3Count, GameProtocol.currentMap2);
        if ((str12 != null) && (str12.length() > 0))
          str9 = str9 + "<BR>" + str12;
        String str13 = ((localMission.target1Id == 0) && (localMission.target2Id == 0) && (localMission.target3Id == 0) ? str9 + "-" : str9) + "<br/>";
        str1 = str13 + ScriptNode.describeReward(localMission);
        // A non-empty desc is added once more at the end, after the reward, behind two styled
        // labels.
        if ((localMission.desc != null) && (!"".equals(localMission.desc)))
        {
          String str14 = str1 + "<br/>";
          str1 = str14 + StringTable.getStyledString(2131363652, 0) + StringTable.getStyledString(2131363685, 0) + ":" + localMission.desc;
        }
      }
      else
      {
        str1 = "";
      }
      String str15 = localStringBuilder.append(str1).toString();
      HtmlTextView localTextLabel = new HtmlTextView(getContext(), str15, 19.6F, -1);
      ScrollView localScrollView = new ScrollView(getContext());
      localScrollView.setSmoothScrollingEnabled(true);
      localScrollView.setVerticalScrollBarEnabled(false);
      localScrollView.setHorizontalScrollBarEnabled(false);
      localScrollView.addView(localTextLabel);
      // The text scrolls in a box dp(120) shorter than the panel, with 20 of margin on each side.
      RelativeParams localRelativeParams3 = new RelativeParams(-2, this.height - Dimens.dp(120.0F), false);
      localRelativeParams3.setMargins(20, 30, 20, 0);
      localDialogPage.addView(localScrollView, localRelativeParams3);
    }
    return localDialogPage;
  }

  /**
   * Left empty: this panel changes only when showTab rebuilds it.
   */
  @Override
  public final void update()
  {
  }

  /**
   * Clears every child view, puts the close button back, then draws tab paramInt. Each index is
   * tested by its own if, so exactly one branch runs for 0 to 5, and any other value leaves only
   * the close button. Tabs 1, 2 and 3 may show a loading view instead of content, depending on
   * their latches.
   */
  public final void showTab(int paramInt)
  {
    removeAllViews();
    if (this.navigator != null)
      this.navigator.addCloseButton(this, 2);
    RelativeParams localRelativeParams1;
    if (paramInt == 0)
    {
      BorderLayout localFrameView = new BorderLayout(getContext(), Dimens.dp(355.0F), Dimens.dp(350.0F));
      localRelativeParams1 = new RelativeParams(355, 350);
      localRelativeParams1.setMargins(15, 65, 0, 0);
      addView(localFrameView, localRelativeParams1);
      // With a null player, tab 0 shows only the frame and the close button.
      if (this.player != null)
      {
        String str1 = this.player.name;
        HtmlTextView localTextLabel1 = new HtmlTextView(getContext(), str1, 25.0F, -8339457);
        localTextLabel1.setBackgroundColor(-536658112);
        RelativeParams localRelativeParams2 = new RelativeParams(345, -2);
        localRelativeParams2.setMargins(20, 70, 0, 0);
        addView(localTextLabel1, localRelativeParams2);
        // slotSize is cast to int and followed by the same suffix string used after levels
        // elsewhere in this panel.
        int i = (int)this.player.slotSize;
        HtmlTextView localTextLabel2 = new HtmlTextView(getContext(), i + StringTable.getString(2131363566), 24.0F, -8339457);
        localTextLabel2.setBackgroundColor(-536658112);
        RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
        localRelativeParams3.setMargins(300, 70, 0, 0);
        addView(localTextLabel2, localRelativeParams3);
        String str2 = StringTable.getString(2131364309);
        HtmlTextView localTextLabel3 = new HtmlTextView(getContext(), str2, 19.0F, -341936);
        RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
        localRelativeParams4.setMargins(20, 105, 0, 0);
        addView(localTextLabel3, localRelativeParams4);
        String str3 = this.player.url;
        HtmlTextView localTextLabel4 = new HtmlTextView(getContext(), str3, 19.0F, -8339457);
        RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
        localRelativeParams5.setMargins(70, 105, 0, 0);
        addView(localTextLabel4, localRelativeParams5);
        String str4 = StringTable.getString(2131364310);
        HtmlTextView localTextLabel5 = new HtmlTextView(getContext(), str4, 19.0F, -341936);
        RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
        localRelativeParams6.setMargins(20, 130, 0, 0);
        addView(localTextLabel5, localRelativeParams6);
        String str5 = String.valueOf(this.player.weight);
        HtmlTextView localTextLabel6 = new HtmlTextView(getContext(), str5, 19.0F, -1);
        RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
        localRelativeParams7.setMargins(115, 130, 0, 0);
        addView(localTextLabel6, localRelativeParams7);
        String str6 = StringTable.getString(2131364321);
        HtmlTextView localTextLabel7 = new HtmlTextView(getContext(), str6, 19.0F, -341936);
        RelativeParams localRelativeParams8 = new RelativeParams(-2, -2);
        localRelativeParams8.setMargins(175, 130, 0, 0);
        addView(localTextLabel7, localRelativeParams8);
        String str7 = StringTable.getLoadLevelName(this.player.level);
        HtmlTextView localTextLabel8 = new HtmlTextView(getContext(), str7, 19.0F, -1);
        RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
        localRelativeParams9.setMargins(265, 130, 0, 0);
        addView(localTextLabel8, localRelativeParams9);
        String str8 = StringTable.getString(2131364311);
        HtmlTextView localTextLabel9 = new HtmlTextView(getContext(), str8, 19.0F, -341936);
        RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
        localRelativeParams10.setMargins(20, 150, 0, 0);
        addView(localTextLabel9, localRelativeParams10);
        String str9 = String.valueOf(this.player.startTime);
        HtmlTextView localTextLabel10 = new HtmlTextView(getContext(), str9, 19.0F, -1);
        RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
        localRelativeParams11.setMargins(115, 150, 0, 0);
        addView(localTextLabel10, localRelativeParams11);
        String str10 = StringTable.getString(2131364320);
        HtmlTextView localTextLabel11 = new HtmlTextView(getContext(), str10, 19.0F, -341936);
        RelativeParams localRelativeParams12 = new RelativeParams(-2, -2);
        localRelativeParams12.setMargins(175, 150, 0, 0);
        addView(localTextLabel11, localRelativeParams12);
        String str11 = String.valueOf(this.player.endTime);
        HtmlTextView localTextLabel12 = new HtmlTextView(getContext(), str11, 19.0F, -1);
        RelativeParams localRelativeParams13 = new RelativeParams(-2, -2);
        localRelativeParams13.setMargins(265, 150, 0, 0);
        addView(localTextLabel12, localRelativeParams13);
        String str12 = StringTable.getString(2131364319);
        HtmlTextView localTextLabel13 = new HtmlTextView(getContext(), str12, 19.0F, -341936);
        RelativeParams localRelativeParams14 = new RelativeParams(-2, -2);
        localRelativeParams14.setMargins(20, 170, 0, 0);
        addView(localTextLabel13, localRelativeParams14);
        String str13 = (int)this.player.size + "%";
        HtmlTextView localTextLabel14 = new HtmlTextView(getContext(), str13, 19.0F, -12783476);
        RelativeParams localRelativeParams15 = new RelativeParams(-2, -2);
        localRelativeParams15.setMargins(115, 170, 0, 0);
        addView(localTextLabel14, localRelativeParams15);
        String str14 = StringTable.getString(2131364314);
        HtmlTextView localTextLabel15 = new HtmlTextView(getContext(), str14, 19.0F, -341936);
        RelativeParams localRelativeParams16 = new RelativeParams(-2, -2);
        localRelativeParams16.setMargins(175, 170, 0, 0);
        addView(localTextLabel15, localRelativeParams16);
        // The share of moveSpeed in castTime plus moveSpeed, as a percent. castTime 3 and
        // moveSpeed 1 give 25, printed "25%"; castTime 2 and moveSpeed 1 give 33.333…, printed
        // "33.33%", since the pattern keeps at most two decimals. A zero sum skips the division
        // and prints "0%".
        double d = 0.0D;
        if (this.player.castTime + this.player.moveSpeed != 0)
          d = 100.0D * this.player.moveSpeed / (this.player.castTime + this.player.moveSpeed);
        String str15 = new DecimalFormat("0.##").format(d) + "%";
        HtmlTextView localTextLabel16 = new HtmlTextView(getContext(), str15, 19.0F, -1);
        RelativeParams localRelativeParams17 = new RelativeParams(-2, -2);
        localRelativeParams17.setMargins(265, 170, 0, 0);
        addView(localTextLabel16, localRelativeParams17);
        String str16 = StringTable.getString(2131364316);
        HtmlTextView localTextLabel17 = new HtmlTextView(getContext(), str16, 19.0F, -8339457);
        RelativeParams localRelativeParams18 = new RelativeParams(-2, -2);
        localRelativeParams18.setMargins(20, 205, 0, 0);
        addView(localTextLabel17, localRelativeParams18);
        ImageView localImageView1 = new ImageView(getContext());
        localImageView1.setBackgroundResource(2130837889);
        RelativeParams localRelativeParams19 = new RelativeParams(26, 26);
        localRelativeParams19.setMargins(23, 230, 0, 9);
        addView(localImageView1, localRelativeParams19);
        String str17 = String.valueOf(this.player.defense);
        // Each of the three numbers is wrapped by ParseUtil.colorize in its own color and sits on
        // a shared background resource with dp(5) of top and left padding.
        HtmlTextView localTextLabel18 = new HtmlTextView(getContext(), ParseUtil.colorize(str17, 15790120));
        localTextLabel18.setBackgroundResource(2130838224);
        localTextLabel18.setPadding(Dimens.dp(5.0F), Dimens.dp(5.0F), 0, 0);
        RelativeParams localRelativeParams20 = new RelativeParams(70, 28);
        localRelativeParams20.setMargins(53, 230, 0, 0);
        addView(localTextLabel18, localRelativeParams20);
        ImageView localImageView2 = new ImageView(getContext());
        localImageView2.setBackgroundResource(2130838144);
        RelativeParams localRelativeParams21 = new RelativeParams(26, 26);
        localRelativeParams21.setMargins(136, 230, 0, 0);
        addView(localImageView2, localRelativeParams21);
        String str18 = String.valueOf(this.player.range);
        HtmlTextView localTextLabel19 = new HtmlTextView(getContext(), ParseUtil.colorize(str18, 15759420));
        localTextLabel19.setBackgroundResource(2130838224);
        localTextLabel19.setPadding(Dimens.dp(5.0F), Dimens.dp(5.0F), 0, 0);
        RelativeParams localRelativeParams22 = new RelativeParams(90, 28);
        localRelativeParams22.setMargins(167, 230, 0, 0);
        addView(localTextLabel19, localRelativeParams22);
        ImageView localImageView3 = new ImageView(getContext());
        localImageView3.setBackgroundResource(2130837784);
        RelativeParams localRelativeParams23 = new RelativeParams(26, 26);
        localRelativeParams23.setMargins(266, 230, 0, 0);
        addView(localImageView3, localRelativeParams23);
        String str19 = String.valueOf(this.player.speed);
        HtmlTextView localTextLabel20 = new HtmlTextView(getContext(), ParseUtil.colorize(str19, 9231580));
        localTextLabel20.setBackgroundResource(2130838224);
        localTextLabel20.setPadding(Dimens.dp(5.0F), Dimens.dp(5.0F), 0, 0);
        RelativeParams localRelativeParams24 = new RelativeParams(70, 28);
        localRelativeParams24.setMargins(293, 230, 0, 0);
        addView(localTextLabel20, localRelativeParams24);
        String str20 = StringTable.getString(2131364316) + ":";
        HtmlTextView localTextLabel21 = new HtmlTextView(getContext(), str20, 19.0F, -8339457);
        RelativeParams localRelativeParams25 = new RelativeParams(-2, -2);
        localRelativeParams25.setMargins(30, 270, 0, 0);
        addView(localTextLabel21, localRelativeParams25);
        // These labels end with a full-width colon, while the section titles above them end with
        // an ASCII one.
        String str21 = StringTable.getString(2131364403) + "：";
        HtmlTextView localTextLabel22 = new HtmlTextView(getContext(), str21, 19.0F, -341936);
        RelativeParams localRelativeParams26 = new RelativeParams(-2, -2);
        localRelativeParams26.setMargins(30, 295, 0, 0);
        addView(localTextLabel22, localRelativeParams26);
        String str22 = String.valueOf(this.player.hp);
        HtmlTextView localTextLabel23 = new HtmlTextView(getContext(), str22, 19.0F, -1);
        RelativeParams localRelativeParams27 = new RelativeParams(-2, -2);
        localRelativeParams27.setMargins(80, 295, 0, 0);
        addView(localTextLabel23, localRelativeParams27);
        String str23 = StringTable.getString(2131364404) + "：";
        HtmlTextView localTextLabel24 = new HtmlTextView(getContext(), str23, 19.0F, -341936);
        RelativeParams localRelativeParams28 = new RelativeParams(-2, -2);
        localRelativeParams28.setMargins(30, 315, 0, 0);
        addView(localTextLabel24, localRelativeParams28);
        String str24 = String.valueOf(this.player.armor);
        HtmlTextView localTextLabel25 = new HtmlTextView(getContext(), str24, 19.0F, -1);
        RelativeParams localRelativeParams29 = new RelativeParams(-2, -2);
        localRelativeParams29.setMargins(80, 315, 0, 0);
        addView(localTextLabel25, localRelativeParams29);
        String str25 = StringTable.getString(2131364405) + "：";
        HtmlTextView localTextLabel26 = new HtmlTextView(getContext(), str25, 19.0F, -341936);
        RelativeParams localRelativeParams30 = new RelativeParams(-2, -2);
        localRelativeParams30.setMargins(30, 335, 0, 0);
        addView(localTextLabel26, localRelativeParams30);
        String str26 = String.valueOf(this.player.agility);
        HtmlTextView localTextLabel27 = new HtmlTextView(getContext(), str26, 19.0F, -1);
        RelativeParams localRelativeParams31 = new RelativeParams(-2, -2);
        localRelativeParams31.setMargins(80, 335, 0, 0);
        addView(localTextLabel27, localRelativeParams31);
        // The edit button is offered only on the player's own building, and only when
        // the player holds rank 11 or above, as for the panel's other own-country buttons.
        if ((GameProtocol.currentMap2 != null) && (this.player.id == GameProtocol.currentMap2.tier))
        {
          boolean bool = MemberRecord.isElevenOrAbove(GameProtocol.currentMap2.grade);
          if (bool)
          {
            StyledTextView localActionButton1 = new StyledTextView(this.context, 2131364374);
            localActionButton1.setGravity(5);
            localActionButton1.setPadding(0, Dimens.dp(5.0F), Dimens.dp(10.0F), 0);
            RelativeParams localRelativeParams32 = new RelativeParams(10 + localActionButton1.width, localActionButton1.height, false);
            localRelativeParams32.setMargins(30, 365, 0, 0);
            addView(localActionButton1, localRelativeParams32);
            localActionButton1.setOnClickListener(new TaskDialogListener(this));
            ImageView localImageView4 = new ImageView(getContext());
            localImageView4.setBackgroundResource(2130837725);
            RelativeParams localRelativeParams33 = new RelativeParams(44, 50);
            localRelativeParams33.setMargins(30, 355, 0, 0);
            addView(localImageView4, localRelativeParams33);
          }
        }
        String str27 = StringTable.getString(2131364317) + ":";
        HtmlTextView localTextLabel28 = new HtmlTextView(getContext(), str27, 19.0F, -8339457);
        RelativeParams localRelativeParams34 = new RelativeParams(-2, -2);
        localRelativeParams34.setMargins(210, 270, 0, 0);
        addView(localTextLabel28, localRelativeParams34);
        String str28 = StringTable.getString(2131363507) + "：";
        HtmlTextView localTextLabel29 = new HtmlTextView(getContext(), str28, 19.0F, -987096);
        RelativeParams localRelativeParams35 = new RelativeParams(-2, -2);
        localRelativeParams35.setMargins(210, 295, 0, 0);
        addView(localTextLabel29, localRelativeParams35);
        String str29 = String.valueOf(this.player.cooldown);
        HtmlTextView localTextLabel30 = new HtmlTextView(getContext(), str29, 19.0F, -987096);
        RelativeParams localRelativeParams36 = new RelativeParams(-2, -2);
        localRelativeParams36.setMargins(270, 295, 0, 0);
        addView(localTextLabel30, localRelativeParams36);
        String str30 = StringTable.getString(2131363509) + "：";
        HtmlTextView localTextLabel31 = new HtmlTextView(getContext(), str30, 19.0F, -1017796);
        RelativeParams localRelativeParams37 = new RelativeParams(-2, -2);
        localRelativeParams37.setMargins(210, 330, 0, 0);
        addView(localTextLabel31, localRelativeParams37);
        String str31 = String.valueOf(this.player.rewardMoney);
        HtmlTextView localTextLabel32 = new HtmlTextView(getContext(), str31, 19.0F, -1017796);
        RelativeParams localRelativeParams38 = new RelativeParams(-2, -2);
        localRelativeParams38.setMargins(270, 330, 0, 0);
        addView(localTextLabel32, localRelativeParams38);
        // The remove button appears when currentMap2.tier is 0 or less, or when the building
        // belongs to someone else and currentMap2.grade is exactly 1.
        if ((GameProtocol.currentMap2 != null) && ((GameProtocol.currentMap2.tier <= 0) || ((GameProtocol.currentMap2.tier != this.player.id) && (GameProtocol.currentMap2.grade == 1))))
        {
          // This button takes the same spot, (30, 365), as the edit button above. Both can appear
          // together only when player.id is 0 or below, since the edit button needs tier equal to
          // player.id and this one needs tier at most 0 or different from it.
          StyledTextView localActionButton2 = new StyledTextView(getContext(), 2131364357);
          localActionButton2.setGravity(5);
          localActionButton2.setPadding(0, Dimens.dp(5.0F), Dimens.dp(10.0F), 0);
          localActionButton2.setTextSize(0, Dimens.scaleText(21.0F));
          RelativeParams localRelativeParams39 = new RelativeParams(10 + localActionButton2.width, localActionButton2.height, false);
          localRelativeParams39.setMargins(30, 365, 0, 0);
          addView(localActionButton2, localRelativeParams39);
          localActionButton2.setOnClickListener(new ChallengeListener(this));
          ImageView localImageView5 = new ImageView(getContext());
          localImageView5.setBackgroundResource(2130837724);
          RelativeParams localRelativeParams40 = new RelativeParams(44, 50);
          localRelativeParams40.setMargins(30, 350, 0, 0);
          addView(localImageView5, localRelativeParams40);
        }
        // The join button and its icon are added on every tab 0 view, whatever currentMap2 holds.
        StyledTextView localActionButton3 = new StyledTextView(this.context, 2131364348);
        localActionButton3.setGravity(5);
        localActionButton3.setPadding(0, Dimens.dp(5.0F), Dimens.dp(10.0F), 0);
        RelativeParams localRelativeParams41 = new RelativeParams(10 + localActionButton3.width, localActionButton3.height, false);
        localRelativeParams41.setMargins(258, 365, 0, 0);
        addView(localActionButton3, localRelativeParams41);
        localActionButton3.setOnClickListener(new JoinGuildListener(this));
        ImageView localImageView6 = new ImageView(getContext());
        localImageView6.setBackgroundResource(2130837726);
        RelativeParams localRelativeParams42 = new RelativeParams(44, 50);
        localRelativeParams42.setMargins(258, 350, 0, 0);
        addView(localImageView6, localRelativeParams42);
      }
    }
    // The same two-pass scheme as tabs 2 and 3, with the member request built from player.id and
    // stage.
    if ((paramInt == 1) && (this.player != null))
    {
      if (!this.infoLoaded)
      {
        showLoadingWithBackground(85, true, false, true, "");
        GameView.queueText(GameProtocol.buildPageUrl(this.player.id, this.stage));
        this.infoLoaded = true;
      }
      else
      {
        // buildMembersView returns its container, which is added here at full panel size.
        RelativeLayout localRelativeLayout = buildMembersView();
        addView(localRelativeLayout, this.width, this.height);
      }
    }
    if (paramInt == 2)
      buildTierView();
    if (paramInt == 3)
      buildOrdersView();
    if (paramInt == 4)
    {
      // Tab 4 uses a narrower frame, dp(340) wide, whose height follows the panel at dp(90) less.
      localRelativeParams1 = new RelativeParams(Dimens.dp(340.0F), this.height - Dimens.dp(90.0F), false);
      localRelativeParams1.setMargins(25, 63, 0, 0);
      addView(new BorderLayout(getContext(), Dimens.dp(340.0F), this.height - Dimens.dp(90.0F)), localRelativeParams1);
      Context localContext = getContext();
      HudView localNavigator = this.navigator;
      BuildingInfo localBuildingInfo = this.player;
      RelativeLayout localRelativeLayout = new RelativeLayout(localContext);
      ImageView localImageView7 = new ImageView(localContext);
      localImageView7.setBackgroundColor(1879048192);
      // Five rows, each 60 high and 64 apart, at y 0, 64, 128, 192 and 256, with label and button
      // 14 below each row's top. The first three buttons share one string and their listeners get
      // the building and the context; the last two get the building and the navigator.
      RelativeParams localRelativeParams43 = new RelativeParams(324, 60);
      localRelativeParams43.setMargins(0, 0, 0, 0);
      localRelativeLayout.addView(localImageView7, localRelativeParams43);
      String str32 = StringTable.getString(2131364366);
      HtmlTextView localTextLabel33 = new HtmlTextView(localContext, str32, 22.0F, 0);
      RelativeParams localRelativeParams44 = new RelativeParams(-2, -2);
      localRelativeParams44.setMargins(10, 14, 0, 0);
      localRelativeLayout.addView(localTextLabel33, localRelativeParams44);
      StyledTextView localActionButton4 = new StyledTextView(localContext, 2131364364);
      RelativeParams localRelativeParams45 = new RelativeParams(localActionButton4.width, localActionButton4.height, false);
      localRelativeParams45.setMargins(220, 14, 0, 0);
      localRelativeLayout.addView(localActionButton4, localRelativeParams45);
      localActionButton4.setOnClickListener(new DetailOpenListener(localBuildingInfo, localContext));
      ImageView localImageView8 = new ImageView(localContext);
      localImageView8.setBackgroundColor(1879048192);
      RelativeParams localRelativeParams46 = new RelativeParams(324, 60);
      localRelativeParams46.setMargins(0, 64, 0, 0);
      localRelativeLayout.addView(localImageView8, localRelativeParams46);
      String str33 = StringTable.getString(2131364367);
      HtmlTextView localTextLabel34 = new HtmlTextView(localContext, str33, 22.0F, 0);
      RelativeParams localRelativeParams47 = new RelativeParams(-2, -2);
      localRelativeParams47.setMargins(10, 78, 0, 0);
      localRelativeLayout.addView(localTextLabel34, localRelativeParams47);
      StyledTextView localActionButton5 = new StyledTextView(localContext, 2131364364);
      RelativeParams localRelativeParams48 = new RelativeParams(localActionButton5.width, localActionButton5.height, false);
      localRelativeParams48.setMargins(220, 78, 0, 0);
      localRelativeLayout.addView(localActionButton5, localRelativeParams48);
      localActionButton5.setOnClickListener(new PanelOpenListener(localBuildingInfo, localContext));
      ImageView localImageView9 = new ImageView(localContext);
      localImageView9.setBackgroundColor(1879048192);
      RelativeParams localRelativeParams49 = new RelativeParams(324, 60);
      localRelativeParams49.setMargins(0, 128, 0, 0);
      localRelativeLayout.addView(localImageView9, localRelativeParams49);
      String str34 = StringTable.getString(2131364368);
      HtmlTextView localTextLabel35 = new HtmlTextView(localContext, str34, 22.0F, 0);
      RelativeParams localRelativeParams50 = new RelativeParams(-2, -2);
      localRelativeParams50.setMargins(10, 142, 0, 0);
      localRelativeLayout.addView(localTextLabel35, localRelativeParams50);
      StyledTextView localActionButton6 = new StyledTextView(localContext, 2131364364);
      RelativeParams localRelativeParams51 = new RelativeParams(localActionButton6.width, localActionButton6.height, false);
      localRelativeParams51.setMargins(220, 142, 0, 0);
      localRelativeLayout.addView(localActionButton6, localRelativeParams51);
      localActionButton6.setOnClickListener(new OpenSelectorListener(localBuildingInfo, localContext));
      ImageView localImageView10 = new ImageView(localContext);
      localImageView10.setBackgroundColor(1879048192);
      RelativeParams localRelativeParams52 = new RelativeParams(324, 60);
      localRelativeParams52.setMargins(0, 192, 0, 0);
      localRelativeLayout.addView(localImageView10, localRelativeParams52);
      String str35 = StringTable.getString(2131364369);
      HtmlTextView localTextLabel36 = new HtmlTextView(localContext, str35, 22.0F, 0);
      RelativeParams localRelativeParams53 = new RelativeParams(-2, -2);
      localRelativeParams53.setMargins(10, 206, 0, 0);
      localRelativeLayout.addView(localTextLabel36, localRelativeParams53);
      StyledTextView localActionButton7 = new StyledTextView(localContext, 2131364370);
      RelativeParams localRelativeParams54 = new RelativeParams(localActionButton7.width, localActionButton7.height, false);
      localRelativeParams54.setMargins(220, 206, 0, 0);
      localRelativeLayout.addView(localActionButton7, localRelativeParams54);
      localActionButton7.setOnClickListener(new MemberPanelListener(localBuildingInfo, localNavigator));
      ImageView localImageView11 = new ImageView(localContext);
      localImageView11.setBackgroundColor(1879048192);
      RelativeParams localRelativeParams55 = new RelativeParams(324, 60);
      localRelativeParams55.setMargins(0, 256, 0, 0);
      localRelativeLayout.addView(localImageView11, localRelativeParams55);
      String str36 = StringTable.getString(2131364372);
      HtmlTextView localTextLabel37 = new HtmlTextView(localContext, str36, 22.0F, 0);
      RelativeParams localRelativeParams56 = new RelativeParams(-2, -2);
      localRelativeParams56.setMargins(10, 270, 0, 0);
      localRelativeLayout.addView(localTextLabel37, localRelativeParams56);
      StyledTextView localActionButton8 = new StyledTextView(localContext, 2131364373);
      RelativeParams localRelativeParams57 = new RelativeParams(localActionButton8.width, localActionButton8.height, false);
      localRelativeParams57.setMargins(220, 270, 0, 0);
      localRelativeLayout.addView(localActionButton8, localRelativeParams57);
      localActionButton8.setOnClickListener(new RequestSendListener(localBuildingInfo, localNavigator));
      ScrollView localScrollView = new ScrollView(getContext());
      localScrollView.setSmoothScrollingEnabled(true);
      localScrollView.setVerticalScrollBarEnabled(false);
      localScrollView.setHorizontalScrollBarEnabled(false);
      localScrollView.addView(localRelativeLayout);
      // Wrap-content width, a height dp(90) less than the panel, starting 9 right of and 7 below
      // the frame's corner.
      RelativeParams localRelativeParams58 = new RelativeParams(-2, this.height - Dimens.dp(90.0F), false);
      localRelativeParams58.setMargins(34, 70, 0, 0);
      addView(localScrollView, localRelativeParams58);
    }
    // tabLabels has no entry for this index; its five labels stop at index 4.
    if (paramInt == 5)
      buildApplyView();
  }

  /**
   * Chooses by the slot's state. A null slot opens a dialog listing every BuildingSlot.symbols
   * entry. A slot whose completeTime is still ahead posts a message with its target level, finish
   * time and time left. Any other slot opens a DetailPanelView with the requirement for its next
   * level. Nothing happens when MainActivity.gameView.contentLayer is null, and both dialogs go to
   * contentLayer directly, not through navigator.
   */
  public final void showOrderAction(BuildingSlot paramBuildingSlot, int paramInt)
  {
    if (MainActivity.gameView.contentLayer != null)
    {
      if (paramBuildingSlot == null)
      {
        BuildingInfo localBuildingInfo = this.player;
        Overlay localObject = new SimpleDialog(getContext(), (short)9);
        // With a null player or currentMap2 the dialog still opens, holding only its close button.
        if ((localBuildingInfo != null) && (GameProtocol.currentMap2 != null))
        {
          RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
          int j = 0;
          for (int k = 0; k < BuildingSlot.symbols.length; k++)
          {
            // Each row is 56 high at steps of 59 and holds the symbol's name from getErrorName and
            // a button whose listener gets the building, the symbol and the slot index paramInt.
            byte m = BuildingSlot.symbols[k];
            String str1 = StringTable.getErrorName(m);
            RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
            localRelativeLayout2.setBackgroundColor(-1878835392);
            RelativeParams localRelativeParams1 = new RelativeParams(335, 56);
            localRelativeParams1.setMargins(0, j, 0, 0);
            localRelativeLayout1.addView(localRelativeLayout2, localRelativeParams1);
            j += 59;
            HtmlTextView localTextLabel = new HtmlTextView(getContext(), str1);
            localTextLabel.setTextSize(0, Dimens.scaleText(22.0F));
            RelativeParams localRelativeParams2 = new RelativeParams(170, 56);
            localRelativeParams2.setMargins(20, 5, 0, 0);
            localRelativeLayout2.addView(localTextLabel, localRelativeParams2);
            StyledTextView localActionButton = new StyledTextView(getContext(), 2131364449);
            RelativeParams localRelativeParams3 = new RelativeParams(localActionButton.width, localActionButton.height, false);
            localRelativeParams3.setMargins(225, 5, 0, 0);
            localRelativeLayout2.addView(localActionButton, localRelativeParams3);
            localActionButton.setOnClickListener(new TradeStartListener(this, localBuildingInfo, m, paramInt));
          }
          RelativeParams localRelativeParams4 = new RelativeParams(335, 310);
          localRelativeParams4.setMargins(20, 30, 0, 0);
          ScrollView localScrollView = new ScrollView(getContext());
          localScrollView.setSmoothScrollingEnabled(true);
          localScrollView.setVerticalScrollBarEnabled(false);
          localScrollView.setHorizontalScrollBarEnabled(false);
          localScrollView.addView(localRelativeLayout1);
          localObject.addView(localScrollView, localRelativeParams4);
        }
        MainActivity.gameView.contentLayer.addCloseButton(localObject, -1);
        MainActivity.gameView.contentLayer.addViewAt(null, localObject, true);
      }
      else if (paramBuildingSlot.completeTime > System.currentTimeMillis())
      {
        // A level-2 slot gives the string, then "(2 -> 3", the level suffix and ")".
        String str2 = StringTable.getString(2131364263) + "(" + (int)paramBuildingSlot.level + " -> " + (1 + paramBuildingSlot.level);
        String str3 = str2 + StringTable.getString(2131363566) + ")<br/>";
        String str4 = str3 + StringTable.getString(2131364264) + ": ";
        // SimpleDateFormat takes the Long as epoch milliseconds and formats it in the device's
        // default time zone.
        String str5 = str4 + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(paramBuildingSlot.completeTime)) + "<br/>";
        String str6 = str5 + StringTable.getString(2131364056);
        // The remaining time is truncated to whole seconds before formatDuration: 90,500 ms left
        // gives 90.
        String str7 = str6 + ParseUtil.formatDuration((int)((paramBuildingSlot.completeTime - System.currentTimeMillis()) / 1000L));
        String str8 = StringTable.getString(2131362803);
        GameView.appendMessage(str8, str7, (byte)-1);
      }
      else
      {
        // The requirement is looked up for the slot's building at level + 1, the level an upgrade
        // would reach, and passed to the dialog with the slot's pos.
        BuildingRequirement localBuildingRequirement = this.player.findEntry(paramBuildingSlot.building, 1 + paramBuildingSlot.level);
        DetailPanelView localUpgradeDialog = new DetailPanelView(this.context, this.player, paramBuildingSlot, localBuildingRequirement, paramBuildingSlot.pos);
        MainActivity.gameView.contentLayer.addCloseButton(localUpgradeDialog, -1);
        MainActivity.gameView.contentLayer.addViewAt(null, localUpgradeDialog, true);
      }
    }
  }

  /**
   * Nothing is drawn on the canvas; the panel's content is made only of child views.
   */
  @Override
  public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
  {
  }

  /**
   * Left empty, so the loading latches infoLoaded, statsLoaded and pending2 are not cleared here.
   */
  @Override
  public final void reset()
  {
  }

  /**
   * Asks for confirmation before acting on an order. Nothing happens without a navigator, a
   * currentMap2 or an order. A viewer whose tier differs from player.id, or whose grade fails
   * isLeaderRank, gets the same message. Otherwise a dialog shows a string with the order's cost
   * and offers a StatusMessageListener for the mission's id, followed by the navigator's back
   * listener.
   */
  public final void confirmCancelOrder(PublishedMission paramPublishedMission)
  {
    if ((this.navigator != null) && (GameProtocol.currentMap2 != null) && (paramPublishedMission != null))
    {
      if (GameProtocol.currentMap2.tier != this.player.id)
      {
        String str7 = StringTable.getString(2131362803);
        String str8 = StringTable.getString(2131364400);
        GameView.appendMessage(str7, str8, (byte)-1);
      }
      else if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade))
      {
        String str5 = StringTable.getString(2131362803);
        String str6 = StringTable.getString(2131364400);
        GameView.appendMessage(str5, str6, (byte)-1);
      }
      else
      {
        String str1 = StringTable.getString(2131364394) + "<BR>" + paramPublishedMission.getCostText();
        HudView localNavigator = this.navigator;
        short i = paramPublishedMission.mission.id;
        ArrayList localArrayList = new ArrayList();
        View.OnClickListener localOnClickListener = HudView.createBackListener(localNavigator);
        localArrayList.add(new StatusMessageListener(localNavigator, i));
        localArrayList.add(localOnClickListener);
        boolean bool = true;
        this.navigator.showDialog(null, str1, localArrayList, (short)-1, bool);
      }
    }
  }

  /**
   * Redraws the current tab when the panel is dismissed. For tabs 1 to 3 after their first visit
   * this draws from the current members, player and orders without sending a new request.
   */
  @Override
  public final void onDismiss()
  {
    showTab(this.selectedSubIndex);
  }

  /**
   * Returns the panel itself, typed as Overlay.
   */
  public final Overlay asPanel()
  {
    return this;
  }
}
