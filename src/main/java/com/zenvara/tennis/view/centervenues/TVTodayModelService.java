/*
 * Supplies the list machinery for coach rows: a model factory that knows the coach row view, and a
 * converter that wraps each coach in a list entity bound to that view.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.TVTodayCoach;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

public class TVTodayModelService extends BaseListModelService {
    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder().addModel(TVTodayCoachModelView.class).build();
    }

    /**
     * Keeps the input order. An empty list adds nothing to the list from create(), and a null list
     * throws NullPointerException at the loop.
     */
    public List<SimpleItemEntity> getCoachEntities(List<TVTodayCoach> coaches) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (TVTodayCoach coach : coaches) {
            SimpleEntityCreator.create(coach)
                    .setModelView(TVTodayCoachModelView.class)
                    .attach(entities);
        }
        return entities;
    }
}
