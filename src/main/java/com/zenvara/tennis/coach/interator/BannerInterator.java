package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.BannerNean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface BannerInterator {

    public interface Pressenter {

        void queryBanner(String type, String id);

    }

    public interface View extends SubmitView {

        void queryBannerSuccess(BannerNean bannerNean);

    }
}
