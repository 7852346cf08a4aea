/*
 * Builds the object graph for LifeFragment and injects its presenter. The builder collects a
 * LifeFragmentModule and the ApplicationComponent, and initialize links them: the repository
 * manager feeds the model, the module adapts the model to the contract model, and the view,
 * contract model and error handler feed the presenter. Unlike the activity components, injection
 * sets only the presenter. For that reason no ApplicationComponent field is kept, and the
 * ApplicationComponent is reached only through the two adapter providers.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseFragment_MembersInjector;
import com.newland.yirongshe.di.module.LifeFragmentModule;
import com.newland.yirongshe.di.module.LifeFragmentModule_ProvideModelFactory;
import com.newland.yirongshe.di.module.LifeFragmentModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.LifeFragmentModel;
import com.newland.yirongshe.mvp.model.LifeFragmentModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.LifeFragmentPresenter;
import com.newland.yirongshe.mvp.presenter.LifeFragmentPresenter_Factory;
import com.newland.yirongshe.mvp.ui.fragment.LifeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLifeFragmentComponent implements LifeFragmentComponent
{
    private Provider<LifeFragmentContract.View> provideViewProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<LifeFragmentModel> lifeFragmentModelProvider;

    private Provider<LifeFragmentContract.Model> provideModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<LifeFragmentPresenter> lifeFragmentPresenterProvider;

    /**
     * The ApplicationComponent goes straight to initialize; only the adapter providers built there
     * hold a reference to it.
     */
    private DaggerLifeFragmentComponent(LifeFragmentModule lifeFragmentModuleParam, final ApplicationComponent applicationComponentParam)
    {

        initialize(lifeFragmentModuleParam, applicationComponentParam);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LifeFragmentModule lifeFragmentModuleParam, final ApplicationComponent applicationComponentParam)
    {

        // Order matters here. Each create call captures the provider fields assigned before it, so
        // reordering these lines would pass null into a factory.
        this.provideViewProvider = DoubleCheck.provider(LifeFragmentModule_ProvideViewFactory.create(lifeFragmentModuleParam));

        // Delegates to the ApplicationComponent on every get() and is not cached here.
        this.repositoryManagerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(applicationComponentParam);

        this.lifeFragmentModelProvider = DoubleCheck.provider(LifeFragmentModel_Factory.create(repositoryManagerProvider));

        this.provideModelProvider = DoubleCheck.provider(LifeFragmentModule_ProvideModelFactory.create(lifeFragmentModuleParam, lifeFragmentModelProvider));

        this.rxErrorHandlerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(applicationComponentParam);

        // DoubleCheck keeps one presenter per component, so two fragments injected through the
        // same component instance would share it.
        this.lifeFragmentPresenterProvider = DoubleCheck.provider(LifeFragmentPresenter_Factory.create(provideViewProvider, provideModelProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(LifeFragment fragment)
    {

        injectLifeFragment(fragment);
    }

    private LifeFragment injectLifeFragment(LifeFragment instance)
    {

        // Only BaseFragment's presenter field is filled; the fragment gets no extras map from this
        // component.
        BaseFragment_MembersInjector.injectMPresenter(instance, lifeFragmentPresenterProvider.get());

        return instance;
    }

    /**
     * Exposes ApplicationComponent.rxErrorHandler() as a Provider and throws NullPointerException
     * if that method returns null.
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
     * Exposes ApplicationComponent.repositoryManager() as a Provider for the model factory, with
     * the same null rejection.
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
     * Both the module and the ApplicationComponent are required. A null argument fails in its
     * setter, and a missing one fails in build() with IllegalStateException.
     */
    public static final class Builder
    {

        private LifeFragmentModule lifeFragmentModule;

        private ApplicationComponent applicationComponent;

        private Builder()
        {
        }

        public Builder lifeFragmentModule(LifeFragmentModule lifeFragmentModuleParam)
        {
            this.lifeFragmentModule = Preconditions.checkNotNull(lifeFragmentModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam)
        {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public LifeFragmentComponent build()
        {
            Preconditions.checkBuilderRequirement(lifeFragmentModule, LifeFragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerLifeFragmentComponent(lifeFragmentModule, applicationComponent);
        }

    }

}
