/*
 * Supplies one shared TracingToTheSourcePresenter to thirteen screens: ten activities and three
 * fragments. The builder takes a TracingToTheSourceModule and an ApplicationComponent. initialize
 * links the view, repository manager, model, error handler and presenter providers in dependency
 * order, and each inject method writes the presenter into the target's base-class field. Because
 * the presenter provider is memoized with DoubleCheck, every target injected by the same component
 * instance receives the same presenter object, and through it the same view and model. Activities
 * also receive the application's extras map; fragments receive only the presenter.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.di.module.TracingToTheSourceModule_ProviderModelFactory;
import com.newland.yirongshe.di.module.TracingToTheSourceModule_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.TracingToTheSourceModel;
import com.newland.yirongshe.mvp.model.TracingToTheSourceModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.AddOrderActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderNlkcActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderPicActivity;
import com.newland.yirongshe.mvp.ui.activity.AttestationActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.ReturnGoodsDialogActivity;
import com.newland.yirongshe.mvp.ui.fragment.AttestationFragment;
import com.newland.yirongshe.mvp.ui.fragment.LabelRecordFragment;
import com.newland.yirongshe.mvp.ui.fragment.ReagentRecordFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerTracingToTheSourceComponent implements TracingToTheSourceComponent {
  /**
   * Memoized, so the module's view method runs once, and the presenter, built once, holds that
   * single view.
   */
  private Provider<TracingToTheSourceContract.View> providerViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized, so every request for the model within this component yields one
   * TracingToTheSourceModel built over the repository manager.
   */
  private Provider<TracingToTheSourceModel> tracingToTheSourceModelProvider;

  private Provider<TracingToTheSourceContract.Model> providerModelProvider;

  /**
   * Not memoized here: it reads the handler from the application component each time it is asked.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The single source of the presenter for every inject method. DoubleCheck makes the first get
   * construct it, and later gets, from any thread, return that same instance.
   */
  private Provider<TracingToTheSourcePresenter> tracingToTheSourcePresenterProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerTracingToTheSourceComponent(
      TracingToTheSourceModule tracingToTheSourceModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(tracingToTheSourceModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each factory receives the current value of the provider fields it
   * depends on. The chain runs like this: repositoryManagerProvider feeds
   * tracingToTheSourceModelProvider, which feeds providerModelProvider. That, together with
   * providerViewProvider and rxErrorHandlerProvider, feeds the presenter. A field used before its
   * assignment would be passed as null.
   */
  private void initialize(
      final TracingToTheSourceModule tracingToTheSourceModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider =
        DoubleCheck.provider(
            TracingToTheSourceModule_ProviderViewFactory.create(tracingToTheSourceModuleParam));
    this.repositoryManagerProvider = new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.tracingToTheSourceModelProvider =
        DoubleCheck.provider(TracingToTheSourceModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider =
        DoubleCheck.provider(
            TracingToTheSourceModule_ProviderModelFactory.create(
                tracingToTheSourceModuleParam, tracingToTheSourceModelProvider));
    this.rxErrorHandlerProvider = new ApplicationComponentRxErrorHandler(applicationComponentParam);
    // Nothing is constructed yet. The presenter and its dependencies are built lazily, on the
    // first get from an inject method.
    this.tracingToTheSourcePresenterProvider =
        DoubleCheck.provider(
            TracingToTheSourcePresenter_Factory.create(
                providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  /**
   * Each public inject overload only delegates to a private helper that returns the same instance.
   * Overload resolution picks the overload by the argument's static type.
   */
  @Override
  public void inject(LabelApplyActivity labelApplyActivity) {
    injectLabelApplyActivity(labelApplyActivity);
  }

  @Override
  public void inject(LabelRecordFragment labelRecordFragment) {
    injectLabelRecordFragment(labelRecordFragment);
  }

  @Override
  public void inject(AttestationFragment attestationFragment) {
    injectAttestationFragment(attestationFragment);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(AttestationActivity attestationActivity) {
    injectAttestationActivity(attestationActivity);
  }

  @Override
  public void inject(AddOrderPicActivity addOrderPicActivity) {
    injectAddOrderPicActivity(addOrderPicActivity);
  }

  @Override
  public void inject(AddOrderActivity addOrderActivity) {
    injectAddOrderActivity(addOrderActivity);
  }

  @Override
  public void inject(AddOrderNlkcActivity addOrderNlkcActivity) {
    injectAddOrderNlkcActivity(addOrderNlkcActivity);
  }

  @Override
  public void inject(LabelRecordActivity labelRecordActivity) {
    injectLabelRecordActivity(labelRecordActivity);
  }

  @Override
  public void inject(ReagentApplyActivity reagentApplyActivity) {
    injectReagentApplyActivity(reagentApplyActivity);
  }

  @Override
  public void inject(ReagentRecordActivity reagentRecordActivity) {
    injectReagentRecordActivity(reagentRecordActivity);
  }

  @Override
  public void inject(ReagentRecordFragment reagentRecordFragment) {
    injectReagentRecordFragment(reagentRecordFragment);
  }

  @Override
  public void inject(ReturnGoodsDialogActivity returnGoodsDialogActivity) {
    injectReturnGoodsDialogActivity(returnGoodsDialogActivity);
  }

  private LabelApplyActivity injectLabelApplyActivity(LabelApplyActivity instance) {
    // The presenter is set first, then the extras map. If extras() returns null, a
    // NullPointerException is thrown after mPresenter is already set on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LabelRecordFragment injectLabelRecordFragment(LabelRecordFragment instance) {
    // Fragments go through BaseFragment_MembersInjector and get no extras map, only the shared
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    return instance;
  }

  private AttestationFragment injectAttestationFragment(AttestationFragment instance) {
    // Receives the same presenter object as every other target injected by this component
    // instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    return instance;
  }

  /**
   * Works like the other activity helpers: the shared presenter, then a null-checked extras map.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AttestationActivity injectAttestationActivity(AttestationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddOrderPicActivity injectAddOrderPicActivity(AddOrderPicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddOrderActivity injectAddOrderActivity(AddOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddOrderNlkcActivity injectAddOrderNlkcActivity(AddOrderNlkcActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LabelRecordActivity injectLabelRecordActivity(LabelRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReagentApplyActivity injectReagentApplyActivity(ReagentApplyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReagentRecordActivity injectReagentRecordActivity(ReagentRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the other two fragment helpers, sets only the presenter.
   */
  private ReagentRecordFragment injectReagentRecordFragment(ReagentRecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    return instance;
  }

  /**
   * The dialog activity is injected exactly like the other activities, through
   * BaseActivity_MembersInjector, including the extras map.
   */
  private ReturnGoodsDialogActivity injectReturnGoodsDialogActivity(ReturnGoodsDialogActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tracingToTheSourcePresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts ApplicationComponent.rxErrorHandler to a Provider so the presenter factory can accept
   * it. It caches nothing and rejects a null result with NullPointerException.
   */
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

  /**
   * Calls repositoryManager on every get and rejects a null result with NullPointerException.
   */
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

  /**
   * Both setters must be called before build, and each rejects null immediately.
   */
  public static final class Builder {
    private TracingToTheSourceModule tracingToTheSourceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder tracingToTheSourceModule(TracingToTheSourceModule tracingToTheSourceModule) {
      this.tracingToTheSourceModule = Preconditions.checkNotNull(tracingToTheSourceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public TracingToTheSourceComponent build() {
      // Throws IllegalStateException naming the missing module or component class if a setter was
      // skipped.
      Preconditions.checkBuilderRequirement(tracingToTheSourceModule, TracingToTheSourceModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build call makes an independent component with its own memoized presenter. Screens
      // injected through different component instances therefore do not share a presenter.
      return new DaggerTracingToTheSourceComponent(tracingToTheSourceModule, applicationComponent);
    }
  }
}
