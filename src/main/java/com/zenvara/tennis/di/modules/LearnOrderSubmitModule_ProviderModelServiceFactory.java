/*
 * Dagger factory over LearnOrderSubmitModule. get() delegates to providerModelService on each
 * call, which yields a new service every time, and refuses a null return.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderSubmitModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderSubmitModule_ProviderModelServiceFactory implements Factory<LearnOrderSubmitModelService> {
  private final LearnOrderSubmitModule module;

  public LearnOrderSubmitModule_ProviderModelServiceFactory(LearnOrderSubmitModule module) {
    this.module = module;
  }

  @Override
  public LearnOrderSubmitModelService get() {
    // checkNotNull raises a NullPointerException with this message when the module method hands
    // back null.
    return Preconditions.checkNotNull(module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnOrderSubmitModelService> create(LearnOrderSubmitModule module) {
    return new LearnOrderSubmitModule_ProviderModelServiceFactory(module);
  }
}
