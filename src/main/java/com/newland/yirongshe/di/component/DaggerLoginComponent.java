/*
 * Builds one object graph that serves both LoginActivity and WelcomeActivity. initialize chains
 * the repository manager into the login model and passes that model through the module to the
 * contract model. It then feeds the view, contract model, error handler, application extras map
 * and SharedPreferences into a single LoginPresenter provider. Each inject method fills the
 * base-class presenter and extras-map fields from that same provider, so both activities receive
 * the same cached presenter when injected through one component instance. Four adapter providers
 * expose ApplicationComponent values without caching them.
 */
package com.newland.yirongshe.di.component;

import android.content.SharedPreferences;

import com.newland.yirongshe.app.base.BaseActivity_MembersInjector;
import com.newland.yirongshe.di.module.LoginModule;
import com.newland.yirongshe.di.module.LoginModule_ProvideMainModelFactory;
import com.newland.yirongshe.di.module.LoginModule_ProvideMainViewFactory;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.LoginModel;
import com.newland.yirongshe.mvp.model.LoginModel_Factory;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.presenter.LoginPresenter;
import com.newland.yirongshe.mvp.presenter.LoginPresenter_Factory;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.newland.yirongshe.mvp.ui.activity.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent
{
    /**
     * Kept so that the inject methods can read extras() directly for each activity's common map.
     */
    private final ApplicationComponent applicationComponent;

    private Provider<LoginContract.View> provideMainViewProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<LoginModel> loginModelProvider;

    private Provider<LoginContract.Model> provideMainModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Passed to the presenter factory. Each get() calls extras() on the ApplicationComponent again
     * and rejects a null map.
     */
    private Provider<Map<String, Object>> extrasProvider;

    /**
     * Supplies the application's SharedPreferences to the presenter and re-reads sp() on every
     * get().
     */
    private Provider<SharedPreferences> spProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private DaggerLoginComponent(LoginModule loginModuleParam, ApplicationComponent applicationComponentParam)
    {

        this.applicationComponent = applicationComponentParam;
        initialize(loginModuleParam, applicationComponentParam);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModuleParam, final ApplicationComponent applicationComponentParam)
    {

        // Assignment order is required. Each factory captures the provider fields already set, so
        // moving a line above one of its inputs would capture null.
        this.provideMainViewProvider = DoubleCheck.provider(LoginModule_ProvideMainViewFactory.create(loginModuleParam));

        this.repositoryManagerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_repositoryManager(applicationComponentParam);

        this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));

        this.provideMainModelProvider = DoubleCheck.provider(LoginModule_ProvideMainModelFactory.create(loginModuleParam, loginModelProvider));

        this.rxErrorHandlerProvider = new com_newland_yirongshe_di_component_ApplicationComponent_rxErrorHandler(applicationComponentParam);

        this.extrasProvider = new com_newland_yirongshe_di_component_ApplicationComponent_extras(applicationComponentParam);

        this.spProvider = new com_newland_yirongshe_di_component_ApplicationComponent_sp(applicationComponentParam);

        // Five inputs, in the order the presenter factory takes them: view, contract model, error
        // handler, extras map and preferences. DoubleCheck keeps a single presenter for this
        // component.
        this.loginPresenterProvider = DoubleCheck
                .provider(LoginPresenter_Factory.create(provideMainViewProvider, provideMainModelProvider, rxErrorHandlerProvider, extrasProvider, spProvider));

    }

    @Override
    public void inject(LoginActivity activity)
    {

        injectLoginActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity activity)
    {

        injectWelcomeActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance)
    {

        // The presenter comes from the cached provider, so LoginActivity and WelcomeActivity
        // injected through the same component get the same object.
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        // extras() is read directly rather than through extrasProvider, with the same null check
        // and message.
        BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Uses the login presenter provider, so WelcomeActivity is handed a LoginPresenter bound to
     * the view the LoginModule provides.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance)
    {

        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        BaseActivity_MembersInjector.injectCommonMap(instance, Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Adapter for the application SharedPreferences. A null from sp() throws NullPointerException
     * on each get().
     */
    private static class com_newland_yirongshe_di_component_ApplicationComponent_sp implements Provider<SharedPreferences>
    {

        private final ApplicationComponent applicationComponent;

        com_newland_yirongshe_di_component_ApplicationComponent_sp(ApplicationComponent applicationComponent)
        {

            this.applicationComponent = applicationComponent;
        }

        @Override
        public SharedPreferences get()
        {
            return Preconditions.checkNotNull(applicationComponent.sp(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Adapter for the extras map the presenter receives, whereas each activity's commonMap comes
     * from its own direct extras() call.
     */
    private static class com_newland_yirongshe_di_component_ApplicationComponent_extras implements Provider<Map<String, Object>>
    {

        private final ApplicationComponent applicationComponent;

        com_newland_yirongshe_di_component_ApplicationComponent_extras(ApplicationComponent applicationComponent)
        {

            this.applicationComponent = applicationComponent;
        }

        @Override
        public Map<String, Object> get()
        {
            return Preconditions.checkNotNull(applicationComponent.extras(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Adapter for the application RxErrorHandler, rechecked for null on every get().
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
     * Adapter feeding the login model factory, calling repositoryManager() anew on each get().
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
     * Requires both the LoginModule and the ApplicationComponent. A null argument throws in its
     * setter, and an unset one makes build() throw IllegalStateException naming the class.
     */
    public static final class Builder
    {

        private LoginModule loginModule;

        private ApplicationComponent applicationComponent;

        private Builder()
        {
        }

        public Builder loginModule(LoginModule loginModuleParam)
        {
            this.loginModule = Preconditions.checkNotNull(loginModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam)
        {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public LoginComponent build()
        {
            Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerLoginComponent(loginModule, applicationComponent);
        }

    }

}
