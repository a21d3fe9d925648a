/*
 * Dagger members injector for AppointmentAppraiseActivity that fills its package-visible presenter
 * field from a provider. injectMembers rejects a null activity with a NullPointerException before
 * assigning. The static injectPresenter assigns directly without that check. Each call asks the
 * provider again, so how instances are reused depends on the provider.
 */
package com.zenvara.tennis.view.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentAppraiseActivity_MembersInjector
  implements MembersInjector<AppointmentAppraiseActivity>
{
  private final Provider<AppointmentAppraisePresenter> presenterProvider;

  public AppointmentAppraiseActivity_MembersInjector(Provider<AppointmentAppraisePresenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentAppraiseActivity> create(Provider<AppointmentAppraisePresenter> presenterProvider)
  {
    return new AppointmentAppraiseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentAppraiseActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    activity.presenter = this.presenterProvider.get();
  }

  /**
   * Works only because presenter is package-private and this class sits in the same package as the
   * activity.
   */
  public static void injectPresenter(AppointmentAppraiseActivity activity, Provider<AppointmentAppraisePresenter> presenterProvider)
  {
    activity.presenter = presenterProvider.get();
  }
}
