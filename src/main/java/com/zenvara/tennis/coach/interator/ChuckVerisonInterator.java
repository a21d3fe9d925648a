package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;
import com.zenvara.tennis.coach.bean.ChuckVersionBean;

/**
 * View and presenter contract.
 */
public interface ChuckVerisonInterator {

    public interface Pressenter {

        void chuckVersion(String driveType);

    }

    public interface View extends SubmitView {

        void chuckVersionSuccess(ChuckVersionBean.AppupdatevoBean appupdatevo);

    }
}
