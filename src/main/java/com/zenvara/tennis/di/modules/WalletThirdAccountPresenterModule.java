/*
 * Keeps the WalletThirdAccountContract.View given at construction and offers it unchanged as a
 * Dagger binding, with no null check on the argument.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAccountContract;

import dagger.Provides;

@dagger.Module
public class WalletThirdAccountPresenterModule {
    WalletThirdAccountContract.View mView;

    public WalletThirdAccountPresenterModule(WalletThirdAccountContract.View view) {
        this.mView = view;
    }

    @Provides
    WalletThirdAccountContract.View provideWalletThirdAccountContractView() {
        return this.mView;
    }
}
