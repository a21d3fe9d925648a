/*
 * Supplies a match notice fragment with its presenter and the presenter's dependencies. Building
 * requires a presenter module and a NetComponent. initialize then links, in order, an ApiService
 * provider, the presenter's member injector, the module's view provider, the presenter factory and
 * the fragment's member injector, each built from ones made before it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchNoticeContract;
import com.zenvara.tennis.view.match.detail.MatchNoticeFragment;
import com.zenvara.tennis.view.match.detail.MatchNoticeFragment_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenter;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenterModule;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenterModule_ProvideMatchNoticeContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchNoticeComponent implements MatchNoticeComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchNoticeContract.View> provideMatchNoticeContractViewProvider;

  private MembersInjector<MatchNoticePresenter> matchNoticePresenterMembersInjector;

  private Provider<MatchNoticePresenter> matchNoticePresenterProvider;

  private MembersInjector<MatchNoticeFragment> matchNoticeFragmentMembersInjector;

  private DaggerMatchNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reordering these assignments would pass a not-yet-set field into a create call, since each one
   * reads fields written by the lines before it.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.matchNoticePresenterMembersInjector =
        MatchNoticePresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchNoticeContractViewProvider =
        MatchNoticePresenterModule_ProvideMatchNoticeContractViewFactory.create(
            builder.matchNoticePresenterModule);
    // The factory receives the ApiService path only through the member injector; the view comes
    // from the module's provider.
    this.matchNoticePresenterProvider =
        MatchNoticePresenter_Factory.create(
            matchNoticePresenterMembersInjector, provideMatchNoticeContractViewProvider);
    this.matchNoticeFragmentMembersInjector =
        MatchNoticeFragment_MembersInjector.create(matchNoticePresenterProvider);
  }

  @Override
  public void inject(MatchNoticeFragment MatchNoticeFragment) {
    // Each call injects the given fragment's fields from the providers above; the component holds
    // no reference to the fragment afterwards.
    matchNoticeFragmentMembersInjector.injectMembers(MatchNoticeFragment);
  }

  public static final class Builder {
    private MatchNoticePresenterModule matchNoticePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * build fails with IllegalStateException if either input was never set, checking the module
     * first; a fresh component is made on each call.
     */
    public MatchNoticeComponent build() {
      if (matchNoticePresenterModule == null) {
        throw new IllegalStateException(
            MatchNoticePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchNoticeComponent(this);
    }

    public Builder matchNoticePresenterModule(
        MatchNoticePresenterModule matchNoticePresenterModule) {
      // Rejects null with NullPointerException straight away and returns this builder for
      // chaining.
      this.matchNoticePresenterModule = Preconditions.checkNotNull(matchNoticePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Defers to the NetComponent for ApiService, looking it up afresh on each get.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService becomes a NullPointerException with this message instead of being
      // injected.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
