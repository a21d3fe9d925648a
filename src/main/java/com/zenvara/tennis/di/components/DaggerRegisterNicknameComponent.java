/*
 * Builds a Dagger component that supplies RegisterNicknameActivity with a presenter made from two
 * things: a view taken from RegisterNicknameModule and an ApiService taken from a parent
 * NetComponent. The caller fills a Builder with both, and build() checks them. The constructor
 * then runs initialize once to chain the providers. Each later inject call passes an activity to
 * the members injector, which pulls its presenter from that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterNicknameModule;
import com.zenvara.tennis.di.modules.RegisterNicknameModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.RegisterNicknameActivity;
import com.zenvara.tennis.view.login.RegisterNicknameActivity_MembersInjector;
import com.zenvara.tennis.view.login.RegisterNicknameContract;
import com.zenvara.tennis.view.login.RegisterNicknamePresenter;
import com.zenvara.tennis.view.login.RegisterNicknamePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterNicknameComponent implements RegisterNicknameComponent {
  private Provider<RegisterNicknameContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<RegisterNicknamePresenter> registerNicknamePresenterProvider;

  private MembersInjector<RegisterNicknameActivity> registerNicknameActivityMembersInjector;

  private DaggerRegisterNicknameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider assigned just above it, so the order matters: moving a
   * step earlier would pass a factory a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        RegisterNicknameModule_ProvideMainViewFactory.create(builder.registerNicknameModule);
    // Wraps the NetComponent so that getApiService is called only when a presenter is requested,
    // not while the component is being built.
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.registerNicknamePresenterProvider =
        RegisterNicknamePresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.registerNicknameActivityMembersInjector =
        RegisterNicknameActivity_MembersInjector.create(registerNicknamePresenterProvider);
  }

  /**
   * The activity must already exist; its members are filled in place and nothing is returned.
   */
  @Override
  public void inject(RegisterNicknameActivity registerNicknameActivity) {
    registerNicknameActivityMembersInjector.injectMembers(registerNicknameActivity);
  }

  public static final class Builder {
    private RegisterNicknameModule registerNicknameModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both dependencies are required. For example, calling only netComponent(...) and then build()
     * throws IllegalStateException with "com.zenvara.tennis.di.modules.RegisterNicknameModule must
     * be set".
     */
    public RegisterNicknameComponent build() {
      if (registerNicknameModule == null) {
        throw new IllegalStateException(
            RegisterNicknameModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(
            NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterNicknameComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build() sees null only for a setter
     * that was never called; a second call replaces the earlier module.
     */
    public Builder registerNicknameModule(RegisterNicknameModule registerNicknameModule) {
      this.registerNicknameModule = Preconditions.checkNotNull(registerNicknameModule);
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
     * Calls through to the NetComponent on every request, with no caching here, and turns a null
     * result into a NullPointerException carrying the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
