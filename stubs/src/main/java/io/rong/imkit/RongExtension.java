// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension (the conversation input bar: a text box, a send
// button and a button per plugin of the registered extension modules; a plugin started from it gets its activity
// result back).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private IPluginModule pendingPlugin;
    private int pendingRequestCode;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType,
                         String targetId, final IRongCallback.ISendMessageCallback sendCallback) {
        super(context);
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                    }
                });
                addView(button);
            }
        }
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    input.setText("");
                    RongIM.getInstance().sendMessage(Message.obtain(RongExtension.this.targetId,
                            RongExtension.this.conversationType, TextMessage.obtain(text)), null, null, sendCallback);
                }
            }
        });
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        pendingRequestCode = requestCode;
        // The code goes to the fragment unchanged and only the last started plugin waits; IMKit's
        // RongExtension takes only 8-bit codes and adds the plugin's position above them.
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Called by the hosting fragment's onActivityResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // A result with another code, or a second result, is dropped.
        if (pendingPlugin != null && requestCode == pendingRequestCode) {
            IPluginModule plugin = pendingPlugin;
            pendingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
