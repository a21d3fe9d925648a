/*
 * Shows the coaches offered for a booking as a horizontal list inside the order form. setupView
 * creates the binding and a recycler adapter that knows a single item view,
 * CommonCoachChooserModelView. bindData turns the bound coach list into item entities and hands
 * them to that adapter.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvbbSubmitCoachBinding;
import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.model.BaseModelView;
import com.zenvara.tennis.view.model.recycler.CommonCoachChooserModelView;

import java.util.List;

/**
 * 教练
 */
public class TVBBSubmitCoachesModelView extends BaseModelView<List<CoachVos>> {

    protected ModelTvbbSubmitCoachBinding binding;

    SimpleRecyclerModelAdapter coachAdapter;

    public TVBBSubmitCoachesModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelTvbbSubmitCoachBinding) inflate(R.layout.model_tvbb_submit_coach);
        coachAdapter = new SimpleRecyclerModelAdapter(getContext(), new RecyclerModelFactory.Builder()
                .addModel(CommonCoachChooserModelView.class)
                .build());
        // HORIZONTAL with reverseLayout false lays coaches out left to right in list order.
        binding.coachList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.coachList.setAdapter(coachAdapter);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void bindData() {
        List<CoachVos> vos = model.getContent();

        // A fresh entity list is built on every bind, one entity per coach in list order; an empty
        // list gives the adapter no items, and a null content list would throw in the loop.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (CoachVos vo : vos) {
            SimpleEntityCreator.create(vo).setModelView(CommonCoachChooserModelView.class).attach(entities);
        }
        coachAdapter.handleModelList(entities);
    }
}
