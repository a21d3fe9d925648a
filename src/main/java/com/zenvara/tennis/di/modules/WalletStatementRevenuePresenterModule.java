/*
 * Dagger module that binds the WalletStatementRevenueContract.View given at construction and
 * supplies a WalletStatementModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementModelService;
import com.zenvara.tennis.view.wallet.WalletStatementRevenueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletStatementRevenuePresenterModule {

    WalletStatementRevenueContract.View mView;

    public WalletStatementRevenuePresenterModule(WalletStatementRevenueContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WalletStatementRevenueContract.View provideWalletStatementRevenueContractView() {
        return mView;
    }

    /**
     * Builds a new service per call, separate from any instance the expenses module makes.
     */
    @Provides
    WalletStatementModelService provideModelService(){
        return new WalletStatementModelService();
    }
}
