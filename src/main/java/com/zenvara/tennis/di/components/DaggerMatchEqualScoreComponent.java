/*
 * Injects a MatchEqualScoreFragment with its presenter. A Builder gathers a
 * MatchEqualScorePresenterModule and a NetComponent, and build stops with IllegalStateException if
 * either is absent. The constructor links providers in a fixed order. The ApiService from the
 * NetComponent goes into a presenter members injector, and the module provides the contract view.
 * The presenter factory joins those two, and the fragment's members injector pulls presenters from
 * that factory. The chain is built once per component and shared by every inject call.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.MatchEqualScoreContract;
import com.zenvara.tennis.view.match.MatchEqualScoreFragment;
import com.zenvara.tennis.view.match.MatchEqualScoreFragment_MembersInjector;
import com.zenvara.tennis.view.match.MatchEqualScorePresenter;
import com.zenvara.tennis.view.match.MatchEqualScorePresenterModule;
import com.zenvara.tennis.view.match.MatchEqualScorePresenterModule_ProvideMatchEqualScoreContractViewFactory;
import com.zenvara.tennis.view.match.MatchEqualScorePresenter_Factory;
import com.zenvara.tennis.view.match.MatchEqualScorePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchEqualScoreComponent implements MatchEqualScoreComponent {
  private Provider<MatchEqualScoreContract.View> provideMatchEqualScoreContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchEqualScorePresenter> matchEqualScorePresenterMembersInjector;

  private Provider<MatchEqualScorePresenter> matchEqualScorePresenterProvider;

  private MembersInjector<MatchEqualScoreFragment> matchEqualScoreFragmentMembersInjector;

  private DaggerMatchEqualScoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the presenter members injector below is created from it.
    this.getApiServiceProvider =
        new NetComponentGetApiServiceProvider(builder.netComponent);
    this.matchEqualScorePresenterMembersInjector =
        MatchEqualScorePresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchEqualScoreContractViewProvider =
        MatchEqualScorePresenterModule_ProvideMatchEqualScoreContractViewFactory
            .create(builder.matchEqualScorePresenterModule);
    // Both inputs must already be set; swapping this assignment above either of them would pass a
    // null field into create.
    this.matchEqualScorePresenterProvider =
        MatchEqualScorePresenter_Factory.create(
            matchEqualScorePresenterMembersInjector, provideMatchEqualScoreContractViewProvider);
    this.matchEqualScoreFragmentMembersInjector =
        MatchEqualScoreFragment_MembersInjector.create(matchEqualScorePresenterProvider);
  }

  @Override
  public void inject(MatchEqualScoreFragment matchEqualScoreFragment) {
    // Each call fills the fragment's injected fields through the single provider chain built in
    // initialize.
    matchEqualScoreFragmentMembersInjector.injectMembers(matchEqualScoreFragment);
  }

  public static final class Builder {
    private MatchEqualScorePresenterModule matchEqualScorePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MatchEqualScoreComponent build() {
      // The module is checked first, so if both dependencies are missing only the module is
      // reported.
      if (matchEqualScorePresenterModule == null) {
        throw new IllegalStateException(
            MatchEqualScorePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchEqualScoreComponent(this);
    }

    public Builder matchEqualScorePresenterModule(
        MatchEqualScorePresenterModule matchEqualScorePresenterModule) {
      this.matchEqualScorePresenterModule =
          Preconditions.checkNotNull(matchEqualScorePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  // Delegates to the NetComponent on each get and fails with NullPointerException and the message
  // below when the ApiService comes back null.
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
