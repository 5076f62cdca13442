/*
 * A callback that receives a named event with its JSON parameters.
 */
package cui;

import org.json.JSONObject;

public interface EventObserver {
    void onEvent(String name, JSONObject params);
}
