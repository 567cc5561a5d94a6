// Stand-in for the Easemob demo's chat row of a conference invitation: one centred line with the message text.
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {
    @Override
    public View createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(24, 16, 24, 16);
        row.setText("[会议邀请] " + EaseCommonUtils.getMessageDigest(message, context));
        return row;
    }
}
