/*
 * Dagger members injector that fills in the presenter of a RegionDataReportFragment. It is built
 * through create with a provider, and injectMembers passes the injector's own shared presenter
 * provider to the base fragment's injector, so the fragment can use its presenter afterwards.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.mvp.presenter.RegionDataReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegionDataReportFragment_MembersInjector implements MembersInjector<RegionDataReportFragment> {
  private final Provider<RegionDataReportPresenter> mPresenterProvider;

  public RegionDataReportFragment_MembersInjector(Provider<RegionDataReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegionDataReportFragment> create(Provider<RegionDataReportPresenter> mPresenterProvider) {
    return new RegionDataReportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegionDataReportFragment instance) {
    // A presenter is obtained from the provider on every call and handed to
    // BaseFragment_MembersInjector.injectMPresenter, which stores it on the instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
