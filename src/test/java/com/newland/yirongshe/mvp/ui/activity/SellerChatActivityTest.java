/*
 * Exercises the seller's chat screens on the RongCloud client, with the test server behind them.
 * The tests cover the conversation list and chat view, the shortcut-phrase editor reached from
 * settings, and the picker mode that returns a phrase into a chat. sellerInChat connects as the
 * buyer, sends to the seller's uid, then reconnects with the seller's token, so the seller's
 * conversation already holds those messages. sellerWithPhrase seeds one group (id 501) and one
 * phrase (id 502) in the server tables. chooseItem and input drive the latest list dialog and the
 * CustomInPutDialog, whose static field holds the text box.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrenia.seller.im.SealAppContext;
import com.dorrenia.seller.im.message.ProductMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.StandInTestBase;
import com.newland.yirongshe.mvp.model.entity.ContentResult;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.QueryCategories.CategoriesBean;
import com.newland.yirongshe.mvp.ui.adater.ExpandableItemAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomInPutDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.State;

/** The seller's customer-service chat (RongCloud): conversations with buyers, replies, shortcut phrases. */
public class SellerChatActivityTest extends StandInTestBase {

    @Test
    public void buyersMessagesShowAndTheSellerReplies() throws Exception {
        State.User buyer = registerUser(4).set("realName", "陈小姐");
        // The text goes first and the product card second, so the card is the conversation's
        // latest message.
        String seller = sellerInChat(buyer, "在吗？", product());
        SellerChatActivity list = Robolectric.buildActivity(SellerChatActivity.class).setup().get();
        ListView conversations = find(list.findViewById(R.id.fl_container), ListView.class, null);
        // Expected texts end in '|', the form textsIn reports, so a match covers a whole view text
        // and not a fragment.
        idleUntil("the buyer's name", () -> textsIn(conversations).contains("陈小姐|"));
        // The conversation preview shows the card's label rather than the buyer's text, because
        // the card was sent last.
        assertTrue(textsIn(conversations).contains("[商品]|"));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        // Clicking a conversation starts an intent with a "rong" URI. The same activity class is
        // then built from that intent to show the single chat.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("rong", open.getData().getScheme());

        SellerChatActivity chat = Robolectric.buildActivity(SellerChatActivity.class, open).setup().get();
        ViewGroup messages = chat.findViewById(R.id.fl_container);
        String shown = textsIn(messages);
        // The chat shows the text first, then the card's title and price with the currency sign,
        // in that order.
        assertTrue(shown, shown.contains("在吗？|有机大米5kg|￥59.9|"));
        ListView items = find(messages, ListView.class, null);
        // Row 1 is the product card. Clicking it starts RongIM's webview action with the card's
        // content URL as the "url" extra.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals("io.rong.imkit.intent.action.webview", web.getAction());
        assertEquals("http://m.buyer.example/goods/8", web.getStringExtra("url"));

        find(messages, EditText.class, null).setText("在的，今天发货");
        find(messages, Button.class, "发送").performClick();
        // The sent reply only appears after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textsIn(messages).contains("在的，今天发货|"));
        // The reply goes out as the seller, because the client's current user is still the
        // seller's uid.
        assertEquals(seller, RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void sellerAddsAGroupAndAPhrase() throws Exception {
        signIn(registerUser(7));
        // The uid cached under seller_user_data forms the shortcut-phrase endpoint path used by
        // the waits below.
        int uid = ((LoginBean) ACache.get().getAsObject("seller_user_data")).uid;
        SellerChatSettingActivity settings = Robolectric.buildActivity(SellerChatSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_short_word).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        SellerChatEdtShortWordActivity activity = Robolectric.buildActivity(SellerChatEdtShortWordActivity.class, edit).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_view);
        // Waits until the editor has called the phrase endpoint at least once; settle then lets
        // that load finish before the menu is used.
        idleUntil("the empty list", () -> server.last("/seller/customer-service/user/" + uid + "/shortcut-phrase") != null);
        settle();

        // The right title action opens a list dialog. Item 0 adds a group, whose name is then
        // typed into the input dialog.
        activity.findViewById(R.id.text_right).performClick();
        chooseItem(0);
        input("常用");
        idleUntil("the group listed", () -> textsIn(list).contains("常用|"));
        activity.findViewById(R.id.text_right).performClick();
        // Item 1 adds a phrase. It first loads the groups into a second list dialog, and the wait
        // covers that load before group 0 is picked.
        chooseItem(1);
        idleUntil("the groups to choose from", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter() != null);
        chooseItem(0);
        input("您好，请问有什么可以帮您？");
        // Waits until the first adapter entry is a group that has sub-items, meaning the new
        // phrase has been attached to it.
        idleUntil("the phrase listed", () -> ((ExpandableItemAdapter) list.getAdapter()).getData().get(0) instanceof CategoriesBean
                && ((CategoriesBean) ((ExpandableItemAdapter) list.getAdapter()).getData().get(0)).getSubItems() != null);
        JsonObject phrase = server.state.table("phrases").get(0);
        // The phrase is stored under the server id of the group created just before it.
        assertEquals(server.state.table("phrase_categories").get(0).get("id"), phrase.get("category_id"));
        // Clicking the group row expands it, and only then is the phrase text listed beneath it.
        rowWith(list, "常用").performClick();
        assertTrue(textsIn(list).contains("常用|您好，请问有什么可以帮您？|"));
    }

    @Test
    public void sellerRenamesAndDeletesGroupsAndPhrases() throws Exception {
        LoginBean seller = sellerWithPhrase();
        SellerChatEdtShortWordActivity activity = Robolectric.buildActivity(SellerChatEdtShortWordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_view);
        idleUntil("the group", () -> textsIn(list).contains("物流|"));
        // The group has to be expanded before the phrase row exists to long-press.
        rowWith(list, "物流").performClick();
        rowWith(list, "已发顺丰").performLongClick();
        // Menu item 0 edits, and the input dialog comes prefilled with the current phrase.
        chooseItem(0);
        assertEquals("已发顺丰", CustomInPutDialog.mEtPhone.getText().toString());
        input("已发顺丰，请留意短信");
        // Waits for both the server row and the list. The old text is checked without the '|'
        // separator, so it must not appear even as a prefix of the new text.
        idleUntil("the phrase renamed", () -> "已发顺丰，请留意短信".equals(server.state.table("phrases").get(0).get("phrase").getAsString())
                && !textsIn(list).contains("已发顺丰"));
        rowWith(list, "物流").performLongClick();
        chooseItem(0);
        input("物流问题");
        idleUntil("the group renamed", () -> textsIn(list).contains("物流问题|"));
        assertEquals("物流问题", server.state.table("phrase_categories").get(0).get("name").getAsString());

        // Expanding the renamed group again shows the renamed phrase under it.
        rowWith(list, "物流问题").performClick();
        assertTrue(textsIn(list).contains("物流问题|已发顺丰，请留意短信|"));
        rowWith(list, "已发顺丰").performLongClick();
        // Menu item 1 deletes. The phrase row goes first, so the group is empty when it is
        // deleted.
        chooseItem(1);
        idleUntil("the phrase deleted", () -> server.state.table("phrases").isEmpty() && !textsIn(list).contains("已发顺丰"));
        rowWith(list, "物流问题").performLongClick();
        chooseItem(1);
        idleUntil("the group deleted", () -> server.state.table("phrase_categories").isEmpty() && !textsIn(list).contains("物流问题"));
        // The group deletion calls the category path with the seeded id 501, and the server
        // answers with status 200.
        assertEquals(200, server.last("/seller/customer-service/user/" + seller.uid + "/shortcut-phrase/category/501").status);
    }

    @Test
    public void sellerSendsAShortcutPhraseInTheChat() throws Exception {
        // The avatar URL set here is asserted later inside the sent message's extra JSON.
        State.User buyer = registerUser(4).set("realName", "陈小姐").set("head_portrait_url", "http://oss.example/head/chen.jpg");
        sellerInChat(buyer, "几天到货？", null);
        // sellerInChat has already signed in, so sellerWithPhrase finds seller_user_data cached
        // and only seeds the tables.
        sellerWithPhrase();
        SellerChatActivity chats = Robolectric.buildActivity(SellerChatActivity.class).setup().get();
        ListView conversations = find(chats.findViewById(R.id.fl_container), ListView.class, null);
        idleUntil("the buyer's name", () -> textsIn(conversations).contains("陈小姐|"));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        SellerChatActivity chat = Robolectric.buildActivity(SellerChatActivity.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        ViewGroup messages = chat.findViewById(R.id.fl_container);
        find(messages, Button.class, "快捷回复").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // Masking to the low 16 bits compares only the request code 200. A start made through a
        // support fragment packs the fragment's index into the high bits.
        assertEquals(200, pick.requestCode & 0xffff);
        // The type "short_word" puts the editor in pick mode: clicking a phrase returns it as
        // "msg" with RESULT_OK instead of editing it.
        assertEquals("short_word", pick.intent.getStringExtra("type"));
        SellerChatEdtShortWordActivity picker = Robolectric.buildActivity(SellerChatEdtShortWordActivity.class, pick.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rcy_view);
        idleUntil("the phrases", () -> textsIn(list).contains("物流|"));
        rowWith(list, "物流").performClick();
        rowWith(list, "已发顺丰").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("已发顺丰", shadowOf(picker).getResultIntent().getStringExtra("msg"));
        // Delivering the picker's result makes the chat send the phrase as a text message after
        // the looper runs.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textsIn(messages).contains("几天到货？|已发顺丰|"));
        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, buyer.userid);
        // The last history entry is the sent phrase. Its extra JSON carries the buyer's id, name
        // and avatar under the sendID, sendName and sendAvatar keys.
        JsonObject extra = JsonParser.parseString(((TextMessage) sent.get(sent.size() - 1).getContent()).getExtra()).getAsJsonObject();
        assertEquals(buyer.userid, extra.get("sendID").getAsString());
        assertEquals("陈小姐", extra.get("sendName").getAsString());
        assertEquals("http://oss.example/head/chen.jpg", extra.get("sendAvatar").getAsString());
    }

    /** A buyer (playing the web mall) messages the signed-in seller, whose app then connects. */
    private String sellerInChat(State.User buyer, String text, ProductMessage product) throws Exception {
        // Signing in caches seller_user_data, which holds the uid used as the chat target and the
        // RongCloud token used below.
        signIn(registerUser(7));
        LoginBean seller = (LoginBean) ACache.get().getAsObject("seller_user_data");
        // Connects the client with the buyer's id suffixed by "@mall" as the token. The sends that
        // follow go out from that session.
        RongIMClient.connect(buyer.userid + "@mall", null);
        shadowOf(Looper.getMainLooper()).idle();
        String sellerId = String.valueOf(seller.uid);
        // Messages go to the seller's uid as a private conversation, with a null send callback.
        RongIMClient.getInstance().sendMessage(Message.obtain(sellerId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null);
        if (product != null) {
            RongIMClient.getInstance().sendMessage(Message.obtain(sellerId, Conversation.ConversationType.PRIVATE, product), null);
        }
        // Reconnects as the seller through the app's own connect callback, replacing the buyer
        // session before the screens are built.
        RongIM.connect(seller.rong_cloud_token, SealAppContext.getInstance().getConnectCallback());
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the switch, because every later check of sent messages assumes the seller is
        // the current user.
        assertEquals(sellerId, RongIMClient.getInstance().getCurrentUserId());
        return sellerId;
    }

    /**
     * Builds a product card whose title, price and content URL are the values the first chat test
     * reads back.
     */
    private static ProductMessage product() {
        ContentResult goods = new ContentResult();
        goods.setTitle("有机大米5kg");
        goods.setPrice("59.9");
        goods.setImgUrl("http://m.buyer.example/img/8.png");
        goods.setContentUrl("http://m.buyer.example/goods/8");
        return new ProductMessage(goods);
    }

    /**
     * Signs in only if no seller is cached, so it can run after sellerInChat. It then seeds group
     * 501 owned by that seller and phrase 502 linked to it through category_id.
     */
    private LoginBean sellerWithPhrase() throws Exception {
        if (ACache.get().getAsObject("seller_user_data") == null) {
            signIn(registerUser(7));
        }
        LoginBean seller = (LoginBean) ACache.get().getAsObject("seller_user_data");
        JsonObject group = new JsonObject();
        group.addProperty("id", 501);
        group.addProperty("member_id", seller.uid);
        group.addProperty("name", "物流");
        server.state.table("phrase_categories").add(group);
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", 502);
        phrase.addProperty("member_id", seller.uid);
        phrase.addProperty("category_id", 501);
        phrase.addProperty("phrase", "已发顺丰");
        server.state.table("phrases").add(phrase);
        return seller;
    }

    /**
     * Clicks a row of the latest AlertDialog's list by position, with a null view. It then runs
     * the main looper so whatever the choice starts, a dialog or a request, gets going.
     */
    private static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes into CustomInPutDialog's static text field and presses the latest dialog's positive
     * button, so the input dialog must be the one shown last. It does not idle afterwards; callers
     * wait with idleUntil.
     */
    private static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        CustomInPutDialog.mEtPhone.setText(text);
        dialog.findViewById(R.id.positiveButton).performClick();
    }
}
