/*
 * Opens MainActivity for a signed-in user, switches to the Mine tab, and checks what each role
 * sees there. It checks points and gold, the role label, which menus show, and the shop figures
 * loaded for sellers. The avatar test plays both outside apps itself. It answers the gallery pick
 * with a small file and writes the crop output to the path the crop intent names. It then waits
 * until the uploaded URL is cached and compares it with the stored object and the IM profile's
 * face URL.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.ui.activity.AddBankActivity;
import com.newland.yirongshe.mvp.ui.activity.IntegralActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Oss;
import standin.State;

/** The Mine tab of the main screen: profile, points and gold, role-gated menus, a seller's shop figures, the avatar. */
public class MineFragmentTest extends StandInTestBase {

    /**
     * Signs in first so the screen builds for that user. The fourth child of rg_main is tapped to
     * switch to the Mine tab.
     */
    private Activity openMine(State.User user) throws Exception {
        signIn(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3).performClick();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void coopSeesPointsGoldAndShopFigures() throws Exception {
        State.User user = registerUser(1).set("realName", "李社长");
        user.score = 35; // and 1 for signing in today
        user.gold = 120;
        JsonObject order = new JsonObject();
        // One paid order placed today in the user's shop; create_time is in seconds, hence the
        // division by 1000.
        order.addProperty("shop_id", server.state.shopOf(user).shopId);
        order.addProperty("member_id", "9");
        order.addProperty("order_status", "PAID_OFF");
        order.addProperty("order_amount", 58.5);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        server.state.table("seller_orders").add(order);

        Activity main = openMine(user);
        // Both values are waited on together, since either may be the last to fill in.
        idleUntil("points and shop figures", () -> "36".equals(text(main, R.id.tv_score)) && "1".equals(text(main, R.id.tv_dfhdata_num)));
        assertEquals("120", text(main, R.id.tv_total_gold));
        assertEquals("益农社", text(main, R.id.role_type));
        assertEquals("李社长", text(main, R.id.tv_username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_yns).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.share_shop).getVisibility());
        assertEquals("1", text(main, R.id.tv_today_look));
        // One paid order out of one gives a rate shown as 100.0%.
        assertEquals("100.0%", text(main, R.id.tv_pay_turn));
        assertEquals(user.userid, server.last("/ynsApp/invokMethod.do").result("userId"));

        main.findViewById(R.id.ly_score).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menusFollowTheRole() throws Exception {
        Activity farmer = openMine(registerUser(2));
        // A farmer has no stored points, so the 1 shown is the sign-in point alone.
        idleUntil("points", () -> "1".equals(text(farmer, R.id.tv_score)));
        assertEquals("农户", text(farmer, R.id.role_type));
        assertEquals(View.VISIBLE, farmer.findViewById(R.id.layout_yh).getVisibility());
        assertEquals(View.GONE, farmer.findViewById(R.id.layout_shop).getVisibility());
        // An empty received list proves the farmer's screen never asked for seller statistics.
        assertEquals(0, server.received("/seller/trade/app/main/statistic/order").size());

        Activity seller = openMine(registerUser(7));
        // The request must have arrived too, so the "0" read is the answered figure and not text
        // set before the reply.
        idleUntil("the shop figures", () -> server.last("/seller/trade/app/main/statistic/order") != null
                && "0".equals(text(seller, R.id.tv_dfhdata_num)));
        assertEquals(View.GONE, seller.findViewById(R.id.ly_score).getVisibility());
        assertEquals(View.GONE, seller.findViewById(R.id.layout_yh).getVisibility());
        assertEquals(View.VISIBLE, seller.findViewById(R.id.share_shop).getVisibility());
        // isShown also requires every ancestor to be visible, which getVisibility alone does not
        // check.
        assertTrue(seller.findViewById(R.id.brank).isShown());
        click(seller.findViewById(R.id.brank));
        assertEquals(AddBankActivity.class.getName(), shadowOf(seller).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndShown() throws Exception {
        Activity main = openMine(registerUser(3));
        main.findViewById(R.id.imgview).performClick();
        // The last CustomDialog shown is taken, since dialogs from earlier screens may still be in
        // the list.
        Dialog pick = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog).reduce((a, b) -> b).get();
        pick.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(main.getCacheDir(), "photo.png");
        // These bytes serve both as the picked photo and as the cropped output written below.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), picture);
        // Returning the file's URI as the gallery result makes the screen start a crop for it.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the crop output itself to the path the crop intent asked for, then
        // answers OK.
        Files.write(new File(out.getPath()).toPath(), picture);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The IMphoto cache entry gets a value once the upload is done; the test then checks that
        // the server's object store has that URL.
        idleUntil("the avatar uploaded", () -> !TextUtils.isEmpty(ACache.get().getAsString("IMphoto")));
        String url = ACache.get().getAsString("IMphoto");
        assertTrue(Oss.has(server, url));
        // A one-element array lets the anonymous callback hand the face URL back to the test.
        String[] face = new String[1];
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(TIMUserProfile profile) {
                face[0] = profile.getFaceUrl();
            }
        });
        // The looper is idled so the profile callback has run before face[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, face[0]);
    }
}
