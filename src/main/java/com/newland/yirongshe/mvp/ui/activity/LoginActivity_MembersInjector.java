/*
 * Dagger members injector for LoginActivity. It holds providers for the presenter and a shared
 * map, and on each injectMembers call asks both for a value and passes them to
 * BaseActivity_MembersInjector, which assigns the inherited fields.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;
    private final Provider<Map<String, Object>> commonMapProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.commonMapProvider = commonMapProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPresenterProvider, Provider<Map<String, Object>> commonMapProvider) {
        return new LoginActivity_MembersInjector(mPresenterProvider, commonMapProvider);
    }

    /**
     * Each call fetches values from the providers. Whether these are new instances depends on how
     * the providers are scoped, not on this class.
     */
    @Override
    public void injectMembers(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectCommonMap(instance, commonMapProvider.get());
    }
}
