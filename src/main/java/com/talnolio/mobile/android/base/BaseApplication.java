package com.talnolio.mobile.android.base;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.interceptor.HeaderInterceptor;
import com.talnolio.mobile.android.net.HttpCodeHandler;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.HttpManager;

import com.drake.brv.BRV;
import com.google.gson.Gson;
import com.talnodor.martian.utils.converter.GsonConverter;

import java.util.ArrayList;
import java.util.UUID;

import core.module.net.config.HttpConfig;
import okhttp3.Interceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app: sets up preferences, toasts and the server connection. Third-party SDKs start only
 * after the privacy agreement, in SplashActivity.
 */
public class BaseApplication extends MartianApp {

    /**
     * The server's address: the string resource server_url, unless the system property
     * server.url names another (the start command and the tests point it at the server
     * stand-in).
     */
    public static final String SERVER_URL_PROPERTY = "server.url";

    @Override
    public void onCreate() {
        // MartianApp's own setup runs before the utilities and HttpManager below are configured.
        super.onCreate();
        // ToastUtils must be initialised before HttpManager starts, because the handler below
        // calls ToastUtils.show for every server notice.
        PreferenceUtils.init(this);
        ToastUtils.init(this);
        // A set system property always wins. Without it, the server_url string resource is used.
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY, getString(R.string.server_url));
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new HeaderInterceptor());
        HttpConfig config = new HttpConfig(interceptors, GsonConverter.create(new Gson()),
                RxJava2CallAdapterFactory.create(), 100, 100, 100);
        // Server notices posted by HttpManager are shown as toasts.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // A null msg.obj is shown as the text "null" rather than failing.
            ToastUtils.show(String.valueOf(msg.obj));
            // Returning true marks the message as handled, so the Handler does no further handling
            // of it.
            return true;
        });
        HttpManager.getInstance().init(serverUrl, new HttpCodeHandler(), config, handler);
        // The list rows' layouts bind their model to the variable "m" (BR id 21).
        BRV.INSTANCE.setModelId(21);
    }

    /**
     * The context is not used. The result ends in "_" so an id can be appended: brand "google" and
     * model "Pixel 7" give "google_Pixel 7_".
     */
    public static String getDeviceIdPrefix(Context context) {
        return Build.BRAND + "_" + Build.MODEL + "_";
    }

    /**
     * A new random UUID on every call, with its four hyphens removed: 32 hex characters.
     */
    public static String generateDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
