// Stand-in for the Easemob EaseUI chat row presenter (com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter): makes the row view of one message in the chat list.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRowPresenter {
    public abstract View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
