/*
 * Shows the detail of one learning record in a pinned list. setupView inflates the layout and
 * attaches a PinnedModelAdapter built from the factory of LearnDetailModelService. setupData reads
 * id, playType and LearnDetailViewType from the intent, sets the title and asks the presenter for
 * the matching detail. The presenter answers through one of four success callbacks, and each turns
 * its entity into rows through the model service and hands them to the adapter. A bus message with
 * event 208 cancels the join for the same id, and since setupData writes to binding, setupView
 * must run first.
 */
package com.zenvara.tennis.view.learn;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.ActivityOrderLearnDetailBinding;
import com.zenvara.tennis.di.components.DaggerLearnDetailComponent;
import com.zenvara.tennis.di.modules.LearnDetailModule;
import com.zenvara.tennis.http.entity.Courserecordvo;
import com.zenvara.tennis.http.entity.Inviteclassvo;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.http.entity.Splicingclassvo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.PinnedModelAdapter;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class LearnDetailActivity extends BaseBindingActivity implements LearnDetailContract.View {

    @Inject
    LearnDetailPresenter presenter;
    @Inject
    LearnDetailModelService modelService;
    PinnedModelAdapter adapter;

    private ActivityOrderLearnDetailBinding binding;

    /**
     * Record id from the intent, kept so that onMsgEvent cancels with the same id that was
     * queried.
     */
    private String id;

    @Override
    protected void setupComponent() {
        DaggerLearnDetailComponent.builder()
                .learnDetailModule(new LearnDetailModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        id = getIntent().getStringExtra("id");
        // Only the order query takes playType; the other three queries ignore it.
        int playType = getIntent().getIntExtra("playType",0);
        // 0 = order, 1 = group, 2 = join, 3 = course
        int learnDetailViewType = getIntent().getIntExtra("LearnDetailViewType",0);
        // Default title. It stays for view type 0 and for any value outside 0 to 3, in which case
        // no query is sent and the list stays empty.
        int titleResourceId = R.string.order_detail;
        if(learnDetailViewType == 0){
            presenter.queryOrderDetailInfo(getToken(),id,playType);
        }else if(learnDetailViewType == 1){
            presenter.queryGroupDetailInfo(getToken(),id);
            titleResourceId = R.string.group_detail;
        }else if(learnDetailViewType == 2){
            presenter.queryJoinDetailInfo(getToken(),id);
            titleResourceId = R.string.join_detail;
        }else if(learnDetailViewType == 3){
            presenter.queryCourseDetailInfo(getToken(),id);
            titleResourceId = R.string.course_detail;
        }
        binding.bar.tvTitle.setText(titleResourceId);
    }


    @Override
    protected void setupView() {
        binding = (ActivityOrderLearnDetailBinding) setContentBindingView(R.layout.activity_order_learn_detail);
        // Gives the bar a title before setupData picks the final one.
        binding.bar.tvTitle.setText(R.string.order_detail);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        adapter = new PinnedModelAdapter(this, modelService.getFactory());
        binding.list.setAdapter(adapter);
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
    public void onMsgEvent(BusMessage message) {
        // Any other event is ignored by this handler.
        if(message.getEvent() == 208){
            // 使用场景：拼团取消报名
            presenter.cancelJoin(getToken(),id);
        }
    }

    @Override
    public void queryOrderDetailSuccess(LearnOrderDetailInfo info) {
        // Order details become five rows: state, product, order info, user info and actions.
        List<SimpleItemEntity> list = modelService.getOrderDetailEntities(info);
        adapter.handleModelList(list);
    }

    @Override
    public void queryGroupDetailInfoSuccess(Inviteclassvo inviteclassvo) {
        List<SimpleItemEntity> list = modelService.getGroupDetailEntities(inviteclassvo);
        adapter.handleModelList(list);
    }

    @Override
    public void queryJoinDetailInfoSuccess(Splicingclassvo splicingclassvo) {
        List<SimpleItemEntity> list = modelService.getJoinDetailEntities(splicingclassvo);
        adapter.handleModelList(list);
    }

    @Override
    public void queryCourseDetailInfoSuccess(Courserecordvo courserecordvo) {
        List<SimpleItemEntity> list = modelService.getCourseDetailEntities(courserecordvo);
        adapter.handleModelList(list);
    }
}
