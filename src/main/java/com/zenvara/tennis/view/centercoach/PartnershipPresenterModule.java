/*
 * Module that keeps the view passed at construction and provides it as PartnershipContract.View,
 * including for PartnershipPresenter's @Inject constructor.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class PartnershipPresenterModule {

    PartnershipContract.View mView;

    public PartnershipPresenterModule(PartnershipContract.View view) {
        mView = view;
    }

    @Provides
    PartnershipContract.View providePartnershipContractView() {
        return mView;
    }
}
