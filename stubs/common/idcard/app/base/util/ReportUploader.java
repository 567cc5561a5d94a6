// Stand-in for the ID-card SDK's report upload to the vendor (scan events, results, crash reports): writes them to the log.
package common.idcard.app.base.util;

import app.callback.SuccessCallback;

public class ReportUploader {
    public static void reportEvent(String bizNo, String event) {
        Logger.log("event " + bizNo, event);
    }

    public static void reportResult(String bizNo, String name, int code, String message) {
        Logger.log(name + " " + bizNo, code + " " + message);
    }

    public static void upload(String report, SuccessCallback callback) {
        Logger.log("report", report);
        callback.onSuccess();
    }
}
