/*
 * Dagger component that injects the WalletReleaseThirdAccountFragmentDialog, taking bindings from
 * WalletReleaseThirdAccountDialogPresenterModule and from NetComponent; a NetComponent must be
 * passed to its builder before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletReleaseThirdAccountDialogPresenterModule;
import com.zenvara.tennis.view.wallet.fragment.WalletReleaseThirdAccountFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletReleaseThirdAccountDialogPresenterModule.class})
public interface WalletReleaseThirdAccountDialogComponent {
    void inject(WalletReleaseThirdAccountFragmentDialog dialog);
}
