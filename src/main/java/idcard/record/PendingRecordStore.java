/*
 * Saves each report under its numeric id, which comes from a stored counter starting at 1. The
 * methods are synchronized and write with commit, so every change is on disk when the call
 * returns.
 */
package idcard.record;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Crash reports kept until their upload succeeds (one preference entry each, key = id).
 */
public class PendingRecordStore {
    private static final String FILE = "idcard_pending_records";
    private static final String NEXT_ID = "next_id";
    private final SharedPreferences prefs;

    public PendingRecordStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public synchronized int save(Object report) {
        int id = prefs.getInt(NEXT_ID, 1);
        // The counter and the report share one edit. The first save stores id 1 and sets next_id
        // to 2.
        prefs.edit().putInt(NEXT_ID, id + 1).putString(String.valueOf(id), report.toString()).commit();
        return id;
    }

    public synchronized void remove(int id) {
        prefs.edit().remove(String.valueOf(id)).commit();
    }

    public synchronized List<PendingRecord> loadAll() {
        List<PendingRecord> records = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!NEXT_ID.equals(entry.getKey())) {
                // Every key other than next_id is parsed as an id. The list follows map order, not
                // id order.
                records.add(new PendingRecord(Integer.parseInt(entry.getKey()), String.valueOf(entry.getValue())));
            }
        }
        return records;
    }
}
