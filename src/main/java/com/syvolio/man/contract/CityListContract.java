package com.syvolio.man.contract;

import com.syvolio.main.entity.CityEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

/**
 * Interfaces for loading the cities of one province id. The view's methods are named
 * loadCityList... while the callback's are loadCity..., so their names do not line up one to one.
 */
public interface CityListContract {

    interface CityListCallback {
        void loadCitySuccess(List<CityEntity> cities);

        void loadCityFailed(String msg);

        void onComplete();
    }

    interface CityListModel {
        void loadCity(String provinceID, CityListContract.CityListCallback callback);

        /**
         * Returns the list directly, with no callback, on both the model and the presenter; what
         * it holds before any load is not set by this interface.
         */
        List<CityEntity> getCityList();
    }

    interface CityListPresenter {
        void loadCity(String provinceID);

        List<CityEntity> getCityList();
    }

    interface CityListView extends BaseView {
        void loadCityListFailed(String msg);

        void loadCityListSuccess(List<CityEntity> cityList);
    }
}
