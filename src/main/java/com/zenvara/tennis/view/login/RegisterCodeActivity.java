/*
 * Drives the second registration screen using the phone number passed in the launching intent. It
 * shows a masked copy of that number in a sliding notice, runs a 60-second countdown on the resend
 * button, and collects the code and password. Clicks go to the injected presenter, which calls
 * back codeResult, registerResult or loginResult on success. A successful register immediately
 * starts a login with the same number and password, and a successful login stores the token and
 * user and opens the nickname screen. The countdown's remaining seconds live in the resend
 * button's tag, which startCodeTime and codeHandler both read and write.
 */
package com.zenvara.tennis.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.di.components.DaggerRegisterCodeComponent;
import com.zenvara.tennis.di.modules.RegisterCodeModule;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RegisterCodeActivity extends BaseActivity implements View.OnClickListener, RegisterCodeContract.View {

    private EditText etCode;
    private Button btnCode;
    private EditText etPassword;
    private ImageButton ibEye;
    private TextView tvPrivacy;
    private Button btnNext;
    /**
     * Phone number from the intent extra "tel". onCreate finishes the screen before any injection
     * or view setup when it is empty or fails the mobile check.
     */
    String tel = "";
    /**
     * codeTime and codeTimeTask are non-null only while a countdown runs. cancelCodeTime cancels
     * and nulls both, so a restart or onDestroy leaves no timer ticking.
     */
    Timer codeTime;
    TimerTask codeTimeTask;
    LinearLayout llBack;
    TextView tvTitle;
    private TextView tvNotify;
    /**
     * Holds the delayed hide of the notice. showNotify clears it on each call, so a newer notice
     * keeps its full display time.
     */
    private final Handler notifyHandler = new Handler();
    @Inject
    RegisterCodePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_code);
        mContext = this;
        tel = getIntent().getStringExtra("tel");
        // Leaving here means a missing or rejected number never reaches the masking substring
        // calls below, which need at least seven characters.
        if (ESStrUtil.isEmpty(tel) || !ESStrUtil.isMobileNo(tel)) {
            finish();
            return;
        }
        // Injection must come before any click because onClick calls presenter directly. The
        // module gets this activity as the contract view that the presenter calls back.
        DaggerRegisterCodeComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .registerCodeModule(new RegisterCodeModule(this))
                .build().inject(this);
        initView();

        // assignViews must run before showNotify and startCodeTime, which use tvNotify and
        // btnCode.
        assignViews();
        // Masks the middle of the number: for an 11-character number the first three and last four
        // characters stay and four asterisks stand between them. No code request is made here;
        // only the notice and the countdown start.
        String temTel = tel.substring(0, 3) + "****" + tel.substring(7);
        showNotify("验证码已发送至" + temTel);
        startCodeTime();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void showErrorNotify(String msg) {
        showNotify(msg);
    }

    /**
     * 初始化组件
     */
    private void assignViews() {
        etCode = (EditText) findViewById(R.id.etCode);
        btnCode = (Button) findViewById(R.id.btnCode);
        btnCode.setOnClickListener(this);

        etPassword = (EditText) findViewById(R.id.etPassword);
        ibEye = (ImageButton) findViewById(R.id.ibEye);
        ibEye.setOnClickListener(this);
        tvPrivacy = (TextView) findViewById(R.id.tvPrivacy);

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        tvNotify = (TextView) findViewById(R.id.tv_notify);

    }


    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("注册账号");
    }


    /**
     * Slides the notice in from 100 pixels above over 500 ms, then after 2000 ms slides it up 120
     * pixels and hides it. A second call before the hide fires cancels the pending hide, so the
     * newest message stays for the whole 2 seconds.
     */
    private void showNotify(String msg) {
        tvNotify.setText(msg);
        tvNotify.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0f, 0f, -100f, 0f);
        anim.setDuration(500);
        anim.setRepeatCount(0);
        anim.setFillAfter(false);
        tvNotify.setAnimation(anim);
        notifyHandler.removeCallbacksAndMessages(null);
        notifyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, -120f);
                anim.setDuration(500);
                anim.setRepeatCount(0);
                anim.setFillAfter(true);
                tvNotify.setAnimation(anim);
                tvNotify.setVisibility(View.GONE);
            }
        }, 2000);
    }


    /**
     * Cancels any running countdown first, so a resend never leaves two timers decrementing the
     * same tag.
     */
    private void startCodeTime() {

        // 创建计时任务
        cancelCodeTime();
        codeTime = new Timer();
        codeTimeTask = new TimerTask() {
            @Override
            public void run() {
                codeHandler.sendEmptyMessage(0);
            }
        };
        btnCode.setText("重新获取（60s）");
        // The tag carries the remaining seconds that codeHandler reads and lowers by one on each
        // tick.
        btnCode.setTag(60);
        btnCode.setTextColor(Color.parseColor("#dedede"));
        btnCode.setClickable(false);
        btnCode.setBackgroundResource(R.drawable.btn_code_disable);
        // The first tick comes after 1 second, then one every second. The TimerTask runs on the
        // timer's own thread, so it only sends message 0 to codeHandler, which was created on the
        // main thread and may touch the button there.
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
    protected void onDestroy() {
        cancelCodeTime();
        // Drops a tick the timer may already have queued, so handleMessage does not run after the
        // activity is gone.
        codeHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Each message lowers the tag by one. Starting from 60, the button reads 59s, 58s and so on
     * down to 1s. On the tick where the tag is 1 the result is 0, so the else branch turns the
     * button into a clickable resend button and stops the timer, 60 ticks in all.
     */
    Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int time = (int) btnCode.getTag() - 1;
            try {
                if (time > 0 && time <= 60) {
                    btnCode.setText("重新获取（" + time + "s）");
                    btnCode.setTag(time);
                    btnCode.setTextColor(Color.parseColor("#dedede"));
                    btnCode.setClickable(false);
                    btnCode.setBackgroundResource(R.drawable.btn_code_disable);
                } else {
                    btnCode.setText("重发验证码");
                    btnCode.setTextColor(Color.parseColor("#20bafc"));
                    btnCode.setClickable(true);
                    btnCode.setBackgroundResource(R.drawable.btn_code_normal);
                    cancelCodeTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The presenter calls this only when the resend response carries no API error. It shows the
     * masked number again and restarts the 60-second countdown.
     */
    @Override
    public void codeResult(String msg) {
        String temTel = tel.substring(0, 3) + "****" + tel.substring(7);
        showNotify("验证码已发送至" + temTel);
        startCodeTime();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCode:
                // The button is not clickable while the countdown runs, so this only fires after
                // it ends. The countdown restarts only if the presenter reports success through
                // codeResult.
                presenter.sendCode(tel);
                break;
            case R.id.btnNext:
                String code = etCode.getText().toString();
                if (ESStrUtil.isEmpty(code)) {
                    ESToastUtil.showToast(mContext, "请输入验证码！");
                    return;
                }
                String password = etPassword.getText().toString();

                // The password needs at least 6 characters. The code is only checked for being
                // non-empty before register is called.
                if (ESStrUtil.isEmpty(password) || password.length() < 6) {
                    ESToastUtil.showToast(mContext, "密码长度至少需要6位！");
                    return;
                }
                presenter.register(tel, code, password);
                break;
            // Toggles between the plain and the masked transformation singletons and swaps the eye
            // icon to match. If the field holds neither transformation, the click changes nothing.
            case R.id.ibEye:
                // 登录或者注册密码明文显示
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibEye.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_eye_n));
                } else if (etPassword.getTransformationMethod() == PasswordTransformationMethod
                        .getInstance()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibEye.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_eye_p));
                }
                break;
        }
    }


    /**
     * Last step of the register-then-login chain. It stores the access token and the user under
     * the keys "accessTokenBean" and "userBean", opens the nickname screen and finishes this one.
     */
    @Override
    public void loginResult(LoginBean bean) {
        ObjectUtils.saveObject(this, "accessTokenBean", bean.getAccessToken());
        ObjectUtils.saveObject(this, "userBean", bean.getUser());
        Intent intent = new Intent(mContext, RegisterNicknameActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A successful register does not log in by itself. The password is read from the field again
     * at this moment and passed with the number to presenter.login, whose success leads to
     * loginResult.
     */
    @Override
    public void registerResult(String msg) {
        String password = etPassword.getText().toString();
        presenter.login(tel, password);
    }
}
