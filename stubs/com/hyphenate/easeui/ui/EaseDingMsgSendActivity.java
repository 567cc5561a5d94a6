// Stand-in for the Easemob EaseUI group "ding" message screen (com.hyphenate.easeui.ui.EaseDingMsgSendActivity): there are
// no groups here (nothing creates one), so this screen has nothing to send and closes at once.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;

public class EaseDingMsgSendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
