/*
 * Turns course history records into list entities rendered by LearnCourseHistoryModelView, and
 * supplies the ModelFactory that registers that view.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.CourseRecordSearchVos;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.LearnCourseHistoryModelView;

import java.util.List;

public class LearnCourseHistoryModelService {

    /**
     * Each call builds a new factory with that single model view registered.
     */
    public ModelFactory getFactory() {
        return new ModelFactory.Builder()
                .addModel(LearnCourseHistoryModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getCourseHistoryEntities(List<CourseRecordSearchVos> searchVos) {
        // Starts from the list that SimpleEntityCreator.create() returns and attaches one entity
        // per record in input order. Empty input leaves the list as created, and null input throws
        // NullPointerException at the loop.
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        for (CourseRecordSearchVos searchVo : searchVos) {
            SimpleEntityCreator
                    .create(searchVo)
                    .setModelView(LearnCourseHistoryModelView.class)
                    .attach(list);
        }
        return list;
    }
}
