/*
 * Empty presenter and view interfaces for the notification setting screen, linked through
 * BaseView's presenter type.
 */
package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface NotificationSettingContract {

  interface Presenter extends BasePresenter {
  }

  interface View extends BaseView<Presenter> {

  }
}
