/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity with
 * NullPointerException and then assigns presenterProvider.get(). The static injectPresenter makes
 * the same assignment with no null check, and create wraps a provider in a new injector.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachAuthenticationInfoActivity_MembersInjector
    implements MembersInjector<CoachAuthenticationInfoActivity> {
  private final Provider<CoachAuthenticationInfoPresenter> presenterProvider;

  public CoachAuthenticationInfoActivity_MembersInjector(
      Provider<CoachAuthenticationInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachAuthenticationInfoActivity> create(
      Provider<CoachAuthenticationInfoPresenter> presenterProvider) {
    return new CoachAuthenticationInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachAuthenticationInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so the provider's own scoping decides whether
    // activities share a presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CoachAuthenticationInfoActivity instance,
      Provider<CoachAuthenticationInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
