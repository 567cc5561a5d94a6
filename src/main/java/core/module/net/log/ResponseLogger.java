/*
 * Passes each response string to LogUtils.debug under the name "http_response".
 */
package core.module.net.log;

import com.talnodor.martian.utils.LogUtils;

/**
 * Logs each server reply.
 */
public class ResponseLogger {

    public static void log(String response) {
        LogUtils.debug("http_response", response);
    }
}
