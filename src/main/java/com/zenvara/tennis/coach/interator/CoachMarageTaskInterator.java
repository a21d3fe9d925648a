package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface CoachMarageTaskInterator {

    public interface Pressener {

        void getList(String accessToken, String venuesId, int begin, int end);

        void sure(String accessToken, String taskId);

    }

    public interface View extends SubmitView {

        void getListSuccess(List<AcademicCourseCoachSearchVo> list);

        void sureSuccess();

        void sureSuccess(String msg);

    }
}
