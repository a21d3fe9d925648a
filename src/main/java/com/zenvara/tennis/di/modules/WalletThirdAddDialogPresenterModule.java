/*
 * Stores one WalletThirdAddDialogContract.View from its constructor and returns that instance from
 * its Dagger provider, with no null check on the argument.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAddDialogContract;

import dagger.Provides;

@dagger.Module
public class WalletThirdAddDialogPresenterModule {
    WalletThirdAddDialogContract.View mView;

    public WalletThirdAddDialogPresenterModule(WalletThirdAddDialogContract.View view) {
        this.mView = view;
    }

    @Provides
    WalletThirdAddDialogContract.View provideWalletThirdAddDialogContractView() {
        return this.mView;
    }
}
