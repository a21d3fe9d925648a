/*
 * Builds the list data for the venue screen. getModelFactory returns a new factory that knows
 * TeachingVenuesModelView. getTeachingVenuesEntities wraps each CoachTeachingVenues in an entity
 * tagged with that same view type.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.CoachTeachingVenues;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.TeachingVenuesModelView;

import java.util.List;

public class TeachingVenuesModelService extends BaseListModelService {
    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder().addModel(TeachingVenuesModelView.class).build();
    }

    /**
     * Keeps the input order, so three venues give three entities in the same order. A null list
     * throws a NullPointerException at the loop.
     */
    public List<SimpleItemEntity> getTeachingVenuesEntities(List<CoachTeachingVenues> coaches){
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        for(CoachTeachingVenues teachingVenues :coaches){
            SimpleEntityCreator.create(teachingVenues).setModelView(TeachingVenuesModelView.class)
                    .attach( list );
        }
        return list;
    }
}
