/*
 * Provides a MatchManagerResultFragment with its presenter. initialize turns the builder's
 * presenter module and NetComponent into a chain of providers. The NetComponent backs an
 * ApiService provider feeding the presenter's members injector, and the module backs the view
 * provider. A presenter factory joins both before the fragment injector wraps it. Without scoping,
 * each injection gets its own presenter.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenterModule_ProvideMatchResultContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerResultComponent implements MatchManagerResultComponent {
  /**
   * Delegates to the NetComponent on each read instead of holding an ApiService.
   */
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManagerResultPresenter> matchManagerResultPresenterMembersInjector;

  private Provider<MatchManagerResultContract.View> provideMatchResultContractViewProvider;

  private Provider<MatchManagerResultPresenter> matchManagerResultPresenterProvider;

  private MembersInjector<MatchManagerResultFragment> matchManagerResultFragmentMembersInjector;

  /**
   * Only Builder.build calls this, so both builder inputs are known to be non-null.
   */
  private DaggerMatchManagerResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order follows dependencies; every create call reads a field assigned above it, and moving
    // one earlier would supply null.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.matchManagerResultPresenterMembersInjector =
        MatchManagerResultPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideMatchResultContractViewProvider =
        MatchManagerResultPresenterModule_ProvideMatchResultContractViewFactory.create(
            builder.matchManagerResultPresenterModule);

    // Joins the members injector and the view provider, so a built presenter has the module's view
    // and an ApiService from the NetComponent.
    this.matchManagerResultPresenterProvider =
        MatchManagerResultPresenter_Factory.create(
            matchManagerResultPresenterMembersInjector, provideMatchResultContractViewProvider);

    this.matchManagerResultFragmentMembersInjector =
        MatchManagerResultFragment_MembersInjector.create(matchManagerResultPresenterProvider);
  }

  @Override
  public void inject(MatchManagerResultFragment matchManagerResultFragment) {
    // Takes a new presenter from the provider on every call.
    matchManagerResultFragmentMembersInjector.injectMembers(matchManagerResultFragment);
  }

  public static final class Builder {
    private MatchManagerResultPresenterModule matchManagerResultPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * If the module is unset, its check throws first even when the NetComponent is missing too;
     * otherwise a missing NetComponent throws IllegalStateException.
     */
    public MatchManagerResultComponent build() {
      if (matchManagerResultPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerResultPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerResultComponent(this);
    }

    public Builder matchManagerResultPresenterModule(
        MatchManagerResultPresenterModule matchManagerResultPresenterModule) {
      // Null throws NullPointerException here, so build's checks cover only a setter left
      // uncalled.
      this.matchManagerResultPresenterModule =
          Preconditions.checkNotNull(matchManagerResultPresenterModule);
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
      // Fetched per get(); a null from the NetComponent throws NullPointerException with this
      // message at injection time.
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
