/*
 * Dagger module that binds the WalletContract.View passed to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletPresenterModule {

    WalletContract.View mView;

    public WalletPresenterModule(WalletContract.View walletContractView) {
        mView = walletContractView;
    }

    /**
     * Returns that stored view; every injection gets the same instance.
     */
    @Provides
    WalletContract.View provideWalletContractView() {
        return mView;
    }
}
