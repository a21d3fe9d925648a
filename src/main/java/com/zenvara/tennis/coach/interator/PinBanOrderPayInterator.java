/*
 * Groups payment requests (a general one and a Wx variant), pay checks for plain and ZuBan orders,
 * order lookups for both kinds and a share lookup by order id. The View gets String callbacks for
 * the payment steps and bean callbacks for the lookups.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.InviteOrderViewBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SplicingOrderViewBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.Map;

public interface PinBanOrderPayInterator {

    public interface View extends SubmitView {

        void doPingPaySuccess(String string);

        void doPingPayRequestSuccess(String string);

        void doPingPayRequestWxSuccess(String string);

        void doPayCheckSuccess(String string);

        public void queryOrderInfoSuccess(SplicingOrderViewBean skuVosBeans);

        /**
         * Carries the share details together with a separate barcodeUrl string.
         * ShareInterator.View declares the same signature, so one method can serve both views.
         */
        public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean sharevoBean, String barcodeUrl);

        void queryZuBanOrderInfoSuccess(InviteOrderViewBean viewBean);
    }

    public interface Pressenter {
        /**
         * The pay and check requests take a String-to-String map, so callers build the keys
         * themselves and the compiler checks none of them.
         */
        public void doPingPayRequest(Map<String, String> stringMap);

        public void doPingPayRequestForWx(Map<String, String> stringMap);

        public void doPayCheck(Map<String, String> stringMap);

        void doZuBanPayCheck(Map<String, String> stringMap);

        public void queryOrderInfo(String authorization, String orderId);

        void queryZuBanOrderInfo(String authorization, String orderId);

        public void getZuBanShareBean(String orderId);
    }
}
