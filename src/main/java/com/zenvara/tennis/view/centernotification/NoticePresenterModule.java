/*
 * Dagger module that hands the notice view given at construction to the graph as
 * NoticeContract.View.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.Provides;

@dagger.Module
public class NoticePresenterModule {

  NoticeContract.View mView;

  public NoticePresenterModule(NoticeContract.View view) {
    mView = view;
  }

  @Provides
  NoticeContract.View provideNoticeContractView() {
    return mView;
  }
}
