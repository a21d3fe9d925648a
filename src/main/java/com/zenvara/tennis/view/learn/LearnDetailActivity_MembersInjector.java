/*
 * Dagger MembersInjector for LearnDetailActivity. injectMembers throws a NullPointerException for
 * a null instance. Otherwise it sets modelService and then presenter from their providers, calling
 * get() on each injection. The static helpers set one field each and skip the null check.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnDetailActivity_MembersInjector implements MembersInjector<LearnDetailActivity> {
  private final Provider<LearnDetailModelService> modelServiceProvider;

  private final Provider<LearnDetailPresenter> presenterProvider;

  public LearnDetailActivity_MembersInjector(Provider<LearnDetailModelService> modelServiceProvider, Provider<LearnDetailPresenter> presenterProvider) {
    this.modelServiceProvider = modelServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnDetailActivity> create(Provider<LearnDetailModelService> modelServiceProvider, Provider<LearnDetailPresenter> presenterProvider) {
    return new LearnDetailActivity_MembersInjector(modelServiceProvider, presenterProvider);}

  @Override
  public void injectMembers(LearnDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.modelService = modelServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(LearnDetailActivity instance, Provider<LearnDetailModelService> modelServiceProvider) {
      instance.modelService = modelServiceProvider.get();
  }

  /**
   * Like injectModelService, this sets a single field, and a null instance fails on the field
   * write instead of with the message above.
   */
  public static void injectPresenter(LearnDetailActivity instance, Provider<LearnDetailPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
  }
}
