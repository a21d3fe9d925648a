/*
 * Provides the contract view by delegating to the module's provide method. get() throws a
 * NullPointerException with a message if the module returns null, for example when the module was
 * built with a null view. create wraps a module in a new factory, and the static proxy calls the
 * module method without the null check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingTaskDetailPresenterModule_ProvideTeachingTaskDetailContractViewFactory
    implements Factory<TeachingTaskDetailContract.View> {
  private final TeachingTaskDetailPresenterModule module;

  public TeachingTaskDetailPresenterModule_ProvideTeachingTaskDetailContractViewFactory(
      TeachingTaskDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public TeachingTaskDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTeachingTaskDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingTaskDetailContract.View> create(
      TeachingTaskDetailPresenterModule module) {
    return new TeachingTaskDetailPresenterModule_ProvideTeachingTaskDetailContractViewFactory(
        module);
  }

  /** Proxies {@link TeachingTaskDetailPresenterModule#provideTeachingTaskDetailContractView()}. */
  public static TeachingTaskDetailContract.View proxyProvideTeachingTaskDetailContractView(
      TeachingTaskDetailPresenterModule instance) {
    return instance.provideTeachingTaskDetailContractView();
  }
}
