/*
 * Supplies RegisterLevelActivity with a RegisterLevelPresenter. build() requires both a
 * RegisterLevelModule and a NetComponent. initialize() builds the view provider from the module
 * and the ApiService provider from the NetComponent. It combines them in the presenter factory and
 * hands that factory to the activity's members injector, so inject() only runs an injector that is
 * already assembled.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterLevelModule;
import com.zenvara.tennis.di.modules.RegisterLevelModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.RegisterLevelActivity;
import com.zenvara.tennis.view.login.RegisterLevelActivity_MembersInjector;
import com.zenvara.tennis.view.login.RegisterLevelContract;
import com.zenvara.tennis.view.login.RegisterLevelPresenter;
import com.zenvara.tennis.view.login.RegisterLevelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterLevelComponent implements RegisterLevelComponent {
  private Provider<RegisterLevelContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<RegisterLevelPresenter> registerLevelPresenterProvider;

  private MembersInjector<RegisterLevelActivity> registerLevelActivityMembersInjector;

  private DaggerRegisterLevelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The RegisterLevelContract.View is taken from the module instance that was passed to the
    // builder.
    this.provideMainViewProvider =
        RegisterLevelModule_ProvideMainViewFactory.create(builder.registerLevelModule);

    // The ApiService is not fetched here; the NetComponent is asked for it on each get().
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // The presenter factory needs both providers above, in the order view then ApiService, so they
    // must be assigned first.
    this.registerLevelPresenterProvider =
        RegisterLevelPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.registerLevelActivityMembersInjector =
        RegisterLevelActivity_MembersInjector.create(registerLevelPresenterProvider);
  }

  @Override
  public void inject(RegisterLevelActivity activity) {
    // Pulls a presenter from the chain and sets it on the activity.
    registerLevelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterLevelModule registerLevelModule;

    private NetComponent netComponent;

    private Builder() {}

    public RegisterLevelComponent build() {
      // RegisterLevelModule is checked first, so the exception names it when both values are
      // missing.
      if (registerLevelModule == null) {
        throw new IllegalStateException(
            RegisterLevelModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterLevelComponent(this);
    }

    public Builder registerLevelModule(RegisterLevelModule registerLevelModule) {
      // A null module throws here, so build() only reports a module that was never set.
      this.registerLevelModule = Preconditions.checkNotNull(registerLevelModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns NetComponent.getApiService() into a Provider for the presenter factory.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the NetComponent throws with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
