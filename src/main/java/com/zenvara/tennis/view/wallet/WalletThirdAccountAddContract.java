/*
 * Pairs the add-account screen's presenter and view types. Neither adds methods beyond
 * BasePresenter and BaseView.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletThirdAccountAddContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
