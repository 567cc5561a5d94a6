package idcard.record;

/**
 * A report not yet uploaded: its id in the store and its text.
 */
public class PendingRecord {
    private final int id;
    private final String content;

    /**
     * id is the store's key for this record; pass it to remove after the upload.
     */
    public PendingRecord(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
