/*
 * Supplies the list parts for the sign screen: a model factory that knows TeachingDutyModelView,
 * and a converter that turns duties into list entities bound to that view.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingDuty;
import com.zenvara.tennis.view.common.base.BaseRecyclerModelService;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.TeachingDutyModelView;

import java.util.List;

public class TeachingSignModelService extends BaseRecyclerModelService {

    @Override
    public RecyclerModelFactory getModelFactory() {
        // A new factory is built on each call; the activity calls this once, when it creates its
        // adapter.
        return new RecyclerModelFactory.Builder()
                .addModel(TeachingDutyModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getTeachingDutyEntities(List<TeachingDuty> orderDetails) {
        // Each duty is wrapped in an entity bound to TeachingDutyModelView and attached to this
        // list; an empty input returns this list with nothing attached.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (TeachingDuty detail : orderDetails) {
            SimpleEntityCreator.create(detail).setModelView(TeachingDutyModelView.class).attach(entities);
        }
        return entities;
    }

}
