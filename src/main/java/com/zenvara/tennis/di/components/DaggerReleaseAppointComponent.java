/*
 * Wires ReleaseAppointActivity in the appointment screens to a ReleaseAppointPresenter built from
 * a view provided by ReleaseAppointModule and an ApiService from a parent NetComponent. The static
 * builder() method is the only way in: the Builder collects both dependencies, and build() rejects
 * a missing one. The private constructor then runs initialize, which chains the providers. After
 * that, inject fills each activity from that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ReleaseAppointModule;
import com.zenvara.tennis.di.modules.ReleaseAppointModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.appointment.ReleaseAppointActivity;
import com.zenvara.tennis.view.appointment.ReleaseAppointActivity_MembersInjector;
import com.zenvara.tennis.view.appointment.ReleaseAppointContract;
import com.zenvara.tennis.view.appointment.ReleaseAppointPresenter;
import com.zenvara.tennis.view.appointment.ReleaseAppointPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReleaseAppointComponent implements ReleaseAppointComponent {
  /**
   * Reads the ReleaseAppointContract.View from the module given to the builder and feeds it into
   * the presenter factory.
   */
  private Provider<ReleaseAppointContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ReleaseAppointPresenter> releaseAppointPresenterProvider;

  private MembersInjector<ReleaseAppointActivity> releaseAppointActivityMembersInjector;

  private DaggerReleaseAppointComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must exist before the presenter factory is created from
   * them, and that factory must exist before the activity injector is created; reordering would
   * store null references.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        ReleaseAppointModule_ProvideMainViewFactory.create(builder.releaseAppointModule);
    // Defers the call to NetComponent.getApiService until the presenter factory asks for a
    // service.
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.releaseAppointPresenterProvider =
        ReleaseAppointPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.releaseAppointActivityMembersInjector =
        ReleaseAppointActivity_MembersInjector.create(releaseAppointPresenterProvider);
  }

  /**
   * Fills the given activity in place using the presenter provider; the same component can be used
   * for several activities.
   */
  @Override
  public void inject(ReleaseAppointActivity releaseAppointActivity) {
    releaseAppointActivityMembersInjector.injectMembers(releaseAppointActivity);
  }

  public static final class Builder {
    private ReleaseAppointModule releaseAppointModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with neither dependency set reports that
     * ReleaseAppointModule must be set.
     */
    public ReleaseAppointComponent build() {
      if (releaseAppointModule == null) {
        throw new IllegalStateException(
            ReleaseAppointModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReleaseAppointComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; the builder itself is returned to
     * allow chained calls.
     */
    public Builder releaseAppointModule(ReleaseAppointModule releaseAppointModule) {
      this.releaseAppointModule = Preconditions.checkNotNull(releaseAppointModule);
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

    /**
     * Makes no cached copy: each call returns whatever the NetComponent gives now, throwing
     * NullPointerException with the message below if that is null.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
