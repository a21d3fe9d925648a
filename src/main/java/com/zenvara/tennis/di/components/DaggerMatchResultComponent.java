/*
 * Connects a match result fragment to its presenter. The Builder must receive a presenter module
 * and a NetComponent. From them initialize builds an ApiService provider, the presenter's member
 * injector, the module's view provider, the presenter factory and lastly the fragment's member
 * injector. inject applies that last injector to a fragment.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchResultContract;
import com.zenvara.tennis.view.match.detail.MatchResultFragment;
import com.zenvara.tennis.view.match.detail.MatchResultFragment_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchResultPresenter;
import com.zenvara.tennis.view.match.detail.MatchResultPresenterModule;
import com.zenvara.tennis.view.match.detail.MatchResultPresenterModule_ProvideMatchResultContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchResultPresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchResultPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchResultComponent implements MatchResultComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchResultContract.View> provideMatchResultContractViewProvider;

  private MembersInjector<MatchResultPresenter> matchResultPresenterMembersInjector;

  private Provider<MatchResultPresenter> matchResultPresenterProvider;

  private MembersInjector<MatchResultFragment> matchResultFragmentMembersInjector;

  private DaggerMatchResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create here reads a field set by an earlier line, so the sequence cannot be shuffled
   * without passing null along.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    // Supplies the ApiService to the presenter by member injection.
    this.matchResultPresenterMembersInjector =
        MatchResultPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchResultContractViewProvider =
        MatchResultPresenterModule_ProvideMatchResultContractViewFactory.create(
            builder.matchResultPresenterModule);
    this.matchResultPresenterProvider =
        MatchResultPresenter_Factory.create(
            matchResultPresenterMembersInjector, provideMatchResultContractViewProvider);
    // The fragment depends on the presenter provider, not on the presenter module directly, which
    // is why this comes last.
    this.matchResultFragmentMembersInjector =
        MatchResultFragment_MembersInjector.create(matchResultPresenterProvider);
  }

  @Override
  public void inject(MatchResultFragment MatchResultFragment) {
    // Fills the fragment's injected fields from the presenter provider; nothing about the fragment
    // is kept by the component.
    matchResultFragmentMembersInjector.injectMembers(MatchResultFragment);
  }

  public static final class Builder {
    private MatchResultPresenterModule matchResultPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Rejects a build with either input unset via IllegalStateException, checking the module
     * first; every successful call yields a new component.
     */
    public MatchResultComponent build() {
      if (matchResultPresenterModule == null) {
        throw new IllegalStateException(
            MatchResultPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchResultComponent(this);
    }

    public Builder matchResultPresenterModule(
        MatchResultPresenterModule matchResultPresenterModule) {
      // checkNotNull throws NullPointerException on null, so this setter never stores null.
      this.matchResultPresenterModule = Preconditions.checkNotNull(matchResultPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Wraps the NetComponent so its getApiService call is delayed until get runs.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // The lookup repeats on each call and a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
