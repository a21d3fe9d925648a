/*
 * Turns wallet bill records into list entities rendered by WalletStatementModelView, which is the
 * only model type its factory registers.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.view.common.base.BaseListModelService;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.WalletStatementModelView;

import java.util.List;

public class WalletStatementModelService extends BaseListModelService {

    @Override
    public ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(WalletStatementModelView.class)

                .build();
    }


    /**
     * 将账单明细转换为列表项
     *
     * @param billVos
     * @return
     */
    public List<SimpleItemEntity> getStatementEntities(List<WalletBillVos> billVos) {
        // Starts from the list that SimpleEntityCreator.create() returns; each bill is then
        // wrapped and attached to it.
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // A null billVos throws NullPointerException from the for-each; an empty one returns the
        // list with nothing attached.
        for (WalletBillVos walletBillVos : billVos) {
            // Every entity uses the same model view, matching the single model registered in
            // getModelFactory.
            SimpleEntityCreator.create(walletBillVos)
                    .setModelView(WalletStatementModelView.class)
                    .attach(entities);
        }
        return entities;
    }

}
