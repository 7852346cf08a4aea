/*
 * Declares an activity-scoped Dagger component that injects three fragments, NewsFragment,
 * PxjyFragment and TabHomeFragment. All resolve their fields from the NewsModel module and from
 * the bindings ApplicationComponent exposes.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.NewsModel;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.fragment.NewsFragment;
import com.newland.yirongshe.mvp.ui.fragment.PxjyFragment;
import com.newland.yirongshe.mvp.ui.fragment.TabHomeFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = NewsModel.class,
        dependencies = ApplicationComponent.class)
public interface NewsComponent {
    void inject(NewsFragment newsFragment);
    void inject(PxjyFragment pxjyFragment);
    void inject(TabHomeFragment tabHomeFragment);
}
