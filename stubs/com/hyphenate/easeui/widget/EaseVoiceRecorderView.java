// Stand-in for the Easemob EaseUI voice recorder view (com.hyphenate.easeui.widget.EaseVoiceRecorderView): the recording overlay, shown hidden; no recording here.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseVoiceRecorderView extends RelativeLayout {

    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
