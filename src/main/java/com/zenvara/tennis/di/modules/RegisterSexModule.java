package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterSexContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterSexModule {
  private final RegisterSexContract.View mView;

  /**
   * Creates the module for the given {@link RegisterSexContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public RegisterSexModule(RegisterSexContract.View view) {
    mView = view;
  }

  @Provides
  public RegisterSexContract.View provideMainView() {
    // Hands out the one view given at construction, never a new object.
    return mView;
  }

}
