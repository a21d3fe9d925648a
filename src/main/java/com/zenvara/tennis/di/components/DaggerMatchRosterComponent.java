/*
 * Provides a match roster fragment with a presenter wired to an ApiService and a view. A Builder
 * holding a presenter module and a NetComponent must be complete before build. After that,
 * initialize creates each provider or injector from those before it, ending with the fragment's
 * member injector that inject uses.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchRosterContract;
import com.zenvara.tennis.view.match.detail.MatchRosterFragment;
import com.zenvara.tennis.view.match.detail.MatchRosterFragment_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenter;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenterModule;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenterModule_ProvideMatchRosterContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchRosterComponent implements MatchRosterComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchRosterContract.View> provideMatchRosterContractViewProvider;

  private MembersInjector<MatchRosterPresenter> matchRosterPresenterMembersInjector;

  private Provider<MatchRosterPresenter> matchRosterPresenterProvider;

  private MembersInjector<MatchRosterFragment> matchRosterFragmentMembersInjector;

  /**
   * Private, so a component only exists once Builder.build has confirmed both inputs are set.
   */
  private DaggerMatchRosterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wraps the builder's NetComponent; the ApiService is not fetched until get is called.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.matchRosterPresenterMembersInjector =
        MatchRosterPresenter_MembersInjector.create(getApiServiceProvider);
    // The view comes from the presenter module the builder was given.
    this.provideMatchRosterContractViewProvider =
        MatchRosterPresenterModule_ProvideMatchRosterContractViewFactory.create(
            builder.matchRosterPresenterModule);
    // Must follow both the member injector and the view provider, which it receives as arguments.
    this.matchRosterPresenterProvider =
        MatchRosterPresenter_Factory.create(
            matchRosterPresenterMembersInjector, provideMatchRosterContractViewProvider);
    this.matchRosterFragmentMembersInjector =
        MatchRosterFragment_MembersInjector.create(matchRosterPresenterProvider);
  }

  @Override
  public void inject(MatchRosterFragment MatchRosterFragment) {
    // Injects the fragment's fields through the member injector built last in initialize.
    matchRosterFragmentMembersInjector.injectMembers(MatchRosterFragment);
  }

  public static final class Builder {
    private MatchRosterPresenterModule matchRosterPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * An unset module or NetComponent ends in IllegalStateException, with the module tested first;
     * otherwise a new component is built from this builder.
     */
    public MatchRosterComponent build() {
      if (matchRosterPresenterModule == null) {
        throw new IllegalStateException(
            MatchRosterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchRosterComponent(this);
    }

    public Builder matchRosterPresenterModule(
        MatchRosterPresenterModule matchRosterPresenterModule) {
      // Null is rejected here with NullPointerException; the builder is returned to allow
      // chaining.
      this.matchRosterPresenterModule = Preconditions.checkNotNull(matchRosterPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // Calls getApiService on every get without caching; null becomes a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
