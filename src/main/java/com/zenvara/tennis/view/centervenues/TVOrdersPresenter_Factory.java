/*
 * Builds a new TVOrdersPresenter on each request. The constructor receives the view from the
 * provider. The members injector then fills the presenter's fields before the instance is
 * returned.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TVOrdersPresenter_Factory implements Factory<TVOrdersPresenter> {
  private final MembersInjector<TVOrdersPresenter> tVOrdersPresenterMembersInjector;

  private final Provider<TVOrdersContract.View> viewProvider;

  public TVOrdersPresenter_Factory(
      MembersInjector<TVOrdersPresenter> tVOrdersPresenterMembersInjector,
      Provider<TVOrdersContract.View> viewProvider) {
    this.tVOrdersPresenterMembersInjector = tVOrdersPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call constructs a fresh presenter, so field-injected members are still unset while the
   * constructor runs and are assigned only after it returns.
   */
  @Override
  public TVOrdersPresenter get() {
    return MembersInjectors.injectMembers(
        tVOrdersPresenterMembersInjector, new TVOrdersPresenter(viewProvider.get()));
  }

  public static Factory<TVOrdersPresenter> create(
      MembersInjector<TVOrdersPresenter> tVOrdersPresenterMembersInjector,
      Provider<TVOrdersContract.View> viewProvider) {
    return new TVOrdersPresenter_Factory(tVOrdersPresenterMembersInjector, viewProvider);
  }
}
