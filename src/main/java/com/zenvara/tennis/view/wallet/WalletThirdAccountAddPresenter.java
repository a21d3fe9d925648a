/*
 * Only keeps the add-account view it is constructed with. It has no methods, so that screen's work
 * happens in the activity and its dialog fragment.
 */
package com.zenvara.tennis.view.wallet;

import javax.inject.Inject;

public class WalletThirdAccountAddPresenter implements WalletThirdAccountAddContract.Presenter {

    WalletThirdAccountAddContract.View mView;

    @Inject
    public WalletThirdAccountAddPresenter(WalletThirdAccountAddContract.View mView) {
        this.mView = mView;
    }
}
