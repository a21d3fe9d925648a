/*
 * Injects TVOrderDetailActivity without modules; NetComponent, a required dependency, supplies its
 * ApiService.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVOrderDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface TVOrderDetailComponent {
    void inject(TVOrderDetailActivity tVOrderDetailActivity);
}
