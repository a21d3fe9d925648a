/*
 * Pairs a presenter that fetches the full city list or queries one city by name with a view that
 * receives the list, a single city or null, plus SubmitView's dialog and error methods.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface ChooseProvinceContract {

    interface Presenter{
        void queryCityList(String name);
        void getCityList();
    }

    interface View extends SubmitView {
        void cityListSuccess(List<AllCityList.CitysBean> data);
        void cityInfo(AllCityList.CitysBean data);
    }
}
