/*
 * Builds the OkHttp client and both Retrofit instances from ClientModule, using a
 * RequestInterceptor whose domain map sends the "seller" name to a second MockWebServer. A JSON
 * service call should reach the base server, and a string seller call should reach the seller
 * server with its routing header removed. The test object registers itself on the default EventBus
 * so it can record the MsgEvent raised by the seller response. That event is delivered on the main
 * thread, so it only shows up after the main looper is drained.
 */
package com.newland.yirongshe.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import retrofit2.Retrofit;

/**
 * Seller calls (Domain-Name: seller) reach the seller backend, the rest the base url; the seller
 * login waits for the "get_status" event that the response of /seller/shops/status raises.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {
    /**
     * Each MockWebServer serves its own queued responses and records the requests it receives; the
     * two are told apart only by their URLs.
     */
    @Rule
    public final MockWebServer base = new MockWebServer();
    @Rule
    public final MockWebServer seller = new MockWebServer();

    /**
     * Filled by onEvent; it is read only after the main looper has run, because delivery is posted
     * there.
     */
    private final List<MsgEvent> events = new ArrayList<>();

    /**
     * The MAIN thread mode posts delivery to the main looper, which Robolectric holds until it is
     * idled, so nothing lands in the list during the blocking calls.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // The default bus is a process-wide singleton, so this subscriber has to leave it or later
        // tests would keep adding to this instance's list.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void domainNameHeaderPicksTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClientModule module = new ClientModule();
        // The map key is the value a service gives in its Domain-Name header; here it points at
        // the seller server's root URL.
        RequestInterceptor interceptor = new RequestInterceptor(GlobalHttpHandler.EMPTY,
                Collections.singletonMap("seller", seller.url("/").toString()));
        OkHttpClient client = module.provideClient(app, null, new OkHttpClient.Builder(), interceptor, null);
        String baseUrl = base.url("/").toString();
        Retrofit json = module.provideJsonRetrofit(app, null, new Retrofit.Builder(), client, new Gson(), baseUrl);
        Retrofit string = module.provideStringRetrofit(app, null, new Retrofit.Builder(), client, baseUrl);
        // Queued before any call; each server answers one request in order, so an unexpected extra
        // request on either server would get no body.
        base.enqueue(new MockResponse().setBody("{\"version\":\"3\"}"));
        seller.enqueue(new MockResponse().setBody("ok"));
        // Registered after setup but before the seller call, so the event raised by its response
        // is not missed.
        EventBus.getDefault().register(this);

        assertEquals("3", json.create(ServerApiService.class).getVersion().blockingFirst().getVersion());
        assertEquals("ok", string.create(SellerApiService.class).getStatus().blockingFirst());

        RecordedRequest main = base.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/ynsApp/asklatestversion", main.getPath());
        RecordedRequest shop = seller.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/seller/shops/status", shop.getPath());
        // The routing header is taken off before the request is sent, so the seller backend never
        // sees it.
        assertNull(shop.getHeader("Domain-Name"));
        // Exactly one request on the base server shows that the seller call went only to the
        // seller host.
        assertEquals(1, base.getRequestCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("get_status", events.get(0).eventType);
        // The event content is the response's HTTP status code written as a string.
        assertEquals("200", events.get(0).content);
    }
}
