// Stand-in for the Easemob EaseUI emoji panel (com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu): rows of text
// emojis by group; a tap hands the emoji to the listener (the input menu puts it into the text box).
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

/**
 * Each added group becomes one horizontally scrolling row of text-only buttons; tapping one passes
 * its emoji to the listener, if one is set.
 */
public class EaseEmojiconMenu extends LinearLayout {
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        for (EaseEmojicon emojicon : groupEntity.getEmojiconList()) {
            TextView item = new TextView(getContext());
            item.setText(emojicon.getEmojiText());
            item.setTextSize(24);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            });
            row.addView(item);
        }
        scroll.addView(row);
        addView(scroll);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }
}
