/*
 * Injects TVMessageActivity with no modules of its own, relying on the NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVMessageActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface TVMessageComponent {
    void inject(TVMessageActivity tVMessageActivity);
}
