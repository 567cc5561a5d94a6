// Stand-in for the Easemob demo's group details (there are no groups here): a plain screen that closes at once with no result.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;

public class GroupDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
