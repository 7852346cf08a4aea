/*
 * Provides SettingPhoneActivity with a SettingPresenter and the application's extras map. The
 * module class is also named SettingModel, so it is written fully qualified throughout to keep it
 * apart from the imported mvp.model.SettingModel, which is the concrete model the chain builds.
 * The builder takes that module plus an ApplicationComponent, initialize links cached providers
 * for view, model and presenter, and injection reads the presenter and extras.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.SettingModel_ProviderModelFactory;
import com.newland.yirongshe.di.module.SettingModel_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.SettingContract;
import com.newland.yirongshe.mvp.model.SettingModel;
import com.newland.yirongshe.mvp.model.SettingModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.SettingPresenter;
import com.newland.yirongshe.mvp.presenter.SettingPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.SettingPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerSettingComponent implements SettingComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<SettingContract.View> providerViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  // Produces the imported mvp.model.SettingModel from the repository manager, not the module class
  // of the same simple name.
  private Provider<SettingModel> settingModelProvider;

  // Contract Model as returned by the module, which receives settingModelProvider as its source.
  private Provider<SettingContract.Model> providerModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  // settingModelParam is the di.module class; it is passed to initialize and not kept as a field.
  private DaggerSettingComponent(com.newland.yirongshe.di.module.SettingModel settingModelParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(settingModelParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any later factory reads it, so reordering these lines would
  // hand a factory a null field.
  @SuppressWarnings("unchecked")
  private void initialize(final com.newland.yirongshe.di.module.SettingModel settingModelParam,
      final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider = DoubleCheck.provider(SettingModel_ProviderViewFactory.create(settingModelParam));
    this.repositoryManagerProvider = new RepositoryManagerProvider(applicationComponentParam);
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider = DoubleCheck.provider(SettingModel_ProviderModelFactory.create(settingModelParam, settingModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(applicationComponentParam);
    // Lazy and cached: the presenter, view and model objects are created on the first get() and
    // reused for later injections by this component.
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create(providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingPhoneActivity settingPhoneActivity) {
    injectSettingPhoneActivity(settingPhoneActivity);
  }

  // The presenter is set before extras() is checked, so a null extras result throws
  // NullPointerException after that field is already set.
  private SettingPhoneActivity injectSettingPhoneActivity(SettingPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private com.newland.yirongshe.di.module.SettingModel settingModel;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Named after the module type, so this setter takes the di.module SettingModel, not the model
     * class.
     */
    public Builder settingModel(com.newland.yirongshe.di.module.SettingModel settingModel) {
      this.settingModel = Preconditions.checkNotNull(settingModel);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if settingModel(...) or
     * applicationComponent(...) was never called.
     */
    public SettingComponent build() {
      Preconditions.checkBuilderRequirement(settingModel, com.newland.yirongshe.di.module.SettingModel.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingComponent(settingModel, applicationComponent);
    }
  }

  // Delegates to repositoryManager() on each get() and rejects a null result.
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

  // Delegates to rxErrorHandler() on each get() and rejects a null result; it keeps no cache of
  // its own.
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
