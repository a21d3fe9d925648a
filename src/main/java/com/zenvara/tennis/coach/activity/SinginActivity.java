/*
 * Runs the login screen that uses a phone number and a verification code. onCreate binds the
 * views, then initData reads the needBack extra and builds the main-thread Handler and the
 * presenter, and then seitData wires the listeners, which rely on both. Tapping btCode validates
 * the number, asks the presenter to send a code and starts a one-second Timer. Each Timer tick is
 * posted to the handler, which counts the button down from the value kept in its tag. Login checks
 * the agreement toggle and both fields before calling the presenter, which answers through
 * singinSuccess or codeResult.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zenvara.tennis.coach.interator.SinginInterator;
import com.zenvara.tennis.coach.pressenter.SinginPressener;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.syvolio.main.entity.bean.ChangeTabMsgBean;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * -- FUNCTION: 验证码登录
 */
public class SinginActivity extends BaseActivity implements View.OnClickListener, SinginInterator.View {
    SinginPressener pressener;
    RelativeLayout rlBg;
    private ImageView ivLeft, ivLogo;
    private EditText etPhone, etCode;
    private TextView btLog, btCode, tvPwLogo, tvRegister, tvFuWu, tvYongHu, tvGo;
    /**
     * Read from the "needBack" extra. When true, a successful login returns a result to the caller
     * instead of opening MainActivity and clearing the tracked activities; it is also forwarded to
     * the register screen.
     */
    boolean needback;
    private ImageView mIvChecked;
    /**
     * Agreement toggle state, flipped only by the mIvChecked listener; Login refuses to go on
     * while it is false.
     */
    private boolean isChecked = false;

    /**
     * Every view is looked up before any listener is attached in seitData; the root layout is
     * handed to ESViewUtil.scaleContentView once all children are found.
     */
    private void assignViews() {
        rlBg = (RelativeLayout) findViewById(R.id.rlBg);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        mIvChecked = (ImageView) findViewById(R.id.iv_checked);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        btLog = (TextView) findViewById(R.id.btLog);
        btCode = (TextView) findViewById(R.id.btCode);
        tvPwLogo = (TextView) findViewById(R.id.tvPwLogo);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        tvFuWu = (TextView) findViewById(R.id.tvFuWu);
        tvYongHu = (TextView) findViewById(R.id.tvYongHu);
        tvGo = (TextView) findViewById(R.id.tvGo);
        ESViewUtil.scaleContentView(rlBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singin);
        assignViews();
        initData();
        seitData();
    }

