/*
 * Shows the chat session list through a SessionPanel and routes its events. Tapping a session
 * opens a group or one-to-one chat with that session's peer. The return control finishes the host
 * activity, and the system-message entry opens XiaoxiActivity. The generated binding class assigns
 * the panel field, and initView applies the panel defaults and attaches these handlers.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.chat.ChatActivity;
import com.newland.yirongshe.mvp.ui.activity.XiaoxiActivity;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

public class ChatFragment extends
        BaseFragment implements
        SessionClickListener {


    View rootView;
    @BindView(R.id.session_panel)
    SessionPanel sessionPanel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        sessionPanel.initDefault();
        sessionPanel.setSessionClick(this);
        sessionPanel.setOnReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        sessionPanel.setToSystemMessageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), XiaoxiActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onSessionClick(SessionInfo info) {
        // Group sessions and one-to-one sessions use different ChatActivity entry points, both
        // keyed by the peer id.
        if (info.isGroup()) {
            ChatActivity.startGroupChat(getActivity(), info.getPeer());
        } else {
            ChatActivity.startC2CChat(getActivity(), info.getPeer());
        }

    }

    private void initTitl() {

    }

    private void initTitleData() {

    }
}
