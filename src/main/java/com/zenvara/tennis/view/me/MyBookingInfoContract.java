/*
 * Pairs the booking info screen with its presenter. The presenter loads or deletes an order by
 * access token and id, and the view receives the loaded order or the delete outcome.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyBookingInfoContract {

    interface Presenter {
        void queryInfo(String accessToken,String id);
        void delete(String accessToken,String id);
    }

    interface View extends SubmitView {
        void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean skuorder);
        void deleteSuccess();
        void deleteFaild();
    }

}
