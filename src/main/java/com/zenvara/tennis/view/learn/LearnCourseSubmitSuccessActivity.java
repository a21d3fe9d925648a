/*
 * Shows a confirmation screen after a course submission or an order. The Dagger component injects
 * the presenter and the model service. setupView inflates the action-bar list layout and attaches
 * a SimpleModelAdapter built from the service's factory. setupData reads playType from the intent
 * to choose the title and, for playType 1, fills the list from the serialized order. The back
 * button in the bar finishes the activity, and because updateView writes to binding and adapter,
 * setupView must have run before setupData.
 */
package com.zenvara.tennis.view.learn;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.databinding.CommonActionbarListviewBinding;
import com.zenvara.tennis.di.components.DaggerLearnCourseSubmitSuccessComponent;
import com.zenvara.tennis.di.modules.LearnCourseSubmitSuccessModule;
import com.zenvara.tennis.http.entity.splicingsearchvo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LearnCourseSubmitSuccessActivity extends BaseBindingActivity implements LearnCourseSubmitSuccessContract.View {

    @Inject
    LearnCourseSubmitSuccessPresenter presenter;

    @Inject
    LearnCourseSubmitModelService modelService;

    private List<SimpleItemEntity> list;

    /**
     * Taken from the playType intent extra, with 0 when it is absent; only the values 1 and 2
     * change what the screen shows.
     */
    private int playType;
    private SimpleModelAdapter adapter;

    private CommonActionbarListviewBinding binding;

    /**
     * Holds the serialized orderInfo extra, which is cast to splicingsearchvo only when playType
     * is 1.
     */
    private Object data;


    @Override
    protected void setupComponent() {
        DaggerLearnCourseSubmitSuccessComponent.builder()
                .learnCourseSubmitSuccessModule(new LearnCourseSubmitSuccessModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        list = new ArrayList<>();
        playType = getIntent().getIntExtra("playType",0);
        updateView();
    }


    @Override
    protected void setupView() {
        binding = (CommonActionbarListviewBinding) setContentBindingView(R.layout.common_actionbar_listview);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        adapter = new SimpleModelAdapter(this, modelService.getFactory());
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

    /**
     * With playType 1 the title becomes submit_success and the rows load. With 2 the title becomes
     * order_success and the list stays empty. Any other value, including the default 0, keeps the
     * layout's title and shows no rows.
     */
    private void updateView(){
        if(playType == 1){
            binding.bar.tvTitle.setText(R.string.submit_success);
        }else if(playType == 2){
            binding.bar.tvTitle.setText(R.string.order_success);
        }
        if(playType == 1){
            data = getIntent().getSerializableExtra("orderInfo");
            // A missing orderInfo extra stops here with the title already set, so the adapter is
            // never given any rows.
            if(data == null){
                return;
            }
            // The service turns the order into row entities, which replace the empty list from
            // setupData before they reach the adapter.
            list = modelService.getJoinEntities((splicingsearchvo) data);
            adapter.handleModelList(list);
        }
    }
}
