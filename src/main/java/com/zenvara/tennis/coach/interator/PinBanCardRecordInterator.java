/*
 * Pairs three void requests with three View success callbacks: a paged card record load, delete
 * and cancel. An onError callback is declared alongside them.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PinBanCardRecordInterator {

    public interface View extends SubmitView {


        public void deleteSuccess();

        public void cancleSuccess();

        /**
         * Takes no argument, so through this callback the View cannot tell which of the three
         * requests failed.
         */
        void onError();

        public void getCardRecordSuccess(SplicingOrderSearchBean splicingOrderSearchBean);
    }

    public interface Pressenter {
        public void getCardRecord(String token, String userId, int page);

        public void delete(String userId, String id);

        public void cancle(String userId, String id);
    }
}
