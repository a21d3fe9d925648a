/*
 * Dagger factory that hands out the view held by a TeachingTaskPresenterModule. It returns the
 * same instance on each get(). It refuses null, so a module built with a null view fails at
 * injection time.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingTaskPresenterModule_ProvideTeachingTaskContractViewFactory implements Factory<TeachingTaskContract.View> {
  private final TeachingTaskPresenterModule module;

  public TeachingTaskPresenterModule_ProvideTeachingTaskContractViewFactory(TeachingTaskPresenterModule module) {  
    this.module = module;
  }
  
  @Override
  public TeachingTaskContract.View get() {    
    // A null from the module throws a NullPointerException carrying this message instead of
    // passing null into the presenter.
    return Preconditions.checkNotNull(
        module.provideTeachingTaskContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingTaskContract.View> create(TeachingTaskPresenterModule module) {    
    return new TeachingTaskPresenterModule_ProvideTeachingTaskContractViewFactory(module);
  }

  /**
   * Static route straight to the module method, without the null check that get() adds.
   */
  public static TeachingTaskContract.View proxyProvideTeachingTaskContractView(TeachingTaskPresenterModule instance) {    
    return instance.provideTeachingTaskContractView();
  }
}
