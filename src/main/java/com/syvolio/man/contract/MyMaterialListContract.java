/*
 * Declares loading TeachingPlanDetailEntity items wrapped in BaseListData for a given int pag,
 * reported through the callback as the list or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;

public interface MyMaterialListContract {

    /**
     * The nested types are named MyMaterial... without the List part of the outer contract's name,
     * so references use MyMaterialListContract.MyMaterialCallback.
     */
    interface MyMaterialCallback {
        void loadMyMaterialSuccess(BaseListData<TeachingPlanDetailEntity> materialList);

        void loadMyMaterialFailed(String msg);

        void onComplete();
    }

    interface MyMaterialModel {
        void loadMyMaterial(int pag, MyMaterialListContract.MyMaterialCallback callback);
    }

    interface MyMaterialPresenter {
        void loadMyMaterial(int pag);
    }

    interface MyMaterialView extends BaseView {
        void loadMyMaterialFailed(String msg);

        void loadMyMaterialSuccess(BaseListData<TeachingPlanDetailEntity> materialList);
    }
}
