/*
 * Injects TeachingVenuesAddActivity with no modules of its own; ApiService arrives through the
 * NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingVenuesAddActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface TVAddComponent {
    void inject(TeachingVenuesAddActivity teachingVenuesAddActivity);
}
