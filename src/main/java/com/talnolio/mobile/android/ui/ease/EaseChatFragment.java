/*
 * Runs a single, group or chat-room conversation page. onViewCreated reads the peer id and chat
 * type from the arguments, initView finds the title bar, message list and input menu, and
 * setUpView opens the conversation, marks it read and wires the clicks. All sending goes through
 * sendMessage. It lets the optional ChatFragmentHelper add attributes, then hands the message to
 * the chat manager and scrolls to the newest row. Each use of the helper checks it for null, so
 * without a helper the page still sends text but handles no bubble taps or extend menu items.
 */
package com.talnolio.mobile.android.ui.ease;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.FileUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Base of the chat page: the messages with one user (arguments "userId", "nick", "chatType": 1 single,
 * 2 group, 3 chat room) above the input menu. A typed text is sent as a message; the ChatFragmentHelper
 * adds attributes to what is sent, its own rows, taps on messages and the extend menu items.
 */
public class EaseChatFragment extends Fragment {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatMessageList messageList;
    protected EMConversation conversation;
    protected EMMessage contextMenuMessage;
    protected String toChatUsername;
    protected int chatType;
    protected ClipboardManager clipboard;
    protected boolean isRoaming;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    private ChatFragmentHelper chatFragmentHelper;

    /**
     * This does not override Fragment.onCreateView because of the extra roaming flag. A subclass
     * must call it from its own onCreateView to inflate the layout and bind navigationBar.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty Bundle. That leaves toChatUsername null and chatType
        // at its default of 1.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", 1);
        clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // initView must run before setUpView, which uses the messageList that initView finds.
        initView(view);
        setUpView();
    }

    protected void initView(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        messageList = view.findViewById(R.id.message_list);
        inputMenu = view.findViewById(R.id.input_menu);
        // The lambda reads chatFragmentHelper at click time, so a helper set after this line still
        // gets extend menu clicks.
        extendMenuItemClickListener = (itemId, itemView) -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onExtendMenuItemClick(itemId, itemView);
            }
        };
        // Runs after the listener exists, so a subclass override can register its items against
        // it.
        registerExtendMenuItem();
        // Each text the input menu hands over is sent at once as a text message to toChatUsername.
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    /**
     * Adds the items of the extend menu; subclasses add theirs after calling this.
     */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        String nick = getArguments() == null ? null : getArguments().getString("nick");
        // Shows the nick when it is non-empty, and otherwise the peer's user id.
        navigationBar.setTitle(TextUtils.isEmpty(nick) ? toChatUsername : nick);
        navigationBar.setLeftClickListener(v -> onBackPressed());
        // chatType 2 maps to GroupChat, 3 to ChatRoom, and any other value, including the default
        // 1, to a single Chat; for example, 5 opens a single chat.
        EMConversation.EMConversationType type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        // The final true asks the chat manager to create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        // The helper's row provider is read only once, here. A helper set after setUpView does not
        // change how rows are drawn.
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Reports the tap as not handled (false) when no helper is set.
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                // The long-pressed message is stored before the helper runs, so anything the
                // helper opens can act on contextMenuMessage.
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }
        });
    }

    public void setChatFragmentHelper(ChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * Whether "typing" notices are sent to the other party.
     */
    protected boolean turnOnTyping() {
        // Returns false here, so typing notices stay off unless a subclass overrides this.
        return false;
    }

    /**
     * Command messages that arrived for this chat; they show no row.
     */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /**
     * In a group chat, puts "@nick " into the text box (with the @ when autoAddAtSymbol).
     */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Works only in group chats (type 2) and skips an empty name or the signed-in user's own
        // name.
        if (chatType != 2 || TextUtils.isEmpty(username) || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        // Appends to the existing text. For example, "bob" with the @ flag set gives "@bob ", and
        // without it gives "bob ".
        inputMenu.getPrimaryMenu().getEditText().append((autoAddAtSymbol ? "@" : "") + username + " ");
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileByUri(Uri uri) {
        // A uri that resolves to no file path is dropped without sending anything.
        String path = FileUtils.getPathFromUri(getContext(), uri);
        if (path != null) {
            sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
        }
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            // Attributes must be set before the message is handed to the chat manager on the next
            // line.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshes the list and selects the last row so the message just sent is visible.
        messageList.refreshSelectLast();
    }

    public void onBackPressed() {
        // Back closes the whole hosting activity rather than popping this fragment.
        requireActivity().finish();
    }

    public interface ChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * Returning true tells the message list the tap was handled.
         */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
