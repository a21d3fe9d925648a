/*
 * Paged list of wallet statement entries for the revenue side, loaded through
 * WalletStatementRevenuePresenter. setupComponent injects presenter and modelService, and
 * setupData asks for page 1. Each page returns through queryStatementSuccess, which converts the
 * bills with modelService, passes them to the base pager and logs them. queryFinish forwards the
 * end of each query to handleQueryFinish.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.di.components.DaggerWalletStatementRevenueComponent;
import com.zenvara.tennis.di.modules.WalletStatementRevenuePresenterModule;
import com.zenvara.tennis.http.entity.WalletBillVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;
import com.zenvara.tennis.view.wallet.WalletStatementRevenueContract;
import com.zenvara.tennis.view.wallet.WalletStatementRevenuePresenter;

import java.util.List;

import javax.inject.Inject;

public class WalletStatementRevenueFragment extends BasePagerFragment implements WalletStatementRevenueContract.View{

    @Inject
    WalletStatementRevenuePresenter presenter;

    @Inject
    WalletStatementModelService modelService;

    @Override
    protected void setupData() {
        setListViewTop(40);
        doQuery(1);
    }

    @Override
    protected void doQuery(int page) {
        // Passes 1 as the second argument, where the expenses fragment passes 2; the token, page
        // and user id are filled the same way.
        presenter.queryStatement(getToken(),1, page, UserUtils.getUserId(getContext()));
    }

    @Override
    protected void setupComponent() {
        // 注入依赖
        DaggerWalletStatementRevenueComponent.builder()
                .netComponent(getNetComponent())
                .walletStatementRevenuePresenterModule(new WalletStatementRevenuePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void queryStatementSuccess(int page, List<WalletBillVos> resp, int totalFlag) {
        // Raw List because the entities are only passed on and printed; they are built once and
        // used for both.
        List entities = modelService.getStatementEntities(resp);
        handleQuerySuccess(entities, page, totalFlag);
        // Logs the converted entities at error level through LogUtils, after they have been handed
        // to the base pager.
        LogUtils.e(getClass().getName(), "收入：" + entities.toString());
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
