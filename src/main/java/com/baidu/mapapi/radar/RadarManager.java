/*
 * Singleton front end for the radar service: public calls check their input and the stored user
 * ID, then hand requests to RadarNetworkManager, whose asynchronous replies return through the
 * three on*Result callbacks and go to every registered RadarSearchListener. Periodic uploads run
 * as a Timer task that posts to a RadarHandler, which pulls info from the provider and goes
 * through the same throttled sendUploadInfo as a single upload. The last search's page size and
 * index and the last uploaded info are shared state, used to label results and as the default
 * search center.
 */
package com.baidu.mapapi.radar;

import android.os.Handler;

import com.baidu.mapapi.SdkEnvironment;
import com.baidu.mapapi.SdkVersion;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.baidu.mapapi.common.DeviceUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.ModuleRegistry;
import com.baidu.platform.comapi.radar.RadarNetworkListener;
import com.baidu.platform.comapi.radar.RadarNetworkManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边雷达管理类，单例模式，在使用前需要先调用RadarManager.getInstance()方法来
 * 获取一个实例，并在不需要使用时调用destroy()释放资源。 这个类是用来上传特定用户
 * 的位置信息和查询特定区域周边符合设定条件的位置信息。
 */
public class RadarManager implements RadarNetworkListener {

    /**
     * Set by getInstance and cleared by destroy; public methods and the handler check it, so calls
     * on a destroyed manager do nothing.
     */
    static RadarManager instance = null;

    /**
     * Holds the user ID from setUserId; while it is empty, uploads, clears and searches are
     * refused, so setUserId must be called first.
     */
    private static String apiKey = "";

    /**
     * Static page size of the most recent search, used to turn a reply's total into a page count;
     * 10 until a search sets it.
     */
    private static int pageCapacity = 10;
    private TimerTask timerTask;

    /**
     * Callbacks iterate over a copy of this list, so a listener may add or remove listeners while
     * being notified.
     */
    private ArrayList<RadarSearchListener> listeners = new ArrayList<RadarSearchListener>();

    /**
     * Created in startUploadTimer and cleared in stopUploadTimer; the timer task posts to it.
     */
    Handler handler;

    private Timer timer = new Timer();
    /**
     * Keeps startUploadTimer from scheduling a second task while one is active.
     */
    private boolean running = false;

    /**
     * Page index of the most recent search, stamped onto the next parsed result.
     */
    private int pageIndex = 0;

    RadarUploadInfoProvider infoProvider;
    /**
     * Time of the last accepted upload; 0 at start, so the first upload is never throttled.
     */
    private long lastRequestTime;
    /**
     * Latest upload info; nearbySearch uses its location when the option has no center, and
     * setUserId clears it.
     */
    RadarUploadInfo uploadInfo;

    /**
     * 私有构造函数
     */
    private RadarManager() {
        // The init here pairs with SdkEnvironment.release in destroy, and registering as listener
        // routes network replies to the on*Result methods.
        SdkEnvironment.init();
        RadarNetworkManager.getInstance().addListener(this);
    }

    static {
        // Runs once when the class loads; a version mismatch throws here, so getInstance fails
        // before any instance exists.
        if (!SdkVersion.getVersion().equals(RadarSdkInfo.getVersion())) {
            throw new BaiduMapSDKException(
                    "the version of radar is not match with base");
        }
        ModuleRegistry.getInstance()
           .registerModule(RadarSdkInfo.getSdkName());
    }

