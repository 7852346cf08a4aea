// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.business.session.view.SessionPanel (with the
// app's local additions): a title bar with a back button and a system-message button, and the session list
// (SessionManager's sessions: title, last message, unread count if any), loaded again at each change of the unread
// total; a tap on a row goes to the SessionClickListener.
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

import java.util.List;

/**
 * Nothing shows until initDefault runs: it registers a watcher whose first call, made at once,
 * fills the list, and each later change of the unread total rebuilds the adapter from a fresh
 * getSessions.
 */
public class SessionPanel extends LinearLayout {
    private final Button back;
    private final Button systemMessages;
    private final ListView list;
    private SessionClickListener sessionClickListener;

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        back = new Button(context);
        back.setText("返回");
        TextView title = new TextView(context);
        title.setText("会话");
        systemMessages = new Button(context);
        systemMessages.setText("系统消息");
        bar.addView(back);
        bar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(systemMessages);
        addView(bar);
        list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        addView(empty);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
    }

    /** Loads the sessions into the list, and again whenever the unread total changes. */
    public void initDefault() {
        // The watcher is never removed, so each call to initDefault adds one more full reload per
        // change.
        SessionManager.getInstance().addUnreadWatcher(new SessionManager.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                showSessions();
            }
        });
    }

    private void showSessions() {
        final List<SessionInfo> sessions = SessionManager.getInstance().getSessions();
        list.setAdapter(new ArrayAdapter<SessionInfo>(getContext(), 0, sessions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SessionInfo session = getItem(position);
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(VERTICAL);
                TextView title = new TextView(getContext());
                title.setText(session.getTitle());
                TextView last = new TextView(getContext());
                last.setText(session.getLastMessage());
                TextView unread = new TextView(getContext());
                unread.setText(String.valueOf(session.getUnRead()));
                unread.setVisibility(session.getUnRead() > 0 ? VISIBLE : GONE);
                row.addView(title);
                row.addView(last);
                row.addView(unread);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sessionClickListener != null) {
                    // Reads the list captured by the latest load, which is the list whose
                    // positions the adapter shows.
                    sessionClickListener.onSessionClick(sessions.get(position));
                }
            }
        });
    }

    public void setSessionClick(SessionClickListener listener) {
        sessionClickListener = listener;
    }

    public void setOnReturnListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setToSystemMessageClickListener(View.OnClickListener listener) {
        systemMessages.setOnClickListener(listener);
    }
}
