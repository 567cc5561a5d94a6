/*
 * Customizes the inherited conversation list screen by hiding its title bar, adding a
 * connection-error banner, and wiring row taps and a long-press delete menu. When the chat
 * connection drops, the banner shows either a server-connection message with tap-to-retry login or
 * a no-network message. A retry logs in to the chat client with the stored phone number. On
 * success it loads groups and conversations, updates the user's profile and records the phone as
 * the chat account. Deleting removes a conversation from the chat client and from the local
 * ChatController store, then refreshes the list.
 */
package com.talnolio.mobile.android.ui.ease;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.NetUtils;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.im.SessionManager;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.database.ChatController;
import com.talnodor.martian.utils.PreferenceUtils;

public class NewConversationListFragment extends NewEaseConversationListFragment {

    private TextView errorText;
    /**
     * Resets the session manager and sets the current user name to the stored phone before
     * starting the login. The login reports back through the callback, so this method returns
     * before login completes.
     */
    private void loginIM(){
        SessionManager.getInstance().reset();
        AppContext.getInstance().setCurrentUserName(PreferenceUtils.getString(R.string.key_phone));
        System.currentTimeMillis();
        Log.d("new","EMClient.getInstance().login");
        EMClient.getInstance().login(PreferenceUtils.getString(R.string.key_phone),
                "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("new","login: onSuccess");
                        // Groups and conversations are loaded into memory first, so the list has
                        // data once the user is logged in.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // 更新当前用户的nickname
                        AppContext.getInstance().getUserProfileManager().updateCurrentUserNickName(PreferenceUtils.getString(R.string.key_username));
                        AppContext.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                        // Storing the phone under key_nim_account marks login as done. The retry
                        // click handler only calls loginIM while this key is empty, so later taps
                        // do nothing.
                        PreferenceUtils.putString(R.string.key_nim_account, PreferenceUtils.getString(R.string.key_phone));
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("new","login: onProgress");
                    }

                    @Override
                    public void onError(final int i, final String s) {
                        // Errors are only logged. The account key stays empty, so a later tap on
                        // the banner can retry.
                        Log.d("new","login: onError: " + i);
                    }
                });
    }
    @Override
    protected void initView() {
        super.initView();
        // The banner is inflated with no parent and added to the inherited errorItemContainer.
        // errorText is set here and used by onConnectionDisconnected, so initView must run first.
        LinearLayout errorLayout = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorLayout);
        errorText = errorLayout.findViewById(R.id.tv_connect_errormsg);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The message is chosen by device connectivity: with a network the chat server is
        // unreachable, and without one the network itself is down.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
            // A new listener replaces the previous one on each disconnect with network.
            errorText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Login is retried only when a phone is stored and no chat account is recorded
                    // yet. For example, if the phone is present and key_nim_account is empty,
                    // loginIM is called; if both are set, the tap does nothing.
                    if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_nim_account))&&!TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_phone))) {
                        loginIM();
                    }
                }
            });

        } else {
            // Only the text changes here, so any click listener set by an earlier disconnect stays
            // attached.
            errorText.setText(R.string.the_current_network);

        }

    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any menu item other than delete_message still deletes the conversation but keeps its
        // messages, because deleteMessage stays false.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        }
        // The long-pressed row position is resolved through the list's adapter. A null result
        // leaves nothing to delete, but the method still returns true to consume the event.
        EMConversation tobeDeleteCons = conversationListView.getConversation(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        // Group chats also drop their @-mention record so the group no longer shows a mention.
        if(tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // An exception from any step is printed and swallowed, and the later steps in the block
        // are skipped. The list is still refreshed afterwards.
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            ChatController controller = new ChatController(getActivity());
            controller.removeConversation(tobeDeleteCons.conversationId());
            // Ding message records are removed only when the messages themselves are deleted.
            if(deleteMessage){
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh();

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // The list is registered for long-press menus, and row taps are handled with the listener
        // below.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener () {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getConversation(position);
                // The conversation id is used as the peer's user id. Opening a chat whose id
                // equals the logged-in user is refused with a toast.
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else {
                    // start chat activity
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Chat rooms get chatType 3 and other groups get 2. One-to-one chats carry no
                    // chatType extra.
                    if(conversation.isGroup()){
                        if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                            // it's chat room
                            intent.putExtra("chatType", 3);
                        }else{
                            intent.putExtra("chatType", 2);
                        }

                    }
                    intent.putExtra("userId", username);

                    intent.putExtra("nick", EaseUserUtils.getUserInfo(username).getNickname());

                    startActivity(intent);
                }
            }
        });

        super.setUpView();
    }
}
