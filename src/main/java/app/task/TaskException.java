package app.task;

/**
 * Wraps an exception thrown while handing a task to its executor.
 */
public class TaskException extends Exception {
    /**
     * Only an Exception can be wrapped here, not an Error.
     */
    public TaskException(Exception cause) {
        super(cause);
    }
}
