/*
 * Sets out the home-data flow. A presenter's loadHomeData asks a model to load, the model reports
 * success, failure and completion through HomeDataCallback, and the presenter passes the outcome
 * to a HomeDataView.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.HomeEntity;
import com.syvolio.man.contract.base.BaseView;

/**
 * 首页数据
 */

public interface HomeDataContract {



    interface HomeDataPresenter {
        public void loadHomeData();
    }

    interface HomeDataModel {
        public void loadHomeData(HomeDataCallback callback);
    }

    public interface HomeDataView extends BaseView {

        public void loadHomeDataSuccess(HomeEntity homeEntity);

        public void loadHOmeDataFailed(String msg);

    }

    public interface HomeDataCallback {

        public void loadSuccess(HomeEntity homeEntity);

        public void loadFailed(String msg);

        public void loadComplete();

    }
}
