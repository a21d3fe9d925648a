/*
 * Dagger module that binds the WalletStatementExpensesContract.View given at construction and
 * supplies a WalletStatementModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementExpensesContract;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletStatementExpensesPresenterModule {
    WalletStatementExpensesContract.View mView;

    /**
     * The parameter shadows the field, hence the this. prefix.
     */
    public WalletStatementExpensesPresenterModule(WalletStatementExpensesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WalletStatementExpensesContract.View provideWalletStatementExpensesContractView() {
        return mView;
    }

    /**
     * Creates a new service on each call; nothing here caches or scopes it.
     */
    @Provides
    WalletStatementModelService provideModelService(){
        return new WalletStatementModelService();
    }
}
