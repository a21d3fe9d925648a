/*
 * Implements ChildrenDivisionRankingComponent. The Builder takes a
 * ChildrenDivisionRankingPresenterModule and a NetComponent. initialize turns the module's
 * provideDivisionRankingContractView factory and NetComponent's getApiService into providers,
 * feeds both to the ChildrenDivisionRankingPresenter factory, and wraps that in the members
 * injector that inject uses. Callers must set both inputs before build, and can then inject
 * ChildrenDivisionRankingActivity instances repeatedly.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChildrenDivisionRankingPresenterModule;
import com.zenvara.tennis.di.modules.ChildrenDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingActivity;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingActivity_MembersInjector;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingContract;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingPresenter;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChildrenDivisionRankingComponent implements ChildrenDivisionRankingComponent {
  /**
   * Supplies the contract view from the module's factory; it is the first argument to the
   * presenter factory, ahead of ApiService.
   */
  private Provider<ChildrenDivisionRankingContract.View> provideDivisionRankingContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ChildrenDivisionRankingPresenter> childrenDivisionRankingPresenterProvider;

  private MembersInjector<ChildrenDivisionRankingActivity> childrenDivisionRankingActivityMembersInjector;

  private DaggerChildrenDivisionRankingComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the two input providers are created before the presenter factory that takes
   * them, and the presenter provider before the members injector. Swapping any pair would pass a
   * null provider.
   */
  private void initialize(final Builder builder) {

    this.provideDivisionRankingContractViewProvider =
        ChildrenDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory.create(
            builder.childrenDivisionRankingPresenterModule);

    this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.childrenDivisionRankingPresenterProvider =
        ChildrenDivisionRankingPresenter_Factory.create(provideDivisionRankingContractViewProvider, getApiServiceProvider);

    this.childrenDivisionRankingActivityMembersInjector =
        ChildrenDivisionRankingActivity_MembersInjector.create(childrenDivisionRankingPresenterProvider);
  }

  @Override
  public void inject(ChildrenDivisionRankingActivity activity) {
    childrenDivisionRankingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChildrenDivisionRankingPresenterModule childrenDivisionRankingPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public ChildrenDivisionRankingComponent build() {
      // Reached only when a setter was skipped, since the setters refuse null. With neither input
      // set, the module check fires first and names ChildrenDivisionRankingPresenterModule.
      if (childrenDivisionRankingPresenterModule == null) {
        throw new IllegalStateException(
            ChildrenDivisionRankingPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChildrenDivisionRankingComponent(this);
    }

    public Builder childrenDivisionRankingPresenterModule(
        ChildrenDivisionRankingPresenterModule childrenDivisionRankingPresenterModule) {
      // Throws NullPointerException on null immediately, and returns this for chaining.
      this.childrenDivisionRankingPresenterModule = Preconditions.checkNotNull(childrenDivisionRankingPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
