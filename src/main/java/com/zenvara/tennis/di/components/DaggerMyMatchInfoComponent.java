/*
 * Builds the object graph for a MyMatchInfoActivity and injects it. The Builder needs a
 * MyMatchInfoPresenterModule and a NetComponent, and build throws IllegalStateException if either
 * is missing. initialize links three providers in order. The module's view provider and an
 * ApiService adapter over the NetComponent go into the presenter factory, whose provider goes into
 * the activity's members injector. inject then fills the activity's fields through that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyMatchInfoPresenterModule;
import com.zenvara.tennis.di.modules.MyMatchInfoPresenterModule_ProvideMyMatchInfoContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyMatchInfoActivity;
import com.zenvara.tennis.view.me.MyMatchInfoActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyMatchInfoContract;
import com.zenvara.tennis.view.me.MyMatchInfoPresenter;
import com.zenvara.tennis.view.me.MyMatchInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyMatchInfoComponent implements MyMatchInfoComponent {
  private MembersInjector<MyMatchInfoActivity> myMatchInfoActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyMatchInfoContract.View> provideMyMatchInfoContractViewProvider;

  private Provider<MyMatchInfoPresenter> myMatchInfoPresenterProvider;

  private DaggerMyMatchInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must be assigned before the presenter factory is created,
   * because create is given the provider fields themselves. The reverse order would pass null.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {


    this.provideMyMatchInfoContractViewProvider =
        MyMatchInfoPresenterModule_ProvideMyMatchInfoContractViewFactory.create(
            builder.myMatchInfoPresenterModule);

    // Stores only the NetComponent reference; its getApiService is called later, on each get.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);

    // View first, ApiService second: the argument order follows the factory's create signature.
    this.myMatchInfoPresenterProvider =
        MyMatchInfoPresenter_Factory.create(
            provideMyMatchInfoContractViewProvider, getApiServiceProvider);

    this.myMatchInfoActivityMembersInjector =
        MyMatchInfoActivity_MembersInjector.create(myMatchInfoPresenterProvider);
  }

  /**
   * Each call runs the activity injector, setting the activity's injected fields from the
   * presenter provider.
   */
  @Override
  public void inject(MyMatchInfoActivity myActiveInfoActivity) {
    myMatchInfoActivityMembersInjector.injectMembers(myActiveInfoActivity);
  }

  /**
   * Setters throw on null right away, and build throws when a setter was never called. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private MyMatchInfoPresenterModule myMatchInfoPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyMatchInfoComponent build() {
      if (myMatchInfoPresenterModule == null) {
        throw new IllegalStateException(
            MyMatchInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMatchInfoComponent(this);
    }

    public Builder myMatchInfoPresenterModule(
        MyMatchInfoPresenterModule myMatchInfoPresenterModule) {
      this.myMatchInfoPresenterModule = Preconditions.checkNotNull(myMatchInfoPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns NetComponent.getApiService into a Provider. Each get asks again and throws
   * NullPointerException with the message on a null result.
   */
  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
