/*
 * Builds and injects the dependencies of OrderRemarkActivity. The Builder requires an
 * OrderRemarkModule and an ApplicationComponent; the constructor links providers so the presenter
 * is made from the module's View, the module's Model (backed by an OrderRemarkModel built from the
 * repository manager) and the application's RxErrorHandler. Cached providers mean one component
 * instance yields a single presenter, while extras are fetched anew from the application component
 * on each injection.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.OrderRemarkModule;
import com.newland.yirongshe.di.module.OrderRemarkModule_ProviderModelFactory;
import com.newland.yirongshe.di.module.OrderRemarkModule_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.OrderRemarkModel;
import com.newland.yirongshe.mvp.model.OrderRemarkModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.OrderRemarkPresenter;
import com.newland.yirongshe.mvp.presenter.OrderRemarkPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.OrderRemarkActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerOrderRemarkComponent implements OrderRemarkComponent {
  // Retained for extras(), which injectOrderRemarkActivity reads on every call.
  private final ApplicationComponent applicationComponent;

  private Provider<OrderRemarkContract.View> providerViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderRemarkModel> orderRemarkModelProvider;

  private Provider<OrderRemarkContract.Model> providerModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Top of the provider chain; it is the only provider the inject path reads directly.
  private Provider<OrderRemarkPresenter> orderRemarkPresenterProvider;

  // Only Builder.build calls this, after both arguments have been verified.
  private DaggerOrderRemarkComponent(OrderRemarkModule orderRemarkModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(orderRemarkModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Fields are filled in dependency order: the view, repository and model providers must exist
  // before the model binding and presenter factories receive them, or those factories would hold
  // null.
  @SuppressWarnings("unchecked")
  private void initialize(final OrderRemarkModule orderRemarkModuleParam, final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider = DoubleCheck.provider(OrderRemarkModule_ProviderViewFactory.create(orderRemarkModuleParam));
    this.repositoryManagerProvider = new RepositoryManagerProvider(applicationComponentParam);
    this.orderRemarkModelProvider = DoubleCheck.provider(OrderRemarkModel_Factory.create(repositoryManagerProvider));
    // The module maps the concrete OrderRemarkModel to the contract Model type the presenter
    // expects.
    this.providerModelProvider = DoubleCheck.provider(OrderRemarkModule_ProviderModelFactory.create(orderRemarkModuleParam, orderRemarkModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(applicationComponentParam);
    this.orderRemarkPresenterProvider = DoubleCheck.provider(OrderRemarkPresenter_Factory.create(providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderRemarkActivity orderRemarkActivity) {
    injectOrderRemarkActivity(orderRemarkActivity);
  }

  // Calling inject twice on one component sets the same cached presenter both times; a null
  // extras() result throws NullPointerException after the presenter is already assigned.
  private OrderRemarkActivity injectOrderRemarkActivity(OrderRemarkActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderRemarkPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter fails fast on null; build then checks that both were supplied before constructing
  // the component.
  public static final class Builder {
    private OrderRemarkModule orderRemarkModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder orderRemarkModule(OrderRemarkModule orderRemarkModule) {
      this.orderRemarkModule = Preconditions.checkNotNull(orderRemarkModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public OrderRemarkComponent build() {
      Preconditions.checkBuilderRequirement(orderRemarkModule, OrderRemarkModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOrderRemarkComponent(orderRemarkModule, applicationComponent);
    }
  }

  // Bridges repositoryManager() from the application component into the provider chain, rejecting
  // a null result each time it is asked.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    RepositoryManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(applicationComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same bridge for rxErrorHandler(), also uncached here.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    RxErrorHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(applicationComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
