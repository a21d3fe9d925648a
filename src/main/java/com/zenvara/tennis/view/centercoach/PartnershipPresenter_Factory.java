/*
 * Builds a PartnershipPresenter by constructing it with the view from viewProvider and then
 * filling apiService through the members injector. Every get call returns a new instance.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartnershipPresenter_Factory implements Factory<PartnershipPresenter> {
  private final MembersInjector<PartnershipPresenter> partnershipPresenterMembersInjector;

  private final Provider<PartnershipContract.View> viewProvider;

  public PartnershipPresenter_Factory(
      MembersInjector<PartnershipPresenter> partnershipPresenterMembersInjector,
      Provider<PartnershipContract.View> viewProvider) {
    this.partnershipPresenterMembersInjector = partnershipPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public PartnershipPresenter get() {
    // Field injection follows construction because apiService is not a constructor parameter.
    // Without it, submitPartnership would throw when it calls apiService.
    return MembersInjectors.injectMembers(
        partnershipPresenterMembersInjector, new PartnershipPresenter(viewProvider.get()));
  }

  public static Factory<PartnershipPresenter> create(
      MembersInjector<PartnershipPresenter> partnershipPresenterMembersInjector,
      Provider<PartnershipContract.View> viewProvider) {
    return new PartnershipPresenter_Factory(partnershipPresenterMembersInjector, viewProvider);
  }
}
