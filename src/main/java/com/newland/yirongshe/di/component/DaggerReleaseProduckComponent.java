/*
 * Supplies ReleaseProduckActivity with its presenter and common map. An ApplicationComponent and a
 * ReleaseProduckModule go into the Builder; initialize chains the module's View, a
 * ReleaseProduckModel built over the repository manager, the module's Model binding and the
 * RxErrorHandler into one cached presenter provider. Injection then pulls that presenter and the
 * application component's extras into the activity's base-class fields.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.ReleaseProduckModule;
import com.newland.yirongshe.di.module.ReleaseProduckModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.ReleaseProduckModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.ReleaseProduckModel;
import com.newland.yirongshe.mvp.model.ReleaseProduckModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.ReleaseProduckPresenter;
import com.newland.yirongshe.mvp.presenter.ReleaseProduckPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.ReleaseProduckActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerReleaseProduckComponent implements ReleaseProduckComponent {
  // Needed after construction because extras() is read at each injection.
  private final ApplicationComponent applicationComponent;

  private Provider<ReleaseProduckContract.View> provideViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ReleaseProduckModel> releaseProduckModelProvider;

  // Supplies the contract Model type, built by the module from releaseProduckModelProvider.
  private Provider<ReleaseProduckContract.Model> provideModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ReleaseProduckPresenter> releaseProduckPresenterProvider;

  // Both arguments arrive non-null from Builder.build; the module is used only inside initialize
  // and is not stored.
  private DaggerReleaseProduckComponent(ReleaseProduckModule releaseProduckModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(releaseProduckModuleParam, applicationComponentParam);

  }

  // Entry point; the setters may be called in any order before build.
  public static Builder builder() {
    return new Builder();
  }

  // Order is required: provideViewProvider, repositoryManagerProvider and
  // releaseProduckModelProvider are read by later lines, so each must be assigned before the
  // factory that consumes it.
  @SuppressWarnings("unchecked")
  private void initialize(final ReleaseProduckModule releaseProduckModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(ReleaseProduckModule_ProvideViewFactory.create(releaseProduckModuleParam));
    this.repositoryManagerProvider = new RepositoryManagerProvider(applicationComponentParam);
    this.releaseProduckModelProvider = DoubleCheck.provider(ReleaseProduckModel_Factory.create(repositoryManagerProvider));
    this.provideModuleProvider = DoubleCheck.provider(ReleaseProduckModule_ProvideModuleFactory.create(releaseProduckModuleParam, releaseProduckModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(applicationComponentParam);
    // The presenter provider is cached, so the first injection creates the presenter and its view
    // and model, and later injections reuse them.
    this.releaseProduckPresenterProvider = DoubleCheck.provider(ReleaseProduckPresenter_Factory.create(provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ReleaseProduckActivity releaseProduckActivity) {
    injectReleaseProduckActivity(releaseProduckActivity);
  }

  // Returns the same instance it received; the public inject method ignores the result.
  private ReleaseProduckActivity injectReleaseProduckActivity(ReleaseProduckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, releaseProduckPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Required inputs: both setters throw on null, and build throws IllegalStateException if either
  // was skipped.
  public static final class Builder {
    private ReleaseProduckModule releaseProduckModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder releaseProduckModule(ReleaseProduckModule releaseProduckModule) {
      this.releaseProduckModule = Preconditions.checkNotNull(releaseProduckModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ReleaseProduckComponent build() {
      Preconditions.checkBuilderRequirement(releaseProduckModule, ReleaseProduckModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReleaseProduckComponent(releaseProduckModule, applicationComponent);
    }
  }

  // Fetches repositoryManager() from the application component on demand, failing with
  // NullPointerException if it returns null.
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

  // Fetches rxErrorHandler() the same way; this wrapper is not cached, unlike the module-backed
  // providers.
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
