/*
 * Wires the booking detail activity. The Builder requires a MyBookingInfoModule and a
 * NetComponent, and build() throws if either is missing. initialize creates a view provider from
 * the module and an ApiService provider that defers to the NetComponent. It passes both to the
 * MyBookingInfoPresenter factory and uses that factory to create the members injector. inject()
 * then fills an activity through that injector, so it works only on a component returned by
 * build().
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingInfoModule;
import com.zenvara.tennis.di.modules.MyBookingInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.me.MyBookingInfoActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyBookingInfoContract;
import com.zenvara.tennis.view.me.MyBookingInfoPresenter;
import com.zenvara.tennis.view.me.MyBookingInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBookingInfoComponent implements MyBookingInfoComponent {
  private Provider<MyBookingInfoContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyBookingInfoPresenter> myBookingInfoPresenterProvider;

  private MembersInjector<MyBookingInfoActivity> myBookingInfoActivityMembersInjector;

  private DaggerMyBookingInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyBookingInfoModule_ProvideMainViewFactory.create(builder.myBookingInfoModule);

    // The ApiService is not fetched here. The wrapper calls the NetComponent each time get() is
    // invoked.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Must follow the two assignments above, because create is given the provider values those
    // fields hold at this moment.
    this.myBookingInfoPresenterProvider =
        MyBookingInfoPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.myBookingInfoActivityMembersInjector =
        MyBookingInfoActivity_MembersInjector.create(myBookingInfoPresenterProvider);
  }

  @Override
  public void inject(MyBookingInfoActivity activity) {
    // Populates the activity's injected fields by way of the presenter provider.
    myBookingInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBookingInfoModule myBookingInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyBookingInfoComponent build() {
      // The module is checked before the NetComponent, so the first missing input in that order
      // decides the message.
      if (myBookingInfoModule == null) {
        throw new IllegalStateException(
            MyBookingInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookingInfoComponent(this);
    }

    public Builder myBookingInfoModule(MyBookingInfoModule myBookingInfoModule) {
      // Null is rejected on entry, so a later failure in build() always means this setter was
      // skipped.
      this.myBookingInfoModule = Preconditions.checkNotNull(myBookingInfoModule);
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
      // Each get() repeats the NetComponent call, and a null result throws with the message below
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
