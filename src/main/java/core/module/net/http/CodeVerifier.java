package core.module.net.http;

/**
 * Decides which envelope codes are success and what text an error code shows.
 */
public interface CodeVerifier {

    /**
     * True for codes that count as success.
     */
    boolean checkValid(int code);

    /**
     * Text for an error code; msg is the server's message.
     */
    String formatCodeMessage(int code, String msg);
}
