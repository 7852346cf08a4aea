/*
 * Builds the object graph for IntegralRankingActivity and injects it. The builder collects an
 * IntegralRankingModule and the ApplicationComponent, and initialize chains them: the repository
 * manager feeds the model, the module turns that model into the contract model, and the module's
 * view, the contract model and the application error handler feed the presenter. Each inject call
 * then fills the activity's base-class presenter and extras-map fields. Module-backed providers
 * keep one instance per component, while application values are fetched from the
 * ApplicationComponent on every request.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.IntegralRankingModule;
import com.newland.yirongshe.di.module.IntegralRankingModule_ProvideModuleFactory;
import com.newland.yirongshe.di.module.IntegralRankingModule_ProvideViewFactory;
import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.IntegralRankingModel;
import com.newland.yirongshe.mvp.model.IntegralRankingModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.IntegralRankingPresenter;
import com.newland.yirongshe.mvp.presenter.IntegralRankingPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.IntegralRankingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIntegralRankingComponent implements IntegralRankingComponent
{
    /**
     * Kept after construction because injection reads extras() from it directly rather than
     * through a provider.
     */
    private final ApplicationComponent applicationComponent;

    private Provider<IntegralRankingContract.View> provideViewProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<IntegralRankingModel> integralRankingModelProvider;

    private Provider<IntegralRankingContract.Model> provideModuleProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<IntegralRankingPresenter> integralRankingPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * arguments were set.
     */
    private DaggerIntegralRankingComponent(IntegralRankingModule integralRankingModuleParam, ApplicationComponent applicationComponentParam)
    {

        this.applicationComponent = applicationComponentParam;
        initialize(integralRankingModuleParam, applicationComponentParam);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IntegralRankingModule integralRankingModuleParam, final ApplicationComponent applicationComponentParam)
    {

        // Providers must be assigned in this order. Each create call captures the provider fields
        // already assigned, so a line moved above one of its inputs would capture null.
        // DoubleCheck makes the view, model and presenter single instances within this component.
        this.provideViewProvider = DoubleCheck.provider(IntegralRankingModule_ProvideViewFactory.create(integralRankingModuleParam));

        // Not wrapped in DoubleCheck, so every get() goes back to the ApplicationComponent, which
        // decides the repository manager's lifetime.
        this.repositoryManagerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(applicationComponentParam);

        this.integralRankingModelProvider = DoubleCheck.provider(IntegralRankingModel_Factory.create(repositoryManagerProvider));

        this.provideModuleProvider = DoubleCheck.provider(IntegralRankingModule_ProvideModuleFactory.create(integralRankingModuleParam, integralRankingModelProvider));

        this.rxErrorHandlerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(applicationComponentParam);

        // Because the presenter provider caches its result, repeated inject calls on one component
        // hand out the same presenter.
        this.integralRankingPresenterProvider = DoubleCheck.provider(IntegralRankingPresenter_Factory.create(provideViewProvider, provideModuleProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(IntegralRankingActivity activity)
    {

        injectIntegralRankingActivity(activity);
    }

    private IntegralRankingActivity injectIntegralRankingActivity(IntegralRankingActivity instance)
    {

        // The presenter is set before the extras map. extras() is called again on each injection,
        // and a null result throws NullPointerException with the message shown.
        BaseActivity_MembersInjector.injectMPresenter(instance, integralRankingPresenterProvider.get());
        BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adapts ApplicationComponent.repositoryManager() to Provider so that the model factory can
     * depend on it like any other binding.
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
     * Same adapter shape for the application RxErrorHandler; it keeps no cached value and rejects
     * null on each get().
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
     * Both setters must be called before build(). Passing null to either throws
     * NullPointerException at once, and leaving one unset makes build() throw
     * IllegalStateException naming the missing class.
     */
    public static final class Builder
    {

        private IntegralRankingModule integralRankingModule;

        private ApplicationComponent applicationComponent;

        private Builder()
        {
        }

        public Builder integralRankingModule(IntegralRankingModule integralRankingModuleParam)
        {
            this.integralRankingModule = Preconditions.checkNotNull(integralRankingModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam)
        {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public IntegralRankingComponent build()
        {
            Preconditions.checkBuilderRequirement(integralRankingModule, IntegralRankingModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerIntegralRankingComponent(integralRankingModule, applicationComponent);
        }

    }

}
