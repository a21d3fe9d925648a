/*
 * Dagger component that injects BookVenuesActivity using BookVenuesModule together with the
 * bindings exposed by its NetComponent dependency; DaggerBookVenuesComponent implements it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.BookVenuesModule;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = BookVenuesModule.class
)
public interface BookVenuesComponent {
    void inject(BookVenuesActivity activity);
}
