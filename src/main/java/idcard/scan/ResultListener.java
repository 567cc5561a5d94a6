/*
 * Receives each IdCardResult that IdCardScanner.deliverResult passes on, including parameter
 * errors.
 */
package idcard.scan;

public interface ResultListener {
    void onResult(IdCardResult result);
}
