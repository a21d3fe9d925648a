package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterTelContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterTelModule {
  private final RegisterTelContract.View mView;

  /**
   * Creates the module for the given {@link RegisterTelContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public RegisterTelModule(RegisterTelContract.View view) {
    mView = view;
  }

  @Provides
  public RegisterTelContract.View provideMainView() {
    // Same instance on every call: the view passed to the constructor.
    return mView;
  }

}
