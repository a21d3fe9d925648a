/*
 * Dagger members injector for TVBBActivity. It keeps one provider per injected field, and
 * injectMembers fetches a value from each provider and assigns it to the activity's
 * package-private presenter and modelService fields. The static inject methods set a single field
 * the same way.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBBActivity_MembersInjector implements MembersInjector<TVBBActivity> {
  private final Provider<TVBBPresenter> presenterProvider;

  private final Provider<TVBBModelService> modelServiceProvider;

  public TVBBActivity_MembersInjector(Provider<TVBBPresenter> presenterProvider,
      Provider<TVBBModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TVBBActivity> create(Provider<TVBBPresenter> presenterProvider,
      Provider<TVBBModelService> modelServiceProvider) {
    return new TVBBActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TVBBActivity instance) {
    // Rejects a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(TVBBActivity instance,
      Provider<TVBBPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(TVBBActivity instance,
      Provider<TVBBModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
