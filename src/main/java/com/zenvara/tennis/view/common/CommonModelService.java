/*
 * Supplies a ModelFactory that registers a single model view type, CommonChoiceModelView, for
 * lists built on BaseListModelService.
 */
package com.zenvara.tennis.view.common;

import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.choice.CommonChoiceModelView;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;

public class CommonModelService extends BaseListModelService {
    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(CommonChoiceModelView.class)
                .build();
    }
}
