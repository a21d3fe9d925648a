/*
 * Dagger module that binds the WalletReleaseThirdAccountDialogContract.View supplied to its
 * constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletReleaseThirdAccountDialogPresenterModule {
    WalletReleaseThirdAccountDialogContract.View mView;

    /**
     * The parameter shadows the field, so this.mView is needed for the assignment to reach the
     * field.
     */
    public WalletReleaseThirdAccountDialogPresenterModule(WalletReleaseThirdAccountDialogContract.View mView) {
        this.mView = mView;
    }

    @Provides
    WalletReleaseThirdAccountDialogContract.View provideWalletReleaseThirdAccountDialogContractView() {
        return mView;
    }
}
