/*
 * Runs the login screen that uses a phone number and a password. onCreate binds the views, then
 * initData reads needBack, chooses which exit control is visible, registers the listeners and
 * creates the presenter. setData then styles the status bar and schedules a delayed second pass
 * over that visibility. login validates the agreement toggle, the phone field and the password
 * length before handing off to SinginPwPresenter, which answers through loginResult. This screen
 * and SinginActivity open each other, and on success each one closes the other before saving the
 * returned token and user.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.interator.SinginPwInterator;
import com.zenvara.tennis.coach.pressenter.SinginPwPresenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.util.tool.EventBusMessage;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * -- FUNCTION: 密码登录
 */
public class SinginPwActivity extends BaseActivity implements View.OnClickListener, SinginPwInterator.View {
    SinginPwPresenter pwPresenter;
    private RelativeLayout rlBg;
    private ImageView ivLeft, ivLogo, btCode;
    private EditText etPhone, etCode;
    private TextView btLog, tvCodeLogo, tvRegister, tvFuWu, tvYongHu;
    private RelativeLayout tvGo;
    /**
     * From the "needBack" extra. When false, tvGo is shown and every exit goes to MainActivity;
     * when true, the back arrow is shown and an exit sets a result for the caller.
     */
    boolean needback;
    private ImageView mIvChecked;
    /**
     * Agreement toggle state, flipped in onClick; login stops while it is false.
     */
    private boolean isChecked = false;

    private void assignViews() {
        rlBg = (RelativeLayout) findViewById(R.id.rlBg);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        btCode = (ImageView) findViewById(R.id.btCode);
        mIvChecked = (ImageView) findViewById(R.id.iv_checked);
        btLog = (TextView) findViewById(R.id.btLog);
        tvCodeLogo = (TextView) findViewById(R.id.tvCodeLogo);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        tvFuWu = (TextView) findViewById(R.id.tvFuWu);
        tvYongHu = (TextView) findViewById(R.id.tvYongHu);
        tvGo = (RelativeLayout) findViewById(R.id.tvGo);
        ESViewUtil.scaleContentView(rlBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singin_pw);
        assignViews();
        initData();

        setData();
    }


