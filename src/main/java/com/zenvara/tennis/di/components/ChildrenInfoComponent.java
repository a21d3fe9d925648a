/*
 * Dagger component that serves two screens, ChildrenInfoActivity and ChildrenInfoEditActivity,
 * from one ChildrenInfoPresenterModule plus the NetComponent dependency; each inject overload
 * fills the members of its own activity type.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.me.ChildrenInfoActivity;
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity;
import com.zenvara.tennis.view.me.ChildrenInfoPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = ChildrenInfoPresenterModule.class
)
public interface ChildrenInfoComponent {
    void inject(ChildrenInfoActivity activity);

    void inject(ChildrenInfoEditActivity activity);
}
