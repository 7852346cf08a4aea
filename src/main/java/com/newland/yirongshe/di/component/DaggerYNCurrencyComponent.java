/*
 * Wires the dependency graph for YNCurrencyActivity: a Builder takes a YNCurrencyModule and an
 * ApplicationComponent, and the constructor links all providers once in initialize. The view and
 * model come from the module. The repository manager and error handler are fetched from the
 * application component through two small adapter providers. The presenter is built from view,
 * model and error handler. Each DoubleCheck-wrapped provider creates its object on the first get
 * and returns that same object afterwards, so one component instance gives every inject call the
 * same presenter, model and view.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.YNCurrencyModule;
import com.newland.yirongshe.di.module.YNCurrencyModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.YNCurrencyModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.YNCurrencyModel;
import com.newland.yirongshe.mvp.model.YNCurrencyModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.YNCurrencyPresenter;
import com.newland.yirongshe.mvp.presenter.YNCurrencyPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.YNCurrencyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerYNCurrencyComponent implements YNCurrencyComponent {
  /**
   * Supplies the contract Model; its factory reads yNCurrencyModelProvider, so it must be assigned
   * after that field.
   */
  private Provider<YNCurrencyContract.Model> provideModuleProvider;

  private Provider<YNCurrencyContract.View> provideViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<YNCurrencyModel> yNCurrencyModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<YNCurrencyPresenter> yNCurrencyPresenterProvider;

  /**
   * Kept so that extras() is read at each inject call rather than once at build time.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerYNCurrencyComponent(YNCurrencyModule yNCurrencyModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(yNCurrencyModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of a provider field when create runs. A
   * field read before it is assigned would hand that factory null. For example,
   * yNCurrencyModelProvider must precede provideModuleProvider, which must precede
   * yNCurrencyPresenterProvider.
   */
  private void initialize(final YNCurrencyModule yNCurrencyModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(YNCurrencyModule_ProvideViewFactory.create(yNCurrencyModuleParam));
    // Not wrapped in DoubleCheck, so each get asks the application component again instead of
    // caching here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(applicationComponentParam);
    this.yNCurrencyModelProvider = DoubleCheck.provider(YNCurrencyModel_Factory.create(repositoryManagerProvider));
    this.provideModuleProvider = DoubleCheck.provider(YNCurrencyModule_ProvideModuleFactory.create(yNCurrencyModuleParam, yNCurrencyModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(applicationComponentParam);
    // The presenter is memoized, so every activity injected by this component instance receives
    // the same presenter object.
    this.yNCurrencyPresenterProvider = DoubleCheck.provider(YNCurrencyPresenter_Factory.create(provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(YNCurrencyActivity activity) {
    injectYNCurrencyActivity(activity);
  }

  /**
   * Sets two fields on the activity: the presenter, and the common map taken from the application
   * component's extras. A null extras result fails with a NullPointerException carrying the
   * message below, rather than leaving the field null.
   */
  private YNCurrencyActivity injectYNCurrencyActivity(YNCurrencyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, yNCurrencyPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once. build then throws IllegalStateException naming any module or
   * component that was never set.
   */
  public static final class Builder {
    private YNCurrencyModule yNCurrencyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder yNCurrencyModule(YNCurrencyModule yNCurrencyModule) {
      this.yNCurrencyModule = Preconditions.checkNotNull(yNCurrencyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call creates a fresh component with its own memoized providers, so objects are not
     * shared between built components.
     */
    public YNCurrencyComponent build() {
      Preconditions.checkBuilderRequirement(yNCurrencyModule, YNCurrencyModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerYNCurrencyComponent(yNCurrencyModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repositoryManager() into a Provider and turns a null result
   * into a NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    RepositoryManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provider = applicationComponent.repositoryManager();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for rxErrorHandler(): a null return is rejected, not passed on to the
   * presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    RxErrorHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provider = applicationComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    }
  }
}
