/*
 * Turns the server's task list into list rows that all use TeachingTaskModeView. getModelFactory
 * registers that single view. getTeachingTaskEntities writes the given state into each task and
 * then wraps the task in a row.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingTaskVos;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

public class TeachingTaskModelService extends BaseListModelService {

    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(TeachingTaskModeView.class)
                .build();
    }

    public List<SimpleItemEntity> getTeachingTaskEntities(List<TeachingTaskVos> models, int state) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        SimpleItemEntity entity;
        // An empty list gives an empty result, and a null list throws.
        for (TeachingTaskVos model : models) {
            // Overwrites the task's own state. For example, a list loaded with state 2 shows every
            // row as handled, with its button disabled.
            model.setState(state);
            entity = SimpleEntityCreator.create(model)
                    .setModelView(TeachingTaskModeView.class);
            entity.attach(entities);
        }
        return entities;
    }
}
