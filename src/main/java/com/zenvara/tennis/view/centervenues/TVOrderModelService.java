/*
 * Adapts order records into list rows: the model factory registers TVOrderModelView as the only
 * row view, and getOrderEntities wraps each order in an entity bound to that same view class.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

public class TVOrderModelService extends BaseListModelService{
    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(TVOrderModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getOrderEntities(List<SkuOrderCenterVo> order) {
        List<SimpleItemEntity> simpleModels = SimpleEntityCreator.create();
        // Walks the orders in their given order; a null list throws NullPointerException here, per
        // the enhanced for loop.
        for (SkuOrderCenterVo order2 : order) {
            SimpleEntityCreator.create(order2)
                    .setModelView(TVOrderModelView.class)
                    .attach(simpleModels);
        }
        return simpleModels;
    }


}
