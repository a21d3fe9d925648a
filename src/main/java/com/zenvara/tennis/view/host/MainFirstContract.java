/*
 * Contract between the home venue fragment and MainFirstPresenter: the presenter reports venue
 * pages and located cities through View, which takes its dialog and error callbacks from
 * SubmitView.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface MainFirstContract {
    interface View extends SubmitView {
        void querySuccess(List<VenuesResultList.VenuesVosBean> list);
        void getCitySuccess(AllCityList.CitysBean bean);
    }

    interface Presenter {
        void queryVenues(String cityId, String basicName, int perpage);
        void getCity(String city);
    }


}
