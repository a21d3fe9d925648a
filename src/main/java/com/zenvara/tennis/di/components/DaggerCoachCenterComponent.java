/*
 * Provides CoachCenterActivity with a presenter built from two builder inputs, a
 * CoachCenterPresenterModule and a NetComponent. The ApiService from NetComponent feeds a members
 * injector for CoachCenterPresenter, and the module feeds the presenter's view provider. The
 * presenter factory joins these two, and the activity's members injector uses that factory on each
 * inject call. Build checks both inputs before the private constructor runs initialize.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.CoachCenterActivity;
import com.zenvara.tennis.view.centercoach.CoachCenterActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.CoachCenterContract;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenter;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenterModule;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenterModule_ProvideCoachCenterContractViewFactory;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenter_Factory;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoachCenterComponent implements CoachCenterComponent {
  private Provider<CoachCenterContract.View> provideCoachCenterContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<CoachCenterPresenter> coachCenterPresenterMembersInjector;

  private Provider<CoachCenterPresenter> coachCenterPresenterProvider;

  private MembersInjector<CoachCenterActivity> coachCenterActivityMembersInjector;

  private DaggerCoachCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs in dependency order because each create call captures its arguments' current values; any
   * reordering that moves a consumer above its provider would pass null.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    // The ApiService provider is given to the presenter's members injector, not to its factory
    // directly.
    this.coachCenterPresenterMembersInjector =
        CoachCenterPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideCoachCenterContractViewProvider =
        CoachCenterPresenterModule_ProvideCoachCenterContractViewFactory.create(
            builder.coachCenterPresenterModule);

    // Creates the single presenter provider used by the activity injector below.
    this.coachCenterPresenterProvider =
        CoachCenterPresenter_Factory.create(
            coachCenterPresenterMembersInjector, provideCoachCenterContractViewProvider);

    this.coachCenterActivityMembersInjector =
        CoachCenterActivity_MembersInjector.create(coachCenterPresenterProvider);
  }

  /**
   * Delegates entirely to the injector prepared in initialize, which sets the activity's injected
   * presenter.
   */
  @Override
  public void inject(CoachCenterActivity coachCenterActivity) {
    coachCenterActivityMembersInjector.injectMembers(coachCenterActivity);
  }

  public static final class Builder {
    private CoachCenterPresenterModule coachCenterPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Reports a missing module before a missing NetComponent, using IllegalStateException with the
     * type's canonical name.
     */
    public CoachCenterComponent build() {
      if (coachCenterPresenterModule == null) {
        throw new IllegalStateException(
            CoachCenterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachCenterComponent(this);
    }

    /**
     * Rejects null with NullPointerException at the call, and returns the same builder so the
     * setters can chain.
     */
    public Builder coachCenterPresenterModule(
        CoachCenterPresenterModule coachCenterPresenterModule) {
      this.coachCenterPresenterModule = Preconditions.checkNotNull(coachCenterPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService
      implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Pulls ApiService from NetComponent on each get; a null result throws with the message shown
     * rather than propagating.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