    private void initData() {
        needback = getIntent().getBooleanExtra("needBack", false);
        // When needBack is false, tvGo is the only exit shown and the back arrow is hidden; when
        // true, the reverse.
        if (!needback) {
            tvGo.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
        } else {
            tvGo.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
        }
        ivLeft.setOnClickListener(this);
        btCode.setOnClickListener(this);
        btLog.setOnClickListener(this);
        tvCodeLogo.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvFuWu.setOnClickListener(this);
        tvYongHu.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        // The agreement toggle goes through the shared onClick switch, not a listener of its own.
        mIvChecked.setOnClickListener(this);
        // Acts only when the text is exactly 11 characters long: a number that passes isMobileNo
        // moves focus to the password field, and any other 11-character input shows a toast.
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !ESStrUtil.isEmpty(s.toString()) && s.toString().length() == 11) {
                    if (ESStrUtil.isMobileNo(s.toString())) {
                        ViewUtil.setViewFocusable(etCode);
                    } else
                        ESToastUtil.showToast(SinginPwActivity.this, "请输入正确手机号");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles the IME "next" action on the password field and consumes it even when the field
        // is empty, in which case login is not called.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String code = etCode.getText().toString();
                    SystemUtils.hintKbOne(SinginPwActivity.this);
                    if (!ESStrUtil.isEmpty(code)) {
                        login();
                    }
                    return true;
                }
                return false;
            }
        });
        pwPresenter = new SinginPwPresenter(this);
    }

    private void setData() {
        SystemUtils.setStatusBar(this, R.color.white);
        ViewUtil.setLayoutNotUp(this);
        // After 800 ms the runnable applies the tvGo visibility again and swaps the back icon
        // image. In the needBack case only tvGo is hidden, so ivLeft keeps the visibility set in
        // initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!needback) {
                    tvGo.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.GONE);
                } else {
                    tvGo.setVisibility(View.GONE);
                }
                ivLeft.setImageResource(R.drawable.ic_back_down);
            }
        }, 800);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and tvGo share one exit. Without needBack it opens MainActivity on
            // tab 0 and clears the tracked activities; with needBack it sets the
            // BASE_LOGIN_BACK_DATA result. Both paths then finish.
            case R.id.ivLeft:
            case R.id.tvGo:
                if (!needback) {
                    Bundle bun = new Bundle();
                    bun.putInt("index", 0);
                    StartActivityUtil.toNextActivity(this, MainActivity.class, bun);
                    ESActivityManager.getInstance().clearAllActivity();
                } else {
                    Intent intent = new Intent();
                    setResult(BasMesage.BASE_LOGIN_BACK_DATA, intent);
                }
                finish();
                break;
            // Opens the code-login screen with needBack forwarded; this screen stays underneath
            // while the new one slides in.
            case R.id.tvCodeLogo:
                Intent intentPw = new Intent(this, SinginActivity.class);
                intentPw.putExtra("needBack", needback);
                startActivity(intentPw);
                overridePendingTransition(R.anim.scroll_right_in, R.anim.slide_stay);
                break;
            case R.id.btLog:// 登陆
                login();
                break;
            case R.id.tvRegister:// 注册
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("needBack", needback);
                startActivity(intent);
                overridePendingTransition(R.anim.scroll_right_in, R.anim.slide_stay);
                break;
            case R.id.iv_checked:
                if (isChecked) {
                    isChecked = false;
                    mIvChecked.setImageResource(R.mipmap.login_unchecked);
                } else {
                    isChecked = true;
                    mIvChecked.setImageResource(R.mipmap.login_checked);
                }
                break;
            // Toggles password visibility by comparing the current transformation method with the
            // two framework singletons, and btCode's selected state tracks whether the text is
            // shown. If the field holds neither method, the click has no effect.
            case R.id.btCode:
                if (etCode.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btCode.setSelected(false);
                } else if (etCode.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btCode.setSelected(true);
                }
                break;
            case R.id.tvFuWu:
                Intent fuwu = new Intent(SinginPwActivity.this, WebWhiteTitleActivity.class);
                fuwu.putExtra("title", "服务协议");
                fuwu.putExtra("right", "");
                fuwu.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                startActivity(fuwu);
                break;
            case R.id.tvYongHu:
                Intent yonghu = new Intent(SinginPwActivity.this, WebWhiteTitleActivity.class);
                yonghu.putExtra("title", "用户使用规则");
                yonghu.putExtra("right", "");
                yonghu.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                startActivity(yonghu);
                break;
        }
    }

    /**
     * Closes SinginActivity if it is open, saves the token and the user under "accessTokenBean"
     * and "userBean", then either goes home or sets the result, as the exit buttons do. The
     * EventBusMessage is posted sticky, so subscribers that register after this finishes still
     * receive it.
     */
    @Override
    public void loginResult(LoginBean bean) {
        ESActivityManager.getInstance().finishActivity(SinginActivity.class);
        ESToastUtil.showToast(this, "登录成功");
        ObjectUtils.saveObject(SinginPwActivity.this, "accessTokenBean", bean.getAccessToken());
        ObjectUtils.saveObject(SinginPwActivity.this, "userBean", bean.getUser());
        AccessTokenBean accessTokenBean = (AccessTokenBean) ObjectUtils.getObject(this, "accessTokenBean");
        if (!needback) {
            Bundle bun = new Bundle();
            bun.putInt("index", 0);
            StartActivityUtil.toNextActivity(this, MainActivity.class, bun);
            ESActivityManager.getInstance().clearAllActivity();
        } else {
            Intent intent = new Intent();
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, intent);
        }
        EventBus.getDefault().postSticky(new EventBusMessage(8985, "登录成功"));
        finish();
    }

    /**
     * Checks run in order: agreement, phone, password, then password length, each with its own
     * toast. For example, "12345" is rejected at the length check, while "123456" is passed to the
     * presenter.
     */
    private void login() {
        SystemUtils.closeHintbOne(this);
        if (!isChecked) {
            ToastUtils.showShort("登录/注册前请阅读并同意相关协议");
            return;
        }
        if (ESStrUtil.isEmpty(etPhone.getText().toString())) {
            ESToastUtil.showToast(SinginPwActivity.this, "请输入手机号");
            return;
        }

        if (ESStrUtil.isEmpty(etCode.getText().toString())) {
            ESToastUtil.showToast(SinginPwActivity.this, "请输入密码");
            return;
        }
        if (etCode.getText().toString().length() < 6) {
            ESToastUtil.showToast(SinginPwActivity.this, "密码不能少于6位");
            return;
        }
        pwPresenter.login(etPhone.getText().toString(), etCode.getText().toString());
    }

    /**
     * Every finish of this screen plays the mes_out exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.mes_out);
    }
}
