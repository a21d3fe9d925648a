/*
 * Shows one teaching task's details. It reads the "id" extra from the launching intent and asks
 * the presenter to fetch that record with the user token. When the presenter calls back
 * queryTeachingTaskDetailSuccess, it fills the header views and a student list. The injected
 * presenter and model service come from one component. The model service supplies both the list
 * adapter's model factory and the entities fed to it, so the adapter built in setupView must exist
 * before the success callback arrives.
 */
package com.zenvara.tennis.view.centercoach;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityTeachingTaskDetailBinding;
import com.zenvara.tennis.di.components.DaggerTeachingTaskDetailComponent;
import com.zenvara.tennis.http.entity.TeachingTaskDetailVo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class TeachingTaskDetailActivity extends BaseBindingActivity implements TeachingTaskDetailContract.View {

    @Inject
    TeachingTaskDetailPresenter presenter;
    @Inject
    TeachingTaskDetailModelService modelService;

    ActivityTeachingTaskDetailBinding binding;

    SimpleModelAdapter adapter;


    @Override
    protected void setupComponent() {
        // Builds the component with this activity as the contract view, so the presenter it
        // injects calls back into this instance.
        DaggerTeachingTaskDetailComponent.builder()
                .netComponent(getNetComponent())
                .teachingTaskDetailPresenterModule(new TeachingTaskDetailPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // A missing extra gives null, which is passed on to the query unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.queryTeachingTaskDetail(getToken(), id);
    }

    @Override
    protected void setupView() {
        // Every later use of binding, in setupEvent and in the success callback, relies on this
        // assignment having run.
        binding = (ActivityTeachingTaskDetailBinding) setContentBindingView(R.layout.activity_teaching_task_detail);

        binding.bar.tvTitle.setText(R.string.order_detail);
        binding.bar.llBack.setVisibility(View.VISIBLE);

        adapter = new SimpleModelAdapter(this, modelService.getModelFactory());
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
    public void queryTeachingTaskDetailSuccess(TeachingTaskDetailVo coursecoachvo) {
        binding.sn.setText(getString(R.string.order_sn, coursecoachvo.getCourseRecordSn()));
        binding.icon.setPlayType(coursecoachvo.getPlayType()).load();
        // The venue line is the record name followed by the play-type suffix: type 1 or 2 appends
        // its suffix, and any other type appends nothing.
        binding.venues.setText(coursecoachvo.getCourseRecordName() + getPlayType(coursecoachvo.getPlayType()));
        binding.desc.setText(coursecoachvo.getSkuSn() + " " + coursecoachvo.getCourtTypeName());
        binding.time.setText(coursecoachvo.getSkuTime());
        //学员列表

        List<SimpleItemEntity> entities = modelService.getTeachingTaskDetailUserEntities(coursecoachvo.getCourserRecordUserVos());
        // Replaces the adapter's content with one entity per student, which needs the adapter
        // created in setupView.
        adapter.handleModelList(entities);

    }

    /**
     * Maps play types 1 and 2 to fixed suffixes; every other value, including 0, yields an empty
     * string.
     */
    private String getPlayType(int type) {
        String str = "";
        if (type == 1) {
            str = "/拼班";
        } else if (type == 2) {
            str = "/组班";
        }
        return str;
    }
}
