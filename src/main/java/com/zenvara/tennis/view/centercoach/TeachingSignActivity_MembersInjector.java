/*
 * Fills TeachingSignActivity's injected fields: injectMembers rejects a null activity, then draws
 * one presenter and one model service from the providers and assigns them to the package-visible
 * fields.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingSignActivity_MembersInjector
    implements MembersInjector<TeachingSignActivity> {
  private final Provider<TeachingSignPresenter> presenterProvider;

  private final Provider<TeachingSignModelService> modelServiceProvider;

  public TeachingSignActivity_MembersInjector(
      Provider<TeachingSignPresenter> presenterProvider,
      Provider<TeachingSignModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TeachingSignActivity> create(
      Provider<TeachingSignPresenter> presenterProvider,
      Provider<TeachingSignModelService> modelServiceProvider) {
    return new TeachingSignActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TeachingSignActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the instance; injectModelService below does the
   * same for the model service.
   */
  public static void injectPresenter(
      TeachingSignActivity instance, Provider<TeachingSignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      TeachingSignActivity instance, Provider<TeachingSignModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
