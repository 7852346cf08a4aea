/*
 * Builds one news presenter and injects it into three fragment types: TabHomeFragment,
 * NewsFragment and PxjyFragment. initialize links the module's view, a model built on the
 * application's repository manager, the module's contract model and the application's error
 * handler. Every link except the two application adapters is cached, so all fragments injected by
 * one component instance share a single presenter and view. Build through builder() with both
 * inputs set; creation is deferred to the first inject.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.NewsModel_ProviderModelFactory;
import com.newland.yirongshe.di.module.NewsModel_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.NewsContract;
import com.newland.yirongshe.mvp.model.NewsModel;
import com.newland.yirongshe.mvp.model.NewsModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;
import com.newland.yirongshe.mvp.presenter.NewsPresenter_Factory;
import com.newland.yirongshe.mvp.ui.fragment.NewsFragment;
import com.newland.yirongshe.mvp.ui.fragment.PxjyFragment;
import com.newland.yirongshe.mvp.ui.fragment.TabHomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsComponent implements NewsComponent {
  // A cached view from the module; all three fragment types end up with a presenter holding this
  // one view.
  private Provider<NewsContract.View> providerViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NewsModel> newsModelProvider;

  private Provider<NewsContract.Model> providerModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<NewsPresenter> newsPresenterProvider;

  // The module parameter is the di.module NewsModel, written fully qualified because the mvp.model
  // NewsModel is imported under the same simple name.
  private DaggerNewsComponent(com.newland.yirongshe.di.module.NewsModel newsModelParam, ApplicationComponent applicationComponentParam) {

    initialize(newsModelParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final com.newland.yirongshe.di.module.NewsModel newsModelParam, final ApplicationComponent applicationComponentParam) {
    // Each factory captures the provider fields passed to create, so this order, with inputs
    // before their users, must be kept or a null provider is captured.
    this.providerViewProvider =
        DoubleCheck.provider(NewsModel_ProviderViewFactory.create(newsModelParam));
    // Not cached itself; it is reached only through the cached model provider, so it is queried
    // once per component.
    this.repositoryManagerProvider =
        new ApplicationComponentRepositoryManager(applicationComponentParam);
    this.newsModelProvider =
        DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider));
    // The module adapts the concrete news model to NewsContract.Model, which the presenter
    // expects.
    this.providerModelProvider =
        DoubleCheck.provider(NewsModel_ProviderModelFactory.create(newsModelParam, newsModelProvider));
    this.rxErrorHandlerProvider =
        new ApplicationComponentRxErrorHandler(applicationComponentParam);
    // DoubleCheck makes get() build the presenter once and then return that instance, which is why
    // the three inject paths share it.
    this.newsPresenterProvider =
        DoubleCheck.provider(
            NewsPresenter_Factory.create(
                providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(TabHomeFragment fragment) {
    injectTabHomeFragment(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void inject(PxjyFragment fragment) {
    injectPxjyFragment(fragment);
  }

  // Only the presenter is injected for fragments; no extras are read here.
  private TabHomeFragment injectTabHomeFragment(TabHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  private PxjyFragment injectPxjyFragment(PxjyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  // The setters reject null with NullPointerException and return this for chaining.
  public static final class Builder {
    private com.newland.yirongshe.di.module.NewsModel newsModel;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder newsModel(com.newland.yirongshe.di.module.NewsModel newsModel) {
      this.newsModel = Preconditions.checkNotNull(newsModel);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public NewsComponent build() {
      // A missing input makes build() throw IllegalStateException. For example, setting only
      // newsModel(...) fails at the next check on the application component.
      Preconditions.checkBuilderRequirement(newsModel, com.newland.yirongshe.di.module.NewsModel.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerNewsComponent(newsModel, applicationComponent);
    }
  }

  // Adapts repositoryManager() to a Provider and throws NullPointerException on a null result.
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

  // Same adapter for rxErrorHandler(), read once when the cached presenter is first built.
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
