package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() with no member-injection step, because MentionMePresenter
 * has no injected fields.
 */
public final class MentionMePresenter_Factory implements Factory<MentionMePresenter> {
  private final Provider<MentionMeContract.View> viewProvider;

  public MentionMePresenter_Factory(Provider<MentionMeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MentionMePresenter get() {
    return new MentionMePresenter(viewProvider.get());
  }

  public static Factory<MentionMePresenter> create(Provider<MentionMeContract.View> viewProvider) {
    return new MentionMePresenter_Factory(viewProvider);
  }
}
