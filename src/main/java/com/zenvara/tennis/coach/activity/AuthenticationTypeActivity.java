/*
 * Lets a user choose between coach authentication and cooperation, opening CoachAddActivity or
 * PartnershipActivity, and shows a subtitle link to the certification notice page. While it
 * exists, a static field holds the current instance.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.centercoach.PartnershipActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class AuthenticationTypeActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;
    private ImageView ivAuthention;
    private ImageView ivCooperation;

    /**
     * Set at the end of onCreate and reset to null in onDestroy. If two instances exist,
     * destroying either one clears it, even while the other is still alive.
     */
    public static AuthenticationTypeActivity instance = null;

    private void assignViews() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        ivAuthention = (ImageView) findViewById(R.id.ivAuthention);
        ivCooperation = (ImageView) findViewById(R.id.ivCooperation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_type);
        assignViews();
        initData();
        // Assigned only after the views and listeners are set up, so code that reads instance sees
        // a fully initialised screen.
        instance = this;
    }

    private void initData() {
        tvTitle.setText("教练中心");
        tvSubTitle.setText("认证须知");
        tvSubTitle.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The subtitle works as a link and opens the certification notice page, built from
        // SERVER_BASEURL, in WebWhiteTitleActivity.
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationTypeActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "认证须知");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/certifiedNotice.jsp");
                intent.putExtra("right", "");
                AuthenticationTypeActivity.this.startActivity(intent);
            }
        });
        // Both image choices open the next screen through StartActivityUtil.toNextActivity and
        // leave this activity on the back stack.
        ivAuthention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.toNextActivity(AuthenticationTypeActivity.this, CoachAddActivity.class);
            }
        });

        ivCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.toNextActivity(AuthenticationTypeActivity.this, PartnershipActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so that the static field no longer points at this activity after it is
        // destroyed.
        instance=null;
    }
}
