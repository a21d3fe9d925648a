package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MyPinBanCurriculumRecordInterator {

    public interface Pressenter {

        void deleteRecord(String accessToken, String id);

        void getMyPinBanCurriculumRecord(String accessToken, String productTypeId, int begin,boolean isLoading);

    }

    public interface View extends SubmitView {

        void deleteRecordSuccess();

        void getMyPinBanCurriculumRecordSuccess(CourseRecordSearchBean list);

    }
}
