package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;
import com.syvolio.man.bean.ZuBanInfoBean;

public interface ZuBanOrderInfoInterator {

    public interface Pressener {

        public void getInfo(String authorization, String zuBanId);

        public void cancle(String authorization, String zuBanId);

        public void del(String authorization, String zuBanId);
    }

    public interface View extends SubmitView {

        public void delSuccess();

        public void cancleSuccess();

        /**
         * The bean type comes from com.syvolio.man.bean, not from the coach bean package used
         * elsewhere.
         */
        public void getInfoSuccess(ZuBanInfoBean pinBanOrderInfoBean);
    }
}
