/*
 * Carries the outcome of a scan to ResultListener: a status code and message, the caller's bizNo,
 * and the recognised IdCardInfo when one exists.
 */
package idcard.scan;

/**
 * 检测结果
 */
public class IdCardResult {
    /**
     * 检测结果的状态码
     */
    private int resultCode;
    /**
     * 错误信息
     */
    private String resultMessage;
    /**
     * 传入的userId
     */
    private String bizNo;
    /**
     * 身份证信息
     */
    private IdCardInfo idCardInfo;

    /**
     * Leaves resultCode at 0 and every reference field null until the setters fill them.
     */
    public IdCardResult() {
    }

    /**
     * Used for early failures such as a missing license key; idCardInfo stays null, so callers
     * must check it before reading card fields.
     */
    public IdCardResult(int resultCode, String resultMessage, String bizNo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.bizNo = bizNo;
    }

    public String getBizNo() {
        return bizNo;
    }

    public IdCardInfo getIdCardInfo() {
        return idCardInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setIdCardInfo(IdCardInfo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Includes the nested IdCardInfo dump, which itself omits image bytes; a null info prints as
     * null.
     */
    @Override
    public String toString() {
        return "IDCardResult{" +
                "resultCode=" + resultCode +
                ", resultMessage='" + resultMessage + '\'' +
                ", bizNo='" + bizNo + '\'' +
                ", idCardInfo=" + idCardInfo +
                '}';
    }
}
