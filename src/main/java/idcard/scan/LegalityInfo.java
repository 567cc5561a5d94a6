/*
 * Holds per-side authenticity confidence scores for a scanned card, one float per suspected kind
 * of fake plus a threshold value; every field starts at 0 and is set individually.
 */
package idcard.scan;

/**
 * 身份合规性信息
 */
public class LegalityInfo {

    /**
     * 身份证影印件置信度
     */
    private float idPhoto;
    /**
     * 复印件置信度
     */
    private float phoneCopy;
    /**
     * 屏摄置信度
     */
    private float screen;
    /**
     * 打印/编辑置信度
     */
    private float edited;
    /**
     * 临时身份证件置信度
     */
    private float temporaryIdPhoto;
    /**
     * 阈值
     */
    private float idPhotoThreshold;

    public float getEdited() {
        return edited;
    }

    public float getIdPhoto() {
        return idPhoto;
    }

    /**
     * Returned as stored; nothing in this class compares it with the confidence values, so
     * applying the threshold is up to the caller.
     */
    public float getIdPhotoThreshold() {
        return idPhotoThreshold;
    }

    public float getPhoneCopy() {
        return phoneCopy;
    }

    public float getScreen() {
        return screen;
    }

    public float getTemporaryIdPhoto() {
        return temporaryIdPhoto;
    }

    /**
     * Setters accept any float, with no clamping to a probability range.
     */
    public void setEdited(float edited) {
        this.edited = edited;
    }

    public void setIdPhoto(float idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setIdPhotoThreshold(float idPhotoThreshold) {
        this.idPhotoThreshold = idPhotoThreshold;
    }

    public void setPhoneCopy(float phoneCopy) {
        this.phoneCopy = phoneCopy;
    }

    public void setScreen(float screen) {
        this.screen = screen;
    }

    public void setTemporaryIdPhoto(float temporaryIdPhoto) {
        this.temporaryIdPhoto = temporaryIdPhoto;
    }

    /**
     * Lists all six values under the label LegalityStruct.
     */
    @Override
    public String toString() {
        return "LegalityStruct{" +
                "edited=" + edited +
                ", idPhoto=" + idPhoto +
                ", phoneCopy=" + phoneCopy +
                ", screen=" + screen +
                ", temporaryIdPhoto=" + temporaryIdPhoto +
                ", idPhotoThreshold=" + idPhotoThreshold +
                '}';
    }
}
