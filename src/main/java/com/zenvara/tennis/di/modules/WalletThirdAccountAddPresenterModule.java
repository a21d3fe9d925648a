/*
 * Holds the WalletThirdAccountAddContract.View passed to its constructor and provides that same
 * instance to Dagger, storing it without any null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAccountAddContract;

import dagger.Provides;

@dagger.Module
public class WalletThirdAccountAddPresenterModule {
    WalletThirdAccountAddContract.View mView;

    public WalletThirdAccountAddPresenterModule(WalletThirdAccountAddContract.View view) {
        this.mView = view;
    }

    @Provides
    WalletThirdAccountAddContract.View provideWalletThirdAccountAddContractView() {
        return this.mView;
    }
}
