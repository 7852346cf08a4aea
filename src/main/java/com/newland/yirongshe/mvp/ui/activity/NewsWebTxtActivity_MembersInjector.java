/*
 * Dagger members injector for NewsWebTxtActivity: it holds a provider for the presenter and one
 * for a common map, and injectMembers takes one value from each and hands it to the base-activity
 * field setters.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class NewsWebTxtActivity_MembersInjector implements MembersInjector<NewsWebTxtActivity> {
    private final Provider<HomeFragmentPresenter> mPresenterProvider;

    private final Provider<Map<String, Object>> commonMapProvider;

    public NewsWebTxtActivity_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.commonMapProvider = commonMapProvider;
    }

    public static MembersInjector<NewsWebTxtActivity> create(
            Provider<HomeFragmentPresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
        return new NewsWebTxtActivity_MembersInjector(mPresenterProvider, commonMapProvider);
    }

    @Override
    public void injectMembers(NewsWebTxtActivity instance) {
        // Each call asks the providers again; whether that yields a new presenter depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
    }
}
