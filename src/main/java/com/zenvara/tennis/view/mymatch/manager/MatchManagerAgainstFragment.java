/*
 * Shows a match's rounds and pairings in an expandable list and lets the match creator move the
 * match forward. setupData reads the match and a release flag from the fragment arguments. On each
 * resume, updateData queries through the injected presenter and lays out the bottom bars by match
 * state, and the presenter answers through the View callbacks. Button clicks open confirmation or
 * input dialogs whose positive buttons post numbered events back into onMsgEvent, which makes the
 * presenter calls that finish the match or add a schedule. A successful add reruns updateData, and
 * a finish result reshapes the bar and updates shared match state.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.databinding.FragmentMatchManageAgainstBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerAgainstComponent;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.CommonInputConfig;
import com.zenvara.tennis.view.common.dialog.CommonInputDialog;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleExpandModelAdapter;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.expand.ExpandModeFactory;
import com.zenvara.tennis.view.match.modeview.MatchAgainstAreaModelView;
import com.zenvara.tennis.view.match.modeview.MatchAgainstRoundModeView;
import com.zenvara.tennis.view.mymatch.modelview.MatchManageAgainstAreaEditModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MatchManagerAgainstFragment extends BaseFragment implements MatchManagerAgainstContract.View {

    /**
     * Registers the round view as the group model and both pairing views as child models, which
     * covers every class queryAgainstSuccess assigns.
     */
    SimpleExpandModelAdapter adapter;
    private FragmentMatchManageAgainstBinding binding;
    @Inject
    MatchManagerAgainstPresenter presenter;
    /**
     * True selects the token-based creator query, editable pairing rows and the creator bar; false
     * selects the public query and read-only rows.
     */
    private boolean isRelease = true;
    /**
     * Stays null until setupData runs; updateData returns early while it is null.
     */
    private MineMatchSearchVosBean matchDataInfo = null;

    @Override
    protected void setupComponent() {
        // Passes this fragment to the presenter module as the contract view, so the injected
        // presenter reports back here.
        DaggerMatchManagerAgainstComponent.builder().matchManagerAgainstPresenterModule(new MatchManagerAgainstPresenterModule(this))
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // Requires a SimpleItemEntity under key data: its content is cast to the match bean and
        // its extra data is unboxed to boolean, so a missing argument or a null extra throws.
        SimpleItemEntity data = (SimpleItemEntity) getArguments().getSerializable("data");
        matchDataInfo = (MineMatchSearchVosBean) data.getContent();
        isRelease = (boolean) data.getExtraData();
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.finish).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each finish state has its own dialog event: state 3 posts 300 (finish with state
                // 3), and state 4 posts 238 (finish with state 4). Any other state opens nothing.
                if (matchDataInfo.getMatchState() == 3) {
                    CommonMessageDialog dialog = new CommonMessageDialog();
                    dialog.setArguments(new CommonMessageConfig.Builder()
                            .title("结束同分赛？").navigateText("再想想").positiveText("结束").positiveFeedEvent(300)
                            .build());
                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                } else if (matchDataInfo.getMatchState() == 4) {
                    CommonMessageDialog dialog = new CommonMessageDialog();
                    dialog.setArguments(new CommonMessageConfig.Builder()
                            .title("结束全部比赛？").navigateText("再想想").positiveText("结束").positiveFeedEvent(238)
                            .build());
                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                }
            }
        });

        RxEvent.clicks(binding.add).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The typed name comes back as the text of event 239, which opens a second
                // confirmation before anything is sent.
                CommonInputDialog dialog = new CommonInputDialog();
                dialog.setArguments(new CommonInputConfig.Builder()
                        .title("请输入赛程名称，如：16进8")
                        .hint("请输入")
                        .feedTextChangedEvent(false)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .feedEvent(true)
                        .positiveFeedEvent(239)
                        .positiveText("确认")
                        .build());
                dialog.show(getActivity().getSupportFragmentManager(), "inputDialog");
            }
        });

        RxEvent.clicks(binding.manage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMyMatchAgainstManagerView();
            }
        });
    }


    @Override
    protected View setupView() {
        // Pan mode keeps the focused input visible when the keyboard opens instead of resizing the
        // window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = (FragmentMatchManageAgainstBinding) inflate(R.layout.fragment_match_manage_against);

        adapter = new SimpleExpandModelAdapter(getContext(), new ExpandModeFactory.Builder()
                .addGroupModel(MatchAgainstRoundModeView.class)
                .addChildModel(MatchAgainstAreaModelView.class)
                .addChildModel(MatchManageAgainstAreaEditModelView.class)
                .build());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        // Event 236 must carry a MatchVsSearchVos, since its data is cast before the court is
        // submitted.
        if (236 == message.getEvent()) {
            submitCourt((MatchVsSearchVos) message.getData());
        } else if (238 == message.getEvent()) {
            presenter.finishMatch(getToken(), matchDataInfo.getId(), 4);
            // Hides the bar as soon as the request is sent, before finishMatchSuccess is called.
            binding.bottom.setVisibility(View.GONE);
        } else if (239 == message.getEvent()) {
            //填写赛程名称
            CommonMessageDialog dialog = new CommonMessageDialog();
            // The text typed in the input dialog travels as this dialog's data, so event 240 reads
            // it back through getData.
            dialog.setArguments(new CommonMessageConfig.Builder()
                    .title("重要提示：赛程生成后，将无法修改。").navigateText("再想想").positiveText("确认").positiveFeedEvent(240).data(message.getText())
                    .build());
            dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
        } else if (240 == message.getEvent()) {
            // Concatenating with an empty string turns the data into a String; a null data object
            // would become the text null.
            presenter.addMatchSchedule(getToken(), message.getData() + "", matchDataInfo.getId());
        } else if (300 == message.getEvent()) {
            // Unlike event 238, the bar stays visible here; what it shows next depends on the
            // result passed to finishMatchSuccess.
            presenter.finishMatch(getToken(), matchDataInfo.getId(), 3);
        }
    }

    private void showMyMatchAgainstManagerView() {
        // TAG is a static field, so this assignment and the one in updateData change the tag for
        // any later logging that reads it.
        LogUtils.TAG = "管理";
        Bundle bun = new Bundle();
        bun.putString("matchId", matchDataInfo.getId());
        StartActivityUtil.toNextActivity(getContext(), MyMatchAgainstManageActivity.class, bun);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the manager activity.
        updateData();
    }

    private void updateData() {
        LogUtils.TAG = "对阵";
        if (matchDataInfo == null)
            return;
        String matchId = matchDataInfo.getId() + "";
        // Creators query with their token; other viewers use the public query without one.
        if (isRelease) {
            presenter.queryMatchAgainstMyCreat(getToken(), matchId);
        } else {
            presenter.queryMatchAgainst(matchId);
        }

        if (!isRelease) {
            binding.bottom.setVisibility(View.GONE);
            binding.bottom1.setVisibility(View.GONE);

            // && binds tighter than ||, so the bar shows for state 3 with order state 2, or for
            // state 4 with any order state. For example, state 3 with order state 1 keeps it
            // hidden.
            if (matchDataInfo.getMatchState() == 3 && matchDataInfo.getMatchOrderState() == 2||matchDataInfo.getMatchState() == 4) {
                binding.bottom1.setVisibility(View.VISIBLE);
            }

        } else {
            binding.bottom1.setVisibility(View.GONE);
            // Only states 2 to 4 change the main bar; for any other state its visibility stays as
            // the layout or an earlier call left it. State 2 shows the bar with both buttons
            // hidden.
            if (matchDataInfo.getMatchState() == 2) {
                binding.bottom.setVisibility(View.VISIBLE);
                binding.add.setVisibility(View.GONE);
                binding.finish.setVisibility(View.GONE);
            } else if (matchDataInfo.getMatchState() == 3) {
                binding.bottom.setVisibility(View.VISIBLE);
                binding.add.setVisibility(View.VISIBLE);
                binding.finish.setVisibility(View.VISIBLE);
                binding.finish.setText("结束同分赛");
            } else if (matchDataInfo.getMatchState() == 4) {
                binding.bottom.setVisibility(View.VISIBLE);
                binding.add.setVisibility(View.VISIBLE);
                binding.finish.setVisibility(View.VISIBLE);
                binding.finish.setText("结束全部比赛");
            }
        }
    }

    private void submitCourt(MatchVsSearchVos data) {
        presenter.submitCourt(getToken(), data.getMatchVsId(), data.getCourtSn());
    }

    @Override
    public void queryAgainstSuccess(List<MatchScheduleSearchVos> data) {
        // The group list goes to setGroup before the loops fill it through attach;
        // notifyDataSetChanged runs only after groups and children are complete.
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        adapter.setGroup(list);

        // The two branches differ only in the round flag (1 here, 0 below) and in using the
        // editable pairing view here versus the read-only one below.
        if (isRelease) {
            // Children are added under the same index i as their round, keeping group and child
            // positions aligned; for example, the third round gets its pairings at index 2.
            for (int i = 0; i < data.size(); i++) {
                MatchScheduleSearchVos temp = data.get(i);
                //加入轮次条目
                SimpleEntityCreator.create(temp).setModelView(MatchAgainstRoundModeView.class).setFlag(1).attach(list);
                //加入场次条目
                List<SimpleItemEntity> child = SimpleEntityCreator.create();
                for (MatchVsSearchVos vs : temp.getMatchVsSearchVos()) {
                    SimpleEntityCreator.create(vs).setModelView(MatchManageAgainstAreaEditModelView.class).attach(child);
                }
                adapter.addChild(i, child);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                MatchScheduleSearchVos temp = data.get(i);
                //加入轮次条目
                SimpleEntityCreator.create(temp).setModelView(MatchAgainstRoundModeView.class).setFlag(0).attach(list);
                //加入场次条目
                List<SimpleItemEntity> child = SimpleEntityCreator.create();
                for (MatchVsSearchVos vs : temp.getMatchVsSearchVos()) {
                    SimpleEntityCreator.create(vs).setModelView(MatchAgainstAreaModelView.class).attach(child);
                }
                adapter.addChild(i, child);
            }
        }

        adapter.notifyDataSetChanged();
        // Group 0 is expanded even when data is empty; the visibility switch below then shows the
        // empty view instead.
        adapter.onGroupExpanded(0);
        if (list.size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
        } else {
            binding.list.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishMatchSuccess(int state) {
        // Result 1 switches the bar to the finish-all mode and records match state 4 in the match
        // and in BasMesage.
        if (state == 1) {
            binding.bottom.setVisibility(View.VISIBLE);
            binding.add.setVisibility(View.VISIBLE);
            binding.finish.setVisibility(View.VISIBLE);
            binding.finish.setText("结束全部比赛");
            matchDataInfo.setMatchState(4);
            BasMesage.matchState = 4;
        } else if (state == 2) {
            // Result 2 sets the shared state to 6, posts 10002 on the default EventBus and hides
            // the bar; any result other than 1 or 2 changes nothing.
            BasMesage.matchState = 6;
            EventBus.getDefault().post(10002);
            binding.bottom.setVisibility(View.GONE);
        }
    }

    /**
     * A successful add reruns the same query and bar layout used on resume.
     */
    @Override
    public void addMatchScheduleSuccess() {
        //刷新
        updateData();
    }

    @Override
    public void noData() {
        // Hides the list without clearing the adapter, so the old rows stay in it until the next
        // successful query.
        binding.list.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitCourtSuccess() {
    }
}
