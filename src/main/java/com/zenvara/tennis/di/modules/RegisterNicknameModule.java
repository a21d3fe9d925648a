package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterNicknameContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterNicknameModule {
  private final RegisterNicknameContract.View mView;

  /**
   * Creates the module for the given {@link RegisterNicknameContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public RegisterNicknameModule(RegisterNicknameContract.View view) {
    mView = view;
  }

  @Provides
  public RegisterNicknameContract.View provideMainView() {
    // Always the constructor's view. Build a new module instance to inject a different one.
    return mView;
  }

}
