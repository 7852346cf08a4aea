// Stand-in for Tencent's old TUIKit chat panel base (com.tencent.qcloud.uikit.business.chat.view): the
// messages of one chat and an input with a send button. There is no IM server: nothing arrives, and what the
// logged-in user sends is kept in memory for the chat (sending without a TIM login fails); the chat then is one
// of the user's sessions (SessionManager).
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

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPanel extends LinearLayout {
    private static final Map<String, List<String>> SENT = new HashMap<>();
    private final String kind;
    private final ListView list;
    private final EditText input;
    private final Button send;
    private List<String> messages = new ArrayList<>();
    private String chatId;

    protected ChatPanel(Context context, AttributeSet attrs, String kind) {
        super(context, attrs);
        this.kind = kind;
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
                String me = TIMManager.getInstance().getLoginUser();
                if (me.isEmpty()) {
                    Toast.makeText(getContext(), "发送失败：未登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                messages.add(me + "：" + text);
                SessionManager.getInstance().addSession(new SessionInfo(chatId, "group".equals(kind)));
                input.setText("");
                showMessages();
            }
        });
    }

    /** The peer (C2C) or group id of this chat; shows what was sent in it. */
    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
        String key = TIMManager.getInstance().getLoginUser() + "/" + kind + "/" + chatId;
        messages = SENT.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            SENT.put(key, messages);
        }
        showMessages();
    }

    private void showMessages() {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, messages));
        list.setSelection(messages.size() - 1);
    }
}
