/*
 * OkHttp interceptor that rewrites each outgoing request before it is sent. It picks per-call
 * timeouts from the URL and rebuilds the URL with one extra query pair. It adds channel, auth,
 * user, device, location, version and timestamp headers read from PreferenceUtils and
 * LocationHelper. It then logs the URL and the headers with the token masked, and proceeds on the
 * chain with the chosen timeouts. OkHttp only allows these chain timeout overrides in an
 * application interceptor, not a network one.
 */
package com.talnolio.mobile.android.interceptor;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
         Request orginalRequest = chain.request();
        LogUtils.debug("intercept==", orginalRequest.url().toString());
        int connectTime;
        int writeTime;
        int readTime;
        // All three values are in seconds, as applied at the end. Upload URLs get 600 s (10 * 60)
        // and every other call gets 100 s (10 * 10).
        if (orginalRequest.url().toString().contains("common/upload/")) {  //上传接口使用更长的超时
            connectTime = 10 * 60;
            writeTime = 10 * 60;
            readTime = 10 * 60;
        } else {
            connectTime = 10 *10;
            writeTime = 10 * 10;
            readTime = 10 * 10;
        }
        // The scheme and host are set back to their own values, so they are unchanged.
        // addQueryParameter appends one extra pair whose name and value are both empty strings.
        HttpUrl.Builder builder = orginalRequest.url().newBuilder()
                .scheme(orginalRequest.url().scheme())
                .host(orginalRequest.url().host()).addQueryParameter("", "");

        LogUtils.debug("zw==de",PreferenceUtils.getString(R.string.key_devideId));
        // The method and body are carried over unchanged. addHeader appends rather than replaces,
        // so a header already present on the original request is sent twice. userId is the stored
        // int turned into text, location is "longitude,latitude", and rt is the current epoch time
        // in milliseconds.
        Request request = orginalRequest
                .newBuilder()
                .method(orginalRequest.method(), orginalRequest.body())
                .url(builder.build())
                .addHeader("channel", PreferenceUtils.getString(R.string.key_channel))
                .addHeader("Authorization", PreferenceUtils.getString(R.string.key_tonken))
                .addHeader("userId", PreferenceUtils.getInt(R.string.key_userId) + "")
                .addHeader("deviceId",PreferenceUtils.getString(R.string.key_devideId))
                .addHeader("de","android")
                .addHeader("vs", "3.3.2")
                .addHeader("location", LocationHelper.getInstance().getLongitude() +","+LocationHelper.getInstance().getLatitude())
                .addHeader("rt", String.valueOf(System.currentTimeMillis()))
                .build();
        LogUtils.debug("http_url==" + request.url());
        // 日志中隐藏登录令牌
        String headers = request.headers().toString();
        // Skipping an empty token matters because String.replace with an empty target would insert
        // "***" between every character of the header dump.
        String token = PreferenceUtils.getString(R.string.key_tonken);
        if (token != null && !token.isEmpty()) {
            headers = headers.replace(token, "***");
        }
        LogUtils.debug("http_header==" + headers);

        // The timeouts apply to this call only, not to the shared client.
        return chain.withConnectTimeout(connectTime, TimeUnit.SECONDS)
                .withWriteTimeout(writeTime,TimeUnit.SECONDS)
                .withReadTimeout(readTime,TimeUnit.SECONDS)
                .proceed(request);
    }

}
