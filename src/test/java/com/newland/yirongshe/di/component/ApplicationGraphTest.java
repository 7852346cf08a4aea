/*
 * Builds the application component the way the app does and checks that a service from its
 * repository manager calls the configured base url. Every ConfigModule listed in the manifest
 * applies its options to one GlobalConfigModule builder. That builder and an ApplicationModule
 * then go into the Dagger component. Traffic goes through the system HTTP proxy settings to a
 * MockWebServer, so the test sees the real host without a network. The server's single queued
 * response decides the version the service returns.
 */
package com.newland.yirongshe.di.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.newland.yirongshe.app.base.ManifestParser;
import com.newland.yirongshe.app.config.ConfigModule;
import com.newland.yirongshe.di.module.ApplicationModule;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.mvp.model.api.ServerApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The graph as MApplication builds it: the ConfigModules named in the manifest configure the
 * network, and the repository's services call the base url (here through a proxy).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationGraphTest {
    @Rule
    public final MockWebServer proxy = new MockWebServer();

    /**
     * Runs after each test so a later test in the same JVM does not send its HTTP calls to a proxy
     * server that has already shut down.
     */
    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void manifestConfigPointsTheServicesAtTheBaseUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Each manifest module changes the same builder, so one module's setting can override an
        // earlier one; build() is only called after all of them have run.
        for (ConfigModule module : new ManifestParser(app).parse()) {
            module.applyOptions(app, builder);
        }
        ApplicationComponent component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(app))
                .globalConfigModule(builder.build())
                .build();
        // The proxy is set after the graph is built; the default Java proxy selector reads these
        // properties when a connection is opened, so the later call still goes through the proxy.
        System.setProperty("http.proxyHost", proxy.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
        proxy.enqueue(new MockResponse().setBody("{\"version\":\"7\"}"));

        assertEquals("7", component.repositoryManager().obtainRetrofitService(ServerApiService.class)
                .getVersion().blockingFirst().getVersion());
        // A request sent through an HTTP proxy names the full absolute URL in its request line,
        // which lets the test check the host the app chose as well as the path and method.
        assertEquals("POST http://www.main-site.example/ynsApp/asklatestversion HTTP/1.1",
                proxy.takeRequest(1, TimeUnit.SECONDS).getRequestLine());
    }
}
