/*
 * Defines paged statement queries: the presenter takes a token, type, page and start day, and the
 * view gets that page's bills and the total page count, then a finish signal.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface WalletStatementExpensesContract {


    /**
     * The type parameter here is WalletStatementRevenueContract.Presenter, not this contract's own
     * Presenter.
     */
    interface View extends BaseView<WalletStatementRevenueContract.Presenter> {

        void queryStatementSuccess(int page, List<WalletBillVos> billVos, int totalPage);

        /**
         * WalletStatementExpensesPresenter calls this after a request either completes or fails.
         */
        void queryFinish();
    }


    interface Presenter extends BasePresenter {
        void queryStatement(String token, int type, int page, String beginDay);

    }


}
