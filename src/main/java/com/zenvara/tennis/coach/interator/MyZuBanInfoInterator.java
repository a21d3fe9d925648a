/*
 * Declares Pressener requests to load and to delete one record by matchId, each answered by a
 * success callback on the View. Here the Pressener is declared before the View.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MyZuBanInfoBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyZuBanInfoInterator {

    public interface Pressener {
        public void getInfo(String authorization, String matchId);

        void del(String authorization, String matchId);
    }

    public interface View extends SubmitView {
        public void getInfoSuccess(MyZuBanInfoBean bean);

        void delSuccess();
    }

}
