/*
 * Member-injects MyXiaomaActivity from MyXiaomaPresenterModule plus NetComponent's provisions.
 * Building requires NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyXiaomaPresenterModule;
import com.zenvara.tennis.view.me.MyXiaomaActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyXiaomaPresenterModule.class})
public interface MyXiaomaComponent {
    void inject(MyXiaomaActivity myXiaomaActivity);
}
