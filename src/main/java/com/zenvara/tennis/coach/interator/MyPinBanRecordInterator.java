/*
 * Pairs a View and a Presenter for one paged list query. The void queryList request is answered on
 * the View by queryListSuccess, which carries a SplicingOrderSearchBean.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyPinBanRecordInterator {

    public interface View extends SubmitView {


        public void queryListSuccess(SplicingOrderSearchBean bean);
    }

    public interface Pressenter {


        public void queryList(String authorization, String userId, int page,boolean isShowDialog);
    }
}
