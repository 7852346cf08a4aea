/*
 * Wires the ManageProduckActivity screen from a ManageProduckModule and an ApplicationComponent.
 * It builds a chain of providers in which the view and the model feed a presenter that also takes
 * an RxErrorHandler. The repository manager and the error handler are fetched from the application
 * component on demand. The view, both model providers and the presenter are cached, so one
 * component instance hands out a single presenter however often inject runs. Callers go through
 * builder(), set both inputs and call build(); nothing is created until inject first asks for the
 * presenter.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.ManageProduckModule;
import com.newland.yirongshe.di.module.ManageProduckModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.ManageProduckModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.ManageProduckModel;
import com.newland.yirongshe.mvp.model.ManageProduckModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.ManageProduckPresenter;
import com.newland.yirongshe.mvp.presenter.ManageProduckPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.ManageProduckActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerManageProduckComponent implements ManageProduckComponent {
  // A cached wrapper around the module's view factory, so the presenter always receives the same
  // view object.
  private Provider<ManageProduckContract.View> provideViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ManageProduckModel> manageProduckModelProvider;

  private Provider<ManageProduckContract.Model> provideModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ManageProduckPresenter> manageProduckPresenterProvider;

  // Kept after initialize because activity injection reads extras() from it on every inject call.
  private final ApplicationComponent applicationComponent;

  private DaggerManageProduckComponent(
      ManageProduckModule manageProduckModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(manageProduckModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ManageProduckModule manageProduckModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each factory captures the provider fields passed to create, so a provider
    // must be assigned before any line that uses it. Otherwise a null would be captured and would
    // fail on the first get().
    this.provideViewProvider =
        DoubleCheck.provider(ManageProduckModule_ProvideViewFactory.create(manageProduckModuleParam));
    // This provider is not cached, so each get() asks the application component again. It is only
    // read through the cached model provider below, so per component it runs once.
    this.repositoryManagerProvider =
        new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.manageProduckModelProvider =
        DoubleCheck.provider(
            ManageProduckModel_Factory.create(repositoryManagerProvider));
    // The module adapts the concrete model to the contract's Model type, and the presenter depends
    // on that contract provider.
    this.provideModuleProvider =
        DoubleCheck.provider(
            ManageProduckModule_ProvideModuleFactory.create(
                manageProduckModuleParam, manageProduckModelProvider));
    this.rxErrorHandlerProvider =
        new ApplicationComponentRxErrorHandler(applicationComponentParam);
    this.manageProduckPresenterProvider =
        DoubleCheck.provider(
            ManageProduckPresenter_Factory.create(
                provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ManageProduckActivity activity) {
    injectManageProduckActivity(activity);
  }

  private ManageProduckActivity injectManageProduckActivity(ManageProduckActivity instance) {
    // The first get() builds the whole chain (view, repository manager, model, error handler,
    // presenter), and later injects reuse that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, manageProduckPresenterProvider.get());
    // extras() is fetched fresh on each injection; a null result throws NullPointerException with
    // this message instead of being injected.
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Setters reject null at once with NullPointerException and return the builder for chaining.
  public static final class Builder {
    private ManageProduckModule manageProduckModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder manageProduckModule(ManageProduckModule manageProduckModule) {
      this.manageProduckModule = Preconditions.checkNotNull(manageProduckModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ManageProduckComponent build() {
      // An input that was never set makes build() throw IllegalStateException. For example,
      // calling only applicationComponent(...) fails on this module check.
      Preconditions.checkBuilderRequirement(manageProduckModule, ManageProduckModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerManageProduckComponent(manageProduckModule, applicationComponent);
    }
  }

  // Adapts repositoryManager() to a Provider and turns a null return into NullPointerException.
  private static class ApplicationComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(applicationComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRxErrorHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(applicationComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
