package com.zenvara.tennis.view.centernotification;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.databinding.ActivityCommonListBinding;
import com.zenvara.tennis.di.components.DaggerNoticeListComponent;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BasePagerActivity;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonItemDiverModeView;
import com.zenvara.tennis.view.model.CommonTextItemModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 通知列表
 */
public class NoticeListActivity extends BasePagerActivity implements NoticeListContract.View {

    @Inject
    NoticeListPresenter presenter;

    /**
     * These three filters are read from the intent in setupData() and sent unchanged with every
     * page request.
     */
    private int type;
    private int category;
    private int targetType;//通知类型
    private ActivityCommonListBinding binding;

    @Override
    protected void setupComponent() {
        DaggerNoticeListComponent.builder()
                .netComponent(getNetComponent())
                .noticeListPresenterModule(new NoticeListPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void setupData() {
        // Each extra defaults to 1 when it is absent. All three must be read before doQuery(1),
        // which passes them on.
        type = getIntent().getIntExtra("type", 1);
        targetType = getIntent().getIntExtra("targetType", 1);
        category = getIntent().getIntExtra("category", 1);
        doQuery(1);
    }

    @Override
    protected void setupView() {
        binding = setContentBindingView(R.layout.activity_common_list);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        setupPagerView(binding.refresh, binding.list);
    }

    @Override
    protected void setupEvent() {
        super.setupEvent();
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   finish();
                               }
                           }
                );
    }

    @Override
    protected void doQuery(int page) {
        // Reads the current field values, so later pages use the same filters as page 1.
        presenter.queryNotifications(getToken(), category, type, targetType, page);
    }

    @Override
    protected ModelFactory getModelFactory() {
        // A notice is a CommonTextItemModelView row.
        return new ModelFactory.Builder().addModel(CommonItemDiverModeView.class)
                .addModel(CommonTextItemModelView.class)
                .build();
    }

    @Override
    public void queryNotificationsSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> list, int page) {
        List<SimpleItemEntity> rows = SimpleEntityCreator.create();
        for (NotifySearchBean.MessageUserNotifySearchVosBean notice : list) {
            SimpleEntityCreator.create(notice)
                    .addAttr("title", notice.getMessageNotifyContent())
                    .addAttr("value", notice.getDateTime())
                    .setModelView(CommonTextItemModelView.class)
                    .attach(rows);
        }
        // An empty page ends the loading of more.
        handleQuerySuccess(rows, page, rows.isEmpty() ? page : page + 1);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();
    }
}
