/*
 * Builds a new center presenter on every get call. The view provider supplies the constructor
 * argument, and the members injector then fills the presenter's fields before it is returned. The
 * order matters because the presenter's API service is set only by member injection, so the
 * presenter needs that step before it can query.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TVCenterPresenter_Factory implements Factory<TVCenterPresenter> {
  private final MembersInjector<TVCenterPresenter> tVCenterPresenterMembersInjector;

  private final Provider<TVCenterContract.View> viewProvider;

  public TVCenterPresenter_Factory(
      MembersInjector<TVCenterPresenter> tVCenterPresenterMembersInjector,
      Provider<TVCenterContract.View> viewProvider) {
    this.tVCenterPresenterMembersInjector = tVCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TVCenterPresenter get() {
    return MembersInjectors.injectMembers(
        tVCenterPresenterMembersInjector, new TVCenterPresenter(viewProvider.get()));
  }

  public static Factory<TVCenterPresenter> create(
      MembersInjector<TVCenterPresenter> tVCenterPresenterMembersInjector,
      Provider<TVCenterContract.View> viewProvider) {
    return new TVCenterPresenter_Factory(tVCenterPresenterMembersInjector, viewProvider);
  }
}
