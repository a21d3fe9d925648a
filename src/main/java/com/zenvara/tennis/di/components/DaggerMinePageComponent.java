/*
 * Wires the "mine" page fragment. A view from MinePageModule and an ApiService from a NetComponent
 * both go to the presenter's factory, and the resulting presenter provider is used to fill the
 * fragment's members. The Builder requires both the module and the NetComponent, and initialize
 * links the providers once, at construction. Unlike the match components, no separate presenter
 * members injector exists here.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MinePageModule;
import com.zenvara.tennis.di.modules.MinePageModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.host.MinePageFragment;
import com.zenvara.tennis.view.host.MinePageFragment_MembersInjector;
import com.zenvara.tennis.view.me.MinePageContract;
import com.zenvara.tennis.view.me.MinePagePresenter;
import com.zenvara.tennis.view.me.MinePagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMinePageComponent implements MinePageComponent {
  private Provider<MinePageContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MinePagePresenter> minePagePresenterProvider;

  private MembersInjector<MinePageFragment> minePageFragmentMembersInjector;

  private DaggerMinePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Takes the view from the MinePageModule instance held by the builder.
    this.provideMainViewProvider =
        MinePageModule_ProvideMainViewFactory.create(builder.minePageModule);

    // Defers the ApiService lookup to each get call on this provider.
    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // Both providers must already be assigned, because the factory captures them as given.
    this.minePagePresenterProvider =
        MinePagePresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    this.minePageFragmentMembersInjector =
        MinePageFragment_MembersInjector.create(minePagePresenterProvider);
  }

  @Override
  public void inject(MinePageFragment minePageFragment) {
    // Fills the fragment's injected members with a presenter drawn from minePagePresenterProvider.
    minePageFragmentMembersInjector.injectMembers(minePageFragment);
  }

  public static final class Builder {
    private MinePageModule minePageModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Reports the first missing dependency as an IllegalStateException naming its class; the
     * module is checked before the NetComponent.
     */
    public MinePageComponent build() {
      if (minePageModule == null) {
        throw new IllegalStateException(
            com.zenvara.tennis.di.modules.MinePageModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePageComponent(this);
    }

    public Builder minePageModule(MinePageModule minePageModule) {
      // Null is rejected here with a NullPointerException, so build never sees a null that was
      // passed in explicitly.
      this.minePageModule = Preconditions.checkNotNull(minePageModule);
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
      // Turns a null ApiService from the NetComponent into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
