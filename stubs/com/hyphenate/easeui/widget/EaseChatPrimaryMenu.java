// Stand-in for the Easemob EaseUI primary input row (com.hyphenate.easeui.widget.EaseChatPrimaryMenu): the text box,
// the emoji and "+" toggles and the send button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatPrimaryMenu extends LinearLayout {
    final EditText editText;
    final TextView faceButton;
    final TextView moreButton;
    final Button sendButton;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    /**
     * EaseUI's primary row also has a voice toggle and a press-to-speak button; this stub builds
     * neither.
     */
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        faceButton = new TextView(context);
        faceButton.setText("☺");
        faceButton.setPadding(16, 16, 16, 16);
        addView(faceButton);
        moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setPadding(16, 16, 16, 16);
        addView(moreButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton);
    }

    public EditText getEditText() {
        return editText;
    }
}
