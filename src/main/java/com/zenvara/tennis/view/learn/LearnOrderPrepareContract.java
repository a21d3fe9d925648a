/*
 * MVP contract for order preparation. The presenter loads a venue product by id and play type, and
 * the view, which also extends SubmitView, receives the loaded product.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface LearnOrderPrepareContract {

    interface Presenter {
        void queryVenuesProductInfo(String productVenuesId, int playType);
    }

    interface View extends SubmitView {
        /**
         * 基础产品信息
         *
         * @param product
         */
        void queryVenuesProductInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean product);

    }
}
