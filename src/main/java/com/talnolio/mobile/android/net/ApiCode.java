/*
 * Int result codes kept as constants: HTTP-style numbers, negative codes for client-side outcomes,
 * a 20000 range for parameter and data errors and a 30000 range for service errors.
 */
package com.talnolio.mobile.android.net;

public class ApiCode {
    public static final int CODE_SUCCESS = 200;

    public static final int CODE_NETWORK_ERROR = -100;
    public static final int CODE_URI_TOO_LONG = 414;
    public static final int CODE_UNAUTHORIZED = 401;

    /**
     * CODE_FAILURE and CODE_ERROR share -1, so a check against either matches the same values, and
     * the two cannot both be case labels in one switch.
     */
    public static final int CODE_FAILURE = -1;
    public static final int CODE_ERROR = -1;
    public static final int CODE_LOGIN_EXPIRED = -999;
    public static final int CODE_TRUE = 1;

    public static final int CODE_PARAM_ERROR = 20000;
    public static final int CODE_PARAM_MISSING = 20001;
    public static final int CODE_DATA_NOT_FOUND = 20002;
    public static final int CODE_DATA_EXISTS = 20003;
    public static final int CODE_DATA_CONFLICT = 20004;
    public static final int CODE_DATA_INVALID = 20005;
    public static final int CODE_DATA_LOCKED = 20006;
    public static final int CODE_DATA_EXPIRED = 20007;
    public static final int CODE_SERVICE_ERROR = 30001;
    public static final int CODE_SERVICE_BUSY = 30002;
    public static final int CODE_SERVICE_STOPPED = 30003;
    public static final int CODE_SERVICE_TIMEOUT = 30004;
}
