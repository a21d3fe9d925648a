/*
 * Fills the activity's two injected fields from providers. injectMembers rejects a null instance
 * with a NullPointerException, then sets presenter and modelService from a fresh get() on each
 * provider. The static injectPresenter and injectModelService set one field each and skip the null
 * check, so a null instance there fails on the field write instead.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskDetailActivity_MembersInjector
    implements MembersInjector<TeachingTaskDetailActivity> {
  private final Provider<TeachingTaskDetailPresenter> presenterProvider;

  private final Provider<TeachingTaskDetailModelService> modelServiceProvider;

  public TeachingTaskDetailActivity_MembersInjector(
      Provider<TeachingTaskDetailPresenter> presenterProvider,
      Provider<TeachingTaskDetailModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TeachingTaskDetailActivity> create(
      Provider<TeachingTaskDetailPresenter> presenterProvider,
      Provider<TeachingTaskDetailModelService> modelServiceProvider) {
    return new TeachingTaskDetailActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TeachingTaskDetailActivity instance) {
    // Checked first, so no provider is asked for a value when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(
      TeachingTaskDetailActivity instance, Provider<TeachingTaskDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      TeachingTaskDetailActivity instance,
      Provider<TeachingTaskDetailModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
