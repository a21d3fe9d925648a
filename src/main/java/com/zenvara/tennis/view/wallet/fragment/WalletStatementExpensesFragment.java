/*
 * Paged list of wallet statement entries loaded through WalletStatementExpensesPresenter, with
 * rows built by WalletStatementModelService. setupComponent builds the Dagger component that fills
 * presenter and modelService, and setupData then asks for page 1. Results return through
 * queryStatementSuccess, which converts the bills to list entities and hands them, with the page
 * and totalFlag, to the base pager. queryFinish forwards the end of each query to
 * handleQueryFinish.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.di.components.DaggerWalletStatementExpensesComponent;
import com.zenvara.tennis.di.modules.WalletStatementExpensesPresenterModule;
import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesContract;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesPresenter;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;

import java.util.List;

import javax.inject.Inject;

public class WalletStatementExpensesFragment extends BasePagerFragment implements WalletStatementExpensesContract.View{


    @Inject
    WalletStatementExpensesPresenter presenter;

    @Inject
    WalletStatementModelService modelService;


    @Override
    protected void setupData() {
        // Passes 40 to the base class before the first query, so the list layout is set when page
        // 1 arrives.
        setListViewTop(40);
        doQuery(1);
    }

    @Override
    protected void doQuery(int page) {
        // Passes 2 as the second argument, where the revenue fragment passes 1; the user id comes
        // from UserUtils for the current context.
        presenter.queryStatement(getToken(), 2, page, UserUtils.getUserId(getContext()));
    }

    @Override
    protected void setupComponent() {
        // 注入依赖
        DaggerWalletStatementExpensesComponent.builder()
                .netComponent(getNetComponent())
                .walletStatementExpensesPresenterModule(new WalletStatementExpensesPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void queryStatementSuccess(int page, List<WalletBillVos> resp, int totalFlag) {
        // Conversion happens here, so the base class receives list entities rather than raw
        // WalletBillVos.
        handleQuerySuccess(modelService.getStatementEntities(resp), page, totalFlag);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();

    }


    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getModelFactory();
    }
}
