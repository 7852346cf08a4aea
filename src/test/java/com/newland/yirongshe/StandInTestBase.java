package com.newland.yirongshe;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.State;

/**
 * Tests against the stand-in servers: a fresh stand-in (empty state) for each test, reached by the app through the
 * JVM's proxy settings, with the JVM trusting the stand-in's test CA. Helpers register and sign in users.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected StandIn server;
    private int users;

    /** Runs before Robolectric starts the app: the trust and proxy settings must precede the app's first request. */
    @BeforeClass
    public static void prepareJvm() throws IOException {
        StandIn.prepareJvm();
    }

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
    }

    /**
     * Process-wide state the app keeps for its life starts empty for each test's app, as in a new process: the session on
     * its local database (greendao DaoManager) and the shared loading dialog (its window went with the last test).
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        for (String[] holder : new String[][]{{"com.newland.yirongshe.greendao.DaoManager", "sDaoSession"},
                {"com.lqm.android.library.commonwidget.LoadingDialog", "mLoadingDialog"}}) {
            Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    /**
     * Registers an account of a role (1 co-op, 2 farmer, 3 expert, 4 ordinary user, 5 customer service,
     * 6 agriculture bureau, 7 mall seller; 1 and 7 get an open shop). Profile fields: {@code user.set(field, value)}.
     */
    protected State.User registerUser(int role) {
        users++;
        return server.state.addUser("user" + users, String.format("1380000%04d", users), "pass" + users, role);
    }

    /**
     * Signs a user in the way the app keeps a signed-in user: logs in on the stand-in and caches the answer as
     * ACache "user" (and "password"); for roles 1 and 7 also the seller sign-in, ACache "seller_user_data" and
     * "shop_statue". The requests made here are forgotten by the stand-in.
     */
    protected AppUserInfo signIn(State.User user) throws IOException {
        Gson gson = new Gson();
        Map<String, String> login = new HashMap<>();
        login.put("username", user.username);
        login.put("password", user.password);
        login.put("loginState", "0");
        login.put("versionName", "1.0");
        login.put("roleId", "");
        AppUserInfo info = gson.fromJson(call("http://" + StandIn.MAIN + "/ynsApp/login", login, null), AppUserInfo.class);
        assertTrue(info.getMessage(), info.isSuccess());
        ACache.get().put("user", info);
        ACache.get().put("password", user.password);
        if (user.role == 1 || user.role == 7) {
            Map<String, String> token = new HashMap<>();
            token.put("type", "1");
            token.put("userid", info.getUserid());
            token.put("username", info.getUsername());
            token.put("phone", info.getPhone());
            String key = gson.fromJson(call("http://" + StandIn.MAIN + "/ynsApp/getToken", token, null), GetTokenResponse.class).data;
            LoginBean seller = gson.fromJson(call("http://" + StandIn.SELLER + "/passport/connect/yueyinong/seller/auth?access_token=" + key, null, null), LoginBean.class);
            ACache.get().put("seller_user_data", seller);
            call("http://" + StandIn.SELLER + "/seller/shops/status", null, seller.accessToken);
            ACache.get().put("shop_statue", server.last("/seller/shops/status").status == 200 ? "yes" : "no");
        }
        server.forgetReceived();
        return info;
    }

    /** A request to the main host as the app makes it (e.g. an outside party's setup); the stand-in forgets it. */
    protected String post(String path, Map<String, String> result) throws IOException {
        String answer = call("http://" + StandIn.MAIN + path, result, null);
        server.forgetReceived();
        return answer;
    }

    /** Runs the main looper until the condition holds (the app's requests run on background threads). */
    protected void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** A request as the app makes it: POST with the "result" JSON, or GET (seller host, with its session token). */
    private String call(String url, Map<String, String> result, String sellerToken) throws IOException {
        Request.Builder request = new Request.Builder();
        if (result != null) {
            url = HttpUrl.get(url).newBuilder().addQueryParameter("result", new Gson().toJson(result)).build().toString();
            request.post(RequestBody.create(null, new byte[0]));
        }
        if (sellerToken != null) {
            request.header("Authorization", sellerToken);
        }
        try (Response response = new OkHttpClient().newCall(request.url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
