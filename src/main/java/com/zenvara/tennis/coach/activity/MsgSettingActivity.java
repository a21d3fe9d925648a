/*
 * Shows a message-settings screen with a title and a coach switch that starts switched on. The
 * back row closes the screen.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class MsgSettingActivity extends BaseActivity {
    private ImageView ivImg;
    private Switch switchCoach;
    private LinearLayout llBack;
    private TextView tvTitle;

    private void assignViews() {
        ivImg = (ImageView) findViewById(R.id.ivImg);
        switchCoach = (Switch) findViewById(R.id.switchCoach);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting);
        // Views are looked up first because initData writes the title and the switch state.
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        tvTitle.setText("消息设置");
        // Set to checked on every open; no saved value is read here.
        switchCoach.setChecked(true);
    }

    private void setData() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
