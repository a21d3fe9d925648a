/*
 * Supplies the payment-method list for the order pay screen. The factory registers the model
 * views, and getPayMethodEntity returns three items in fixed order (account, wx, alipay), checking
 * the one whose content equals the given channel.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonTextItemModelView;
import com.zenvara.tennis.view.model.LearnOrderPayMethodModelView;

import java.util.List;

public class LearnOrderPayModelService {

    public ModelFactory getFactory() {
        return new ModelFactory.Builder()
                .addModel(LearnOrderPayMethodModelView.class)
                .addModel(CommonTextItemModelView.class)
                .build();
    }

    /**
     * A null or unknown payType leaves every item unchecked. Each item's content is the channel
     * string the activity reads back when it pays.
     */
    public List<SimpleItemEntity> getPayMethodEntity(String payType) {
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleEntityCreator.create("account")
                .setModelView(LearnOrderPayMethodModelView.class)
                .setCheck("account".equals(payType))
                .attach(list);
        SimpleEntityCreator.create("wx")
                .setCheck("wx".equals(payType))
                .setModelView(LearnOrderPayMethodModelView.class)
                .attach(list);
        SimpleEntityCreator.create("alipay")
                .setCheck("alipay".equals(payType))
                .setModelView(LearnOrderPayMethodModelView.class)
                .attach(list);
        return list;
    }
}
