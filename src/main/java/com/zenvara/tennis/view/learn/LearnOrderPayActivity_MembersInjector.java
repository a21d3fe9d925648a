/*
 * Dagger members injector for LearnOrderPayActivity that fills its package-private modelService
 * and presenter fields from the two providers.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderPayActivity_MembersInjector
        implements MembersInjector<LearnOrderPayActivity> {
  private final Provider<LearnOrderPayModelService> modelServiceProvider;
  private final Provider<LearnOrderPayPresenter> presenterProvider;

  public LearnOrderPayActivity_MembersInjector(
      Provider<LearnOrderPayModelService> modelServiceProvider,
      Provider<LearnOrderPayPresenter> presenterProvider) {
    this.modelServiceProvider = modelServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnOrderPayActivity> create(
      Provider<LearnOrderPayModelService> modelServiceProvider,
      Provider<LearnOrderPayPresenter> presenterProvider) {
    return new LearnOrderPayActivity_MembersInjector(modelServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearnOrderPayActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers for fresh values; whether they are shared instances depends on
    // the component's scoping.
    instance.modelService = modelServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helpers that inject one field at a time, using the same assignment as injectMembers.
   */
  public static void injectModelService(
      LearnOrderPayActivity instance, Provider<LearnOrderPayModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(
      LearnOrderPayActivity instance, Provider<LearnOrderPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
