package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterLevelContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterLevelModule {
  private final RegisterLevelContract.View mView;

  /**
   * Creates the module for the given {@link RegisterLevelContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public RegisterLevelModule(RegisterLevelContract.View view) {
    mView = view;
  }

  @Provides
  public RegisterLevelContract.View provideMainView() {
    // The view captured at construction is returned for every request this module serves.
    return mView;
  }

}
