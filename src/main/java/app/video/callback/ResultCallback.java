/*
 * Offers two callback paths: accept takes a typed result, and onResult takes any object.
 */
package app.video.callback;

public interface ResultCallback<T>    {
    void onResult(Object result);
    void accept(T object);
}
