/*
 * Single shared entry point for starting an ID card scan and handing back its result. startScan
 * checks the license key, saves key and user id into SdkSettings, installs a process-wide crash
 * handler, retries stored pending reports on a background thread, then launches LoadingActivity in
 * a new task; init instead hands a ScanConfig and ScanCallback to SdkSession. Results come back
 * through deliverResult to the registered ResultListener. The crash handler reads context,
 * startTime and licenseKey, so it relies on startScan having set them first.
 */
package idcard.scan;

import android.content.Context;
import android.content.Intent;

import app.callback.SuccessCallback;

import idcard.session.SdkSession;
import idcard.record.PendingRecord;
import idcard.record.PendingRecordStore;
import idcard.util.DeviceHelper;
import common.idcard.app.base.util.Logger;
import common.idcard.app.base.util.ReportUploader;
import common.idcard.app.base.util.SdkSettings;

import com.megvii.faceidiol.sdk.activity.LoadingActivity;
import com.megvii.faceidiol.sdk.model.ErrorCode;
import com.megvii.faceidiol.sdk.model.CrashReport2;

import java.util.List;

/**
 * SDK封装层
 */
public class IdCardScanner {
    private SdkSession sdkSession;
    private ResultListener resultListener;
    private static IdCardScanner instance;
    /**
     * Application context from init or startScan; null before either runs, so getAppContext throws
     * a NullPointerException if called first.
     */
    private Context context;
    private long startTime;
    private String licenseKey;
    /**
     * Handler that was installed before startScan replaced it; crashes are forwarded to it after
     * the report is queued.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Installed by startScan as the process default; report building runs on a fresh thread while
     * the crashing thread goes straight on to the forwarding step below.
     */
    private Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, final Throwable ex) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashReport2 report = new CrashReport2(context, startTime, licenseKey, ex);
                        final PendingRecordStore store = new PendingRecordStore(context);
                        // The report is written to the store before uploading, so a failed or
                        // unfinished upload leaves it for uploadPendingRecords to retry on a later
                        // startScan; it is removed only from the upload's success callback.
                        final int id = store.save(report);
                        ReportUploader.upload(report.toString(), new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                store.remove(id);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            if (defaultHandler == null) {
                // 如果用户没有自己的异常捕获器，就抛出异常，终止程序
                throw new RuntimeException(ex);
            }
            // 用户已经定义了自己的异常捕获器，直接交给用户处理
            defaultHandler.uncaughtException(thread, ex);
        }
    };


    private IdCardScanner() {
        sdkSession = new SdkSession();
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static IdCardScanner getInstance() {
        if (instance == null) {
            instance = new IdCardScanner();
        }
        return instance;
    }

    /**
     * 尝试上传掉单的记录
     */
    private void uploadPendingRecords() {
        // Runs on its own thread to keep store reads and uploads off the caller's thread; each
        // record is removed by its id only when its own upload succeeds, so failed ones stay
        // stored, and any exception ends the pass and is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final PendingRecordStore store = new PendingRecordStore(context);
                    List<PendingRecord> records = store.loadAll();
                    Logger.log("pos size is", records.size() + "");
                    for (final PendingRecord record : records) {
                        ReportUploader.upload(record.getContent(), new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                store.remove(record.getId());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

    /**
     * Keeps the application context rather than the one passed in; the callback is set before
     * start so the session already holds it when start runs.
     */
    public void init(Context context, String appKey, String signBizNo, ScanConfig scanConfig, ScanCallback callback) {
        this.context = context.getApplicationContext();
        sdkSession.setCallback(callback);
        sdkSession.start(context, appKey, signBizNo, scanConfig);
    }

    /**
     * Releases DeviceHelper first when a context exists; with no listener registered the result is
     * dropped.
     */
    public void deliverResult(IdCardResult idCardResult) {
        if (context != null) {
            DeviceHelper.getInstance(context).release();
        }
        if (resultListener != null) {
            resultListener.onResult(idCardResult);
        }
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 开始扫描入口
     *
     * @param context    上下文环境
     * @param licenseKey licensekey
     * @param userId     用户ID
     */
    public void startScan(Context context, String licenseKey, String userId) {
        // A null or empty key ends here with an ILLEGAL_PARAMETER result carrying userId; no
        // settings are saved, no handler is installed and no activity starts.
        if (licenseKey == null || "".equals(licenseKey)) {
            IdCardResult result = new IdCardResult(ErrorCode.ILLEGAL_PARAMETER.getCode(), ErrorCode.ILLEGAL_PARAMETER.getName(), userId);
            deliverResult(result);
            return;
        }
        // Recorded so the crash handler can put the scan start time and key into any crash report.
        startTime = System.currentTimeMillis();
        this.licenseKey = licenseKey;
        this.context = context.getApplicationContext();
        SdkSettings.setLicenseKey(this.context, licenseKey);
        SdkSettings.setUserId(this.context, userId);
        // The current handler is read before being replaced so crashes still reach it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        uploadPendingRecords();
        Intent intent = new Intent(context, LoadingActivity.class);
        // Needed because the activity is started from the application context, which is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /**
     * Handed to SdkSession through init to receive success or error outcomes.
     */
    public interface ScanCallback {
        void onSuccess2(String result);

        void onError(int code, String error);
    }


    public String getVersion() {
        return "c61f1becd37b6d1d6afc77c4748a2137ad71eb5d,21,20200507141217";
    }

    public String getSdkName() {
        return "MegIDcardOCR 1.2.2A";
    }

}
