/*
 * Captures a throwable at construction and serialises it to JSON in toString. The constructor
 * records the crash time and flattens the stack traces of the whole cause chain. toString then
 * adds the business number, formatted start and crash times, and device details from
 * android.os.Build. The start time comes from the caller, while the crash time is taken when the
 * object is built.
 */
package com.megvii.faceidiol.sdk.model;

import android.content.Context;
import android.os.Build;

import idcard.scan.IdCardScanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport2 {
    private String bizNumber;
    private Context context;
    private long startTime;
    private long crashTime;
    private String exceptionName;
    private List<String> stackTraces;

    public CrashReport2(Context context, long startTime, String bizNumber,Throwable e) {
        this.context = context;
        this.startTime = startTime;
        this.bizNumber=bizNumber;
        crashTime = System.currentTimeMillis();
        stackTraces = new ArrayList<String>();
        // The throwable must not be null, since its message is read before the loop.
        exceptionName = e.getLocalizedMessage();
        // Walks the throwable and then each cause, outer first, adding one "Class.method:line"
        // string per frame (for example "com.x.Foo.bar:42").
        while (e != null) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            if (stackTraceElements != null) {
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    stackTraces.add(stackTraceElement.getClassName() + "." +
                            stackTraceElement.getMethodName() + ":" +
                            stackTraceElement.getLineNumber());
                }
            }
            e = e.getCause();
        }
    }

    @Override
    public String toString() {
        // kk is the 1–24 hour field, so midnight prints as 24 rather than 00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.CHINA);

        JSONObject crash = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONArray exceptionArray = new JSONArray();
        try {
            // Null values become empty strings, so the keys are always present.
            crash.put("bizNumberStr",bizNumber!=null?bizNumber:"");
            crash.put("startTime", simpleDateFormat.format(new Date(this.startTime)));
            crash.put("crashTIme", simpleDateFormat.format(new Date(this.crashTime)));
            crash.put("exceptionName", exceptionName != null ? exceptionName : "");
            for (String stackTrace : stackTraces) {
                exceptionArray.put(stackTrace);
            }
            crash.put("exceptionArray", exceptionArray);

            //增加设备相关信息
            deviceInfo.put("App_Version", IdCardScanner.getInstance().getSdkName());
            deviceInfo.put("Device", Build.MANUFACTURER);
            deviceInfo.put("Device_Model", Build.MODEL);
            deviceInfo.put("Device_Name", Build.FINGERPRINT);
            deviceInfo.put("Device_SystemName", "Android");
            deviceInfo.put("Device_SystemVersion", Build.VERSION.RELEASE);
            crash.put("deviceInfo", deviceInfo);

        } catch (JSONException e) {
        }
        // A JSONException stops filling at that point, and whatever was put so far is still
        // returned.
        return crash.toString();
    }
}
