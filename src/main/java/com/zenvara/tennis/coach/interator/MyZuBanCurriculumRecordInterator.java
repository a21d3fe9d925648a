/*
 * Pairs a paged course record query and a delete-by-id request with their success callbacks on the
 * View.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyZuBanCurriculumRecordInterator {

    public interface View extends SubmitView {


        void deleteRecordSuccess();

        public void getMyPinBanCurriculumRecordSuccess(CourseRecordSearchBean bean);
    }

    public interface Pressenter {



        public void deleteRecord(String authorization, String id);
        /**
         * The trailing flag is named isRefresh here, while the sibling record list contracts take
         * isShowDialog in that position.
         */
        public void getMyPinBanCurriculumRecord(String authorization, String userId, int page, boolean isRefresh);
    }
}
