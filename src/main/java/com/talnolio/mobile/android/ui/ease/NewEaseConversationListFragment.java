/*
 * Loads the signed-in user's local chat conversations into a list view, leaving out those with no
 * messages and putting the one with the latest last message first. onViewCreated runs initView,
 * which finds the title bar, error row container and list view, and then setUpView, which fills
 * conversationList and hands it to the list view. refresh runs on each onResume: it clears and
 * refills that same list object, asks the view to redraw, and shows or hides the error row by the
 * client's connection state. Subclasses can override the view hooks, the connection hooks and the
 * loader.
 */
package com.talnolio.mobile.android.ui.ease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the conversation list page: the signed-in user's conversations, newest first, with a
 * title bar and a row for connection errors. Subclasses add the error row and the clicks in
 * initView()/setUpView().
 */
public abstract class NewEaseConversationListFragment extends Fragment {
    protected View titleBar;
    protected FrameLayout errorItemContainer;
    protected NewEaseConversationList conversationListView;
    /**
     * One list object for the fragment's life: setUpView and refresh clear and refill it rather
     * than replace it, so the reference handed to the list view in setUpView is the one that gets
     * refilled.
     */
    protected List<EMConversation> conversationList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setUpView, since setUpView uses conversationListView and, when
        // the client is disconnected, errorItemContainer, both found by initView.
        initView();
        setUpView();
    }

    protected void initView() {
        // getView() returns the view inflated in onCreateView, because this runs from
        // onViewCreated.
        View root = getView();
        titleBar = root.findViewById(R.id.title_bar);
        errorItemContainer = root.findViewById(R.id.fl_error_item);
        conversationListView = root.findViewById(R.id.list);
    }

    protected void setUpView() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.setConversations(conversationList);
        // Only the disconnected case is handled here; when connected, the error row keeps the
        // layout's visibility until refresh sets it.
        if (!EMClient.getInstance().isConnected()) {
            onConnectionDisconnected();
        }
    }

    /**
     * Shows the error row; subclasses fill it in.
     */
    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    /**
     * Reads the conversations again and redraws the list.
     */
    public void refresh() {
        // refresh is public, so it can be called before initView has found the list view; it then
        // does nothing.
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refreshList();
        // Unlike setUpView, both states are handled here, so the error row hides again once the
        // client reports it is connected.
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first start setUpView has already filled the list, so it is loaded a second time
        // here; later resumes pick up conversations that changed while the fragment was in the
        // background.
        refresh();
    }

    /**
     * The conversations that hold messages, the one with the newest message first.
     */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // A conversation whose message count is 0 is left out of the list.
            if (conversation.getAllMsgCount() != 0) {
                list.add(conversation);
            }
        }
        // a and b are swapped to sort by descending time, so a conversation last messaged at 2000
        // comes before one at 1000; Long.compare avoids the overflow that subtracting two longs
        // and casting to int could cause.
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // A conversation with no last message counts as time 0 and so sorts to the end.
        return last == null ? 0 : last.getMsgTime();
    }
}
