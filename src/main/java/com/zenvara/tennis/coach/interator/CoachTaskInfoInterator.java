package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CoachTaskInfoBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface CoachTaskInfoInterator {

    public interface Pressener {

        void getInfo(String accessToken, String id);

        void sure(String accessToken, String id);

    }

    public interface View extends SubmitView {

        void getInfoSuccess(CoachTaskInfoBean bean);

        void sureSuccess();

        void sureSuccess(String msg);

    }
}
