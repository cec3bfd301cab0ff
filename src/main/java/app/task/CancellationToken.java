package app.task;

/**
 * Token passed to Task.callAsync; the SDK passes none.
 */
public class CancellationToken {
}
