package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface ChuckMoblieInterator {

    public interface Pressener {

        void chuckMoblie(String Mobile);

    }

    public interface View extends SubmitView {

        void chuckData();

    }
}
