/*
 * A one-method callback that receives a single result of type T.
 */
package cui;

public interface ResultCallback<T> {
    void onResult(T result);
}
