/*
 * Builds a tabbed overlay of list and detail pages and rebuilds its whole content each time a page
 * is shown. showPage picks the content from a tab index and a sub-tab index. On a page's first
 * visit it queues a request through GameView.queueText, shows a loading indicator and sets that
 * page's loaded flag; later visits draw from fields instead. The unit, room and record pages take
 * rows from the shared pendingItems list when their reload flag is set, while the match and search
 * pages read matchItems and searchItems and tab 2 reads selectedDetail. onDismiss redraws the
 * selected page, and the dialog builders create SimpleDialog pages that get their close buttons
 * from the host HudView.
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
import game.Character;
import game.GameProtocol;
import game.ParseUtil;
import game.Npc;
import game.Dimens;
import game.StringTable;
import game.GameView;
import game.Unit;
import app.data.model.Couple;
import app.data.model.PlayerInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Overlay supplies the tab bar and the selectedIndex and selectedSubIndex fields that onDismiss
 * reads. This subclass leaves the drawing, reset and update hooks empty and does all its work by
 * adding child views, so whatever is on screen is whatever the last showPage call or dialog
 * builder attached.
 */
public final class RecordPageView extends Overlay {
  /**
   * These static arrays resolve their strings once, when the class is first loaded. StringTable must
   * already work by then, and later changes in what it returns are not picked up here.
   */
  private static String[] tabTitles = {StringTable.getString(2131363361), StringTable.getString(2131363363), StringTable.getString(2131364595)};
  /**
   * Holds one row for each entry of tabTitles. Tab 0 and tab 1 each have three sub-tabs, and the
   * first label of each reuses that tab's own title id. Tab 2 has an empty row, and showPage
   * matches this by building tab 2 without reading the sub-tab index. The second and third labels
   * of tab 1 reuse the ids that appear later on the buttons of showDetailDialog and
   * showCharacterDialog.
   */
  private static String[][] tabSubtitles = {{
  																						StringTable.getString(2131363361),  StringTable.getString(2131363407), StringTable.getString(2131363362)
  																					}, {StringTable.getString(2131363363), StringTable.getString(2131363404), StringTable.getString(2131363405)}, new String[0]};

  /**
   * Index 0 of this array and of the three arrays below uses the same string id, so all four open
   * with one shared entry followed by their own choices.
   */
  public static final String[] levelNames = {StringTable.getString(2131362793), StringTable.getString(2131362942), StringTable.getString(2131362941)};
  
  /**
   * Entries 1 to 3 come from StringTable.getLevelText with the bytes 1, 2 and 3, so index n holds
   * the text for level n within that range. The list rows call the same method with a unit's own
   * level.
   */
  public static final String[] ratingNames = {StringTable.getString(2131362793), StringTable.getLevelText((byte) 1), StringTable.getLevelText((byte) 2), StringTable.getLevelText((byte) 3)};
  
  /**
   * Holds five entries: the shared first one, then four fixed ranges that end with an open 60+.
   * Each range carries the suffix string 2131363566, which the list rows also append to a unit's
   * exp, so both show the same suffix.
   */
  public static final String[] ageRangeNames = {StringTable.getString(2131362793),
    "1~19" + StringTable.getString(2131363566), "20~39" + StringTable.getString(2131363566), "40~59" + StringTable.getString(2131363566), "60+" + StringTable.getString(2131363566)};
  /**
   * Entries 1 and 2 use the two string ids that the unit and room rows show for flagged and
   * unflagged units, in that order.
   */
  private static String[] statusNames = {StringTable.getString(2131362793), StringTable.getString(2131363279), StringTable.getString(2131363280)};
  /**
   * Works as a shared inbox for the unit, room and record pages. Whichever of those pages renders
   * with its reload flag set appends everything here to its own list and then clears this one, so
   * only one list receives a given batch. If two flags are set at once, the first page drawn takes
   * the batch.
   */
  public final List pendingItems = new ArrayList();
  /**
   * While this is null, tab 1's first sub-tab shows the name input and its submit label. Once it
   * is set, the same page shows this record's details and action buttons. showPage only reads it.
   */
  public PlayerInfo selectedItem = null;
  /**
   * Holds the rows for showEntryDialog, which returns without doing anything while this list is
   * empty.
   */
  public final List entryItems = new ArrayList();
  /**
   * Holds PlayerInfo rows for buildMatchPage. An empty list makes that page show its no-result
   * text.
   */
  public final List matchItems = new ArrayList();
  /**
   * Holds Character rows for buildSearchPage, cast to Character on read. An empty list shows that
   * page's no-result text.
   */
  public final List searchItems = new ArrayList();
  /**
   * Each flag belongs to one list: units to unitList, rooms to roomList and list to listBuffer. A
   * flag is set when its page sends its first request and by the matching access$ helper. It is
   * cleared after the merge, so a batch is merged once even though showPage may run many times
   * before the next batch arrives.
   */
  boolean reloadUnitsFlag = true;
  boolean reloadRoomsFlag = true;
  boolean reloadListFlag = true;

  /**
   * Collects rows for the unit page. Batches are appended and never replace earlier rows, so the
   * list grows by one batch per reload. Only the branch that sends the page's first request clears
   * it.
   */
  final List unitList = new ArrayList();
  /**
   * Collects rows for the room page under the same rules as unitList. buildRoomPage clears it only
   * when it sends its first request.
   */
  final List roomList = new ArrayList();
  /**
   * Collects rows for the record page under the same append rules. The first-load branch of
   * buildRecordPage does not clear it, but it starts out empty for each instance.
   */
  final List listBuffer = new ArrayList();
  /**
   * A page sends its request only while its flag is false and sets the flag at once, so later
   * visits render from cached data. loadedSearch guards the unit page, loadedRooms the room page,
   * loadedRecords the record page, loadedMatches tab 1's first sub-tab, loadedUnits the match page
   * and loadedEntries the search page. The public flags can be set back to false from outside to
   * make the next visit send a fresh request.
   */
  public boolean loadedSearch = false;
  public boolean loadedRooms = false;
  private boolean loadedRecords = false;
  public boolean loadedMatches = false;
  private boolean loadedUnits = false;
  private boolean loadedEntries = false;
  /**
   * The constructor reads this from MainActivity.gameView.contentLayer. Close buttons, tracked
   * views and dialog registration all go through it and are skipped when it is null. In that case
   * showPage attaches no built page, although tab 2's not-married views are still added directly.
   */
  public HudView host = null;
  /**
   * Holds the constructor's Context. The help, info and notice builders create their text views
   * with it even when they are passed a different Context.
   */
  public Context context = null;
  /**
   * Guards tab 2 the way the loaded flags guard the list pages. The first visit sends
   * buildSessionQuery, and later visits draw from selectedDetail.
   */
  private boolean hasLoadedDetail = false;
  /**
   * Supplies the data for tab 2's detail view. If it is still null on a later visit, tab 2 shows
   * the not-married page instead.
   */
  public Couple selectedDetail = null;
  /**
   * The match and search pages share this value. Each sets it to 0 just before sending its first
   * request, which is the only place it is read here.
   */
  private int pageIndex = 0;

  /**
   * Sent together with pageIndex as the page length of the match and search requests. The unit,
   * room and record requests pass a fixed 5 instead.
   */
  private int pageSize = 30;
  /**
   * These three bytes are the third argument of buildListUrl for the unit page (A), the room page
   * (B) and the record page (C), and each is reset to 0 before its page's first request. A nonzero
   * value keeps a page in its list layout even when it has no rows.
   */
  public byte queryTypeA = 0;
  public byte queryTypeB = 0;
  public byte queryTypeC = 0;
  
  
  /**
   * Draws nothing itself. Everything visible comes from the child views added by showPage.
   */
  @Override
  public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
  {
  }

  /**
   * paramInt1 is the tab to open. It goes to Overlay as the starting tab, and the page opens on
   * sub-tab 0 of that tab. MainActivity.gameView must already exist, because its contentLayer is
   * read without a null check.
   */
  public RecordPageView(Context paramContext, int paramInt1, int paramInt2)
  {
    // Overlay receives tabTitles and tabSubtitles here. Both static arrays are filled when the
    // class is loaded, which happens before this first constructor call.
    super(paramContext, (short)46, (short)26, tabTitles, tabSubtitles, new int[] { 150, 31, 10, 70, 37 }, paramInt1, 0);
    this.context = paramContext;
    this.host = MainActivity.gameView.contentLayer;
    if (this.host != null) {
      // Registers this overlay with a null parent and level 1. Every dialog opened later from this
      // class registers with this overlay as its parent and level 2.
      this.host.addTrackedView(null, this, 1, false);
    }
    // This runs after host is assigned, because showPage attaches its built page through host and
    // would attach nothing without it.
    showPage(paramInt1, 0);
  }

