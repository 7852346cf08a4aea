/*
 * Declares an activity-scoped Dagger component that injects the home fragment and eight
 * activities. These are the weather, search, facilitate, nearby club, news text and video, and
 * information screens. All are resolved from HomeFragmentModule and ApplicationComponent.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.FacilitateActivity;
import com.newland.yirongshe.mvp.ui.activity.InformationClubActivity;
import com.newland.yirongshe.mvp.ui.activity.InformationDataActivity;
import com.newland.yirongshe.mvp.ui.activity.NearbyClubActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.activity.SearchYnsActivity;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;
import com.newland.yirongshe.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = HomeFragmentModule.class,
        dependencies = ApplicationComponent.class)
public interface HomeFragmentComponent {


    /**
     * Each component instance keeps its own scoped objects. A fragment and an activity injected by
     * different instances of this component therefore do not share them, even though the interface
     * is the same.
     */
    void inject(HomeFragment homeFragment);

    void inject(WeatherActivity weatherActivity);

    void inject(SearchYnsActivity searchYnsActivity);

    void inject(FacilitateActivity facilitateActivity);

    void inject(NearbyClubActivity nearbyClubActivity);

    void inject(NewsWebTxtActivity newsWebTxtActivity);

    void inject(NewsWebVideoActivity newsWebVideoActivity);

    void inject(InformationClubActivity informationClubActivity);

    void inject(InformationDataActivity informationDataActivity);
}
