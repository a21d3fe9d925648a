/*
 * Dagger members injector for LearnEvaluateActivity: it fills the activity's package-private
 * presenter and modelService fields from two providers. injectMembers sets both fields in one
 * call, while the static helpers each set a single field from the provider they are given.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnEvaluateActivity_MembersInjector
    implements MembersInjector<LearnEvaluateActivity> {
  private final Provider<LearnEvaluatePresenter> presenterProvider;

  private final Provider<LearnEvaluateModelService> modelServiceProvider;

  public LearnEvaluateActivity_MembersInjector(
      Provider<LearnEvaluatePresenter> presenterProvider,
      Provider<LearnEvaluateModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<LearnEvaluateActivity> create(
      Provider<LearnEvaluatePresenter> presenterProvider,
      Provider<LearnEvaluateModelService> modelServiceProvider) {
    return new LearnEvaluateActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(LearnEvaluateActivity instance) {
    // A null activity fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the providers again, so whether the same objects come back depends on
    // their scope.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(
      LearnEvaluateActivity instance, Provider<LearnEvaluatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      LearnEvaluateActivity instance, Provider<LearnEvaluateModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
