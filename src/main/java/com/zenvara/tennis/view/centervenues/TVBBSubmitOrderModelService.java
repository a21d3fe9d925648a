/*
 * Builds the rows of the order confirmation list. getModelFactory registers the six row views, and
 * getEntities lays out rows for the current form state: slot items first, then use type, an
 * optional price row, a note row, an optional coach row and the user info row.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class TVBBSubmitOrderModelService extends BaseListModelService {

    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(TVBBSubmitProductModelView.class)
                .addModel(TVBBSubmitCoachesModelView.class)
                .addModel(TVBBSubmitPriceModelView.class)
                .addModel(TVBBSubmitUseTypeModelView.class)
                .addModel(TVBBSubmitUserInfoModelView.class)
                .addModel(TVBBSumitNodeModelView.class)
                .build();
    }


    /**
     * Used before any coach list is loaded; passing null coaches means no coach row.
     */
    public List<SimpleItemEntity> getEntities(Map<String, String> params, List<Skuorderitemvos> skuOrderItem) {
        return getEntities(params, skuOrderItem, null);
    }

    public List<SimpleItemEntity> getEntities(Map<String, String> params, List<Skuorderitemvos> skuOrderItem, List<CoachVos> coachData) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();

        // skuOrderItem must not be null; each item becomes one product row, in list order.
        for (int index = 0; index < skuOrderItem.size(); index++) {
            SimpleEntityCreator.create(skuOrderItem.get(index)).setModelView(TVBBSubmitProductModelView.class).attach(entities);
        }

        // When the map has no use type, type 1 is assumed.
        Integer useType = 1;
        if (params.containsKey("skuOrder.useType")) {
            useType = NumberUtil.covertToInt(params.get("skuOrder.useType"));
        }
        SimpleEntityCreator.create(useType).setModelView(TVBBSubmitUseTypeModelView.class).attach(entities);
        if (useType == 2 || useType == 4) {
            SimpleEntityCreator.create(params).setModelView(TVBBSubmitPriceModelView.class).attach(entities);
        }

        SimpleEntityCreator.create(params).setModelView(TVBBSumitNodeModelView.class).attach(entities);

        // Example: use type 2 with coaches not yet loaded gives products, use type, price, note
        // and user info; once coaches arrive, the coach row appears between note and user info.
        if (useType == 2 && coachData != null) {
            SimpleEntityCreator.create(coachData).setModelView(TVBBSubmitCoachesModelView.class).attach(entities);
        }

        SimpleEntityCreator.create(params).setModelView(TVBBSubmitUserInfoModelView.class).attach(entities);

        return entities;
    }
}
