/*
 * Shows the detailed score breakdown of one match passed in as a MatchVsSearchVos extra. The
 * header holds both sides' photos, names and scores, and the score rows appear in a list below.
 * onCreate binds the views and builds the presenter and adapter. It then either sends the user to
 * the password sign-in screen when no token is stored, or asks the presenter for the scores by
 * match id. querySmallSuccess fills the screen, and onActivityResult repeats the same query once
 * sign-in returns.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.SmallAdapter;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.coach.interator.SeeSmallInterator;
import com.zenvara.tennis.coach.pressenter.SeeSmllPressenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SmallActivity extends BaseActivity implements SeeSmallInterator.View {

    /**
     * Created with this activity as its view, so query results come back through
     * querySmallSuccess.
     */
    SeeSmllPressenter seeSmllPressenter;

    /**
     * The match whose id drives every score query. It must be present whenever a token exists or
     * sign-in returns, because both query paths call getMatchVsId on it.
     */
    MatchVsSearchVos vos;


    private TextView tvSmall;
    private TextView edit;
    private EditText aScore;
    private EditText bScore;
    private TextView score;
    private TextView nameLeft;
    private TextView nameRight;
    private ImageView icLeft;
    private ImageView icRight;
    private ImageView icStateLeft;
    private ImageView icStateRight;
    private LinearLayout left;
    private LinearLayout right;


    /**
     * Backing list owned by this activity and handed to smallAdapter. It is refreshed in place so
     * the adapter keeps seeing the same list object.
     */
    List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list = new ArrayList<>();
    SmallAdapter smallAdapter;

    LinearLayout llBack;
    TextView tvTitle;
    private NoScrollListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small);
        // Order matters: the views must exist before initData touches tvTitle and listview, and
        // initData must create the presenter before setData can query.
        assignViews();
        initData();
        setData();

    }


    private void assignViews() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        left = (LinearLayout) findViewById(R.id.left);
        icLeft = (ImageView) findViewById(R.id.ic_left);
        icStateLeft = (ImageView) findViewById(R.id.ic_state_left);
        nameLeft = (TextView) findViewById(R.id.name_left);
        aScore = (EditText) findViewById(R.id.aScore);
        score = (TextView) findViewById(R.id.score);
        edit = (TextView) findViewById(R.id.edit);
        right = (LinearLayout) findViewById(R.id.right);
        icRight = (ImageView) findViewById(R.id.ic_right);
        icStateRight = (ImageView) findViewById(R.id.ic_state_right);
        nameRight = (TextView) findViewById(R.id.name_right);
        bScore = (EditText) findViewById(R.id.bScore);
        tvSmall = (TextView) findViewById(R.id.tvSmall);
        listview = (NoScrollListView) findViewById(R.id.listview);
    }

    private void initData() {
        seeSmllPressenter = new SeeSmllPressenter(this);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title.
        if (ESStrUtil.isEmpty(title)) {
            title = "查看小分";
        }

        tvTitle.setText(title);
        vos = (MatchVsSearchVos) getIntent().getSerializableExtra("MatchVsSearchVos");
        if (vos != null) {
            LogUtils.e("vos", vos.toString());
        }

        smallAdapter = new SmallAdapter(list, this);
        listview.setAdapter(smallAdapter);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setData() {
        // Moves focus to the title so neither score EditText starts out focused.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        tvTitle.requestFocusFromTouch();
        // With no token, sign-in is opened for a result with needBack set, and the query is
        // deferred to onActivityResult.
        if (ESStrUtil.isEmpty(UserUtils.getToken(mContext))) {
            Intent it = new Intent(SmallActivity.this, SinginPwActivity.class);
            it.putExtra("needBack", true);
            startActivityForResult(it, BasMesage.BASE_LOGIN_BACK_DATA);
            overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);

        } else {
            // With a token the query runs at once, keyed by the passed match's id.
            seeSmllPressenter.querySmall(getToken(), vos.getMatchVsId());
        }
    }

    /**
     * 查看计分成功
     *
     * @param data
     */
    @Override
    public void querySmallSuccess(MatchVsViewScoresBean data) {

        // An empty A-side photo takes the overload that also passes the default avatar drawable.
        if (!ESStrUtil.isEmpty(data.getMatchvsviewscorevo().getAPhoto())) {
            GlideUtils.setImgCricle(this, data.getMatchvsviewscorevo().getAPhoto(), icLeft);
        } else {
            GlideUtils.setImgCricle(this, data.getMatchvsviewscorevo().getAPhoto(), icLeft, R.drawable.touxiang_default);
        }
        nameLeft.setText(data.getMatchvsviewscorevo().getAName());

        // Scores are written into EditTexts as the strings the response holds.
        aScore.setText(data.getMatchvsviewscorevo().getAScore());

        if (!ESStrUtil.isEmpty(data.getMatchvsviewscorevo().getBPhoto())) {
            GlideUtils.setImgCricle(this, data.getMatchvsviewscorevo().getBPhoto(), icRight);
        } else {
            GlideUtils.setImgCricle(this, data.getMatchvsviewscorevo().getBPhoto(), icRight);
        }
        nameRight.setText(data.getMatchvsviewscorevo().getBName());
        bScore.setText(data.getMatchvsviewscorevo().getBScore());

        // Clearing and re-adding, rather than assigning a new list, keeps the adapter's reference
        // valid before notifyDataSetChanged redraws it.
        list.clear();
        list.addAll(data.getMatchvsviewscorevo().getMatchVsScoreSearchVos());
        smallAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without querying when no result Intent comes back, so the sign-in screen must
        // finish with a non-null Intent.
        if (data == null) {
            return;
        }

        // The result code, not the request code, is compared with BASE_LOGIN_BACK_DATA. For
        // example, a screen that calls setResult(BASE_LOGIN_BACK_DATA, new Intent()) triggers a
        // reload.
        if (resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            seeSmllPressenter.querySmall(getToken(), vos.getMatchVsId());

        }
    }
}
