/*
 * Lets a match result be entered for the match passed in the "vos" extra: two overall score fields
 * for sides A and B, plus an editable list of per-set score rows shown through EditSaiGuoAdapter.
 * On start the presenter's querySmall fetches the current scores, and querySmallSuccess fills in
 * the names, photos, totals and rows, padding with blank rows. The adapter writes row edits back
 * into the shared list through chang. Save validates with chuckNull and opens a confirm dialog.
 * The dialog's event 102 reaches Event, which sends everything once through chuckValues, with
 * isCanSave and the save button's enabled state guarding against a double submit.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.EditSaiGuoAdapter;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.EditSaiGuoInterator;
import com.zenvara.tennis.coach.pressenter.EditSaihuoPressenter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditSaiGuoActivity extends BaseActivity implements EditSaiGuoInterator.View, EditSaiGuoAdapter.VoidChang {
    private LinearLayout llBg;
    LinearLayout llBack;
    TextView tvTitle;
    EditSaiGuoAdapter adapter;
    private EditText aScore, bScore;
    private Button save;
    private LinearLayout left;
    private LinearLayout right, more;
    private ImageView icLeft;
    private ImageView icRight;
    private ImageView icStateLeft, icStateRight;
    private TextView nameLeft, nameRight;
    private TextView edit;
    private NoScrollListView listview;
    private TextView tvSmall;
    private LinearLayout node;
    private ScrollView sl;
    /**
     * Match from the "vos" intent extra; its match id is used both to load and to submit the
     * scores.
     */
    MatchVsSearchVos vos;
    EditSaihuoPressenter pressenter;
    /**
     * Per-set rows, the same list object the adapter displays; addNull and querySmallSuccess
     * change it in place and notify the adapter, while chang writes straight into a row.
     */
    List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list = new ArrayList<>();
    private TextView score;
    /**
     * Turns false on a confirmed submit, so a second confirmation finishes the screen instead of
     * posting the scores again; a failed submit sets it back (submitScoreFild).
     */
    boolean isCanSave = true;


    private void assignViews() {
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        save = findViewById(R.id.save);
        sl = findViewById(R.id.sl);
        left = findViewById(R.id.left);
        icLeft = findViewById(R.id.ic_left);
        icStateLeft = findViewById(R.id.ic_state_left);
        nameLeft = findViewById(R.id.name_left);
        aScore = findViewById(R.id.aScore);
        score = findViewById(R.id.score);
        edit = findViewById(R.id.edit);
        right = findViewById(R.id.right);
        icRight = findViewById(R.id.ic_right);
        icStateRight = findViewById(R.id.ic_state_right);
        nameRight = findViewById(R.id.name_right);
        bScore = findViewById(R.id.bScore);
        tvSmall = findViewById(R.id.tvSmall);
        listview = findViewById(R.id.listview);
        more = findViewById(R.id.more);
        node = findViewById(R.id.node);
        llBg = findViewById(R.id.llBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_sai_guo);
        // Needed for Event() to receive the confirm dialog's result (event 102) and event 103.
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound after setContentView and before initData and setData, which set
        // texts and attach listeners to them.
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        SoftKeyInputHidWidget.assistActivity(this);

        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this, llBg, save);
        pressenter = new EditSaihuoPressenter(this);
        tvTitle.setText("编辑赛果");
        // The screen needs a "vos" extra, because querySmall below reads its match id straight
        // away.
        vos = (MatchVsSearchVos) getIntent().getSerializableExtra("vos");
        // The adapter is backed by the shared list, and the activity, which implements VoidChang,
        // is handed to it so that chang receives each row edit.
        adapter = new EditSaiGuoAdapter(list, this, this);
        listview.setAdapter(adapter);

        // The result arrives in querySmallSuccess, which fills the header and the rows.
        pressenter.querySmall(getToken(), vos.getMatchVsId());
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    private void setData() {
        // Puts the initial focus on the title rather than on one of the score fields.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        tvTitle.requestFocusFromTouch();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
                // A true result means a blank overall score or a half-filled row, so the submit
                // stops here with a toast.
                if (chuckNull()) {
                    ESToastUtil.showToast(EditSaiGuoActivity.this, "比分尚未录入完整");
                    return;
                }
                // Nothing is sent yet: the dialog's positive button raises event 102, and Event
                // does the submit.
                CommonMessageDialog messageDialog = new CommonMessageDialog();
                messageDialog.setArguments(new CommonMessageConfig.Builder()
                        .title("重要提示：比分录入后，不可二次修改。")
                        .navigateText("再想想")
                        .positiveText("提交").positiveFeedEvent(102)
                        .build());
                messageDialog.show(getSupportFragmentManager(), "messageDialog");
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rows and then simulates a tap on more, so each tap on edit also
                // appends one blank row through addNull.
                if (listview.getVisibility() == View.GONE) {

                    listview.setVisibility(View.VISIBLE);
                }
                tvSmall.setVisibility(View.VISIBLE);
                node.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
                more.performClick();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap hides the node hint and appends exactly one blank row.
                node.setVisibility(View.GONE);
                addNull();

            }
        });


    }


    /**
     * Appends a row whose two scores are empty strings, then redraws the list in edit mode.
     * chuckNull accepts such a row as an unplayed set, and chuckValues leaves it out of the
     * submitted list.
     */
    private void addNull() {
        MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean bean = new MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean();
        bean.setAScore("");
        bean.setBScore("");
        list.add(bean);
        adapter.notifyDataSetChanged();
        adapter.setEdit(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusMessage event){
        // Save is disabled before anything else, so it cannot reopen the dialog while a submit is
        // running; submitScoreFild turns it back on.
        if (102 == event.getEvent()) {
            save.setEnabled(false);
            if (isCanSave) {
                isCanSave = false;
                chuckValues();
            } else {
                finish();
            }
        } else if (103 == event.getEvent()) {
            // Event 103 closes the screen without sending anything.
            finish();
        }
    }

    /**
     * Builds the request from the current field texts and rows. Rows with either score blank are
     * skipped, each kept row becomes a:b, and rows are joined with commas: (6,4), (blank,blank),
     * (7,5) give "6:4,7:5". With no complete row, scores is sent as an empty string.
     */
    private void chuckValues() {
        String aScoreStr = aScore.getText().toString();
        String bScoreStr = bScore.getText().toString();
        String scores = "";
        for (int i = 0; i < list.size(); i++) {
            if (ESStrUtil.isEmpty(list.get(i).getAScore()) || ESStrUtil.isEmpty(list.get(i).getBScore())) {
                continue;
            }
            scores = scores + list.get(i).getAScore() + ":" + list.get(i).getBScore() + ",";
        }
        if (scores.length() > 0) {
            // Drops the trailing comma left by the loop.
            scores = scores.substring(0, scores.length() - 1);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", vos.getMatchVsId());
        map.put("aScore", aScoreStr);
        map.put("bScore", bScoreStr);
        map.put("scores", scores);
        // The waiting dialog is closed again in both onUi and onFailed.
        showWaitingDialog();
        OkHttpUtils.modifyGameResult("match-vs!updateScoreByExecutive", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean normalBean) {
                dismissWaitingDialog();
                // Only status 1 closes the screen. Any other status keeps it open, shows the
                // server message and lets the scores be sent again.
                if (normalBean.getStatus() == 1) {
                    finish();
                } else {
                    showErrorNotify(normalBean.getMsg());
                    submitScoreFild();
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // A network failure shows no message; it only makes saving possible again.
                dismissWaitingDialog();
                submitScoreFild();
            }
        });


    }

    /**
     * For each row, returns true if either overall field is empty or if exactly one of the row's
     * two scores is filled, such as (6, blank). Rows with both scores blank or both filled pass.
     */
    private boolean chuckNull() {
        for (int i = 0; i < list.size(); i++) {
            if (ESStrUtil.isEmpty(aScore.getText().toString()) || ESStrUtil.isEmpty(bScore.getText().toString())) {

                return true;
            }
            if (ESStrUtil.isEmpty(list.get(i).getAScore()) && !ESStrUtil.isEmpty(list.get(i).getBScore())) {
                return true;
            }
            if (!ESStrUtil.isEmpty(list.get(i).getAScore()) && ESStrUtil.isEmpty(list.get(i).getBScore())) {
                return true;
            }

        }
        return false;
    }


    @Override
    public void querySmallSuccess(MatchVsViewScoresBean matchVsViewScoresBean) {
        // An empty photo switches to the overload that also takes R.drawable.touxiang_default;
        // side B below follows the same rule.
        if (!ESStrUtil.isEmpty(matchVsViewScoresBean.getMatchvsviewscorevo().getAPhoto())) {
            GlideUtils.setImgCricle(this, matchVsViewScoresBean.getMatchvsviewscorevo().getAPhoto(), icLeft);
        } else {
            GlideUtils.setImgCricle(this, matchVsViewScoresBean.getMatchvsviewscorevo().getAPhoto(), icLeft, R.drawable.touxiang_default);
        }
        nameLeft.setText(matchVsViewScoresBean.getMatchvsviewscorevo().getAName());
        aScore.setText(matchVsViewScoresBean.getMatchvsviewscorevo().getAScore());
        if (!ESStrUtil.isEmpty(matchVsViewScoresBean.getMatchvsviewscorevo().getBPhoto())) {
            GlideUtils.setImgCricle(this, matchVsViewScoresBean.getMatchvsviewscorevo().getBPhoto(), icRight);
        } else {
            GlideUtils.setImgCricle(this, matchVsViewScoresBean.getMatchvsviewscorevo().getBPhoto(), icRight, R.drawable.touxiang_default);
        }
        nameRight.setText(matchVsViewScoresBean.getMatchvsviewscorevo().getBName());
        bScore.setText(matchVsViewScoresBean.getMatchvsviewscorevo().getBScore());


        // Server rows replace the local list; a null or empty row list falls through to three
        // blank rows instead.
        if (matchVsViewScoresBean.getMatchvsviewscorevo().getMatchVsScoreSearchVos() != null&&matchVsViewScoresBean.getMatchvsviewscorevo().getMatchVsScoreSearchVos().size()>0) {
            list.clear();
            list.addAll(matchVsViewScoresBean.getMatchvsviewscorevo().getMatchVsScoreSearchVos());

            adapter.notifyDataSetChanged();

            adapter.setEdit(true);
            listview.setVisibility(View.VISIBLE);
            tvSmall.setVisibility(View.INVISIBLE);
            more.setVisibility(View.VISIBLE);
            if (list.size() < 3) {
                // The bound 4 - list.size() is re-read as addNull grows the list. With one row,
                // i=0 adds (size 2), i=1 adds (size 3), and then 2 < 1 stops. With two rows, one
                // row is added, so the list always ends at three.
                for (int i = 0; i < 4 - list.size(); i++) {
                    addNull();
                }
                node.setVisibility(View.VISIBLE);

            } else {
                node.setVisibility(View.GONE);
            }
        } else {
            addNull();
            addNull();
            addNull();
            listview.setVisibility(View.VISIBLE);
            tvSmall.setVisibility(View.INVISIBLE);
            node.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops delivering to this instance once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitScoreSuccess() {
        finish();
    }

    @Override
    public void submitScoreFild() {
        // Restores both guards so that the next confirmation in Event submits again instead of
        // finishing.
        save.setEnabled(true);
        isCanSave = true;
    }

    @Override
    public void chang(int position, int type, String show) {
        if(type==1){
            list.get(position).setAScore(show);

        }else{
            list.get(position).setBScore(show);
        }
        String scores = "";
        for (int i = 0; i < list.size(); i++) {
            scores = scores + list.get(i).getAScore() + ":" + list.get(i).getBScore() + ",";
        }
        if (scores.length() > 0) {
            scores = scores.substring(0, scores.length() - 1);
        }

        LogUtils.e("valueList", "scores:" + scores);

    }
}
