/*
 * Declares loading ProductBean items wrapped in BaseListData, filtered by three ints and three
 * strings. The model takes these plus a callback for the list or a failure message, and the
 * presenter takes the six filters alone.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.main.entity.bean.ProductBean;
import com.syvolio.man.contract.base.BaseView;

public interface ProductListContract {

    interface ProductListCallback {
        void loadProductListSuccess(BaseListData<ProductBean> materialEntity);

        void loadProductListFailed(String msg);

        void onComplete();
    }

    interface ProductListModel {
        /**
         * name, cityTennisProductCategoryName and ballId are all String, and saleChannel and
         * isShare are both int, so swapped arguments still compile; callers must keep this exact
         * order.
         */
        void loadProductList(int pag, int saleChannel, int isShare, String name, String cityTennisProductCategoryName, String ballId, ProductListContract.ProductListCallback materialListCallback);
    }

    interface ProductListPresenter {
        void loadProductList(int pag, int saleChannel, int isShare, String name, String cityTennisProductCategoryName, String ballId);
    }

    interface ProductListView extends BaseView {
        void loadProductListFailed(String msg);

        void loadProductListSuccess(BaseListData<ProductBean> data);
    }
}
