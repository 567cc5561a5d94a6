/*
 * Receives calls from page JavaScript in a WebView, decodes a URL-encoded JSON payload, copies
 * fields into Intent extras chosen by a three-letter code, and starts the Intent from the held
 * activity when a handler resolves.
 */
package com.talnolio.mobile.android.ui.webView;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.talnolio.mobile.android.base.BaseActivity;
import com.talnodor.martian.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebJsInterface {
    private BaseActivity activity;

    public WebJsInterface(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript on a thread other than the UI thread; SkipId must be non-null
     * because equals is called on it.
     */
    @JavascriptInterface
    public void commonMethod(String SkipId, String SkipName) {
        Intent intent = new Intent();
        // The raw, still-encoded SkipName is stored; only the decoded copy is parsed below.
        intent.putExtra("SkipName", SkipName);
        String Json = null;
        try {
            Json = URLDecoder.decode(SkipName, "UTF-8");

            LogUtils.error("TAGh5" + "   json=" + Json);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        if (SkipId.equals("HPD")) {
            intent.putExtra("postId", JsonUtils.getStringFromJson(Json, "id", null));
        }          //职位详情
        else if (SkipId.equals("HED")) {
            intent.putExtra("entpId", JsonUtils.getStringFromJson(Json, "entpId", null));
        }   //企业详情
        else if (SkipId.equals("HAD") || SkipId.equals("TID")) {
        }
        else if (SkipId.equals("HRD")) {
            String resumeid = JsonUtils.getStringFromJson(Json, "resumeid", null);    //简历Id
            String id = JsonUtils.getStringFromJson(Json, "id", null);                //用户Id
            String talentsName = JsonUtils.getStringFromJson(Json, "talentsName", null);//用户Name
            intent.putExtra("resumeId", resumeid);
            intent.putExtra("userId", id);
            intent.putExtra("userName", talentsName);
        }
        //人才详情
        else if (SkipId.equals("FED")) {
            // FED ends the call without starting anything.
            return;
        }
        else if (SkipId.equals("REP")) {
        }
        else if (SkipId.equals("UPD")) {
        }
        else {
        }
        // An unresolved Intent is dropped silently instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
