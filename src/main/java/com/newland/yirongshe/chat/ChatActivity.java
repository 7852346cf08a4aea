/*
 * Opens a one-to-one or group chat for an id passed in the intent. The static starters put the id
 * and a group flag into extras, and onCreate reads them back, picks the matching Tencent UI kit
 * chat panel, adds it to the container and binds it to that id. Group chats show a button that
 * opens the member list. One-to-one chats hide that button and show a call button, which starts a
 * call to the peer through VoiceService as the logged-in IM user.
 */
package com.newland.yirongshe.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

/**
 * 单聊、群聊界面；单聊可发起视频通话(CallActivity 发起方)
 */
public class ChatActivity extends Activity {
    /**
     * These extra keys are shared by startChat and onCreate; renaming one side only would leave
     * onCreate with a null id and the group flag false.
     */
    private static final String PEER = "peer";
    private static final String IS_GROUP = "is_group";

    public static void startC2CChat(Context context, String peer) {
        startChat(context, peer, false);
    }

    public static void startGroupChat(Context context, String groupId) {
        startChat(context, groupId, true);
    }

    private static void startChat(Context context, String peer, boolean isGroup) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(PEER, peer);
        intent.putExtra(IS_GROUP, isGroup);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        setContentView(R.layout.activity_chat);
        final String peer = getIntent().getStringExtra(PEER);
        boolean isGroup = getIntent().getBooleanExtra(IS_GROUP, false);

        TextView titleName = (TextView) findViewById(R.id.title_name);
        // The title shows the raw peer or group id as passed in, not a display name.
        titleName.setText(peer);
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView groupMember = (TextView) findViewById(R.id.tv_group_member);
        FrameLayout chatContainer = (FrameLayout) findViewById(R.id.fl_chat);
        // Both branches add the panel to the container first, then call initDefault and only then
        // bind it with setBaseChatId.
        if (isGroup) {
            GroupChatPanel chatPanel = new GroupChatPanel(this, null);
            chatContainer.addView(chatPanel);
            chatPanel.initDefault();
            chatPanel.setBaseChatId(peer);
            groupMember.setVisibility(View.VISIBLE);
            groupMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivity.this, GroupMemberActivity.class);
                    // The member screen receives the group id under the extra "id".
                    intent.putExtra("id", peer);
                    startActivity(intent);
                }
            });
        } else {
            C2CChatPanel chatPanel = new C2CChatPanel(this, null);
            chatContainer.addView(chatPanel);
            chatPanel.initDefault();
            chatPanel.setBaseChatId(peer);
            groupMember.setVisibility(View.GONE);
            TextView call = (TextView) findViewById(R.id.tv_call);
            call.setVisibility(View.VISIBLE);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller is whoever is logged into TIMManager at the moment of the click;
                    // the peer id is passed in two argument positions, and the other values are
                    // passed as they stand.
                    VoiceService.startNewTaskVoiceCallActivity(ChatActivity.this, 1, 0,
                            TIMManager.getInstance().getLoginUser(), "", peer, peer, 2);
                }
            });
        }
    }
}
