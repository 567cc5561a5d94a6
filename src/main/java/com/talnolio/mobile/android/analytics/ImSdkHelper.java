/*
 * Wraps MobclickAgent analytics calls in static methods that each catch any exception and pass it
 * to LogUtils.logException, so an analytics failure never reaches the caller. The methods keep no
 * state of their own. pageStart and pageEnd name the page by the runtime class of the given
 * context, and pause and resume take an Activity.
 */
package com.talnolio.mobile.android.analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.talnodor.martian.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ImSdkHelper {
    public static void init(Context context) {
    }

    public static void trackEvent(Context activity, String event) {
        try {
            MobclickAgent.onEvent(activity, event);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
    /**
     * The param map is sent with the event as key/value attributes.
     */
    public static void trackEventWithParams(Context activity, String event,HashMap<String,String> param) {
        try {
            MobclickAgent.onEvent(activity, event,param);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The map carries attributes and value is an integer sent with the same event.
     */
    public static void trackEventValue(Context activity, String event, Map<String, String> map, int value) {
        try {
            MobclickAgent.onEventValue(activity, event, map, value);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static void killProcess(Context context) {
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }


    /**
     * The page name is the context's fully qualified class name, so it only matches a pageStart
     * made with a context of the same class.
     */
    public static void pageEnd(Context context) {
        try {
            MobclickAgent.onPageEnd(context.getClass().getName());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Uses the same class-name page key as pageEnd, so each start must be paired with an end from
     * the same class.
     */
    public static void pageStart(Context context) { //统计页面
        try {
            MobclickAgent.onPageStart(context.getClass().getName());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static void pause(Activity context) {
        try {
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static void resume(Activity context) {
        try {
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
