/*
 * Callback delivering either a JSON object or a code with raw bytes.
 */
package app.callback;

import org.json.JSONObject;

public interface DataCallback {
    void onJson(JSONObject jsonObject);
    void onBytes(int code, byte[] bytes);
}
