/*
 * Declares loading a List of CityEntity with no input, reported through the callback as the list
 * or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.CityEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface HotHotCityListContract {

    interface HotCityListCallback {
        void loadCitySuccess(List<CityEntity> cities);

        void loadCityFailed(String msg);

        void onComplete();
    }

    interface HotCityListModel {
        void loadCity(HotHotCityListContract.HotCityListCallback callback);
    }

    interface HotCityListPresenter {
        /**
         * The presenter's loadCity takes no arguments, matching the model, which needs only the
         * callback.
         */
        void loadCity();
    }

    interface HotCityListView extends BaseView {
        /**
         * The view names these loadHotCityList..., whereas the callback names its outcomes
         * loadCity..., so implementations must map one set of names onto the other.
         */
        void loadHotCityListSuccess(List<CityEntity> cities);

        void loadHotCityListFailed(String msg);
    }
}
