/*
 * Paged list fragment for the user's learning orders, filtered by the play type and product type
 * it receives in its arguments. setupComponent injects the presenter and model service, setupView
 * hands the refresh layout and list to the pager base, and setupData reads the filters and then
 * loads page 1. Results come back through querySuccess, which converts them with the model service
 * before passing them to the base paging logic. Delete requests arrive as bus events, and the
 * chosen item is held in deleteTag until deleteSuccess removes it from the adapter.
 */
package com.zenvara.tennis.view.learn.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.FragmentLearnBinding;
import com.zenvara.tennis.di.components.DaggerMyLearnComponent;
import com.zenvara.tennis.di.modules.MyLearnModule;
import com.zenvara.tennis.http.entity.InviteOrderSearchVos;
import com.zenvara.tennis.http.entity.SplicingOrderSearchVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.learn.LearnCourseHistoryActivity;
import com.zenvara.tennis.view.me.MyLearnContract;
import com.zenvara.tennis.view.me.MyLearnModelService;
import com.zenvara.tennis.view.me.MyLearnPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 我的学习页面
 *
 */

public class MeLearnListFragment extends BasePagerFragment implements MyLearnContract.View{
    protected FragmentLearnBinding binding;

    //产品类型
    private int playType = 0;


    private int productType = 0;

    @Inject
    MyLearnPresenter presenter;
    @Inject
    MyLearnModelService modelService;
    /**
     * Holds the item from the most recent delete event so that deleteSuccess knows which row to
     * remove; each newer event overwrites it.
     */
    private SimpleItemEntity deleteTag = null;

    @Override
    protected void setupComponent() {
        DaggerMyLearnComponent.builder()
                .myLearnModule(new MyLearnModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // The arguments must carry a SimpleItemEntity under "data" whose playType and productType
        // attributes are ints; otherwise these casts throw.
        SimpleItemEntity simpleItemEntity = (SimpleItemEntity) getArguments().get("data");
        playType = (int)simpleItemEntity.getAttr("playType");
        productType = (int)simpleItemEntity.getAttr("productType");
        doQuery(1);
    }

    @Override
    public void onMsgEvent(BusMessage busMessage) {
        // 209: 删除拼单订单, 210: 删除组团订单
        if (busMessage.getEvent() == 209) {
            // A 209 event's content is a SplicingOrderSearchVos and is deleted by its id. A 210
            // event's content is an InviteOrderSearchVos and is deleted by its class id.
            deleteTag = (SimpleItemEntity) busMessage.getData();
            SplicingOrderSearchVos vo = (SplicingOrderSearchVos) deleteTag.getContent();
            presenter.deleteJoinOrder(getToken(),vo.getId());
        } else if (busMessage.getEvent() == 210) {
            deleteTag = (SimpleItemEntity) busMessage.getData();
            InviteOrderSearchVos vo = (InviteOrderSearchVos) deleteTag.getContent();
            presenter.deleteGroupOrder(getToken(),vo.getClassId());

        }
    }

    @Override
    protected void setupEvent() {
        super.setupEvent();
        RxEvent.clicks(binding.previewRecord).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCourseHistory();
            }
        });
    }

    @Override
    protected View setupView() {
        binding = inflate(R.layout.fragment_learn);
        setupPagerView(binding.content.refresh, binding.content.list, null);
        return binding.getRoot();
    }

    @Override
    protected void doQuery(int gotoPage) {
        // Both filters go with every page request, so a refresh and a load-more use the same
        // filter as the first load.
        presenter.queryList(getToken(), playType, productType, gotoPage);
    }

    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getFactory();
    }

    /**
     * 查看课程记录
     */
    private void showCourseHistory(){
        // Only productType is passed to the history screen; playType is not sent.
        Bundle bundle = new Bundle();
        bundle.putInt("productType", productType);
        StartActivityUtil.toNextActivity(getContext(), LearnCourseHistoryActivity.class, bundle);
    }

    @Override
    public void querySuccess(Object data, int gotoPage, int pageSize) {
        // The model service turns the raw result into list entities for the same two filters, then
        // handleQuerySuccess receives them along with the page number and page size.
        handleQuerySuccess(modelService.getProductEntities(data,playType,productType),gotoPage,pageSize);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();
    }

    @Override
    public void deleteSuccess() {
        // If no delete event has arrived yet, deleteTag is null and nothing is removed.
        if (deleteTag != null){
            adapter.remove(deleteTag);
            adapter.notifyDataSetChanged();
        }

    }
}
