/*
 * A ListView that shows chat conversations through a ConversationHistoryAdapter, styled from
 * EaseConversationList XML attributes. Constructors read colours and text sizes once.
 * setConversationsWithHelper builds a fresh adapter over the caller's list, passes it those styles
 * and the item helper, and installs it. Lookups, filtering and refreshes all go through that
 * adapter, so a list must be set before getConversation, filter2 or a refresh has any effect.
 * refreshList posts message 0 to a handler that calls notifyDataSetChanged.
 */
package com.talnolio.mobile.android.ui.ease;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class NewEaseConversationList extends ListView {
    /**
     * Lets callers supply a row's secondary text from the conversation's last message.
     */
    public interface ConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
    protected Context context;

    protected ConversationHistoryAdapter adapter;

    protected final int emptyIndex = 0;

    /**
     * Reassigned to the caller's own list in setConversationsWithHelper, not a copy.
     */
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    protected List<EMConversation> selectedConversations = null;

    protected int primaryColor;

    protected int secondaryColor;

    protected int tertiaryColor;

    protected int titleSize;

    protected int contentSize;

    protected float timeSize;
    private ConversationListHelper conversationListHelper;

    public NewEaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context,attrs);
    }

    public NewEaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * The time colour falls back to the secondary app colour, not a separate one.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // Missing colours fall back to app colours, and missing sizes become 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseConversationList);
        primaryColor = a.getColor(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListPrimaryTextColor, getResources().getColor(com.talnolio.mobile.android.R.color.list_itease_primary_color));
        secondaryColor = a.getColor(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListSecondaryTextColor, getResources().getColor(com.talnolio.mobile.android.R.color.list_itease_secondary_color));
        tertiaryColor = a.getColor(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListTimeTextColor, getResources().getColor(com.talnolio.mobile.android.R.color.list_itease_secondary_color));
        titleSize = a.getDimensionPixelSize(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListPrimaryTextSize, 0);
        contentSize = a.getDimensionPixelSize(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListSecondaryTextSize, 0);
        timeSize = a.getDimension(com.talnolio.mobile.android.R.styleable.EaseConversationList_cvsListTimeTextSize, 0);
        a.recycle();
    }

    /**
     * Filtering runs through the adapter's Filter, so it needs an adapter installed by
     * setConversationsWithHelper.
     */
    public void filter2(CharSequence str) {
        adapter.getFilter().filter(str);
    }


    public EMConversation getConversation(int position) {
        return adapter.getItem(position);
    }

    public void setConversations(List<EMConversation> conversationList) {
        setConversationsWithHelper(conversationList, null);

    }
    public void setConversationsWithHelper(List<EMConversation> conversationList, ConversationListHelper conversationListHelper) {

        this.conversations = conversationList;

        // A null helper keeps the one stored earlier, so setConversations reuses any helper set
        // through setConversationListHelper.
        if(conversationListHelper != null) {
            this.conversationListHelper = conversationListHelper;
        }

        // A new adapter is built on each call over the given list, with resource id 0, and
        // receives the styles read at construction.
        adapter = new ConversationHistoryAdapter(context, 0, conversationList);
        adapter.setListHelper(this.conversationListHelper);
        adapter.setPrimaryColor(primaryColor);
        adapter.setPrimarySize(titleSize);
        adapter.setSecondaryColor(secondaryColor);
        adapter.setSecondarySize(contentSize);
        adapter.setTimeColor(tertiaryColor);
        adapter.setTimeSize(timeSize);

        setAdapter(adapter);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so
     * notifyDataSetChanged runs on that thread.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    public void refreshList() {
        // Repeated calls are coalesced: five calls before the handler runs give one
        // notifyDataSetChanged.
        if(!refreshHandler.hasMessages(0)) {
            refreshHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Only the field changes. An adapter that is already installed keeps its old helper until the
     * next setConversationsWithHelper.
     */
    public void setConversationListHelper(ConversationListHelper helper) {
        conversationListHelper = helper;
    }
}
