// Stand-in for the Easemob (Hyphenate) video body (com.hyphenate.chat.EMVideoMessageBody): a local video, its thumbnail and length.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMNormalFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String localUrl, String localThumb, int duration) {
        super(localUrl);
        this.localThumb = localThumb;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }
}
