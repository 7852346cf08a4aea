/*
 * Assembles the objects behind five order-related activities and injects them. Builder collects an
 * OrderDetailModule and an ApplicationComponent, the constructor builds a fixed chain of providers
 * once, and each inject call sets the activity's presenter and common map. The module supplies the
 * contract View and Model, the concrete model is built from the repository manager, and the
 * presenter combines view, model and the RxErrorHandler from the application component. All
 * providers except the two application-component adapters are wrapped in DoubleCheck, so one
 * component instance creates each object at most once and hands the same presenter to every
 * activity it injects.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.di.module.OrderDetailModule_ProviderModelFactory;
import com.newland.yirongshe.di.module.OrderDetailModule_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.OrderDetailsModel;
import com.newland.yirongshe.mvp.model.OrderDetailsModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.LgisticsSelectActivity;
import com.newland.yirongshe.mvp.ui.activity.LogisticsDesActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailsActivity;
import com.newland.yirongshe.mvp.ui.activity.RefundActivity;
import com.newland.yirongshe.mvp.ui.activity.SendGoodsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  // Kept after initialize because every inject method reads extras() from it at injection time
  // rather than once at build time.
  private final ApplicationComponent applicationComponent;

  private Provider<OrderDetailsContract.View> providerViewProvider;

  // Not cached: each get() asks the application component again; it is passed only to the model
  // factory.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderDetailsModel> orderDetailsModelProvider;

  private Provider<OrderDetailsContract.Model> providerModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Cached presenter; since all five inject methods read this one provider, activities injected by
  // the same component share one presenter.
  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  // Reached only through Builder.build, which has already rejected a missing module or application
  // component, so both arguments are non-null here.
  private DaggerOrderDetailsComponent(OrderDetailModule orderDetailModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(orderDetailModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each factory receives provider fields set on earlier lines, so
  // moving a line above the one that fills its argument would hand that factory a still-null
  // field.
  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailModule orderDetailModuleParam, final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider = DoubleCheck.provider(OrderDetailModule_ProviderViewFactory.create(orderDetailModuleParam));
    this.repositoryManagerProvider = new RepositoryManagerProvider(applicationComponentParam);
    this.orderDetailsModelProvider = DoubleCheck.provider(OrderDetailsModel_Factory.create(repositoryManagerProvider));
    // The module decides which object serves as the contract Model; it receives the cached
    // OrderDetailsModel provider as its source.
    this.providerModelProvider = DoubleCheck.provider(OrderDetailModule_ProviderModelFactory.create(orderDetailModuleParam, orderDetailsModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(applicationComponentParam);
    // Nothing is built here; the view, model and presenter are created lazily on the first
    // presenter get() during injection.
    this.orderDetailsPresenterProvider = DoubleCheck.provider(OrderDetailsPresenter_Factory.create(providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  // Each public inject overload only delegates to the matching private helper and discards its
  // return value.
  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(RefundActivity refundActivity) {
    injectRefundActivity(refundActivity);
  }

  @Override
  public void inject(LogisticsDesActivity logisticsDesActivity) {
    injectLogisticsDesActivity(logisticsDesActivity);
  }

  @Override
  public void inject(SendGoodsActivity sendGoodsActivity) {
    injectSendGoodsActivity(sendGoodsActivity);
  }

  @Override
  public void inject(LgisticsSelectActivity lgisticsSelectActivity) {
    injectLgisticsSelectActivity(lgisticsSelectActivity);
  }

  // Sets the presenter first, then the common map; if extras() returns null, checkNotNull throws a
  // NullPointerException with the given message after the presenter has already been set.
  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailsPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RefundActivity injectRefundActivity(RefundActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailsPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LogisticsDesActivity injectLogisticsDesActivity(LogisticsDesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailsPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SendGoodsActivity injectSendGoodsActivity(SendGoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailsPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LgisticsSelectActivity injectLgisticsSelectActivity(LgisticsSelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailsPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Both setters reject null at once, and build throws IllegalStateException if either one was
  // never called, so a half-configured component cannot be created.
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * For example, calling only applicationComponent(...) and then build() fails on the first
     * check, naming OrderDetailModule.
     */
    public OrderDetailsComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOrderDetailsComponent(orderDetailModule, applicationComponent);
    }
  }

  // Adapts the application component's repositoryManager() method to a Provider, checking the
  // result for null on every get().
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

  // Same adapter for rxErrorHandler(); it holds no cache, so the application component decides
  // whether repeated calls return one handler.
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
