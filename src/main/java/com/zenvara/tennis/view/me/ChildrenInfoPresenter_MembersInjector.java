/*
 * Fills the apiService field of an existing ChildrenInfoPresenter from its provider, rejecting a
 * null instance with a NullPointerException before the provider is asked.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenInfoPresenter_MembersInjector implements MembersInjector<ChildrenInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ChildrenInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChildrenInfoPresenter> create(Provider<ApiService> apiServiceProvider) {  
      return new ChildrenInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ChildrenInfoPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form of the same assignment with no null check, so a null instance fails on the field
   * write after the provider has already been asked.
   */
  public static void injectApiService(ChildrenInfoPresenter instance, Provider<ApiService> apiServiceProvider) {  
    instance.apiService = apiServiceProvider.get();
  }
}
