/*
 * Builds a character creation overlay. The constructor loads surname and forename lists from
 * assets, draws random gender, role, level and grade values, copies them into a Unit model and
 * lays out the screen. buildLayout removes every child and rebuilds the whole view from the
 * current fields, so a changed selection shows only after it runs again, as onDismiss does. Arrows
 * use CycleOptionClickListener and role tabs use SelectOptionClickListener. getOptions and
 * indexOfOption map a kind to its allowed values, and a value to its position. The name pools are
 * static, shared by every instance and cleared by reset.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.Dimens;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import app.cache.FileStorage;

public final class CharacterCreateView extends Overlay {
    /**
     * Kinds accepted by getOptions. buildLayout pairs KIND_FIRST with the gender arrows,
     * KIND_SECOND with the level arrows and KIND_THIRD with the grade arrows.
     */
    public static int KIND_FIRST = 0;
    public static int KIND_SECOND = 1;
    public static int KIND_THIRD = 2;
    /**
     * Static name pools read by randomName. Each new instance reloads them for all instances, and
     * reset sets them to null.
     */
    private static String[] surnames = null;
    private static String[] forenames = null;
    private Context context = null;
    /**
     * Scratch params shared across buildLayout; each placement assigns a fresh instance before its
     * addView.
     */
    private RelativeParams params = null;
    private DialogButtonClickListener clickHandler = null;
    ImageButton button = null;
    public Unit model = null;
    /**
     * Current selection, randomised by the constructor and read by buildLayout to pick icons, the
     * disabled role tab and the arrows' start values.
     */
    public byte gender = 1;
    public byte role = 1;
    public byte level = 1;
    public byte grade = 1;
    /**
     * Stays empty until buildLayout draws a random name; a non-empty name is kept across rebuilds.
     */
    public String name = "";
    private int offsetX = 0;
    private int offsetY = 0;
    private int spacing = 0;
    private int flags = 0;
    /**
     * Allowed values per kind: gender 0 or 1, level 1 to 3, grade 1 to 3.
     */
    private int[] optionsFirst = null;
    private int[] optionsSecond = null;
    private int[] optionsThird = null;

    public CharacterCreateView(Context context) {
        super(context, (short) 19, (short) 12);
        this.optionsFirst = new int[]{0, 1};
        this.optionsSecond = new int[]{1, 2, 3};
        this.optionsThird = new int[]{1, 2, 3};
        this.context = context;
        this.clickHandler = new DialogButtonClickListener(this);
        // The pools must be loaded before buildLayout runs at the end of the constructor, because
        // it calls randomName while name is still empty.
        surnames = FileStorage.readAssetLinesGbk("surname.txt");
        forenames = FileStorage.readAssetLinesGbk("forename.txt");
        this.gender = (byte) ParseUtil.randomInRange(0, 1);
        this.role = (byte) ParseUtil.randomInRange(1, 3);
        this.level = (byte) ParseUtil.randomInRange(1, 3);
        this.grade = (byte) ParseUtil.randomInRange(1, 3);
        this.model = new Unit();
        // The model takes gender into side, role into level, grade into moveSpeed and level into
        // attackRange. The stats string is then chosen by the role held in model.level.
        this.model.side = ((byte) this.gender);
        this.model.level = ((byte) this.role);
        this.model.moveSpeed = ((byte) this.grade);
        this.model.attackRange = ((byte) this.level);
        this.model.name = this.name;
        this.model.parseStatString(getLayoutConfig(this.model.level));
        // The frame is built from gender, grade and level only; role does not take part.
        this.model.view = this.model.buildFrame(this.gender, this.grade, this.level, false);
        buildLayout();
    }

    private View.OnClickListener createCycleListener(int kind, int currentValue, int direction) {
        return new CycleOptionClickListener(this, kind, currentValue, direction);
    }

    // stats string for the given role, role 1 being the default
    public static String getLayoutConfig(byte mode) {
        // Only modes 2 and 3 replace this string, so mode 0 or 4 returns the same text as mode 1.
        String config = "0,0,0,30,26,30,30,30,30,0,12,0,17,865,3,0,17";
        if (mode == 2) {
            config = "0,0,0,13,5,13,13,13,13,0,3,0,0,995,3,0,48";
        } else if (mode == 3) {
            config = "0,0,0,37,37,37,37,37,37,0,10,0,0,1029,3,0,80";
        }
        return config;
    }

    private View.OnClickListener createOptionListener(byte kind) {
        return new SelectOptionClickListener(this, kind);
    }

    /**
     * Joins one random entry from each pool with no separator. A null or empty pool adds an empty
     * string, so after reset the result is empty.
     */
    public static String randomName() {
        String surname = "";
        String forename = "";
        if ((surnames != null) && (surnames.length > 0)) {
            int randomIndex = ParseUtil.randomBelow(surnames.length);
            surname = surnames[randomIndex];
        }
        if ((forenames != null) && (forenames.length > 0)) {
            int randomIndex = ParseUtil.randomBelow(forenames.length);
            forename = forenames[randomIndex];
        }
        return surname + forename;
    }

    /**
     * Returns the index of the first match in the kind's array, or -1 when the value is absent or
     * the kind has no array. For example, KIND_SECOND with 3 gives 2, and with 0 gives -1.
     */
    public final int indexOfOption(int kind, int value) {
        int[] options = getOptions(kind);
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                if (options[i] == value) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    /**
     * Returns the field array itself, or null for a kind other than KIND_FIRST, KIND_SECOND or
     * KIND_THIRD.
     */
    public final int[] getOptions(int kind) {
        int[] options = null;
        if (kind == KIND_FIRST) {
            options = this.optionsFirst;
        } else if (kind == KIND_SECOND) {
            options = this.optionsSecond;
        } else if (kind == KIND_THIRD) {
            options = this.optionsThird;
        }
        return options;
    }

    @Override
    public final void reset() {
        // After this, randomName returns an empty string until another instance is constructed and
        // reloads the pools.
        surnames = null;
        forenames = null;
    }

    @Override
    public final void onDismiss() {
        // Rebuilds everything from the current fields, so selections changed since the last build
        // are drawn.
        buildLayout();
    }

    public final CharacterCreateView getSelf() {
        return this;
    }

    public final void buildLayout() {
        // Clearing first makes repeated calls replace the views instead of stacking them. The
        // recreated name field shows whatever name holds at this point.
        removeAllViews();
        // Subtraction binds before the shift, so this is half the space left beside a 790 dp span.
        // On a 1280 px screen where dp(790) is 790 it is 245. The right panel reuses it as a right
        // margin.
        int panelWidth = Dimens.screenWidth - Dimens.dp(790.0F) >> 1;
        // Top margin centring a 330 dp span the same way. A 720 px high screen at that scale gives
        // (720 - 330) >> 1 = 195.
        int panelHeight = Dimens.screenHeight - Dimens.dp(330.0F) >> 1;
        ImageView posterTop = new ImageView(getContext());
        posterTop.setBackgroundResource(2130838180);
        this.params = new RelativeParams(80, 44);
        // The three top images are placed from the margin that centres a 100 dp area, then offset
        // by 105 and 30 dp.
        int posterOffsetX = Dimens.screenWidth - Dimens.dp(100.0F) >> 1;
        this.params.setMarginsScaled(posterOffsetX, panelHeight - Dimens.dp(65.0F), 0, 0, false);
        addView(posterTop, this.params);
        ImageView npcClassA = new ImageView(getContext());
        npcClassA.setBackgroundResource(2130838181);
        this.params = new RelativeParams(80, 44);
        this.params.setMarginsScaled(posterOffsetX + Dimens.dp(105.0F), panelHeight - Dimens.dp(65.0F), 0, 0, false);
        addView(npcClassA, this.params);
        ImageView npcClassB = new ImageView(getContext());
        npcClassB.setBackgroundResource(2130838172);
        this.params = new RelativeParams(126, 36);
        this.params.setMarginsScaled(posterOffsetX + Dimens.dp(30.0F), panelHeight - Dimens.dp(65.0F), 0, 0, false);
        addView(npcClassB, this.params);
        // Left panel, 260 by 350, placed at the two centring margins. It holds the three role tabs
        // and the role text.
        RelativeLayout socialPanel = Overlay.createFrame(getContext(), Dimens.dp(260.0F), Dimens.dp(350.0F));
        this.params = new RelativeParams(260, 350);
        this.params.setMarginsScaled(panelWidth, panelHeight, 0, 0, false);
        addView(socialPanel, this.params);

        TextView panelTitle = new TextView(getContext());
        panelTitle.setTextColor(-11983863);
        panelTitle.setGravity(Gravity.CENTER);
        panelTitle.setTextSize(0, Dimens.scaleText(19.6F));
        panelTitle.setText(2131362938);
        panelTitle.setBackgroundResource(2130838171);
        this.params = new RelativeParams(110, 40);
        this.params.setMarginsScaled(panelWidth + Dimens.dp(75.0F), panelHeight - Dimens.dp(18.0F), 0, 0, false);
        addView(panelTitle, this.params);
        RelativeLayout rankTab = new RelativeLayout(this.context);
        // Role tabs have ids 40010 to 40012 and pass values 1 to 3 to their listeners. The tab
        // equal to role gets an overlay icon and is disabled, so it delivers no clicks.
        rankTab.setId(40010);
        rankTab.setBackgroundResource(2130838282);
        rankTab.setOnClickListener(createOptionListener((byte) 1));
        if (this.role == 1) {
            ImageView rankIcon = new ImageView(getContext());
            rankIcon.setBackgroundResource(2130837719);
            rankTab.addView(rankIcon, new RelativeParams(86, 86));
            rankTab.setEnabled(false);
        }
        this.params = new RelativeParams(76, 76);
        this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.params.setMargins(10, 0, 0, 20);
        socialPanel.addView(rankTab, this.params);
        // Eight &nbsp; entities indent the rank name of the current role inside the HTML view.
        HtmlTextView rankLabel = new HtmlTextView(this.context, "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + StringTable.getRankName(this.role), 16.8F, -1);
        rankLabel.setId(40042);
        this.params = new RelativeParams(220, 240);
        this.params.setMargins(20, 40, 0, 0);
        socialPanel.addView(rankLabel, this.params);
        RelativeLayout practiceTab = new RelativeLayout(this.context);
        practiceTab.setId(40011);
        practiceTab.setBackgroundResource(2130837917);
        practiceTab.setOnClickListener(createOptionListener((byte) 2));
        if (this.role == 2) {
            ImageView practiceIcon = new ImageView(getContext());
            practiceIcon.setBackgroundResource(2130837719);
            practiceTab.addView(practiceIcon, new RelativeParams(86, 86));
            practiceTab.setEnabled(false);
        }
        this.params = new RelativeParams(76, 76);
        this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.params.setMargins(90, 0, 0, 20);
        socialPanel.addView(practiceTab, this.params);
        RelativeLayout commonIdTab = new RelativeLayout(this.context);
        commonIdTab.setId(40012);
        commonIdTab.setBackgroundResource(2130837901);
        commonIdTab.setOnClickListener(createOptionListener((byte) 3));
        if (this.role == 3) {
            ImageView commonIdIcon = new ImageView(getContext());
            commonIdIcon.setBackgroundResource(2130837719);
            commonIdTab.addView(commonIdIcon, new RelativeParams(86, 86));
            commonIdTab.setEnabled(false);
        }
        this.params = new RelativeParams(76, 76);
        this.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.params.setMargins(170, 0, 0, 20);
        socialPanel.addView(commonIdTab, this.params);

        RelativeLayout panelFrame = Overlay.createFrame(getContext(), Dimens.dp(260.0F), Dimens.dp(350.0F));
        this.params = new RelativeParams(260, 350);
        // Rule 11 is ALIGN_PARENT_RIGHT, so the right margin panelWidth mirrors the left panel's
        // left margin.
        this.params.addRule(11);
        this.params.setMarginsScaled(0, panelHeight, panelWidth, 0, false);
        addView(panelFrame, this.params);

        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(30, 35, 0, 0);
        HtmlTextView frameTitle = new HtmlTextView(this.context, StringTable.getString(2131362940), 18.2F, -1);
        panelFrame.addView(frameTitle, this.params);
        // These params place configTab itself and stay unused until it is added after all three
        // rows are built.
        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(30, 80, 0, 0);
        RelativeLayout configTab = new RelativeLayout(getContext());
        HtmlTextView configLabel = new HtmlTextView(getContext(), StringTable.getStyledString(2131363099, 16435280), 24.0F, -1);
        RelativeParams configParams = new RelativeParams(-2, -2);
        configParams.setMargins(0, 22, 0, 0);
        configTab.addView(configLabel, configParams);
        ImageView genderDownArrow = new ImageView(getContext());
        genderDownArrow.setBackgroundResource(2130838158);
        RelativeParams downArrowParams = new RelativeParams(48, 48);
        downArrowParams.setMargins(50, 15, 0, 0);
        configTab.addView(genderDownArrow, downArrowParams);
        // Each arrow keeps the value it is given here, plus a step of -1 or 1. Arrows from this
        // build never see later changes to the fields.
        genderDownArrow.setOnClickListener(createCycleListener(KIND_FIRST, this.gender, -1));
        ImageView genderIcon = new ImageView(getContext());
        // Only genders 0 and 1 set an icon; any other value leaves the view without a background.
        if (this.gender == 0) {
            genderIcon.setBackgroundResource(2130838037);
        } else if (this.gender == 1) {
            genderIcon.setBackgroundResource(2130837945);
        }
        RelativeParams genderParams = new RelativeParams(76, 76);
        genderParams.setMargins(90, 0, 0, 0);
        configTab.addView(genderIcon, genderParams);
        ImageView genderUpArrow = new ImageView(getContext());
        genderUpArrow.setBackgroundResource(2130838159);
        RelativeParams upArrowParams = new RelativeParams(48, 48);
        upArrowParams.setMargins(160, 15, 0, 0);
        configTab.addView(genderUpArrow, upArrowParams);
        genderUpArrow.setOnClickListener(createCycleListener(KIND_FIRST, this.gender, 1));
        HtmlTextView levelLabel = new HtmlTextView(getContext(), StringTable.getStyledString(2131362983, 16435280), 24.0F, -1);
        RelativeParams levelParams = new RelativeParams(-2, -2);
        levelParams.setMargins(0, 107, 0, 0);
        configTab.addView(levelLabel, levelParams);
        ImageView roleDownArrow = new ImageView(getContext());
        roleDownArrow.setBackgroundResource(2130838158);
        RelativeParams roleDownParams = new RelativeParams(48, 48);
        roleDownParams.setMargins(50, 100, 0, 0);
        configTab.addView(roleDownArrow, roleDownParams);
        // The middle row is driven by level, not role: its arrows pass KIND_SECOND with level.
        roleDownArrow.setOnClickListener(createCycleListener(KIND_SECOND, this.level, -1));
        ImageView roleIcon = new ImageView(getContext());
        // Picks one of six icons, first by level and then by gender. Any gender other than 0 takes
        // the second icon of each pair, and a level outside 1 to 3 sets none.
        if (this.level == 1) {
            if (this.gender == 0) {
                roleIcon.setBackgroundResource(2130837785);
            } else {
                roleIcon.setBackgroundResource(2130837786);
            }
        } else if (this.level == 2) {
            if (this.gender == 0) {
                roleIcon.setBackgroundResource(2130837787);
            } else {
                roleIcon.setBackgroundResource(2130837788);
            }
        } else if (this.level == 3) {
            if (this.gender == 0) {
                roleIcon.setBackgroundResource(2130837789);
            } else {
                roleIcon.setBackgroundResource(2130837790);
            }
        }
        RelativeParams roleParams = new RelativeParams(76, 76);
        roleParams.setMargins(90, 85, 0, 0);
        configTab.addView(roleIcon, roleParams);
        ImageView roleUpArrow = new ImageView(getContext());
        roleUpArrow.setBackgroundResource(2130838159);
        RelativeParams roleUpParams = new RelativeParams(48, 48);
        roleUpParams.setMargins(160, 100, 0, 0);
        configTab.addView(roleUpArrow, roleUpParams);
        roleUpArrow.setOnClickListener(createCycleListener(KIND_SECOND, this.level, 1));
        HtmlTextView gradeLabel = new HtmlTextView(getContext(), StringTable.getStyledString(2131362984, 16435280), 24.0F, -1);
        RelativeParams gradeParams = new RelativeParams(-2, -2);
        gradeParams.setMargins(0, 192, 0, 0);
        configTab.addView(gradeLabel, gradeParams);
        ImageView gradeDownArrow = new ImageView(getContext());
        gradeDownArrow.setBackgroundResource(2130838158);
        RelativeParams gradeDownParams = new RelativeParams(48, 48);
        gradeDownParams.setMargins(50, 185, 0, 0);
        configTab.addView(gradeDownArrow, gradeDownParams);
        gradeDownArrow.setOnClickListener(createCycleListener(KIND_THIRD, this.grade, -1));
        ImageView gradeIcon = new ImageView(getContext());
        // Same scheme as the level icon, keyed by grade: six icons, gender 0 taking the first of
        // each pair.
        if (this.grade == 1) {
            if (this.gender == 0) {
                gradeIcon.setBackgroundResource(2130837756);
            } else {
                gradeIcon.setBackgroundResource(2130837757);
            }
        } else if (this.grade == 2) {
            if (this.gender == 0) {
                gradeIcon.setBackgroundResource(2130837759);
            } else {
                gradeIcon.setBackgroundResource(2130837760);
            }
        } else if (this.grade == 3) {
            if (this.gender == 0) {
                gradeIcon.setBackgroundResource(2130837762);
            } else {
                gradeIcon.setBackgroundResource(2130837763);
            }
        }
        RelativeParams gradeIconParams = new RelativeParams(76, 76);
        gradeIconParams.setMargins(90, 170, 0, 0);
        configTab.addView(gradeIcon, gradeIconParams);
        ImageView gradeUpArrow = new ImageView(getContext());
        gradeUpArrow.setBackgroundResource(2130838159);
        RelativeParams gradeUpParams = new RelativeParams(48, 48);
        gradeUpParams.setMargins(160, 185, 0, 0);
        configTab.addView(gradeUpArrow, gradeUpParams);
        gradeUpArrow.setOnClickListener(createCycleListener(KIND_THIRD, this.grade, 1));
        panelFrame.addView(configTab, this.params);

        TextView actionLabel = new TextView(getContext());
        actionLabel.setTextColor(-11983863);
        actionLabel.setGravity(Gravity.CENTER);
        actionLabel.setTextSize(0, Dimens.scaleText(19.6F));
        actionLabel.setText(2131362939);
        actionLabel.setBackgroundResource(2130838171);
        this.params = new RelativeParams(110, 40);
        this.params.addRule(11);
        // Mirror of panelTitle, anchored right with the same 75 dp inset measured from the right
        // edge.
        this.params.setMarginsScaled(0, panelHeight - Dimens.dp(18.0F), panelWidth + Dimens.dp(75.0F), 0, false);
        addView(actionLabel, this.params);
        ImageButton closeButton = new ImageButton(this.context);
        closeButton.setBackgroundResource(2130837770);
        closeButton.setId(40041);
        closeButton.setOnClickListener(this.clickHandler);
        this.params = new RelativeParams(60, 60);
        this.params.addRule(11);
        this.params.setMargins(0, 20, 20, 0);
        addView(closeButton, this.params);

        InputField nameInput = new InputField(this.context);
        nameInput.setId(40043);
        nameInput.setMinWidth(Dimens.dp(204.0F));
        nameInput.setMaxWidth(Dimens.dp(204.0F));
        nameInput.setGravity(Gravity.BOTTOM);
        nameInput.setBackgroundResource(2130838150);
        // A name is drawn only when name is null or empty, so an earlier name survives rebuilds.
        // If both pools are empty it stays empty, and the next build draws again.
        if ((this.name == null) || ("".equals(this.name))) {
            this.name = randomName();
        }
        nameInput.setText(this.name);
        nameInput.addTextChangedListener(new EnableButtonTextWatcher(this));
        this.params = new RelativeParams(204, 52);
        // The name field, shuffle button and submit button are offset from the left panel's
        // margins: 290 and 470 dp across at 220 dp down, and submit at 330 across and 310 down.
        this.params.setMarginsScaled(panelWidth + Dimens.dp(290.0F), panelHeight + Dimens.dp(220.0F), 0, 0, false);
        addView(nameInput, this.params);

        ImageButton shuffleButton = new ImageButton(this.context);
        shuffleButton.setId(40044);
        shuffleButton.setBackgroundResource(2130838232);
        shuffleButton.setOnClickListener(this.clickHandler);
        this.params = new RelativeParams(52, 52);
        this.params.setMarginsScaled(panelWidth + Dimens.dp(470.0F), panelHeight + Dimens.dp(220.0F), 0, 0, false);
        addView(shuffleButton, this.params);
        NameLabelView submitButton = new NameLabelView(this.context, StringTable.getString(2131362937));
        submitButton.setId(40045);
        submitButton.setOnClickListener(this.clickHandler);
        // Submit is sized from the label's own width plus 40 dp, and from its own height.
        this.params = new RelativeParams(submitButton.width + Dimens.dp(40.0F), submitButton.height, false);
        this.params.setMarginsScaled(panelWidth + Dimens.dp(330.0F), panelHeight + Dimens.dp(310.0F), 0, 0, false);
        addView(submitButton, this.params);
    }

    /**
     * Reads the live text of the field with id 40043, falling back to an empty string when
     * findViewById finds no such child.
     */
    public final String getNameText() {
        InputField field = ((InputField) findViewById(40043));
        if (field == null) {
            return "";
        }
        return field.getText().toString();
    }
}
