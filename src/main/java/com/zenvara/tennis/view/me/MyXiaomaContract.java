/*
 * Pairs a view that receives the child tennis profile result with a presenter that queries it by
 * access token.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.LittleHorseResult;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MyXiaomaContract {
    interface View extends BaseView<Presenter> {

        void queryLittleHorseSuccess(LittleHorseResult littleHorseResult);

    }

    interface Presenter extends BasePresenter {

        void queryLittleHorse(String accessToken);

    }
}
