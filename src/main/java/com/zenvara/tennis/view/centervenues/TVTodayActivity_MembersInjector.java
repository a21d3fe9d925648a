/*
 * Fills the presenter and model service fields of a TVTodayActivity from their providers, either
 * both at once through injectMembers or one at a time through the static helpers.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVTodayActivity_MembersInjector implements MembersInjector<TVTodayActivity> {
  private final Provider<TVTodayPresenter> presenterProvider;

  private final Provider<TVTodayModelService> modelServiceProvider;

  public TVTodayActivity_MembersInjector(
      Provider<TVTodayPresenter> presenterProvider,
      Provider<TVTodayModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TVTodayActivity> create(
      Provider<TVTodayPresenter> presenterProvider,
      Provider<TVTodayModelService> modelServiceProvider) {
    return new TVTodayActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  /**
   * Null instances are rejected first. The presenter is then assigned before the model service,
   * each from its own provider call.
   */
  @Override
  public void injectMembers(TVTodayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Each static helper calls its provider once and overwrites only its own field, leaving the
   * other field untouched.
   */
  public static void injectPresenter(
      TVTodayActivity instance, Provider<TVTodayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      TVTodayActivity instance, Provider<TVTodayModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
