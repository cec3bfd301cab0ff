package core;

import app.task.ExecutorHub;

/**
 * Prepares the task executors; runs before anything uses core.TaskRunner.
 */
public class SdkInit {
    /**
     * Call this once at start, before core.TaskRunner is first touched.
     */
    public static void init() {
        ExecutorHub.ensureInstance();
    }
}
