/*
 * Builds a guide menu in which almost every row opens a help or rules page in
 * WebWhiteTitleActivity, passing "title", "url" and "right" extras. onCreate calls assignViews,
 * then intiData, which registers the activity as the click listener for the back button and most
 * rows. It then attaches separate anonymous listeners to the ranking, coach level notice, downwind
 * play and privacy settings rows. onClick maps each registered view id to an Intent, or handles it
 * directly (back and privacy dialog), and starts at most one activity after the switch.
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
import com.zenvara.tennis.coach.dialog.ShowProtocolDialog;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.settings.SettingActivity;

public class AccountGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar views: assignViews makes the back container visible and sets the title text.
     */
    LinearLayout llBack;
    TextView tvTitle;
    private RelativeLayout rlAboutShiJIE;
    private RelativeLayout rlCaoZuoZN;
    private RelativeLayout rlCanSaiZN;
    private RelativeLayout rlFuWuXieYi;
    private RelativeLayout rlYueQiuWf;
    private RelativeLayout rlAboutTongFen;
    private RelativeLayout rlUserShiYongGZ;
    private RelativeLayout rlBookXZ;
    private RelativeLayout rlRenZhengXZ;
    private RelativeLayout rlCoachXZ;
    private RelativeLayout rlyinsi;
    private RelativeLayout rlSaiShiFaQGZ;
    private RelativeLayout rlRedFollower;
    private RelativeLayout rlMatchZhi;
    private RelativeLayout rlXunLianZhi;
    private RelativeLayout rlHuoYueZhi;
    private RelativeLayout rlLevel;
    private RelativeLayout rlHowToUnReginster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_guide);
        assignViews();
        intiData();

        // These rows are not kept in fields and get their own listeners instead of going through
        // onClick. Their page addresses are fixed absolute ones rather than paths on
        // TennisApplication.SERVER_BASEURL, so a change to the base URL does not affect them.
        findViewById(R.id.rlPaiMing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountGuideActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "排名");
                intent.putExtra("url", "https://match.sportapp.example/html/match-jifen/index.html");
                intent.putExtra("right", "");
                AccountGuideActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.rlCoachXuZhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountGuideActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "教练等级须知");
                intent.putExtra("url", "http://api.sportapp.example/html/coach/certifiedNotice.jsp");
                intent.putExtra("right", "");
                AccountGuideActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.rlShunFengqiu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountGuideActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "顺风球玩法");
                intent.putExtra("url", "http://api.sportapp.example/html/downwind/downwind.jsp");
                intent.putExtra("right", "");
                AccountGuideActivity.this.startActivity(intent);
            }
        });

        findViewById(R.id.rlyinsiSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only row on this screen that opens a native settings screen; no extras are
                // passed.
                Intent intent = new Intent(AccountGuideActivity.this, SettingActivity.class);
                AccountGuideActivity.this.startActivity(intent);
            }
        });


    }


    /**
     * Must run before intiData, which calls setOnClickListener on every field set here. If an id
     * is missing from the layout, findViewById returns null and intiData throws a
     * NullPointerException.
     */
    private void assignViews() {
        rlFuWuXieYi = (RelativeLayout) findViewById(R.id.rlFuWuXieYi);
        rlUserShiYongGZ = (RelativeLayout) findViewById(R.id.rlUserShiYongGZ);
        rlBookXZ = (RelativeLayout) findViewById(R.id.rlBookXZ);
        rlYueQiuWf = (RelativeLayout) findViewById(R.id.rlYueQiuWf);
        rlAboutShiJIE = (RelativeLayout) findViewById(R.id.rlAboutShiJIE);
        rlAboutTongFen = (RelativeLayout) findViewById(R.id.rlAboutTongFen);
        rlCanSaiZN = (RelativeLayout) findViewById(R.id.rlCanSaiZN);
        rlSaiShiFaQGZ = (RelativeLayout) findViewById(R.id.rlSaiShiFaQGZ);
        rlCaoZuoZN = (RelativeLayout) findViewById(R.id.rlCaoZuoZN);
        rlRenZhengXZ = (RelativeLayout) findViewById(R.id.rlRenZhengXZ);
        rlCoachXZ = (RelativeLayout) findViewById(R.id.rlCoachXZ);
        rlRedFollower = (RelativeLayout) findViewById(R.id.rlRedFollower);
        rlXunLianZhi = (RelativeLayout) findViewById(R.id.rlXunLianZhi);
        rlHuoYueZhi = (RelativeLayout) findViewById(R.id.rlHuoYueZhi);
        rlMatchZhi = (RelativeLayout) findViewById(R.id.rlMatchZhi);
        rlLevel = (RelativeLayout) findViewById(R.id.rlLevel);
        rlyinsi = (RelativeLayout) findViewById(R.id.rlyinsi);
        rlHowToUnReginster = (RelativeLayout) findViewById(R.id.rlHowToUnReginster);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("用户指南");
    }

    /**
     * Only the views registered here reach the switch in onClick. A new row therefore needs both a
     * listener registration here and a matching case there, or it must get its own listener as in
     * onCreate.
     */
    private void intiData() {

        llBack.setOnClickListener(this);
        rlyinsi.setOnClickListener(this);
        rlFuWuXieYi.setOnClickListener(this);
        rlUserShiYongGZ.setOnClickListener(this);
        rlBookXZ.setOnClickListener(this);
        rlYueQiuWf.setOnClickListener(this);
        rlAboutShiJIE.setOnClickListener(this);
        rlAboutTongFen.setOnClickListener(this);
        rlCanSaiZN.setOnClickListener(this);
        rlSaiShiFaQGZ.setOnClickListener(this);
        rlCaoZuoZN.setOnClickListener(this);
        rlRenZhengXZ.setOnClickListener(this);
        rlCoachXZ.setOnClickListener(this);
        rlRedFollower.setOnClickListener(this);
        rlXunLianZhi.setOnClickListener(this);
        rlHuoYueZhi.setOnClickListener(this);
        rlMatchZhi.setOnClickListener(this);
        rlLevel.setOnClickListener(this);
        rlHowToUnReginster.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Stays null for the back, privacy dialog and default cases, so the check after the switch
        // starts nothing for them.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.llBack:
                // Back closes this screen directly; no result is set.
                finish();
                break;
            case R.id.rlyinsi:
                // The privacy row opens ShowProtocolDialog over this screen instead of loading a
                // web page.
                new ShowProtocolDialog(this).show();
                break;
            case R.id.rlHowToUnReginster:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "如何注销");
                // This is the same cancellation page that the cancel row in AboutTenisActivity
                // opens. The relative path has no leading slash, so the joined URL relies on
                // SERVER_BASEURL ending with one.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/cancel.jsp");
                // An empty "right" value is passed for every web row except the competition guide,
                // so WebWhiteTitleActivity always receives the key for these rows.
                intent.putExtra("right", "");
                break;
            case R.id.rlLevel:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "等级");
                // The pages for level, match value, active value, training value and flowers all
                // follow this pattern: a fixed title and a path relative to SERVER_BASEURL.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/level.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlMatchZhi:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "比赛值");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/matchValue.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlHuoYueZhi:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "活跃值");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/activeValue.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlXunLianZhi:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "训练值");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/trainingValue.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlRedFollower:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "小红花");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/flower/flower.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlSaiShiFaQGZ:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "赛事发起人规则");
                // The match rows (promoter rules, operation guide, competition guide, same-score
                // match) load pages under the html/match path on SERVER_BASEURL.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/competitionPromoterRule.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlCoachXZ:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "教练须知");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/coachNotice.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlRenZhengXZ:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "办赛须知");
                // Unlike the other cases in this switch, this page uses a fixed absolute address,
                // so it does not follow SERVER_BASEURL.
                intent.putExtra("url", "https://match.sportapp.example/html/match-xuzhi/index.html");
                intent.putExtra("right", "");
                break;
            case R.id.rlCaoZuoZN:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "操作指南");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/operationGuide.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlCanSaiZN:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "参赛指南");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/competitionGuide.jsp");
                break;
            case R.id.rlAboutTongFen:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "关于同分赛");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/aboutSameMatch.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlAboutShiJIE:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "学球问答");
                // The study Q&A, appointment, user rules, service agreement and cancellation
                // notice rows each load a distinct page path under SERVER_BASEURL.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/study/studyQuestionAndAnswer.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlYueQiuWf:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "约球玩法");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/appointment/aboutAppointment.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlUserShiYongGZ:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "用户使用规则");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlFuWuXieYi:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp");
                intent.putExtra("right", "");
                break;
            case R.id.rlBookXZ:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "退订须知");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/sku/reservationNotes.jsp");
                intent.putExtra("right", "");
                break;
            default:
                break;
        }

        // A single startActivity call covers every web case, so each case only has to build and
        // fill the intent.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
