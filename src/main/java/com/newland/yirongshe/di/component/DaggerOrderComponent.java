/*
 * Wires order screens, UserOrderActivity and OrderFragment, from an OrderModule and the
 * ApplicationComponent. initialize chains the module's view, a model on the application's
 * repository manager, the module's contract model and the application's error handler into one
 * cached presenter. Both targets injected by one component instance receive that same presenter.
 * The activity additionally gets the application component's extras(), which is why that component
 * is stored. Build via builder() with both inputs set; objects are created on the first inject.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.OrderModule;
import com.newland.yirongshe.di.module.OrderModule_ProviderModelFactory;
import com.newland.yirongshe.di.module.OrderModule_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.OrderModel;
import com.newland.yirongshe.mvp.model.OrderModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.OrderPresenter;
import com.newland.yirongshe.mvp.presenter.OrderPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.UserOrderActivity;
import com.newland.yirongshe.mvp.ui.fragment.OrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderComponent implements OrderComponent {
  // A cached view from the module, shared by the presenter given to both the activity and the
  // fragment.
  private Provider<OrderContract.View> providerViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> providerModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OrderPresenter> orderPresenterProvider;

  // Stored because activity injection fetches extras() on each call; fragment injection does not
  // use it.
  private final ApplicationComponent applicationComponent;

  private DaggerOrderComponent(
      OrderModule orderModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(orderModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderModule orderModuleParam, final ApplicationComponent applicationComponentParam) {
    // Each create call captures the provider fields already assigned, so dependencies must stay
    // above their users or a null provider is captured.
    this.providerViewProvider =
        DoubleCheck.provider(OrderModule_ProviderViewFactory.create(orderModuleParam));
    // Uncached, but it is only read through the cached model provider, so per component it is
    // queried once.
    this.repositoryManagerProvider =
        new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.orderModelProvider =
        DoubleCheck.provider(OrderModel_Factory.create(repositoryManagerProvider));
    // The module converts the concrete OrderModel into OrderContract.Model for the presenter.
    this.providerModelProvider =
        DoubleCheck.provider(
            OrderModule_ProviderModelFactory.create(orderModuleParam, orderModelProvider));
    this.rxErrorHandlerProvider =
        new ApplicationComponentRxErrorHandler(applicationComponentParam);
    this.orderPresenterProvider =
        DoubleCheck.provider(
            OrderPresenter_Factory.create(
                providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(UserOrderActivity activity) {
    injectUserOrderActivity(activity);
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  private UserOrderActivity injectUserOrderActivity(UserOrderActivity instance) {
    // The first get() on this component builds the presenter chain; a later fragment injection
    // reuses the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    // extras() is read fresh on each injection; null throws NullPointerException with this
    // message.
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    // Fragments receive only the presenter, with no extras map.
    BaseFragment_MembersInjector.injectMPresenter(instance, orderPresenterProvider.get());
    return instance;
  }

  // Setters throw NullPointerException for null arguments and return the builder.
  public static final class Builder {
    private OrderModule orderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public OrderComponent build() {
      // Each unset input makes build() throw IllegalStateException. For example, omitting
      // orderModule(...) fails here before the application component is checked.
      Preconditions.checkBuilderRequirement(orderModule, OrderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOrderComponent(orderModule, applicationComponent);
    }
  }

  // Adapts repositoryManager() to a Provider and rejects a null return with NullPointerException.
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

  // Same adapter for rxErrorHandler(), read once when the cached presenter is first created.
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
