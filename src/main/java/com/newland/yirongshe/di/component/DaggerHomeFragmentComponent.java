/*
 * Supplies the home fragment and eight activity types with a home-fragment presenter, and gives
 * the activities the application extras map as well. The Builder collects a HomeFragmentModule and
 * the application component, and initialize links lazy providers: the module's view and a
 * repository-manager adapter lead through the model and the module's contract model up to the
 * presenter. The presenter provider memoizes, so the fragment and every activity injected through
 * the same component instance share one presenter object. The fragment receives only the
 * presenter, through the fragment member injector.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.di.module.HomeFragmentModule_ProviderModelFactory;
import com.newland.yirongshe.di.module.HomeFragmentModule_ProviderViewFactory;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.HomeFragmentModel;
import com.newland.yirongshe.mvp.model.HomeFragmentModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.FacilitateActivity;
import com.newland.yirongshe.mvp.ui.activity.InformationClubActivity;
import com.newland.yirongshe.mvp.ui.activity.InformationDataActivity;
import com.newland.yirongshe.mvp.ui.activity.NearbyClubActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.activity.SearchYnsActivity;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;
import com.newland.yirongshe.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  /**
   * Unmemoized bridge to the application component; each get() repeats the component call.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * One HomeFragmentModel per component, built from the repository manager on the first get().
   */
  private Provider<HomeFragmentModel> homeFragmentModelProvider;

  /**
   * The model as the contract type, produced by the module from the memoized concrete model.
   */
  private Provider<HomeFragmentContract.Model> providerModelProvider;

  /**
   * The view as supplied by the module instance given to the builder; memoized, so the presenter
   * is always built against that one view.
   */
  private Provider<HomeFragmentContract.View> providerViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized presenter; whichever target is injected first triggers construction, and all later
   * targets on this component get the same object.
   */
  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  /**
   * Retained so activity injection can read extras() later; the fragment helper does not use it.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which has already rejected missing inputs.
   */
  private DaggerHomeFragmentComponent(
      HomeFragmentModule homeFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(homeFragmentModuleParam, applicationComponentParam);
  }

  /**
   * Both homeFragmentModule and applicationComponent must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is instantiated here; DoubleCheck defers each object to its first get(). Each factory
   * captures the provider references it is given at create time, so every provider has to be
   * assigned before the factory that consumes it, which is why the presenter comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeFragmentModule homeFragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.providerViewProvider =
        DoubleCheck.provider(HomeFragmentModule_ProviderViewFactory.create(homeFragmentModuleParam));
    this.repositoryManagerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(
            applicationComponentParam);
    this.homeFragmentModelProvider =
        DoubleCheck.provider(HomeFragmentModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProviderModelFactory.create(
                homeFragmentModuleParam, homeFragmentModelProvider));
    // Not wrapped in DoubleCheck; memoization, if any, is up to the application component.
    this.rxErrorHandlerProvider =
        new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(
            applicationComponentParam);
    // Gets the view, the contract model and the error handler in that order, matching the
    // presenter factory's parameters.
    this.homeFragmentPresenterProvider =
        DoubleCheck.provider(
            HomeFragmentPresenter_Factory.create(
                providerViewProvider, providerModelProvider, rxErrorHandlerProvider));
  }

  /**
   * The inject overloads all delegate to typed helpers; the fragment path differs from the
   * activity paths.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(WeatherActivity activity) {
    injectWeatherActivity(activity);
  }

  @Override
  public void inject(FacilitateActivity activity) {
    injectFacilitateActivity(activity);
  }

  @Override
  public void inject(NearbyClubActivity activity) {
    injectNearbyClubActivity(activity);
  }

  @Override
  public void inject(SearchYnsActivity activity) {
    injectSearchYnsActivity(activity);
  }

  @Override
  public void inject(InformationDataActivity activity) {
    injectInformationDataActivity(activity);
  }

  @Override
  public void inject(InformationClubActivity activity) {
    injectInformationClubActivity(activity);
  }

  @Override
  public void inject(NewsWebTxtActivity activity) {
    injectNewsWebTxtActivity(activity);
  }

  @Override
  public void inject(NewsWebVideoActivity activity) {
    injectNewsWebVideoActivity(activity);
  }

  /**
   * Fragments get only the presenter, through BaseFragment_MembersInjector; no extras map is
   * injected and the application component is not touched.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Activities get the presenter and then the common map; extras() is called on every injection,
   * and a null result throws NullPointerException with the message below.
   */
  private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Identical to the weather helper; the presenter is the same instance the fragment received if
   * both were injected through this component.
   */
  private FacilitateActivity injectFacilitateActivity(FacilitateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NearbyClubActivity injectNearbyClubActivity(NearbyClubActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two steps; adding a new activity type means a new inject overload plus a helper shaped
   * like this one.
   */
  private SearchYnsActivity injectSearchYnsActivity(SearchYnsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InformationDataActivity injectInformationDataActivity(InformationDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same injection; the common map is whatever the application component returns at the moment of
   * injection.
   */
  private InformationClubActivity injectInformationClubActivity(InformationClubActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsWebTxtActivity injectNewsWebTxtActivity(NewsWebTxtActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Last activity helper, identical to the others; the returned instance is ignored by its inject
   * overload.
   */
  private NewsWebVideoActivity injectNewsWebVideoActivity(NewsWebVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    BaseActivity_MembersInjector.injectCommonMap(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the two required inputs; setters throw NullPointerException on null, so an explicit null
   * never reaches build().
   */
  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called, so
     * no component exists with a missing dependency.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentModule, applicationComponent);
    }
  }

  /**
   * Exposes repositoryManager() as a Provider for the model factory, calling it anew on each
   * get().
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
      // A null repository manager stops here with NullPointerException instead of reaching the
      // model constructor.
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for rxErrorHandler(), consumed only by the presenter factory.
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
      // Null from the application component fails fast when the presenter is first created.
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
