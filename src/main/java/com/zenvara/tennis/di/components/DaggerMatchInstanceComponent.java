/*
 * Injects a MatchInstanceActivity with its presenter. The Builder must be given a
 * MatchInstancePresenterModule and a NetComponent before build will create the component.
 * Construction wires providers once: the NetComponent's ApiService feeds a members injector for
 * the presenter, and the module provides the contract view. The presenter factory uses both, and
 * the activity's members injector obtains its presenter from that factory. Every later inject call
 * shares this same wiring.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.MatchInstanceActivity;
import com.zenvara.tennis.view.match.MatchInstanceActivity_MembersInjector;
import com.zenvara.tennis.view.match.MatchInstanceContract;
import com.zenvara.tennis.view.match.MatchInstancePresenter;
import com.zenvara.tennis.view.match.MatchInstancePresenterModule;
import com.zenvara.tennis.view.match.MatchInstancePresenterModule_ProvideMatchInstanceContractViewFactory;
import com.zenvara.tennis.view.match.MatchInstancePresenter_Factory;
import com.zenvara.tennis.view.match.MatchInstancePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchInstanceComponent implements MatchInstanceComponent {
  private Provider<MatchInstanceContract.View> provideMatchInstanceContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchInstancePresenter> matchInstancePresenterMembersInjector;

  private Provider<MatchInstancePresenter> matchInstancePresenterProvider;

  private MembersInjector<MatchInstanceActivity> matchInstanceActivityMembersInjector;

  private DaggerMatchInstanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApiService provider comes first because the presenter members injector on the next step
    // is built from it.
    this.getApiServiceProvider =
        new NetComponentGetApiServiceProvider(builder.netComponent);
    this.matchInstancePresenterMembersInjector =
        MatchInstancePresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchInstanceContractViewProvider =
        MatchInstancePresenterModule_ProvideMatchInstanceContractViewFactory.create(
            builder.matchInstancePresenterModule);
    // Relies on both fields assigned above; placing this earlier would pass null into the
    // factory's create.
    this.matchInstancePresenterProvider =
        MatchInstancePresenter_Factory.create(
            matchInstancePresenterMembersInjector, provideMatchInstanceContractViewProvider);
    this.matchInstanceActivityMembersInjector =
        MatchInstanceActivity_MembersInjector.create(matchInstancePresenterProvider);
  }

  @Override
  public void inject(MatchInstanceActivity matchInstanceActivity) {
    // May be called repeatedly; each call routes through the same presenter provider.
    matchInstanceActivityMembersInjector.injectMembers(matchInstanceActivity);
  }

  public static final class Builder {
    private MatchInstancePresenterModule matchInstancePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MatchInstanceComponent build() {
      // Checked before the NetComponent, so with neither set the message names the module.
      if (matchInstancePresenterModule == null) {
        throw new IllegalStateException(
            MatchInstancePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchInstanceComponent(this);
    }

    public Builder matchInstancePresenterModule(
        MatchInstancePresenterModule matchInstancePresenterModule) {
      this.matchInstancePresenterModule = Preconditions.checkNotNull(matchInstancePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  // Each get calls back into the NetComponent and throws NullPointerException with the message
  // below if no ApiService is returned.
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
