/*
 * Connects a CoachHostTeachingInfoFragment to its presenter and to the network ApiService. The
 * Builder takes a CoachHostTeachingInfoPresenterModule and a NetComponent, and build() throws
 * IllegalStateException if either is absent. The constructor links the providers once: the
 * ApiService provider feeds the presenter's members injector, and the presenter factory pairs that
 * injector with the module's view provider. The fragment's injector pulls presenters from the
 * factory. inject may then be called on any fragment, and each call draws a presenter through this
 * chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoContract;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoFragment;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoFragment_MembersInjector;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenter;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenterModule;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenterModule_ProvideCoachHostTeachingInfoContractViewFactory;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenter_Factory;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoachHostTeachingInfoComponent implements CoachHostTeachingInfoComponent {
  private Provider<CoachHostTeachingInfoContract.View> provideCoachHostTeachingInfoContractViewProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<CoachHostTeachingInfoPresenter> coachHostTeachingInfoPresenterMembersInjector;
  private Provider<CoachHostTeachingInfoPresenter> coachHostTeachingInfoPresenterProvider;
  private MembersInjector<CoachHostTeachingInfoFragment> coachHostTeachingInfoFragmentMembersInjector;

  @SuppressWarnings("unchecked")
  private DaggerCoachHostTeachingInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    // The presenter receives the ApiService through member injection rather than through the
    // factory's arguments, so this injector is passed into the presenter factory below.
    this.coachHostTeachingInfoPresenterMembersInjector = CoachHostTeachingInfoPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideCoachHostTeachingInfoContractViewProvider =
        CoachHostTeachingInfoPresenterModule_ProvideCoachHostTeachingInfoContractViewFactory.create(
            builder.coachHostTeachingInfoPresenterModule);
    // Both providers it uses are assigned above; reordering these statements would hand create a
    // null field.
    this.coachHostTeachingInfoPresenterProvider =
        CoachHostTeachingInfoPresenter_Factory.create(
            coachHostTeachingInfoPresenterMembersInjector,
            provideCoachHostTeachingInfoContractViewProvider);
    this.coachHostTeachingInfoFragmentMembersInjector =
        CoachHostTeachingInfoFragment_MembersInjector.create(coachHostTeachingInfoPresenterProvider);
  }



  @Override
  public void inject(CoachHostTeachingInfoFragment coachHostTeachingInfoFragment) {
    coachHostTeachingInfoFragmentMembersInjector.injectMembers(coachHostTeachingInfoFragment);
  }

  public static final class Builder {
    private CoachHostTeachingInfoPresenterModule coachHostTeachingInfoPresenterModule;
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Checks the module before the NetComponent, so when both are missing the message names the
     * module.
     */
    public CoachHostTeachingInfoComponent build() {
      if (coachHostTeachingInfoPresenterModule == null) {
        throw new IllegalStateException(CoachHostTeachingInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachHostTeachingInfoComponent(this);
    }

    public Builder coachHostTeachingInfoPresenterModule(
        CoachHostTeachingInfoPresenterModule coachHostTeachingInfoPresenterModule) {
      this.coachHostTeachingInfoPresenterModule = Preconditions.checkNotNull(coachHostTeachingInfoPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent's getApiService method to the Provider interface the injectors expect;
   * the NetComponent reference is fixed at construction.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // Each get() asks the NetComponent again instead of keeping the result; a null service
      // throws NullPointerException with this message rather than reaching the presenter.
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
