/*
 * Builds a two-tab overlay around the player record GameProtocol.currentMap2 and an owner id. The
 * constructor registers the panel with the content layer and calls refresh(0, 0). refresh clears
 * every child and rebuilds tab 0 as a notice, a loading request or the details held in entry, or
 * tab 1 through buildListLayout. onDismiss runs refresh again, so changes to entry, loaded or
 * expandedIndex show up there. The static helpers submitItem and buildDetailView check a
 * SkillRequirement against the player and either send a command or build its detail dialog.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.SkillRequirement;

/**
 * Two-tab overlay. Tab 0 shows the owner's farm details or a notice. Tab 1 lists the groups, and
 * the expanded group lists the entries of GameProtocol.eventList.
 */
public final class TradePanel extends Overlay
{
  private static String[] titles = new String[] { game.StringTable.getString(2131364202), game.StringTable.getString(2131363532) };
  /**
   * Sub labels per tab, handed to the Overlay constructor with titles: the first tab has none and
   * the second has three.
   */
  private static String[][] titleRows = { new String[0], { game.StringTable.getString(2131363549), game.StringTable.getString(2131363550), game.StringTable.getString(2131363551) } };
  /**
   * Compared against currentMap2.id to choose between the player's own view, with editable text
   * and a cooldown count, and a visitor's view.
   */
  int ownerId = -1;
  public HudView host = null;
  /**
   * Tab 0 reads this only after loaded is true. While it is null at that point, tab 0 shows
   * nothing but the close button.
   */
  public app.data.model.FarmSlots entry = null;
  /**
   * Set as soon as the first details request is queued, so later rebuilds of tab 0 draw entry
   * instead of requesting again.
   */
  private boolean loaded = false;
  /**
   * Index of the expanded group row, or -1 when all are collapsed. SelectSlotListener toggles it.
   */
  int expandedIndex = -1;
  /**
   * Static, so it outlives a single rebuild and is shared by every instance. buildListLayout reads
   * its scroll offset before replacing it with a new ScrollView.
   */
  private static ScrollView scrollView = null;

  /**
   * Registers with the content layer before the first build, so the first refresh always draws tab
   * 0 with group 0.
   */
  public TradePanel(Context paramContext, int ownerId)
  {
    super(paramContext, (short)36, (short)43, titles, titleRows, null, 0, 0);
    this.ownerId = ownerId;
    // host is captured once here. A null content layer leaves host null and skips the
    // registration.
    this.host = MainActivity.gameView.contentLayer;
    if (MainActivity.gameView.contentLayer != null)
      MainActivity.gameView.contentLayer.addTrackedView(null, this, 1, false);
    refresh(0, 0);
  }

  /**
   * Checks a requirement against currentMap2 in order and sends a shop command if every check
   * passes. A null requirement returns -3. No equipment or a negative findEmptyBagSlot result
   * returns -6, and so does a failed meetsRequirements. Success returns 0. Each failure also posts
   * a message or notice, and a null requirement is reported before any bag check.
   */
  public static int submitItem(SkillRequirement paramSkillRequirement)
  {
    int i = -6;
    if (paramSkillRequirement == null)
    {
      i = -3;
      game.GameView.appendMessage(game.StringTable.getString(2131362803), game.StringTable.getString(2131363539), (byte)-1);
      return i;
    }
    if ((game.GameProtocol.currentMap2.equipment == null) || ((game.GameProtocol.currentMap2.equipment.findEmptyBagSlot() < 0)))
    {
      i = -6;
      game.GameView.appendNotice(game.StringTable.getString(2131362803), game.StringTable.getString(2131362656), true, (byte)-1);
      return i;
    }

    if (!paramSkillRequirement.meetsRequirements(game.GameProtocol.currentMap2))
    {
      i = -6;
      game.GameView.appendMessage(game.StringTable.getString(2131362803), game.StringTable.getString(2131363886), (byte)-1);
      return i;
    }

    // Both the random int and the uid are narrowed to short, so values above 32767 wrap, e.g. uid
    // 40000 becomes -25536.
    int j = game.ParseUtil.random.nextInt();
    Command localCommand = game.Command.createShop((byte)10, (byte)1, (byte)0, (short)paramSkillRequirement.uid, (short)j, game.GameProtocol.currentMap2.id);
    // The command is executed locally and kept in Command.extraQueue before sendUpdate(true, 6) is
    // called.
    localCommand.execute();
    game.Command.extraQueue.addElement(localCommand);
    game.GameProtocol.sendUpdate(true, (byte)6);
    return 0;
  }

