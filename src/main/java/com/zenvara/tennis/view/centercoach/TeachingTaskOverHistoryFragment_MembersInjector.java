/*
 * Assigns TeachingTaskOverHistoryFragment's presenter and modelService from their providers.
 * injectMembers sets both fields at once and rejects a null fragment, while injectPresenter and
 * injectModelService each set one field without that check. The fields are package-private, so
 * this class in the same package can write them directly.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskOverHistoryFragment_MembersInjector implements MembersInjector<TeachingTaskOverHistoryFragment> {
  private final Provider<TeachingTaskHistoryPresenter> presenterProvider;
  private final Provider<TeachingTaskModelService> modelServiceProvider;

  public TeachingTaskOverHistoryFragment_MembersInjector(
      Provider<TeachingTaskHistoryPresenter> presenterProvider,
      Provider<TeachingTaskModelService> modelServiceProvider) {  
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TeachingTaskOverHistoryFragment> create(Provider<TeachingTaskHistoryPresenter> presenterProvider, Provider<TeachingTaskModelService> modelServiceProvider) {  
      return new TeachingTaskOverHistoryFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TeachingTaskOverHistoryFragment instance) {  
    // A NullPointerException is thrown before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are consulted on every call, so repeated injection may hand out new objects,
    // depending on the providers.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(TeachingTaskOverHistoryFragment instance, Provider<TeachingTaskHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(TeachingTaskOverHistoryFragment instance, Provider<TeachingTaskModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
