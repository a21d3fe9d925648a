/*
 * Connects a ConfirmPartyAppointmentActivity to a ConfirmPartyAppointmentPresenter. A Builder
 * gathers a ConfirmPartyAppointmentModule and a NetComponent, and build() refuses to continue
 * unless both are set. The constructor links four providers once, in dependency order: the
 * module's view provider and an ApiService provider go into the presenter factory, whose output
 * the activity's members injector uses. After building, call inject on an activity to fill its
 * members through this chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ConfirmPartyAppointmentModule;
import com.zenvara.tennis.di.modules.ConfirmPartyAppointmentModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentActivity;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentActivity_MembersInjector;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentContract;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentPresenter;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmPartyAppointmentComponent implements ConfirmPartyAppointmentComponent {
    private Provider<ConfirmPartyAppointmentContract.View> provideMainViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    /**
     * Built from the view and ApiService providers; each activity injection obtains its presenter
     * through it.
     */
    private Provider<ConfirmPartyAppointmentPresenter> confirmPartyAppointmentPresenterProvider;

    private MembersInjector<ConfirmPartyAppointmentActivity> confirmPartyAppointmentActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private DaggerConfirmPartyAppointmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Reads the module handed to the Builder; build() has already verified it is non-null, so
        // the factory never receives null here.
        this.provideMainViewProvider = ConfirmPartyAppointmentModule_ProvideMainViewFactory.create(builder.confirmPartyAppointmentModule);

        this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

        // Must run after both providers above are assigned, since create receives the field values
        // as they stand at this point.
        this.confirmPartyAppointmentPresenterProvider = ConfirmPartyAppointmentPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        this.confirmPartyAppointmentActivityMembersInjector = ConfirmPartyAppointmentActivity_MembersInjector.create(confirmPartyAppointmentPresenterProvider);
    }

    @Override
    public void inject(ConfirmPartyAppointmentActivity confirmPartyAppointmentActivity) {
        confirmPartyAppointmentActivityMembersInjector.injectMembers(confirmPartyAppointmentActivity);
    }

    public static final class Builder {
        private ConfirmPartyAppointmentModule confirmPartyAppointmentModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for the first missing input, checking the module before the
         * NetComponent.
         */
        public ConfirmPartyAppointmentComponent build() {
            if (confirmPartyAppointmentModule == null) {
                throw new IllegalStateException(ConfirmPartyAppointmentModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerConfirmPartyAppointmentComponent(this);
        }

        public Builder confirmPartyAppointmentModule(ConfirmPartyAppointmentModule confirmPartyAppointmentModule) {
            // A null module fails immediately with NullPointerException, so the null check in
            // build() only catches a setter that was never called.
            this.confirmPartyAppointmentModule = Preconditions.checkNotNull(confirmPartyAppointmentModule);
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
            // Each get() calls getApiService on the NetComponent anew and rejects a null result
            // with this message.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
