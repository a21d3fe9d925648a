package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.InviteOrderSaveBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;
import java.util.Map;

/**
 * View and presenter contract.
 */
public interface LearnZuBanSubmitOrderContract {

    public interface Presenter {

        void getCoupons(String accessToken, String venuesId, String cityId);

        void submitOrder(Map<String, String> map);

    }

    public interface View extends SubmitView {

        void onSubmitOrderSuccess(InviteOrderSaveBean result);

        void queryCouponSuccess(final List<UserCouponList.CouponVosBean> couponVos);

    }
}
