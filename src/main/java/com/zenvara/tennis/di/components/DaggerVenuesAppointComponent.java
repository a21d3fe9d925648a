/*
 * Assembles the dependencies of a VenuesAppointActivity. A view from VenuesAppointModule and an
 * ApiService from a NetComponent feed a VenuesAppointPresenter provider, and that provider feeds
 * the activity's members injector. The Builder collects both sources and refuses to build until
 * each is set. The constructor runs initialize once to wire the providers, and afterwards inject
 * is the only entry point.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.VenuesAppointModule;
import com.zenvara.tennis.di.modules.VenuesAppointModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.venues.VenuesAppointActivity;
import com.zenvara.tennis.view.venues.VenuesAppointActivity_MembersInjector;
import com.zenvara.tennis.view.venues.VenuesAppointContract;
import com.zenvara.tennis.view.venues.VenuesAppointPresenter;
import com.zenvara.tennis.view.venues.VenuesAppointPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVenuesAppointComponent implements VenuesAppointComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<VenuesAppointContract.View> provideMainViewProvider;

  private Provider<VenuesAppointPresenter> venuesAppointPresenterProvider;

  private MembersInjector<VenuesAppointActivity> venuesAppointActivityMembersInjector;

  private DaggerVenuesAppointComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields already assigned, so the view and ApiService
   * providers must exist before the presenter factory, and the presenter provider must exist
   * before the activity injector. Reordering these steps would hand null providers down the chain.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        VenuesAppointModule_ProvideMainViewFactory.create(builder.venuesAppointModule);

    this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

    this.venuesAppointPresenterProvider =
        VenuesAppointPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.venuesAppointActivityMembersInjector =
        VenuesAppointActivity_MembersInjector.create(venuesAppointPresenterProvider);
  }

  /**
   * Every call reuses the providers wired in initialize, so one component can inject any number of
   * activities.
   */
  @Override
  public void inject(VenuesAppointActivity activity) {
    venuesAppointActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VenuesAppointModule venuesAppointModule;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with an IllegalStateException naming
     * its class instead of failing later inside a provider.
     */
    public VenuesAppointComponent build() {
      if (venuesAppointModule == null) {
        throw new IllegalStateException(VenuesAppointModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVenuesAppointComponent(this);
    }

    public Builder venuesAppointModule(VenuesAppointModule venuesAppointModule) {
      this.venuesAppointModule = Preconditions.checkNotNull(venuesAppointModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent's getApiService method to a Provider. It asks the NetComponent again
   * on every get and throws a NullPointerException carrying the given message if the result is
   * null.
   */
  private static class GetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    GetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
