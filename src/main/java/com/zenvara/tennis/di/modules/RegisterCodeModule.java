package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterCodeModule {
  private final RegisterCodeContract.View mView;

  /**
   * Creates the module for the given {@link RegisterCodeContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public RegisterCodeModule(RegisterCodeContract.View view) {
    mView = view;
  }

  @Provides
  public RegisterCodeContract.View provideMainView() {
    // Returns the single view captured at construction. Build a new module to supply a different
    // view.
    return mView;
  }

}
