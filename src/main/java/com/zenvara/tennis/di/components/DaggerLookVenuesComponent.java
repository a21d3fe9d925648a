/*
 * Wires the dependencies for LookVenuesActivity. The Builder takes a LookVenuesModule and a
 * NetComponent, and build() fails with IllegalStateException if either is missing. initialize
 * combines the module's view provider with an ApiService provider backed by the NetComponent into
 * a presenter provider. The activity's members injector receives only that presenter provider, and
 * inject() runs the injector on a given activity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LookVenuesModule;
import com.zenvara.tennis.di.modules.LookVenuesModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity_MembersInjector;
import com.zenvara.tennis.view.venues.LookVenuesContract;
import com.zenvara.tennis.view.venues.LookVenuesPresenter;
import com.zenvara.tennis.view.venues.LookVenuesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLookVenuesComponent implements LookVenuesComponent {
  private Provider<LookVenuesContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<LookVenuesPresenter> lookVenuesPresenterProvider;

  private MembersInjector<LookVenuesActivity> lookVenuesActivityMembersInjector;

  private DaggerLookVenuesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order because each create call captures the value a field
   * holds at that moment. For example, lookVenuesPresenterProvider needs both
   * provideMainViewProvider and getApiServiceProvider assigned first, or it would receive null.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        LookVenuesModule_ProvideMainViewFactory.create(builder.lookVenuesModule);
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.lookVenuesPresenterProvider =
        LookVenuesPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.lookVenuesActivityMembersInjector =
        LookVenuesActivity_MembersInjector.create(lookVenuesPresenterProvider);
  }

  @Override
  public void inject(LookVenuesActivity activity) {
    // Only the presenter provider was given to this injector, so the presenter is the only
    // dependency this component supplies to the activity.
    lookVenuesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private LookVenuesModule lookVenuesModule;

    private Builder() {}

    /**
     * The module check runs before the netComponent check, so when both are absent the message
     * reports LookVenuesModule.
     */
    public LookVenuesComponent build() {
      if (lookVenuesModule == null) {
        throw new IllegalStateException(
            LookVenuesModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLookVenuesComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException, so build() only ever sees either
     * a non-null value or an unset field.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder lookVenuesModule(LookVenuesModule lookVenuesModule) {
      this.lookVenuesModule = Preconditions.checkNotNull(lookVenuesModule);
      return this;
    }
  }

  /**
   * Bridges NetComponent.getApiService() into a Provider. The call is made each time get() runs,
   * not while the component is being built.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // If the NetComponent returns null, get() throws with this message instead of handing null
      // to the presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
