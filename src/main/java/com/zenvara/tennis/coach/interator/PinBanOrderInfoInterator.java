/*
 * Declares three requests on one order id (load details, cancel and delete), each paired with a
 * success callback on the View. Every request takes an authorization string before the id.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.PinBanOrderInfoBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PinBanOrderInfoInterator {

    public interface Pressener {

        public void getInfo(String authorization, String id);

        public void cancle(String authorization, String id);

        public void del(String authorization, String id);
    }

    public interface View extends SubmitView {

        public void delSuccess();

        public void cancleSuccess();

        public void getInfoSuccess(PinBanOrderInfoBean pinBanOrderInfoBean);
    }
}
