/*
 * Builds the dependency graph for the withdrawal screen. The builder gathers a WithdrawModule and
 * an ApplicationComponent, and initialize links the view, repository manager, model, error handler
 * and presenter providers. inject then hands a WithdrawActivity its presenter and the
 * application's extras map. View, model and presenter are all memoized with DoubleCheck, so
 * repeated injections from one component instance reuse the same WithdrawPresenter. The repository
 * manager and error handler are read from the application component whenever requested.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.WithdrawModule;
import com.newland.yirongshe.di.module.WithdrawModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.WithdrawModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.WithdrawModel;
import com.newland.yirongshe.mvp.model.WithdrawModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.WithdrawPresenter;
import com.newland.yirongshe.mvp.presenter.WithdrawPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.WithdrawActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerWithdrawComponent implements WithdrawComponent {
  private Provider<WithdrawContract.View> provideViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized, so WithdrawModel is constructed at most once per component instance, however often
   * the module's model method asks for it.
   */
  private Provider<WithdrawModel> withdrawModelProvider;

  private Provider<WithdrawContract.Model> provideModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The presenter is built lazily on the first inject and then returned unchanged. Injecting two
   * WithdrawActivity instances with one component gives both the same presenter.
   */
  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerWithdrawComponent(
      WithdrawModule withdrawModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(withdrawModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory is given the current values of
   * the fields it uses. Creating the presenter factory before rxErrorHandlerProvider is assigned
   * would pass it null.
   */
  private void initialize(
      final WithdrawModule withdrawModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideViewProvider =
        DoubleCheck.provider(WithdrawModule_ProvideViewFactory.create(withdrawModuleParam));
    this.repositoryManagerProvider = new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.withdrawModelProvider = DoubleCheck.provider(WithdrawModel_Factory.create(repositoryManagerProvider));
    this.provideModuleProvider =
        DoubleCheck.provider(
            WithdrawModule_ProvideModuleFactory.create(withdrawModuleParam, withdrawModelProvider));
    this.rxErrorHandlerProvider = new ApplicationComponentRxErrorHandler(applicationComponentParam);
    this.withdrawPresenterProvider =
        DoubleCheck.provider(
            WithdrawPresenter_Factory.create(
                provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {
    injectWithdrawActivity(withdrawActivity);
  }

  private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
    // If extras() returns null, a NullPointerException is thrown after mPresenter has already been
    // set on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, withdrawPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class ApplicationComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRxErrorHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      // No caching: each get asks the application component and rejects a null handler with
      // NullPointerException.
      return Preconditions.checkNotNull(applicationComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static final class Builder {
    private WithdrawModule withdrawModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null module is refused at once with NullPointerException.
     */
    public Builder withdrawModule(WithdrawModule withdrawModule) {
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WithdrawComponent build() {
      // Missing inputs surface here as IllegalStateException rather than later during injection.
      Preconditions.checkBuilderRequirement(withdrawModule, WithdrawModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWithdrawComponent(withdrawModule, applicationComponent);
    }
  }
}
