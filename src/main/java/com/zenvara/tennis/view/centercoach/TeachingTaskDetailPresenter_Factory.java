/*
 * Creates presenters in two steps. get() first constructs a presenter with the view from
 * viewProvider, then runs the members injector on it so its apiService field is filled before the
 * object is returned. Each call makes a new presenter. The injector and view provider arrive
 * through the constructor or create.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeachingTaskDetailPresenter_Factory
    implements Factory<TeachingTaskDetailPresenter> {
  private final MembersInjector<TeachingTaskDetailPresenter> teachingTaskDetailPresenterMembersInjector;

  private final Provider<TeachingTaskDetailContract.View> viewProvider;

  public TeachingTaskDetailPresenter_Factory(
      MembersInjector<TeachingTaskDetailPresenter> teachingTaskDetailPresenterMembersInjector,
      Provider<TeachingTaskDetailContract.View> viewProvider) {
    this.teachingTaskDetailPresenterMembersInjector =
        teachingTaskDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingTaskDetailPresenter get() {
    // Construction must come first, because field injection needs an existing instance to write
    // into.
    return MembersInjectors.injectMembers(
        teachingTaskDetailPresenterMembersInjector, new TeachingTaskDetailPresenter(viewProvider.get()));
  }

  public static Factory<TeachingTaskDetailPresenter> create(
      MembersInjector<TeachingTaskDetailPresenter> teachingTaskDetailPresenterMembersInjector,
      Provider<TeachingTaskDetailContract.View> viewProvider) {
    return new TeachingTaskDetailPresenter_Factory(
        teachingTaskDetailPresenterMembersInjector, viewProvider);
  }
}
