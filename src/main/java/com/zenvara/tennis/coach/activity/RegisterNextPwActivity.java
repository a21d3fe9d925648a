/*
 * Second registration step for the mobile number passed in the intent. On entry it requests an SMS
 * verification code and starts a 60-second resend countdown. It then checks the code, the password
 * and the agreement tick, registers, logs in and hands off to profile setup. A java.util.Timer
 * fires every second on a background thread and posts message 0 to a Handler, which decrements the
 * count kept in the resend button's tag and updates the button on the UI thread. The presenter
 * calls back sendCodeSuccess, registerSuccess and loginResult, chaining register into login into
 * the first RegisterUpdataInfoActivity step.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.interator.RegisterNextInterator;
import com.zenvara.tennis.coach.pressenter.RegisterNextPressener;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterNextPwActivity extends BaseActivity implements View.OnClickListener, RegisterNextInterator.View {

    private RelativeLayout rlBg;
    private ImageView ivLeft;
    private ImageView ivLogo;
    private EditText etCode;
    private Button btRegistCode;
    private EditText etPw;
    private ImageView ivSee;
    private Button btLog;
    private CheckBox cbAgree;
    private TextView tvFuWu;
    private TextView tvYongHu;
    private LinearLayout llChoose;
    private ImageView ivChoose;

    /**
     * Created in initHandler during onCreate, so it runs on the main thread; only message what 0,
     * one countdown tick, is handled.
     */
    Handler handler;
    /**
     * Recreated by each startCodeTime and nulled by cancelCodeTime, so at most one countdown is
     * scheduled at a time.
     */
    Timer codeTime;
    TimerTask codeTimeTask;

    RegisterNextPressener pressener;
    /**
     * Passed unchanged to the profile-setup screen, which uses it to choose between returning to
     * its caller and opening the main screen.
     */
    boolean needback;
    /**
     * Mobile number from the "moblie" extra, used for code sending, registration and login;
     * getStringExtra returns null when the extra is absent, replacing this empty default.
     */
    String moblie = "";

    private void assignViews() {
        rlBg = (RelativeLayout) findViewById(R.id.rlBg);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        etCode = (EditText) findViewById(R.id.etCode);
        btRegistCode = (Button) findViewById(R.id.btRegistCode);
        etPw = (EditText) findViewById(R.id.etPw);
        ivSee = (ImageView) findViewById(R.id.ivSee);
        btLog = (Button) findViewById(R.id.btLog);
        cbAgree = (CheckBox) findViewById(R.id.cbAgree);
        tvFuWu = (TextView) findViewById(R.id.tvFuWu);
        tvYongHu = (TextView) findViewById(R.id.tvYongHu);
        llChoose = (LinearLayout) findViewById(R.id.llChoose);
        ivChoose = (ImageView) findViewById(R.id.ivChoose);
        ESViewUtil.scaleContentView(rlBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sregister_next);
        assignViews();
        initData();
        setData();
        // The agreement starts unticked, so registration is refused until the user taps llChoose.
        ivChoose.setSelected(false);
    }

    private void initData() {
        needback = getIntent().getBooleanExtra("needBack", false);
        moblie = getIntent().getStringExtra("moblie");
        SystemUtils.setStatusBar(this, R.color.white);
        ViewUtil.setLayoutNotUp(this);
        initHandler();
        pressener = new RegisterNextPressener(this);
    }

    private void setData() {
        ivLeft.setOnClickListener(this);
        btRegistCode.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        btLog.setOnClickListener(this);
        tvFuWu.setOnClickListener(this);
        tvYongHu.setOnClickListener(this);
        llChoose.setOnClickListener(this);
        // A code is requested as soon as the screen opens, and the countdown starts at once
        // without waiting for sendCodeSuccess.
        pressener.sendCode(moblie);
        startCodeTime();
    }


    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 0) {
                    // The remaining seconds live in the button's tag, set to 60 by startCodeTime.
                    int time = (int) btRegistCode.getTag();
                    time--;
                    try {
                        // Example: the first tick turns 60 into 59 and shows 59s; the sixtieth
                        // tick reaches 0 and falls to the else branch, which re-enables the button
                        // and stops the timer.
                        if (time > 0 && time <= 60) {
                            btRegistCode.setText("重新获取(" + time + "s)");
                            btRegistCode.setTag(time);
                            btRegistCode.setTextColor(getResources().getColor(R.color.textcolor_82));
                            btRegistCode.setClickable(false);
                            btRegistCode.setBackgroundResource(R.drawable.bg_round_gray_all);
                        } else {
                            btRegistCode.setText("重发验证码");
                            btRegistCode.setTextColor(Color.parseColor("#FF7800"));
                            btRegistCode.setClickable(true);
                            btRegistCode.setBackgroundResource(R.drawable.bg_yellow_line_all);
                            // Stopping here ends the ticks; a resend tap restarts them through
                            // startCodeTime.
                            cancelCodeTime();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private void startCodeTime() {
        // Cancelling first keeps a restart from leaving two timers decrementing the same tag.
        cancelCodeTime();
        codeTime = new Timer();
        codeTimeTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so it only posts to the handler
                // instead of touching views.
                handler.sendEmptyMessage(0);
            }
        };
        btRegistCode.setText("重新获取(" + 60 + "s)");
        // The count is reset to 60 before the first tick, which arrives after one second.
        btRegistCode.setTag((Integer) 60);
        btRegistCode.setTextColor(getResources().getColor(R.color.textcolor_82));
        btRegistCode.setClickable(false);
        btRegistCode.setBackgroundResource(R.drawable.bg_round_gray_all);
        codeTime.schedule(codeTimeTask, 1000, 1000);
    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChoose:
                ivChoose.setSelected(!ivChoose.isSelected());
                break;
            case R.id.btLog:
                // The agreement tick is checked first, then the empty code, the empty password and
                // the minimum length of 6; registration is sent only when all of these pass.
                if (!ivChoose.isSelected()) {
                    ESToastUtil.showToast(mContext, "您必须先同意条款，才能进行注册！");
                } else {
                    if (ESStrUtil.isEmpty(etCode.getText().toString())) {
                        ESToastUtil.showToast(this, "请输入验证码");
                    } else if (ESStrUtil.isEmpty(etPw.getText().toString())) {
                        ESToastUtil.showToast(this, "请输入密码");
                    } else if (etPw.getText().toString().length() < 6) {
                        ESToastUtil.showToast(this, "密码长度不能小于6位");
                    } else if (!ivChoose.isSelected()) {
                        ESToastUtil.showToast(mContext, "您必须先同意条款，才能进行注册！");
                    } else {
                        pressener.register(moblie, etCode.getText().toString(), etPw.getText().toString());
                    }
                }
                break;
            case R.id.btRegistCode:
                // Reachable only once the countdown has ended, because the button is unclickable
                // while it runs.
                pressener.sendCode(moblie);
                startCodeTime();
                break;
            case R.id.ivLeft:
                finish();
                break;

            case R.id.ivSee:
                // Toggles between shown and masked text by comparing the singleton instances; if
                // the field has any other transformation method, the click changes nothing.
                if (etPw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivSee.setSelected(false);
                } else if (etPw.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivSee.setSelected(true);
                }
                break;
            case R.id.tvFuWu:
                Intent intent5 = new Intent(RegisterNextPwActivity.this, WebWhiteTitleActivity.class);
                intent5.putExtra("title", "服务协议");
                intent5.putExtra("right", "");
                // Both legal pages are loaded from the server base URL into the white-title web
                // screen with an empty right-hand action.
                intent5.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                startActivity(intent5);
                break;
            case R.id.tvYongHu:
                Intent intent6 = new Intent(RegisterNextPwActivity.this, WebWhiteTitleActivity.class);
                intent6.putExtra("title", "用户使用规则");
                intent6.putExtra("right", "");
                intent6.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                startActivity(intent6);
                break;

        }
    }


    @Override
    public void sendCodeSuccess(String result) {
        ESToastUtil.showToast(this, "验证码发送成功");
    }

    @Override
    public void registerSuccess(String result) {
        // Disabling the button prevents a second registration while the automatic login runs.
        btLog.setEnabled(false);
        ESToastUtil.showToast(this, "注册成功");
        // Logs in with the mobile and password just registered; the result arrives in loginResult.
        pressener.login(moblie, etPw.getText().toString());
    }

    @Override
    public void loginResult(LoginBean mloginbean) {
        // The token and user are persisted under fixed keys before the profile screen opens.
        ObjectUtils.saveObject(this, "accessTokenBean", mloginbean.getAccessToken());
        ObjectUtils.saveObject(this, "userBean", mloginbean.getUser());
        // Closes the earlier sign-in and register screens so that going back does not return into
        // the registration flow.
        ESActivityManager.getInstance().finishActivity(RegisterActivity.class);
        ESActivityManager.getInstance().finishActivity(SinginActivity.class);
        ESActivityManager.getInstance().finishActivity(SinginPwActivity.class);
        Intent intent = new Intent(this, RegisterUpdataInfoActivity.class);
        // Type 1 starts the profile wizard at the nickname step.
        intent.putExtra("type", 1);
        intent.putExtra("needBack", needback);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one after a successful login, uses the slide-right exit
        // animation.
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and clearing queued ticks keeps the handler from updating views after
        // the activity is gone.
        cancelCodeTime();
        if (handler != null) {
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

}
