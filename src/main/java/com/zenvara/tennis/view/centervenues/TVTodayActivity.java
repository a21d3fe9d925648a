/*
 * Loads venue data for the id in the launching intent. The id and the user's token go to the
 * presenter, which calls queryInfoSuccess with the venues. Their date fills a text field, and
 * their coaches become list rows through the model service and adapter. The back control in the
 * title bar closes the screen.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityTvTodayBinding;
import com.zenvara.tennis.di.components.DaggerTVTodayComponent;
import com.zenvara.tennis.http.entity.TVTodayVenues;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class TVTodayActivity extends BaseBindingActivity implements TVTodayContract.View {

    @Inject
    TVTodayPresenter presenter;
    ActivityTvTodayBinding binding;

    @Inject
    TVTodayModelService modelService;
    SimpleModelAdapter adapter;

    @Override
    protected void setupComponent() {
        DaggerTVTodayComponent.builder().netComponent(getNetComponent()).tVTodayPresenterModule(new TVTodayPresenterModule(this)).build().inject(this);
    }

    /**
     * If the "id" extra is absent, getStringExtra returns null and that null is passed on to the
     * presenter unchanged.
     */
    @Override
    protected void setupData() {
        String id = getIntent().getStringExtra("id");
        presenter.query(getToken(), id);
    }

    /**
     * Must run before setupEvent and queryInfoSuccess, because both dereference binding. The
     * adapter also reads the injected modelService, so injection must already be done.
     */
    @Override
    protected void setupView() {
        binding = (ActivityTvTodayBinding) setContentBindingView(R.layout.activity_tv_today);
        binding.bar.tvTitle.setText(R.string.today_venues);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        adapter = new SimpleModelAdapter(this, modelService.getModelFactory());
        binding.coachList.setAdapter(adapter);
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
     * Converts each coach in the response into one list entity and passes them to the adapter.
     */
    @Override
    public void queryInfoSuccess(TVTodayVenues venues) {
        binding.date.setText(venues.getDateTime());
        List<SimpleItemEntity> entities = modelService.getCoachEntities(venues.getVenuesCoachSearchVos());
        adapter.handleModelList(entities);
    }
}
