/*
 * Callback that reports a single integer index to its listener.
 */
package app.callback;

public interface IntCallback {
    void onIndex(int index);
}
