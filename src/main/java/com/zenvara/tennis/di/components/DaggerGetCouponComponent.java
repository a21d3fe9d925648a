/*
 * Supplies a GetCouponActivity with a GetCouponPresenter. The presenter is built through its
 * constructor from a view contract, provided by a GetCouponModule, and an ApiService, provided by
 * a NetComponent. Unlike presenters that are filled in after construction, no members injector is
 * involved for it. The Builder requires both sources, and inject only delegates to the activity's
 * members injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.GetCouponModule;
import com.zenvara.tennis.di.modules.GetCouponModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.venues.GetCouponActivity;
import com.zenvara.tennis.view.venues.GetCouponActivity_MembersInjector;
import com.zenvara.tennis.view.venues.GetCouponContract;
import com.zenvara.tennis.view.venues.GetCouponPresenter;
import com.zenvara.tennis.view.venues.GetCouponPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetCouponComponent implements GetCouponComponent {
  private MembersInjector<GetCouponActivity> getCouponActivityMembersInjector;

  private Provider<GetCouponPresenter> getCouponPresenterProvider;

  private Provider<GetCouponContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerGetCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must exist before the presenter factory is created, and the
   * factory before the activity injector. Between the first two, the order does not matter.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        GetCouponModule_ProvideMainViewFactory.create(builder.getCouponModule);

    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    this.getCouponPresenterProvider =
        GetCouponPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.getCouponActivityMembersInjector =
        GetCouponActivity_MembersInjector.create(getCouponPresenterProvider);
  }

  @Override
  public void inject(GetCouponActivity activity) {
    // Fetches a presenter from its provider and assigns it to the activity's injected field; a
    // second call fetches another from the provider.
    getCouponActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GetCouponModule getCouponModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Stops with an IllegalStateException naming the class when the module or the NetComponent was
     * never supplied.
     */
    public GetCouponComponent build() {
      if (getCouponModule == null) {
        throw new IllegalStateException(GetCouponModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetCouponComponent(this);
    }

    public Builder getCouponModule(GetCouponModule getCouponModule) {
      // Rejects null with a NullPointerException, so build's own check only sees a setter that was
      // skipped.
      this.getCouponModule = Preconditions.checkNotNull(getCouponModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns the NetComponent's getApiService method into a Provider that the presenter factory can
   * take.
   */
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Reads from the NetComponent on each call; a null ApiService becomes a NullPointerException
     * with the message shown.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
