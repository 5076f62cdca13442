/*
 * A callback for applying a setting: success, or failure with a message.
 */
package cui;

public interface ApplyCallback {
    void onSuccess();

    void onFailure(String message);
}
