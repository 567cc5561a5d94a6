/*
 * Callback delivering either a string result or a code with raw bytes.
 */
package app.callback;

public interface StringDataCallback {
    void onSuccess(String result);

    void onBytes(int code, byte[] bytes);
}
