/*
 * Sets the dialog's presenter and modelService fields from two providers. injectMembers fills both
 * in one call and rejects a null dialog with a NullPointerException, while each static method
 * fills a single field from the provider it is given. Every call asks its provider for a value
 * again.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSchedulePreviewDialog_MembersInjector implements MembersInjector<CourseSchedulePreviewDialog> {
  private final Provider<CourseSchedulePreviewModelService> modelServiceProvider;

  private final Provider<CourseSchedulePreviewPresenter> presenterProvider;

  public CourseSchedulePreviewDialog_MembersInjector(
      Provider<CourseSchedulePreviewModelService> modelServiceProvider,
      Provider<CourseSchedulePreviewPresenter> presenterProvider) {
    this.modelServiceProvider = modelServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut that only wraps the constructor.
   */
  public static MembersInjector<CourseSchedulePreviewDialog> create(
      Provider<CourseSchedulePreviewModelService> modelServiceProvider,
      Provider<CourseSchedulePreviewPresenter> presenterProvider) {
    return new CourseSchedulePreviewDialog_MembersInjector(modelServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseSchedulePreviewDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The model service is assigned before the presenter, and each provider result is written
    // straight into the dialog's field.
    instance.modelService = modelServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(CourseSchedulePreviewDialog instance,
      Provider<CourseSchedulePreviewModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(CourseSchedulePreviewDialog instance,
      Provider<CourseSchedulePreviewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
