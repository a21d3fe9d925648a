/*
 * Mirrors the expenses contract: paged statement queries by token, type, page and start day, with
 * bills, the total page count and a finish callback sent to the view.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface WalletStatementRevenueContract {


    /**
     * Unlike the expenses view, its type parameter is this contract's own Presenter.
     */
    interface View extends BaseView<Presenter> {

        void queryStatementSuccess(int page, List<WalletBillVos> billVos,int totalPage);

        void queryFinish();
    }


    interface Presenter extends BasePresenter {
        void queryStatement(String token,int type, int page, String beginDay);

    }


}
