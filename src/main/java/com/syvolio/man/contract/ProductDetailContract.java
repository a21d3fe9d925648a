/*
 * Declares loading one ProductBean by its productID string, reported through the callback, plus a
 * getter on the model and the presenter that returns a ProductBean directly.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.ProductBean;
import com.syvolio.man.contract.base.BaseView;

public interface ProductDetailContract {

    interface ProductDetailCallback {
        /**
         * The parameter is named materialBean, but its type is ProductBean.
         */
        void loadProductDetailSuccess(ProductBean materialBean);

        void loadProductDetailFailed(String msg);

        void onComplete();
    }

    interface ProductDetailModel {
        void loadProductDetail(String productID, ProductDetailContract.ProductDetailCallback callback);

        /**
         * Its value before a load succeeds is decided by the implementing class.
         */
        ProductBean getProductDetailData();
    }

    interface ProductDetailPresenter {
        void loadProductDetail(String productID);

        ProductBean getProductDetailData();
    }

    interface ProductDetailView extends BaseView {
        void loadProductDetailFailed(String msg);

        void loadProductDetailSuccess(ProductBean materialBean);
    }
}
