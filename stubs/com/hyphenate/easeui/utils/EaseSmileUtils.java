// Stand-in for the Easemob EaseUI emoji text helper (com.hyphenate.easeui.utils.EaseSmileUtils): emojis are plain text
// here (no emoji images), so the text is handed back as a Spannable as it is.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // The text comes back unchanged here; EaseUI turns emoji codes into image spans.
        return new SpannableString(text == null ? "" : text);
    }
}
