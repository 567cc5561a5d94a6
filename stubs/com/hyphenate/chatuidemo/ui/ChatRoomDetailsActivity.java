// Stand-in for the Easemob demo's chat room details (there are no chat rooms here): a plain screen that closes at once with no result.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;

public class ChatRoomDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
