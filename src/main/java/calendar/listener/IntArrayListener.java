/*
 * Receives an updated array of indexes after the indexes change.
 */
package calendar.listener;

public interface IntArrayListener {
    void onIndexesChanged(int[] indexes);
}
