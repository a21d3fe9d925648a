package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.PasswordLoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordLoginModule {
  private final PasswordLoginContract.View mView;

  /**
   * Creates the module for the given {@link PasswordLoginContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public PasswordLoginModule(PasswordLoginContract.View view) {
    mView = view;
  }

  @Provides
  public PasswordLoginContract.View provideMainView() {
    // Each injection receives the same view given to the constructor. The module holds no other
    // state.
    return mView;
  }

}
