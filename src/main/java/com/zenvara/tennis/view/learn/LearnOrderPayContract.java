/*
 * Pairs each presenter request with the view callback the activity reacts to: queryOrderInfo with
 * queryOrderInfoSuccess, doPayCheck with doPayCheckSuccess, and doPingPayRequest with
 * doPingPayRequestSuccess.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.coach.bean.PingPayBean;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.Map;

public interface LearnOrderPayContract {
    interface View extends SubmitView {

        void queryOrderInfoSuccess(int playType, LearnOrderDetailInfo data);

        void doPayCheckSuccess();

        void doPingPayRequestSuccess(PingPayBean data);

    }
    interface Presenter {
        void queryOrderInfo(int playType, String id, String token);

        void doPayCheck(int playType, Map<String, String> map);

        void doPingPayRequest(Map<String, String> map);
    }
}
