package com.zendarel.game.resources;

/**
 * Generated style IDs are 0x7F09xxxx: package 0x7F, type 0x09. Unlike the layout table, these
 * numbers do not follow name order, so a field's neighbours say nothing about its ID. The 101
 * fields use every entry from 0 (2131296256) to 100 (2131296356) exactly once. Like all constants
 * here they are inlined into callers, so any renumbering needs every user recompiled.
 */
public final class R$style {
    public static final int Activity_MyDialog = 2131296307;
    /**
     * The Alipay 320x480 styles fall between 2131296309 and 2131296328 in scattered order. The
     * unprefixed 320x480 styles at 2131296311, 2131296312 and 2131296314 are mixed in among them.
     */
    public static final int AlipayBGCanvas320x480 = 2131296309;
    public static final int AlipayDealQueryContentText320x480 = 2131296316;
    public static final int AlipayEditText320x480 = 2131296324;
    public static final int AlipayInfoText320x480 = 2131296328;
    public static final int AlipayInputCanvas320x480 = 2131296310;
    public static final int AlipayInputContentText320x480 = 2131296315;
    public static final int AlipayInputEditText320x480 = 2131296322;
    public static final int AlipayInputLongNameText320x480 = 2131296313;
    public static final int AlipayListInfoCenterText320x480 = 2131296319;
    public static final int AlipayListInfoLineText320x480 = 2131296320;
    public static final int AlipayListInfoMoneyText320x480 = 2131296318;
    public static final int AlipayLoginPasswordInputEditText320x480 = 2131296323;
    public static final int AlipayMoneyInputEditText320x480 = 2131296325;
    public static final int AlipayMoneyUnit320x480 = 2131296321;
    public static final int AlipayNormalButtonStyle320x480 = 2131296326;
    public static final int AlipayNormalText320x480 = 2131296317;
    public static final int AlipayRadioButtonStyle320x480 = 2131296327;
    public static final int Animation = 2131296282;
    public static final int AppBaseTheme = 2131296294;
    public static final int AppTheme = 2131296295;
    public static final int ButtonWandouGreenTheme = 2131296299;
    public static final int CheckBoxWandouGreenTheme = 2131296297;
    public static final int DialogActivity = 2131296308;
    public static final int EditTextWandouGreenTheme = 2131296296;
    /**
     * This is the highest entry, 100, which is 2131296356 - 2131296256.
     */
    public static final int FloatingWindowStyle = 2131296356;
    public static final int ImageButtonWandouGreenTheme = 2131296300;
    public static final int InfoText320x480 = 2131296312;
    public static final int InputLongNameBeforeEditText320x480 = 2131296314;
    public static final int InputLongNameTextBeforeEdit320x480 = 2131296311;
    public static final int MyTheme = 2131296281;
    public static final int RadioButtonWandouGreenTheme = 2131296298;
    public static final int SpinnerDropDownItemWandouGreenTheme = 2131296303;
    public static final int SpinnerWandouGreenTheme = 2131296301;
    /**
     * An underscore in a field name can stand for a dot in the resource name, since the build maps
     * '.' to '_'. Check the XML name before renaming this style or searching for it.
     */
    public static final int SpinnerWandouGreenTheme_DropDown = 2131296302;
    public static final int Transparent = 2131296280;
    public static final int WandouGreenTheme = 2131296304;
    public static final int WandouGreenTheme_Dialog = 2131296305;
    public static final int WandoujiaTheme_Base_Light = 2131296334;
    public static final int WandoujiaTheme_Base_Light_Dialog = 2131296335;
    public static final int WandoujiaTheme_Base_Light_Transparent = 2131296333;
    public static final int dcn_Activity_Transparent = 2131296293;
    public static final int dcn_dialog_floating = 2131296291;
    public static final int dcn_dialog_login = 2131296289;
    public static final int dcn_dialog_waiting = 2131296290;
    public static final int dcn_progress_loading = 2131296292;
    public static final int demo_btn = 2131296284;
    public static final int demo_layout = 2131296283;
    public static final int dialogAct = 2131296355;
    public static final int flow_test_pay_border_layout = 2131296286;
    public static final int flow_test_pay_edittext = 2131296288;
    public static final int flow_test_pay_layout = 2131296285;
    public static final int flow_test_pay_textview = 2131296287;
    public static final int login_input_style = 2131296329;
    public static final int main_button_style = 2131296331;
    public static final int mini_input_style = 2131296330;
    public static final int nd3_button_margin_style = 2131296270;
    public static final int nd3_margin_style_20 = 2131296269;
    public static final int nd3_option_edittext_style = 2131296262;
    public static final int nd3_option_item_margin_style = 2131296266;
    public static final int nd3_option_item_padding_style = 2131296271;
    public static final int nd3_option_margin_padding_style = 2131296264;
    public static final int nd3_option_margin_style = 2131296265;
    public static final int nd3_option_textview_style = 2131296263;
    public static final int nd3_photo_margin_style = 2131296267;
    public static final int nd3_text_margin_style_25 = 2131296268;
    /**
     * Entry 0 of the style type: 2131296256 is 0x7F090000.
     */
    public static final int nd3_textview_0 = 2131296256;
    public static final int nd3_textview_1 = 2131296257;
    public static final int nd3_textview_2 = 2131296258;
    public static final int nd3_textview_3 = 2131296259;
    public static final int nd3_textview_4 = 2131296260;
    public static final int nd3_textview_5 = 2131296261;
    public static final int nd_check_version_style = 2131296273;
    public static final int nd_gcsdk_dialog = 2131296274;
    public static final int nd_gcsdk_fullscreen_dialog = 2131296279;
    public static final int nd_gcsdk_project_label = 2131296277;
    public static final int nd_gcsdk_project_main_title = 2131296275;
    public static final int nd_gcsdk_project_sub_title = 2131296276;
    public static final int nd_gcsdk_webview_progress_bar = 2131296278;
    public static final int nd_goods_item_style = 2131296272;
    public static final int sub_button_style = 2131296332;
    public static final int upomp_bypay_MyDialog = 2131296306;
    public static final int zsht_BackgroundScrollViewStyle = 2131296336;
    public static final int zsht_ConfirmButtonStyle = 2131296354;
    public static final int zsht_InputEditTextStyle = 2131296353;
    public static final int zsht_InputLayoutStyle = 2131296351;
    public static final int zsht_InputTitleStyle = 2131296352;
    public static final int zsht_InvisibleLineStyle = 2131296344;
    public static final int zsht_OrderAmtTextViewStyle = 2131296350;
    public static final int zsht_OrderInfoLineStyle = 2131296349;
    public static final int zsht_OrderInfoTextViewStyle = 2131296348;
    public static final int zsht_OrderLayoutStyle = 2131296347;
    public static final int zsht_OutmostLinearLayoutStyle = 2131296337;
    public static final int zsht_TitleBackButtonStyle = 2131296338;
    public static final int zsht_TitleBackgroundStyle = 2131296343;
    public static final int zsht_TitleFramLayoutStyle = 2131296346;
    public static final int zsht_TitleImageStyle = 2131296340;
    public static final int zsht_TitleLayoutStyle = 2131296345;
    public static final int zsht_TitleStyle = 2131296342;
    public static final int zsht_TitleTextStyle = 2131296339;
    public static final int zsht_TitleTextViewStyle = 2131296341;
}