  /**
   * Builds tab 1: a bordered box, a scrolling table of group rows for groupId, and a proficiency
   * line at the bottom. Each group row gets a SelectSlotListener with its label index and group
   * code. The expanded row is followed by one row per non-null eventList entry, or by a single
   * placeholder when the list is empty. Returns an empty layout when currentMap2 is null or the
   * group has no labels.
   */
  private RelativeLayout buildListLayout(int groupId)
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    if (game.GameProtocol.currentMap2 != null)
    {
      float f = game.Dimens.dp(320.0F);

      // The border box is 320 dp wide and 110 dp shorter than the panel. The scroll area placed
      // over it is 130 dp shorter.
      RelativeParams localRelativeParams = new RelativeParams((int)f, this.height - game.Dimens.dp(110.0F), false);
      localRelativeParams.setMargins(62, 63, 0, 0);
      localRelativeLayout.addView(new BorderLayout(getContext(), game.Dimens.dp(320.0F), this.height - game.Dimens.dp(110.0F)), localRelativeParams);

      String[] arrayOfString = game.StringTable.getGroupLabels(groupId);
      if ((arrayOfString != null) && (arrayOfString.length > 0))
      {
        TableLayout localTableLayout = new TableLayout(getContext());
        int i = 0;

        String str;
        for (int j = 0; j < arrayOfString.length; j++)
        {
          str = arrayOfString[j];
          // Null or empty labels get no row, but j still counts them. Indexes given to
          // SelectSlotListener and compared with expandedIndex are therefore label positions, not
          // visible row positions.
          if ((str == null) || ("".equals(str)))
            continue;
          // "- " marks the expanded group and "+" every other group.
          if (j == this.expandedIndex)
            str = "- " + game.ParseUtil.colorTeal(str);
          else
            str = "+" + game.ParseUtil.colorTeal(str);
          TableRow localTableRow = new TableRow(getContext());
          localTableRow.setBackgroundColor(-1878835392);
          localTableLayout.addView(localTableRow);
          HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str);
          localHtmlTextView.setTextSize(0, game.Dimens.scaleText(28.0F));
          localHtmlTextView.setGravity(16);
          localTableRow.addView(localHtmlTextView, game.Dimens.dp(190.0F), game.Dimens.dp(50.0F));
          // The group code for this label position goes to the listener along with groupId and the
          // index.
          int k = game.StringTable.getGroupCode(groupId, j);
          localTableRow.setOnClickListener(new SelectSlotListener(this, j, groupId, k));
          ImageView localImageView = new ImageView(getContext());
          localImageView.setBackgroundColor(-329016);
          // A 1 dp tall, 303 dp wide ImageView with a background colour follows each row as a
          // divider.
          localTableLayout.addView(localImageView, game.Dimens.dp(303.0F), game.Dimens.dp(1.0F));
          // Only the expanded group shows entries. Every group reads the same GameProtocol.eventList,
          // so any expanded group lists the same rows.
          if (j == this.expandedIndex)
          {
            // An empty list gives one greyed placeholder row, and the loop below then runs zero
            // times.
            if (game.GameProtocol.eventList.size() <= 0)
            {
              TableRow localTableRow2 = new TableRow(getContext());
              localTableRow2.setBackgroundColor(-1878835392);
              localTableLayout.addView(localTableRow2);
              String str2 = "&nbsp;&nbsp;&nbsp;" + game.ParseUtil.colorize(game.StringTable.getString(2131363887), -7829368);
              HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str2);
              localHtmlTextView2.setTextSize(0, game.Dimens.scaleText(25.0F));
              localHtmlTextView2.setGravity(16);
              localTableRow2.addView(localHtmlTextView2);
              ImageView localImageView2 = new ImageView(getContext());
              localImageView2.setBackgroundColor(-329016);
              localTableLayout.addView(localImageView2, game.Dimens.dp(303.0F), game.Dimens.dp(1.0F));
            }
            for (int m = 0; m < game.GameProtocol.eventList.size(); m++)
            {
              SkillRequirement localSkillRequirement = (SkillRequirement)game.GameProtocol.eventList.get(m);
              // Null entries are skipped and get no row.
              if (localSkillRequirement == null)
                continue;
              TableRow localTableRow2 = new TableRow(getContext());
              localTableRow2.setBackgroundColor(-1878835392);
              localTableLayout.addView(localTableRow2);
              // colour the name by how far the player's proficiency exceeds the requirement
              String name = localSkillRequirement.itemName;
              String coloredName;
              // A missing player record and an unmet level or proficiency both take the same
              // colour.
              if (game.GameProtocol.currentMap2 == null)
                coloredName = game.ParseUtil.colorize(name, -377836);
              else if ((game.GameProtocol.currentMap2.level >= localSkillRequirement.reqLevel) && (game.GameProtocol.currentMap2.actionCounter >= localSkillRequirement.reqProficiency))
              {
                // Meeting the required level exactly adds the "(new)" suffix to the name.
                if (game.GameProtocol.currentMap2.level == localSkillRequirement.reqLevel)
                  name = name + "(new)";
                // The surplus counter - reqProficiency picks one of four colours: 0 to 7, 8 to 14,
                // 15 to 28, and above 28. For example, counter 20 against a requirement of 10
                // gives a surplus of 10, the second tier.
                int counter = game.GameProtocol.currentMap2.actionCounter;
                coloredName = counter - localSkillRequirement.reqProficiency <= 7 ? game.ParseUtil.colorize(name, -362476)
                  : (counter - localSkillRequirement.reqProficiency > 7) && (counter - localSkillRequirement.reqProficiency <= 14) ? game.ParseUtil.colorize(name, -347116)
                  : (counter - localSkillRequirement.reqProficiency > 14) && (counter - localSkillRequirement.reqProficiency <= 28) ? game.ParseUtil.colorize(name, -12783476)
                  : game.ParseUtil.colorize(name, -7829368);
              }
              else
                coloredName = game.ParseUtil.colorize(name, -377836);
              str = "&nbsp;&nbsp;&nbsp;" + coloredName;
              HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str);
              localHtmlTextView2.setTextSize(0, game.Dimens.scaleText(25.0F));
              localHtmlTextView2.setGravity(16);
              localTableRow2.addView(localHtmlTextView2, game.Dimens.dp(380.0F), game.Dimens.dp(50.0F));
              // The requirement is attached as the row tag. ItemClickListener4 receives only the
              // panel, so the tag is the only per-row data attached.
              localTableRow2.setTag(localSkillRequirement);
              localTableRow2.setOnClickListener(new ItemClickListener4(this));
              ImageView localImageView2 = new ImageView(getContext());
              localImageView2.setBackgroundColor(-329016);
              localTableLayout.addView(localImageView2, game.Dimens.dp(303.0F), game.Dimens.dp(1.0F));
            }
          }

        }

        // Reads the old view's offset before the static field is replaced. A fresh panel with no
        // previous view starts at 0.
        if (scrollView == null)
          i = 0;
        else
          i = scrollView.getScrollY();
        scrollView = new ScrollView(getContext());
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(localTableLayout);
        // Only a positive previous offset posts the new view to postDelayedView, with that offset
        // minus the new view's height.
        if (i > 0)
        {
          int k = i - scrollView.getHeight();
          game.GameView.postDelayedView(scrollView, k);
        }
        RelativeParams localRelativeParams1 = new RelativeParams(-2, this.height - game.Dimens.dp(130.0F), false);
        localRelativeParams1.setMargins(70, 70, 0, 0);
        localRelativeLayout.addView(scrollView, localRelativeParams1);
        // Shows the player's actionCounter after a styled label. This line is built only inside
        // the branch where currentMap2 was checked non-null.
        HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), game.StringTable.getStyledString(2131363530, 16435280) + ":&nbsp;" + game.GameProtocol.currentMap2.actionCounter, 19.6F, -1);
        RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
        localRelativeParams2.addRule(12);
        localRelativeParams2.setMargins(70, 0, 0, 15);
        localRelativeLayout.addView(localHtmlTextView1, localRelativeParams2);
      }
    }
    return localRelativeLayout;
  }

  /**
   * Builds the detail dialog for one requirement: a title, an optional description, an optional
   * sprite preview, two scrolling text areas, and buy, missing-items and cancel buttons. The close
   * button is attached before the null checks, so a null currentMap2 or requirement returns an
   * empty dialog that can still be closed.
   */
  public static Overlay buildDetailView(Context paramContext, HudView paramHudView, SkillRequirement paramSkillRequirement)
  {
    Overlay localSimpleDialog = new SimpleDialog(paramContext, (short)2);
    paramHudView.addCloseButton(localSimpleDialog, 2);
    boolean bool = false;

    if ((game.GameProtocol.currentMap2 == null) || (paramSkillRequirement == null))
      return localSimpleDialog;
    RelativeLayout localRelativeLayout = new RelativeLayout(paramContext);

    String str1 = game.ParseUtil.colorGreen(paramSkillRequirement.itemName);

    // When meetsRequirements passes for the current player, the title gets an extra bracketed
    // label.
    if (paramSkillRequirement.meetsRequirements(game.GameProtocol.currentMap2))
      str1 = str1 + "(" + game.StringTable.getString(2131363936) + ")";

    HtmlTextView localHtmlTextView = new HtmlTextView(paramContext, str1, 25.0F, -1);
    RelativeParams localRelativeParams = new RelativeParams(-2, -2);
    localRelativeParams.setMargins(20, 25, 0, 0);
    localSimpleDialog.addView(localHtmlTextView, localRelativeParams);
    // A description of "0" counts as absent, like null or empty. When one is shown, bool moves
    // both scroll areas down by 20.
    if ((paramSkillRequirement.description != null) && (!"".equals(paramSkillRequirement.description)) && (!"0".equals(paramSkillRequirement.description)))
    {
      RelativeParams localRelativeParams1 = new RelativeParams(-2, -2);
      localRelativeParams1.setMargins(20, 55, 0, 0);
      HtmlTextView localHtmlTextView1 = new HtmlTextView(paramContext, paramSkillRequirement.description, 16.8F, -1);
      localHtmlTextView1.setPadding(0, 0, game.Dimens.dp(20.0F), 0);
      localSimpleDialog.addView(localHtmlTextView1, localRelativeParams1);
      bool = true;
    }

    // The preview is 200 by 200 dp and is built only when ShopPage.isEquippable accepts the
    // requirement with 12. A null or recycled bitmap leaves the ImageView blank.
    if ((game.GameProtocol.currentMap2 != null) && (ShopPage.isEquippable(paramSkillRequirement, 12)))
    {
      int i = game.Dimens.dp(200.0F);

      int j = game.Dimens.dp(200.0F);

      Bitmap localBitmap1 = game.Dimens.renderFrame(game.GameProtocol.buildSprite(game.GameProtocol.currentMap2, game.GameProtocol.currentMap2.view, paramSkillRequirement), i, j, 0, 0);

      ImageView localImageView = new ImageView(paramContext);
      if ((localBitmap1 != null) && (!localBitmap1.isRecycled()))
        localImageView.setImageBitmap(localBitmap1);
      RelativeParams localRelativeParams2 = new RelativeParams(i, j, false);
      localRelativeParams2.addRule(11);
      localRelativeParams2.setMargins(0, 30, 20, 0);
      localSimpleDialog.addView(localImageView, localRelativeParams2);
    }
    String str2;
    // An upgradable entry (extraFlag) not yet enhanced shows one note. A non-upgradable one shows
    // another. An upgradable, enhanced entry shows nothing here.
    if (paramSkillRequirement.extraFlag > 0)
    {
      if (paramSkillRequirement.enhanceLevel <= 0)
      {
        str2 = game.StringTable.getString(2131364564);
        HtmlTextView localHtmlTextView2 = new HtmlTextView(paramContext, str2, 18.0F, -341936);
        RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
        localRelativeParams2.setMargins(0, 5, 0, 0);
        localRelativeLayout.addView(localHtmlTextView2, localRelativeParams2);
      }

    }
    else
    {
      str2 = game.StringTable.getString(2131364565);
      HtmlTextView localHtmlTextView2 = new HtmlTextView(paramContext, str2, 18.0F, -1);
      RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
      localRelativeParams2.setMargins(0, 5, 0, 0);
      localRelativeLayout.addView(localHtmlTextView2, localRelativeParams2);
    }
    // The text from getDescription((byte)12) fills the upper scrolling area below any stock note.
    RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
    localRelativeParams2.setMargins(0, 25, 0, 0);
    String str3 = paramSkillRequirement.getDescription((byte)12);
    HtmlTextView localHtmlTextView3 = new HtmlTextView(paramContext, str3, 18.0F, -1);
    localRelativeLayout.addView(localHtmlTextView3, localRelativeParams2);
    android.widget.ScrollView localScrollView1 = new android.widget.ScrollView(paramContext);
    localScrollView1.setSmoothScrollingEnabled(true);
    localScrollView1.setVerticalScrollBarEnabled(false);
    localScrollView1.setHorizontalScrollBarEnabled(false);
    localScrollView1.addView(localRelativeLayout);
    // The upper scroll area is the dialog size less 50 dp in width and 250 dp in height. The lower
    // one is 125 dp tall and placed from the dialog height less 250 dp, plus 85 or 65 dp.
    RelativeParams localRelativeParams3 = new RelativeParams(localSimpleDialog.width - game.Dimens.dp(50.0F), localSimpleDialog.height - game.Dimens.dp(250.0F), false);
    localRelativeParams3.setMargins(20, bool ? 75 : 55, 0, 0);
    localSimpleDialog.addView(localScrollView1, localRelativeParams3);
    android.widget.ScrollView localScrollView2 = new android.widget.ScrollView(paramContext);
    localScrollView2.setSmoothScrollingEnabled(true);
    localScrollView2.setVerticalScrollBarEnabled(false);
    localScrollView2.setHorizontalScrollBarEnabled(false);
    RelativeParams localRelativeParams4 = new RelativeParams(localSimpleDialog.width - game.Dimens.dp(50.0F), game.Dimens.dp(125.0F), false);
    localRelativeParams4.setMarginsScaled(20, game.Dimens.dp(bool ? 85.0F : 65.0F) + localSimpleDialog.height - game.Dimens.dp(250.0F), 0, 0, false);
    localSimpleDialog.addView(localScrollView2, localRelativeParams4);
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(game.ParseUtil.colorOrange(game.StringTable.getString(2131363911)) + ":<br/>");

    // Each item slot is listed only when both its id and count are positive, as "name x count"
    // followed by the formatEnchant value for that id. That value is teal when it reaches the
    // count and another colour otherwise, e.g. a count of 3 against a value of 1 shows 1 in the
    // other colour.
    if ((paramSkillRequirement.reqItem1 > 0) && (paramSkillRequirement.reqCount1 > 0))
    {
      localStringBuffer.append(paramSkillRequirement.reqItemName1 + " x " + paramSkillRequirement.reqCount1);
      localStringBuffer.append("(" + game.StringTable.getString(2131363265) + ":");
      int m = SkillRequirement.formatEnchant(paramSkillRequirement.reqItem1);
      String str4 = String.valueOf(m);
      if (m >= paramSkillRequirement.reqCount1)
        str4 = game.ParseUtil.colorTeal(String.valueOf(m));
      else
        str4 = game.ParseUtil.colorize(String.valueOf(m), -377836);
      localStringBuffer.append(str4 + ")<br/>");
    }

    // Slot 2 repeats the slot 1 pattern with its own id, count and name.
    if ((paramSkillRequirement.reqItem2 > 0) && (paramSkillRequirement.reqCount2 > 0))
    {
      localStringBuffer.append(paramSkillRequirement.reqItemName2 + " x " + paramSkillRequirement.reqCount2);
      localStringBuffer.append("(" + game.StringTable.getString(2131363265) + ":");
      int m = SkillRequirement.formatEnchant(paramSkillRequirement.reqItem2);
      String str4 = String.valueOf(m);
      if (m >= paramSkillRequirement.reqCount2)
        str4 = game.ParseUtil.colorTeal(String.valueOf(m));
      else
        str4 = game.ParseUtil.colorize(String.valueOf(m), -377836);
      localStringBuffer.append(str4 + ")<br/>");
    }

    // Slot 3 repeats the pattern.
    if ((paramSkillRequirement.reqItem3 > 0) && (paramSkillRequirement.reqCount3 > 0))
    {
      localStringBuffer.append(paramSkillRequirement.reqItemName3 + " x " + paramSkillRequirement.reqCount3);
      localStringBuffer.append("(" + game.StringTable.getString(2131363265) + ":");
      int m = SkillRequirement.formatEnchant(paramSkillRequirement.reqItem3);
      String str4 = String.valueOf(m);
      if (m >= paramSkillRequirement.reqCount3)
        str4 = game.ParseUtil.colorTeal(String.valueOf(m));
      else
        str4 = game.ParseUtil.colorize(String.valueOf(m), -377836);
      localStringBuffer.append(str4 + ")<br/>");
    }

    // Slot 4 is the last one; the fields provide no fifth slot.
    if ((paramSkillRequirement.reqItem4 > 0) && (paramSkillRequirement.reqCount4 > 0))
    {
      localStringBuffer.append(paramSkillRequirement.reqItemName4 + " x " + paramSkillRequirement.reqCount4);
      localStringBuffer.append("(" + game.StringTable.getString(2131363265) + ":");
      int m = SkillRequirement.formatEnchant(paramSkillRequirement.reqItem4);
      String str4 = String.valueOf(m);
      if (m >= paramSkillRequirement.reqCount4)
        str4 = game.ParseUtil.colorTeal(String.valueOf(m));
      else
        str4 = game.ParseUtil.colorize(String.valueOf(m), -377836);
      localStringBuffer.append(str4 + ")<br/>");
    }

    int m;
    String levelText;
    // Level and proficiency lines are added only for positive requirements, each comparing the
    // requirement with the player's current value.
    if (paramSkillRequirement.reqLevel > 0)
    {
      localStringBuffer.append(game.StringTable.getString(2131363564) + ": " + paramSkillRequirement.reqLevel);
      localStringBuffer.append("(" + game.StringTable.getString(2131363905) + ": ");
      m = game.GameProtocol.currentMap2.level;
      levelText = String.valueOf(m);
      if (m >= paramSkillRequirement.reqLevel)
        levelText = game.ParseUtil.colorTeal(String.valueOf(m));
      else
        levelText = game.ParseUtil.colorize(String.valueOf(m), -377836);
      localStringBuffer.append(levelText + " )<br/>");
    }
    if (paramSkillRequirement.reqProficiency > 0)
    {
      localStringBuffer.append(game.StringTable.getString(2131363530) + ": " + paramSkillRequirement.reqProficiency);
      localStringBuffer.append("(" + game.StringTable.getString(2131363905) + ": ");
      int j = game.GameProtocol.currentMap2.actionCounter;
      String str5 = String.valueOf(j);
      // The below-requirement case is checked first, so the tier checks only see a surplus of zero
      // or more. For example, 30 against 10 gives a surplus of 20, the third tier, the same as in
      // the list rows.
      if (j < paramSkillRequirement.reqProficiency)
        str5 = game.ParseUtil.colorize(String.valueOf(j), -377836);
      else if (j - paramSkillRequirement.reqProficiency <= 7)
        str5 = game.ParseUtil.colorize(String.valueOf(j), -362476);
      else if (j - paramSkillRequirement.reqProficiency <= 14)
        str5 = game.ParseUtil.colorize(String.valueOf(j), -347116);
      else if (j - paramSkillRequirement.reqProficiency <= 28)
        str5 = game.ParseUtil.colorize(String.valueOf(j), -12783476);
      else
        str5 = game.ParseUtil.colorize(String.valueOf(j), -7829368);
      localStringBuffer.append(str5 + " )<br/>");
    }

    String str6 = localStringBuffer.toString();
    localScrollView2.addView(new HtmlTextView(paramContext, str6, 20.0F, -1));
    // The buy button's BetClickListener is given the requirement, the HUD view and the context.
    StyledTextView buyButton = new StyledTextView(paramContext, 2131363878);

    RelativeParams buyParams = new RelativeParams(buyButton.width, buyButton.height, false);
    buyParams.addRule(12);
    buyParams.setMargins(20, 0, 0, 15);

    buyButton.setOnClickListener(new BetClickListener(paramSkillRequirement, paramHudView, paramContext));
    localSimpleDialog.addView(buyButton, buyParams);
    StringBuffer missingItems = new StringBuffer();

    // All four slots are checked here whether or not they were listed above. Each id whose
    // formatEnchant value is below its count is appended with a trailing "|", e.g. id 501 short of
    // 3 gives "501|".
    if (SkillRequirement.formatEnchant(paramSkillRequirement.reqItem1) < paramSkillRequirement.reqCount1)
      missingItems.append(paramSkillRequirement.reqItem1 + "|");

    if (SkillRequirement.formatEnchant(paramSkillRequirement.reqItem2) < paramSkillRequirement.reqCount2)
      missingItems.append(paramSkillRequirement.reqItem2 + "|");

    if (SkillRequirement.formatEnchant(paramSkillRequirement.reqItem3) < paramSkillRequirement.reqCount3)
      missingItems.append(paramSkillRequirement.reqItem3 + "|");

    if (SkillRequirement.formatEnchant(paramSkillRequirement.reqItem4) < paramSkillRequirement.reqCount4)
      missingItems.append(paramSkillRequirement.reqItem4 + "|");

    String missingText = missingItems.toString();
    // Each append adds at least two characters, so a length above 1 means some count fell short,
    // and only then does the missing-items button appear.
    if ((missingText != null) && (missingText.length() > 1))
    {
      StyledTextView missingButton = new StyledTextView(paramContext, 2131363512);
      RelativeParams missingParams = new RelativeParams(missingButton.width, missingButton.height, false);
      missingParams.addRule(12);
      missingParams.setMargins(150, 0, 0, 15);
      missingButton.setOnClickListener(new OpenDialogClickListener2(paramContext, missingText));
      localSimpleDialog.addView(missingButton, missingParams);
    }
    // The cancel button sits at the bottom right and uses the HUD view's cancel listener.
    StyledTextView cancelButton = new StyledTextView(paramContext, 2131362773);
    RelativeParams cancelParams = new RelativeParams(cancelButton.width, cancelButton.height, false);
    cancelParams.addRule(12);
    cancelParams.addRule(11);
    cancelParams.setMargins(0, 0, 30, 15);
    cancelButton.setOnClickListener(HudView.createCancelListener(paramHudView));
    localSimpleDialog.addView(cancelButton, cancelParams);

    return localSimpleDialog;
  }

  /**
   * Rebuilds the panel from scratch: every child is removed and the close button re-added first.
   * On tab 0 below 20 exp, the owner gets an explanatory text, and a visitor's layers are closed
   * and a message posted. At 20 or more, the first call queues a request and shows loading, and
   * later calls draw entry. Tab 1 delegates to buildListLayout. Any other tab value leaves only
   * the close button.
   */
  private void refresh(int tab, int groupId)
  {
    removeAllViews();
    if (MainActivity.gameView.contentLayer != null)
      MainActivity.gameView.contentLayer.addCloseButton(this, 1);
    if (tab == 0)
    {
      if (game.GameProtocol.currentMap2 != null)
      {
        if (game.GameProtocol.currentMap2.exp < 20)
        {
          if (this.ownerId != game.GameProtocol.currentMap2.id)
          {
            // For another owner below the threshold, the primary and tertiary layers are closed
            // and nothing else is added.
            if (MainActivity.gameView.contentLayer != null)
              MainActivity.gameView.contentLayer.closePrimaryAndTertiary();
            game.GameView.appendMessage(game.StringTable.getString(2131362803), game.StringTable.getString(2131364268), (byte)-1);
          }
          else
          {
            // Square brackets in the text become angle brackets, so the string reaches
            // HtmlTextView as markup.
            String str = game.StringTable.getString(2131364204).replaceAll("\\[", "<").replaceAll("\\]", ">");
            HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str, 18.2F, -1);
            RelativeParams localRelativeParams = new RelativeParams(-2, -2);
            localRelativeParams.setMargins(60, 30, 0, 0);
            addView(localHtmlTextView, localRelativeParams);
          }
        }
        else if (!this.loaded)
        {
          // The request goes out once, because loaded is set right after. The details appear only
          // on a later refresh, once entry is filled in.
          showLoadingWithBackground(105, true, false, true, "");

          game.GameView.queueText(game.GameProtocol.buildTypeUrl((byte)1, this.ownerId, -1));
          this.loaded = true;
        }
        else if (this.entry != null)
        {
          HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), this.entry.buildingName, 21.0F, -8339457);
          RelativeParams localRelativeParams1 = new RelativeParams(this.width - game.Dimens.dp(90.0F), game.Dimens.dp(56.0F), false);
          localRelativeParams1.setMargins(60, 35, 0, 0);
          addView(localHtmlTextView1, localRelativeParams1);
          // Only the owner sees the cooldown count; a visitor sees a fixed string instead.
          String str1 = this.ownerId == game.GameProtocol.currentMap2.id ? String.valueOf(game.GameProtocol.currentMap2.cooldownCount) : game.StringTable.getString(2131364273);
          HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), game.StringTable.getStyledString(2131364219, 16435280) + ":&nbsp;" + str1, 21.0F, 0);
          RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
          localRelativeParams2.setMargins(60, 70, 0, 0);
          addView(localHtmlTextView2, localRelativeParams2);

          StyledTextView localActionButton1 = new StyledTextView(getContext(), 2131364271);
          RelativeParams localRelativeParams3 = new RelativeParams(localActionButton1.width, localActionButton1.height, false);
          localRelativeParams3.addRule(11);
          localRelativeParams3.setMargins(0, 65, 35, 0);
          addView(localActionButton1, localRelativeParams3);
          // This button hands the panel itself to CloseClickListener3.
          localActionButton1.setOnClickListener(new CloseClickListener3(this));
          HtmlTextView localHtmlTextView3 = new HtmlTextView(getContext(), game.StringTable.getStyledString(2131364221, 16435280) + ":&nbsp;" + this.entry.farmerName + "(" + this.ownerId + ")", 21.0F, 0);
          RelativeParams localRelativeParams4 = new RelativeParams(-2, -2);
          localRelativeParams4.setMargins(60, 105, 0, 0);
          addView(localHtmlTextView3, localRelativeParams4);
          HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), game.StringTable.getStyledString(2131364222, 3993740), 21.0F, 0);
          RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
          localRelativeParams5.setMargins(60, 150, 0, 0);
          addView(localHtmlTextView4, localRelativeParams5);
          BorderLayout localBorderLayout = new BorderLayout(getContext(), this.width - game.Dimens.dp(95.0F), game.Dimens.dp(185.0F));
          RelativeParams localRelativeParams6 = new RelativeParams(this.width - game.Dimens.dp(95.0F), game.Dimens.dp(185.0F), false);
          localRelativeParams6.setMargins(60, 185, 0, 0);
          addView(localBorderLayout, localRelativeParams6);
          String str2;
          // A null or empty levelText falls back to a default string.
          if ((this.entry.levelText == null) || ("".equals(this.entry.levelText)))
            str2 = game.StringTable.getString(2131364224);
          else
            str2 = this.entry.levelText;
          // The owner gets an editable multi-line field, which is handed to NameSubmitListener
          // together with the panel. A visitor gets the same text as read-only.
          if (this.ownerId == game.GameProtocol.currentMap2.id)
          {
            InputField localInputField = new InputField(getContext());
            localInputField.setPadding(game.Dimens.dp(10.0F), game.Dimens.dp(10.0F), 0, 0);
            localInputField.setGravity(48);
            localInputField.setSingleLine(false);
            localInputField.setText(str2);
            localInputField.setTextSize(0, game.Dimens.scaleText(21.0F));
            localInputField.setBackgroundColor(0);
            RelativeParams localRelativeParams7 = new RelativeParams(this.width - game.Dimens.dp(115.0F), game.Dimens.dp(165.0F), false);
            localRelativeParams7.setMargins(60, 185, 0, 0);
            addView(localInputField, localRelativeParams7);
            StyledTextView localActionButton2 = new StyledTextView(getContext(), 2131364251);
            RelativeParams localRelativeParams8 = new RelativeParams(localActionButton2.width, localActionButton2.height, false);
            localRelativeParams8.addRule(11);
            localRelativeParams8.setMargins(0, 140, 35, 0);
            addView(localActionButton2, localRelativeParams8);
            localActionButton2.setOnClickListener(new NameSubmitListener(this, localInputField));
          }
          else
          {
            HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str2, 21.0F, 0);
            RelativeParams localRelativeParams7 = new RelativeParams(this.width - game.Dimens.dp(105.0F), -2, false);
            localRelativeParams7.setMargins(65, 190, 0, 0);
            addView(localHtmlTextView5, localRelativeParams7);
          }
          // The bottom-right button carries ConfirmTradeListener. The icon below is placed at the
          // same bottom edge, 50 units further from the right.
          StyledTextView localActionButton3 = new StyledTextView(getContext(), 2131364207);
          localActionButton3.setGravity(5);
          localActionButton3.setPadding(0, game.Dimens.dp(5.0F), game.Dimens.dp(10.0F), 0);
          RelativeParams localRelativeParams9 = new RelativeParams(localActionButton3.width + game.Dimens.dp(10.0F), localActionButton3.height, false);
          localRelativeParams9.addRule(12);
          localRelativeParams9.addRule(11);
          localRelativeParams9.setMargins(0, 0, 35, 15);
          addView(localActionButton3, localRelativeParams9);
          localActionButton3.setOnClickListener(new ConfirmTradeListener(this));
          ImageView localImageView1 = new ImageView(getContext());
          localImageView1.setBackgroundResource(2130837726);
          RelativeParams localRelativeParams10 = new RelativeParams(44, 50);
          localRelativeParams10.addRule(12);
          localRelativeParams10.addRule(11);
          localRelativeParams10.setMargins(0, 0, 85, 15);
          addView(localImageView1, localRelativeParams10);
        }
      }
    }
    else if (tab == 1)
    {
      RelativeLayout layout = buildListLayout(groupId);
      if (layout != null)
        addView(layout);
    }
  }

  /**
   * These Overlay hooks have empty bodies, so the panel's content changes only through refresh.
   */
  @Override
  public final void update()
  {
  }

  @Override
  public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
  {
  }

  /**
   * Does nothing, so loaded, entry and expandedIndex keep their values.
   */
  @Override
  public final void reset()
  {
  }

  /**
   * refresh is private, and apart from the constructor this is its only caller. A changed entry,
   * loaded flag or expandedIndex takes effect here, using the overlay's selected tab and sub
   * index.
   */
  @Override
  public final void onDismiss()
  {
    refresh(this.selectedIndex, this.selectedSubIndex);
  }

  /**
   * Shows a confirmation dialog above this panel, with bracketed text turned into markup and one
   * button bound to RefreshClickListener9 with this panel.
   */
  public final void showConfirmDialog()
  {
    Overlay localSimpleDialog = new SimpleDialog(getContext(), (short)9);
    String str = game.StringTable.getString(2131364277).replaceAll("\\[", "<").replaceAll("\\]", ">");
    RelativeParams localRelativeParams1 = new RelativeParams(localSimpleDialog.width - game.Dimens.dp(60.0F), -2, false);
    HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str, 22.0F, 0);
    localRelativeParams1.setMargins(30, 30, 0, 0);
    localSimpleDialog.addView(localHtmlTextView, localRelativeParams1);
    StyledTextView localActionButton = new StyledTextView(getContext(), 2131364274);
    RelativeParams localRelativeParams2 = new RelativeParams(localActionButton.width + game.Dimens.dp(10.0F), localActionButton.height, false);
    localRelativeParams2.addRule(12);
    localRelativeParams2.setMargins(30, 0, 0, 15);
    localSimpleDialog.addView(localActionButton, localRelativeParams2);
    localActionButton.setOnClickListener(new RefreshClickListener9(this));
    // Without a content layer, the dialog is built but never added or shown.
    if (MainActivity.gameView.contentLayer != null)
    {
      MainActivity.gameView.contentLayer.addCloseButton(localSimpleDialog, -1);
      MainActivity.gameView.contentLayer.addViewAt(this, localSimpleDialog, true);
    }
  }

}
