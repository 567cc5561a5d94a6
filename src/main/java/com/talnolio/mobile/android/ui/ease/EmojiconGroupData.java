/*
 * Builds the chat input's emoji group from a fixed table of twelve emoji strings, wrapping each in
 * an EaseEmojicon.
 */
package com.talnolio.mobile.android.ui.ease;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji group of the chat input.
 */
public class EmojiconGroupData {
    /**
     * getData keeps this order when it builds the list.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE20", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764"
    };

    /**
     * Each call builds a new list and entity, so a caller that changes its result does not affect
     * later calls.
     */
    public static EaseEmojiconGroupEntity getData() {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        for (String emoji : EMOJIS) {
            emojicons.add(new EaseEmojicon(emoji));
        }
        // Every entry goes into a single group named "default".
        return new EaseEmojiconGroupEntity("default", emojicons);
    }
}
