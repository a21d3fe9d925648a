/*
 * Supplies RegisterNicknameContract.View from RegisterNicknameModule and never hands on a null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterNicknameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterNicknameModule_ProvideMainViewFactory implements Factory<RegisterNicknameContract.View> {
  private final RegisterNicknameModule module;

  public RegisterNicknameModule_ProvideMainViewFactory(RegisterNicknameModule module) {
    this.module = module;
  }

  /**
   * Calls provideMainView() on every get() and keeps nothing; checkNotNull throws
   * NullPointerException with the message below if it returns null.
   */
  @Override
  public RegisterNicknameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<RegisterNicknameContract.View> create(RegisterNicknameModule module) {
    return new RegisterNicknameModule_ProvideMainViewFactory(module);
  }
}
