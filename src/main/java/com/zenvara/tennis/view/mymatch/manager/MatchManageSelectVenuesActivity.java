/*
 * Shows a paged list of venues for the city code stored in shared preferences. setupData sends the
 * matchId extra to queryTopView. onResume reloads page 1 through doQuery every time the screen
 * comes to the front. queryVenuesSuccess turns the presenter's results into rows and passes them
 * with the page numbers to handleQuerySuccess.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityMatchManageSelectVenuesBinding;
import com.zenvara.tennis.http.entity.MatchVenueInfo;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BasePagerActivity;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.mymatch.modelview.MatchVenuesModelView;

import java.util.List;

import javax.inject.Inject;

public class MatchManageSelectVenuesActivity extends BasePagerActivity implements MatchManageSelectVenuesContract.View {

    @Inject
    MatchManageSelectVenuesPresenter presenter;

    ActivityMatchManageSelectVenuesBinding binding;

    @Override
    protected void setupComponent() {
        DaggerMatchManageSelectVenuesComponent.builder()
                .matchManageSelectVenuesPresenterModule(new MatchManageSelectVenuesPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        String matchId = getIntent().getStringExtra("matchId");


        // The token and matchId extra go straight through; a missing extra is passed on as null.
        presenter.queryTopView(getToken(),matchId);
    }

    @Override
    protected void setupView() {

        binding = (ActivityMatchManageSelectVenuesBinding)setContentBindingView(R.layout.activity_match_manage_select_venues);
        binding.bar.llBack.setVisibility(View.VISIBLE);

        // Hands the refresh layout and list to BasePagerActivity's paging setup; doQuery is the
        // hook it overrides to load a page.
        setupPagerView(binding.refresh,binding.list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        doQuery(1);
    }

    @Override
    public void queryVenuesSuccess(List<MatchVenueInfo> venues, int currentPage, int totalPage) {
        List<SimpleItemEntity> allList = null;
        // Each venue becomes one row bound to MatchVenuesModelView, the only model registered in
        // getModelFactory; currentPage and totalPage pass through unchanged.
        allList = SimpleEntityCreator.create();
        for(MatchVenueInfo es:venues){
            SimpleEntityCreator.create(es)
                    .setModelView(MatchVenuesModelView.class)
                    .attach(allList);
        }
        handleQuerySuccess(allList,currentPage,totalPage);
    }

    @Override
    public void queryTopViewSuccess() {

    }

    @Override
    protected void doQuery(int currentPage) {
        // The city code is read on every query, so a city saved elsewhere applies from the next
        // load on.
        String cityCode = SharedPrefUtil.getCurCityCode(mContext);
        presenter.queryVenues(cityCode,currentPage);
    }



    @Override
    protected ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(MatchVenuesModelView.class)
                .build();
    }
}
