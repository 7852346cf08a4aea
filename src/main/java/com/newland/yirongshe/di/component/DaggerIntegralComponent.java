/*
 * Builds the presenter for IntegralActivity and injects it together with the application extras
 * map. A Builder takes an IntegralModule and the application component; initialize links lazy
 * providers from the module's view and a repository-manager-backed model up to the presenter, and
 * inject performs the two member injections. Memoizing providers keep one view, model and
 * presenter per component instance.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.IntegralModule;
import com.newland.yirongshe.di.module.IntegralModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.IntegralModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.IntegralModel;
import com.newland.yirongshe.mvp.model.IntegralModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.IntegralPresenter;
import com.newland.yirongshe.mvp.presenter.IntegralPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.IntegralActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIntegralComponent implements IntegralComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Concrete model, created once from the repository manager on first use.
   */
  private Provider<IntegralModel> integralModelProvider;

  /**
   * Contract model from the module's provideModule method, fed the memoized concrete model.
   */
  private Provider<IntegralContract.Model> provideModuleProvider;

  private Provider<IntegralContract.View> provideViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized, so injecting two IntegralActivity instances through one component gives both the
   * same presenter.
   */
  private Provider<IntegralPresenter> integralPresenterProvider;

  /**
   * Read at injection time for extras(), not during initialize.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerIntegralComponent(
      IntegralModule integralModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(integralModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds providers only. Each is assigned before the factory that captures it, so moving the
   * presenter line up would hand its factory null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final IntegralModule integralModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideViewProvider =
        DoubleCheck.provider(IntegralModule_ProvideViewFactory.create(integralModuleParam));
    this.repositoryManagerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
            applicationComponentParam);
    this.integralModelProvider =
        DoubleCheck.provider(IntegralModel_Factory.create(repositoryManagerProvider));
    this.provideModuleProvider =
        DoubleCheck.provider(
            IntegralModule_ProvideModuleFactory.create(integralModuleParam, integralModelProvider));
    // Unmemoized; each use asks the application component again.
    this.rxErrorHandlerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
            applicationComponentParam);
    this.integralPresenterProvider =
        DoubleCheck.provider(
            IntegralPresenter_Factory.create(
                provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(IntegralActivity activity) {
    injectIntegralActivity(activity);
  }

  /**
   * Presenter first, then the common map; a null extras() throws NullPointerException rather than
   * injecting null.
   */
  private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, integralPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both inputs are required; setters reject null with NullPointerException.
   */
  public static final class Builder {
    private IntegralModule integralModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder integralModule(IntegralModule integralModule) {
      this.integralModule = Preconditions.checkNotNull(integralModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped.
     */
    public IntegralComponent build() {
      Preconditions.checkBuilderRequirement(integralModule, IntegralModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerIntegralComponent(integralModule, applicationComponent);
    }
  }

  /**
   * Makes repositoryManager() usable as a Provider for the model factory; no caching here.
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
      // A null repository manager fails at the first model construction.
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the error handler, used only by the presenter factory.
   */
  private static class com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler fails when the presenter is first built.
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
