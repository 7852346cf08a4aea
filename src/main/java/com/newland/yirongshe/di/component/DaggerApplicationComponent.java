/*
 * Dagger implementation of ApplicationComponent. The Builder collects the three modules,
 * initialize wires one provider per binding in dependency order, and each accessor reads from its
 * provider. Most providers are wrapped in DoubleCheck, so each builds one object on first get and
 * shares it; the OkHttp and Retrofit builder providers are not wrapped. Objects are only created
 * on first get, which pulls their dependencies through the provider chain.
 */
package com.newland.yirongshe.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newland.yirongshe.app.util.ShareUtil;
import com.newland.yirongshe.app.util.ShareUtil_Factory;
import com.newland.yirongshe.app.util.ShareUtil_MembersInjector;
import com.newland.yirongshe.di.module.ApplicationModule;
import com.newland.yirongshe.di.module.ApplicationModule_ApplicationProvidesFactory;
import com.newland.yirongshe.di.module.ApplicationModule_ProvideExtrasFactory;
import com.newland.yirongshe.di.module.ApplicationModule_ProvideGsonFactory;
import com.newland.yirongshe.di.module.ApplicationModule_ProvideRepositoryManagerFactory;
import com.newland.yirongshe.di.module.ApplicationModule_ProvideSpFactory;
import com.newland.yirongshe.di.module.ClientModule;
import com.newland.yirongshe.di.module.ClientModule_ProRxErrorHandlerFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideClientBuilderFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideClientFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideInterceptorFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideJsonRetrofitFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideRetrofitBuilderFactory;
import com.newland.yirongshe.di.module.ClientModule_ProvideStringRetrofitFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideDomainMapFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideGlobalHttpHandlerFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideRetrofitConfigurationFactory;
import com.newland.yirongshe.di.module.RequestInterceptor;
import com.newland.yirongshe.di.module.RequestInterceptor_Factory;
import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.RepositoryManager;
import com.newland.yirongshe.mvp.model.api.RepositoryManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Providers set through DoubleCheck.provider hold one lazily created instance for the
  // component's lifetime.
  private Provider<Application> applicationProvidesProvider;

  private Provider<ClientModule.RetrofitConfiguration> provideRetrofitConfigurationProvider;

  private Provider<ClientModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

  // Not wrapped in DoubleCheck: each get calls the module method again.
  private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

  private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

  private Provider<Map<String, String>> provideDomainMapProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<OkHttpClient> provideClientProvider;

  // Also not wrapped, so each Retrofit provider asks for its own builder.
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Retrofit> provideJsonRetrofitProvider;

  private Provider<Retrofit> provideStringRetrofitProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<IRepositoryManager> provideRepositoryManagerProvider;

  private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

  private Provider<RxErrorHandler> proRxErrorHandlerProvider;

  private Provider<Map<String, Object>> provideExtrasProvider;

  private Provider<SharedPreferences> provideSpProvider;

  // Private: instances come only from Builder.build, after it has checked the required modules.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      GlobalConfigModule globalConfigModuleParam, ClientModule clientModuleParam) {

    initialize(applicationModuleParam, globalConfigModuleParam, clientModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final GlobalConfigModule globalConfigModuleParam, final ClientModule clientModuleParam) {
    // Order matters: each create call receives a provider field's value at that moment, so a
    // provider must be assigned before any later factory that takes it, or that factory gets null.
    this.applicationProvidesProvider = DoubleCheck.provider(ApplicationModule_ApplicationProvidesFactory.create(applicationModuleParam));
    this.provideRetrofitConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideRetrofitConfigurationFactory.create(globalConfigModuleParam));
    this.provideOkhttpConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(globalConfigModuleParam));
    this.provideClientBuilderProvider = ClientModule_ProvideClientBuilderFactory.create(clientModuleParam);
    this.provideGlobalHttpHandlerProvider = DoubleCheck.provider(GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(globalConfigModuleParam));
    this.provideDomainMapProvider = DoubleCheck.provider(GlobalConfigModule_ProvideDomainMapFactory.create(globalConfigModuleParam));
    // The request interceptor combines the global HTTP handler with the domain map, both single
    // instances.
    this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(provideGlobalHttpHandlerProvider, provideDomainMapProvider));
    this.provideInterceptorProvider = DoubleCheck.provider(ClientModule_ProvideInterceptorFactory.create(clientModuleParam, requestInterceptorProvider));
    this.provideInterceptorsProvider = DoubleCheck.provider(GlobalConfigModule_ProvideInterceptorsFactory.create(globalConfigModuleParam));
    // The client is built from the application, the OkHttp configuration, a builder, the one
    // request interceptor and the configured interceptor list.
    this.provideClientProvider = DoubleCheck.provider(ClientModule_ProvideClientFactory.create(clientModuleParam, applicationProvidesProvider, provideOkhttpConfigurationProvider, provideClientBuilderProvider, provideInterceptorProvider, provideInterceptorsProvider));
    this.provideRetrofitBuilderProvider = ClientModule_ProvideRetrofitBuilderFactory.create(clientModuleParam);
    this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));
    this.provideBaseUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(globalConfigModuleParam));
    // Both Retrofit instances share the configuration, client and base url; only the JSON one
    // takes Gson.
    this.provideJsonRetrofitProvider = DoubleCheck.provider(ClientModule_ProvideJsonRetrofitFactory.create(clientModuleParam, applicationProvidesProvider, provideRetrofitConfigurationProvider, provideRetrofitBuilderProvider, provideClientProvider, provideGsonProvider, provideBaseUrlProvider));
    this.provideStringRetrofitProvider = DoubleCheck.provider(ClientModule_ProvideStringRetrofitFactory.create(clientModuleParam, applicationProvidesProvider, provideRetrofitConfigurationProvider, provideRetrofitBuilderProvider, provideClientProvider, provideBaseUrlProvider));
    // RepositoryManager_Factory wraps both Retrofit providers in DoubleCheck.lazy itself.
    this.repositoryManagerProvider = DoubleCheck.provider(RepositoryManager_Factory.create(applicationProvidesProvider, provideJsonRetrofitProvider, provideStringRetrofitProvider));
    // IRepositoryManager goes through the module method on top of the concrete RepositoryManager
    // provider, and both are held once.
    this.provideRepositoryManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideRepositoryManagerFactory.create(applicationModuleParam, repositoryManagerProvider));
    this.provideResponseErrorListenerProvider = DoubleCheck.provider(GlobalConfigModule_ProvideResponseErrorListenerFactory.create(globalConfigModuleParam));
    // The error handler is built once from the application and the response error listener;
    // ShareUtil receives this same instance.
    this.proRxErrorHandlerProvider = DoubleCheck.provider(ClientModule_ProRxErrorHandlerFactory.create(clientModuleParam, applicationProvidesProvider, provideResponseErrorListenerProvider));
    this.provideExtrasProvider = DoubleCheck.provider(ApplicationModule_ProvideExtrasFactory.create(applicationModuleParam));
    this.provideSpProvider = DoubleCheck.provider(ApplicationModule_ProvideSpFactory.create(applicationModuleParam, applicationProvidesProvider));
  }

  // With DoubleCheck the first call builds the object, and later calls return the same one.
  @Override
  public Application application() {
    return applicationProvidesProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return provideRepositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return proRxErrorHandlerProvider.get();
  }

  @Override
  public Map<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  @Override
  public SharedPreferences sp() {
    return provideSpProvider.get();
  }

  @Override
  public ShareUtil shareUtil() {
    // ShareUtil has no provider field: each call creates and injects a new object, while the
    // injected RxErrorHandler is the shared one.
    return injectShareUtil(ShareUtil_Factory.newInstance());
  }

  private ShareUtil injectShareUtil(ShareUtil instance) {
    ShareUtil_MembersInjector.injectRxErrorHandler(instance, proRxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private GlobalConfigModule globalConfigModule;

    private ClientModule clientModule;

    private Builder() {
    }

    /**
     * Each setter throws at once on null through checkNotNull.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    /**
     * applicationModule and globalConfigModule are required, and checkBuilderRequirement throws
     * IllegalStateException when either is missing; clientModule may be left out and is then
     * created with its no-argument constructor.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      return new DaggerApplicationComponent(applicationModule, globalConfigModule, clientModule);
    }
  }
}
