/*
 * Builds a new TVTodayPresenter on each get(). The view from its provider goes to the constructor,
 * then the members injector sets apiService before the presenter is returned.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TVTodayPresenter_Factory implements Factory<TVTodayPresenter> {
  private final MembersInjector<TVTodayPresenter> tVTodayPresenterMembersInjector;

  private final Provider<TVTodayContract.View> viewProvider;

  public TVTodayPresenter_Factory(
      MembersInjector<TVTodayPresenter> tVTodayPresenterMembersInjector,
      Provider<TVTodayContract.View> viewProvider) {
    this.tVTodayPresenterMembersInjector = tVTodayPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  /**
   * Because injection follows construction, apiService stays null until injectMembers returns.
   * query() is only usable on the instance this method returns.
   */
  @Override
  public TVTodayPresenter get() {
    return MembersInjectors.injectMembers(
        tVTodayPresenterMembersInjector, new TVTodayPresenter(viewProvider.get()));
  }

  public static Factory<TVTodayPresenter> create(
      MembersInjector<TVTodayPresenter> tVTodayPresenterMembersInjector,
      Provider<TVTodayContract.View> viewProvider) {
    return new TVTodayPresenter_Factory(tVTodayPresenterMembersInjector, viewProvider);
  }
}
