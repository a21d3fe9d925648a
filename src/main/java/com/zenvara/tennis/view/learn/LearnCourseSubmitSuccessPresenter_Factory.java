/*
 * Dagger factory that builds a LearnCourseSubmitSuccessPresenter from a view provider and an
 * ApiService provider. Each call to get() asks both providers and constructs a new presenter, so
 * no instance is cached here. create wraps the two providers in a new factory.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnCourseSubmitSuccessPresenter_Factory implements Factory<LearnCourseSubmitSuccessPresenter> {
  private final Provider<LearnCourseSubmitSuccessContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnCourseSubmitSuccessPresenter_Factory(Provider<LearnCourseSubmitSuccessContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnCourseSubmitSuccessPresenter get() {
    return new LearnCourseSubmitSuccessPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<LearnCourseSubmitSuccessPresenter> create(Provider<LearnCourseSubmitSuccessContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LearnCourseSubmitSuccessPresenter_Factory(viewProvider, apiServiceProvider);}
}
