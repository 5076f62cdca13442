/*
 * A callback that receives a new config value as a string.
 */
package cui;

public interface ConfigListener {
    void onUpdate(String value);
}
