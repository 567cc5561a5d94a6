/*
 * Wraps the Android WifiManager in one shared instance that scans for and joins Wi-Fi networks on
 * a background HandlerThread and reports outcomes to listeners on the main thread. scanAsync,
 * postScan and connectAsync take a fresh request id and queue a WifiRequest on the worker handler.
 * RequestHandler then runs the blocking scanWithMatcher or connectToNetwork and passes the result
 * to dispatchEvent, which posts a WifiEvent to the registered listeners. The blocking waits sleep
 * on mScanLock and mConnectLock, which short-lived broadcast receivers notify when the system
 * reports scan results or supplicant and network changes. A receiver registered at construction
 * also reports Wi-Fi connect and disconnect events until destroy() quits the worker looper and
 * unregisters it. The plain getters read WifiInfo and DhcpInfo directly on the calling thread.
 */
package com.jaltatia.foundation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jaltatia.foundation.bean.TPWifiScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WifiHelper {

    /**
     * Result codes returned by connectToNetwork and carried as WifiEvent.errorCode. RESULT_SUCCESS
     * is 0 and every failure is negative.
     */
    public static final int ERROR_FAILED = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_AUTH = -3;
    public static final int RESULT_SUCCESS = 0;
    /**
     * Security kinds produced by getAuthType and getConfigAuthType. AUTH_EAP shares the value -1
     * with ERROR_FAILED, so the two sets must not be compared with each other.
     */
    public static final int AUTH_EAP = -1;
    public static final int AUTH_NONE = 0;
    public static final int AUTH_WEP = 1;
    public static final int AUTH_WPA_PSK = 2;
    public static final int AUTH_WPA2_PSK = 3;
    public static final int AUTH_WPA_WPA2 = 4;

    /**
     * Cipher kinds produced by getEncryption from a scan result's capability string.
     */
    public static final int ENC_UNKNOWN = -1;
    public static final int ENC_NONE = 0;
    public static final int ENC_TKIP = 1;
    public static final int ENC_CCMP = 2;
    public static final int ENC_CCMP_TKIP = 3;

    /**
     * Bit indexes into WifiConfiguration.allowedKeyManagement, matching the platform KeyMgmt order
     * where NONE is 0, WPA_PSK is 1 and WPA_EAP is 2. getConfigAuthType also reads bit
     * KEY_MGMT_EAP + 1.
     */
    public static final int KEY_MGMT_NONE = 0;
    public static final int KEY_MGMT_WPA_PSK = 1;
    public static final int KEY_MGMT_EAP = 2;

    public static final int AUTH_TYPE_OPEN = 0;
    public static final int AUTH_TYPE_SHARED = 1;

    public static final int SCAN_MODE_NONE = 0;

    /**
     * Payload of each message queued on the worker handler. For a scan, arg and extra hold the
     * optional WifiMatcher and Comparator. For a connect, they hold the target TPWifiScanResult
     * and a Boolean saveOldNetworkInfo flag.
     */
    protected final class WifiRequest {
        protected static final int TYPE_SCAN = 0;
        protected static final int TYPE_CONNECT = 1;
        protected int type;
        protected int requestId;
        protected Object arg;
        protected Object extra;

        public WifiRequest(int type, int requestId) {
            this.type = type;
            this.requestId = requestId;
        }

        public WifiRequest(int type, int requestId, Object arg, Object extra) {
            this.type = type;
            this.requestId = requestId;
            this.arg = arg;
            this.extra = extra;
        }

    }

    /**
     * Delivered to listeners on the main thread. msgId is the WifiRequest type (0 scan, 1
     * connect), or 2 for the state changes sent by WifiStateReceiver. For scans, data holds the
     * sorted result list.
     */
    public class WifiEvent {

        public int msgId;
        public int requestId;
        public int errorCode;
        public int arg;
        public Object data;

        /**
         * Reports only msgId and errorCode. requestId, arg and data are left out.
         */
        public String toString() {
            return super.getClass().getSimpleName() + String.format("( msgID = %d , errorCode = %d )", msgId, errorCode);
        }

        public WifiEvent(int msgId, int requestId, int errorCode, int arg, Object data) {
            this.msgId = msgId;
            this.requestId = requestId;
            this.errorCode = errorCode;
            this.arg = arg;
            this.data = data;
        }
        /**
         * Leaves errorCode and arg at 0 and data at null.
         */
        public WifiEvent(int msgId, int requestId) {
            this.msgId = msgId;
            this.requestId = requestId;
        }
    }

    public interface WifiEventListener {

        void onEvent(WifiEvent event);

    }

    public interface WifiMatcher {
        public boolean matches(TPWifiScanResult result);
    }

    /**
     * The empty prefix is used as the default matcher, so it accepts every network that has a
     * non-empty SSID and is not EAP.
     */
    public static class SsidPrefixMatcher implements WifiMatcher {

        private String prefix;

        public SsidPrefixMatcher(String prefix) {
            this.prefix = prefix;
            // A null prefix is normalised to "" so that startsWith in matches never receives null.
            if (prefix == null) {
                this.prefix = "";
            }
        }

        @Override
        public boolean matches(TPWifiScanResult result) {
            // Null results, blank SSIDs and EAP networks are rejected before the prefix test,
            // whatever the prefix is.
            return result != null && !TextUtils.isEmpty(result.getSsid()) && result.getAuth() != AUTH_EAP && result.getSsid().startsWith(this.prefix);
        }

    }

    /**
     * Orders entries by getRssi in descending order, breaking ties by SSID ascending. For example,
     * values 3 and 1 give the 3 first; two entries at 2 named "Beta" and "Alpha" give "Alpha"
     * first. Ties require non-null SSIDs.
     */
    public static class RssiComparator implements Comparator<TPWifiScanResult> {

        @Override
        public int compare(TPWifiScanResult _1, TPWifiScanResult _2) {
            if (_1.getRssi() > _2.getRssi()) {
                return -1;
            } else if (_1.getRssi() < _2.getRssi()) {
                return 1;
            } else {
                return _1.getSsid().compareTo(_2.getSsid());
            }
        }

    }

    protected final class RequestHandler extends Handler {

        public RequestHandler(Looper looper) {
            super(looper);
        }

        /**
         * The Boolean extra is unboxed here. connectAsync always sets it, so it is non-null on
         * that path. The call blocks the worker thread for up to CONNECT_TIMEOUT_MS, plus any scan
         * time.
         */
        protected void onConnect(WifiRequest req) {
            TPWifiScanResult res = (TPWifiScanResult) (req.arg);
            boolean saveOldNetworkInfo = (Boolean) (req.extra);
            int ret = connectToNetwork(res, saveOldNetworkInfo);
            dispatchEvent(WifiRequest.TYPE_CONNECT, req.requestId, ret, 0, null);
        }

        /**
         * A missing matcher or comparator falls back to the same defaults as scan(). An empty or
         * null list is reported as ERROR_FAILED, and the list itself is still sent as data.
         */
        protected void onScan(WifiRequest req) {
            WifiMatcher matcher;
            Comparator<TPWifiScanResult> comparator;
            List<TPWifiScanResult> result;
            if (req.arg != null) {
                matcher = (WifiMatcher) req.arg;
            } else {
                matcher = new SsidPrefixMatcher("");
            }
            if (req.extra != null) {
                comparator = (Comparator<TPWifiScanResult>) req.extra;
            } else {
                comparator = new RssiComparator();
            }
            result = scanWithMatcher(matcher, comparator);
            int ret = ((result != null && !result.isEmpty()) ? RESULT_SUCCESS : ERROR_FAILED);
            dispatchEvent(WifiRequest.TYPE_SCAN, req.requestId, ret, 0, result);
        }

        protected boolean sendImmediate(WifiRequest req) {
            return sendDelayed(req, 0);
        }

        /**
         * Returns false when the handler refuses the message, for example after release() has quit
         * the looper. The async entry points then return -1 instead of an id.
         */
        protected boolean sendDelayed(WifiRequest req, long delayMillis) {
            Message msg = obtainMessage();
            msg.obj = req;
            return (sendMessageDelayed(msg, delayMillis));
        }

        /**
         * Requests run one at a time on the worker looper, so a scan and a connect never overlap.
         * A message whose type is neither constant is dropped silently.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WifiRequest req = (WifiRequest) msg.obj;
            switch (req.type) {
                case WifiRequest.TYPE_SCAN: {
                    onScan(req);
                    break;
                }
                case WifiRequest.TYPE_CONNECT: {
                    onConnect(req);
                    break;
                }
            }
        }
    }

    /**
     * Lives for the whole life of the instance. Only wifi-type CONNECTED and DISCONNECTED states
     * produce an event, always with requestId 0. Intermediate states such as CONNECTING are
     * ignored.
     */
    private final class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()) == false) {
                return;
            }
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                State state = networkInfo.getState();
                // message id 2: wifi connection state changed, error code 0 connected / 1 disconnected
                if (State.CONNECTED == state) {
                    dispatchEvent(2, 0, 0, 0, null);
                } else if (State.DISCONNECTED == state) {
                    dispatchEvent(2, 0, 1, 0, null);
                }
            }
        }
    }

    /**
     * Registered only for the duration of one scanWithMatcher call. It wakes the waiting worker
     * thread by notifying mScanLock while holding it, which notifyAll requires.
     */
    private final class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug(TAG, "ScanResultReceiver onReceive thread id = " + String.valueOf(Thread.currentThread().getId()));

            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                synchronized (mScanLock) {
                    mScanLock.notifyAll();
                }
            }
        }
    }

    /**
     * Created for each connect attempt and bound to the target SSID. It wakes the connect wait
     * when Wi-Fi reaches CONNECTED, when a supplicant change shows another SSID, or when the
     * target SSID reports an authentication error.
     */
    private final class EnableWifiReceiver extends BroadcastReceiver {

        private String mSsid;

        public EnableWifiReceiver(String mSsid) {
            this.mSsid = mSsid;
        }

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.debug(TAG, "EnableWifiReceiver.onReceive " + action);
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                int networkType = networkInfo.getType();
                State networkState = networkInfo.getState();

                // Any wifi CONNECTED broadcast wakes the waiter, even for another SSID.
                // connectToNetwork then confirms the result with isSsidConnected before it reports
                // success.
                if (ConnectivityManager.TYPE_WIFI == networkType && State.CONNECTED == networkState) {
                    synchronized (mConnectLock) {
                        mConnectLock.notifyAll();
                    }
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                SupplicantState supplicantState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                String connectSsid = getConnectedSsid();
                LogUtils.debug(TAG, "SUPPLICANT state:" + supplicantState.toString() + " connect wifi: " + getConnectedSsid());
                // While another SSID (or none) is current, each supplicant change wakes the waiter
                // early. connectToNetwork re-checks and then retries within the time it has left.
                if (!mSsid.equals(connectSsid)) {
                    LogUtils.debug(TAG, "current SSID is not the connected id");
                    synchronized (mConnectLock) {
                        mConnectLock.notifyAll();
                    }
                } else {
                    if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR) == false) {
                        LogUtils.debug(TAG, "SUPPLICANT has no error");
                    } else {
                        int errorInfo = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                        LogUtils.debug(TAG, "EXTRA_SUPPLICANT_ERROR = " + errorInfo);
                        if (errorInfo == WifiManager.ERROR_AUTHENTICATING) {
                            LogUtils.debug(TAG, "mSsid = " + mSsid);
                            LogUtils.debug(TAG, "WifiInfo's ssid = " + connectSsid);
                            if (mSsid.equals(connectSsid)) {
                                synchronized (mConnectLock) {
                                    // The flag is set under the same lock the waiter holds on
                                    // wake-up, so the waiter sees it. The waiter clears it after
                                    // reading.
                                    authFailed = true;
                                    mConnectLock.notifyAll();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static final String TAG = "h";
    /**
     * Total budget for all scan passes of one scanWithMatcher call, not a per-pass limit.
     */
    private static final long SCAN_TIMEOUT_MS = 10 * 1000L;
    /**
     * Total budget for all enable-and-wait passes of one connectToNetwork call. It does not
     * include the earlier scan.
     */
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000L;
    private Context mContext;
    private WifiManager mWifiManager;
    private List<WifiEventListener> mListeners;
    /**
     * Static counter that nextRequestId pre-increments, so the first id handed out is the seed
     * plus one and later ids keep rising.
     */
    private static int requestIdSeed = 49344;
    /**
     * Monitor that ScanResultReceiver notifies and scanWithMatcher waits on.
     */
    private final Object mScanLock;
    /**
     * Monitor that EnableWifiReceiver notifies and connectToNetwork waits on. It also guards
     * authFailed.
     */
    private final Object mConnectLock;
    private HandlerThread mWorkerThread;
    private RequestHandler mWorkerHandler;
    /**
     * Bound to the main looper so that listener callbacks never run on the worker thread.
     */
    private Handler mMainHandler;
    /**
     * Set by EnableWifiReceiver on an authentication error, and read and reset by connectToNetwork
     * while it holds mConnectLock.
     */
    private boolean authFailed;
    private BroadcastReceiver mStateReceiver;
    private static WifiHelper instance;

    private WifiHelper(Context context) {
        this.mContext = context;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mListeners = new ArrayList<WifiEventListener>();
        mScanLock = new Object();
        mConnectLock = new Object();
        // The thread must be started before getLooper() is called, because RequestHandler needs
        // its looper at construction.
        mWorkerThread = new HandlerThread(TAG);
        mWorkerThread.start();
        mWorkerHandler = new RequestHandler(mWorkerThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        mStateReceiver = new WifiStateReceiver();
        mContext.registerReceiver(mStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored until destroy() clears
     * the instance.
     */
    public static WifiHelper getInstance(Context context) {
        synchronized (WifiHelper.class) {
            if (instance == null) {
                synchronized (WifiHelper.class) {
                    if (instance == null) {
                        instance = new WifiHelper(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * After release the static reference is cleared, so the next getInstance builds a new worker
     * thread and a new receiver.
     */
    public static void destroy() {
        synchronized (WifiHelper.class) {
            if (instance != null) {
                synchronized (WifiHelper.class) {
                    if (instance != null) {
                        instance.release();
                        instance = null;
                    }
                }
            }
        }
    }

    /**
     * Pre-increment means each call returns a value one higher than the one before.
     */
    private synchronized int nextRequestId() {
        return ++requestIdSeed;
    }

    /**
     * Quitting the looper drops requests still queued, and later sends fail. The state receiver
     * must be unregistered here because the constructor registered it.
     */
    private void release() {
        if (mWorkerHandler != null) {
            mWorkerHandler.getLooper().quit();
        }
        if (mContext != null && mStateReceiver != null) {
            mContext.unregisterReceiver(mStateReceiver);
        }
    }

    /**
     * Listeners run on the main thread. The list is copied first so a listener can add or remove
     * listeners inside onEvent without breaking the loop.
     */
    private void dispatchEvent(int msgId, int requestId, int errorCode, int arg, Object data) {
        final WifiEvent event = new WifiEvent(msgId, requestId, errorCode, arg, data);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (WifiEventListener listener : new ArrayList<WifiEventListener>(mListeners)) {
                    listener.onEvent(event);
                }
            }
        });
    }

    /**
     * Same defaults that onScan applies to null arguments: any non-EAP named network, strongest
     * first.
     */
    private List<TPWifiScanResult> scan() {
        return scanWithMatcher(new SsidPrefixMatcher(""), new RssiComparator());
    }

    /**
     * Blocks the calling thread for up to SCAN_TIMEOUT_MS plus the time enableWifi takes. It
     * returns an empty list when the matcher is null, Wi-Fi cannot be enabled, or nothing matches
     * in time.
     */
    private List<TPWifiScanResult> scanWithMatcher(WifiMatcher matcher, Comparator<TPWifiScanResult> comparator) {
        LogUtils.debug(TAG, "Scan begin...");
        List<TPWifiScanResult> result = new ArrayList<TPWifiScanResult>();
        if (matcher == null) {
            LogUtils.warn(TAG, "WifiMatcher is null!");
            return result;
        }
        if (!enableWifi()) {
            LogUtils.warn(TAG, "EnableWifi failed!");
            return result;
        }
        //注册广播监听器
        BroadcastReceiver receiver = new ScanResultReceiver();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The receiver is registered before startScan so a fast results broadcast cannot be
        // missed.
        mContext.registerReceiver(receiver, filter);
        long scanStartTime = System.currentTimeMillis();
        long timeLeft = SCAN_TIMEOUT_MS;
        // Both maps span every pass of this call, so an SSID collected in an earlier pass is
        // skipped in later ones.
        Map<String, ScanResult> ssidMap = new HashMap<String, ScanResult>();
        Map<String, ScanResult> bssidMap = new HashMap<String, ScanResult>();
        // Each pass starts a scan, waits for a results broadcast or the remaining time, and then
        // reads the cached results. If a pass ends after 4000 ms with no match, timeLeft becomes
        // 10000 - 4000 = 6000 and a new scan starts. The loop stops at the first pass that adds a
        // match.
        while (timeLeft > 0) {
            if (mWifiManager.startScan()) {
                LogUtils.debug(TAG, "start scan successfully");
            } else {
                LogUtils.debug(TAG, "start scan failed");
            }
            synchronized (mScanLock) {
                try {
                    // The wait can also end on timeout or interruption. The results read
                    // afterwards may then be the previous cached set.
                    mScanLock.wait(timeLeft);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            List<ScanResult> scanResults = mWifiManager.getScanResults();

            if (scanResults.isEmpty()) {
                LogUtils.debug(TAG, "scanResult is empty");
            }
            collectMatchedResults(result, scanResults, ssidMap, bssidMap, matcher);
            if (!result.isEmpty()) {
                break;
            }
            timeLeft = SCAN_TIMEOUT_MS - (System.currentTimeMillis() - scanStartTime);
        }
        mContext.unregisterReceiver(receiver);
        // Sorting happens only once, after the loop, so entries from different passes are ordered
        // together.
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * Keeps the first ScanResult seen for each SSID and skips later access points with the same
     * name. A repeated BSSID is only logged and is not skipped. Each kept entry is converted with
     * a 0–4 signal level and the derived auth and cipher kinds before the matcher tests it.
     */
    private void collectMatchedResults(List<TPWifiScanResult> result, List<ScanResult> scanResults, Map<String, ScanResult> ssidMap,
                                       Map<String, ScanResult> bssidMap, WifiMatcher matcher) {
        TPWifiScanResult tpWifiScanResult;
        for (ScanResult sr : scanResults) {
            if (bssidMap.containsKey(sr.BSSID)) {
                ScanResult old = bssidMap.get(sr.BSSID);
                LogUtils.warn(TAG, "ScanResult'BSSID conflict ! Already has BSSID: " + old.BSSID + "#SSID: " + old.SSID + "#New found SSID: " + sr.SSID);
            }
            if (ssidMap.containsKey(sr.SSID)) {
                LogUtils.warn(TAG, "ScanResult'SSID conflict ! Already has SSID: " + sr.SSID);
                continue;
            }
            ssidMap.put(sr.SSID, sr);
            bssidMap.put(sr.BSSID, sr);
            tpWifiScanResult = new TPWifiScanResult(sr.SSID, sr.BSSID, getSignalLevel(sr.level),
                            getAuthType(sr), getEncryption(sr));
            if (matcher != null && matcher.matches(tpWifiScanResult)) {
                result.add(tpWifiScanResult);
            } else {
                LogUtils.warn(TAG, "Match fail! Invalid wifi : " + tpWifiScanResult.toString());
            }
        }
    }

    /**
     * Asks for Wi-Fi only on the first pass, when retry is 10, and then polls once a second for up
     * to ten passes, about 10 s. The return value is the final state, so a late enable still
     * counts as success.
     */
    private boolean enableWifi() {
        LogUtils.debug(TAG, "enableWifi");
        int retry = 10;
        while (!mWifiManager.isWifiEnabled() && retry > 0) {
            LogUtils.debug(TAG, "retry : " + retry);
            if (retry == 10) {
                mWifiManager.setWifiEnabled(true);
            }
            retry--;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LogUtils.debug(TAG, "Wifi enabled? " + mWifiManager.isWifiEnabled());
        return mWifiManager.isWifiEnabled();
    }

    /**
     * The order of checks matters: mixed mode is tested before either single mode.
     * "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" gives AUTH_WPA_WPA2, "[WPA2-PSK-CCMP][ESS]" gives
     * AUTH_WPA2_PSK, and "[ESS]" gives AUTH_NONE. EAP is reported only when no PSK or WEP marker
     * is present.
     */
    private int getAuthType(ScanResult scanResult) {
        int authType = AUTH_WPA2_PSK;
        String capabilities = scanResult.capabilities.toUpperCase(Locale.US);
        if (capabilities.contains("WPA2-PSK") && capabilities.contains("WPA-PSK")) {
            authType = AUTH_WPA_WPA2;
        } else if (capabilities.contains("WPA2-PSK")) {
            authType = AUTH_WPA2_PSK;
        } else if (capabilities.contains("WPA-PSK")) {
            authType = AUTH_WPA_PSK;
        } else if (capabilities.contains("WEP")) {
            authType = AUTH_WEP;
        } else if (capabilities.contains("EAP")) {
            authType = AUTH_EAP;
        } else {
            authType = AUTH_NONE;
        }
        return authType;
    }

    /**
     * "CCMP+TKIP" must be tested before "CCMP", since the plain test would match it too.
     * "[WPA2-PSK-CCMP+TKIP]" gives ENC_CCMP_TKIP, while "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" has no
     * combined marker and gives ENC_CCMP.
     */
    private int getEncryption(ScanResult scanResult) {
        int encryption = ENC_CCMP_TKIP;
        String capabilities = scanResult.capabilities.toUpperCase(Locale.US);
        if (capabilities.contains("CCMP+TKIP")) {
            encryption = ENC_CCMP_TKIP;
        } else if (capabilities.contains("CCMP")) {
            encryption = ENC_CCMP;
        } else if (capabilities.contains("TKIP")) {
            encryption = ENC_TKIP;
        } else {
            encryption = ENC_NONE;
        }
        return encryption;
    }

    /**
     * Reads a saved configuration rather than a scan result. Any WPA_PSK bit maps to AUTH_WPA_PSK,
     * even for WPA2 networks. Bits 2 or 3 map to EAP, and a first WEP key maps to WEP.
     */
    private int getConfigAuthType(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(KEY_MGMT_WPA_PSK)) {
            return AUTH_WPA_PSK;
        } else if (config.allowedKeyManagement.get(KEY_MGMT_EAP) || config.allowedKeyManagement.get(KEY_MGMT_EAP + 1)) {
            return AUTH_EAP;
        } else if (config.wepKeys[0] != null) {
            return AUTH_WEP;
        } else {
            return AUTH_NONE;
        }
    }

    /**
     * Runs on the worker thread and can block for the scan plus CONNECT_TIMEOUT_MS. It returns
     * RESULT_SUCCESS, ERROR_AUTH, ERROR_TIMEOUT or ERROR_FAILED.
     */
    private int connectToNetwork(TPWifiScanResult wifi, boolean saveOldNetworkInfo) {
        LogUtils.debug(TAG, "connect wifi : " + wifi.toString());
        if (TextUtils.isEmpty(wifi.getSsid())) {
            LogUtils.warn(TAG, "SSID is empty!");
            return ERROR_FAILED;
        }
        if (isSsidConnected(wifi.getSsid())) { //目前要连接的wifi已为当前连接wifi
            LogUtils.debug(TAG, wifi.getSsid() + " is the connected wifi");
            return RESULT_SUCCESS;
        }
        // A visible network must appear in a fresh scan. The scanned entry replaces the caller's
        // object, keeping the caller's password, so the auth kind comes from live capabilities.
        // Hidden networks skip this step and keep the caller's values.
        if (!wifi.isHidden()) { //扫描查看要连接的wifi是否存在
            List<TPWifiScanResult> networks = scanWithMatcher(new SsidPrefixMatcher(""), new RssiComparator());
            boolean found = false;
            for (TPWifiScanResult _wifi : networks) {
                if (wifi.getSsid().equals(_wifi.getSsid())) {
                    LogUtils.debug(TAG, "SSID is found ");
                    found = true;
                    _wifi.setPassword(wifi.getPassword());
                    wifi = _wifi;
                    break;
                }
            }
            if (!found) {
                LogUtils.warn(TAG, "SSID not found");
                return ERROR_FAILED;
            }
        }
        // Checked again because the scan can take several seconds, and the device may have joined
        // the network in the meantime.
        if (isSsidConnected(wifi.getSsid())) {
            LogUtils.debug(TAG, wifi.getSsid() + " is the connected wifi");
            return RESULT_SUCCESS;
        }
        WifiConfiguration config = findConfiguration(wifi.getSsid());
        // Fails fast with ERROR_AUTH when the network needs a key, none was given, and no usable
        // saved key exists, meaning there is no config or the saved config is open.
        if ((config == null || config.allowedKeyManagement.get(KEY_MGMT_NONE)) && wifi.getAuth() != AUTH_NONE && TextUtils.isEmpty(wifi.getPassword())) {
            LogUtils.debug(TAG, "Auth Error For WifiConfiguration Configured With NoPassword And Wifi Needs Auth");
            return ERROR_AUTH;
        } else {
            // May return the id of an existing saved config rather than a new one. -1 covers both
            // a WifiManager failure and ERROR_FAILED.
            int netId = addNetwork(wifi, saveOldNetworkInfo); //生产wifi配置信息
            if (netId != -1) {
                long connectStartTime = System.currentTimeMillis();
                // Evaluates to the full CONNECT_TIMEOUT_MS on entry, because the start time was
                // just taken.
                long timeLeft = CONNECT_TIMEOUT_MS - (System.currentTimeMillis() - connectStartTime);
                // Each pass enables the network, listens for supplicant and network changes, and
                // waits. When enableNetwork returns false, no wait happens and the next pass
                // starts at once.
                while (timeLeft > 0) {
                    if (enableNetwork(netId)) {
                        BroadcastReceiver receiver = new EnableWifiReceiver(wifi.getSsid());

                        IntentFilter filter = new IntentFilter();
                        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
                        mContext.registerReceiver(receiver, filter);

                        synchronized (mConnectLock) {
                            try {
                                mConnectLock.wait(timeLeft);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Unregistering and reading authFailed both happen under mConnectLock,
                            // so an authentication error signalled during the wait is reported as
                            // ERROR_AUTH.
                            mContext.unregisterReceiver(receiver);
                            if (authFailed) {
                                authFailed = false;
                                return ERROR_AUTH;
                            }
                        }
                        if (isSsidConnected(wifi.getSsid())) { //目前要连接的wifi已为当前连接wifi
                            return RESULT_SUCCESS;
                        }
                    }
                    timeLeft = CONNECT_TIMEOUT_MS - (System.currentTimeMillis() - connectStartTime);
                }
                // Reached only after the total connect budget is used up without success or an
                // authentication error.
                return ERROR_TIMEOUT;
            } else {
                LogUtils.error(TAG, "netId is -1.Can't enableNetwork");
                return ERROR_FAILED;
            }

        }
    }

    /**
     * Disables the current network first when its id is positive, and disconnects if Wi-Fi is up.
     * It then enables the target with disableOthers set to true, persists the configuration and
     * asks for a reconnect. Only the enableNetwork result is returned.
     */
    private boolean enableNetwork(int netId) {
        LogUtils.debug(TAG, "EnableNetwork netId=" + netId);
        int currentId = getCurrentNetworkId();
        if (currentId > 0) {
            LogUtils.debug(TAG, "disable current netId : " + currentId);
            mWifiManager.disableNetwork(getCurrentNetworkId());
            if (isWifiConnected()) {
                mWifiManager.disconnect();
            }
        }
        boolean enableResult = mWifiManager.enableNetwork(netId, true);
        LogUtils.debug(TAG, "enableResult : " + enableResult);
        if (enableResult == false) {
            LogUtils.warn(TAG, "Unknown error while calling WiFiManager.enableNetwork");
        }
        if (mWifiManager.saveConfiguration() == false) {
            LogUtils.error(TAG, "Unknown error while calling WiFiManager.saveConfiguration()");
        }
        mWifiManager.reconnect();
        return enableResult;
    }

    /**
     * Removes one pair of surrounding double quotes. "\"Home\"" becomes Home, while a lone '"' or
     * an unquoted string is returned unchanged. A null argument throws.
     */
    public static String stripQuotes(String src) {
        int len = src.length();
        if (len > 1 && src.charAt(0) == '"' && src.charAt(len - 1) == '"') {
            src = src.substring(1, len - 1);
        }
        return src;
    }


    /**
     * Decides between reusing and rebuilding a saved configuration. When saveOldNetworkInfo is
     * false, any saved config is reused. When it is true, an open network or a supplied password
     * forces removal and recreation, and otherwise the saved config is reused.
     */
    private int addNetwork(TPWifiScanResult wifi, boolean saveOldNetworkInfo) {
        LogUtils.warn(TAG, "getNetworkId : " + wifi.getSsid());
        if (TextUtils.isEmpty(wifi.getSsid())) {
            LogUtils.warn(TAG, "SSID is empty!");
            return ERROR_FAILED;
        }
        WifiConfiguration config = findConfiguration(wifi.getSsid());
        boolean removeConfigFlag = false;
        if (config != null) {
            if (!saveOldNetworkInfo) {
                LogUtils.debug(TAG, "Use old WifiConfiguration!");
                return config.networkId;
            }
            if (wifi.getAuth() == AUTH_NONE || !TextUtils.isEmpty(wifi.getPassword())) {
                removeConfigFlag = true;
            } else {
                LogUtils.debug(TAG, "Use old WifiConfiguration!");
                return config.networkId;
            }

            // Reached only when removal was chosen. An open target with an open saved config is
            // reused rather than removed.
            if (wifi.getAuth() == AUTH_NONE && getConfigAuthType(config) == AUTH_NONE) {
                LogUtils.debug(TAG, "Use old WifiConfiguration!");
                return config.networkId;
            }
        }
        if (removeConfigFlag) {
            removeConfiguration(config);
        }
        config = createWifiConfiguration(wifi);
        if (config == null) {
            LogUtils.warn(TAG, "Configuration is null");
            return ERROR_FAILED;
        }
        // WifiManager.addNetwork returns the new network id, or -1 on failure.
        return mWifiManager.addNetwork(config);
    }

    /**
     * Returns null for a blank SSID, for a secured network with no password, or for any auth kind
     * other than open, WEP or the PSK variants. EAP therefore cannot be configured here.
     */
    private WifiConfiguration createWifiConfiguration(TPWifiScanResult wifi) {
        LogUtils.warn(TAG, "CreateWifiConfiguration : " + wifi.getSsid());
        if (TextUtils.isEmpty(wifi.getSsid())) {
            LogUtils.warn(TAG, "SSID is empty!");
            return null;
        }
        WifiConfiguration wepConfig = new WifiConfiguration();
        // Configured SSIDs are stored in double quotes, which is the same form findConfiguration
        // compares against.
        wepConfig.SSID = "\"" + wifi.getSsid() + "\"";
        if (wifi.getAuth() == AUTH_NONE) {
            wepConfig.wepKeys[0] = null;
            wepConfig.wepTxKeyIndex = 0;
            wepConfig.allowedKeyManagement.set(KEY_MGMT_NONE);
        } else if (wifi.getAuth() == AUTH_WEP) {
            if (TextUtils.isEmpty(wifi.getPassword())) {
                LogUtils.warn(TAG, "Password is empty!");
                return null;
            }
            LogUtils.debug(TAG, "----WEP CONFIG");
            wepConfig.hiddenSSID = true;
            // Hex keys of 10, 26 or 58 digits are passed raw, and anything else is quoted as ASCII
            // text. "0123456789" stays raw, while "abcde" becomes "\"abcde\"".
            wepConfig.wepKeys[0] = wifi.getPassword().matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}") ? wifi.getPassword() : "\"" + wifi.getPassword() + "\"";
            wepConfig.allowedKeyManagement.set(KEY_MGMT_NONE);
        } else if (wifi.getAuth() == AUTH_WPA_PSK || wifi.getAuth() == AUTH_WPA2_PSK || wifi.getAuth() == AUTH_WPA_WPA2) {
            if (TextUtils.isEmpty(wifi.getPassword())) {
                LogUtils.warn(TAG, "Password is empty!");
                return null;
            }
            // The passphrase is always quoted. Unlike createConfiguration, a 64-digit hex key is
            // not passed raw here.
            wepConfig.preSharedKey = "\"" + wifi.getPassword() + "\"";
            wepConfig.hiddenSSID = true;
            wepConfig.allowedKeyManagement.set(KEY_MGMT_WPA_PSK);
        } else {
            LogUtils.warn(TAG, "Unsupport auth : " + wifi.getAuth());
            return null;
        }
        return wepConfig;
    }

    public static String intToIp(int i) {
        return (new StringBuffer().append((i) & 0xFF).append(".").append((i >> 8) & 0xFF).append(".").append((i >> 16) & 0xFF).append(".")
                .append((i >> 24) & 0xFF)).toString();
    }

    /**
     * With five levels the platform returns a value from 0 to 4.
     */
    public static int getSignalLevel(int rssi) { //分5挡
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    /**
     * Duplicates are not checked, so a listener added twice receives each event twice.
     */
    public void addListener(WifiEventListener listener) {
        mListeners.add(listener);
    }

    /**
     * Returns the id that will appear in the scan's WifiEvent, or -1 when the worker handler
     * refuses the message.
     */
    public int postScan(long delayMillis, WifiMatcher matcher, Comparator<TPWifiScanResult> comparator) {
        int reqId = nextRequestId();
        WifiRequest req = new WifiRequest(WifiRequest.TYPE_SCAN, reqId, matcher, comparator);
        return mWorkerHandler.sendDelayed(req, delayMillis) ? reqId : -1;
    }

    public int scanAsync(WifiMatcher matcher, Comparator<TPWifiScanResult> comparator) {
        return postScan(0, matcher, comparator);
    }

    /**
     * Removes only the first equal entry. A null listener throws, because equals is called on it.
     */
    public void removeListener(WifiEventListener listener) {
        Iterator<WifiEventListener> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            WifiEventListener el = iterator.next();
            if (listener.equals(el)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Looks up the saved config by SSID, removes it, and persists the change only when removal
     * succeeds.
     */
    private void removeOldConfig(String ssid) {
        LogUtils.debug(TAG, "RemoveOldWifiConfig \uff1a " + ssid);
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        WifiConfiguration curConfig = findConfiguration(ssid);
        if (curConfig == null || curConfig.networkId == -1) {
            LogUtils.debug(TAG, "No such wifi configuration");
            return;
        }
        boolean ret = mWifiManager.removeNetwork(curConfig.networkId);
        if (ret) {
            mWifiManager.saveConfiguration();
            LogUtils.debug(TAG, "RemoveNetwork " + ssid + " succ!");
        } else {
            LogUtils.warn(TAG, "RemoveNetwork " + ssid + " fail!");
        }
    }

    /**
     * A null config or one with networkId -1 is ignored. The change is saved only after a
     * successful removal.
     */
    private void removeConfiguration(WifiConfiguration wifiConfig) {
        if (wifiConfig == null || wifiConfig.networkId == -1) {
            LogUtils.debug(TAG, "No such wifi configuration");
            return;
        }
        boolean ret = mWifiManager.removeNetwork(wifiConfig.networkId);
        if (ret) {
            mWifiManager.saveConfiguration();
            LogUtils.debug(TAG, "removeWifiConfiguration success!");
        } else {
            LogUtils.warn(TAG, "removeWifiConfiguration fail!");
        }
    }

    /**
     * Compares against the quoted form used by saved configurations and returns the first match.
     * It returns null when nothing is saved or the list is unavailable.
     */
    private WifiConfiguration findConfiguration(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        WifiConfiguration ret = null;
        if (configs != null && configs.size() > 0) {
            for (WifiConfiguration cfg : configs) {
                if (cfg.SSID != null && cfg.SSID.equals("\"" + ssid + "\"")) {
                    ret = cfg;
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Replaces any saved configuration for the SSID with a new one and persists it. It does not
     * connect, and an addNetwork failure is only logged.
     */
    public void saveNetwork(String ssid, String preSharedKey) {
        WifiConfiguration curConfig = findConfiguration(ssid);
        removeConfiguration(curConfig);
        WifiConfiguration config = createConfiguration(ssid, preSharedKey);
        int netId = mWifiManager.addNetwork(config);
        if (netId == -1) {
            LogUtils.debug(TAG, "add error");
        }
        if (mWifiManager.saveConfiguration()) {
        } else {
            LogUtils.debug(TAG, "Save Configuration Error");
        }
    }

    /**
     * An empty password gives an open network. A 64-digit hex string is stored as a raw PSK, and
     * any other password is quoted as a passphrase.
     */
    private WifiConfiguration createConfiguration(String ssid, String pwd) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = "\"" + ssid + "\"";
        wifiConfig.hiddenSSID = true;
        if (TextUtils.isEmpty(pwd)) {
            wifiConfig.allowedKeyManagement.set(KEY_MGMT_NONE);
        } else {
            wifiConfig.allowedKeyManagement.set(KEY_MGMT_WPA_PSK);
            if (pwd.matches("[0-9A-Fa-f]{64}")) {
                wifiConfig.preSharedKey = pwd;
            } else {
                wifiConfig.preSharedKey = "\"" + pwd + "\"";
            }
        }
        return wifiConfig;
    }

    /**
     * The flag is boxed into extra for onConnect. The outcome arrives as a WifiEvent with msgId 1
     * and this id.
     */
    public int connectAsync(TPWifiScanResult wifi, boolean saveOldNetworkInfo) {
        int reqId = nextRequestId();
        WifiRequest req = new WifiRequest(WifiRequest.TYPE_CONNECT, reqId);
        req.arg = wifi;
        req.extra = saveOldNetworkInfo;
        return mWorkerHandler.sendImmediate(req) ? reqId : -1;
    }

    /**
     * Passes each saved configuration to enableNetwork with disableOthers set to false. Any
     * exception, including one caused by a null list, ends the loop and is only printed.
     */
    public void disableAllNetworks() {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        try {
            int i;
            for (i = 0; i < configs.size(); i++) {
                mWifiManager.enableNetwork(configs.get(i).networkId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A saved config counts only when both its quoted SSID and its network id match the current
     * connection. Otherwise the method returns AUTH_NONE.
     */
    public int getCurrentAuthType() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            String curSsid = "\"" + getConnectedSsid() + "\"";
            for (WifiConfiguration config : configs) {
                if (curSsid.equals(config.SSID) && info.getNetworkId() == config.networkId) {
                    return getConfigAuthType(config);
                }
            }
        }
        return AUTH_NONE;
    }

    /**
     * Returns 0 when WifiInfo is null. The platform itself reports -1 when no network is current.
     */
    public int getCurrentNetworkId() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? 0 : wifiInfo.getNetworkId();
    }

    public String getMacAddress() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? null : wifiInfo.getMacAddress();
    }

    public int getRssi() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? 0 : wifiInfo.getRssi();
    }

    public String getBssid() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? null : wifiInfo.getBSSID();
    }

    public int getNetmask() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        int netmask = dhcpInfo == null ? 0 : dhcpInfo.netmask;
        return netmask == 0 ? 0x00ffffff : netmask;
    }

    public String getNetmaskString() {
        return intToIp(getNetmask());
    }

    public String getServerAddressString() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        return dhcpInfo == null ? null : intToIp(dhcpInfo.serverAddress);
    }

    public int getGateway() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        return dhcpInfo == null ? 0 : dhcpInfo.gateway;
    }

    public String getGatewayString() {
        return intToIp(getGateway());
    }

    /**
     * Returns 0 when there is no WifiInfo or no assigned address. isSsidConnected treats 0 as not
     * connected.
     */
    public int getIpAddress() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? 0 : wifiInfo.getIpAddress();
    }

    public String getLocalIpString() {
        return intToIp(getIpAddress());
    }

    public String getDhcpIpString() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        return dhcpInfo == null ? null : intToIp(dhcpInfo.ipAddress);
    }

    public String getIpAddressString() {
        return intToIp(getIpAddress());
    }

    /**
     * From JELLY_BEAN_MR1 onward, WifiInfo returns the SSID in quotes, so they are stripped to
     * match plain names. On older versions the value is returned as is.
     */
    public String getConnectedSsid() {
        LogUtils.debug(TAG, "GetConnectedSSID");
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            LogUtils.warn(TAG, "WifiInfo is null");
            return null;
        }
        String SSID = wifiInfo.getSSID();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return stripQuotes(SSID);
        }
        return SSID;
    }

    /**
     * True only when the SSID is non-empty, an IP is assigned, the supplicant state is COMPLETED,
     * and the current unquoted SSID equals the argument.
     */
    public boolean isSsidConnected(String ssid) {
        LogUtils.debug(TAG, "IsConnectedWifi ? ssid:" + ssid);
        if (TextUtils.isEmpty(ssid)) {
            LogUtils.debug(TAG, "Ssid is empty");
            return false;
        }
        int mIp = getIpAddress();
        if (mIp == 0) {
            LogUtils.debug(TAG, "mIp is 0");
            return false;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();

        if (info == null) {
            LogUtils.warn(TAG, "WifiInfo is null");
            return false;
        }
        SupplicantState supState = info.getSupplicantState();
        LogUtils.debug(TAG, "SupplicantState = " + supState);
        if (supState != SupplicantState.COMPLETED) {
            LogUtils.warn(TAG, "state is not completed");
            return false;
        }
        String curWifi = getConnectedSsid();
        if (!ssid.equals(curWifi)) {
            LogUtils.debug(TAG, "ssid is not equal.Current connected ssid is " + curWifi);
            return false;
        }
        return true;
    }

    /**
     * Asks ConnectivityManager rather than WifiInfo, so it reflects the system's view of the Wi-Fi
     * network's state.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        State wifiState = networkInfo.getState();
        LogUtils.debug(TAG, "wifiState=" + wifiState);
        return wifiState == State.CONNECTED;
    }

    /**
     * A null result gives false without querying the system.
     */
    public boolean isResultConnected(TPWifiScanResult result) {
        return result != null && isSsidConnected(result.getSsid());
    }
}
