/*
 * Interfaces for loading the VIP introduction, whose data arrives as a HomeEntity. The model
 * reports to a VIPIntroductionCallback with success, a failure message or onComplete; the
 * presenter starts the load with no arguments, and the view gets success or failure.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.HomeEntity;
import com.syvolio.man.contract.base.BaseView;

public interface VIPIntroductionContract {

    interface VIPIntroductionCallback {
        void loadVIPIntroductionDataSuccess(HomeEntity data);

        void loadVIPIntroductionFailed(String msg);

        void onComplete();
    }

    interface VIPIntroductionModel {
        void loadVIPIntroductionData(VIPIntroductionCallback callback);
    }

    interface VIPIntroductionPresenter {
        void loadVIPIntroductionData();
    }

    interface VIPIntroductionView extends BaseView {
        void loadVIPIntroductionDataSuccess(HomeEntity data);

        void loadVIPIntroductionFailed(String msg);
    }
}
