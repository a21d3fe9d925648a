/*
 * Fills the presenter field of a LearnIntroActivity from a provider. The field is package-private,
 * so only code in this package, such as this injector, can write it.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnIntroActivity_MembersInjector
        implements MembersInjector<LearnIntroActivity> {
    private final Provider<LearnIntroPresenter> presenterProvider;

    public LearnIntroActivity_MembersInjector(
            Provider<LearnIntroPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LearnIntroActivity> create(
            Provider<LearnIntroPresenter> presenterProvider) {
        return new LearnIntroActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LearnIntroActivity instance) {
        // A null target fails right away, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get once, so a new presenter or a shared one depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }

    /**
     * A static variant that sets the same field without the null check.
     */
    public static void injectPresenter(LearnIntroActivity instance,
                                       Provider<LearnIntroPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
