package app.video.callback;

/**
 * accept (a result) goes to onSuccess, onResult (an error code) to onFailure; both do nothing
 * unless overridden.
 */
public class BaseCallback<T> implements ResultCallback<T>{

    @Override
    public void accept(T object) {
        onSuccess(object);
    }

    @Override
    public void onResult(Object result) {
        onFailure(result);
    }

    public void onSuccess(Object response) {

    }

    public void onFailure(Object response) {

    }
}
