/*
 * Wires RegisterSexActivity to a RegisterSexPresenter whose view comes from RegisterSexModule and
 * whose ApiService comes from a parent NetComponent. A Builder collects both and validates them in
 * build(), and the private constructor links the providers once in initialize. After that, inject
 * fills each activity it is given through the members injector built last in that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterSexModule;
import com.zenvara.tennis.di.modules.RegisterSexModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.RegisterSexActivity;
import com.zenvara.tennis.view.login.RegisterSexActivity_MembersInjector;
import com.zenvara.tennis.view.login.RegisterSexContract;
import com.zenvara.tennis.view.login.RegisterSexPresenter;
import com.zenvara.tennis.view.login.RegisterSexPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterSexComponent implements RegisterSexComponent {
  /**
   * Created from the module held by the builder; the presenter factory below reads the view from
   * it.
   */
  private Provider<RegisterSexContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<RegisterSexPresenter> registerSexPresenterProvider;

  private MembersInjector<RegisterSexActivity> registerSexActivityMembersInjector;

  private DaggerRegisterSexComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: view and ApiService providers first, then the presenter
   * factory that takes both, then the activity injector that takes the presenter provider.
   * Reversing any pair would capture a null field.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        RegisterSexModule_ProvideMainViewFactory.create(builder.registerSexModule);
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.registerSexPresenterProvider =
        RegisterSexPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.registerSexActivityMembersInjector =
        RegisterSexActivity_MembersInjector.create(registerSexPresenterProvider);
  }

  /**
   * Can be called for any number of activities; each call goes through the same provider chain set
   * up in initialize.
   */
  @Override
  public void inject(RegisterSexActivity registerSexActivity) {
    registerSexActivityMembersInjector.injectMembers(registerSexActivity);
  }

  public static final class Builder {
    private RegisterSexModule registerSexModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module is checked before a missing NetComponent, so when both are unset the
     * message names RegisterSexModule.
     */
    public RegisterSexComponent build() {
      if (registerSexModule == null) {
        throw new IllegalStateException(RegisterSexModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterSexComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null and returns the same builder so calls can be
     * chained before build().
     */
    public Builder registerSexModule(RegisterSexModule registerSexModule) {
      this.registerSexModule = Preconditions.checkNotNull(registerSexModule);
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
     * Looked up lazily on each get(); if the NetComponent returns null, the caller gets a
     * NullPointerException instead of a null ApiService.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
