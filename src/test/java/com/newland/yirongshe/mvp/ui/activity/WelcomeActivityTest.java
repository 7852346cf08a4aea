/*
 * Drives the launcher screen through each way it can start: first-run consent, a guest, a
 * returning user sent to the login screen, a seller, a failed version check and a newer version.
 * Each test seeds server state, shared preferences or the cache, then launches through the
 * package's launch intent. It waits until the next screen has been started and checks the requests
 * the server recorded. Tests that store show_privacy as "1" before launch go on without touching
 * the consent dialog; the first two tests leave it unset to reach that dialog.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.SPUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The start: the launcher screen, started as Android starts it, leads a guest, a user or a seller to the main screen. */
public class WelcomeActivityTest extends StandInTestBase {

    /**
     * One application object serves the permission grant, the launch-intent lookup and the
     * started-activity queues read through shadowOf.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so no test reaches a storage permission request that has not been
     * granted.
     */
    @Before
    public void allowStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Resolves the launch intent the way the launcher does and first asserts that it names
     * WelcomeActivity, so a manifest change that moves the launcher entry fails here. setup() then
     * takes the screen through create, start and resume.
     */
    private WelcomeActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /**
     * Polls until from has started any activity, using the target's simple name as the wait's
     * label. It then takes that intent off the queue with get rather than peek, so a later call
     * sees the following start, and asserts the intent targets screen.
     */
    private Intent next(android.app.Activity from, Class<?> screen) throws InterruptedException {
        idleUntil(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * With no show_privacy value the consent dialog comes first. Accepting it stores "1" and opens
     * a second dialog for storage, and accepting that leads to MainActivity with four tabs.
     */
    @Test
    public void guestAcceptsConsentAndReachesMainTabs() throws Exception {
        WelcomeActivity welcome = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", ((TextView) consent.findViewById(R.id.title)).getText().toString());
        consent.findViewById(R.id.positiveButton).performClick();
        assertEquals("1", SPUtils.getSharedStringData("show_privacy"));
        Dialog storage = ShadowDialog.getLatestDialog();
        // Identity is compared, not text, so a consent dialog that merely stayed open would not
        // pass as the storage dialog.
        assertTrue(storage != consent && storage.isShowing());
        storage.findViewById(R.id.positiveButton).performClick();

        Intent main = next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        // A guest still causes the version check, but no login request is sent.
        assertNotNull(server.last("/ynsApp/asklatestversion"));
        assertNull(server.last("/ynsApp/login"));
        RadioGroup tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.rg_main);
        assertEquals(4, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
    }

    /**
     * The agreement link opens WebViewActivity on the agreement page. Declining finishes the
     * launcher, leaves the flag other than "1" and sends no request at all.
     */
    @Test
    public void consentOffersAgreementAndDeclineCloses() {
        WelcomeActivity welcome = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.tv_fw));
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.agri-portal.example/uploadFiles/integrationRule/userAgreement.html", page.getStringExtra("url"));
        click(consent.findViewById(R.id.negativeButton));
        assertTrue(welcome.isFinishing());
        // Comparing against "1" rather than asserting null also accepts any other value that is
        // not the accepted flag.
        assertFalse("1".equals(SPUtils.getSharedStringData("show_privacy")));
        assertTrue(server.received().isEmpty());
    }

