/*
 * Supplies a GameValueActivity with a GameValuePresenter. The presenter is assembled from a view
 * contract supplied by a GameValuePresenterModule and an ApiService supplied by a NetComponent.
 * The Builder requires both before build succeeds. The constructor then wires the providers once,
 * and inject only delegates to the activity's members injector. The presenter gets its view
 * through the factory and its ApiService through member injection.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.GameValuePresenterModule;
import com.zenvara.tennis.di.modules.GameValuePresenterModule_ProvideGameValueContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.GameValueActivity;
import com.zenvara.tennis.view.me.GameValueActivity_MembersInjector;
import com.zenvara.tennis.view.me.GameValueContract;
import com.zenvara.tennis.view.me.GameValuePresenter;
import com.zenvara.tennis.view.me.GameValuePresenter_Factory;
import com.zenvara.tennis.view.me.GameValuePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameValueComponent implements GameValueComponent {
  private MembersInjector<GameValueActivity> gameValueActivityMembersInjector;

  private Provider<GameValuePresenter> gameValuePresenterProvider;

  private MembersInjector<GameValuePresenter> gameValuePresenterMembersInjector;

  private Provider<GameValueContract.View> provideGameValueContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerGameValueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies, because create captures the fields' current values. The
   * ApiService provider feeds the presenter injector, that injector and the view provider feed the
   * presenter factory, and the factory feeds the activity injector. Reordering these would pass a
   * null along.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    // Used by the presenter factory to set the ApiService-backed members on every presenter it
    // constructs.
    this.gameValuePresenterMembersInjector =
        GameValuePresenter_MembersInjector.create(getApiServiceProvider);

    this.provideGameValueContractViewProvider =
        GameValuePresenterModule_ProvideGameValueContractViewFactory.create(
            builder.gameValuePresenterModule);

    this.gameValuePresenterProvider =
        GameValuePresenter_Factory.create(gameValuePresenterMembersInjector, provideGameValueContractViewProvider);

    // The activity's injector depends on the presenter provider alone; no model service is wired
    // for this screen.
    this.gameValueActivityMembersInjector =
        GameValueActivity_MembersInjector.create(gameValuePresenterProvider);
  }

  @Override
  public void inject(GameValueActivity activity) {
    // Each call obtains a presenter from the provider and stores it in the activity's injected
    // field.
    gameValueActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GameValuePresenterModule gameValuePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing class when either dependency was
     * never set; a repeated setter call simply replaces the earlier value.
     */
    public GameValueComponent build() {
      if (gameValuePresenterModule == null) {
        throw new IllegalStateException(
            GameValuePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameValueComponent(this);
    }

    public Builder gameValuePresenterModule(GameValuePresenterModule gameValuePresenterModule) {
      // A null argument throws a NullPointerException immediately rather than leaving the field
      // unset.
      this.gameValuePresenterModule = Preconditions.checkNotNull(gameValuePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Lets the NetComponent's ApiService act as a Provider; the component reference is only stored
   * here and is consulted on each get.
   */
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Calls getApiService every time and turns a null result into a NullPointerException carrying
     * the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
