/*
 * Hands CodeLoginContract.View to Dagger by asking CodeLoginModule.provideMainView() on every
 * get(), with no caching in the factory.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.CodeLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeLoginModule_ProvideMainViewFactory implements Factory<CodeLoginContract.View> {
  private final CodeLoginModule module;

  public CodeLoginModule_ProvideMainViewFactory(CodeLoginModule module) {
    this.module = module;
  }

  @Override
  public CodeLoginContract.View get() {
    // If the module returns null this throws NullPointerException with the given message rather
    // than passing null on.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeLoginContract.View> create(CodeLoginModule module) {
    return new CodeLoginModule_ProvideMainViewFactory(module);
  }
}
