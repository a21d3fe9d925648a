/*
 * Interfaces for loading a list of ManVenuesBean venues by a name string. The presenter takes the
 * name; the model takes it with a VenuesListCallback that gets the list, a failure message or
 * onComplete; the view shows success or failure.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.ManVenuesBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface VenuesListContract {

    interface VenuesListCallback {
        void loadVenuesListSuccess(List<ManVenuesBean> venues);

        void loadVenuesListFailed(String msg);

        void onComplete();
    }

    interface VenuesListModel {
        void loadVenuesList(String name, VenuesListContract.VenuesListCallback callback);
    }

    interface VenuesListPresenter {
        void loadVenuesList(String name);
    }

    interface VenuesListView extends BaseView {
        void loadVenuesListFailed(String msg);

        void loadVenuesListSuccess(List<ManVenuesBean> venues);
    }
}
