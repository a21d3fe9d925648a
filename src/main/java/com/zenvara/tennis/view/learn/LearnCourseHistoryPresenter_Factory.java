/*
 * Factory for LearnCourseHistoryPresenter. Each get call pulls the history view and an ApiService
 * from its providers and builds a new presenter with them.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnCourseHistoryPresenter_Factory implements Factory<LearnCourseHistoryPresenter> {
  private final Provider<LearnCourseHistoryContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnCourseHistoryPresenter_Factory(
      Provider<LearnCourseHistoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnCourseHistoryPresenter get() {    return new LearnCourseHistoryPresenter(
        viewProvider.get(), apiServiceProvider.get());  }

  /**
   * Static shortcut that does the same as the constructor and returns the result typed as a
   * Factory.
   */
  public static Factory<LearnCourseHistoryPresenter> create(
      Provider<LearnCourseHistoryContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {    return new LearnCourseHistoryPresenter_Factory(viewProvider, apiServiceProvider);  }
}
