/*
 * Wraps the provider method of MatchManagerAnnouncementDialogPresenterModule as a Dagger Factory
 * so the dialog presenter can receive its View. get() calls the module on every request, and the
 * static proxy calls it without a null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory
    implements Factory<MatchManagerAnnouncementDialogContract.View> {
  private final MatchManagerAnnouncementDialogPresenterModule module;

  public MatchManagerAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory(
      MatchManagerAnnouncementDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerAnnouncementDialogContract.View get() {
    // A null view from the module ends in a NullPointerException with the message below, so the
    // presenter never receives null through this path.
    return Preconditions.checkNotNull(
        module.provideMatchAnnouncementDialogContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps a module that the caller has already built with the dialog as its view.
   */
  public static Factory<MatchManagerAnnouncementDialogContract.View> create(
      MatchManagerAnnouncementDialogPresenterModule module) {
    return new MatchManagerAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory(
        module);
  }

  /**
   * Proxies {@link
   * MatchManagerAnnouncementDialogPresenterModule#provideMatchAnnouncementDialogContractView()}.
   */
  public static MatchManagerAnnouncementDialogContract.View
      proxyProvideMatchAnnouncementDialogContractView(
          MatchManagerAnnouncementDialogPresenterModule instance) {
    return instance.provideMatchAnnouncementDialogContractView();
  }
}
