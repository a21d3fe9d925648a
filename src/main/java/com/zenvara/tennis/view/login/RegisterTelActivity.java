/*
 * Lets a user type a phone number to begin registration. In onCreate the layout is set, the
 * presenter is injected through a Dagger component, and then the views are wired. The next button
 * checks the terms box and the number format before asking the presenter to send a code. The
 * presenter answers through one of two callbacks. result opens the code-entry screen and closes
 * this one. showErrorNotify slides a message banner in and hides it again after three seconds. The
 * two terms links open a web page screen whose URL is built on the server base address.
 */
package com.zenvara.tennis.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.di.components.DaggerRegisterTelComponent;
import com.zenvara.tennis.di.modules.RegisterTelModule;
import com.zenvara.tennis.view.common.base.BaseActivity;

import javax.inject.Inject;

/**
 * 电话号注册
 */
public class RegisterTelActivity extends BaseActivity implements RegisterTelContract.View, View.OnClickListener {

    LinearLayout llBack;
    TextView tvTitle;
    private EditText etPhone;
    private Button btnNext;
    private CheckBox cbAgree;
    private TextView tvService;
    private TextView tvPrivacy;


    /**
     * The Dagger injector fills this in onCreate, before initView attaches the click listeners, so
     * the next button always finds it set.
     */
    @Inject
    RegisterTelPresenter presenter;

    private TextView tvNotify;

    /**
     * The no-argument constructor binds to the looper of the thread that constructs the activity,
     * so delayed hide callbacks run on that thread. This one handler is shared by every showNotify
     * call.
     */
    private final Handler notifyHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_tel);
        mContext = this;
        // Injection runs after setContentView but before initView, so the presenter exists by the
        // time any listener can reach it.
        DaggerRegisterTelComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .registerTelModule(new RegisterTelModule(this))
                .build().inject(this);

        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showErrorNotify(String errStr) {
        showNotify(errStr);
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                finish();
            }
        });

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("注册账号");

        assignViews();


    }

    private void assignViews() {

        etPhone = (EditText) findViewById(R.id.etPhone);
        btnNext = (Button) findViewById(R.id.btnNext);
        cbAgree = (CheckBox) findViewById(R.id.cbAgree);
        tvService = (TextView) findViewById(R.id.tvService);
        tvService.setOnClickListener(this);
        tvPrivacy = (TextView) findViewById(R.id.tvPrivacy);
        tvPrivacy.setOnClickListener(this);

        ViewUtil.setTextviewLine(tvService);
        ViewUtil.setTextviewLine(tvPrivacy);

        tvNotify = (TextView) findViewById(R.id.tvNotify);


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: the terms box first, then the number format. An
                // unchecked box therefore shows only the terms toast, even if the number is also
                // bad. The presenter receives the raw field text only when both checks pass.
                if (!cbAgree.isChecked()) {
                    ESToastUtil.showToast(mContext, "您必须先同意条款，才能进行注册！");
                } else {
                    String phone = etPhone.getText().toString();
                    if (!ESStrUtil.isMobileNo(phone)) {
                        ESToastUtil.showToast(mContext, "请输入正确的手机号码！");
                    } else {
                        presenter.sendCode(phone);
                    }
                }

            }
        });


    }


    private void showNotify(String errStr) {
        tvNotify.setText(errStr);
        tvNotify.setVisibility(View.VISIBLE);

        // The banner slides down from 100 pixels above its laid-out place over 500ms. Fill-after
        // is off, so it ends at its normal position.
        TranslateAnimation ta = new TranslateAnimation(0, 0, -100, 0);
        ta.setDuration(500);
        ta.setRepeatCount(0);
        ta.setFillAfter(false);
        tvNotify.setAnimation(ta);


        // Each call cancels the pending hide and posts its own, so a newer message stays for the
        // full 3000ms.
        notifyHandler.removeCallbacksAndMessages(null);
        notifyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hide moves the banner 120 pixels up over 500ms with fill-after on. The view
                // is set to GONE in the same run.
                TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -120);
                ta.setDuration(500);
                ta.setRepeatCount(0);
                ta.setFillAfter(true);
                tvNotify.setAnimation(ta);
                tvNotify.setVisibility(View.GONE);
            }
        }, 3000);

    }


    @Override
    public void onClick(View v) {
        // For any other clicked id the intent stays null and nothing starts. Both links pass an
        // empty right extra, a title, and a page path appended to SERVER_BASEURL.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tvPrivacy:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "用户使用规则");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                break;
            case R.id.tvService:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void result(String phone) {
        // The tel extra is read from the input field. finish removes this screen, so pressing back
        // from the code screen does not return here.
        Intent intent = new Intent(mContext, RegisterCodeActivity.class);
        intent.putExtra("tel", etPhone.getText().toString());
        startActivity(intent);
        finish();
    }
}
