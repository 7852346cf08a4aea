/*
 * Supplies MineFragment with a presenter built from a MineModule and the ApplicationComponent.
 * initialize chains the module's view, a model made from the application's repository manager, the
 * module's contract model and the error handler into one cached presenter. Fragment injection sets
 * only the presenter, so the application component is used inside initialize and not stored. Use
 * builder(), set both inputs, call build(), then inject; the providers stay lazy until the first
 * inject.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.MineModule;
import com.newland.yirongshe.di.module.MineModule_ProvideMineModelFactory;
import com.newland.yirongshe.di.module.MineModule_ProvideMineViewFactory;
import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.MineModel;
import com.newland.yirongshe.mvp.model.MineModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.MinePresenter;
import com.newland.yirongshe.mvp.presenter.MinePresenter_Factory;
import com.newland.yirongshe.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMineComponent implements MineComponent {
  // Cached, so the presenter and any later lookups share one view object per component.
  private Provider<MineContract.View> provideMineViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<MineContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  // The application component is not kept in a field; only the provider adapters created in
  // initialize hold on to it.
  private DaggerMineComponent(MineModule mineModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(mineModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MineModule mineModuleParam, final ApplicationComponent applicationComponentParam) {
    // Assignment order follows dependencies: each create call captures the provider fields already
    // set, so moving a line above its inputs would capture null.
    this.provideMineViewProvider =
        DoubleCheck.provider(MineModule_ProvideMineViewFactory.create(mineModuleParam));
    // Uncached adapter, but it is read only through the cached model provider, so per component it
    // runs at most once.
    this.repositoryManagerProvider =
        new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.mineModelProvider =
        DoubleCheck.provider(MineModel_Factory.create(repositoryManagerProvider));
    // Exposes the concrete MineModel as the contract's Model through the module, which is the form
    // the presenter takes.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineModelFactory.create(mineModuleParam, mineModelProvider));
    this.rxErrorHandlerProvider =
        new ApplicationComponentRxErrorHandler(applicationComponentParam);
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                provideMineViewProvider, provideMineModelProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // The first call creates the presenter and its whole chain; injecting again with the same
    // component sets that same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  // Both setters reject null with NullPointerException; build() throws IllegalStateException for
  // whichever input was never set.
  public static final class Builder {
    private MineModule mineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MineComponent build() {
      Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMineComponent(mineModule, applicationComponent);
    }
  }

  // Wraps repositoryManager() as a Provider and throws NullPointerException with the message below
  // if it returns null.
  private static class ApplicationComponentRepositoryManager
      implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for rxErrorHandler(); it runs once per component because the presenter provider
  // is cached.
  private static class ApplicationComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRxErrorHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
