/*
 * Builds TVOrderPresenter for Dagger: get takes a view from viewProvider, runs the constructor,
 * then passes the new presenter through the members injector, so injected fields are set after the
 * constructor body has run.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TVOrderPresenter_Factory implements Factory<TVOrderPresenter> {
  private final MembersInjector<TVOrderPresenter> presenterMembersInjector;

  private final Provider<TVOrderContract.View> viewProvider;

  public TVOrderPresenter_Factory(
      MembersInjector<TVOrderPresenter> presenterMembersInjector,
      Provider<TVOrderContract.View> viewProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TVOrderPresenter get() {
    // Order matters: the ApiService that the constructor takes from NetWork.getApi() is
    // overwritten, because member injection runs last.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new TVOrderPresenter(viewProvider.get()));
  }

  public static Factory<TVOrderPresenter> create(
      MembersInjector<TVOrderPresenter> presenterMembersInjector,
      Provider<TVOrderContract.View> viewProvider) {
    return new TVOrderPresenter_Factory(presenterMembersInjector, viewProvider);
  }
}
