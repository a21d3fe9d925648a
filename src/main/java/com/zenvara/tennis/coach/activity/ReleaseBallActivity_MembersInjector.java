/*
 * Dagger member injector that sets ReleaseBallActivity's presenter field from a Provider, either
 * on an instance or through the static helper.
 */
package com.zenvara.tennis.coach.activity;

import com.zenvara.tennis.view.appointment.ReleaseAppointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseBallActivity_MembersInjector implements MembersInjector<ReleaseBallActivity> {
  private final Provider<ReleaseAppointPresenter> presenterProvider;

  public ReleaseBallActivity_MembersInjector(
      Provider<ReleaseAppointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReleaseBallActivity> create(
      Provider<ReleaseAppointPresenter> presenterProvider) {
    return new ReleaseBallActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReleaseBallActivity instance) {
    // A null instance is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form used by generated components. It takes the provider per call and skips the null
   * check.
   */
  public static void injectPresenter(
      ReleaseBallActivity instance, Provider<ReleaseAppointPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
