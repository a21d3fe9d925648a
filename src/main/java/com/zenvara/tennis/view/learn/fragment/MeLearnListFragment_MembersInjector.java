/*
 * Dagger member injector that fills MeLearnListFragment's presenter and modelService fields from
 * two providers. injectMembers rejects a null fragment and then sets both fields. The static
 * helpers each set one field and do no null check.
 */
package com.zenvara.tennis.view.learn.fragment;

import com.zenvara.tennis.view.me.MyLearnModelService;
import com.zenvara.tennis.view.me.MyLearnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeLearnListFragment_MembersInjector
    implements MembersInjector<MeLearnListFragment> {
  private final Provider<MyLearnPresenter> presenterProvider;

  private final Provider<MyLearnModelService> modelServiceProvider;

  public MeLearnListFragment_MembersInjector(
      Provider<MyLearnPresenter> presenterProvider,
      Provider<MyLearnModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<MeLearnListFragment> create(
      Provider<MyLearnPresenter> presenterProvider,
      Provider<MyLearnModelService> modelServiceProvider) {
    return new MeLearnListFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(MeLearnListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return then.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  public static void injectPresenter(MeLearnListFragment instance,
      Provider<MyLearnPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(MeLearnListFragment instance,
      Provider<MyLearnModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
