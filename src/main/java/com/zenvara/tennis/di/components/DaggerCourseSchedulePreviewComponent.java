/*
 * Connects a CourseSchedulePreviewDialog to a presenter and to a model service, both taken from
 * one CourseSchedulePreviewModule. The Builder requires that module and a NetComponent before
 * build(). The constructor makes three providers: two from the module and one ApiService provider
 * over the NetComponent. It passes the view and ApiService providers to the presenter factory, and
 * gives the dialog's members injector the model service provider together with the presenter
 * provider. inject then fills a dialog's members from those two sources.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.CourseSchedulePreviewModule;
import com.zenvara.tennis.di.modules.CourseSchedulePreviewModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.CourseSchedulePreviewModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewContract;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewDialog;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewDialog_MembersInjector;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewModelService;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewPresenter;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCourseSchedulePreviewComponent implements CourseSchedulePreviewComponent {
  private Provider<CourseSchedulePreviewModelService> providerModelServiceProvider;

  private Provider<CourseSchedulePreviewContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<CourseSchedulePreviewPresenter> courseSchedulePreviewPresenterProvider;

  private MembersInjector<CourseSchedulePreviewDialog> courseSchedulePreviewDialogMembersInjector;

  @SuppressWarnings("unchecked")
  private DaggerCourseSchedulePreviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The model service goes straight to the dialog injector and not to the presenter, so the
    // dialog receives it independently of the presenter.
    this.providerModelServiceProvider = CourseSchedulePreviewModule_ProviderModelServiceFactory.create(
        builder.courseSchedulePreviewModule);

    this.provideMainViewProvider = CourseSchedulePreviewModule_ProvideMainViewFactory.create(builder.courseSchedulePreviewModule);

    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // The presenter needs only the view and the ApiService; both fields must already hold their
    // providers because create takes their values now.
    this.courseSchedulePreviewPresenterProvider = CourseSchedulePreviewPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    // Both providers are drawn on each time a dialog is injected; nothing in this component caches
    // either value between dialogs.
    this.courseSchedulePreviewDialogMembersInjector =
        CourseSchedulePreviewDialog_MembersInjector.create(providerModelServiceProvider, courseSchedulePreviewPresenterProvider);
  }

  @Override
  public void inject(CourseSchedulePreviewDialog courseSchedulePreviewDialog) {
    courseSchedulePreviewDialogMembersInjector.injectMembers(courseSchedulePreviewDialog);
  }

  public static final class Builder {
    private CourseSchedulePreviewModule courseSchedulePreviewModule;

    private NetComponent netComponent;

    private Builder() {
    }


    /**
     * Checks the module first, so with both inputs missing the exception names
     * CourseSchedulePreviewModule.
     */
    public CourseSchedulePreviewComponent build() {
      if (courseSchedulePreviewModule == null) {
        throw new IllegalStateException(CourseSchedulePreviewModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseSchedulePreviewComponent(this);
    }

    public Builder courseSchedulePreviewModule(CourseSchedulePreviewModule courseSchedulePreviewModule) {
      this.courseSchedulePreviewModule = Preconditions.checkNotNull(courseSchedulePreviewModule);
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
      // A null ApiService from the NetComponent raises NullPointerException here, at injection
      // time, not when the component is built.
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
