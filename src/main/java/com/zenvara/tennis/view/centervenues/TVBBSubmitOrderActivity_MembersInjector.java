/*
 * Sets the activity's injected presenter and modelService fields from two providers; injectMembers
 * fills both in one call, while the static helpers fill one field each.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBBSubmitOrderActivity_MembersInjector implements MembersInjector<TVBBSubmitOrderActivity> {
  private final Provider<TVBBSubmitOrderPresenter> presenterProvider;

  private final Provider<TVBBSubmitOrderModelService> modelServiceProvider;

  public TVBBSubmitOrderActivity_MembersInjector(
      Provider<TVBBSubmitOrderPresenter> presenterProvider,
      Provider<TVBBSubmitOrderModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TVBBSubmitOrderActivity> create(
      Provider<TVBBSubmitOrderPresenter> presenterProvider,
      Provider<TVBBSubmitOrderModelService> modelServiceProvider) {
    return new TVBBSubmitOrderActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TVBBSubmitOrderActivity instance) {
    // A null target fails with a NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the providers, so whether the activity shares these objects with
    // others depends on those providers.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Fills only presenter, leaving modelService as it was.
   */
  public static void injectPresenter(
      TVBBSubmitOrderActivity instance, Provider<TVBBSubmitOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      TVBBSubmitOrderActivity instance, Provider<TVBBSubmitOrderModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
