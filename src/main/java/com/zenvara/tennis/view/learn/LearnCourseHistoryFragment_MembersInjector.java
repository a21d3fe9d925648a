/*
 * Fills the fragment's @Inject fields modelService and presenter from providers, which works
 * because those fields are package-private in the same package. injectMembers sets both fields,
 * each from its own provider get. The static injectModelService and injectPresenter set one field
 * each.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnCourseHistoryFragment_MembersInjector
    implements MembersInjector<LearnCourseHistoryFragment> {
  private final Provider<LearnCourseHistoryModelService> modelServiceProvider;

  private final Provider<LearnCourseHistoryPresenter> presenterProvider;

  public LearnCourseHistoryFragment_MembersInjector(
      Provider<LearnCourseHistoryModelService> modelServiceProvider,
      Provider<LearnCourseHistoryPresenter> presenterProvider) {
    this.modelServiceProvider = modelServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnCourseHistoryFragment> create(
      Provider<LearnCourseHistoryModelService> modelServiceProvider,
      Provider<LearnCourseHistoryPresenter> presenterProvider) {    return new LearnCourseHistoryFragment_MembersInjector(
        modelServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearnCourseHistoryFragment instance) {
    // A null instance is rejected before either provider is queried, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modelService = modelServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only modelService and leaves presenter untouched.
   */
  public static void injectModelService(LearnCourseHistoryFragment instance,
      Provider<LearnCourseHistoryModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(LearnCourseHistoryFragment instance,
      Provider<LearnCourseHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
