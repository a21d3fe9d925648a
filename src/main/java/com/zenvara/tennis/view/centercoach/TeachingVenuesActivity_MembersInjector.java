/*
 * Dagger members injector for TeachingVenuesActivity. It assigns the presenter and modelService
 * fields from their providers, which is why those fields cannot be private. injectMembers rejects
 * a null activity and pulls a fresh value from each provider on every call. The two static inject
 * methods set one field each and do no null check on the activity.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingVenuesActivity_MembersInjector implements MembersInjector<TeachingVenuesActivity> {
  private final Provider<TeachingVenuesPresenter> presenterProvider;
  private final Provider<TeachingVenuesModelService> modelServiceProvider;
  
  public TeachingVenuesActivity_MembersInjector(Provider<TeachingVenuesPresenter> presenterProvider, Provider<TeachingVenuesModelService> modelServiceProvider) {  
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }
  
  @Override
  public void injectMembers(TeachingVenuesActivity instance) {  
    // Fails before either provider is queried, so no presenter or service is built for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static MembersInjector<TeachingVenuesActivity> create(Provider<TeachingVenuesPresenter> presenterProvider, Provider<TeachingVenuesModelService> modelServiceProvider) {    
    return new TeachingVenuesActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  public static void injectPresenter(TeachingVenuesActivity instance, Provider<TeachingVenuesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(TeachingVenuesActivity instance, Provider<TeachingVenuesModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
