/*
 * Writes the modelService and presenter fields of a LearnJoinChooseCourseActivity from two
 * providers. Both fields are package-private, so this injector in the same package can set them
 * directly. injectMembers sets both fields, modelService first and then presenter. The two static
 * methods each set one field and do not check for null.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnJoinChooseCourseActivity_MembersInjector
        implements MembersInjector<LearnJoinChooseCourseActivity> {
    private final Provider<LearnJoinChooseCourseModelService> modelServiceProvider;

    private final Provider<LearnChooseCoursePresenter> presenterProvider;

    public LearnJoinChooseCourseActivity_MembersInjector(
            Provider<LearnJoinChooseCourseModelService> modelServiceProvider,
            Provider<LearnChooseCoursePresenter> presenterProvider) {
        this.modelServiceProvider = modelServiceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LearnJoinChooseCourseActivity> create(
            Provider<LearnJoinChooseCourseModelService> modelServiceProvider,
            Provider<LearnChooseCoursePresenter> presenterProvider) {
        return new LearnJoinChooseCourseActivity_MembersInjector(
                modelServiceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LearnJoinChooseCourseActivity instance) {
        // A null target fails before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection. Whether the instances are new or shared
        // depends on how the providers are scoped.
        instance.modelService = modelServiceProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only modelService, with no null check on the instance.
     */
    public static void injectModelService(LearnJoinChooseCourseActivity instance,
                                          Provider<LearnJoinChooseCourseModelService> modelServiceProvider) {
        instance.modelService = modelServiceProvider.get();
    }

    /**
     * Sets only presenter, with no null check on the instance.
     */
    public static void injectPresenter(LearnJoinChooseCourseActivity instance,
                                       Provider<LearnChooseCoursePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
