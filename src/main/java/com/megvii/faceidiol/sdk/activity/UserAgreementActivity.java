/*
 * Shows the user agreement in a WebView, under a title bar whose back control finishes the
 * activity. A SlidingLayout is also attached to the activity.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.talnolio.mobile.android.R;
import core.idcard.sdk.internal.util.StatusBarHelper;

import com.megvii.faceidiol.sdk.view.SlidingLayout;

public class UserAgreementActivity extends Activity {

    private RelativeLayout backLayout;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改状态栏颜色
        StatusBarHelper.setStatusBarColor(this,getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        setContentView(R.layout.idcard_cn_user_agreement);
        // Attached after setContentView, so the inflated layout already exists when it is wrapped.
        new SlidingLayout(this).attachToActivity(this);
        backLayout = findViewById(R.id.rl_megvii_idcard_cn_goback);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreementActivity.this.finish();
            }
        });
        webView  = (WebView) findViewById(R.id.web_idcard_cn_agreement);
        // Loads the agreement page from a remote address, so it only displays when a network
        // connection is available.
        webView.loadUrl("http://sdk-docs.example/Agreement/Release/agreement.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
