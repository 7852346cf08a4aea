/*
 * Builds the object graph for MainActivity and injects it. The builder collects a MainModule and
 * the ApplicationComponent, and initialize chains the repository manager into the main model, the
 * model through the module into the contract model, and the view, contract model and error handler
 * into the presenter. inject then sets the activity's base-class presenter and extras map. The
 * view, model and presenter providers cache one instance per component, while the repository
 * manager and error handler are requested from the ApplicationComponent each time.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.MainModule;
import com.newland.yirongshe.di.module.MainModule_ProvideMainModelFactory;
import com.newland.yirongshe.di.module.MainModule_ProvideMainViewFactory;
import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.MainModel;
import com.newland.yirongshe.mvp.model.MainModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.MainPresenter;
import com.newland.yirongshe.mvp.presenter.MainPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainComponent
{
    /**
     * Retained because injection calls extras() on it directly for the activity's common map.
     */
    private final ApplicationComponent applicationComponent;

    private Provider<MainContract.View> provideMainViewProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<MainModel> mainModelProvider;

    private Provider<MainContract.Model> provideMainModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Only Builder.build() calls this, after verifying that the module and ApplicationComponent
     * were both supplied.
     */
    private DaggerMainComponent(MainModule mainModuleParam, ApplicationComponent applicationComponentParam)
    {

        this.applicationComponent = applicationComponentParam;
        initialize(mainModuleParam, applicationComponentParam);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final ApplicationComponent applicationComponentParam)
    {

        // These assignments depend on order, because each create call captures provider fields
        // assigned above it; a line moved earlier would capture null.
        this.provideMainViewProvider = DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(mainModuleParam));

        // Uncached adapter: each get() asks the ApplicationComponent again and rejects null.
        this.repositoryManagerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(applicationComponentParam);

        this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider));

        this.provideMainModelProvider = DoubleCheck.provider(MainModule_ProvideMainModelFactory.create(mainModuleParam, mainModelProvider));

        this.rxErrorHandlerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(applicationComponentParam);

        // DoubleCheck means every inject through this component reuses the first presenter
        // created.
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideMainViewProvider, provideMainModelProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(MainActivity activity)
    {

        injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance)
    {

        // The presenter is set first, then the extras map, which is fetched again here and throws
        // NullPointerException if extras() returns null.
        BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
        BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adapts ApplicationComponent.repositoryManager() to Provider so the main model factory can
     * take it as an input.
     */
    private static class com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager implements Provider<IRepositoryManager>
    {

        private final ApplicationComponent applicationComponent;

        com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(ApplicationComponent applicationComponent)
        {

            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRepositoryManager get()
        {
            return Preconditions.checkNotNull(applicationComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Adapts ApplicationComponent.rxErrorHandler() to Provider for the presenter factory, with no
     * caching.
     */
    private static class com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler implements Provider<RxErrorHandler>
    {

        private final ApplicationComponent applicationComponent;

        com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(ApplicationComponent applicationComponent)
        {

            this.applicationComponent = applicationComponent;
        }

        @Override
        public RxErrorHandler get()
        {
            return Preconditions.checkNotNull(applicationComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Both setters must run before build(). A null argument fails immediately, and a missing value
     * makes build() throw IllegalStateException.
     */
    public static final class Builder
    {

        private MainModule mainModule;

        private ApplicationComponent applicationComponent;

        private Builder()
        {
        }

        public Builder mainModule(MainModule mainModuleParam)
        {
            this.mainModule = Preconditions.checkNotNull(mainModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam)
        {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public MainComponent build()
        {
            Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerMainComponent(mainModule, applicationComponent);
        }

    }

}
