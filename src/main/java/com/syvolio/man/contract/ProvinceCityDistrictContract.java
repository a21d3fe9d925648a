/*
 * Declares three lookups: a List of ProvinceBean with no input, a List of CityEntity for a
 * provinceID, and a List of DistrictEntity for a cityID. The model takes a callback for each
 * lookup, and the presenter takes the same IDs without it. The view declares the same six success
 * and failure methods.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.CityEntity;
import com.syvolio.main.entity.DistrictEntity;
import com.syvolio.main.entity.ProvinceBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface ProvinceCityDistrictContract {

    /**
     * One callback type carries the results of all three lookups, each with its own success and
     * failure method, so a single implementation can receive every level.
     */
    interface ProvinceCityCallback {
        void loadProvinceSuccess(List<ProvinceBean> provinces);

        void loadProvinceFailed(String msg);

        void loadCitySuccess(List<CityEntity> cities);

        void loadCityFailed(String msg);

        void loadDistrictSuccess(List<DistrictEntity> districts);

        void loadDistrictFailed(String msg);

        void onComplete();
    }

    interface ProvinceCityDistrictModel {
        void loadProvince(ProvinceCityDistrictContract.ProvinceCityCallback callback);

        void loadCity(String provinceID, ProvinceCityDistrictContract.ProvinceCityCallback callback);

        /**
         * The district lookup is named loadDistract on both the model and the presenter, while its
         * results arrive through loadDistrictSuccess and loadDistrictFailed.
         */
        void loadDistract(String cityID, ProvinceCityDistrictContract.ProvinceCityCallback callback);
    }

    interface ProvinceCityDistrictPresenter {
        void loadProvince();

        void loadCity(String provinceID);

        void loadDistract(String cityID);
    }

    interface ProvinceCityDistrictView extends BaseView {
        void loadCityFailed(String msg);

        void loadCitySuccess(List<CityEntity> citys);

        void loadDistrictFailed(String msg);

        void loadDistrictSuccess(List<DistrictEntity> districts);

        void loadProvinceFailed(String msg);

        void loadProvinceSuccess(List<ProvinceBean> provinces);
    }
}
