/*
 * Builds a three-field form for account, password and repeated password, with label images, an
 * explanatory image, a close icon and an OK button. Everything is positioned around a 350 by 200
 * dp box centred on the screen. The stored strings account, password and repeatPassword seed the
 * fields each time the layout is built. reset removes every child and onDismiss builds the layout
 * again. The close icon gets a MenuClickListener and the OK button a SubmitClickListener, each
 * holding this view.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendarel.game.resources.R;
import game.Dimens;

/**
 * 登录界面
 */
public final class LoginView extends Overlay {

    InputField accountInput = null;
    InputField passwordInput = null;
    InputField repeatPasswordInput = null;
    private InputField extraInput = null;
    
    public String account = "";
    public String password = "";
    public String repeatPassword = "";
    private String hint = "";

    public LoginView(Context context,short type) {
        super(context, (short) 3, (short) 12);
        // The inherited type field is set to 29 before the first build.
        this.type = 29;
        buildLayout();
    }

    @Override
    public final void update() {
    }
    
    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
        // 默认无内容
    }

    @Override
    public final void reset() {
        removeAllViews();
    }

    @Override
    public final void onDismiss() {
        // 重建界面
        buildLayout();
    }

    /**
     * 重建界面对象
     */
    private void buildLayout() {
        removeAllViews();
        setBackgroundResource(R.drawable.frame_player_full);

        int winX, winY;
        RelativeParams params;

        // Top-left of the centred box; for example, a 1280-wide screen with dp(350) = 350 gives
        // winX = 465. Every label, field and button below is offset from this point.
        winX = (Dimens.screenWidth - Dimens.dp(350)) / 2;
        winY = (Dimens.screenHeight - Dimens.dp(200)) / 2;

        // The close icon ignores winX/winY and sits at the top-right corner of the whole view.
        params = new RelativeParams(60, 60);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 20, 20, 0);
        ImageView btn_close = new ImageView(getContext());
        btn_close.setBackgroundResource(R.drawable.icon_close);
        btn_close.setOnClickListener(new MenuClickListener(this));
        addView(btn_close, params);

        // "用户账户"
        params = new RelativeParams(60, 26);
        // Labels sit 14 dp below their fields' top edges (4 vs -10, 54 vs 40), which roughly
        // centres each 26-tall label beside its 50-tall input.
        params.setMarginsScaled(winX + Dimens.dp(4), winY + Dimens.dp(4), 0, 0, false);
        ImageView img = new ImageView(getContext());
        img.setBackgroundResource(R.drawable.user_account_text);
        addView(img, params);
        // "用户密码"
        params = new RelativeParams(60, 26);
        params.setMarginsScaled(winX + Dimens.dp(4), winY + Dimens.dp(54), 0, 0, false);
        img = new ImageView(getContext());
        img.setBackgroundResource(R.drawable.password_text);
        addView(img, params);
        // 说明图片
        params = new RelativeParams(108, 26);
        params.setMarginsScaled(winX - Dimens.dp(44), winY + Dimens.dp(100), 0, 0, false);
        img = new ImageView(getContext());
        img.setBackgroundResource(R.drawable.login_authurl_image);
        addView(img, params);

        // 账号输入框
        params = new RelativeParams(204, 50);
        // Fields start 10 dp above the box and are 50 dp apart (-10, 40, 90), matching their 50
        // height so they stack without gaps.
        params.setMarginsScaled(winX + Dimens.dp(65), winY - Dimens.dp(10), 0, 0, false);
        accountInput = new InputField(getContext());
        accountInput.setHint(R.string.registered_account_notice);
        accountInput.setHintTextColor(0xafffffff);
        accountInput.setGravity(Gravity.CENTER_VERTICAL);
        accountInput.setBackgroundResource(R.drawable.input_bar);
        // Only writes the stored string into the field; nothing in this class copies typed text
        // back, so a rebuild keeps typed text only if it was saved into these public strings
        // beforehand.
        accountInput.setText(account);
        addView(accountInput, params);
        // 密码输入框
        params = new RelativeParams(204, 50);
        params.setMarginsScaled(winX + Dimens.dp(65), winY + Dimens.dp(40), 0, 0, false);
        passwordInput = new InputField(getContext());
        passwordInput.setHint(R.string.registered_password_notice);
        passwordInput.setHintTextColor(0xafffffff);
        passwordInput.setGravity(Gravity.CENTER_VERTICAL);
        passwordInput.setBackgroundResource(R.drawable.input_bar);
        // Masks the typed characters; the repeat field below is masked the same way.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        passwordInput.setText(password);
        addView(passwordInput, params);
        // 重复密码
        params = new RelativeParams(204, 50);
        params.setMarginsScaled(winX + Dimens.dp(65), winY + Dimens.dp(90), 0, 0, false);
        repeatPasswordInput = new InputField(getContext());
        repeatPasswordInput.setHint(R.string.registered_repeat_password_notice);
        repeatPasswordInput.setHintTextColor(0xafffffff);
        repeatPasswordInput.setGravity(Gravity.CENTER_VERTICAL);
        repeatPasswordInput.setBackgroundResource(R.drawable.input_bar);
        repeatPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        repeatPasswordInput.setText(repeatPassword);
        addView(repeatPasswordInput, params);
        
        // 确认按钮
        params = new RelativeParams(148, 50);
        // The OK button sits 220 dp below winY, lower than the 200 dp box height used for
        // centring.
        params.setMarginsScaled(winX + Dimens.dp(80), winY + Dimens.dp(220), 0, 0, false);
        final ImageView okButton = new ImageView(getContext());
        okButton.setBackgroundResource(R.drawable.input_ok_button);
        getContext();
        okButton.setOnClickListener(new SubmitClickListener(this));
        addView(okButton, params);
    }
  
}// end of final class LoginView
