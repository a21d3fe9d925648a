/*
 * Wires the children-info screens to a shared presenter supply. The builder collects a
 * ChildrenInfoPresenterModule and a NetComponent. Initialize then links the providers: the
 * ApiService obtained through NetComponent feeds a members injector for ChildrenInfoPresenter, the
 * module supplies the presenter's view, and the presenter factory combines the two. That single
 * presenter provider is handed to the injectors of both ChildrenInfoActivity and
 * ChildrenInfoEditActivity. Both builder inputs must be set before build, which runs initialize
 * once through the private constructor.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.ChildrenInfoActivity;
import com.zenvara.tennis.view.me.ChildrenInfoActivity_MembersInjector;
import com.zenvara.tennis.view.me.ChildrenInfoContract;
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity;
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity_MembersInjector;
import com.zenvara.tennis.view.me.ChildrenInfoPresenter;
import com.zenvara.tennis.view.me.ChildrenInfoPresenterModule;
import com.zenvara.tennis.view.me.ChildrenInfoPresenterModule_ProvideChildrenInfoContractViewFactory;
import com.zenvara.tennis.view.me.ChildrenInfoPresenter_Factory;
import com.zenvara.tennis.view.me.ChildrenInfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChildrenInfoComponent implements ChildrenInfoComponent {
  private Provider<ChildrenInfoContract.View> provideChildrenInfoContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<ChildrenInfoPresenter> childrenInfoPresenterMembersInjector;

  private Provider<ChildrenInfoPresenter> childrenInfoPresenterProvider;

  private MembersInjector<ChildrenInfoEditActivity> childrenInfoEditActivityMembersInjector;

  private MembersInjector<ChildrenInfoActivity> childrenInfoActivityMembersInjector;

  private DaggerChildrenInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order. Each create call receives the field values as they stand at
   * that moment, so a provider must be assigned before any line that passes it on. Moving the
   * presenter factory above its injector or view provider would hand it null.
   */
  private void initialize(final Builder builder) {

    // Reads builder.netComponent, which build has already checked, and wraps it so that ApiService
    // is fetched from NetComponent on every get instead of once here.
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.childrenInfoPresenterMembersInjector =
        ChildrenInfoPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideChildrenInfoContractViewProvider =
        ChildrenInfoPresenterModule_ProvideChildrenInfoContractViewFactory.create(
            builder.childrenInfoPresenterModule);

    // Combines the members injector, which carries the ApiService provider for the presenter's
    // injected members, with the view provider from the module. The edit and list activity
    // injectors below both take this same provider.
    this.childrenInfoPresenterProvider =
        ChildrenInfoPresenter_Factory.create(
            childrenInfoPresenterMembersInjector, provideChildrenInfoContractViewProvider);

    this.childrenInfoEditActivityMembersInjector =
        ChildrenInfoEditActivity_MembersInjector.create(childrenInfoPresenterProvider);

    this.childrenInfoActivityMembersInjector =
        ChildrenInfoActivity_MembersInjector.create(childrenInfoPresenterProvider);
  }

  /**
   * Passes the activity to its members injector, which fills the activity's injected members from
   * the presenter provider. The injector field is set only in initialize, so the activity must be
   * injected by a component obtained from build.
   */
  @Override
  public void inject(ChildrenInfoEditActivity childrenInfoEditActivity) {
    childrenInfoEditActivityMembersInjector.injectMembers(childrenInfoEditActivity);
  }

  @Override
  public void inject(ChildrenInfoActivity childrenInfoActivity) {
    childrenInfoActivityMembersInjector.injectMembers(childrenInfoActivity);
  }

  public static final class Builder {
    private ChildrenInfoPresenterModule childrenInfoPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module before NetComponent, so a builder missing both reports the module. The
     * failure is an IllegalStateException naming the missing type's canonical name.
     */
    public ChildrenInfoComponent build() {
      if (childrenInfoPresenterModule == null) {
        throw new IllegalStateException(
            ChildrenInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChildrenInfoComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull instead of waiting for build, and returns the
     * builder for chaining; calling it twice keeps the last module.
     */
    public Builder childrenInfoPresenterModule(
        ChildrenInfoPresenterModule childrenInfoPresenterModule) {
      this.childrenInfoPresenterModule = Preconditions.checkNotNull(childrenInfoPresenterModule);
      return this;
    }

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
     * Asks NetComponent on every call and throws NullPointerException with the message below if it
     * returns null, so a null ApiService is never handed on.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
