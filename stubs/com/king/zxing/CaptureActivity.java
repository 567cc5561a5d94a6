// Stand-in for the zxing-lite scanner screen (com.king.zxing.CaptureActivity): no camera here; it answers RESULT_OK with the code text given to it (the SCAN_RESULT intent extra, else system property zxing.scan.result), otherwise RESULT_CANCELED.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class CaptureActivity extends Activity {
    /** Extra of the answer that holds the scanned text. */
    private static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(KEY_RESULT);
        if (TextUtils.isEmpty(result)) {
            result = System.getProperty("zxing.scan.result");
        }
        if (TextUtils.isEmpty(result)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
        }
        finish();
    }
}
