/*
 * Sends a text message to a match opponent. The title-bar "发送" action passes the user's token, the
 * match-vs id from the MatchVsSearchVos extra and the typed text to the presenter. On sendSuccess
 * the screen shows a toast and closes.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.interator.SendMsgToOppentInterator;
import com.zenvara.tennis.coach.pressenter.SendToOppentPressenter;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class SendMsgToOpponentActivity extends BaseActivity implements SendMsgToOppentInterator.View {
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;

    private EditText etMsg;
     SendToOppentPressenter pressenter;
    MatchVsSearchVos vos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg_to_opponent);
        assignViews();

        tvTitle.setText("@对手");
        tvSubTitle.setText("发送");
        tvSubTitle.setVisibility(View.VISIBLE);
        // The match data is read here but only used when sending, to take the match-vs id.
        vos= (MatchVsSearchVos) getIntent().getSerializableExtra("MatchVsSearchVos");
        pressenter=new SendToOppentPressenter(this);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text is refused with a toast, and no request is made.
                if (!ESStrUtil.isEmpty(etMsg.getText().toString())){
                    pressenter.sendMsg(getToken(),vos.getMatchVsId(),etMsg.getText().toString());
                }else {
                    ESToastUtil.showToast(SendMsgToOpponentActivity.this,"您还没有写下想说的话");
                }
            }
        });

    }

    private void assignViews() {
        etMsg = (EditText) findViewById(R.id.etMsg);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
    }

    @Override
    public void sendSuccess() {
        ESToastUtil.showToast(this,"消息已发送");
        // Closing after the toast means a successful send cannot be repeated from the same screen.
        finish();
    }
}
