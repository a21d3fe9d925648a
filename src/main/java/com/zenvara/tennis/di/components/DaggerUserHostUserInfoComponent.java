/*
 * Wires the members injected into a UserHostUserInfoFragment. The Builder requires a
 * UserHostUserInfoPresenterModule and a NetComponent. initialize chains the providers: ApiService
 * from the NetComponent feeds the presenter's member injector, the module supplies the contract
 * view, and the presenter factory combines the two. Unlike the teaching components, no model
 * service is bound here, so the fragment injector receives only the presenter provider.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostUserInfoPresenterModule;
import com.zenvara.tennis.di.modules.UserHostUserInfoPresenterModule_ProvideUserHostUserInfoContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.UserHostUserInfoContract;
import com.zenvara.tennis.view.me.UserHostUserInfoPresenter;
import com.zenvara.tennis.view.me.UserHostUserInfoPresenter_Factory;
import com.zenvara.tennis.view.me.UserHostUserInfoPresenter_MembersInjector;
import com.zenvara.tennis.view.me.fragment.UserHostUserInfoFragment;
import com.zenvara.tennis.view.me.fragment.UserHostUserInfoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider is held in a field so the chain is built once in the constructor and reused by
 * every inject call.
 */
public final class DaggerUserHostUserInfoComponent implements UserHostUserInfoComponent {
  private MembersInjector<UserHostUserInfoPresenter> userHostUserInfoPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<UserHostUserInfoContract.View> provideUserHostUserInfoContractViewProvider;

  private Provider<UserHostUserInfoPresenter> userHostUserInfoPresenterProvider;

  private MembersInjector<UserHostUserInfoFragment> userHostUserInfoFragmentMembersInjector;

  private DaggerUserHostUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the NetComponent is captured here; getApiService() runs later, on each get(), during
    // presenter injection.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.userHostUserInfoPresenterMembersInjector =
        UserHostUserInfoPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideUserHostUserInfoContractViewProvider =
        UserHostUserInfoPresenterModule_ProvideUserHostUserInfoContractViewFactory.create(
            builder.userHostUserInfoPresenterModule);

    // This needs the member injector and view provider fields to be assigned already, so it must
    // stay below them or it would receive nulls.
    this.userHostUserInfoPresenterProvider =
        UserHostUserInfoPresenter_Factory.create(
            userHostUserInfoPresenterMembersInjector,
            provideUserHostUserInfoContractViewProvider);

    // Takes only the presenter provider, because this fragment has no model service binding to
    // receive.
    this.userHostUserInfoFragmentMembersInjector =
        UserHostUserInfoFragment_MembersInjector.create(userHostUserInfoPresenterProvider);
  }

  @Override
  public void inject(UserHostUserInfoFragment userHostUserInfoFragment) {
    userHostUserInfoFragmentMembersInjector.injectMembers(userHostUserInfoFragment);
  }

  public static final class Builder {
    private UserHostUserInfoPresenterModule userHostUserInfoPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    public UserHostUserInfoComponent build() {
      // The module is checked before the NetComponent, so if both are unset the message names the
      // module.
      if (userHostUserInfoPresenterModule == null) {
        throw new IllegalStateException(
            UserHostUserInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserHostUserInfoComponent(this);
    }

    public Builder userHostUserInfoPresenterModule(
        UserHostUserInfoPresenterModule userHostUserInfoPresenterModule) {
      // A null module throws NullPointerException immediately; a later call overwrites an earlier
      // one.
      this.userHostUserInfoPresenterModule =
          Preconditions.checkNotNull(userHostUserInfoPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the NetComponent's getApiService() without caching the result.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the NetComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
