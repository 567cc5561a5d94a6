// Stand-in for the Easemob EaseUI emoji (com.hyphenate.easeui.domain.EaseEmojicon): one emoji as text.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String emojiText;

    public EaseEmojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
