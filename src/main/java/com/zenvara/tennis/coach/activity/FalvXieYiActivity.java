/*
 * Shows a legal-terms menu with two rows, each of which opens WebWhiteTitleActivity on a page
 * under TennisApplication.SERVER_BASEURL and then closes this menu.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class FalvXieYiActivity extends BaseActivity {

    private RelativeLayout rlFuWuXieYi;
    private RelativeLayout rlUserShiYongGZ;

    LinearLayout llBack;
    TextView tvTitle;

    private void assignViews() {


        // The back control is made visible and the title is set during binding, so assignViews
        // must run after setContentView.
        rlFuWuXieYi = findViewById(R.id.rlFuWuXieYi);
        rlUserShiYongGZ = findViewById(R.id.rlUserShiYongGZ);
        llBack = findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("法律条款");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_falv_xie_yi);
        assignViews();

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlFuWuXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows pass the same three extras: a title, the page url built from
                // SERVER_BASEURL plus a path, and an empty "right".
                Intent intent = new Intent(FalvXieYiActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                intent.putExtra("right", "");

                startActivity(intent);
                // Calling finish after startActivity removes this menu, so backing out of the web
                // page does not return here.
                finish();
            }
        });
        rlUserShiYongGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FalvXieYiActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "用户使用规则");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                intent.putExtra("right", "");

                startActivity(intent);
                finish();
            }
        });
    }
}
