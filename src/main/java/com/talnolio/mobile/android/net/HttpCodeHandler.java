/*
 * Implements CodeVerifier for the network module. checkValid decides whether a response code
 * counts as success, and formatCodeMessage picks the message text for a code, falling back to the
 * caller's default. The two methods share no state besides the static messages table.
 */
package com.talnolio.mobile.android.net;

import android.text.TextUtils;
import android.util.SparseArray;

import com.talnodor.martian.utils.LogUtils;

import core.module.net.http.CodeVerifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpCodeHandler implements CodeVerifier {

    /**
     * Stays empty because nothing here adds to it, so formatCodeMessage always returns defaultMsg.
     */
    private static SparseArray<String> messages = new SparseArray<>();

    /**
     * The constants sit in a source-retention annotation, so they are implicitly static final ints
     * that can serve as switch case labels; only the three 2xx values are read here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ResponseCodes {
        int CODE_OK = 200;
        int CODE_CREATED = 201;
        int CODE_NON_AUTHORITATIVE = 203;
        int CODE_UNAUTHORIZED = 401;
        int CODE_URI_TOO_LONG = 414;

        int CODE_FAILURE = -1;
        int CODE_ERROR = -1;
        int CODE_LOGIN_EXPIRED = -999;
        int CODE_TRUE = 1;

        int CODE_PARAM_ERROR = 20000;
        int CODE_PARAM_MISSING = 20001;
        int CODE_DATA_NOT_FOUND = 20002;

    }


    @Override
    public boolean checkValid(int code) {
        LogUtils.error("http_code==" + code);
        switch (code) {
            case ResponseCodes.CODE_OK:
            case ResponseCodes.CODE_NON_AUTHORITATIVE:
            case ResponseCodes.CODE_CREATED:
                return true;
        }
        return false;
    }

    @Override
    public String formatCodeMessage(int code, String defaultMsg) {
        String message = messages.get(code);
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return defaultMsg;
    }
}
