/*
 * Pairs a View and a Presenter for a paged record list that can also cancel or delete an entry by
 * id. Each of the three void requests has a success callback on the View named after it.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyPinBanRecordNewInterator {

    public interface View extends SubmitView {

        public void canclePinBanSuccess();

        public void queryListSuccess(SplicingSearchBean bean);

        void deledSuccess();
    }



    public interface Pressenter {

        public void canclePinBan(String authorization, String id);

        public void queryList(String authorization, String userId, int page, boolean isShowDialog);

        void deled(String authorization, String id);

    }
}
