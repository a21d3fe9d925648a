/*
 * Fills the order fragment's presenter and model service fields from their providers, calling each
 * provider once per injection.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVOrderFragment_MembersInjector implements MembersInjector<TVOrderFragment> {
  private final Provider<TVOrderPresenter> presenterProvider;

  private final Provider<TVOrderModelService> modelServiceProvider;

  public TVOrderFragment_MembersInjector(
      Provider<TVOrderPresenter> presenterProvider,
      Provider<TVOrderModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<TVOrderFragment> create(
      Provider<TVOrderPresenter> presenterProvider,
      Provider<TVOrderModelService> modelServiceProvider) {
    return new TVOrderFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(TVOrderFragment instance) {
    // A null fragment raises a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the model service, so if the second provider throws, the
    // presenter field is already set.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Static helpers set one field each without the null check, so a null fragment fails on the
   * assignment itself.
   */
  public static void injectPresenter(
      TVOrderFragment instance, Provider<TVOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      TVOrderFragment instance, Provider<TVOrderModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