  /**
   * Rebuilds the overlay for tab paramInt1 and sub-tab paramInt2. Every matching branch creates a
   * new layout, so the final block attaches one page, and values that match no branch leave
   * localRelativeLayout null so nothing is attached. Tab 0 sub-tab 0, tab 1 sub-tab 0 and tab 2
   * are built inline here; the other four pages come from the build helpers below.
   */
  private void showPage(int paramInt1, int paramInt2)
  {
    // Clears the previous page, including any not-married views from an earlier tab 2 visit. Only
    // the fields carry state from one call to the next.
    removeAllViews();
    RelativeLayout localRelativeLayout = null;
    if (paramInt1 == 0)
    {
      if (paramInt2 == 0)
      {
        localRelativeLayout = new RelativeLayout(getContext());
        NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131363275);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from Dimens.scaleText is applied as pixels
        // and is not scaled a second time.
        localNameLabelView.setTextSize(0, Dimens.scaleText(19.6F));
        // The layout slot is 10 narrower than the label's measured width, so a 120-wide label gets
        // a 110-wide slot. Every NameLabelView heading in this class uses the same offset and the
        // same 56, 28 margins.
        RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
        localRelativeParams.setMargins(56, 28, 0, 0);
        localRelativeLayout.addView(localNameLabelView, localRelativeParams);
        // The first visit only sends the request and shows the bare label, which has no click
        // listener yet. The list appears when showPage runs again, for example through onDismiss.
        if (!this.loadedSearch)
        {
          // queryTypeA and unitList are reset before buildListUrl reads queryTypeA. The first
          // request therefore always uses type 0, and its results start a fresh list.
          this.queryTypeA = 0;
          this.unitList.clear();
          String str = GameProtocol.buildListUrl((byte)1, (byte)0, this.queryTypeA, (byte)5, 0);
          showLoadingWithBackground(40, true, false, true, "");
          GameView.queueText(str);
          this.loadedSearch = true;
          // Because this flag is set here, the next render merges whatever has arrived in
          // pendingItems into unitList.
          this.reloadUnitsFlag = true;
        }
        else
        {
          // The label becomes clickable only on this branch, after the first request has gone out.
          localNameLabelView.setOnClickListener(new ShowInputClickListener(this, this));
          BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
          RelativeParams localRelativeParams1 = new RelativeParams(320, 343);
          localRelativeParams1.setMargins(58, 70, 0, 0);
          localRelativeLayout.addView(localBorderLayout, localRelativeParams1);
          // The empty text appears only when nothing is pending, nothing is cached and queryTypeA
          // is still 0. If queryTypeA is not 0 and there are no rows, the else branch runs
          // instead, and because 0 % 5 is 0 it shows nothing but the load-more row at offset 0.
          if ((this.pendingItems.size() == 0) && (this.unitList.size() == 0) && (this.queryTypeA == 0))
          {
            HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), StringTable.getString(2131363274), 21.0F, -1);
            RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
            localRelativeParams2.setMargins(70, 75, 0, 0);
            localRelativeLayout.addView(localHtmlTextView1, localRelativeParams2);
          }
          else
          {
            if (this.reloadUnitsFlag)
            {
              // A message is posted when the reload brought nothing new but earlier rows exist,
              // for example 10 cached rows and an empty pendingItems. The message does not appear
              // on the very first, empty load.
              if ((this.unitList.size() > 0) && (this.pendingItems.size() == 0)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte)-1);
              }
              // The batch is appended, not swapped in, so each reload extends the list. Clearing
              // pendingItems straight after keeps another page from adding the same batch again.
              this.unitList.addAll(this.pendingItems);
              this.pendingItems.clear();
              this.reloadUnitsFlag = false;
            }
            RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
            // Running top offset for the rows. Each non-null row adds 59 while a row is 56 tall,
            // which leaves a 3-pixel gap. A null entry adds nothing, so the rows stay packed:
            // entries 0, null and 2 are placed at 0 and 59.
            int i = 0;
            for (int j = 0; j < this.unitList.size(); j++)
            {
              Unit localUnit = (Unit)this.unitList.get(j);
              if (localUnit != null)
              {
                RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
                localRelativeLayout2.setBackgroundColor(-1878835392);
                RelativeParams localRelativeParams2 = new RelativeParams(310, 56);
                localRelativeParams2.setMargins(0, i, 0, 0);
                localRelativeLayout1.addView(localRelativeLayout2, localRelativeParams2);
                // The name is colored by the unit's side through ParseUtil.colorState and followed
                // by the unit id in parentheses. The record and room rows build their first column
                // the same way.
                HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), ParseUtil.colorState(localUnit.name, localUnit.side) + "(" + localUnit.id + ")", 15.4F, -1);
                RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
                localRelativeParams3.setMargins(10, 10, 0, 0);
                localRelativeLayout2.addView(localHtmlTextView1, localRelativeParams3);
                HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), StringTable.getLevelText(localUnit.level), 15.4F, -1);
                RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
                localRelativeParams4.setMargins(150, 10, 0, 0);
                localRelativeLayout2.addView(localHtmlTextView2, localRelativeParams4);
                HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), (int)localUnit.exp + StringTable.getString(2131363566), 15.4F, -1);
                RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
                localRelativeParams5.setMargins(205, 10, 0, 0);
                localRelativeLayout2.addView(localHtmlTextView3, localRelativeParams5);
                // The status column picks between two styled strings by isFlagged. The same
                // isFlagged value is passed to the row's detail listener below.
                HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(),
                    localUnit.isFlagged() ? StringTable.getStyledString(2131363279, 16435280) : StringTable.getStyledString(2131363280, 8947848), 15.4F, -1);
                RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
                localRelativeParams6.setMargins(260, 10, 0, 0);
                localRelativeLayout2.addView(localHtmlTextView4, localRelativeParams6);
                // Each row opens a detail panel for its own Unit. The final byte is 2 here, 3 for
                // rooms and 4 for records, and it is the only argument that differs between the
                // three lists.
                localRelativeLayout2.setOnClickListener(DetailPanel.createClickListener(getContext(), this, localUnit, null, localUnit.isFlagged(), (byte)2));
                i += 59;
              }
            }
            // The load-more row appears whenever the cached count is a multiple of 5, the batch
            // size sent with buildListUrl. Counts of 5 or 10 show it and 7 hides it. The count
            // includes null entries while the offset i skips them, so nulls shift where the row
            // sits.
            if (this.unitList.size() % 5 == 0)
            {
              RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
              RelativeParams localRelativeParams2 = new RelativeParams(310, 40);
              localRelativeParams2.addRule(11);
              localRelativeParams2.setMargins(0, i, 10, 0);
              localRelativeLayout1.addView(localRelativeLayout2, localRelativeParams2);
              HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363449, 16435280), 22.0F, -1);
              RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
              localRelativeParams3.addRule(15);
              localRelativeParams3.addRule(14);
              localRelativeLayout2.addView(localHtmlTextView1, localRelativeParams3);
              // Tapping the load-more row runs PageNextClickListener. The row is placed at the
              // offset just past the last row.
              localRelativeLayout2.setOnClickListener(new PageNextClickListener(this));
            }
            // The scroll view starts 5 to the right of the frame at 58 and is 5 narrower (63 + 315
            // = 58 + 320 = 378), so both share the same right edge.
            RelativeParams localRelativeParams2 = new RelativeParams(315, 343);
            localRelativeParams2.setMargins(63, 70, 0, 0);
            ScrollView localScrollView = new ScrollView(getContext());
            localScrollView.setSmoothScrollingEnabled(true);
            localScrollView.setVerticalScrollBarEnabled(false);
            localScrollView.setHorizontalScrollBarEnabled(false);
            localScrollView.addView(localRelativeLayout1);
            localRelativeLayout.addView(localScrollView, localRelativeParams2);
            // GameView.tagView receives the scroll view and its content only when the list holds
            // more than one batch of 5.
            if (this.unitList.size() > 5) {
              GameView.tagView(localScrollView, localRelativeLayout1);
            }
          }
        }
      }
      // Sub-tabs 1 and 2 of tab 0 come from buildRecordPage and buildRoomPage. Each of them keeps
      // its own loaded and reload flags.
      if (paramInt2 == 1) {
        localRelativeLayout = buildRecordPage();
      }
      if (paramInt2 == 2) {
        localRelativeLayout = buildRoomPage();
      }
    }
    if (paramInt1 == 1)
    {
      if (paramInt2 == 0)
      {
        localRelativeLayout = new RelativeLayout(getContext());
        NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131364271);
        localNameLabelView.setTextSize(0, Dimens.scaleText(19.6F));
        RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
        localRelativeParams.setMargins(56, 28, 0, 0);
        localRelativeLayout.addView(localNameLabelView, localRelativeParams);
        // Unlike tab 0, this label gets its listener on every visit, including the first one while
        // the request is still in flight.
        localNameLabelView.setOnClickListener(new RefreshClickListener3(this));
        // Without GameProtocol.currentMap2 the page shows only the label. No request is sent and
        // loadedMatches stays false, so a later visit after currentMap2 is set still sends the
        // request.
        if (GameProtocol.currentMap2 != null)
        {
          if (!this.loadedMatches)
          {
            // Only the first visit sends buildNoticeQuery. Later visits draw from selectedItem,
            // whether or not a reply has set it.
            String str = GameProtocol.buildNoticeQuery();
            showLoadingWithBackground(24, true, false, true, "");
            GameView.queueText(str);
            this.loadedMatches = true;
          }
          else
          {
            BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
            RelativeParams localRelativeParams1 = new RelativeParams(320, 343);
            localRelativeParams1.setMargins(58, 70, 0, 0);
            localRelativeLayout.addView(localBorderLayout, localRelativeParams1);
            if (this.selectedItem == null)
            {
              // String-table text marks up its tags with square brackets. Swapping every [ and ]
              // for < and > lets HtmlTextView read them as tags, and any bracket meant literally
              // is swapped too.
              String str = StringTable.getString(2131363403).replaceAll("\\[", "<").replaceAll("\\]", ">");
              HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), str, 20.0F, -1);
              RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
              localRelativeParams2.setMargins(64, 70, 0, 0);
              localRelativeLayout.addView(localHtmlTextView1, localRelativeParams2);
              // NameSubmitClickListener receives the field itself rather than its current text, so
              // the text it uses is whatever is typed at click time.
              InputField localInputField = new InputField(getContext());
              localInputField.setGravity(80);
              localInputField.setPadding(Dimens.dp(5.0F), 0, 0, 0);
              localInputField.setHint(2131363406);
              localInputField.setSingleLine(true);
              localInputField.setTextSize(0, Dimens.scaleText(18.0F));
              localInputField.setBackgroundResource(2130838224);
              RelativeParams localRelativeParams3 = new RelativeParams(190, 30);
              localRelativeParams3.addRule(12);
              localRelativeParams3.setMargins(70, 0, 0, 40);
              localRelativeLayout.addView(localInputField, localRelativeParams3);
              NameLabelView localNameLabelView2 = new NameLabelView(getContext(), 2131362777);
              localNameLabelView2.setTextSize(0, Dimens.scaleText(19.6F));
              RelativeParams localRelativeParams4 = new RelativeParams(-10 + localNameLabelView2.width, localNameLabelView2.height, false);
              localRelativeParams4.addRule(12);
              localRelativeParams4.setMargins(266, 0, 0, 34);
              localRelativeLayout.addView(localNameLabelView2, localRelativeParams4);
              localNameLabelView2.setOnClickListener(new NameSubmitClickListener(this, localInputField));
            }
            else
            {
              PlayerInfo localPlayerInfo = this.selectedItem;
              // Labels go through ParseUtil.colorOrange and values through colorHighlight. The
              // rows step down by 30 from y 80, with a wider gap of 50 between the level row at
              // 140 and the rank line at 190.
              String str = ParseUtil.colorOrange(StringTable.getString(2131363364) + ":&nbsp;") + ParseUtil.colorHighlight(localPlayerInfo.schoolName);
              HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), str, 20.0F, -1);
              localHtmlTextView1.setBackgroundColor(-1878835392);
              RelativeParams localRelativeParams2 = new RelativeParams(300, -2);
              localRelativeParams2.setMargins(70, 80, 0, 0);
              localRelativeLayout.addView(localHtmlTextView1, localRelativeParams2);
              String str1 = ParseUtil.colorOrange(StringTable.getString(2131363366) + ":&nbsp;") + ParseUtil.colorHighlight(localPlayerInfo.creatorName);
              HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str1, 20.0F, -1);
              RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
              localRelativeParams3.setMargins(70, 110, 0, 0);
              localRelativeLayout.addView(localHtmlTextView2, localRelativeParams3);
              // The level is written as a plain number here, whereas the list rows turn their own
              // levels into text through getLevelText.
              String str2 = ParseUtil.colorOrange(StringTable.getString(2131363365) + ":&nbsp;") + String.valueOf(localPlayerInfo.level);
              HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str2, 20.0F, -1);
              RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
              localRelativeParams4.setMargins(70, 140, 0, 0);
              localRelativeLayout.addView(localHtmlTextView3, localRelativeParams4);
              // The owner, whose player id equals creator, sees a fixed line. Everyone else sees
              // their rank filled into a format string.
              String str3 = GameProtocol.currentMap2.id == localPlayerInfo.creator ? StringTable.getString(2131363399) : StringTable.getStringWithArg(2131363398, String.valueOf(localPlayerInfo.generation));
              HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str3, 20.0F, -1);
              RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
              localRelativeParams5.setMargins(70, 190, 0, 0);
              localRelativeLayout.addView(localHtmlTextView4, localRelativeParams5);
              String str4 = ParseUtil.colorOrange(StringTable.getString(2131363367) + ":&nbsp;");
              // A masterID of 0 or below shows a placeholder instead of masterName.
              String str5 = new StringBuilder().append(str4).append(localPlayerInfo.masterID > 0 ? localPlayerInfo.masterName : StringTable.getString(2131363370)).toString();
              HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str5, 20.0F, -1);
              RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
              localRelativeParams6.setMargins(70, 220, 0, 0);
              localRelativeLayout.addView(localHtmlTextView5, localRelativeParams6);
              String str6 = ParseUtil.colorOrange(StringTable.getString(2131363369) + ":&nbsp;");
              // The first join text appears only when isGraduated is 0 and the player is not the
              // owner. The owner always sees the second text.
              String str7 = new StringBuilder().append(str6)
                  .append(localPlayerInfo.isGraduated == 0 && GameProtocol.currentMap2.id != localPlayerInfo.creator ? StringTable.getString(2131363360) : StringTable.getString(2131363359))
                  .toString();
              HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str7, 20.0F, -1);
              RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
              localRelativeParams7.setMargins(240, 220, 0, 0);
              localRelativeLayout.addView(localHtmlTextView6, localRelativeParams7);
              // maxPrenticeCount is cast to int before it is joined, so with 3 of 5 the text reads
              // 3/5 and shows no decimals.
              String str8 = ParseUtil.colorOrange(StringTable.getString(2131363368) + ":&nbsp;") + localPlayerInfo.prenticeCount + "/" + (int)localPlayerInfo.maxPrenticeCount;
              HtmlTextView localHtmlTextView7 = new HtmlTextView(getContext(), str8, 20.0F, -1);
              RelativeParams localRelativeParams8 = new RelativeParams(-2, -2);
              localRelativeParams8.setMargins(70, 250, 0, 0);
              localRelativeLayout.addView(localHtmlTextView7, localRelativeParams8);
              // Two link texts sit in this grid. The one at x 240, y 250 runs
              // PrevPageClickListener, and the one at x 70, y 300 runs NextPageClickListener. Each
              // listener receives only this.
              String str9 = ParseUtil.link(StringTable.getString(2131362796));
              HtmlTextView localHtmlTextView8 = new HtmlTextView(getContext(), str9, 20.0F, -1);
              RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
              localRelativeParams9.setMargins(240, 250, 0, 0);
              localRelativeLayout.addView(localHtmlTextView8, localRelativeParams9);
              localHtmlTextView8.setOnClickListener(new PrevPageClickListener(this));
              String str10 = ParseUtil.colorOrange(StringTable.getString(2131363372) + ":&nbsp;") + String.valueOf(localPlayerInfo.masterScore);
              HtmlTextView localHtmlTextView9 = new HtmlTextView(getContext(), str10, 20.0F, -1);
              RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
              localRelativeParams10.setMargins(70, 280, 0, 0);
              localRelativeLayout.addView(localHtmlTextView9, localRelativeParams10);
              String str11 = ParseUtil.link(StringTable.getString(2131362797));
              HtmlTextView localHtmlTextView10 = new HtmlTextView(getContext(), str11, 20.0F, -1);
              RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
              localRelativeParams11.setMargins(70, 300, 0, 0);
              localRelativeLayout.addView(localHtmlTextView10, localRelativeParams11);
              localHtmlTextView10.setOnClickListener(new NextPageClickListener(this));
              // The manage button is shown when isGraduated is 1 or when the player is the owner.
              if ((localPlayerInfo.isGraduated == 1) || (GameProtocol.currentMap2.id == localPlayerInfo.creator))
              {
                StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131363376);
                RelativeParams localRelativeParams12 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
                localRelativeParams12.addRule(12);
                localRelativeParams12.setMargins(70, 0, 0, 30);
                localRelativeLayout.addView(localStyledTextView, localRelativeParams12);
                localStyledTextView.setOnClickListener(new SecondBattleClickListener(this));
              }
              // The join box and its button require isGraduated 1 and a non-owner. Every other case,
              // including the owner, gets the single button from the else branch. An owner with
              // isGraduated 1 therefore gets both the manage button on the left and that button on
              // the right.
              if ((localPlayerInfo.isGraduated == 1) && (GameProtocol.currentMap2.id != localPlayerInfo.creator))
              {
                InputField localInputField = new InputField(getContext());
                localInputField.setGravity(80);
                localInputField.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                localInputField.setHint(2131363406);
                localInputField.setSingleLine(true);
                localInputField.setTextSize(0, Dimens.scaleText(18.0F));
                localInputField.setBackgroundResource(2130838224);
                RelativeParams localRelativeParams12 = new RelativeParams(130, 30);
                localRelativeParams12.addRule(12);
                localRelativeParams12.addRule(11);
                localRelativeParams12.setMargins(0, 0, 46, 72);
                localRelativeLayout.addView(localInputField, localRelativeParams12);
                StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131363378);
                RelativeParams localRelativeParams13 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
                localRelativeParams13.addRule(12);
                localRelativeParams13.addRule(11);
                localRelativeParams13.setMargins(0, 0, 46, 30);
                localRelativeLayout.addView(localStyledTextView, localRelativeParams13);
                localStyledTextView.setOnClickListener(new BroadcastClickListener(this, localInputField));
              }
              else
              {
                StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131363397);
                RelativeParams localRelativeParams12 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
                localRelativeParams12.addRule(12);
                localRelativeParams12.addRule(11);
                localRelativeParams12.setMargins(0, 0, 46, 30);
                localRelativeLayout.addView(localStyledTextView, localRelativeParams12);
                localStyledTextView.setOnClickListener(new BattleClickListener(this));
              }
            }
          }
        }
      }
      else if (paramInt2 == 1)
      {
        // Sub-tabs 1 and 2 of tab 1 are delegated. Unlike tab 0, this tab chains its sub-tab tests
        // with else-if, which works the same because the values exclude each other.
        localRelativeLayout = buildMatchPage();
      }
      else if (paramInt2 == 2)
      {
        localRelativeLayout = buildSearchPage();
      }
    }
    if (paramInt1 == 2)
    {
      // Tab 2 always gets a fresh layout, so the final block attaches it even when the not-married
      // branch below puts its views elsewhere.
      localRelativeLayout = new RelativeLayout(getContext());
      if (!this.hasLoadedDetail)
      {
        // Only the first visit asks for the session data. selectedDetail is read on later visits,
        // and it may still be null then, which leads to the not-married page.
        showLoadingWithBackground(97, true, false, true, "");
        GameView.queueText(GameProtocol.buildSessionQuery());
        this.hasLoadedDetail = true;
      }
      else if ((this.selectedDetail != null) && (GameProtocol.currentMap2.index > 0))
      {
        // Details are shown only when selectedDetail is set and the partner id (index) is above 0.
        // Otherwise the else branch shows the not-married page, whose button walks to the
        // matchmaker (TeleportClickListener).
        Couple localCouple = this.selectedDetail;
        // The detail view is built as three bands. Each band opens with a full-width 340 by 25
        // strip at x 50, at y 40, 160 and 295: first the shared record, then the groom's part,
        // then the bride's part.
        ImageView localImageView1 = new ImageView(getContext());
        localImageView1.setBackgroundColor(-1878835392);
        RelativeParams localRelativeParams = new RelativeParams(340, 25);
        localRelativeParams.setMargins(50, 40, 0, 0);
        localRelativeLayout.addView(localImageView1, localRelativeParams);
        String str = StringTable.getString(2131364597) + ":";
        HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), str, 16.8F, -15992067);
        RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
        localRelativeParams1.setMargins(50, 40, 0, 0);
        localRelativeLayout.addView(localHtmlTextView1, localRelativeParams1);
        // createTime is read as epoch milliseconds. DateFormat.format accepts a Number and treats
        // it as a millisecond instant, and the result is written as year-month-day in the device's
        // default time zone.
        String str1 = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(localCouple.createTime));
        HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str1, 16.8F, -367566);
        RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
        localRelativeParams2.setMargins(160, 40, 0, 0);
        localRelativeLayout.addView(localHtmlTextView2, localRelativeParams2);
        String str2 = StringTable.getString(2131364598) + ":";
        HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str2, 16.8F, -987096);
        RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
        localRelativeParams3.setMargins(50, 70, 0, 0);
        localRelativeLayout.addView(localHtmlTextView3, localRelativeParams3);
        // statusTextId is used directly as a string id here. The next value also tests it, and a
        // value of 0 makes that value a fixed text.
        String str3 = StringTable.getString(localCouple.statusTextId);
        HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str3, 16.8F, -1);
        RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
        localRelativeParams4.setMargins(130, 70, 0, 0);
        localRelativeLayout.addView(localHtmlTextView4, localRelativeParams4);
        String str4 = StringTable.getString(2131364600) + ":";
        HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str4, 16.8F, -987096);
        RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
        localRelativeParams5.setMargins(220, 70, 0, 0);
        localRelativeLayout.addView(localHtmlTextView5, localRelativeParams5);
        // remaining counts the milliseconds until expireTime. 2.5 days (216,000,000 ms) shows as 2
        // plus the day suffix, because the division truncates. 90 minutes (5,400,000 ms) passes
        // 5400 seconds to formatDuration. A past expireTime gives a negative value, which takes
        // the duration path.
        long remaining = localCouple.expireTime - System.currentTimeMillis();
        // more than a day left is shown in days, otherwise as a duration
        String str5 = localCouple.statusTextId == 0 ? StringTable.getString(2131364601)
            : remaining > 86400000L ? remaining / 86400000L + StringTable.getString(2131363712) : ParseUtil.formatDuration((int)(remaining / 1000L));
        HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str5, 16.8F, -1);
        RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
        localRelativeParams6.setMargins(300, 70, 0, 0);
        localRelativeLayout.addView(localHtmlTextView6, localRelativeParams6);
        String str6 = StringTable.getString(2131364602) + ":";
        HtmlTextView localHtmlTextView7 = new HtmlTextView(getContext(), str6, 16.8F, -987096);
        RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
        localRelativeParams7.setMargins(50, 100, 0, 0);
        localRelativeLayout.addView(localHtmlTextView7, localRelativeParams7);
        String localTitle = localCouple.title;
        HtmlTextView localHtmlTextView8 = new HtmlTextView(getContext(), localTitle, 16.8F, -1);
        RelativeParams localRelativeParams8 = new RelativeParams(-2, -2);
        localRelativeParams8.setMargins(130, 100, 0, 0);
        localRelativeLayout.addView(localHtmlTextView8, localRelativeParams8);
        String str7 = StringTable.getString(2131364605) + ":";
        HtmlTextView localHtmlTextView9 = new HtmlTextView(getContext(), str7, 16.8F, -987096);
        RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
        localRelativeParams9.setMargins(220, 100, 0, 0);
        localRelativeLayout.addView(localHtmlTextView9, localRelativeParams9);
        // rate is cast to int before it is shown. The same percentage appears three times on this
        // page: on the record row and in both bands.
        String str8 = (int)localCouple.rate + " %";
        HtmlTextView localHtmlTextView10 = new HtmlTextView(getContext(), str8, 16.8F, -1);
        RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
        localRelativeParams10.setMargins(300, 100, 0, 0);
        localRelativeLayout.addView(localHtmlTextView10, localRelativeParams10);
        ImageView localImageView2 = new ImageView(getContext());
        localImageView2.setBackgroundResource(2130838271);
        RelativeParams localRelativeParams11 = new RelativeParams(24, 24);
        localRelativeParams11.setMargins(360, 100, 0, 0);
        // Three identical 24 by 24 icons sit at x 360: on the record row (ActionCClickListener),
        // the groom band (ActionBClickListener) and the bride band (ActionDClickListener). Each
        // listener receives only this.
        localImageView2.setOnClickListener(new ActionCClickListener(this));
        localRelativeLayout.addView(localImageView2, localRelativeParams11);
        String str9 = StringTable.getString(2131364599) + ":";
        HtmlTextView localHtmlTextView11 = new HtmlTextView(getContext(), str9, 16.8F, -987096);
        RelativeParams localRelativeParams12 = new RelativeParams(-2, -2);
        localRelativeParams12.setMargins(50, 130, 0, 0);
        localRelativeLayout.addView(localHtmlTextView11, localRelativeParams12);
        ImageView localImageView3 = new ImageView(getContext());
        localImageView3.setBackgroundResource(2130838223);
        RelativeParams localRelativeParams13 = new RelativeParams(16, 14);
        localRelativeParams13.setMargins(130, 135, 0, 0);
        localRelativeLayout.addView(localImageView3, localRelativeParams13);
        // Shows points over maxCount with spaces around the slash, for example 12 / 30.
        String str10 = localCouple.points + " / " + localCouple.maxCount;
        HtmlTextView localHtmlTextView12 = new HtmlTextView(getContext(), str10, 16.8F, -1);
        RelativeParams localRelativeParams14 = new RelativeParams(-2, -2);
        localRelativeParams14.setMargins(160, 130, 0, 0);
        localRelativeLayout.addView(localHtmlTextView12, localRelativeParams14);
        StyledTextView localStyledTextView1 = new StyledTextView(getContext(), StringTable.getString(2131364606));
        // The width and height are overwritten before RelativeParams reads them on the next line.
        // Moving these two assignments below it would size the slot from the view's earlier
        // values.
        localStyledTextView1.width = Dimens.dp(100.0F);
        localStyledTextView1.height = Dimens.dp(30.0F);
        RelativeParams localRelativeParams15 = new RelativeParams(localStyledTextView1.width, localStyledTextView1.height, false);
        localRelativeParams15.addRule(11);
        localRelativeParams15.setMargins(0, 130, 30, 0);
        localStyledTextView1.setOnClickListener(new ConfirmSendClickListener(this));
        localRelativeLayout.addView(localStyledTextView1, localRelativeParams15);
        ImageView localImageView4 = new ImageView(getContext());
        localImageView4.setBackgroundColor(-1878835392);
        RelativeParams localRelativeParams16 = new RelativeParams(340, 25);
        localRelativeParams16.setMargins(50, 160, 0, 0);
        localRelativeLayout.addView(localImageView4, localRelativeParams16);
        String str11 = StringTable.getString(2131364607) + ":";
        HtmlTextView localHtmlTextView13 = new HtmlTextView(getContext(), str11, 16.8F, -15992067);
        RelativeParams localRelativeParams17 = new RelativeParams(-2, -2);
        localRelativeParams17.setMargins(50, 160, 0, 0);
        localRelativeLayout.addView(localHtmlTextView13, localRelativeParams17);
        String localFirstName = localCouple.groomName;
        HtmlTextView localHtmlTextView14 = new HtmlTextView(getContext(), localFirstName, 16.8F, -10177285);
        RelativeParams localRelativeParams18 = new RelativeParams(-2, -2);
        localRelativeParams18.setMargins(100, 160, 0, 0);
        localRelativeLayout.addView(localHtmlTextView14, localRelativeParams18);
        String str12 = "(ID:" + localCouple.groomID + ")";
        HtmlTextView localHtmlTextView15 = new HtmlTextView(getContext(), str12, 16.8F, -1);
        RelativeParams localRelativeParams19 = new RelativeParams(-2, -2);
        localRelativeParams19.setMargins(250, 160, 0, 0);
        localRelativeLayout.addView(localHtmlTextView15, localRelativeParams19);
        ImageView localImageView5 = new ImageView(getContext());
        localImageView5.setBackgroundResource(2130838271);
        RelativeParams localRelativeParams20 = new RelativeParams(24, 24);
        localRelativeParams20.setMargins(360, 160, 0, 0);
        localImageView5.setOnClickListener(new ActionBClickListener(this));
        localRelativeLayout.addView(localImageView5, localRelativeParams20);
        String str13 = StringTable.getString(2131364611) + ":";
        HtmlTextView localHtmlTextView16 = new HtmlTextView(getContext(), str13, 16.8F, -987096);
        RelativeParams localRelativeParams21 = new RelativeParams(-2, -2);
        localRelativeParams21.setMargins(50, 190, 0, 0);
        localRelativeLayout.addView(localHtmlTextView16, localRelativeParams21);
        // formatWeekRange is called again for the bride band. Each call reads the clock on its
        // own, so both bands show the current Sunday-to-Saturday week.
        String str14 = formatWeekRange();
        HtmlTextView localHtmlTextView17 = new HtmlTextView(getContext(), str14, 16.8F, -1);
        RelativeParams localRelativeParams22 = new RelativeParams(-2, -2);
        localRelativeParams22.setMargins(170, 190, 0, 0);
        localRelativeLayout.addView(localHtmlTextView17, localRelativeParams22);
        ImageView localImageView6 = new ImageView(getContext());
        localImageView6.setBackgroundResource(2130838186);
        RelativeParams localRelativeParams23 = new RelativeParams(16, 16);
        localRelativeParams23.setMargins(50, 220, 0, 0);
        localRelativeLayout.addView(localImageView6, localRelativeParams23);
        String str15 = String.valueOf(localCouple.firstGold);
        HtmlTextView localHtmlTextView18 = new HtmlTextView(getContext(), str15, 16.8F, -341936);
        RelativeParams localRelativeParams24 = new RelativeParams(-2, -2);
        localRelativeParams24.setMargins(75, 215, 0, 0);
        localRelativeLayout.addView(localHtmlTextView18, localRelativeParams24);
        ImageView localImageView7 = new ImageView(getContext());
        localImageView7.setBackgroundResource(2130838183);
        RelativeParams localRelativeParams25 = new RelativeParams(16, 16);
        localRelativeParams25.setMargins(180, 220, 0, 0);
        localRelativeLayout.addView(localImageView7, localRelativeParams25);
        String str16 = String.valueOf(localCouple.firstGems);
        HtmlTextView localHtmlTextView19 = new HtmlTextView(getContext(), str16, 16.8F, -1017796);
        RelativeParams localRelativeParams26 = new RelativeParams(-2, -2);
        localRelativeParams26.setMargins(205, 215, 0, 0);
        localRelativeLayout.addView(localHtmlTextView19, localRelativeParams26);
        String str17 = StringTable.getString(2131364612) + ":";
        HtmlTextView localHtmlTextView20 = new HtmlTextView(getContext(), str17, 16.8F, -987096);
        RelativeParams localRelativeParams27 = new RelativeParams(-2, -2);
        localRelativeParams27.setMargins(50, 240, 0, 0);
        localRelativeLayout.addView(localHtmlTextView20, localRelativeParams27);
        String str18 = (int)localCouple.rate + " %";
        HtmlTextView localHtmlTextView21 = new HtmlTextView(getContext(), str18, 16.8F, -1);
        RelativeParams localRelativeParams28 = new RelativeParams(-2, -2);
        localRelativeParams28.setMargins(130, 240, 0, 0);
        localRelativeLayout.addView(localHtmlTextView21, localRelativeParams28);
        ImageView localImageView8 = new ImageView(getContext());
        localImageView8.setBackgroundResource(2130838165);
        RelativeParams localRelativeParams29 = new RelativeParams(16, 16);
        localRelativeParams29.setMargins(50, 265, 0, 0);
        localRelativeLayout.addView(localImageView8, localRelativeParams29);
        // firstGold is widened to long before the multiply, so a large firstGold times rate does
        // not wrap as an int would. For example, 1500 and 20 give 1500 * 20 / 100 = 300. The gems
        // value below follows the same path.
        String str19 = String.valueOf((long)localCouple.firstGold * localCouple.rate / 100L);
        HtmlTextView localHtmlTextView22 = new HtmlTextView(getContext(), str19, 16.8F, -341936);
        RelativeParams localRelativeParams30 = new RelativeParams(-2, -2);
        localRelativeParams30.setMargins(75, 260, 0, 0);
        localRelativeLayout.addView(localHtmlTextView22, localRelativeParams30);
        ImageView localImageView9 = new ImageView(getContext());
        localImageView9.setBackgroundResource(2130838183);
        RelativeParams localRelativeParams31 = new RelativeParams(16, 16);
        localRelativeParams31.setMargins(180, 265, 0, 0);
        localRelativeLayout.addView(localImageView9, localRelativeParams31);
        String str20 = String.valueOf((long)localCouple.firstGems * localCouple.rate / 100L);
        HtmlTextView localHtmlTextView23 = new HtmlTextView(getContext(), str20, 16.8F, -1017796);
        RelativeParams localRelativeParams32 = new RelativeParams(-2, -2);
        localRelativeParams32.setMargins(205, 260, 0, 0);
        localRelativeLayout.addView(localHtmlTextView23, localRelativeParams32);
        ImageView localImageView10 = new ImageView(getContext());
        localImageView10.setBackgroundColor(-1878835392);
        RelativeParams localRelativeParams33 = new RelativeParams(340, 25);
        localRelativeParams33.setMargins(50, 295, 0, 0);
        localRelativeLayout.addView(localImageView10, localRelativeParams33);
        String str21 = StringTable.getString(2131364608) + ":";
        HtmlTextView localHtmlTextView24 = new HtmlTextView(getContext(), str21, 16.8F, -15992067);
        RelativeParams localRelativeParams34 = new RelativeParams(-2, -2);
        localRelativeParams34.setMargins(50, 295, 0, 0);
        localRelativeLayout.addView(localHtmlTextView24, localRelativeParams34);
        String localSecondName = localCouple.brideName;
        HtmlTextView localHtmlTextView25 = new HtmlTextView(getContext(), localSecondName, 16.8F, -1020225);
        RelativeParams localRelativeParams35 = new RelativeParams(-2, -2);
        localRelativeParams35.setMargins(100, 295, 0, 0);
        localRelativeLayout.addView(localHtmlTextView25, localRelativeParams35);
        String str22 = "(ID:" + localCouple.brideID + ")";
        HtmlTextView localHtmlTextView26 = new HtmlTextView(getContext(), str22, 16.8F, -1);
        RelativeParams localRelativeParams36 = new RelativeParams(-2, -2);
        localRelativeParams36.setMargins(250, 295, 0, 0);
        localRelativeLayout.addView(localHtmlTextView26, localRelativeParams36);
        ImageView localImageView11 = new ImageView(getContext());
        localImageView11.setBackgroundResource(2130838271);
        RelativeParams localRelativeParams37 = new RelativeParams(24, 24);
        localRelativeParams37.setMargins(360, 295, 0, 0);
        localImageView11.setOnClickListener(new ActionDClickListener(this));
        localRelativeLayout.addView(localImageView11, localRelativeParams37);
        String str23 = StringTable.getString(2131364613) + ":";
        HtmlTextView localHtmlTextView27 = new HtmlTextView(getContext(), str23, 16.8F, -987096);
        RelativeParams localRelativeParams38 = new RelativeParams(-2, -2);
        localRelativeParams38.setMargins(50, 325, 0, 0);
        localRelativeLayout.addView(localHtmlTextView27, localRelativeParams38);
        String str24 = formatWeekRange();
        HtmlTextView localHtmlTextView28 = new HtmlTextView(getContext(), str24, 16.8F, -1);
        RelativeParams localRelativeParams39 = new RelativeParams(-2, -2);
        localRelativeParams39.setMargins(170, 325, 0, 0);
        localRelativeLayout.addView(localHtmlTextView28, localRelativeParams39);
        ImageView localImageView12 = new ImageView(getContext());
        localImageView12.setBackgroundResource(2130838186);
        RelativeParams localRelativeParams40 = new RelativeParams(16, 16);
        localRelativeParams40.setMargins(50, 350, 0, 0);
        localRelativeLayout.addView(localImageView12, localRelativeParams40);
        String str25 = String.valueOf(localCouple.secondGold);
        HtmlTextView localHtmlTextView29 = new HtmlTextView(getContext(), str25, 16.8F, -341936);
        RelativeParams localRelativeParams41 = new RelativeParams(-2, -2);
        localRelativeParams41.setMargins(75, 345, 0, 0);
        localRelativeLayout.addView(localHtmlTextView29, localRelativeParams41);
        ImageView localImageView13 = new ImageView(getContext());
        localImageView13.setBackgroundResource(2130838183);
        RelativeParams localRelativeParams42 = new RelativeParams(16, 16);
        localRelativeParams42.setMargins(180, 350, 0, 0);
        localRelativeLayout.addView(localImageView13, localRelativeParams42);
        String str26 = String.valueOf(localCouple.secondGems);
        HtmlTextView localHtmlTextView30 = new HtmlTextView(getContext(), str26, 16.8F, -1017796);
        RelativeParams localRelativeParams43 = new RelativeParams(-2, -2);
        localRelativeParams43.setMargins(205, 345, 0, 0);
        localRelativeLayout.addView(localHtmlTextView30, localRelativeParams43);
        String str27 = StringTable.getString(2131364614) + ":";
        HtmlTextView localHtmlTextView31 = new HtmlTextView(getContext(), str27, 16.8F, -987096);
        RelativeParams localRelativeParams44 = new RelativeParams(-2, -2);
        localRelativeParams44.setMargins(50, 370, 0, 0);
        localRelativeLayout.addView(localHtmlTextView31, localRelativeParams44);
        String str28 = (int)localCouple.rate + " %";
        HtmlTextView localHtmlTextView32 = new HtmlTextView(getContext(), str28, 16.8F, -1);
        RelativeParams localRelativeParams45 = new RelativeParams(-2, -2);
        localRelativeParams45.setMargins(130, 370, 0, 0);
        localRelativeLayout.addView(localHtmlTextView32, localRelativeParams45);
        ImageView localImageView14 = new ImageView(getContext());
        localImageView14.setBackgroundResource(2130838165);
        RelativeParams localRelativeParams46 = new RelativeParams(16, 16);
        localRelativeParams46.setMargins(50, 395, 0, 0);
        localRelativeLayout.addView(localImageView14, localRelativeParams46);
        // Unlike the groom band, which derives its bonus from firstGold and rate, this band reads
        // secondBonusGold and secondBonusGems directly from the Couple.
        String str29 = String.valueOf(localCouple.secondBonusGold);
        HtmlTextView localHtmlTextView33 = new HtmlTextView(getContext(), str29, 16.8F, -341936);
        RelativeParams localRelativeParams47 = new RelativeParams(-2, -2);
        localRelativeParams47.setMargins(75, 390, 0, 0);
        localRelativeLayout.addView(localHtmlTextView33, localRelativeParams47);
        ImageView localImageView15 = new ImageView(getContext());
        localImageView15.setBackgroundResource(2130838183);
        RelativeParams localRelativeParams48 = new RelativeParams(16, 16);
        localRelativeParams48.setMargins(180, 395, 0, 0);
        localRelativeLayout.addView(localImageView15, localRelativeParams48);
        String str30 = String.valueOf(localCouple.secondBonusGems);
        HtmlTextView localHtmlTextView34 = new HtmlTextView(getContext(), str30, 16.8F, -1017796);
        RelativeParams localRelativeParams49 = new RelativeParams(-2, -2);
        localRelativeParams49.setMargins(205, 390, 0, 0);
        localRelativeLayout.addView(localHtmlTextView34, localRelativeParams49);
        StyledTextView localStyledTextView2 = new StyledTextView(getContext(), 2131364615);
        // The button slot is dp(5) wider than the view's own width and is placed from the values
        // set by the two addRule calls and the 20, 20 margins.
        RelativeParams localRelativeParams50 = new RelativeParams(localStyledTextView2.width + Dimens.dp(5.0F), localStyledTextView2.height, false);
        localRelativeParams50.addRule(12);
        localRelativeParams50.addRule(11);
        localRelativeParams50.setMargins(0, 0, 20, 20);
        localStyledTextView2.setOnClickListener(new ShowRouteClickListener(this));
        localRelativeLayout.addView(localStyledTextView2, localRelativeParams50);
      }
      else
      {
        // These views go straight onto the overlay through addView, not into localRelativeLayout.
        // That layout stays empty and is still attached after them by the final block when host is
        // set.
        String str = StringTable.getString(2131364616).replaceAll("\\[", "<").replaceAll("\\]", ">");
        HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), str, 19.0F, -341936);
        RelativeParams localRelativeParams = new RelativeParams(340, -2);
        localRelativeParams.setMargins(50, 30, 0, 0);
        addView(localHtmlTextView1, localRelativeParams);
        HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), StringTable.getString(2131364617), 19.0F, -341936);
        RelativeParams localRelativeParams1 = new RelativeParams(340, -2);
        localRelativeParams1.setMargins(50, 50, 0, 0);
        addView(localHtmlTextView2, localRelativeParams1);
        ImageView localImageView1 = new ImageView(getContext());
        localImageView1.setBackgroundResource(2130838261);
        RelativeParams localRelativeParams2 = new RelativeParams(94, 94);
        localRelativeParams2.setMargins(150, 80, 0, 0);
        addView(localImageView1, localRelativeParams2);
        HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), StringTable.getString(2131364618), 19.0F, -1);
        RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
        localRelativeParams3.setMargins(140, 180, 0, 0);
        addView(localHtmlTextView3, localRelativeParams3);
        ImageView localImageView2 = new ImageView(getContext());
        localImageView2.setBackgroundResource(2130838192);
        RelativeParams localRelativeParams4 = new RelativeParams(94, 94);
        localRelativeParams4.setMargins(150, 230, 0, 0);
        addView(localImageView2, localRelativeParams4);
        HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), StringTable.getString(2131364619), 19.0F, -1);
        RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
        localRelativeParams5.setMargins(140, 340, 0, 0);
        addView(localHtmlTextView4, localRelativeParams5);
        // GameProtocol.currentMap must be set here. The lookup result is handed to
        // TeleportClickListener without a check, so a null result reaches the listener as it is.
        Npc localNpc = GameProtocol.currentMap.findBuildingById(77, true);
        StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131364620);
        RelativeParams localRelativeParams6 = new RelativeParams(localStyledTextView.width + Dimens.dp(40.0F), localStyledTextView.height, false);
        localRelativeParams6.setMargins(250, 380, 0, 0);
        addView(localStyledTextView, localRelativeParams6);
        HudView localHudView = this.host;
        // The listener receives the host as it stands at build time together with the looked-up
        // building.
        localStyledTextView.setOnClickListener(new TeleportClickListener(this, localNpc, localHudView));
      }
    }
    // The page is attached only when a branch built a layout and host exists. Both conditions are
    // needed because addCloseButton is called on host.
    if ((localRelativeLayout != null) && (this.host != null))
    {
      // A close button is added on every rebuild, because removeAllViews above removed the earlier
      // one along with the page.
      this.host.addCloseButton(this, 1);
      // The page layout fills the overlay's own width and height, and every margin in this class
      // is measured from that origin.
      addView(localRelativeLayout, this.width, this.height);
      // An open secondary view is closed along with the tertiary one, unless its layoutType is one
      // of the three values listed here. Those three are left open.
      if ((this.host.secondaryView != null) && (this.host.secondaryView.layoutType != 6) && (this.host.secondaryView.layoutType != 7) && (this.host.secondaryView.layoutType != 20)) {
        this.host.closeSecondaryAndTertiary();
      }
    }
  }

  /**
   * Ignores its boolean argument and returns true. Its only effect is to set reloadUnitsFlag, so
   * the unit page merges pendingItems on its next render.
   */
  static boolean access$1100(RecordPageView paramRecordPageView, boolean paramBoolean)
  {
    paramRecordPageView.reloadUnitsFlag = true;
    return true;
  }

  /**
   * Does the same for the room page: it sets reloadRoomsFlag, ignores the boolean and returns
   * true.
   */
  static boolean access$1300(RecordPageView paramRecordPageView, boolean paramBoolean)
  {
    paramRecordPageView.reloadRoomsFlag = true;
    return true;
  }

  /**
   * Does the same for the record page: it sets reloadListFlag, ignores the boolean and returns
   * true.
   */
  static boolean access$1500(RecordPageView paramRecordPageView, boolean paramBoolean)
  {
    paramRecordPageView.reloadListFlag = true;
    return true;
  }

  // "(month/day ~ month/day)" for the current week, Sunday to Saturday
  private static String formatWeekRange()
  {
    // The calendar uses the default time zone and locale and starts at the current moment.
    Calendar localCalendar = new GregorianCalendar();
    localCalendar.setTime(new Date());
    StringBuffer localStringBuffer = new StringBuffer().append("(");
    // 7 is Calendar.DAY_OF_WEEK and 1 is SUNDAY. Setting DAY_OF_WEEK keeps the calendar within its
    // current week. The week is first made to start on Sunday, so the Sunday that opens the current
    // week is picked whatever the default locale.
    localCalendar.setFirstDayOfWeek(1);
    localCalendar.set(7, 1);
    // get(2) is MONTH, which counts from 0, hence the + 1, and get(5) is DAY_OF_MONTH. Sunday's
    // month and day must be read before the next set call, because the same calendar is then moved
    // to Saturday.
    StringBuffer localStringBuffer2 = localStringBuffer.append(localCalendar.get(2) + 1).append(StringTable.getString(2131363710)).append(localCalendar.get(5))
        .append(StringTable.getString(2131363711)).append(" ~ ");
    // 7 is SATURDAY, the last day of the Sunday-first week. If today is a Wednesday, the range
    // runs from the Sunday three days earlier to the Saturday three days later. The two ends can
    // fall in different months, and each end prints its own month.
    localCalendar.set(7, 7);
    return localStringBuffer2.append(localCalendar.get(2) + 1).append(StringTable.getString(2131363710)).append(localCalendar.get(5))
        .append(StringTable.getString(2131363711)).append(")").toString();
  }

  /**
   * Builds tab 1's second sub-tab from matchItems. It needs GameProtocol.currentMap2; without it
   * the page shows only the refresh label, and no request is sent.
   */
  private RelativeLayout buildMatchPage()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131364271);
    float f1 = Dimens.scaleText(19.6F);
    localNameLabelView.setTextSize(0, f1);
    RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
    localRelativeParams.setMargins(56, 28, 0, 0);
    localRelativeLayout.addView(localNameLabelView, localRelativeParams);
    localNameLabelView.setOnClickListener(new RefreshClickListener12(this));
    if (GameProtocol.currentMap2 != null)
    {
      if (!this.loadedUnits)
      {
        // pageIndex goes back to 0, so the first request always asks for page 0 with pageSize 30
        // rows.
        this.pageIndex = 0;
        String str = GameProtocol.pageQueryUrl(this.pageIndex, this.pageSize);
        showLoadingWithBackground(25, true, false, true, "");
        GameView.queueText(str);
        // The flag is named loadedUnits but guards this match page. Setting it here keeps later
        // visits from sending the request again.
        this.loadedUnits = true;
      }
      else
      {
        BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
        RelativeParams localRelativeParams2 = new RelativeParams(320, 343);
        localRelativeParams2.setMargins(58, 70, 0, 0);
        localRelativeLayout.addView(localBorderLayout, localRelativeParams2);
        if ((this.matchItems != null) && (this.matchItems.size() != 0))
        {
          RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
          for (int j = 0; j < this.matchItems.size(); j++)
          {
            PlayerInfo localPlayerInfo = (PlayerInfo)this.matchItems.get(j);
            if (localPlayerInfo != null)
            {
              RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
              localRelativeLayout3.setBackgroundColor(-1878835392);
              RelativeParams localRelativeParams4 = new RelativeParams(360, 70);
              // Each row is placed by its list index, not by a running offset, so a null entry
              // leaves an empty 72-pixel slot. Entry 3 sits at y 216.
              localRelativeParams4.setMargins(0, 72 * j, 0, 0);
              localRelativeLayout2.addView(localRelativeLayout3, localRelativeParams4);
              // The row text is two lines of HTML: school and level, then the player name and the
              // prentice count over its maximum. Each label is styled and followed by ":&nbsp;".
              String str3 = StringTable.getStyledString(2131363364, 16435280) + ":&nbsp;" + localPlayerInfo.schoolName + "&nbsp;&nbsp;&nbsp;&nbsp;";
              String str4 = str3 + StringTable.getStyledString(2131363365, 16435280) + ":&nbsp;" + localPlayerInfo.level + "<BR>";
              String str5 = str4 + StringTable.getStyledString(2131363367, 16435280) + ":&nbsp;" + localPlayerInfo.playerName
                  + "&nbsp;&nbsp;&nbsp;&nbsp;";
              String str7 = str5 + StringTable.getStyledString(2131363379, 16435280) + ":&nbsp;" + localPlayerInfo.prenticeCount + "/" + (int)localPlayerInfo.maxPrenticeCount;
              HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str7, 20.0F, 0);
              RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
              localRelativeParams5.setMargins(6, 6, 0, 0);
              localRelativeLayout3.addView(localHtmlTextView6, localRelativeParams5);
              // Each row passes its own PlayerInfo to ItemClickListener.
              localRelativeLayout3.setOnClickListener(new ItemClickListener(this, localPlayerInfo));
            }
          }
          // The scroll view is 300 by 323 at 72, 82, inside the 320 by 343 frame at 58, 70.
          RelativeParams localRelativeParams6 = new RelativeParams(300, 323);
          localRelativeParams6.setMargins(72, 82, 0, 0);
          ScrollView localScrollView2 = new ScrollView(getContext());
          localScrollView2.setSmoothScrollingEnabled(true);
          localScrollView2.setVerticalScrollBarEnabled(false);
          localScrollView2.setHorizontalScrollBarEnabled(false);
          localScrollView2.addView(localRelativeLayout2);
          localRelativeLayout.addView(localScrollView2, localRelativeParams6);
        }
        else
        {
          // This text appears when the request has been answered with no rows, or when matchItems
          // is still empty on a later visit.
          HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), StringTable.getString(2131363388), 20.0F, -1);
          RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
          localRelativeParams3.setMargins(64, 74, 0, 0);
          localRelativeLayout.addView(localHtmlTextView5, localRelativeParams3);
        }
      }
    }
    return localRelativeLayout;
  }

  /**
   * Builds tab 0's second sub-tab from listBuffer using the same load-once and merge steps as the
   * unit page. It differs in three ways: the request, a row with no status column, and an empty
   * result that shows only the label, with no frame or text.
   */
  private RelativeLayout buildRecordPage()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131363238);
    float f1 = Dimens.scaleText(19.6F);
    localNameLabelView.setTextSize(0, f1);
    RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
    localRelativeParams.setMargins(56, 28, 0, 0);
    localRelativeLayout.addView(localNameLabelView, localRelativeParams);
    if (!this.loadedRecords)
    {
      this.queryTypeC = 0;
      // Unlike the unit and room requests, which pass 0 as the last argument, this request sends
      // ParseUtil.maskFromBytes(ParseUtil.flagBytes). It therefore carries whatever flagBytes
      // holds at that moment.
      String str = GameProtocol.buildListUrl((byte)7, (byte)0, this.queryTypeC, (byte)5, ParseUtil.maskFromBytes(ParseUtil.flagBytes));
      showLoadingWithBackground(40, true, false, true, "");
      GameView.queueText(str);
      this.loadedRecords = true;
      this.reloadListFlag = true;
    }
    else
    {
      // ShowDialogClickListener2 receives this twice, just as the unit page's
      // ShowInputClickListener does, and it is attached only after the first request.
      localNameLabelView.setOnClickListener(new ShowDialogClickListener2(this, this));
      // The list layout is built when something is pending, something is cached, or queryTypeC is
      // not 0. Otherwise the method returns the label alone.
      if ((this.pendingItems.size() != 0) || (this.listBuffer.size() != 0) || (this.queryTypeC != 0))
      {
        if (this.reloadListFlag)
        {
          // A message is posted when a reload brings nothing new while rows already exist, which
          // is the same rule the unit and room pages follow.
          if ((this.listBuffer.size() > 0) && (this.pendingItems.size() == 0))
          {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte)-1);
          }
          this.listBuffer.addAll(this.pendingItems);
          this.pendingItems.clear();
          this.reloadListFlag = false;
        }
        RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
        int i2 = 0;
        for (int i3 = 0; i3 < this.listBuffer.size(); i3++)
        {
          Unit localUnit4 = (Unit)this.listBuffer.get(i3);
          if (localUnit4 != null)
          {
            RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
            localRelativeLayout3.setBackgroundColor(-1878835392);
            RelativeParams localRelativeParams10 = new RelativeParams(310, 56);
            localRelativeParams10.setMargins(0, i2, 0, 0);
            localRelativeLayout2.addView(localRelativeLayout3, localRelativeParams10);
            String str20 = ParseUtil.colorState(localUnit4.name, localUnit4.side) + "(" + localUnit4.id + ")";
            HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str20, 15.4F, -1);
            RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
            localRelativeParams11.setMargins(10, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView4, localRelativeParams11);
            String str21 = StringTable.getLevelText(localUnit4.level);
            HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str21, 15.4F, -1);
            RelativeParams localRelativeParams12 = new RelativeParams(-2, -2);
            // The columns sit at x 10, 180 and 260 for name, level and exp. The unit and room rows
            // use 150 and 205 because they have a fourth, status column at 260.
            localRelativeParams12.setMargins(180, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView5, localRelativeParams12);
            String str22 = (int)localUnit4.exp + StringTable.getString(2131363566);
            HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str22, 15.4F, -1);
            RelativeParams localRelativeParams13 = new RelativeParams(-2, -2);
            localRelativeParams13.setMargins(260, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView6, localRelativeParams13);
            // Byte 4 marks these rows as coming from the record list when the detail panel is
            // created.
            View.OnClickListener localOnClickListener4 = DetailPanel.createClickListener(getContext(), this, localUnit4, null, localUnit4.isFlagged(), (byte)4);
            localRelativeLayout3.setOnClickListener(localOnClickListener4);
            i2 += 59;
          }
        }
        // The load-more row appears when listBuffer's size is a multiple of 5, including 0.
        // Tapping it runs PageThirdClickListener.
        if (this.listBuffer.size() % 5 == 0)
        {
          RelativeLayout localRelativeLayout4 = new RelativeLayout(getContext());
          RelativeParams localRelativeParams14 = new RelativeParams(310, 40);
          localRelativeParams14.addRule(11);
          localRelativeParams14.setMargins(0, i2, 10, 0);
          localRelativeLayout2.addView(localRelativeLayout4, localRelativeParams14);
          String str27 = StringTable.getStyledString(2131363449, 16435280);
          HtmlTextView localHtmlTextView7 = new HtmlTextView(getContext(), str27, 22.0F, -1);
          RelativeParams localRelativeParams15 = new RelativeParams(-2, -2);
          localRelativeParams15.addRule(15);
          localRelativeParams15.addRule(14);
          localRelativeLayout4.addView(localHtmlTextView7, localRelativeParams15);
          PageThirdClickListener localPageThirdClickListener = new PageThirdClickListener(this);
          localRelativeLayout4.setOnClickListener(localPageThirdClickListener);
        }
        // The frame is added to the page before the scroll view, so the scroll view is drawn over
        // it.
        BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
        RelativeParams localRelativeParams16 = new RelativeParams(320, 343);
        localRelativeParams16.setMargins(58, 70, 0, 0);
        localRelativeLayout.addView(localBorderLayout, localRelativeParams16);
        // This scroll view is 310 wide, so its right edge falls at 373, which is 5 short of the
        // frame's right edge at 378.
        RelativeParams localRelativeParams17 = new RelativeParams(310, 343);
        localRelativeParams17.setMargins(63, 70, 0, 0);
        ScrollView localScrollView3 = new ScrollView(getContext());
        localScrollView3.setSmoothScrollingEnabled(true);
        localScrollView3.setVerticalScrollBarEnabled(false);
        localScrollView3.setHorizontalScrollBarEnabled(false);
        localScrollView3.addView(localRelativeLayout2);
        localRelativeLayout.addView(localScrollView3, localRelativeParams17);
        if (this.listBuffer.size() > 5)
        {
          GameView.tagView(localScrollView3, localRelativeLayout2);
        }
      }
    }
    return localRelativeLayout;
  }

  /**
   * Builds tab 0's third sub-tab from roomList. It follows the same load-once and merge steps as
   * the unit page, with request list type 2 and detail byte 3.
   */
  private RelativeLayout buildRoomPage()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131363276);
    float f1 = Dimens.scaleText(19.6F);
    localNameLabelView.setTextSize(0, f1);
    RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
    localRelativeParams.setMargins(56, 28, 0, 0);
    localRelativeLayout.addView(localNameLabelView, localRelativeParams);
    if (!this.loadedRooms)
    {
      this.queryTypeB = 0;
      // The list and queryTypeB are reset together before the first request, so the first results
      // start a fresh list that was requested with type 0.
      this.roomList.clear();
      String str = GameProtocol.buildListUrl((byte)2, (byte)0, this.queryTypeB, (byte)5, 0);
      showLoadingWithBackground(40, true, false, true, "");
      GameView.queueText(str);
      this.loadedRooms = true;
      this.reloadRoomsFlag = true;
    }
    else
    {
      // The label becomes clickable only after the first request has been sent.
      InputDialogClickListener localInputDialogClickListener = new InputDialogClickListener(this, this);
      localNameLabelView.setOnClickListener(localInputDialogClickListener);
      BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
      RelativeParams localRelativeParams2 = new RelativeParams(320, 343);
      localRelativeParams2.setMargins(58, 70, 0, 0);
      localRelativeLayout.addView(localBorderLayout, localRelativeParams2);
      // The frame is added before this test. An empty room page therefore shows the frame with no
      // rows and no text, whereas the unit page shows its empty text.
      if ((this.pendingItems.size() != 0) || (this.roomList.size() != 0) || (this.queryTypeB != 0))
      {
        if (this.reloadRoomsFlag)
        {
          // A message is posted when a reload brings no new rooms while rows already exist.
          if ((this.roomList.size() > 0) && (this.pendingItems.size() == 0))
          {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte)-1);
          }
          this.roomList.addAll(this.pendingItems);
          this.pendingItems.clear();
          this.reloadRoomsFlag = false;
        }
        RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
        int i4 = 0;
        for (int i5 = 0; i5 < this.roomList.size(); i5++)
        {
          Unit localUnit3 = (Unit)this.roomList.get(i5);
          if (localUnit3 != null)
          {
            RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
            localRelativeLayout3.setBackgroundColor(-1878835392);
            RelativeParams localRelativeParams10 = new RelativeParams(310, 56);
            localRelativeParams10.setMargins(0, i4, 0, 0);
            localRelativeLayout2.addView(localRelativeLayout3, localRelativeParams10);
            String str18 = ParseUtil.colorState(localUnit3.name, localUnit3.side) + "(" + localUnit3.id + ")";
            HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str18, 15.4F, -1);
            RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
            localRelativeParams11.setMargins(10, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView3, localRelativeParams11);
            String str19 = StringTable.getLevelText(localUnit3.level);
            HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str19, 15.4F, -1);
            RelativeParams localRelativeParams12 = new RelativeParams(-2, -2);
            localRelativeParams12.setMargins(150, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView4, localRelativeParams12);
            String str20 = (int)localUnit3.exp + StringTable.getString(2131363566);
            HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str20, 15.4F, -1);
            RelativeParams localRelativeParams13 = new RelativeParams(-2, -2);
            localRelativeParams13.setMargins(205, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView5, localRelativeParams13);
            String str22 = localUnit3.isFlagged() ? StringTable.getStyledString(2131363279, 16435280) : StringTable.getStyledString(2131363280, 8947848);
            HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str22, 15.4F, -1);
            RelativeParams localRelativeParams14 = new RelativeParams(-2, -2);
            localRelativeParams14.setMargins(260, 10, 0, 0);
            localRelativeLayout3.addView(localHtmlTextView6, localRelativeParams14);
            // Byte 3 marks these rows as rooms. The same isFlagged value chooses both the status
            // text and the listener's flag argument.
            View.OnClickListener localOnClickListener4 = DetailPanel.createClickListener(getContext(), this, localUnit3, null, localUnit3.isFlagged(), (byte)3);
            localRelativeLayout3.setOnClickListener(localOnClickListener4);
            i4 += 59;
          }
        }
        // The load-more row appears when roomList's size is a multiple of 5. Tapping it runs
        // PageSecondClickListener.
        if (this.roomList.size() % 5 == 0)
        {
          RelativeLayout localRelativeLayout4 = new RelativeLayout(getContext());
          RelativeParams localRelativeParams15 = new RelativeParams(310, 40);
          localRelativeParams15.addRule(11);
          localRelativeParams15.setMargins(0, i4, 10, 0);
          localRelativeLayout2.addView(localRelativeLayout4, localRelativeParams15);
          String str27 = StringTable.getStyledString(2131363449, 16435280);
          HtmlTextView localHtmlTextView7 = new HtmlTextView(getContext(), str27, 22.0F, -1);
          RelativeParams localRelativeParams16 = new RelativeParams(-2, -2);
          localRelativeParams16.addRule(15);
          localRelativeParams16.addRule(14);
          localRelativeLayout4.addView(localHtmlTextView7, localRelativeParams16);
          PageSecondClickListener localPageSecondClickListener = new PageSecondClickListener(this);
          localRelativeLayout4.setOnClickListener(localPageSecondClickListener);
        }
        RelativeParams localRelativeParams17 = new RelativeParams(315, 343);
        localRelativeParams17.setMargins(63, 70, 0, 0);
        ScrollView localScrollView3 = new ScrollView(getContext());
        localScrollView3.setSmoothScrollingEnabled(true);
        localScrollView3.setVerticalScrollBarEnabled(false);
        localScrollView3.setHorizontalScrollBarEnabled(false);
        localScrollView3.addView(localRelativeLayout2);
        localRelativeLayout.addView(localScrollView3, localRelativeParams17);
        if (this.roomList.size() > 5)
        {
          GameView.tagView(localScrollView3, localRelativeLayout2);
        }
      }
    }
    return localRelativeLayout;
  }

  /**
   * Builds tab 1's third sub-tab from searchItems, which holds Character rows. It needs
   * GameProtocol.currentMap2 in the same way buildMatchPage does.
   */
  private RelativeLayout buildSearchPage()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    NameLabelView localNameLabelView = new NameLabelView(getContext(), 2131364271);
    float f1 = Dimens.scaleText(19.6F);
    localNameLabelView.setTextSize(0, f1);
    RelativeParams localRelativeParams = new RelativeParams(-10 + localNameLabelView.width, localNameLabelView.height, false);
    localRelativeParams.setMargins(56, 28, 0, 0);
    localRelativeLayout.addView(localNameLabelView, localRelativeParams);
    // ReloadClickListener is attached on every visit, before and after the first request.
    localNameLabelView.setOnClickListener(new ReloadClickListener(this));
    if (GameProtocol.currentMap2 != null)
    {
      if (!this.loadedEntries)
      {
        this.pageIndex = 0;
        // This page sends buildPageQuery, while the match page sends pageQueryUrl. Both use
        // pageIndex 0 and pageSize 30.
        String str3 = GameProtocol.buildPageQuery(this.pageIndex, this.pageSize);
        showLoadingWithBackground(26, true, false, true, "");
        GameView.queueText(str3);
        this.loadedEntries = true;
      }
      else
      {
        BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(320.0F), Dimens.dp(343.0F));
        RelativeParams localRelativeParams2 = new RelativeParams(320, 343);
        localRelativeParams2.setMargins(58, 70, 0, 0);
        localRelativeLayout.addView(localBorderLayout, localRelativeParams2);
        if ((this.searchItems != null) && (this.searchItems.size() != 0))
        {
          RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
          for (int j = 0; j < this.searchItems.size(); j++)
          {
            Character localCharacter = (Character)this.searchItems.get(j);
            if (localCharacter != null)
            {
              RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
              localRelativeLayout3.setBackgroundColor(-1878835392);
              RelativeParams localRelativeParams4 = new RelativeParams(360, 56);
              // Each row is placed by its index j at a step of 58, with a row height of 56. A null
              // entry leaves an empty slot, and entry 2 sits at y 116.
              localRelativeParams4.setMargins(0, j * 58, 0, 0);
              localRelativeLayout2.addView(localRelativeLayout3, localRelativeParams4);
              String str6 = ParseUtil.colorState(localCharacter.name, localCharacter.side);
              // These rows use a larger text size of 19.6 than the 15.4 of the unit rows, and the
              // id is not appended to the name.
              HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str6, 19.6F, -1);
              RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
              localRelativeParams5.setMargins(10, 10, 0, 0);
              localRelativeLayout3.addView(localHtmlTextView3, localRelativeParams5);
              String str7 = StringTable.getLevelText(localCharacter.level);
              HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str7, 19.6F, -1);
              RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
              localRelativeParams6.setMargins(160, 10, 0, 0);
              localRelativeLayout3.addView(localHtmlTextView4, localRelativeParams6);
              String str8 = (int)localCharacter.exp + StringTable.getString(2131363566);
              HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str8, 19.6F, -1);
              RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
              localRelativeParams7.setMargins(226, 10, 0, 0);
              localRelativeLayout3.addView(localHtmlTextView5, localRelativeParams7);
              // Each row passes its own Character to ItemSelectListener3.
              localRelativeLayout3.setOnClickListener(new ItemSelectListener3(this, localCharacter));
            }
          }
          RelativeParams localRelativeParams8 = new RelativeParams(300, 322);
          localRelativeParams8.setMargins(68, 78, 0, 0);
          ScrollView localScrollView2 = new ScrollView(getContext());
          localScrollView2.setSmoothScrollingEnabled(true);
          localScrollView2.setVerticalScrollBarEnabled(false);
          localScrollView2.setHorizontalScrollBarEnabled(false);
          localScrollView2.addView(localRelativeLayout2);
          localRelativeLayout.addView(localScrollView2, localRelativeParams8);
        }
        else
        {
          HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), StringTable.getString(2131363389), 20.0F, -1);
          RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
          localRelativeParams3.setMargins(64, 74, 0, 0);
          localRelativeLayout.addView(localHtmlTextView2, localRelativeParams3);
        }
      }
    }
    return localRelativeLayout;
  }

  /**
   * Returns a two-element list: the action listener first, then the back listener from
   * HudView.createBackListener. The order is the only thing that tells a reader of the list which
   * is which.
   */
  public final List buildActionPair(HudView paramHudView)
  {
    List localList = new ArrayList();
    View.OnClickListener localOnClickListener = HudView.createBackListener(paramHudView);
    localList.add(new ItemUseClickListener2(this, paramHudView));
    localList.add(localOnClickListener);
    return localList;
  }

  /**
   * Returns the same two-slot shape as buildActionPair, with CountLimitClickListener in the first
   * slot and the back listener in the second.
   */
  public final List buildClickPair(HudView paramHudView)
  {
    List localList = new ArrayList();
    View.OnClickListener localOnClickListener = HudView.createBackListener(paramHudView);
    localList.add(new CountLimitClickListener(this, paramHudView));
    localList.add(localOnClickListener);
    return localList;
  }

  /**
   * Creates a help dialog with a heading at y 20 and a bracket-markup body at y 50, placed in a
   * 350 by 435 area. The dialog and its views are built on the stored context rather than on
   * paramContext. Nothing is registered here beyond the close button.
   */
  protected final Overlay buildHelpPage(Context paramContext)
  {
    Overlay localOverlay = new SimpleDialog(this.context, (short)2);
    if (this.host != null) {
      this.host.addCloseButton(localOverlay, 2);
    }
    RelativeLayout localRelativeLayout = new RelativeLayout(this.context);
    new RelativeParams(-2, -2);
    String str11 = StringTable.getString(2131364609) + ":";
    HtmlTextView localHtmlTextView11 = new HtmlTextView(this.context, str11, 21.0F, -987096);
    RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
    localRelativeParams10.setMargins(0, 20, 0, 0);
    localRelativeLayout.addView(localHtmlTextView11, localRelativeParams10);
    String str12 = StringTable.getString(2131364633).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView12 = new HtmlTextView(this.context, str12, 16.8F, -1);
    RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
    localRelativeParams11.setMargins(0, 50, 0, 0);
    localRelativeLayout.addView(localHtmlTextView12, localRelativeParams11);
    RelativeParams localRelativeParams12 = new RelativeParams(350, 435);
    localRelativeParams12.setMargins(20, 20, 0, 0);
    localOverlay.addView(localRelativeLayout, localRelativeParams12);
    return localOverlay;
  }

  /**
   * Creates an info dialog whose text block runs past the 435-high area, so it is wrapped in a
   * scroll view. The dialog and the scroll view use paramContext, while the text views use the
   * stored context, so both Contexts must be usable.
   */
  public final Overlay buildInfoPage(Context paramContext)
  {
    Overlay localOverlay = new SimpleDialog(paramContext, (short)2);
    if (this.host != null) {
      this.host.addCloseButton(localOverlay, 2);
    }
    RelativeLayout localRelativeLayout = new RelativeLayout(this.context);
    new RelativeParams(-2, -2);
    String str2 = StringTable.getString(2131364624) + ":";
    HtmlTextView localHtmlTextView2 = new HtmlTextView(this.context, str2, 21.0F, -987096);
    RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
    localRelativeParams1.setMargins(0, 20, 0, 0);
    localRelativeLayout.addView(localHtmlTextView2, localRelativeParams1);
    String str3 = StringTable.getString(2131364629).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView3 = new HtmlTextView(this.context, str3, 16.8F, -1);
    RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
    localRelativeParams2.setMargins(0, 50, 0, 0);
    localRelativeLayout.addView(localHtmlTextView3, localRelativeParams2);
    // The second section puts three column headings on one row at y 310 (x 30, 120 and 260). Each
    // has its converted bracket-markup text beneath it at y 330 (x 20, 150 and 280).
    String str4 = StringTable.getString(2131364602) + ":";
    HtmlTextView localHtmlTextView4 = new HtmlTextView(this.context, str4, 21.0F, -987096);
    RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
    localRelativeParams3.setMargins(0, 270, 0, 0);
    localRelativeLayout.addView(localHtmlTextView4, localRelativeParams3);
    String str5 = StringTable.getString(2131364625);
    HtmlTextView localHtmlTextView5 = new HtmlTextView(this.context, str5, 21.0F, -987096);
    RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
    localRelativeParams4.setMargins(30, 310, 0, 0);
    localRelativeLayout.addView(localHtmlTextView5, localRelativeParams4);
    String str6 = StringTable.getString(2131364599);
    HtmlTextView localHtmlTextView6 = new HtmlTextView(this.context, str6, 21.0F, -987096);
    RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
    localRelativeParams5.setMargins(120, 310, 0, 0);
    localRelativeLayout.addView(localHtmlTextView6, localRelativeParams5);
    String str7 = StringTable.getString(2131364605);
    HtmlTextView localHtmlTextView7 = new HtmlTextView(this.context, str7, 21.0F, -987096);
    RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
    localRelativeParams6.setMargins(260, 310, 0, 0);
    localRelativeLayout.addView(localHtmlTextView7, localRelativeParams6);
    String str8 = StringTable.getString(2131364630).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView8 = new HtmlTextView(this.context, str8, 16.8F, -1);
    RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
    localRelativeParams7.setMargins(20, 330, 0, 0);
    localRelativeLayout.addView(localHtmlTextView8, localRelativeParams7);
    String str9 = StringTable.getString(2131364631).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView9 = new HtmlTextView(this.context, str9, 16.8F, -1);
    RelativeParams localRelativeParams8 = new RelativeParams(-2, -2);
    localRelativeParams8.setMargins(150, 330, 0, 0);
    localRelativeLayout.addView(localHtmlTextView9, localRelativeParams8);
    String str10 = StringTable.getString(2131364632).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView10 = new HtmlTextView(this.context, str10, 16.8F, -1);
    RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
    localRelativeParams9.setMargins(280, 330, 0, 0);
    localRelativeLayout.addView(localHtmlTextView10, localRelativeParams9);
    ScrollView localScrollView2 = new ScrollView(paramContext);
    localScrollView2.setSmoothScrollingEnabled(true);
    localScrollView2.setVerticalScrollBarEnabled(false);
    localScrollView2.setHorizontalScrollBarEnabled(false);
    localScrollView2.addView(localRelativeLayout);
    RelativeParams localRelativeParams12 = new RelativeParams(350, 435);
    localRelativeParams12.setMargins(20, 20, 0, 0);
    localOverlay.addView(localScrollView2, localRelativeParams12);
    return localOverlay;
  }

  /**
   * Creates a notice dialog laid out like the help dialog: a heading at y 20 and a converted body
   * at y 50 inside a 350 by 435 area.
   */
  protected final Overlay buildNoticePage(Context paramContext)
  {
    Overlay localOverlay = new SimpleDialog(paramContext, (short)2);
    if (this.host != null) {
      this.host.addCloseButton(localOverlay, 2);
    }
    RelativeLayout localRelativeLayout = new RelativeLayout(this.context);
    new RelativeParams(-2, -2);
    String str2 = StringTable.getString(2131364610) + ":";
    HtmlTextView localHtmlTextView2 = new HtmlTextView(this.context, str2, 21.0F, -987096);
    RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
    localRelativeParams1.setMargins(0, 20, 0, 0);
    localRelativeLayout.addView(localHtmlTextView2, localRelativeParams1);
    String str3 = StringTable.getString(2131364634).replaceAll("\\[", "<").replaceAll("\\]", ">");
    HtmlTextView localHtmlTextView3 = new HtmlTextView(this.context, str3, 16.8F, -1);
    RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
    localRelativeParams2.setMargins(0, 50, 0, 0);
    localRelativeLayout.addView(localHtmlTextView3, localRelativeParams2);
    RelativeParams localRelativeParams3 = new RelativeParams(350, 435);
    localRelativeParams3.setMargins(20, 20, 0, 0);
    localOverlay.addView(localRelativeLayout, localRelativeParams3);
    return localOverlay;
  }

  /**
   * Shows a single-text dialog whose text spans the dialog's width less dp(60), starting 30 from
   * the left. The dialog is shown only through host; without host it is built and then dropped.
   */
  protected final void showPanel()
  {
    Overlay localOverlay = new SimpleDialog(getContext(), (short)2);
    String str = StringTable.getString(2131364635).replaceAll("\\[", "<").replaceAll("\\]", ">");
    RelativeParams localRelativeParams = new RelativeParams(localOverlay.width - Dimens.dp(60.0F), -2, false);
    HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str, 15.8F, 0);
    localRelativeParams.setMargins(30, 30, 0, 0);
    localOverlay.addView(localHtmlTextView, localRelativeParams);
    if (this.host != null)
    {
      // This dialog gets a close button with -1, whereas the other dialogs in this class pass 2.
      this.host.addCloseButton(localOverlay, -1);
      this.host.addTrackedView(this, localOverlay, 2, false);
    }
  }

  /**
   * Returns the same two-slot list as buildActionPair, but the first listener also receives
   * paramInt, so each call can bind a different index.
   */
  public final List buildIndexedActionPair(HudView paramHudView, int paramInt)
  {
    List localList = new ArrayList();
    View.OnClickListener localOnClickListener = HudView.createBackListener(paramHudView);
    localList.add(new ItemActionClickListener(this, paramInt, paramHudView));
    localList.add(localOnClickListener);
    return localList;
  }

  /**
   * Shows a PlayerInfo's details in a level-2 dialog registered under this overlay. It does
   * nothing when host or the argument is null.
   */
  public final void showDetailDialog(PlayerInfo paramPlayerInfo)
  {
    if ((this.host != null) && (paramPlayerInfo != null))
    {
      SimpleDialog localDialogPage = new SimpleDialog(getContext(), (short)67);
      this.host.addCloseButton(localDialogPage, 2);
      this.host.addTrackedView(this, localDialogPage, 2, false);
      RelativeParams localRelativeParams1 = new RelativeParams(336, 356);
      BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(336.0F), Dimens.dp(356.0F));
      localRelativeParams1.setMargins(16, 60, 0, 0);
      localDialogPage.addView(localBorderLayout, localRelativeParams1);
      String str1 = StringTable.getString(2131363391) + ":";
      HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str1, 22.0F, -341936);
      RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
      localRelativeParams2.setMargins(16, 26, 0, 0);
      localDialogPage.addView(localHtmlTextView2, localRelativeParams2);
      String str2 = ParseUtil.colorOrange(StringTable.getString(2131363364) + ":&nbsp;") + ParseUtil.colorHighlight(paramPlayerInfo.schoolName);
      HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str2, 20.0F, -1);
      localHtmlTextView3.setBackgroundColor(-1878835392);
      RelativeParams localRelativeParams3 = new RelativeParams(300, -2);
      localRelativeParams3.setMargins(30, 80, 0, 0);
      localDialogPage.addView(localHtmlTextView3, localRelativeParams3);
      String str3 = ParseUtil.colorOrange(StringTable.getString(2131363366) + ":&nbsp;") + ParseUtil.colorHighlight(paramPlayerInfo.creatorName);
      HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str3, 20.0F, -1);
      RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
      localRelativeParams4.setMargins(30, 110, 0, 0);
      localDialogPage.addView(localHtmlTextView4, localRelativeParams4);
      String str4 = ParseUtil.colorOrange(StringTable.getString(2131363365) + ":&nbsp;") + String.valueOf(paramPlayerInfo.level);
      HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str4, 20.0F, -1);
      RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
      localRelativeParams5.setMargins(30, 140, 0, 0);
      localDialogPage.addView(localHtmlTextView5, localRelativeParams5);
      // A generation of 0 shows one fixed string. Any other value is filled into a format string,
      // so 3 gives that string with 3 inserted, and the result follows the player's highlighted
      // name.
      String str5 = paramPlayerInfo.generation == 0 ? StringTable.getString(2131363401) : StringTable.getStringWithArg(2131363400, String.valueOf(paramPlayerInfo.generation));
      String str6 = ParseUtil.colorHighlight(paramPlayerInfo.playerName) + str5;
      HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str6, 20.0F, -1);
      RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
      localRelativeParams6.setMargins(30, 190, 0, 0);
      localDialogPage.addView(localHtmlTextView6, localRelativeParams6);
      String str8 = ParseUtil.colorOrange(StringTable.getString(2131363367) + ":&nbsp;");
      // A masterID of 0 or below shows the placeholder string instead of masterName, which is the
      // same rule the group page follows.
      String str10 = new StringBuilder().append(str8).append(paramPlayerInfo.masterID > 0 ? paramPlayerInfo.masterName : StringTable.getString(2131363370)).toString();
      HtmlTextView localHtmlTextView8 = new HtmlTextView(getContext(), str10, 20.0F, -1);
      RelativeParams localRelativeParams8 = new RelativeParams(-2, -2);
      localRelativeParams8.setMargins(30, 220, 0, 0);
      localDialogPage.addView(localHtmlTextView8, localRelativeParams8);
      String str12 = ParseUtil.colorOrange(StringTable.getString(2131363369) + ":&nbsp;");
      // This follows the same join-text rule as the group page. It reads GameProtocol.currentMap2.id, so a
      // player must be set.
      String str15 = new StringBuilder().append(str12)
          .append(paramPlayerInfo.isGraduated == 0 && GameProtocol.currentMap2.id != paramPlayerInfo.creator ? StringTable.getString(2131363360) : StringTable.getString(2131363359)).toString();
      HtmlTextView localHtmlTextView9 = new HtmlTextView(getContext(), str15, 20.0F, -1);
      RelativeParams localRelativeParams9 = new RelativeParams(-2, -2);
      localRelativeParams9.setMargins(200, 220, 0, 0);
      localDialogPage.addView(localHtmlTextView9, localRelativeParams9);
      String str16 = ParseUtil.colorOrange(StringTable.getString(2131363368) + ":&nbsp;") + paramPlayerInfo.prenticeCount + "/" + (int)paramPlayerInfo.maxPrenticeCount;
      HtmlTextView localHtmlTextView10 = new HtmlTextView(getContext(), str16, 20.0F, -1);
      RelativeParams localRelativeParams10 = new RelativeParams(-2, -2);
      localRelativeParams10.setMargins(30, 250, 0, 0);
      localDialogPage.addView(localHtmlTextView10, localRelativeParams10);
      String str18 = ParseUtil.colorOrange(StringTable.getString(2131363372) + ":&nbsp;") + String.valueOf(paramPlayerInfo.masterScore);
      HtmlTextView localHtmlTextView11 = new HtmlTextView(getContext(), str18, 20.0F, -1);
      RelativeParams localRelativeParams11 = new RelativeParams(-2, -2);
      localRelativeParams11.setMargins(30, 280, 0, 0);
      localDialogPage.addView(localHtmlTextView11, localRelativeParams11);
      StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131363404);
      RelativeParams localRelativeParams12 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
      localRelativeParams12.addRule(12);
      localRelativeParams12.addRule(11);
      localRelativeParams12.setMargins(0, 0, 46, 30);
      localDialogPage.addView(localStyledTextView, localRelativeParams12);
      // The button passes this PlayerInfo to EquipClickListener. Its label id matches tab 1's
      // second sub-tab title.
      localStyledTextView.setOnClickListener(new EquipClickListener(this, paramPlayerInfo));
    }
  }

  /**
   * Shows a Character's details in a level-2 dialog. It needs host, a non-null argument and
   * GameProtocol.currentMap2, whose exp is read near the end.
   */
  public final void showCharacterDialog(Character paramCharacter)
  {
    if ((this.host != null) && (paramCharacter != null))
    {
      SimpleDialog localDialogPage = new SimpleDialog(getContext(), (short)67);
      this.host.addCloseButton(localDialogPage, 2);
      this.host.addTrackedView(this, localDialogPage, 2, false);
      RelativeParams localRelativeParams = new RelativeParams(336, 356);
      BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(336.0F), Dimens.dp(356.0F));
      localRelativeParams.setMargins(16, 60, 0, 0);
      localDialogPage.addView(localBorderLayout, localRelativeParams);
      HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), StringTable.getString(2131363393) + ":", 22.0F, -341936);
      RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
      localRelativeParams1.setMargins(16, 26, 0, 0);
      localDialogPage.addView(localHtmlTextView1, localRelativeParams1);
      String str = ParseUtil.colorOrange(StringTable.getString(2131363095) + ":&nbsp;") + ParseUtil.colorHighlight(paramCharacter.name) + "(" + paramCharacter.id + ")";
      HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str, 20.0F, -1);
      localHtmlTextView2.setBackgroundColor(-1878835392);
      RelativeParams localRelativeParams2 = new RelativeParams(300, -2);
      localRelativeParams2.setMargins(30, 76, 0, 0);
      localDialogPage.addView(localHtmlTextView2, localRelativeParams2);
      String str1 = ParseUtil.colorOrange(StringTable.getString(2131363564) + ":&nbsp;") + (int)paramCharacter.exp;
      HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), str1, 20.0F, -1);
      RelativeParams localRelativeParams3 = new RelativeParams(300, -2);
      localRelativeParams3.setMargins(30, 110, 0, 0);
      localDialogPage.addView(localHtmlTextView3, localRelativeParams3);
      String str2 = ParseUtil.colorOrange(StringTable.getString(2131363098) + ":&nbsp;") + StringTable.getLevelText(paramCharacter.level);
      HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str2, 20.0F, -1);
      RelativeParams localRelativeParams4 = new RelativeParams(300, -2);
      localRelativeParams4.setMargins(190, 110, 0, 0);
      localDialogPage.addView(localHtmlTextView4, localRelativeParams4);
      // paramCharacter.side must be a valid index into StringTable.yesNoLabels.
      String str3 = ParseUtil.colorOrange(StringTable.getString(2131363099) + ":&nbsp;") + StringTable.yesNoLabels[paramCharacter.side];
      HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str3, 20.0F, -1);
      RelativeParams localRelativeParams5 = new RelativeParams(300, -2);
      localRelativeParams5.setMargins(30, 140, 0, 0);
      localDialogPage.addView(localHtmlTextView5, localRelativeParams5);
      String str4 = ParseUtil.colorOrange(StringTable.getString(2131363220) + ":&nbsp;") + paramCharacter.title;
      HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), str4, 20.0F, -1);
      RelativeParams localRelativeParams6 = new RelativeParams(300, -2);
      localRelativeParams6.setMargins(190, 140, 0, 0);
      localDialogPage.addView(localHtmlTextView6, localRelativeParams6);
      String str5 = ParseUtil.colorOrange(StringTable.getString(2131364595) + ":&nbsp;");
      // A null or empty iconUrl shows a fallback string. The motto below uses the same
      // null-or-empty test with its own fallback.
      String str6 = new StringBuilder().append(str5)
          .append(paramCharacter.iconUrl != null && !"".equals(paramCharacter.iconUrl) ? paramCharacter.iconUrl : StringTable.getString(2131364596)).toString();
      HtmlTextView localHtmlTextView7 = new HtmlTextView(getContext(), str6, 20.0F, -1);
      RelativeParams localRelativeParams7 = new RelativeParams(300, -2);
      localRelativeParams7.setMargins(30, 170, 0, 0);
      localDialogPage.addView(localHtmlTextView7, localRelativeParams7);
      String str7 = ParseUtil.colorOrange(StringTable.getString(2131364283) + ":&nbsp;");
      String str8 = new StringBuilder().append(str7)
          .append(paramCharacter.motto != null && !"".equals(paramCharacter.motto) ? paramCharacter.motto : StringTable.getString(2131364352)).toString();
      HtmlTextView localHtmlTextView8 = new HtmlTextView(getContext(), str8, 20.0F, -1);
      RelativeParams localRelativeParams8 = new RelativeParams(300, -2);
      localRelativeParams8.setMargins(30, 200, 0, 0);
      localDialogPage.addView(localHtmlTextView8, localRelativeParams8);
      // Both values are bytes and are widened to int for the sum. With an exp of 24, i is 25;
      // against a player exp of 30, the result is (30 - 25 + 1) * (5 + 10) / 2 = 45, which is 5 +
      // 6 + 7 + 8 + 9 + 10. When i is 30 or more, or below 20, the shown value is 0.
      byte b1 = paramCharacter.exp;
      byte b2 = GameProtocol.currentMap2.exp;
      int i = b1 + 1;
      // sum of (value - 20) over every value from i up to the player's own
      String str9 = StringTable.getStringWithArg(2131363394,
          String.valueOf(i >= b2 ? 0 : i < 20 ? 0 : (b2 - i + 1) * (i - 20 + (b2 - 20)) / 2));
      HtmlTextView localHtmlTextView9 = new HtmlTextView(getContext(), str9, 20.0F, -1);
      RelativeParams localRelativeParams9 = new RelativeParams(300, -2);
      localRelativeParams9.setMargins(30, 250, 0, 0);
      localDialogPage.addView(localHtmlTextView9, localRelativeParams9);
      StyledTextView localStyledTextView = new StyledTextView(getContext(), 2131363405);
      RelativeParams localRelativeParams10 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
      localRelativeParams10.addRule(12);
      localRelativeParams10.addRule(11);
      localRelativeParams10.setMargins(0, 0, 46, 30);
      localDialogPage.addView(localStyledTextView, localRelativeParams10);
      // The button passes this Character to AddToQueueClickListener. Its label id matches tab 1's
      // third sub-tab title.
      localStyledTextView.setOnClickListener(new AddToQueueClickListener(this, paramCharacter));
    }
  }

  /**
   * Lists entryItems in a scrolling dialog. It returns without showing anything when host is null
   * or the list is empty. paramBoolean chooses which of two buttons every eligible row gets.
   */
  public final void showEntryDialog(boolean paramBoolean)
  {
    if ((this.host != null) && (this.entryItems != null) && (this.entryItems.size() != 0))
    {
      SimpleDialog localDialogPage = new SimpleDialog(getContext(), (short)2);
      this.host.addCloseButton(localDialogPage, 2);
      this.host.addTrackedView(this, localDialogPage, 2, false);
      RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
      for (int i = 0; i < this.entryItems.size(); i++)
      {
        PlayerInfo localPlayerInfo = (PlayerInfo)this.entryItems.get(i);
        if (localPlayerInfo != null)
        {
          // The row's playerID is captured into a local here, so each row's listener gets its own
          // id and not whatever the loop reaches last.
          int entryId = localPlayerInfo.playerID;
          RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
          localRelativeLayout1.setBackgroundColor(-1878835392);
          RelativeParams localRelativeParams = new RelativeParams(360, 80);
          // Each row is placed by index at a step of 82 with a height of 80, so a null entry
          // leaves a gap and entry 2 sits at y 164.
          localRelativeParams.setMargins(0, i * 82, 0, 0);
          localRelativeLayout.addView(localRelativeLayout1, localRelativeParams);
          String str = StringTable.getStyledString(2131363096, 16435280) + ":&nbsp;" + localPlayerInfo.playerID + "&nbsp;&nbsp;&nbsp;&nbsp;";
          String str1 = str + StringTable.getStyledString(2131363095, 16435280) + ":&nbsp;" + localPlayerInfo.playerName + "<BR>";
          String str2 = str1 + StringTable.getStyledString(2131363404, 16435280) + StringTable.getStyledString(2131363097, 16435280) + ":&nbsp;"
              + (int)localPlayerInfo.level + "&nbsp;&nbsp;&nbsp;&nbsp;";
          // Here isGraduated 1 shows string 2131363359 and anything else shows 2131363360. This is
          // the same pair the group page uses, and the same pair is chosen by isLocked on the line
          // below.
          String str3 = new StringBuilder().append(str2).append(StringTable.getStyledString(2131363369, 16435280)).append(":&nbsp;")
              .append(localPlayerInfo.isGraduated == 1 ? StringTable.getString(2131363359) : StringTable.getString(2131363360)).append("<BR>").toString();
          String str4 = new StringBuilder().append(str3).append(StringTable.getStyledString(2131363279, 16435280)).append(":&nbsp;")
              .append(localPlayerInfo.isLocked ? StringTable.getString(2131363359) : StringTable.getString(2131363360)).toString();
          HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str4, 20.0F, 0);
          RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
          localRelativeParams1.setMargins(4, 4, 0, 0);
          localRelativeLayout1.addView(localHtmlTextView, localRelativeParams1);
          // Only rows with isGraduated 0 get a button. The other rows are information only.
          if (localPlayerInfo.isGraduated == 0)
          {
            StyledTextView localStyledTextView;
            // When paramBoolean is true, the button runs RefreshClickListener4; when it is false,
            // it runs DemandClickListener. Both listeners receive the row's entryId.
            if (paramBoolean)
            {
              localStyledTextView = new StyledTextView(getContext(), 2131363373);
              localStyledTextView.setOnClickListener(new RefreshClickListener4(this, entryId));
            }
            else
            {
              localStyledTextView = new StyledTextView(getContext(), 2131363374);
              localStyledTextView.setOnClickListener(new DemandClickListener(this, entryId));
            }
            RelativeParams localRelativeParams2 = new RelativeParams(localStyledTextView.width, localStyledTextView.height, false);
            localRelativeParams2.addRule(12);
            localRelativeParams2.addRule(11);
            localRelativeParams2.setMargins(0, 0, 4, 4);
            localRelativeLayout1.addView(localStyledTextView, localRelativeParams2);
          }
        }
      }
      // The heading and frame are added to the dialog before the scroll view, so the rows scroll
      // over the frame. The 344 by 336 scroll area sits 12 inside the 364 by 356 frame.
      HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), StringTable.getString(2131363390) + ":", 22.0F, -341936);
      RelativeParams localRelativeParams = new RelativeParams(-2, -2);
      localRelativeParams.setMargins(16, 26, 0, 0);
      localDialogPage.addView(localHtmlTextView1, localRelativeParams);
      RelativeParams localRelativeParams1 = new RelativeParams(364, 356);
      BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(364.0F), Dimens.dp(356.0F));
      localRelativeParams1.setMargins(16, 60, 0, 0);
      localDialogPage.addView(localBorderLayout, localRelativeParams1);
      RelativeParams localRelativeParams2 = new RelativeParams(344, 336);
      localRelativeParams2.setMargins(28, 72, 0, 0);
      ScrollView localScrollView = new ScrollView(getContext());
      localScrollView.setSmoothScrollingEnabled(true);
      localScrollView.setVerticalScrollBarEnabled(false);
      localScrollView.setHorizontalScrollBarEnabled(false);
      localScrollView.addView(localRelativeLayout);
      localDialogPage.addView(localScrollView, localRelativeParams2);
    }
  }

  /**
   * Rebuilds whatever tab and sub-tab Overlay has selected. This is how data that arrived after a
   * request is drawn, because showPage reads the current fields on every call.
   */
  @Override
  public final void onDismiss()
  {
    showPage(this.selectedIndex, this.selectedSubIndex);
  }

  /**
   * Left empty: no state is reset here, so the lists, flags and selections keep their values.
   */
  @Override
  public final void reset()
  {
  }

  /**
   * Left empty: the content changes only when showPage runs or a dialog is opened.
   */
  @Override
  public final void update()
  {
  }
}
