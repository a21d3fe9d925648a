/*
 * Builds the object graph for a MyMatchOrderInfoActivity and injects it. The Builder collects a
 * MyMatchOrderInfoModule and a NetComponent, and build throws IllegalStateException unless both
 * are set. initialize takes the module's view provider and an ApiService adapter over the
 * NetComponent and combines them in the presenter factory. It then hands that presenter provider
 * to the activity's members injector. inject runs that injector on the given activity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyMatchOrderInfoModule;
import com.zenvara.tennis.di.modules.MyMatchOrderInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoContract;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoPresenter;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyMatchOrderInfoComponent implements MyMatchOrderInfoComponent {
  private MembersInjector<MyMatchOrderInfoActivity> myMatchOrderInfoActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyMatchOrderInfoContract.View> provideMainViewProvider;

  private Provider<MyMatchOrderInfoPresenter> myMatchOrderInfoPresenterProvider;

  private DaggerMyMatchOrderInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that consumes it. The presenter factory and the
   * injector receive field values directly, so any reordering would pass null.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {


    this.provideMainViewProvider = MyMatchOrderInfoModule_ProvideMainViewFactory.create(builder.myMatchOrderInfoModule);

    // Wraps the NetComponent without calling it; getApiService runs only when the provider's get
    // is called.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);

    this.myMatchOrderInfoPresenterProvider = MyMatchOrderInfoPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    // The injector depends on the presenter provider alone, so the activity receives a presenter
    // built from the view and ApiService providers.
    this.myMatchOrderInfoActivityMembersInjector =
        MyMatchOrderInfoActivity_MembersInjector.create(myMatchOrderInfoPresenterProvider);
  }

  /**
   * Runs the activity injector; repeated calls on one activity set its injected fields again.
   */
  @Override
  public void inject(MyMatchOrderInfoActivity myMatchOrderInfoActivity) {
    myMatchOrderInfoActivityMembersInjector.injectMembers(myMatchOrderInfoActivity);
  }

  /**
   * Null is refused by each setter, and build refuses a missing module or NetComponent. A repeated
   * setter call replaces the earlier value.
   */
  public static final class Builder {
    private MyMatchOrderInfoModule myMatchOrderInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyMatchOrderInfoComponent build() {
      if (myMatchOrderInfoModule == null) {
        throw new IllegalStateException(MyMatchOrderInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMatchOrderInfoComponent(this);
    }

    public Builder myMatchOrderInfoModule(MyMatchOrderInfoModule myMatchOrderInfoModule) {
      this.myMatchOrderInfoModule = Preconditions.checkNotNull(myMatchOrderInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Exposes NetComponent.getApiService as a Provider. It calls through on every get and throws
   * NullPointerException with the message if null is returned.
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
