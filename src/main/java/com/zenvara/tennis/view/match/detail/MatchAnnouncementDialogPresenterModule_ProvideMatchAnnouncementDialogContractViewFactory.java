/*
 * Dagger factory that supplies the module's dialog view to the presenter's constructor. get wraps
 * the module call in checkNotNull, so a module built with a null view throws NullPointerException
 * with the fixed message when the presenter is created. The static proxy calls the module method
 * directly and skips that check.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory implements Factory<MatchAnnouncementDialogContract.View> {
  private final MatchAnnouncementDialogPresenterModule module;

  public MatchAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory(
      MatchAnnouncementDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchAnnouncementDialogContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMatchAnnouncementDialogContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchAnnouncementDialogContract.View> create(
      MatchAnnouncementDialogPresenterModule module) {
    return new MatchAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory(
        module);
  }

  /** Proxies {@link MatchAnnouncementDialogPresenterModule#provideMatchAnnouncementDialogContractView()}. */
  public static MatchAnnouncementDialogContract.View proxyProvideMatchAnnouncementDialogContractView(
      MatchAnnouncementDialogPresenterModule instance) {
    return instance.provideMatchAnnouncementDialogContractView();
  }
}
