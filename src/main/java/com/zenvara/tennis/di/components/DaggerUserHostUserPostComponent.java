/*
 * Wires the members injected into a UserHostUserPostFragment. build() accepts the Builder only
 * once both a UserHostUserPostPresenterModule and a NetComponent are set. In initialize,
 * ApiService from the NetComponent goes to the presenter's member injector, the module provides
 * the contract view, and the presenter factory joins them. No model service is bound, so inject()
 * hands the fragment to an injector that draws only a presenter.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostUserPostPresenterModule;
import com.zenvara.tennis.di.modules.UserHostUserPostPresenterModule_ProvideUserHostUserPostContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.UserHostUserPostContract;
import com.zenvara.tennis.view.me.UserHostUserPostPresenter;
import com.zenvara.tennis.view.me.UserHostUserPostPresenter_Factory;
import com.zenvara.tennis.view.me.UserHostUserPostPresenter_MembersInjector;
import com.zenvara.tennis.view.me.fragment.UserHostUserPostFragment;
import com.zenvara.tennis.view.me.fragment.UserHostUserPostFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields hold the provider chain so that it is assembled once per component and shared across
 * inject calls.
 */
public final class DaggerUserHostUserPostComponent implements UserHostUserPostComponent {
  private MembersInjector<UserHostUserPostPresenter> userHostUserPostPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<UserHostUserPostContract.View> provideUserHostUserPostContractViewProvider;

  private Provider<UserHostUserPostPresenter> userHostUserPostPresenterProvider;

  private MembersInjector<UserHostUserPostFragment> userHostUserPostFragmentMembersInjector;

  private DaggerUserHostUserPostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // getApiService() is deferred: the wrapper calls it on each get(), when a presenter's members
    // are injected.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.userHostUserPostPresenterMembersInjector =
        UserHostUserPostPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideUserHostUserPostContractViewProvider =
        UserHostUserPostPresenterModule_ProvideUserHostUserPostContractViewFactory.create(
            builder.userHostUserPostPresenterModule);

    // Ordering matters here because the current field values are passed in, and they are still
    // null until the two assignments above have run.
    this.userHostUserPostPresenterProvider =
        UserHostUserPostPresenter_Factory.create(
            userHostUserPostPresenterMembersInjector,
            provideUserHostUserPostContractViewProvider);

    // Only the presenter provider is needed, since this fragment receives no model service.
    this.userHostUserPostFragmentMembersInjector =
        UserHostUserPostFragment_MembersInjector.create(userHostUserPostPresenterProvider);
  }

  @Override
  public void inject(UserHostUserPostFragment userHostUserPostFragment) {
    userHostUserPostFragmentMembersInjector.injectMembers(userHostUserPostFragment);
  }

  public static final class Builder {
    private UserHostUserPostPresenterModule userHostUserPostPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    public UserHostUserPostComponent build() {
      // Validation runs module first and NetComponent second, so an empty builder reports the
      // module.
      if (userHostUserPostPresenterModule == null) {
        throw new IllegalStateException(
            UserHostUserPostPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserHostUserPostComponent(this);
    }

    public Builder userHostUserPostPresenterModule(
        UserHostUserPostPresenterModule userHostUserPostPresenterModule) {
      // Null throws NullPointerException at once; calling this again replaces the stored module.
      this.userHostUserPostPresenterModule =
          Preconditions.checkNotNull(userHostUserPostPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent to the Provider interface, asking it for ApiService anew on every
   * get().
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // Rejects a null ApiService with NullPointerException and this message instead of passing it
      // on.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
