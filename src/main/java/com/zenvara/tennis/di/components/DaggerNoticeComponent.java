/*
 * Builds the object graph for a NoticeFragment and injects it. The only chain is the
 * NoticePresenterModule's view provider feeding the NoticePresenter factory, whose provider feeds
 * the fragment's members injector; no ApiService provider is built. The Builder still takes a
 * NetComponent alongside the module, and build throws IllegalStateException unless both have been
 * set.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NoticeContract;
import com.zenvara.tennis.view.centernotification.NoticeFragment;
import com.zenvara.tennis.view.centernotification.NoticeFragment_MembersInjector;
import com.zenvara.tennis.view.centernotification.NoticePresenter;
import com.zenvara.tennis.view.centernotification.NoticePresenterModule;
import com.zenvara.tennis.view.centernotification.NoticePresenterModule_ProvideNoticeContractViewFactory;
import com.zenvara.tennis.view.centernotification.NoticePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNoticeComponent implements NoticeComponent {
  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private Provider<NoticeContract.View> provideNoticeContractViewProvider;

  private Provider<NoticePresenter> noticePresenterProvider;

  private DaggerNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider is assigned first because the presenter factory receives that field directly
   * and would otherwise get null.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {


    this.provideNoticeContractViewProvider =
        NoticePresenterModule_ProvideNoticeContractViewFactory.create(builder.noticePresenterModule);

    // The presenter factory is given the view provider alone.
    this.noticePresenterProvider = NoticePresenter_Factory.create(provideNoticeContractViewProvider);

    this.noticeFragmentMembersInjector =
        NoticeFragment_MembersInjector.create(noticePresenterProvider);
  }

  /**
   * Each call runs the fragment injector, which fills the fragment's injected fields from the
   * presenter provider.
   */
  @Override
  public void inject(NoticeFragment noticeFragment) {
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  /**
   * Setters reject null immediately. build demands both the module and a NetComponent, so a
   * component cannot be created without both.
   */
  public static final class Builder {
    private NoticePresenterModule noticePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public NoticeComponent build() {
      if (noticePresenterModule == null) {
        throw new IllegalStateException(NoticePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    public Builder noticePresenterModule(NoticePresenterModule noticePresenterModule) {
      this.noticePresenterModule = Preconditions.checkNotNull(noticePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
