/*
 * Interfaces for loading VIP rights, which arrive as a UserInfoBean. The model answers a
 * VIPRightsCallback and also returns the bean directly through getVIPRights; the presenter mirrors
 * both, and the view receives success or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.UserInfoBean;
import com.syvolio.man.contract.base.BaseView;

public interface VIPRightsContract {

    interface VIPRightsCallback {
        void loadVIPRightsSuccess(UserInfoBean VIPRights);

        void loadVIPRightsFailed(String msg);

        void onComplete();
    }

    interface VIPRightsModel {
        void loadVIPRights(VIPRightsContract.VIPRightsCallback callback);

        UserInfoBean getVIPRights();
    }

    interface VIPRightsPresenter {
        void loadVIPRights();

        UserInfoBean getVIPRights();
    }

    interface VIPRightsView extends BaseView {
        void loadVIPRightsFailed(String msg);

        void loadVIPRightsSuccess(UserInfoBean bean);
    }
}
