/*
 * Fills the fragment's two injected fields from their providers. injectMembers sets both fields in
 * one call and rejects a null fragment, while each static helper sets one field without that
 * check. The fragment's fields are package-private, which lets this class in the same package
 * assign them.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskHistoryFragment_MembersInjector implements MembersInjector<TeachingTaskHistoryFragment> {
  private final Provider<TeachingTaskHistoryPresenter> presenterProvider;
  private final Provider<TeachingTaskModelService> modelServiceProvider;

  public TeachingTaskHistoryFragment_MembersInjector(
      Provider<TeachingTaskHistoryPresenter> presenterProvider,
      Provider<TeachingTaskModelService> modelServiceProvider) {  
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TeachingTaskHistoryFragment> create(Provider<TeachingTaskHistoryPresenter> presenterProvider, Provider<TeachingTaskModelService> modelServiceProvider) {  
      return new TeachingTaskHistoryFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TeachingTaskHistoryFragment instance) {  
    // A null fragment is rejected with a NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether the fragment gets a shared instance
    // or a new one depends on the providers.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(TeachingTaskHistoryFragment instance, Provider<TeachingTaskHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(TeachingTaskHistoryFragment instance, Provider<TeachingTaskModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
