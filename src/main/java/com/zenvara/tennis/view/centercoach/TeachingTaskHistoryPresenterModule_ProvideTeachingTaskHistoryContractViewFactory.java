/*
 * Lets the component obtain the screen's view from the module. get() returns the view stored in
 * the module and throws a NullPointerException if the module was built with null.
 * proxyProvideTeachingTaskHistoryContractView returns the view without that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory implements Factory<TeachingTaskHistoryContract.View> {
  private final TeachingTaskHistoryPresenterModule module;

  public TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory(TeachingTaskHistoryPresenterModule module) {  
    this.module = module;
  }

  @Override
  public TeachingTaskHistoryContract.View get() {  
    // Every call on the same module returns the same object, namely the fragment that built the
    // module.
    return Preconditions.checkNotNull(
        module.provideTeachingTaskHistoryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingTaskHistoryContract.View> create(TeachingTaskHistoryPresenterModule module) {  
    return new TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory(module);
  }

  public static TeachingTaskHistoryContract.View proxyProvideTeachingTaskHistoryContractView(TeachingTaskHistoryPresenterModule instance) {
    return instance.provideTeachingTaskHistoryContractView();
  }
}
