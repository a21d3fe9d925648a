package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MatchSeeBookingBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MatchSeeBookingInterator {

    public interface Presenter {

        void cancleMatchBooking(String accessToken,String orderId);

        void queryMatchBooking(String accessToken,String orderId);

    }

    public interface View extends SubmitView {

        void cancleMatchBookingFaild();

        void cancleMatchBookingSuccess();

        void queryMatchBookingFaild();

        void queryMatchBookingSuccess(MatchSeeBookingBean.MatchvsskuordervoBean mvs);

    }
}
