/*
 * Builds the object graph for the children-ranking screen. The builder takes a
 * ChildrenRankingModule and a NetComponent, and initialize turns them into a view provider and an
 * ApiService provider. Both go straight into the ChildrenRankingPresenter factory as its two
 * inputs, with no separate presenter members injector. The activity's members injector draws its
 * presenter from that factory, and build refuses to run until both inputs are present.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChildrenRankingModule;
import com.zenvara.tennis.di.modules.ChildrenRankingModule_ProvideGameValueContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.ChildrenRankingActivity;
import com.zenvara.tennis.view.me.ChildrenRankingActivity_MembersInjector;
import com.zenvara.tennis.view.me.ChildrenRankingContract;
import com.zenvara.tennis.view.me.ChildrenRankingPresenter;
import com.zenvara.tennis.view.me.ChildrenRankingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChildrenRankingComponent implements ChildrenRankingComponent {
  private Provider<ChildrenRankingContract.View> provideGameValueContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ChildrenRankingPresenter> childrenRankingPresenterProvider;

  private MembersInjector<ChildrenRankingActivity> childrenRankingActivityMembersInjector;

  private DaggerChildrenRankingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both inputs to the presenter factory are assigned before it, because create takes the field
   * values at call time; the view and ApiService lines may swap with each other, but neither may
   * move below the presenter line.
   */
  private void initialize(final Builder builder) {

    // The module's provide method supplies the ChildrenRankingContract.View that the presenter
    // receives.
    this.provideGameValueContractViewProvider =
        ChildrenRankingModule_ProvideGameValueContractViewFactory.create(
            builder.childrenRankingModule);

    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.childrenRankingPresenterProvider =
        ChildrenRankingPresenter_Factory.create(
            provideGameValueContractViewProvider, getApiServiceProvider);

    this.childrenRankingActivityMembersInjector =
        ChildrenRankingActivity_MembersInjector.create(childrenRankingPresenterProvider);
  }

  /**
   * Relies on initialize having set the injector. The private constructor always calls initialize,
   * so any instance made through build is ready to inject.
   */
  @Override
  public void inject(ChildrenRankingActivity childrenRankingActivity) {
    childrenRankingActivityMembersInjector.injectMembers(childrenRankingActivity);
  }

  public static final class Builder {
    private ChildrenRankingModule childrenRankingModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * With both inputs missing, the exception names the module, because it is checked first.
     */
    public ChildrenRankingComponent build() {
      if (childrenRankingModule == null) {
        throw new IllegalStateException(
            ChildrenRankingModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChildrenRankingComponent(this);
    }

    public Builder childrenRankingModule(ChildrenRankingModule childrenRankingModule) {
      this.childrenRankingModule = Preconditions.checkNotNull(childrenRankingModule);
      return this;
    }

    /**
     * A null NetComponent fails here with NullPointerException, not later at build.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService
      implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Delegates to NetComponent each time, so every presenter built here gets whatever
     * NetComponent returns at that moment; a null result throws with the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
