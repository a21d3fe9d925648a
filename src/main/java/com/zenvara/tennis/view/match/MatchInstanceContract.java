/*
 * Pairs the match proposal view and presenter. The presenter takes the form's parameter map in
 * submitMatch. The view gets submitMatchSuccess once the server answers with status 1.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.Map;

public interface MatchInstanceContract {
    interface View extends BaseView<Presenter>{
        void submitMatchSuccess();
    }
    interface Presenter extends BasePresenter{
        void submitMatch(Map<String, String> params);
    }
}
