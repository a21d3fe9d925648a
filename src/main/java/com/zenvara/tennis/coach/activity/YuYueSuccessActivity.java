/*
 * Confirms a saved booking and offers two ways on. One opens the course record screen on the tab
 * that matches productType; the other returns to the main screen with index 3 and clears the
 * tracked activities. id and productType arrive as extras from the booking screen.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

/**
 * @Description 预约成功
 */

public class YuYueSuccessActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llParent;
    private TextView tvNotifyTitle;
    private TextView tvNotify;
    private Button btnLook;
    private Button btnBack;
    private String id = "";
    /**
     * Defaults to 1 when the extra is missing, which maps to tab 1.
     */
    int productType=1;

    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.llParent);
        tvNotifyTitle = (TextView) findViewById(R.id.tvNotifyTitle);
        tvNotify = (TextView) findViewById(R.id.tvNotify);
        btnLook = (Button) findViewById(R.id.btnLook);
        btnBack = (Button) findViewById(R.id.btnBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_success);
        initData();
        setData();
    }

    private void initData() {
        assignViews();
        initToobar();
        setBack();
        setTitle("预约成功");
        id = getIntent().getStringExtra("id");
        productType = getIntent().getIntExtra("productType", 1);
    }

    private void setData() {
        btnLook.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLook:
                //跳转到课程界面
                Bundle bundle = new Bundle();
                // The record screen's tab for the product: 体验课 (3) first, then 基础课 (1), 进阶课 (2).
                bundle.putInt("index",productType==3?0:productType);
                // For example, productType 3 opens tab 0, while productType 2 opens tab 2.
                StartActivityUtil.toNextActivity(this, ZuBanCurriculumRecordActivity.class,bundle);
                break;
            case R.id.btnBack:
                Bundle bundle1 = new Bundle();
                // Index 3 is handed to MainActivity in the bundle.
                bundle1.putInt("index", 3);
                StartActivityUtil.toNextActivity(this, MainActivity.class, bundle1);
                // The main screen is started first; then the manager's tracked activities are
                // cleared and this screen is finished as well.
                ESActivityManager.getInstance().clearAllActivity();
                finish();
                break;
        }
    }
}
