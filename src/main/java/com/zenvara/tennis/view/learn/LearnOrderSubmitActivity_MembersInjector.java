/*
 * Sets the presenter and model service fields of LearnOrderSubmitActivity from two Providers.
 * injectMembers fills both fields on a given activity, create is a static constructor shortcut,
 * and the two static methods fill one field each. The fields are package-private, so this class
 * lives in the activity's package to write them directly.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderSubmitActivity_MembersInjector
    implements MembersInjector<LearnOrderSubmitActivity> {
  private final Provider<LearnSubmitOrderPresenter> presenterProvider;

  private final Provider<LearnOrderSubmitModelService> modelServiceProvider;

  public LearnOrderSubmitActivity_MembersInjector(
      Provider<LearnSubmitOrderPresenter> presenterProvider,
      Provider<LearnOrderSubmitModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<LearnOrderSubmitActivity> create(
      Provider<LearnSubmitOrderPresenter> presenterProvider,
      Provider<LearnOrderSubmitModelService> modelServiceProvider) {
    return new LearnOrderSubmitActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(LearnOrderSubmitActivity instance) {
    // A null activity is rejected at once with a NullPointerException, before either provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Sets only the presenter; modelService keeps whatever value it had.
   */
  public static void injectPresenter(
      LearnOrderSubmitActivity instance, Provider<LearnSubmitOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(
      LearnOrderSubmitActivity instance,
      Provider<LearnOrderSubmitModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
