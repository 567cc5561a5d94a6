/*
 * No-argument success signal; the scanner uses it to delete uploaded records.
 */
package app.callback;

public interface SuccessCallback {
    void onSuccess();
}
