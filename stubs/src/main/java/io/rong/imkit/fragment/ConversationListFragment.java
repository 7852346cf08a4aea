// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: the current user's
// conversations, latest first, each row drawn by the conversation provider registered for its type (drawn
// again when a user's info is refreshed); a tap starts that conversation.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private final List<UIConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            UIConversation conversation = conversations.get(position);
            IContainerItemProvider.ConversationProvider provider = provider(conversation.getConversationType());
            View view = provider.newView(parent.getContext(), parent);
            provider.bindView(view, position, conversation);
            return view;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = conversations.get(position);
                String targetId = conversation.getConversationTargetId();
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(), targetId,
                        provider(conversation.getConversationType()).getTitle(targetId));
            }
        });
        EventBus.getDefault().register(this);
        return list;
    }

    public void onEventMainThread(UserInfo userInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        // Every conversation of the current user is listed here, whatever its type, while
        // RongCloud's fragment lists only the conversation types named in the Uri given to it with
        // setUri.
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            conversations.add(new UIConversation(conversation, summary(conversation)));
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private Spannable summary(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage() == null ? null : conversation.getLatestMessage().getContent();
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageProvider(content.getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(getContext(), content);
        return summary == null ? new SpannableString("") : summary;
    }

    private static IContainerItemProvider.ConversationProvider provider(Conversation.ConversationType type) {
        IContainerItemProvider.ConversationProvider provider = RongIM.getConversationProvider(type);
        return provider != null ? provider : new PrivateConversationProvider();
    }
}
