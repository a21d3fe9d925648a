/*
 * Builds a CourseSchedulePreviewPresenter from a View provider and an ApiService provider. get
 * creates a new presenter on every call, asking both providers for their values at that moment,
 * and create is a static shortcut to the constructor.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSchedulePreviewPresenter_Factory implements Factory<CourseSchedulePreviewPresenter> {
  private final Provider<CourseSchedulePreviewContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Keeps both providers unresolved until get is called.
   */
  public CourseSchedulePreviewPresenter_Factory(
      Provider<CourseSchedulePreviewContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CourseSchedulePreviewPresenter get() {
    return new CourseSchedulePreviewPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<CourseSchedulePreviewPresenter> create(
      Provider<CourseSchedulePreviewContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CourseSchedulePreviewPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
