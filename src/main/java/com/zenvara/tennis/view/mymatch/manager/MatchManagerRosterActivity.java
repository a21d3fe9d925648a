/*
 * Shows a match's registered teams in a five-column grid and lets the organizer remove entries.
 * The match bean arrives as an intent extra, and setupData asks the presenter for the roster.
 * queryRosterSuccess copies the returned teams into matchTeamVos and rebuilds the grid, with a
 * remove-toggle tile placed first. Tile taps arrive through onMsgEvent: the toggle tile flips
 * every tile's manager mode, and a member tile tapped in manager mode starts a server check, then
 * a dialog, then a delete post. After a successful delete the roster is queried again, so the grid
 * and count come from the server's current list.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.NormalStateBean;
import com.zenvara.tennis.coach.dialog.MagerMatchDelUserDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.databinding.ActivityMatchDetailRosterBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerRosterComponent;
import com.zenvara.tennis.http.entity.MatchTeamVos;
import com.zenvara.tennis.http.entity.Matchteamsearchvo;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchManagerRosterModelView;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class MatchManagerRosterActivity extends BaseBindingActivity implements MatchManagerRosterContract.View {
    ActivityMatchDetailRosterBinding binding;

    private boolean isRelease = true;
    @Inject
    MatchManagerRosterPresenter presenter;
    SimpleRecyclerModelAdapter adapter;
    private MineMatchSearchVosBean matchDataInfo = null;
    /**
     * Holds the latest roster from the server, so switching manager mode can rebuild the tiles
     * without a new query.
     */
    List<MatchTeamVos> matchTeamVos = new ArrayList<>();
    /**
     * Id of the member tile last tapped in manager mode; both the refund check and the delete post
     * read it, so it must be set before getDelState runs.
     */
    String teamId = "";

    @Override
    protected void setupComponent() {
        // Builds the component around this view and the shared net component, which fills the
        // injected presenter; setupData needs that presenter.
        DaggerMatchManagerRosterComponent.builder()
                .matchManagerRosterPresenterModule(new MatchManagerRosterPresenterModule(this))
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // Without the match bean there is no id to query, so the grid stays empty.
        matchDataInfo = (MineMatchSearchVosBean) getIntent().getSerializableExtra("MatchDataInfo");
        if (matchDataInfo == null) {
            return;
        }
        // Appending "" turns the id into the String that queryRoster takes.
        String matchId = matchDataInfo.getId() + "";
        presenter.queryRoster(matchId);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected void setupView() {
        // Every later callback writes to this binding, so it has to be set before any roster
        // result arrives.
        binding = (ActivityMatchDetailRosterBinding) setContentBindingView(R.layout.activity_match_detail_roster);
        binding.bar.tvTitle.setText("报名管理");
        binding.bar.llBack.setVisibility(View.VISIBLE);

        adapter = new SimpleRecyclerModelAdapter(mContext, new RecyclerModelFactory.Builder()
                .addModel(MatchManagerRosterModelView.class)
                .build());
        // Five tiles per row, and the remove toggle always takes the first cell.
        binding.list.setLayoutManager(new GridLayoutManager(mContext, 5));
        binding.list.setAdapter(adapter);
    }


    @Override
    public void queryRosterSuccess(Matchteamsearchvo resut) {
        // Fills the count format with the current and maximum numbers, for example 3 and 8.
        binding.count.setText(getString(R.string.match_roster_count, resut.getNowNum(), resut.getMaxNum()));
        List<MatchTeamVos> info = resut.getMatchTeamVos();
        // Clearing before addAll replaces the old roster instead of appending to it, so the
        // re-query after a delete does not duplicate tiles.
        matchTeamVos.clear();
        matchTeamVos.addAll(info);
        // A freshly loaded roster always starts outside manager mode.
        resetListState(false);
    }

    @Override
    public void delRosterSuccess() {
        String matchId = matchDataInfo.getId() + "";
        presenter.queryRoster(matchId);
    }

    /**
     * Rebuilds the whole tile list: first the toggle tile carrying the given mode, then each
     * stored team with that same mode set on it. The mode is written into the shared MatchTeamVos
     * objects, so the next tap reads the mode the tile was drawn with.
     */
    private void resetListState(boolean isDel) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();

        //添加移除成员
        MatchTeamVos teamVos = new MatchTeamVos();
        teamVos.setDelBtn(true);
        teamVos.setManagerMode(isDel);
        teamVos.setName("移除成员");

        SimpleEntityCreator.create(teamVos)
                .setModelView(MatchManagerRosterModelView.class)
                .attach(entities);

        for (MatchTeamVos data : matchTeamVos) {
            data.setManagerMode(isDel);
            SimpleEntityCreator.create(data)
                    .setModelView(MatchManagerRosterModelView.class)
                    .attach(entities);
        }
        // Drops the list's child views before handing the new entity list to the adapter.
        binding.list.removeAllViews();
        adapter.handleModelList(entities);
    }

    /**
     * Builds the same tile list as resetListState; onMsgEvent calls this with true to enter
     * manager mode and resetListState with false to leave it.
     */
    private void delListState(boolean isDel) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();

        //添加移除成员
        MatchTeamVos teamVos = new MatchTeamVos();
        teamVos.setDelBtn(true);
        teamVos.setManagerMode(isDel);
        teamVos.setName("移除成员");
        SimpleEntityCreator.create(teamVos)
                .setModelView(MatchManagerRosterModelView.class)
                .attach(entities);

        for (MatchTeamVos data : matchTeamVos) {
            data.setManagerMode(isDel);
            SimpleEntityCreator.create(data)
                    .setModelView(MatchManagerRosterModelView.class)
                    .attach(entities);
        }
        binding.list.removeAllViews();
        adapter.handleModelList(entities);
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        // 31：名单条目点击事件
        if (message.getEvent() == 31) {
            // The payload is cast without a check, so any payload other than MatchTeamVos throws
            // ClassCastException.
            MatchTeamVos data = (MatchTeamVos) message.getData();
            // Example: tapping the toggle while its mode is false calls delListState(true);
            // tapping it again while true calls resetListState(false).
            if (data.isDelBtn()) {
                //移除成员
                if (data.isManagerMode()) {
                    //取消管理状态
                    resetListState(false);
                } else {
                    //进入移除状态
                    delListState(true);
                }

            } else {
                //点击成员执行移除操作
                if (data.isManagerMode()) {
                    // Outside manager mode a member tap does nothing on this screen.
                    teamId = data.getId();
                    getDelState();
                }
            }
        }
    }


    /**
     * 获取移除的状态
     */
    private void getDelState() {
        // The waiting dialog covers the check, and both callbacks dismiss it before doing anything
        // else.
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accessToken", getToken());
        params.put("id", teamId);
        // Asks the server how this team can be removed. Status "1" means the check succeeded, and
        // then state picks the dialog: "1" opens a confirm dialog, "2" opens a choice dialog, and
        // any other state shows nothing.
        OkHttpUtils.doPost("match-team!refundCheck", params, new GsonObjectCallback<NormalStateBean>() {
            @Override
            public void onUi(NormalStateBean result) {
                dismissWaitingDialog();
                if (result.getStatus().equals("1")) {
                    if (result.getState().equals("1")) {
                        //移除成员，并进行退款
                        CommentMsgDialog dialog = new CommentMsgDialog(mContext, 1, "温馨提醒", "移除后，报名费将自动退还，确认移除吗？"
                                , "再想想", "确认", new KotListener() {
                            @Override
                            public void onClickBack(String type, String msg) {
                                // Only a result of "1" removes the team, with refund; any other
                                // result leaves the roster as it is.
                                if (msg.equals("1")) {
                                    del("1");
                                }
                            }
                        });
                        dialog.show();
                    } else if (result.getState().equals("2")) {
                        //选择移除的方式
                        MagerMatchDelUserDialog dialog = new MagerMatchDelUserDialog(mContext, 1, new KotListener() {
                            @Override
                            public void onClickBack(String type, String msg) {
                                // "11" removes with refund and "12" removes without refund; any
                                // other result does nothing.
                                if (msg.equals("11")) {
                                    del("1");
                                } else if (msg.equals("12")) {
                                    //移除成员，不退款
                                    del("0");
                                }
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // A status other than "1" shows the server's message and opens no dialog.
                    showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                ESToastUtil.showToast(mContext, "网络不给力");
                dismissWaitingDialog();
            }
        });
    }

    /**
     * @param isDel 是否退款：1 退款，0 不退款
     */
    private void del(String isDel) {
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accessToken", getToken());
        params.put("id", teamId);
        // Passes the refund flag through unchanged; its meaning is given in the comment above this
        // method.
        params.put("isNeedRefund", isDel);
        OkHttpUtils.doPost("match-team!delete", params, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean result) {
                dismissWaitingDialog();
                // On success the roster is queried again here, which refreshes both the grid and
                // the count.
                if (result.getStatus() == 1) {
                    presenter.queryRoster(matchDataInfo.getId());
                } else {
                    // On failure nothing is re-queried, so the grid keeps the member that was not
                    // removed.
                    showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                ESToastUtil.showToast(mContext, "网络不给力");
                dismissWaitingDialog();
            }
        });
    }
}
