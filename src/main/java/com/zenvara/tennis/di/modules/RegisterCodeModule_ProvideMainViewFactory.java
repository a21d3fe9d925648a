/*
 * Supplies RegisterCodeContract.View from RegisterCodeModule, with a null check on each request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterCodeModule_ProvideMainViewFactory implements Factory<RegisterCodeContract.View> {
  private final RegisterCodeModule module;

  public RegisterCodeModule_ProvideMainViewFactory(RegisterCodeModule module) {
    this.module = module;
  }

  /**
   * No view is kept here; every get() goes to provideMainView(), and null throws
   * NullPointerException with the message below.
   */
  @Override
  public RegisterCodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterCodeContract.View> create(RegisterCodeModule module) {
    return new RegisterCodeModule_ProvideMainViewFactory(module);
  }
}
