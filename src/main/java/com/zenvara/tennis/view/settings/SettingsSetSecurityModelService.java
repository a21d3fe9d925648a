/*
 * Turns safety questions into list entities for the security screen's adapter and supplies the
 * factory that renders them. getModelFactory registers SettingsSetSecurityModelView, and
 * getSafetyAQuestionEntities tags each entity with that same class, so changing one without the
 * other leaves them out of step.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.SettingsSafetyQuestion;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.SettingsSetSecurityModelView;

import java.util.List;

public class SettingsSetSecurityModelService extends BaseListModelService {
    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(SettingsSetSecurityModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getSafetyAQuestionEntities(List<SettingsSafetyQuestion> safetyQuestions) {
        // Starts from an empty list and attaches one entity per question, so three questions yield
        // three entities in input order.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (SettingsSafetyQuestion safetyQuestion : safetyQuestions) {
            SimpleEntityCreator.create(safetyQuestion)
                    .setModelView(SettingsSetSecurityModelView.class)
                    .attach(entities);
        }
        return entities;
    }
}
