/*
 * Wires the short-word editing screen. The builder collects a ShortWordModule and an
 * ApplicationComponent, and the constructor links the providers in initialize. inject then gives a
 * SellerChatEdtShortWordActivity a presenter and the application's extras map. The view and the
 * module-provided model are each memoized by DoubleCheck, so every presenter this component builds
 * shares them, while each injection constructs a fresh presenter. The repository manager and
 * extras are fetched from the application component when needed rather than stored here.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.ShortWordModule;
import com.newland.yirongshe.di.module.ShortWordModule_ProvideMainModelFactory;
import com.newland.yirongshe.di.module.ShortWordModule_ProvideMainViewFactory;
import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.SellerChatEdtShortWordModel;
import com.newland.yirongshe.mvp.model.SellerChatEdtShortWordModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.SellerChatEdtShortWordPresenter;
import com.newland.yirongshe.mvp.ui.activity.SellerChatEdtShortWordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerShortWordComponent implements ShortWordComponent {
  /**
   * Memoized, so the module's view method runs at most once per component instance, on the first
   * get.
   */
  private Provider<SellerChatEdtShortWordContract.View> provideMainViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Not memoized by itself, so each get builds a new model. Only provideMainModelProvider calls
   * it, and that wrapper caches its first result.
   */
  private Provider<SellerChatEdtShortWordModel> sellerChatEdtShortWordModelProvider;

  private Provider<SellerChatEdtShortWordContract.Model> provideMainModelProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerShortWordComponent(
      ShortWordModule shortWordModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(shortWordModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection, so two inject calls produce two distinct presenters that still
   * share the cached view and model.
   */
  private SellerChatEdtShortWordPresenter getSellerChatEdtShortWordPresenter() {
    return new SellerChatEdtShortWordPresenter(provideMainViewProvider.get(), provideMainModelProvider.get());
  }

  private void initialize(
      final ShortWordModule shortWordModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideMainViewProvider =
        DoubleCheck.provider(ShortWordModule_ProvideMainViewFactory.create(shortWordModuleParam));
    // Must be assigned before the model factory below is created, because that factory is handed
    // this field's current value at creation time.
    this.repositoryManagerProvider = new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.sellerChatEdtShortWordModelProvider =
        SellerChatEdtShortWordModel_Factory.create(repositoryManagerProvider);
    this.provideMainModelProvider =
        DoubleCheck.provider(
            ShortWordModule_ProvideMainModelFactory.create(
                shortWordModuleParam, sellerChatEdtShortWordModelProvider));
  }

  @Override
  public void inject(SellerChatEdtShortWordActivity sellerChatEdtShortWordActivity) {
    injectSellerChatEdtShortWordActivity(sellerChatEdtShortWordActivity);
  }

  private SellerChatEdtShortWordActivity injectSellerChatEdtShortWordActivity(
      SellerChatEdtShortWordActivity instance) {
    // The presenter is set first, then the extras map. If extras() returns null, a
    // NullPointerException with the message shown is thrown after mPresenter has already been set.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSellerChatEdtShortWordPresenter());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class ApplicationComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the application component on every call instead of caching, and throws
      // NullPointerException if it returns null.
      return Preconditions.checkNotNull(applicationComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ShortWordModule shortWordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder shortWordModule(ShortWordModule shortWordModule) {
      // A null module is rejected here with NullPointerException rather than later at build.
      this.shortWordModule = Preconditions.checkNotNull(shortWordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ShortWordComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called,
      // so both inputs are mandatory.
      Preconditions.checkBuilderRequirement(shortWordModule, ShortWordModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerShortWordComponent(shortWordModule, applicationComponent);
    }
  }
}
