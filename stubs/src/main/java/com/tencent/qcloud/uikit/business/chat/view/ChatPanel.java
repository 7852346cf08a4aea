// Stand-in for Tencent's old TUIKit chat panel base (com.tencent.qcloud.uikit.business.chat.view): the
// messages of one of the signed-in user's conversations (the IM SDK's, on the IM server), "sender：text" each, and an
// input with a send button that sends the text to the peer or group (sending without a TIM login, or to a group the
// user is not in, fails with a toast). Opening the chat reads it: its unread count goes to 0 and the session model
// tells its unread watchers.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ChatPanel extends LinearLayout {
    private final TIMConversationType type;
    private final ListView list;
    private final EditText input;
    private final Button send;
    private TIMConversation conversation;

    protected ChatPanel(Context context, AttributeSet attrs, TIMConversationType type) {
        super(context, attrs);
        this.type = type;
        setOrientation(VERTICAL);
        list = new ListView(context);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(bar);
    }

    /** Sets up the default input: the send button sends the typed text. */
    public void initDefault() {
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (TIMManager.getInstance().getLoginUser().isEmpty()) {
                    Toast.makeText(getContext(), "发送失败：未登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                conversation.sendMessage(new TIMMessage(text), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                    }
                });
                input.setText("");
                showMessages();
            }
        });
    }

    /** The peer (C2C) or group id of this chat: shows its messages and reads it. */
    public void setBaseChatId(String chatId) {
        conversation = TIMManager.getInstance().getConversation(type, chatId);
        conversation.setReadMessage();
        SessionManager.getInstance().updateUnread();
        showMessages();
    }

    private void showMessages() {
        List<String> rows = new ArrayList<>();
        for (TIMMessage message : conversation.getMessages()) {
            rows.add(message.getSender() + "：" + message.getText());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        list.setSelection(rows.size() - 1);
    }
}