    /**
     * 这个方法是用来解析检索的json格式数据得到RadarNearbyResult对象。
     * 
     * @param response 检索返回的json字符串
     * @return 解析结果，response为空时返回null
     */
    private RadarNearbyResult parseSearchResponse(String response) {
        // An empty reply yields null, which onNearbyResult reports as RADAR_NO_RESULT.
        if (response == null || response.equals("")) {
            return null;
        }
        RadarNearbyResult result = new RadarNearbyResult();

        try {
            JSONObject jsonobj = new JSONObject(response);
            result.total = jsonobj.optInt("total");
            int count = jsonobj.optInt("count");
            // Rounds up: total 23 with page size 10 gives 2 + 1 = 3 pages, while total 20 gives
            // exactly 2.
            result.pageCount = result.total / pageCapacity
                    + ((result.total % pageCapacity > 0) ? 1 : 0);
            // Page size and index come from the last nearbySearch call, so a result is labelled
            // with whichever search was sent most recently.
            result.pageIndex = pageIndex;

            if (count > 0) {
                JSONArray jsonArray = jsonobj.optJSONArray("contents");
                if (jsonArray != null) {
                    ArrayList<RadarNearbyInfo> list = new ArrayList<RadarNearbyInfo>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RadarNearbyInfo info = new RadarNearbyInfo();
                        JSONObject json = jsonArray.optJSONObject(i);
                        if (json != null) {
                            info.userId = json.optString("uid");
                            // locy goes first and locx second into LatLng.
                            info.location = new LatLng(json.optDouble("locy"),
                                    json.optDouble("locx"));
                            info.distance = json.optInt("distance");
                            info.mobileModel = json.optString("mb");
                            info.operatingSystem = json.optString("os");
                            info.comments = json.optString("comments");
                            // time arrives in seconds and is scaled to milliseconds for Date, so
                            // 1500 becomes 1500000 ms.
                            long time = (long) json.optDouble("time");
                            info.time = new Date(time * 1000);
                            list.add(info);
                        }
                    }
                    result.contents = list;
                }
            }
        } catch (JSONException e) {
            // A malformed reply is printed and the partly filled result is still returned, keeping
            // fields parsed before the error.
            e.printStackTrace();
        }
        return result;
    }

    private RadarSearchError toRadarError(int error) {
        // Maps a network status code to a RadarSearchError: 0 is success, each listed code gets
        // its own value, and any other code becomes RADAR_NO_RESULT.
        RadarSearchError s = RadarSearchError.RADAR_NO_ERROR;
        switch (error) {
            case 0:
                break;
            case 2:
            case 404:
                s = RadarSearchError.RADAR_NETWORK_ERROR;
                break;
            case 500:
            case 504:
                s = RadarSearchError.RADAR_AK_ERROR;
               break;
            case 502:
                s = RadarSearchError.RADAR_FORBID_BY_USER;
               break;
            case 503:
                s = RadarSearchError.RADAR_FORBID_BY_ADMIN;
                break;
            case 508:
                s = RadarSearchError.RADAR_PERMISSION_UNFINISHED;
                break;
            case 506: 
                s =  RadarSearchError.RADAR_AK_NOT_BIND;
                break;
            case 507:
                s = RadarSearchError.RADAR_USERID_NOT_EXIST;
                break;
            case 8:
                s = RadarSearchError.RADAR_NETWORK_TIMEOUT;
                break;
            default:
                s = RadarSearchError.RADAR_NO_RESULT;
                break;
        }
        return s;
    }

    /**
     * Shared by uploadInfo and the timer handler; refuses null info, a missing user ID, or a call
     * within 5000 ms of the last accepted one.
     */
    final boolean sendUploadInfo(RadarUploadInfo info) {
        if (info == null) {
            return false;
        }
        if (apiKey == null || apiKey.equals("")) {
            return false;
        }

        // Example: last accepted at t=10000 ms, a call at t=13000 ms gives 3000 < 5000 and is
        // refused; at t=15000 it passes.
        if (System.currentTimeMillis() - lastRequestTime < 5000) {
            return false;
        }
        uploadInfo = info;
        // The throttle clock restarts before the network call, so even a request whose network
        // call returns false blocks the next 5 seconds.
        lastRequestTime = System.currentTimeMillis();
        return RadarNetworkManager.getInstance().uploadInfo(apiKey,
                info.location, info.userId);
    }

    /**
     * 获取RadarManager实例，在使用前必须调用该方法来获取RadarManager的实例，
     * 然后才能调用其他方法。在不需要使用时，必须调用destroy()方法来释放资源。 在
     * onDestroy()中调用destroy()方法。
     * 
     * @return 返回RadarManager的唯一实例
     */
    public static RadarManager getInstance() {
        // Lazily creates the manager; after destroy this builds a fresh one with a new Timer,
        // empty listener list and no uploadInfo, while the static user ID and page size carry
        // over.
        if (instance == null) {
            instance = new RadarManager();
        }
        return instance;
    }

    @Override
    public void onUploadResult(int error) {
        RadarSearchError s = toRadarError(error);
        if (listeners != null && listeners.size() > 0) {
            for (RadarSearchListener l : new ArrayList<RadarSearchListener>(listeners)) {
                l.onUploadInfoResult(s);
            }
        }
    }

    @Override
    public void onNearbyResult(String response, int error) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        RadarSearchError e = toRadarError(error);
        // Any error skips parsing and delivers a null result.
        if (e != RadarSearchError.RADAR_NO_ERROR) {
            for (RadarSearchListener l : new ArrayList<RadarSearchListener>(listeners)) {
                l.onGetNearbyInfoResult(null, e);
            }
        } else {
            RadarNearbyResult result = parseSearchResponse(response);
            // A successful reply with no entries is still passed on, possibly as null, but flagged
            // RADAR_NO_RESULT so listeners need not inspect contents.
            if (result != null && result.contents != null
                    && result.contents.size() > 0) {
                for (RadarSearchListener l : new ArrayList<RadarSearchListener>(listeners)) {
                    l.onGetNearbyInfoResult(result, e);
                }
            } else {
                for (RadarSearchListener l : new ArrayList<RadarSearchListener>(listeners)) {
                    l.onGetNearbyInfoResult(result,
                            RadarSearchError.RADAR_NO_RESULT);
                }
            }
        }
    }

    @Override
    public void onClearResult(int error) {
        RadarSearchError s = toRadarError(error);
        if (listeners != null && listeners.size() > 0) {
            for (RadarSearchListener l : new ArrayList<RadarSearchListener>(listeners)) {
                l.onClearInfoResult(s);
            }
        }
    }

    /**
     * 添加一个检索监听者，可以添加多个监听者。
     * 
     * @param listener
     *            异步检索结果的监听类
     */
    public void addListener(RadarSearchListener listener) {
        if (instance == null) {
            return;
        }
        if (listener != null) {
            // Duplicates are not checked, so a listener added twice is notified twice;
            // removeListener drops one occurrence per call.
            listeners.add(listener);
        }
    }

    /**
     * 清除当前用户的位置信息。
     */
    public void cancelUploadInfo() {
        if (instance == null) {
            return;
        }
        if (apiKey == null || apiKey.equals("")) {
            return;
        }
        // The outcome arrives later through onClearResult.
        RadarNetworkManager.getInstance().clearInfo(apiKey);
    }

    /**
     * 释放检索资源。
     */
    public void destroy() {
        if (instance == null) {
            return;
        }
        // The upload task is stopped if it was running, and the timer thread is always ended;
        // once cancelled it cannot schedule again, and a new instance creates a fresh one.
        if (this.running) {
            stopUploadTimer();
        }
        timer.cancel();
        // Network work is stopped and released before the environment set up in the constructor is
        // released.
        RadarNetworkManager.getInstance().stopAll();
        RadarNetworkManager.getInstance().release();
        SdkEnvironment.release();
        instance = null;
    }

    /**
     * 发送周边信息检索请求，将根据设置的条件检索某用户周边信息。
     * 检索结果会通过注册的监听类异步返回。
     * @return 返回是否发送检索成功
     */
    public boolean nearbySearch(RadarNearbySearchOption option) {
        if (instance == null) {
            return false;
        }
        if (option == null) {
            return false;
        }
        int sortby = 0;
        int order = 0;
        RadarNearbySearchSortType type = option.sortType;
        // Sort type becomes two codes: sortby 0 for distance or 1 for time, and order 1 for
        // far-to-near or past-to-recent, else 0; time_from_past_to_recent gives 1, 1 and the
        // default near-to-far gives 0, 0.
        if (type == RadarNearbySearchSortType.distance_from_far_to_near
                || type == RadarNearbySearchSortType.distance_from_near_to_far) {
            sortby = 0;
            order = (type ==
                    RadarNearbySearchSortType.distance_from_far_to_near? 1: 0);
        } else {
            sortby = 1;
            order = (type ==  RadarNearbySearchSortType.
                    time_from_past_to_recent ? 1 : 0);
        }
        // Without a center the search falls back on the last upload's location, so one of the two
        // is required, as is a user ID.
        if ((option.center == null && uploadInfo == null) || apiKey.equals("")) {
            return false;
        }
        LatLng pt;
        if (option.center == null) {
            pt = uploadInfo.location;
            if (pt == null) {
                return false;
            }
        } else {
            pt = option.center;
        }
        String duration = "";
        // The range is sent as start and end seconds joined by a comma, so 1000000 ms and 5000000
        // ms give "1000,5000"; equal or reversed times reject the search, and no range leaves
        // duration empty.
        if (option.startTime != null && option.endTime != null) {
            long startTime = 0;
            long endTime = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(option.startTime);
            startTime = calendar.getTimeInMillis();
            calendar.setTime(option.endTime);
            endTime = calendar.getTimeInMillis();
            if (startTime >= endTime) {
                return false;
            }
            duration = String.valueOf(startTime / 1000) + ","
                    + String.valueOf(endTime / 1000);
        }
        // Stored before sending so parseSearchResponse can label the reply; they are written even
        // if the network call then fails.
        pageCapacity = option.pageCapacity;
        pageIndex = option.pageIndex;
        return RadarNetworkManager.getInstance().nearbySearch(apiKey, pt,
                option.radius, option.pageIndex, option.pageCapacity, sortby,
                order, duration);
    }

    /**
     * 移除某一个检索监听者。
     * 
     * @param listener
     *            已经add的异步检索结果监听类
     */
    public void removeListener(RadarSearchListener listener) {
        if (instance == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 设置当前SDK的用户ID，如果此函数不调用或者调用时使用null或者空字符串参数， 则
     * SDK默认使用设备唯一标识符作为用户ID。此ID用来唯一标识一个用户。
     * 
     * @param userId
     *            设置用户ID。
     */
    public void setUserId(String userId) {
        if (instance == null) {
            return;
        }
        // A null or empty ID falls back on the device ID.
        if (userId == null || userId.equals("")) {
            userId = DeviceUtils.getDeviceId();
        }
        apiKey = userId;
        // Clearing uploadInfo stops later searches without a center from using a position uploaded
        // under the previous ID.
        uploadInfo = null;
    }


    /**
     * 开启自动上传计时器，每隔一定时间自动上传当前位置信息。
     * 
     * @param provider
     *            接口RadarUploadInfoProvider的实例对象，
     *            在其中需要实现getUploadInfo方法，在方法中需要返回RadarUploadInfo
     *            对象，此对象中需要返回需要上传的位置信息和用户的ID，如果获取不到信息，则可以返回null，
     *            则此周期的上报任务将被取消。
     * @param internal
     *            自动上传的间隔时间，单位为毫秒，至少为5000。
     */
    public void startUploadTimer(RadarUploadInfoProvider provider, int internal) {
        if (instance == null) {
            return;
        }
        // Intervals under 5000 ms are rejected, matching the throttle in sendUploadInfo that would
        // refuse the extra ticks.
        if (internal < 5000) {
            return;
        }
        if (provider == null) {
            return;
        }
        if (running) {
            return;
        }
        running = true;
        infoProvider = provider;
        // The handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one; uploads then run on that thread.
        handler = new RadarHandler(this);
        timerTask = new RadarUploadTimerTask(this);
        // First tick after 1000 ms, then every internal milliseconds on the Timer thread.
        timer.schedule(timerTask, 1000, internal);
    }

    /**
     * 关闭自动上传计时器。
     */
    public void stopUploadTimer() {
        if (instance == null) {
            return;
        }
        if (!running) {
            return;
        }
        running = false;
        infoProvider = null;
        // Only the task is cancelled; the Timer stays alive so a later startUploadTimer can
        // schedule a new task, and destroy ends it.
        timerTask.cancel();
        handler = null;
    }

    /**
     * 发送上传单次位置信息的请求
     * 
     * @return 返回是否发送请求成功
     */
    public boolean uploadInfo(RadarUploadInfo info) {
        if (instance == null) {
            return false;
        }
        // Subject to the same 5000 ms throttle as the timer, so a manual upload right after a
        // timed one returns false.
        return sendUploadInfo(info);
    }

}
