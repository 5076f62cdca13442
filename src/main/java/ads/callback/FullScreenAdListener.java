/*
 * The three events a full-screen ad reports: shown, closed, and failed with a code.
 */
package ads.callback;

public interface FullScreenAdListener {
    void fullShow();

    void fullClose();

    void fullFail(int code, String message);
}
