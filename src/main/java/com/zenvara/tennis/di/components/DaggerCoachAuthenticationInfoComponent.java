/*
 * Connects CoachAuthenticationInfoActivity to a presenter through a chain of providers. The
 * builder requires a CoachAuthenticationInfoPresenterModule and a NetComponent. The ApiService
 * from NetComponent goes into a members injector for the presenter, while the module supplies the
 * presenter's view. The presenter factory joins both, and its provider feeds the activity's
 * members injector. Inject only delegates, so all wiring happens once in initialize when build
 * calls the private constructor.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoActivity;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoContract;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenter;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenterModule;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenterModule_ProvideCoachAuthenticationInfoContractViewFactory;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenter_Factory;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoachAuthenticationInfoComponent
    implements CoachAuthenticationInfoComponent {
  private Provider<CoachAuthenticationInfoContract.View> provideCoachAuthenticationInfoContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<CoachAuthenticationInfoPresenter> coachAuthenticationInfoPresenterMembersInjector;

  private Provider<CoachAuthenticationInfoPresenter> coachAuthenticationInfoPresenterProvider;

  private MembersInjector<CoachAuthenticationInfoActivity>
      coachAuthenticationInfoActivityMembersInjector;

  private DaggerCoachAuthenticationInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must precede the lines that use it, because create receives the fields'
   * current values. Assigning the presenter provider before its injector or view provider would
   * pass null into the factory.
   */
  private void initialize(final Builder builder) {

    // Wraps the NetComponent validated by build so that ApiService is looked up from it each time
    // the provider is asked.
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    // The presenter's own members injector depends only on ApiService, which is how the presenter
    // receives it apart from its view.
    this.coachAuthenticationInfoPresenterMembersInjector =
        CoachAuthenticationInfoPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideCoachAuthenticationInfoContractViewProvider =
        CoachAuthenticationInfoPresenterModule_ProvideCoachAuthenticationInfoContractViewFactory
            .create(builder.coachAuthenticationInfoPresenterModule);

    // The factory receives the members injector and the view provider, so both ApiService and the
    // view reach every presenter it yields.
    this.coachAuthenticationInfoPresenterProvider =
        CoachAuthenticationInfoPresenter_Factory.create(
            coachAuthenticationInfoPresenterMembersInjector,
            provideCoachAuthenticationInfoContractViewProvider);

    this.coachAuthenticationInfoActivityMembersInjector =
        CoachAuthenticationInfoActivity_MembersInjector.create(
            coachAuthenticationInfoPresenterProvider);
  }

  /**
   * Hands the activity to the injector set in initialize, which supplies it with a presenter from
   * the presenter provider.
   */
  @Override
  public void inject(CoachAuthenticationInfoActivity coachAuthenticationInfoActivity) {
    coachAuthenticationInfoActivityMembersInjector.injectMembers(coachAuthenticationInfoActivity);
  }

  public static final class Builder {
    private CoachAuthenticationInfoPresenterModule coachAuthenticationInfoPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input is missing. The module is checked first, so
     * it is the one reported when both are absent.
     */
    public CoachAuthenticationInfoComponent build() {
      if (coachAuthenticationInfoPresenterModule == null) {
        throw new IllegalStateException(
            CoachAuthenticationInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachAuthenticationInfoComponent(this);
    }

    /**
     * Stores the module only after checkNotNull passes, so a null argument throws
     * NullPointerException here. The return value allows chaining with netComponent in either
     * order.
     */
    public Builder coachAuthenticationInfoPresenterModule(
        CoachAuthenticationInfoPresenterModule coachAuthenticationInfoPresenterModule) {
      this.coachAuthenticationInfoPresenterModule =
          Preconditions.checkNotNull(coachAuthenticationInfoPresenterModule);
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
     * Each call goes through to NetComponent.getApiService. A null return raises
     * NullPointerException with the message below instead of handing null on.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
