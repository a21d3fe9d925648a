/*
 * Declares a detail query by id and a cancel request by id. Both have success callbacks, but only
 * the query has a failure callback declared here.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.SplicingViewBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PinBanDetailsInterator {

    public interface View extends SubmitView {

        public void cancleSuccess();
        void querySuccess(SplicingViewBean bean);

        public void queryFaild();
    }

    public interface Presenter {

        public void queryInfo(String authorization, String id);

        public void cancle(String authorization, String id);

    }
}
