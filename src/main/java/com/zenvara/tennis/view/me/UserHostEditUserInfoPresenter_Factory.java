/*
 * Creates UserHostEditUserInfoPresenter objects for Dagger. get() asks viewProvider for the view,
 * builds the presenter with it, then runs the members injector on the result, which sets
 * apiService. The static create() just wraps the two collaborators; the component is expected to
 * call get() each time a presenter is needed.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHostEditUserInfoPresenter_Factory
    implements Factory<UserHostEditUserInfoPresenter> {
  private final MembersInjector<UserHostEditUserInfoPresenter>
      userHostEditUserInfoPresenterMembersInjector;

  private final Provider<UserHostEditUserInfoContract.View> viewProvider;

  public UserHostEditUserInfoPresenter_Factory(
      MembersInjector<UserHostEditUserInfoPresenter> userHostEditUserInfoPresenterMembersInjector,
      Provider<UserHostEditUserInfoContract.View> viewProvider) {
    this.userHostEditUserInfoPresenterMembersInjector =
        userHostEditUserInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHostEditUserInfoPresenter get() {
    // The order matters: the constructor only receives the view, and apiService is assigned
    // afterwards by the injector, so the new object is complete only once this call returns.
    return MembersInjectors.injectMembers(
        userHostEditUserInfoPresenterMembersInjector,
        new UserHostEditUserInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserHostEditUserInfoPresenter> create(
      MembersInjector<UserHostEditUserInfoPresenter> userHostEditUserInfoPresenterMembersInjector,
      Provider<UserHostEditUserInfoContract.View> viewProvider) {
    return new UserHostEditUserInfoPresenter_Factory(
        userHostEditUserInfoPresenterMembersInjector, viewProvider);
  }
}
