/*
 * Dagger factory that yields a LearnDetailModelService by calling the held module's
 * providerModelService on each get, so every request builds a fresh service.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnDetailModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyUnusedTicketModule_ProviderModelServiceFactory implements Factory<LearnDetailModelService> {
  private final MyUnusedTicketModule module;

  public MyUnusedTicketModule_ProviderModelServiceFactory(MyUnusedTicketModule module) {
    this.module = module;
  }

  @Override
  public LearnDetailModelService get() {
    // A null from the module method makes this throw a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnDetailModelService> create(MyUnusedTicketModule module) {
    return new MyUnusedTicketModule_ProviderModelServiceFactory(module);
  }
}
