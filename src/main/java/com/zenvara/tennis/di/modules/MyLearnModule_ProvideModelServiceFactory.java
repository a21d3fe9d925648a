/*
 * Dagger factory over MyLearnModule. Each get() calls provideModelService, so it returns a newly
 * built MyLearnModelService and refuses a null result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyLearnModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLearnModule_ProvideModelServiceFactory implements Factory<MyLearnModelService> {
  private final MyLearnModule module;

  public MyLearnModule_ProvideModelServiceFactory(MyLearnModule module) {
    this.module = module;
  }

  @Override
  public MyLearnModelService get() {
    // checkNotNull turns a null return from the module method into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyLearnModelService> create(MyLearnModule module) {
    return new MyLearnModule_ProvideModelServiceFactory(module);
  }
}
