/*
 * Shows one match's announcement list and lets the user add, open and delete announcements.
 * setupView inflates the layout and adapter, then setupData reads the match and the isRelease flag
 * from the "data" argument. Each onResume asks the presenter for the list, and the presenter
 * answers through queryAnnouncementsSuccess, which refills the adapter and switches between the
 * list and the empty view. A row tap fetches that notice directly over HTTP and shows it in a
 * dialog. Bus events 31 and 32 open the delete confirmation or the manager dialog, and a finished
 * delete reloads the list.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.AnnounceLabel;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.databinding.FragmentMatchDetailAnnouncementBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerAnnouncementComponent;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.http.entity.MatchAnnouncementResult;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialog;
import com.zenvara.tennis.view.match.modeview.MatchManagerAnnouncementModelView;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

public class MatchManagerAnnouncementFragment extends BaseFragment implements MatchManagerAnnouncementContract.View {


    /**
     * Filled by setupComponent, so it is null until that runs; onResume and delSuccess rely on it.
     */
    @Inject
    MatchManagerAnnouncementPresenter presenter;
    /**
     * Created in setupView; queryAnnouncementsSuccess replaces its whole content on each load.
     */
    SimpleModelAdapter adapter;
    private FragmentMatchDetailAnnouncementBinding binding;
    /**
     * Taken from the argument's extra data. When true it shows llBtn, and it is copied into each
     * announcement's replece flag, which onMsgEvent reads to choose between delete and view.
     */
    private boolean isRelease = true;
    private MineMatchSearchVosBean matchDataInfo = null;
    /**
     * Set only at the end of setupData when match data exists, so setUserVisibleHint leaves the
     * views alone until then.
     */
    boolean isCreat = false;

    @Override
    protected void setupComponent() {
        // The module hands this fragment to the graph as the contract View, and the net component
        // supplies ApiService; inject then sets presenter.
        DaggerMatchManagerAnnouncementComponent.builder()
                .matchManagerAnnouncementPresenterModule(new MatchManagerAnnouncementPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The argument must be a SimpleItemEntity whose content is a MineMatchSearchVosBean and
        // whose extra data is a Boolean; any other type fails the cast, and a null extra fails the
        // unboxing.
        SimpleItemEntity simpleItemEntity = (SimpleItemEntity) getArguments().getSerializable("data");
        matchDataInfo = (MineMatchSearchVosBean) simpleItemEntity.getContent();
        isRelease = (boolean) simpleItemEntity.getExtraData();
        // Without match data this returns early, so isCreat stays false and the buttons keep their
        // layout visibility.
        if (matchDataInfo == null) {
            return;
        }

        if (isRelease){
            binding.llBtn.setVisibility(View.VISIBLE);
        }

        // Runs after the isRelease check, so match state 6 hides the buttons even when isRelease
        // has just shown them.
        if(matchDataInfo.getMatchState()==6){
            binding.llBtn.setVisibility(View.GONE);
        }

        isCreat = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is turned into a string by appending "". Reloading on every resume makes a notice
        // added in MatchAddAnnouncementActivity appear on return.
        String matchId = matchDataInfo.getId() + "";
        presenter.queryAnnouncements(matchId);
    }

    @Override
    protected void setupEvent() {
        // The add screen receives the match id under the extra key "matchId".
        RxEvent.clicks(binding.release).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), MatchAddAnnouncementActivity.class);
                intent.putExtra("matchId", matchDataInfo.getId());
                startActivity(intent);
            }
        });

        // The clicked position is mapped to its adapter entity, whose content is the
        // MatchAnnouncement whose id is fetched.
        RxEvent.itemClicks(binding.list).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                SimpleItemEntity simpleItemEntity = adapter.getItem(integer);
                MatchAnnouncement matchAnnouncement = (MatchAnnouncement) simpleItemEntity.getContent();
                showAnnouncementDialog(matchAnnouncement.getId());
            }
        });
    }

    @Override
    protected View setupView() {
        binding = inflate(R.layout.fragment_match_detail_announcement);
        // The factory knows only MatchManagerAnnouncementModelView, the same view class that
        // queryAnnouncementsSuccess sets on every entity.
        adapter = new SimpleModelAdapter(getContext(), new ModelFactory.Builder().addModel(MatchManagerAnnouncementModelView.class).build());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * Opens the manager dialog with only the announcement id. It uses the same
     * "AnnouncementDialog" tag as the detail dialog.
     */
    private void showDialog(String id) {
        MatchManagerAnnouncementDialog matchManagerAnnouncementDialog = new MatchManagerAnnouncementDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        matchManagerAnnouncementDialog.setArguments(bundle);
        matchManagerAnnouncementDialog.show(getActivity().getSupportFragmentManager(), "AnnouncementDialog");
    }

    private void showAnnouncementDialog(final String id) {
        showWaitingDialog();
        // The request body holds one field, the notice id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // This fetches the single notice outside the presenter. The waiting dialog is dismissed on
        // both paths. A failure shows nothing more, nor does a notice that comes after the user
        // left the screen (the fragment detached, or stopped and unable to show a dialog).
        OkHttpUtils.doPost("match-notice!view", map, new GsonObjectCallback<MatchAnnouncementResult>() {
            @Override
            public void onUi(MatchAnnouncementResult result) {
                dismissWaitingDialog();
                if (result == null || result.getMatchnoticevo() == null || getActivity() == null || isStateSaved()) {
                    return;
                }
                MatchAnnouncementDialog matchListHelpdialog = new MatchAnnouncementDialog();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The detail dialog gets both the id and the fetched notice, so it does not need
                // to load it again.
                bundle.putSerializable("data", result.getMatchnoticevo());
                matchListHelpdialog.setArguments(bundle);
                matchListHelpdialog.show(getActivity().getSupportFragmentManager(), "AnnouncementDialog");

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void queryAnnouncementsSuccess(List<MatchAnnouncement> matchAnnouncements) {


        // Starts from an empty list and wraps each announcement in server order. For example,
        // three announcements give three rows and show the list, while zero gives no rows and
        // shows llEmpty.
        List<SimpleItemEntity> simpleItemEntities = SimpleEntityCreator.create();
        for (MatchAnnouncement item : matchAnnouncements) {
            // Each row is marked deletable or not from this screen's isRelease, and that mark
            // later drives onMsgEvent.
            item.setReplece(isRelease);
            SimpleEntityCreator.create(item).setModelView(MatchManagerAnnouncementModelView.class).attach(simpleItemEntities);
        }
        adapter.handleModelList(simpleItemEntities);

        if (simpleItemEntities.size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.list.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void delSuccess() {
        // After a delete the list is fetched again from the server rather than removing the row
        // locally.
        String matchId = matchDataInfo.getId() + "";
        presenter.queryAnnouncements(matchId);
    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void queryLabelSuccess(ArrayList<AnnounceLabel.Label> matchNoticeTagSearchVos) {

    }

    @Override
    public void onMsgEvent(BusMessage busMessage) {
        // Event 31 carries a MatchAnnouncement. If it is marked deletable, the user is asked to
        // confirm; otherwise the manager dialog opens. Event 32 always opens the manager dialog,
        // and any other event is ignored.
        if (busMessage.getEvent() == 31) {
            final MatchAnnouncement announcement = (MatchAnnouncement) busMessage.getData();
            if (announcement.getReplece()) {
                if (announcement.getReplece()) {
                    new ConfirmDialog(getContext(), "确定删除该公告？", "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogConfim() {
                            String id = announcement.getId();
                            // The delete sends the user token with the id, and its success comes
                            // back through delSuccess.
                            presenter.delAnnouncement(getToken(), id);
                        }

                        @Override
                        public void OnCustomDialogCancel() {

                        }
                    }).show();
                }
            } else {
                showDialog(announcement.getId());
            }
        } else if (busMessage.getEvent() == 32) {
            MatchAnnouncement announcement = (MatchAnnouncement) busMessage.getData();
            showDialog(announcement.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before setupData has run, when the binding or match data
        // may not be ready, so nothing is touched then.
        if (!isCreat) {
            LogUtils.e(this.getClass().getName(), "这是初始化数据");
            return;
        }

        // This reads the static BasMesage.matchState rather than matchDataInfo, so the buttons
        // hide whenever that shared value is 6.
        if(BasMesage.matchState==6){
            binding.llBtn.setVisibility(View.GONE);
        }
    }
}
