/*
 * Dagger MembersInjector that fills the activity's two @Inject fields from providers.
 * injectMembers rejects a null instance with a NullPointerException and then calls get() on each
 * provider, so every injection asks the providers again. The static helpers set a single field the
 * same way.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnCourseSubmitSuccessActivity_MembersInjector implements MembersInjector<LearnCourseSubmitSuccessActivity> {
  private final Provider<LearnCourseSubmitSuccessPresenter> presenterProvider;

  private final Provider<LearnCourseSubmitModelService> modelServiceProvider;

  public LearnCourseSubmitSuccessActivity_MembersInjector(Provider<LearnCourseSubmitSuccessPresenter> presenterProvider, Provider<LearnCourseSubmitModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<LearnCourseSubmitSuccessActivity> create(Provider<LearnCourseSubmitSuccessPresenter> presenterProvider, Provider<LearnCourseSubmitModelService> modelServiceProvider) {
    return new LearnCourseSubmitSuccessActivity_MembersInjector(presenterProvider, modelServiceProvider);}

  @Override
  public void injectMembers(LearnCourseSubmitSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Sets only the presenter and skips the null check, so a null instance fails on the field write
   * rather than with the message above.
   */
  public static void injectPresenter(LearnCourseSubmitSuccessActivity instance, Provider<LearnCourseSubmitSuccessPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(LearnCourseSubmitSuccessActivity instance, Provider<LearnCourseSubmitModelService> modelServiceProvider) {
      instance.modelService = modelServiceProvider.get();
  }
}
