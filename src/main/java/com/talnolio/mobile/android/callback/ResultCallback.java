/*
 * Receives one successful result of type T; no failure method is declared.
 */
package com.talnolio.mobile.android.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);
}
