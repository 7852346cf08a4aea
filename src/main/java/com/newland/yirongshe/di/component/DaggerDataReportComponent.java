/*
 * Wires the data-report presenters into DataReviewFragment and RegionDataReportFragment. The
 * Builder collects a DataReportModule and an ApplicationComponent and rejects either one if it is
 * missing. The constructor then hands both to initialize, which builds the provider graph once per
 * component. The repository manager and the RxErrorHandler are pulled from the
 * ApplicationComponent through two small adapter providers. Views, model and presenters come from
 * the module and the factories and are memoized with DoubleCheck. Both presenters take the same
 * model provider, so within one component they share a model object, and each inject call stores
 * the matching presenter in the fragment's mPresenter field.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.DataReportModule;
import com.newland.yirongshe.di.module.DataReportModule_ProvideDataReViewFactory;
import com.newland.yirongshe.di.module.DataReportModule_ProvideDataReportModelFactory;
import com.newland.yirongshe.di.module.DataReportModule_ProvideRegionDataReportViewFactory;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.DataReportModel;
import com.newland.yirongshe.mvp.model.DataReportModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.DataReviewPresenter;
import com.newland.yirongshe.mvp.presenter.DataReviewPresenter_Factory;
import com.newland.yirongshe.mvp.presenter.RegionDataReportPresenter;
import com.newland.yirongshe.mvp.presenter.RegionDataReportPresenter_Factory;
import com.newland.yirongshe.mvp.ui.fragment.DataReviewFragment;
import com.newland.yirongshe.mvp.ui.fragment.RegionDataReportFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each fragment builds it with the DataReportModule constructor for its own view, so only that
 * view's provider is ever asked.
 */
public final class DaggerDataReportComponent implements DataReportComponent {
  /**
   * Memoized by DoubleCheck, so the module's view method runs at most once per component, and it
   * is first reached when the review presenter is built.
   */
  private Provider<DataReportContract.DataReView> provideDataReViewProvider;

  /**
   * Not memoized here, so each get calls repositoryManager() on the application component again;
   * it is read when the memoized model is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<DataReportModel> dataReportModelProvider;

  /**
   * Both presenter factories below take this provider, and it is memoized, so a review presenter
   * and a region presenter made by this component get the same model object.
   */
  private Provider<DataReportContract.Model> provideDataReportModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<DataReviewPresenter> dataReviewPresenterProvider;

  private Provider<DataReportContract.RegionDataReportView> provideRegionDataReportViewProvider;

  private Provider<RegionDataReportPresenter> regionDataReportPresenterProvider;

  /**
   * Private, so instances come from Builder.build, which has already checked that neither argument
   * is null.
   */
  private DaggerDataReportComponent(
      DataReportModule dataReportModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(dataReportModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final DataReportModule dataReportModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each provider is assigned after every provider it is built from, because the factories
    // capture the field values at create time. Moving a line up would hand a factory a null
    // provider, which fails on its first get.
    this.provideDataReViewProvider =
        DoubleCheck.provider(DataReportModule_ProvideDataReViewFactory.create(dataReportModuleParam));
    this.repositoryManagerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
            applicationComponentParam);
    this.dataReportModelProvider =
        DoubleCheck.provider(DataReportModel_Factory.create(repositoryManagerProvider));
    this.provideDataReportModelProvider =
        DoubleCheck.provider(
            DataReportModule_ProvideDataReportModelFactory.create(
                dataReportModuleParam, dataReportModelProvider));
    this.rxErrorHandlerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
            applicationComponentParam);
    this.dataReviewPresenterProvider =
        DoubleCheck.provider(
            DataReviewPresenter_Factory.create(
                provideDataReViewProvider, provideDataReportModelProvider, rxErrorHandlerProvider));
    // Nothing here calls the module yet; the region view is requested when the region presenter is
    // first built.
    this.provideRegionDataReportViewProvider =
        DoubleCheck.provider(
            DataReportModule_ProvideRegionDataReportViewFactory.create(dataReportModuleParam));
    this.regionDataReportPresenterProvider =
        DoubleCheck.provider(
            RegionDataReportPresenter_Factory.create(
                provideRegionDataReportViewProvider,
                provideDataReportModelProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(DataReviewFragment dataReviewFragment) {
    injectDataReviewFragment(dataReviewFragment);
  }

  @Override
  public void inject(RegionDataReportFragment regionDataReportFragment) {
    injectRegionDataReportFragment(regionDataReportFragment);
  }

  /**
   * The first get builds view, model and presenter through the chain set up in initialize. Later
   * calls on this component return the same presenter, so two fragments injected by one component
   * share it.
   */
  private DataReviewFragment injectDataReviewFragment(DataReviewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, dataReviewPresenterProvider.get());
    return instance;
  }

  private RegionDataReportFragment injectRegionDataReportFragment(
      RegionDataReportFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, regionDataReportPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DataReportModule dataReportModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder dataReportModule(DataReportModule dataReportModule) {
      // A null argument throws NullPointerException here, at set time, rather than later in build.
      this.dataReportModule = Preconditions.checkNotNull(dataReportModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DataReportComponent build() {
      // Throws IllegalStateException naming the module or component class if its setter was never
      // called.
      Preconditions.checkBuilderRequirement(dataReportModule, DataReportModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDataReportComponent(dataReportModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repositoryManager() to a Provider; a null return throws
   * NullPointerException with the message below instead of reaching DataReportModel.
   */
  private static class com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