    /** A returning user the server no longer signs in automatically lands on the login screen and signs in there. */
    @Test
    public void userSignsInWithPasswordOnLoginScreen() throws Exception {
        // Signing in first stores the credentials; clearing signedIn afterwards makes the login
        // sent at launch record loginState "1", and the app moves to LoginActivity.
        State.User user = registerUser(4);
        signIn(user);
        user.signedIn = false;
        SPUtils.setSharedStringData("show_privacy", "1");
        WelcomeActivity welcome = launch();
        Intent loginIntent = next(welcome, LoginActivity.class);
        assertEquals("1", server.last("/ynsApp/login").result("loginState"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        ((TextView) login.findViewById(R.id.edt_username)).setText(user.username);
        ((TextView) login.findViewById(R.id.edt_passwrod)).setText("wrong-pass");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_checkBox)).setChecked(true);
        // Two login requests are awaited because the launch already sent one, so the refusal
        // belongs to this tap; the screen stays open and starts nothing.
        login.findViewById(R.id.tv_action).performClick();
        idleUntil("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()) && server.received("/ynsApp/login").size() == 2);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((TextView) login.findViewById(R.id.edt_passwrod)).setText(user.password);
        // The correct password finishes the login screen, caches the user under "user" and stores
        // the name under user_login_name.
        login.findViewById(R.id.tv_action).performClick();
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(user.password, server.last("/ynsApp/login").result("password"));
        assertEquals(user.userid, ((AppUserInfo) ACache.get().getAsObject("user")).getUserid());
        assertEquals(user.username, SPUtils.getSharedStringData("user_login_name"));
    }

    /**
     * The old token is kept so the wait can tell when a new seller session replaces it.
     * shop_statue is removed so its value comes only from this launch.
     */
    @Test
    public void sellerStartsSignedInWithShopOpenOrClosed() throws Exception {
        State.User seller = registerUser(7);
        signIn(seller);
        String previous = sellerToken();
        ACache.get().remove("shop_statue");
        SPUtils.setSharedStringData("show_privacy", "1");
        next(launch(), MainActivity.class);

        assertEquals(200, server.last("/passport/connect/yueyinong/seller/auth").status);
        // The token changes only after the seller auth answer is handled, so the cached and header
        // checks below wait on this.
        idleUntil("new seller session", () -> !previous.equals(sellerToken()));
        assertEquals(sellerToken(), ACache.get().getAsString("ACCESS_TOKEN_KEY"));
        assertEquals(sellerToken(), server.last("/seller/shops/status").headers.get("Authorization"));
        assertEquals("yes", ACache.get().getAsString("shop_statue"));

        // Closing the shop makes the status call answer 400, and the same launch path then caches
        // "no" instead of "yes".
        server.state.shopOf(seller).open = false;
        next(launch(), MainActivity.class);
        assertEquals(400, server.last("/seller/shops/status").status);
        assertEquals("no", ACache.get().getAsString("shop_statue"));
    }

    /**
     * Reads the token of the LoginBean cached under seller_user_data; if nothing is cached there
     * the dereference throws.
     */
    private static String sellerToken() {
        return ((LoginBean) ACache.get().getAsObject("seller_user_data")).accessToken;
    }

    /** A version check the server fails (HTTP 500) does not keep the user on the launch screen. */
    @Test
    public void failedVersionCheckStillLeadsOn() throws Exception {
        server.state.versions.clear(); // no version to answer: the stand-in fails the check
        SPUtils.setSharedStringData("show_privacy", "1");
        WelcomeActivity welcome = launch();
        next(welcome, MainActivity.class);
        // The 500 did reach the app, yet the launcher still started MainActivity and finished
        // itself.
        assertEquals(500, server.last("/ynsApp/asklatestversion").status);
        assertTrue(welcome.isFinishing());
    }

    /**
     * A published version 2 makes the launcher hold on an update dialog showing its name and
     * notes, with no next screen and no login request.
     */
    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        server.state.publishVersion(2, "1.1", "修复已知问题");
        SPUtils.setSharedStringData("show_privacy", "1");
        WelcomeActivity welcome = launch();
        idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_des)).getText().toString());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        assertNull(server.last("/ynsApp/login"));
        // Back is ignored, so the dialog stays up and the update cannot be skipped this way.
        update.onBackPressed();
        assertTrue(update.isShowing());

        update.findViewById(R.id.btn_update).performClick();
        idleUntil("installer", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(welcome).getNextStartedActivity().getType());
        // Tapping update fetches the apk whose file name carries the published version 2, then
        // starts an intent typed as an Android package.
        assertEquals(200, server.last("/uploadFiles/apk/yns_2.apk").status);
    }
}
