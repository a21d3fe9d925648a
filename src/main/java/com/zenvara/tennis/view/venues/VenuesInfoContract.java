/*
 * Links the venue-detail screen and its presenter: queryInfo takes a venue id, and getInfoSuccess
 * hands back the parsed result.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.entity.VenuesInfoResultEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface VenuesInfoContract {

    interface View extends SubmitView{
        void getInfoSuccess(VenuesInfoResultEntity entity);
    }

    interface Presenter{
        void  queryInfo(String id);
    }
}
