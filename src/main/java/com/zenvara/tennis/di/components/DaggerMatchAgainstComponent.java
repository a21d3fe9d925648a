/*
 * Wires the dependencies for MatchAgainstFragment. The Builder takes a MatchAgainstPresenterModule
 * and a NetComponent, and build() requires both. Unlike a presenter that takes the ApiService as a
 * factory argument, this presenter's factory receives a members injector holding the ApiService
 * provider, together with the module's view provider. The fragment's members injector gets the
 * resulting presenter provider, and inject() applies it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchAgainstContract;
import com.zenvara.tennis.view.match.detail.MatchAgainstFragment;
import com.zenvara.tennis.view.match.detail.MatchAgainstFragment_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenter;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenterModule;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenterModule_ProvideMatchAgainstContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMatchAgainstComponent implements MatchAgainstComponent {
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchAgainstPresenter> matchAgainstPresenterMembersInjector;

  private Provider<MatchAgainstContract.View> provideMatchAgainstContractViewProvider;

  private Provider<MatchAgainstPresenter> matchAgainstPresenterProvider;

  private MembersInjector<MatchAgainstFragment> matchAgainstFragmentMembersInjector;

  private DaggerMatchAgainstComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependency chain, because each create call captures the current field
   * values. The ApiService provider comes first, then the presenter members injector, then the
   * view provider, then the presenter provider, and finally the fragment injector. Reordering any
   * of these would pass null.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    // The ApiService provider reaches the presenter only through this members injector, not as a
    // direct argument to MatchAgainstPresenter_Factory.
    this.matchAgainstPresenterMembersInjector =
        MatchAgainstPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchAgainstContractViewProvider =
        MatchAgainstPresenterModule_ProvideMatchAgainstContractViewFactory.create(
            builder.matchAgainstPresenterModule);
    this.matchAgainstPresenterProvider =
        MatchAgainstPresenter_Factory.create(
            matchAgainstPresenterMembersInjector, provideMatchAgainstContractViewProvider);
    this.matchAgainstFragmentMembersInjector =
        MatchAgainstFragment_MembersInjector.create(matchAgainstPresenterProvider);
  }

  @Override
  public void inject(MatchAgainstFragment matchAgainstFragment) {
    // Only the fragment's injector is called here; the presenter's own injector is reached through
    // the presenter provider.
    matchAgainstFragmentMembersInjector.injectMembers(matchAgainstFragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private MatchAgainstPresenterModule matchAgainstPresenterModule;

    private Builder() {}

    /**
     * The presenter module is checked before netComponent, so with both missing the message names
     * MatchAgainstPresenterModule.
     */
    public MatchAgainstComponent build() {
      if (matchAgainstPresenterModule == null) {
        throw new IllegalStateException(
            MatchAgainstPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchAgainstComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; build() reports only values that
     * were never set.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder matchAgainstPresenterModule(
        MatchAgainstPresenterModule matchAgainstPresenterModule) {
      this.matchAgainstPresenterModule = Preconditions.checkNotNull(matchAgainstPresenterModule);
      return this;
    }
  }

  /**
   * Exposes NetComponent.getApiService() as a Provider. The lookup runs on every get() call rather
   * than once while the component is built.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService fails here with this message rather than being injected into the
      // presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
