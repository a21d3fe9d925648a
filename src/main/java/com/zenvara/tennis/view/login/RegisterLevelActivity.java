/*
 * Lets a newly registered user pick one of three play levels, or skip, before reaching the main
 * screen. Tapping a level label swaps the highlight background and text colours and records "1",
 * "2" or "3". The next button sends the chosen level with the stored user id and token through the
 * injected presenter. When the presenter reports success through result, the user from getUser_2
 * is saved under "userBean", MainActivity is started and clearAllActivity is called. Skipping does
 * the same navigation without a request and without saving.
 */
package com.zenvara.tennis.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.di.components.DaggerRegisterLevelComponent;
import com.zenvara.tennis.di.modules.RegisterLevelModule;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import javax.inject.Inject;

public class RegisterLevelActivity extends BaseActivity implements RegisterLevelContract.View, View.OnClickListener {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;

    private LinearLayout llLevel;
    private TextView tvLevelNew;
    private TextView tvLevelNormal;
    private TextView tvLevelGood;
    private Button btnNext;
    /**
     * Defaults to "1", the same value the tvLevelNew case sets, so pressing next without tapping a
     * level sends "1".
     */
    String level = "1";
    UserBean loginResultEntity;
    @Inject
    RegisterLevelPresenter presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_level);
        mContext = this;

        DaggerRegisterLevelComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .registerLevelModule(new RegisterLevelModule(this))
                .build().inject(this);
        initView();

        // Injection and view setup have already run at this point. Without a user from getUser_2,
        // the screen closes at once.
        loginResultEntity = getUser_2();
        if (loginResultEntity == null) {
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // The sub-title view in the title bar serves as the skip button and is handled in onClick
        // under tv_sub_title.
        tvSubTitle=(TextView)findViewById(R.id.tv_sub_title);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("跳过");
        tvSubTitle.setOnClickListener(this);
        assignViews();
    }

    /**
     * 初始化组件
     */
    private void assignViews() {
        llLevel = (LinearLayout) findViewById(R.id.llLevel);
        ESViewUtil.scaleContentView(llLevel);
        tvLevelNew = (TextView) findViewById(R.id.tvLevelNew);
        tvLevelNew.setOnClickListener(this);
        tvLevelNormal = (TextView) findViewById(R.id.tvLevelNormal);
        tvLevelNormal.setOnClickListener(this);
        tvLevelGood = (TextView) findViewById(R.id.tvLevelGood);
        tvLevelGood.setOnClickListener(this);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
    }


    /**
     * Runs after the level update succeeds. It saves the result of getUser_2 under "userBean"
     * again, then opens MainActivity, calls clearAllActivity and finishes this screen.
     */
    @Override
    public void result(String msg) {
        ObjectUtils.saveObject(this, "userBean", getUser_2());
        StartActivityUtil.toNextActivity(mContext, MainActivity.class);
        ESActivityManager.getInstance().clearAllActivity();
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each level case sets one background, turns the tapped label white and the other two
            // gray, so the highlight always matches the stored level.
            case R.id.tvLevelNew:
                llLevel.setBackgroundResource(R.drawable.icon_level_new);
                tvLevelNew.setTextColor(mContext.getResources().getColor(R.color.white));
                tvLevelNormal.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvLevelGood.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                level = "1";
                break;
            case R.id.tvLevelNormal:
                llLevel.setBackgroundResource(R.drawable.icon_level_normal);
                tvLevelNew.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvLevelNormal.setTextColor(mContext.getResources().getColor(R.color.white));
                tvLevelGood.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                level = "2";
                break;
            case R.id.tvLevelGood:
                llLevel.setBackgroundResource(R.drawable.icon_level_good);
                tvLevelNew.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvLevelNormal.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvLevelGood.setTextColor(mContext.getResources().getColor(R.color.white));
                level = "3";
                break;
            case R.id.btnNext:
                String userId=getUserId_2();
                String token=getToken();
                // This screen always passes an empty string as the last argument. The token comes
                // from getToken and the id from getUserId_2.
                presenter.sendLevel(userId, token, level, "");
                break;
            case R.id.tv_sub_title:
                //跳过
                StartActivityUtil.toNextActivity(mContext, MainActivity.class);
                ESActivityManager.getInstance().clearAllActivity();
                finish();
                break;
        }
    }
}
