package app.video.callback;

/**
 * Forwards accept to onResult, which does nothing unless overridden.
 */
public class BaseCallback<T> implements ResultCallback<T>{

    @Override
    public void accept(T object) {
        onResult(object);
    }

    @Override
    public void onResult(Object result) {

    }
}
