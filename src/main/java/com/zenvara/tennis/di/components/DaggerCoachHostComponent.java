/*
 * Connects a CoachHostActivity to its presenter and to the network ApiService. A Builder collects
 * a CoachHostPresenterModule and a NetComponent, build() rejects either one missing, and the
 * constructor then links a chain of providers just once. The ApiService provider feeds a members
 * injector for the presenter. The presenter factory combines that injector with the module's view
 * provider, and the activity's injector draws from the presenter factory. Callers build the
 * component first and then call inject on an activity to fill its fields.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.CoachHostActivity;
import com.zenvara.tennis.view.centercoach.CoachHostActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.CoachHostContract;
import com.zenvara.tennis.view.centercoach.CoachHostPresenter;
import com.zenvara.tennis.view.centercoach.CoachHostPresenterModule;
import com.zenvara.tennis.view.centercoach.CoachHostPresenterModule_ProvideCoachHostContractViewFactory;
import com.zenvara.tennis.view.centercoach.CoachHostPresenter_Factory;
import com.zenvara.tennis.view.centercoach.CoachHostPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoachHostComponent implements CoachHostComponent {
  private Provider<CoachHostContract.View> provideCoachHostContractViewProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<CoachHostPresenter> coachHostPresenterMembersInjector;
  private Provider<CoachHostPresenter> coachHostPresenterProvider;
  private MembersInjector<CoachHostActivity> coachHostActivityMembersInjector;

  @SuppressWarnings("unchecked")
  private DaggerCoachHostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApiService is not fetched here; the wrapper keeps the NetComponent and asks it for the
    // service only when a presenter is being injected.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.coachHostPresenterMembersInjector = CoachHostPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideCoachHostContractViewProvider =
        CoachHostPresenterModule_ProvideCoachHostContractViewFactory.create(builder.coachHostPresenterModule);
    // This must come after the two assignments above, because create receives their current field
    // values; moved earlier, it would be handed nulls.
    this.coachHostPresenterProvider =
        CoachHostPresenter_Factory.create(
            coachHostPresenterMembersInjector, provideCoachHostContractViewProvider);
    this.coachHostActivityMembersInjector =
        CoachHostActivity_MembersInjector.create(coachHostPresenterProvider);
  }


  @Override
  public void inject(CoachHostActivity coachPageActivity) {
    // Fills the activity's injected fields from the chain built in initialize; none of the
    // providers is wrapped in any caching in this component.
    coachHostActivityMembersInjector.injectMembers(coachPageActivity);
  }

  public static final class Builder {
    private CoachHostPresenterModule coachHostPresenterModule;
    private NetComponent netComponent;

    private Builder() {
    }

    public CoachHostComponent build() {
      if (coachHostPresenterModule == null) {
        throw new IllegalStateException(CoachHostPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachHostComponent(this);
    }

    public Builder coachHostPresenterModule(CoachHostPresenterModule coachHostPresenterModule) {
      // checkNotNull throws at once on a null argument, so build() only has to catch a setter that
      // was never called.
      this.coachHostPresenterModule = Preconditions.checkNotNull(coachHostPresenterModule);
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
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
