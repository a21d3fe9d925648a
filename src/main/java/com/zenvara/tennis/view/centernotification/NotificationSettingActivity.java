/*
 * Setting screen whose four setup hooks are all empty, so it binds no layout and handles no
 * events.
 */
package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class NotificationSettingActivity extends BaseBindingActivity
    implements NotificationSettingContract.View {

  @Override protected void setupComponent() {

  }

  @Override protected void setupData() {

  }

  @Override protected void setupView() {

  }

  @Override protected void setupEvent() {

  }
}
