/*
 * Supplies the list plumbing for the detail screen's student list. It offers a model factory that
 * registers the single row view type, and a converter that wraps each student record as a row
 * entity bound to that view type.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingTaskDetailUserVo;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

public class TeachingTaskDetailModelService extends BaseListModelService {

    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(TeachingTaskDetailUserModelView.class)
                .build();
    }

    /**
     * Returns entities in input order; an empty list gives an empty result, and a null list throws
     * NullPointerException in the loop.
     */
    public List<SimpleItemEntity> getTeachingTaskDetailUserEntities(List<TeachingTaskDetailUserVo> array) {
        List<SimpleItemEntity> simpleItemEntities = SimpleEntityCreator.<TeachingTaskDetailUserVo>create();

        for (TeachingTaskDetailUserVo vo : array) {
            SimpleEntityCreator.create(vo)
                    .setModelView(TeachingTaskDetailUserModelView.class)
                    .attach(simpleItemEntities);
        }

        return simpleItemEntities;
    }
}
