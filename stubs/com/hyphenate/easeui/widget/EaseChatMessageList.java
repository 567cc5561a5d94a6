// Stand-in for the Easemob EaseUI message list (com.hyphenate.easeui.widget.EaseChatMessageList): the messages of one
// conversation, oldest first. A message gets the row of the custom row provider when it claims it, else a plain row
// (sender's messages on the right); taps and long taps on a row go to the item click listener.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String toChatUsername;
    private EMConversation.EMConversationType conversationType = EMConversation.EMConversationType.Chat;
    private EaseCustomChatRowProvider customChatRowProvider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** chatType 1 single, 2 group, 3 chat room (the app's numbering). */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.toChatUsername = toChatUsername;
        this.conversationType = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        this.customChatRowProvider = customChatRowProvider;
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ListView getListView() {
        return listView;
    }

    /** Reads the conversation again and redraws. */
    public void refresh() {
        post(() -> {
            EMConversation conversation = toChatUsername == null ? null
                    : EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType, false);
            messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
            adapter.notifyDataSetChanged();
        });
    }

    /** Redraws and shows the newest message. */
    public void refreshSelectLast() {
        refresh();
        post(() -> listView.setSelection(Math.max(0, messages.size() - 1)));
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            View row = null;
            if (customChatRowProvider != null && customChatRowProvider.getCustomChatRowType(message) > 0) {
                EaseChatRowPresenter presenter = customChatRowProvider.getCustomChatRow(message, position, this);
                if (presenter != null) {
                    row = presenter.createChatRow(parent.getContext(), message, position, this);
                }
            }
            if (row == null) {
                TextView bubble = new TextView(parent.getContext());
                bubble.setText(EaseCommonUtils.getMessageDigest(message, parent.getContext()));
                bubble.setPadding(24, 16, 24, 16);
                bubble.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                row = bubble;
            }
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The boolean that onBubbleClick returns is ignored in this stub; in EaseUI a
                    // false return lets the row handle the tap itself.
                    itemClickListener.onBubbleClick(message);
                }
            });
            row.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
            return row;
        }
    }

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }
}
