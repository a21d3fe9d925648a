/*
 * Pairs the game-value page with its presenter: the presenter runs one token-based query, and the
 * view gets either the full result or a bare failure signal.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface GameValueContract {

    interface View extends BaseView<Presenter> {
        void queryGameValueFirstSuccess(GameValueFirstResult bean);

        void queryGameValueFirstFaild();
    }

    interface Presenter extends BasePresenter {
        void queryGameValueFirst(String token);
    }
}
