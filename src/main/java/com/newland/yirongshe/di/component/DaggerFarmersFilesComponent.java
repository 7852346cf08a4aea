/*
 * Wires the farmer-files screens to their presenter. A Builder takes a module instance and the
 * application component, and the constructor links a chain of lazy providers: the repository
 * manager feeds the concrete model, the model feeds the contract model, and the view, contract
 * model and error handler feed the presenter. Each inject overload hands an activity that
 * presenter plus the application's extras map. Because the presenter provider memoizes, all seven
 * activity types injected through one component instance receive the same presenter object.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.FarmersFilesModel_ProviderModelFactory;
import com.newland.yirongshe.di.module.FarmersFilesModel_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.FarmersFilesModel;
import com.newland.yirongshe.mvp.model.FarmersFilesModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles1Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles2Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles3Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles4Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles5Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles6Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFilesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFarmersFilesComponent implements FarmersFilesComponent {
  /**
   * Adapter over the application component; nothing is cached at this level, so each get() asks
   * the application component again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized: the first get() builds one FarmersFilesModel from the repository manager, and later
   * calls return that same object.
   */
  private Provider<FarmersFilesModel> farmersFilesModelProvider;

  /**
   * Contract-typed model taken from the module's provider method, which is given the memoized
   * concrete model; one instance per component.
   */
  private Provider<FarmersFilesContract.Model> providerModelProvider;

  /**
   * View obtained from the module instance passed to the builder, memoized so the presenter always
   * sees the same view.
   */
  private Provider<FarmersFilesContract.View> providerViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Top of the chain; DoubleCheck makes the first get() construct the presenter and every later
   * inject call on this component reuse it, e.g. injecting FarmersFiles1Activity and then
   * FarmersFiles3Activity hands both the same presenter.
   */
  private Provider<FarmersFilesPresenter> farmersFilesPresenterProvider;

  /**
   * Kept beyond initialize because the inject helpers read extras() at injection time rather than
   * at construction.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build calls this, after checking both arguments are non-null. The module type is
   * fully qualified because the simple name FarmersFilesModel already means the imported model
   * class.
   */
  private DaggerFarmersFilesComponent(
      com.newland.yirongshe.di.module.FarmersFilesModel farmersFilesModelParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(farmersFilesModelParam, applicationComponentParam);
  }

  /**
   * Callers must set both farmersFilesModel and applicationComponent before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only builds providers: no view, model or presenter exists yet, since DoubleCheck defers
   * construction to the first get(). Order matters because each factory captures the provider
   * field's current value, so a provider must be assigned before any factory that takes it; moving
   * the presenter line up, for instance, would pass it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final com.newland.yirongshe.di.module.FarmersFilesModel farmersFilesModelParam,
      final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider =
        DoubleCheck.provider(FarmersFilesModel_ProviderViewFactory.create(farmersFilesModelParam));
    this.repositoryManagerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
            applicationComponentParam);
    this.farmersFilesModelProvider =
        DoubleCheck.provider(FarmersFilesModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider =
        DoubleCheck.provider(
            FarmersFilesModel_ProviderModelFactory.create(
                farmersFilesModelParam, farmersFilesModelProvider));
    // Not memoized here; each presenter construction that needs it goes through the adapter to the
    // application component.
    this.rxErrorHandlerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
            applicationComponentParam);
    this.farmersFilesPresenterProvider =
        DoubleCheck.provider(
            FarmersFilesPresenter_Factory.create(
                providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  /**
   * Each overload only forwards to its typed helper; the helpers differ in nothing but the
   * activity type.
   */
  @Override
  public void inject(FarmersFilesActivity activity) {
    injectFarmersFilesActivity(activity);
  }

  @Override
  public void inject(FarmersFiles1Activity activity) {
    injectFarmersFiles1Activity(activity);
  }

  @Override
  public void inject(FarmersFiles2Activity activity) {
    injectFarmersFiles2Activity(activity);
  }

  @Override
  public void inject(FarmersFiles3Activity activity) {
    injectFarmersFiles3Activity(activity);
  }

  @Override
  public void inject(FarmersFiles4Activity activity) {
    injectFarmersFiles4Activity(activity);
  }

  @Override
  public void inject(FarmersFiles5Activity activity) {
    injectFarmersFiles5Activity(activity);
  }

  @Override
  public void inject(FarmersFiles6Activity activity) {
    injectFarmersFiles6Activity(activity);
  }

  /**
   * Sets the presenter, then the common map, through the base-activity member injector. extras()
   * is read on every injection, and a null result throws NullPointerException with the given
   * message instead of injecting null.
   */
  private FarmersFilesActivity injectFarmersFilesActivity(FarmersFilesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two injections as the helper above, including the shared presenter instance.
   */
  private FarmersFiles1Activity injectFarmersFiles1Activity(FarmersFiles1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FarmersFiles2Activity injectFarmersFiles2Activity(FarmersFiles2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps again; the extras map comes from the application component, so every activity sees
   * what that component returns at this moment.
   */
  private FarmersFiles3Activity injectFarmersFiles3Activity(FarmersFiles3Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FarmersFiles4Activity injectFarmersFiles4Activity(FarmersFiles4Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FarmersFiles5Activity injectFarmersFiles5Activity(FarmersFiles5Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Last of the seven identical helpers; returning the instance lets callers chain it, although
   * the inject overloads ignore the return value.
   */
  private FarmersFiles6Activity injectFarmersFiles6Activity(FarmersFiles6Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, farmersFilesPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately with
   * NullPointerException.
   */
  public static final class Builder {
    private com.newland.yirongshe.di.module.FarmersFilesModel farmersFilesModel;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder farmersFilesModel(
        com.newland.yirongshe.di.module.FarmersFilesModel farmersFilesModel) {
      // Calling a setter twice keeps the last value.
      this.farmersFilesModel = Preconditions.checkNotNull(farmersFilesModel);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class whose setter was never
     * called, so a half-configured builder cannot produce a component.
     */
    public FarmersFilesComponent build() {
      Preconditions.checkBuilderRequirement(
          farmersFilesModel, com.newland.yirongshe.di.module.FarmersFilesModel.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFarmersFilesComponent(farmersFilesModel, applicationComponent);
    }
  }

  /**
   * Turns the application component's repositoryManager() method into a Provider so it can be
   * passed to factories; every get() calls that method again.
   */
  private static class com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final ApplicationComponent applicationComponent;

    com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with NullPointerException rather than reaching the
      // model.
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the error handler, passed to the presenter factory.
   */
  private static class com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final ApplicationComponent applicationComponent;

    com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler fails here when the presenter is first built.
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
