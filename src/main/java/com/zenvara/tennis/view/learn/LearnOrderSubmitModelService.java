/*
 * Defines the rows of the course confirm-order screen and the row views that can draw them.
 * getFactory registers five row view classes, and getSubmitOrderEntities builds three rows, in
 * order: product info, coupon line and buyer info. All three rows get the same orderMap, so the
 * activity passes in the current order values each time it redraws.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonItemToggleNumberModelView;
import com.zenvara.tennis.view.model.CommonTextItemModelView;
import com.zenvara.tennis.view.model.LearnDiscountTicketModelView;
import com.zenvara.tennis.view.model.LearnOrderProductInfoModelView;
import com.zenvara.tennis.view.model.LearnOrderUserInfoModelView;

import java.util.List;
import java.util.Map;

public class LearnOrderSubmitModelService {

    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder()
                .addModel(CommonTextItemModelView.class)
                .addModel(CommonItemToggleNumberModelView.class)
                .addModel(LearnDiscountTicketModelView.class)
                .addModel(LearnOrderProductInfoModelView.class)
                .addModel(LearnOrderUserInfoModelView.class)
                .build();
        return factory;
    }

    /**
     * msg and color come from the coupon reply and may still be null and 0 on the first draw; the
     * coupon row then receives a null payload.
     */
    public List<SimpleItemEntity> getSubmitOrderEntities(VenuesProductInfoResultEntity.ProductvenuesvoBean venuesProduct, Map orderMap, String msg, int color){
        List<SimpleItemEntity> mEntities = SimpleEntityCreator.create();

        SimpleEntityCreator.create(venuesProduct)
                .setExtraData(orderMap)
                .setModelView(LearnOrderProductInfoModelView.class)
                .attach(mEntities);

        // The coupon row's payload is the message text; color is a colour resource id that the row
        // view uses.
        SimpleEntityCreator.create(msg)
                .setExtraData(orderMap)
                .addAttr("color",color)
                .setModelView(LearnDiscountTicketModelView.class)
                .attach(mEntities);

        SimpleEntityCreator.create(orderMap)
                .setModelView(LearnOrderUserInfoModelView.class)
                .attach(mEntities);
        return mEntities;
    }
}
