package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.ReleaseAppointContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ReleaseAppointModule {
  private final ReleaseAppointContract.View mView;

  /**
   * Creates the module for the given {@link ReleaseAppointContract.View}
   * implementation.
   *
   * @param view view to be injected by this module
   */
  public ReleaseAppointModule(ReleaseAppointContract.View view) {
    mView = view;
  }

  @Provides
  public ReleaseAppointContract.View provideMainView() {
    // Returns the constructor's view unchanged. Swapping views requires building a new module.
    return mView;
  }

}
