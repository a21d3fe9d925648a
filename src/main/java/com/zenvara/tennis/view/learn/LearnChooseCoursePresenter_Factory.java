/*
 * Factory for LearnChooseCoursePresenter. Each get call pulls a view and an ApiService from its
 * providers and builds a new presenter with them.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnChooseCoursePresenter_Factory implements Factory<LearnChooseCoursePresenter> {
  private final Provider<LearnChooseCourseContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnChooseCoursePresenter_Factory(
      Provider<LearnChooseCourseContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnChooseCoursePresenter get() {    return new LearnChooseCoursePresenter(
        viewProvider.get(), apiServiceProvider.get());  }

  /**
   * Static shortcut that does the same as the constructor and returns the result typed as a
   * Factory.
   */
  public static Factory<LearnChooseCoursePresenter> create(
      Provider<LearnChooseCourseContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {    return new LearnChooseCoursePresenter_Factory(viewProvider, apiServiceProvider);  }
}
