/*
 * Connects RegisterTelActivity to a RegisterTelPresenter that is built from a view supplied by
 * RegisterTelModule and an ApiService exposed by a parent NetComponent. Callers obtain a Builder,
 * set both dependencies, and call build(), which refuses to continue if either is missing.
 * initialize then links view, service, presenter and activity injector in that order, and inject
 * uses the finished chain for each activity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterTelModule;
import com.zenvara.tennis.di.modules.RegisterTelModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.RegisterTelActivity;
import com.zenvara.tennis.view.login.RegisterTelActivity_MembersInjector;
import com.zenvara.tennis.view.login.RegisterTelContract;
import com.zenvara.tennis.view.login.RegisterTelPresenter;
import com.zenvara.tennis.view.login.RegisterTelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterTelComponent implements RegisterTelComponent {
  /**
   * Source of the RegisterTelContract.View handed to the presenter factory; it reads from the
   * module stored by the builder.
   */
  private Provider<RegisterTelContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<RegisterTelPresenter> registerTelPresenterProvider;

  private MembersInjector<RegisterTelActivity> registerTelActivityMembersInjector;

  private DaggerRegisterTelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later assignments take earlier fields as arguments, so this sequence must be kept; a provider
   * read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        RegisterTelModule_ProvideMainViewFactory.create(builder.registerTelModule);
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.registerTelPresenterProvider =
        RegisterTelPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.registerTelActivityMembersInjector =
        RegisterTelActivity_MembersInjector.create(registerTelPresenterProvider);
  }

  /**
   * Passes the activity to the injector, which obtains the presenter from
   * registerTelPresenterProvider while filling it.
   */
  @Override
  public void inject(RegisterTelActivity registerTelActivity) {
    registerTelActivityMembersInjector.injectMembers(registerTelActivity);
  }

  public static final class Builder {
    private RegisterTelModule registerTelModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Example: with registerTelModule set and netComponent left unset, this throws
     * IllegalStateException ending in "NetComponent must be set" after the full class name.
     */
    public RegisterTelComponent build() {
      if (registerTelModule == null) {
        throw new IllegalStateException(RegisterTelModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterTelComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build(), and calling it
     * again overwrites the stored module.
     */
    public Builder registerTelModule(RegisterTelModule registerTelModule) {
      this.registerTelModule = Preconditions.checkNotNull(registerTelModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Every call asks the NetComponent again, and a null answer becomes a NullPointerException
     * with the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
