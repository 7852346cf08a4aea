package com.newland.yirongshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.RepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.api.TokenManager;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.tencent.imsdk.IMServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import dagger.Lazy;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

import standin.SellerTrade;
import standin.StandIn;
import standin.State;

/**
 * Tests against the stand-in servers: a fresh stand-in (empty state) for each test, reached by the app through the
 * JVM's proxy settings, with the JVM trusting the stand-in's test CA. Helpers register and sign in users.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected StandIn server;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private int users;

    /** Runs before Robolectric starts the app: the trust and proxy settings must precede the app's first request. */
    @BeforeClass
    public static void prepareJvm() throws IOException {
        StandIn.prepareJvm();
    }

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
        IMServer.clear(); // the IM server of the Tencent IM stand-in, as fresh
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

    /** So does the Rong stand-in's memory: messages and conversations, cached user infos, unread observers. */
    @Before
    public void freshRong() throws ReflectiveOperationException {
        for (String[] holder : new String[][]{{"io.rong.imlib.RongIMClient", "store"}, {"io.rong.imlib.RongIMClient", "conversations"},
                {"io.rong.imkit.userInfoCache.RongUserInfoManager", "cache"}, {"io.rong.imkit.RongIM", "unreadObservers"}}) {
            Class<?> singleton = Class.forName(holder[0]);
            Field field = singleton.getDeclaredField(holder[1]);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(singleton.getMethod("getInstance").invoke(null))).clear();
        }
    }

    /**
     * ButterKnife takes one click per frame: a static flag, set again by a post to the main looper. A test that
     * ends before that post runs would leave every later ButterKnife click ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    /** Ends the screens a test opened, so they leave the app's event buses (static) before the next test. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    /** Starts a screen with this intent (null: a plain one) as Android does; the test's end closes it. */
    protected <T extends Activity> T startScreen(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Starts the screen that {@code from} started last, with the intent it gave. */
    protected <T extends Activity> T startedScreen(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return startScreen(screen, intent);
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
     * ACache "user" (and "password"); for roles 1 and 7 also the seller sign-in, ACache "seller_user_data", the
     * seller tokens (TokenManager) and "shop_statue". The requests made here are forgotten by the stand-in.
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
            TokenManager tokens = new TokenManager(RuntimeEnvironment.getApplication());
            tokens.updateUid(seller.uid);
            tokens.updateToken(seller.refreshToken, seller.accessToken);
            call("http://" + StandIn.SELLER + "/seller/shops/status", null, seller.accessToken);
            ACache.get().put("shop_statue", server.last("/seller/shops/status").status == 200 ? "yes" : "no");
        }
        server.forgetReceived();
        return info;
    }

    /**
     * A buyer's order in the seller's shop, placed (and paid when paid) as the web mall does it, of num of a goods
     * on sale there: one SKU at 12.5, 50 in stock, in category 111. The goods record is the seller's goods screen's.
     */
    protected JsonObject mallOrder(State.User seller, State.User buyer, String goods, int num, boolean paid) {
        State.Shop shop = server.state.shopOf(seller);
        JsonObject sku = new JsonObject();
        sku.addProperty("sku_id", server.state.nextId());
        sku.addProperty("sn", "SKU" + sku.get("sku_id"));
        sku.addProperty("price", 12.5);
        sku.addProperty("weight", 1);
        sku.addProperty("quantity", 50);
        sku.addProperty("enable_quantity", 50);
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", server.state.nextId());
        g.addProperty("shop_id", shop.shopId);
        g.addProperty("goods_name", goods);
        g.addProperty("category_id", 111);
        g.addProperty("thumbnail", "");
        g.addProperty("market_enable", 1);
        g.addProperty("disabled", 1);
        g.addProperty("quantity", 50);
        g.addProperty("enable_quantity", 50);
        g.add("skus", new JsonArray());
        g.getAsJsonArray("skus").add(sku);
        server.state.table("seller_goods").add(g);
        JsonObject order = SellerTrade.placeOrder(server.state, buyer, sku.get("sku_id").getAsInt(), num);
        if (paid) {
            SellerTrade.pay(order);
        }
        return order;
    }

    /** The signed-in seller ships an order with a company of mall.json and a number, as the shipping screen sends it. */
    protected void ship(JsonObject order, String logiId, String shipNo) {
        MApplication.getApplicationComponent().repositoryManager().obtainStringRetrofitService(SellerApiService.class)
                .delivery(order.get("sn").getAsString(), logiId, shipNo, "").blockingFirst();
        server.forgetReceived();
    }

    /** A tap on the "get code" button at the end of a code field (PowerfulEditText), as the user makes it. */
    protected static void tapCodeButton(View field) {
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, field.getWidth() - 5, field.getHeight() / 2f, 0);
            field.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A request to the main host as the app makes it (e.g. an outside party's setup); the stand-in forgets it. */
    protected String post(String path, Map<String, String> result) throws IOException {
        String answer = call("http://" + StandIn.MAIN + path, result, null);
        server.forgetReceived();
        return answer;
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on background threads), a frame's time
     * a try: a view that a late answer changed is laid out in the next frame.
     */
    protected void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000; // the first https answer in a JVM (Conscrypt starting) takes seconds
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the app's requests have been answered and the answers handled (none in flight twice running). */
    @SuppressWarnings("unchecked")
    protected void settle() throws Exception {
        Field retrofit = RepositoryManager.class.getDeclaredField("jsonRetrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Lazy<Retrofit>) retrofit.get(MApplication.getApplicationComponent().repositoryManager()))
                .get().callFactory()).dispatcher();
        int[] quiet = {0};
        idleUntil("the answers", () -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 2);
    }

    /** A click as the user makes it, in a frame of its own (ButterKnife ignores a second click in one frame). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A tap, and the main looper run after it too (a list redraws its rows, a dialog opens). */
    protected static void tap(View view) {
        click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under a view, joined by "|", after laying it out tall enough (480x4000) to bind list rows. */
    protected static String textsIn(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        StringBuilder out = new StringBuilder();
        collectTexts(root, out);
        return out.toString();
    }

    /** The row (a direct child) of a list, laid out as {@link #textsIn}, whose texts contain the text, or null. */
    protected static View rowWith(ViewGroup list, String text) {
        textsIn(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(list.getChildAt(i), texts);
            if (texts.indexOf(text) >= 0) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of the type under root (itself included) whose text, when text is given, is that text; or null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses a row of the first wheel of the option picker shown last (com.bigkoo.pickerview) and confirms it. */
    protected static void pickOption(int row) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class, null).setValue(row);
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the QR code an image view shows. */
    protected static String qrText(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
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
