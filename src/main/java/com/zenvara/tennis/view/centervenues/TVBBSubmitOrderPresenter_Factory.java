/*
 * Creates TVBBSubmitOrderPresenter objects. Each get constructs a new presenter with the view from
 * the provider, then runs the members injector on it, so field-injected dependencies such as
 * apiService are set before the presenter is returned.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TVBBSubmitOrderPresenter_Factory implements Factory<TVBBSubmitOrderPresenter> {
  private final MembersInjector<TVBBSubmitOrderPresenter> tVBBSubmitOrderPresenterMembersInjector;

  private final Provider<TVBBSubmitOrderContract.View> viewProvider;

  public TVBBSubmitOrderPresenter_Factory(MembersInjector<TVBBSubmitOrderPresenter> tVBBSubmitOrderPresenterMembersInjector, Provider<TVBBSubmitOrderContract.View> viewProvider) {
    this.tVBBSubmitOrderPresenterMembersInjector = tVBBSubmitOrderPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TVBBSubmitOrderPresenter get() {
    // The constructor runs before injection, so the presenter cannot use apiService until this
    // call returns.
    return MembersInjectors.injectMembers(
        tVBBSubmitOrderPresenterMembersInjector, new TVBBSubmitOrderPresenter(viewProvider.get()));
  }

  public static Factory<TVBBSubmitOrderPresenter> create(MembersInjector<TVBBSubmitOrderPresenter> tVBBSubmitOrderPresenterMembersInjector, Provider<TVBBSubmitOrderContract.View> viewProvider) {
    return new TVBBSubmitOrderPresenter_Factory(tVBBSubmitOrderPresenterMembersInjector, viewProvider);
  }
}
