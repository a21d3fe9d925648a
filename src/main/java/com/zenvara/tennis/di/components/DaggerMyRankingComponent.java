/*
 * Builds the object graph for a MyRankingActivity and injects it. The Builder must receive a
 * MyRankingModule and a NetComponent before build succeeds. initialize feeds the module's
 * game-value view provider and an ApiService adapter over the NetComponent into the
 * MyRankingPresenter factory. It then feeds that presenter provider into the activity's members
 * injector. inject applies that injector to the activity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyRankingModule;
import com.zenvara.tennis.di.modules.MyRankingModule_ProvideGameValueContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyRankingActivity;
import com.zenvara.tennis.view.me.MyRankingActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyRankingContract;
import com.zenvara.tennis.view.me.MyRankingPresenter;
import com.zenvara.tennis.view.me.MyRankingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyRankingComponent implements MyRankingComponent {
  private MembersInjector<MyRankingActivity> myRankingActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyRankingContract.View> provideGameValueContractViewProvider;

  private Provider<MyRankingPresenter> myRankingPresenterProvider;

  private DaggerMyRankingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory is created with the current
   * field values. A field not yet set would reach it as null.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {


    this.provideGameValueContractViewProvider =
        MyRankingModule_ProvideGameValueContractViewFactory.create(builder.myRankingModule);

    // The NetComponent is not queried here; getApiService is called only on each get of this
    // provider.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);

    this.myRankingPresenterProvider =
        MyRankingPresenter_Factory.create(
            provideGameValueContractViewProvider, getApiServiceProvider);

    // The activity injector takes only the presenter provider, which already carries the view and
    // ApiService.
    this.myRankingActivityMembersInjector =
        MyRankingActivity_MembersInjector.create(myRankingPresenterProvider);
  }

  /**
   * Applies the activity injector; calling it twice on one activity sets its fields again.
   */
  @Override
  public void inject(MyRankingActivity myRankingActivity) {
    myRankingActivityMembersInjector.injectMembers(myRankingActivity);
  }

  /**
   * Setters reject null immediately, and build rejects any input that was never set. The last
   * value passed to a setter wins.
   */
  public static final class Builder {
    private MyRankingModule myRankingModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyRankingComponent build() {
      if (myRankingModule == null) {
        throw new IllegalStateException(MyRankingModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyRankingComponent(this);
    }

    public Builder myRankingModule(MyRankingModule myRankingModule) {
      this.myRankingModule = Preconditions.checkNotNull(myRankingModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Makes NetComponent.getApiService usable as a Provider, calling it on every get. It throws
   * NullPointerException with the message on null.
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
