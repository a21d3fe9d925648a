/*
 * Fills the activity's two injected fields, presenter and modelService, by calling get() on the
 * matching provider each time injection runs. injectMembers sets both and rejects a null activity
 * with NullPointerException. The static injectPresenter and injectModelService each set one field,
 * so a caller can inject them separately.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAppointmentActivity_MembersInjector
    implements MembersInjector<LearnAppointmentActivity> {
  /**
   * A fresh value is fetched on every injection, so whether instances are shared depends on the
   * provider.
   */
  private final Provider<LearnAppointmentPresenter> presenterProvider;

  private final Provider<LearnAppointmentModelService> modelServiceProvider;

  public LearnAppointmentActivity_MembersInjector(
      Provider<LearnAppointmentPresenter> presenterProvider,
      Provider<LearnAppointmentModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<LearnAppointmentActivity> create(
      Provider<LearnAppointmentPresenter> presenterProvider,
      Provider<LearnAppointmentModelService> modelServiceProvider) {
    return new LearnAppointmentActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(LearnAppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(
      LearnAppointmentActivity instance, Provider<LearnAppointmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      LearnAppointmentActivity instance,
      Provider<LearnAppointmentModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
