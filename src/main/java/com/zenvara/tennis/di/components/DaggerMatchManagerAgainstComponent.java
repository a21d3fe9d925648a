/*
 * Wires a MatchManagerAgainstFragment to its presenter. The builder collects a presenter module
 * and a NetComponent. initialize chains them into providers and injectors, and inject hands a
 * presenter to the fragment. The ApiService reaches the presenter through the presenter's members
 * injector, while the view comes from the module's factory. Nothing is cached, so each injection
 * builds a new presenter.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenterModule_ProvideMatchAgainstContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerAgainstComponent implements MatchManagerAgainstComponent {
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManagerAgainstPresenter>
      matchManagerAgainstPresenterMembersInjector;

  private Provider<MatchManagerAgainstContract.View> provideMatchAgainstContractViewProvider;

  /**
   * A plain factory with no scoping wrapper, so every get() yields a separate presenter.
   */
  private Provider<MatchManagerAgainstPresenter> matchManagerAgainstPresenterProvider;

  private MembersInjector<MatchManagerAgainstFragment> matchManagerAgainstFragmentMembersInjector;

  private DaggerMatchManagerAgainstComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignments follow dependency order: each create call below reads a field set just above it,
    // so moving a step earlier would pass a null provider or injector.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.matchManagerAgainstPresenterMembersInjector =
        MatchManagerAgainstPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideMatchAgainstContractViewProvider =
        MatchManagerAgainstPresenterModule_ProvideMatchAgainstContractViewFactory.create(
            builder.matchManagerAgainstPresenterModule);

    // Combines the presenter's members injector with the view provider, so a presenter built here
    // gets its view from the module and its ApiService through that injector.
    this.matchManagerAgainstPresenterProvider =
        MatchManagerAgainstPresenter_Factory.create(
            matchManagerAgainstPresenterMembersInjector, provideMatchAgainstContractViewProvider);

    this.matchManagerAgainstFragmentMembersInjector =
        MatchManagerAgainstFragment_MembersInjector.create(matchManagerAgainstPresenterProvider);
  }

  @Override
  public void inject(MatchManagerAgainstFragment matchManagerAgainstFragment) {
    matchManagerAgainstFragmentMembersInjector.injectMembers(matchManagerAgainstFragment);
  }

  public static final class Builder {
    private MatchManagerAgainstPresenterModule matchManagerAgainstPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both setters must run first. A missing input throws IllegalStateException naming its
     * canonical class name, for example NetComponent's, and nothing is built.
     */
    public MatchManagerAgainstComponent build() {
      if (matchManagerAgainstPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerAgainstPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerAgainstComponent(this);
    }

    public Builder matchManagerAgainstPresenterModule(
        MatchManagerAgainstPresenterModule matchManagerAgainstPresenterModule) {
      // A null argument throws NullPointerException here, so build's checks only catch a setter
      // that was never called; a second call replaces the first module.
      this.matchManagerAgainstPresenterModule =
          Preconditions.checkNotNull(matchManagerAgainstPresenterModule);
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
      // Called lazily on each get(), not at build time; a null ApiService fails here with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