    private void initData() {
        needback = getIntent().getBooleanExtra("needBack", false);
        // Built during onCreate on the main thread, so handleMessage runs on the UI thread even
        // though the Timer posts from its own background thread. Only the UI thread may change
        // btCode.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // The remaining seconds live in btCode's tag, which startCodeTime sets to 60.
                    // Each tick decrements it, so 60 becomes 59 and the text shows 59s; after the
                    // sixtieth tick the value reaches 0.
                    int time = (int) btCode.getTag();
                    time = time - 1;
                    try {
                        // A value at or below zero, or above the 60-second start, ends the
                        // countdown: the button is enabled again with the resend text, and the
                        // timer is cancelled so no further ticks arrive.
                        if (time <= 0 || time > 60) {
                            btCode.setText("重发验证码");
                            btCode.setTextColor(Color.parseColor("#FF7800"));
                            btCode.setClickable(true);
                            btCode.setBackgroundResource(R.drawable.bg_yellow_line_all);
                            cancelCodeTime();
                        } else {
                            btCode.setText("重新获取(" + time + "s)");
                            btCode.setTag(time);
                            btCode.setTextColor(getResources().getColor(R.color.textcolor_82));
                            btCode.setClickable(false);
                            btCode.setBackgroundResource(R.drawable.bg_round_gray_all);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 1) {
                    ivLeft.setImageResource(R.drawable.ic_back_down);
                }

            }
        };
        // The presenter is created here, before seitData attaches the listeners whose handlers
        // call it.
        pressener = new SinginPressener(this);

    }

    private void seitData() {
        SystemUtils.setStatusBar(this, R.color.white);
        ViewUtil.setLayoutNotUp(this);
        ivLeft.setOnClickListener(this);
        btCode.setOnClickListener(this);
        btLog.setOnClickListener(this);
        tvPwLogo.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvFuWu.setOnClickListener(this);
        tvYongHu.setOnClickListener(this);
        tvGo.setOnClickListener(this);

        // onTextChanged runs on every edit but acts only when the text is exactly 11 characters
        // long. A number that passes isMobileNo moves focus to the code field and calls
        // SystemUtils.hintKbOne; any other 11-character input shows a toast. Typing a tenth or a
        // twelfth character does nothing.
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !ESStrUtil.isEmpty(s.toString()) && s.toString().length() == 11) {
                    if (ESStrUtil.isMobileNo(s.toString())) {
                        ViewUtil.setViewFocusable(etCode);
                        SystemUtils.hintKbOne(SinginActivity.this);
                    } else
                        ESToastUtil.showToast(SinginActivity.this, "请输入正确手机号");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles only the IME "go" action and consumes it even when the code is empty, in which
        // case no login starts. Other actions return false and fall through to default handling.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String code = etCode.getText().toString();
                    SystemUtils.hintKbOne(SinginActivity.this);
                    if (!ESStrUtil.isEmpty(code)) {
                        Login();
                    }
                    return true;
                }
                return false;
            }
        });
        // Flips isChecked and swaps the image to match, so the picture always mirrors the flag
        // that Login tests.
        mIvChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    isChecked = false;
                    mIvChecked.setImageResource(R.mipmap.login_unchecked);
                } else {
                    isChecked = true;
                    mIvChecked.setImageResource(R.mipmap.login_checked);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon and the password-login link both just finish, which returns to the
            // screen that started this one.
            case R.id.ivLeft:
                finish();
                break;
            // The number is checked first for emptiness, then for format. A failure shows a toast
            // and returns, so neither the send request nor the countdown starts. The countdown
            // starts right after the request, without waiting for codeResult.
            case R.id.btCode:// 获取验证码
                if (ESStrUtil.isEmpty(etPhone.getText().toString())) {
                    ESToastUtil.showToast(SinginActivity.this, "请输入手机号码");
                    return;
                } else if (!ESStrUtil.isMobileNo(etPhone.getText().toString())) {
                    ESToastUtil.showToast(SinginActivity.this, "请输入正确手机号码");
                    return;
                }
                pressener.sendCode(etPhone.getText().toString());
                startCodeTime();
                break;
            case R.id.tvPwLogo:// 密码登录
                finish();
                break;
            case R.id.btLog:// 登陆
                Login();
                break;
            // Opens MainActivity on tab index 0, clears the tracked activities, then finishes this
            // one.
            case R.id.tvGo:// 去逛逛
                Bundle bunGo = new Bundle();
                bunGo.putInt("index", 0);
                StartActivityUtil.toNextActivity(this, MainActivity.class, bunGo);
                ESActivityManager.getInstance().clearAllActivity();
                finish();
                break;
            case R.id.tvRegister:// 注册
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("needBack", needback);
                startActivity(intent);
                break;
            // Both agreement pages open in WebWhiteTitleActivity with a title, an empty "right"
            // extra and a URL built on SERVER_BASEURL.
            case R.id.tvFuWu:
                Intent fuwu = new Intent(SinginActivity.this, WebWhiteTitleActivity.class);
                fuwu.putExtra("title", "服务协议");
                fuwu.putExtra("right", "");
                fuwu.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                startActivity(fuwu);
                break;
            case R.id.tvYongHu:
                Intent yonghu = new Intent(SinginActivity.this, WebWhiteTitleActivity.class);
                yonghu.putExtra("title", "用户使用规则");
                yonghu.putExtra("right", "");
                yonghu.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                startActivity(yonghu);
                break;
        }
    }

    /**
     * Countdown timer and its task. Both are null whenever no countdown is running.
     */
    Timer codeTime;
    TimerTask codeTimeTask;
    Handler handler;

    /**
     * Any running countdown is cancelled first, so a second tap cannot leave two timers posting
     * ticks. The tag is reset to 60 and the button is disabled; the first tick comes after one
     * second and then every second.
     */
    private void startCodeTime() {
        cancelCodeTime();
        codeTime = new Timer();
        codeTimeTask = new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };


        btCode.setText("重新获取(" + 60 + "s)");
        btCode.setTag(60);
        btCode.setTextColor(getResources().getColor(R.color.textcolor_82));
        btCode.setClickable(false);
        btCode.setBackgroundResource(R.drawable.bg_round_gray_all);
        codeTime.schedule(codeTimeTask, 1000, 1000);
    }

    /**
     * Can be called repeatedly or with nothing running. Both fields are set to null so that
     * startCodeTime builds a fresh Timer, since a cancelled java.util.Timer cannot schedule again.
     */
    private void cancelCodeTime() {
        if (codeTimeTask != null) {
            codeTimeTask.cancel();
            codeTimeTask = null;
        }
        if (codeTime != null) {
            codeTime.cancel();
            codeTime = null;
        }
    }

    /**
     * Closes SinginPwActivity if it is open and saves the token and the user under
     * "accessTokenBean" and "userBean" before navigating. It then either goes to MainActivity on
     * tab 0 or sets the BASE_LOGIN_BACK_DATA result. In both cases it posts ChangeTabMsgBean(4)
     * and finishes.
     */
    @Override
    public void singinSuccess(LoginBean bean) {
        ESActivityManager.getInstance().finishActivity(SinginPwActivity.class);
        ESToastUtil.showToast(this, "登录成功");
        ObjectUtils.saveObject(SinginActivity.this, "accessTokenBean", bean.getAccessToken());
        ObjectUtils.saveObject(SinginActivity.this, "userBean", bean.getUser());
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
        EventBus.getDefault().post(new ChangeTabMsgBean(4));
        finish();
    }

    /**
     * Shows the presenter's message for the send-code request; the countdown that is already
     * running is not touched.
     */
    @Override
    public void codeResult(String result) {
        ESToastUtil.showToast(this, result);
    }

    /**
     * Checks run in order: agreement, then phone, then code, each with its own toast. Here the
     * phone and the code are tested only for emptiness before both strings go to the presenter.
     */
    private void Login() {
        SystemUtils.closeHintbOne(this);

        if (!isChecked) {
            ToastUtils.showShort("登录/注册前请阅读并同意相关协议");
            return;
        }

        if (ESStrUtil.isEmpty(etPhone.getText().toString())) {
            ESToastUtil.showToast(SinginActivity.this, "请输入手机号");
            return;
        }

        if (ESStrUtil.isEmpty(etCode.getText().toString())) {
            ESToastUtil.showToast(SinginActivity.this, "请输入验证码");
            return;
        }
        pressener.singin(etPhone.getText().toString(), etCode.getText().toString());
    }

    /**
     * Stops the timer and drops queued handler messages before teardown, so no tick reaches btCode
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        cancelCodeTime();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Every finish, including those in singinSuccess and the click handlers, plays the slide-right
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }
}
