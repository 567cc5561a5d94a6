package common.idcard.app.base.util;

/**
 * Turns the OCR server's error name into the message shown to the caller.
 */
public class ErrorMapper {
    /**
     * Matches by prefix, so names with a suffix map too. Null or empty gives "UNKNOWN_ERROR", and
     * other names pass unchanged.
     */
    public static String toMessage(String error) {
        if (error == null || error.isEmpty()) {
            return "UNKNOWN_ERROR";
        }
        if (error.startsWith("AUTHORIZATION_ERROR")) {
            return "授权失败: " + error;
        }
        if (error.startsWith("NO_IDCARD") || error.startsWith("IMAGE_ERROR")) {
            return "未识别到身份证: " + error;
        }
        return error;
    }
}
