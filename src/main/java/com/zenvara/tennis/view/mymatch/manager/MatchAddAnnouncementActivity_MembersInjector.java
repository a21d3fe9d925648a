/*
 * Sets the activity's package-private presenter field from a Provider each time injectMembers
 * runs, and throws NullPointerException for a null activity. The static injectPresenter does the
 * same assignment but skips the null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAddAnnouncementActivity_MembersInjector
        implements MembersInjector<MatchAddAnnouncementActivity> {
    private final Provider<MatchManagerAnnouncementPresenter> presenterProvider;

    public MatchAddAnnouncementActivity_MembersInjector(
            Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MatchAddAnnouncementActivity> create(
            Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
        return new MatchAddAnnouncementActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MatchAddAnnouncementActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection. Whether repeated injections share one presenter depends
        // on the provider given to create().
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            MatchAddAnnouncementActivity instance,
            Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
