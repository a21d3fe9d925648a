/*
 * Lets the user choose man or woman, sends the choice to the server, and on success updates the
 * stored user and opens RegisterLevelActivity. onCreate injects RegisterSexPresenter with Dagger
 * and closes the screen when no user is stored. A tap on either option updates both icons and the
 * sex field. The next button passes the field to presenter.sendSex, whose success comes back in
 * result.
 */
package com.zenvara.tennis.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.di.components.DaggerRegisterSexComponent;
import com.zenvara.tennis.di.modules.RegisterSexModule;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import javax.inject.Inject;

public class RegisterSexActivity extends BaseActivity implements RegisterSexContract.View ,View.OnClickListener{
    @Inject
    RegisterSexPresenter presenter;
    UserBean loginResultEntity;
    LinearLayout llBack;
    TextView tvTitle,tvSubTitle;
    private ImageView ivMan,ivWoman;
    private Button btnNext;
    private RelativeLayout rlMan,rlWoman;

    private LinearLayout llParent;

    /**
     * The choice is held as a string code: 1 for man, 2 for woman, and 3 for not yet chosen, which
     * blocks the next button.
     */
    String sex = "3";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sex);
        mContext = this;
        // The component combines the app-wide NetComponent with a RegisterSexModule holding this
        // activity; presenter stays null until inject() runs.
        DaggerRegisterSexComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent()).registerSexModule(new RegisterSexModule(this)).build().inject(this);
        initView();
        loginResultEntity = getUser_2();
        // result() depends on getUser_2() returning a user, so the screen closes when none is
        // stored.
        if (loginResultEntity==null){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        llBack = findViewById(R.id.ll_backbtn);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("注册账号");
        assignViews();
    }

    private void assignViews() {
        rlMan = findViewById(R.id.rlMan);
        rlMan.setOnClickListener(this);
        ivMan = findViewById(R.id.ivMan);
        rlWoman = findViewById(R.id.rlWoman);
        rlWoman.setOnClickListener(this);
        ivWoman = findViewById(R.id.ivWoman);
        btnNext =  findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlMan:
                // The tapped option gets the pressed icon and the other is reset to normal, so
                // exactly one stays highlighted.
                ivMan.setImageResource(R.drawable.icon_man_pressed);
                ivWoman.setImageResource(R.drawable.icon_woman_normal);
                sex = "1";
                break;
            case R.id.rlWoman:
                ivMan.setImageResource(R.drawable.icon_man_normal);
                ivWoman.setImageResource(R.drawable.icon_woman_pressed);
                sex = "2";
                break;
            case R.id.btnNext:
                String userId = getUserId_2();
                String token = getToken();
                // The code 3 stops the request with a toast. The user id and token are read before
                // this check but are used only after it.
                if (sex.equals("3")){
                    ESToastUtil.showToast(mContext, "请选择性别！");
                    return;
                }
                presenter.sendSex(userId,token,sex);
                break;
        }
    }

    @Override
    public void result(String response) {
        UserBean user = getUser_2();
        // sex holds the last tapped option, so parseInt turns 1 or 2 into the int passed to
        // setMale.
        user.setMale(Integer.parseInt(sex));
        // The user is saved under userBean and read back only for the log line, before
        // RegisterLevelActivity opens and this screen finishes.
        ObjectUtils.saveObject(this, "userBean",user);
        UserBean userBean = (UserBean) ObjectUtils.getObject(this, "userBean");
        LogUtils.e(getClass().getName(), "userBean " + userBean.toString());
        Intent intent = new Intent(mContext, RegisterLevelActivity.class);
        startActivity(intent);
        finish();
    }
}
