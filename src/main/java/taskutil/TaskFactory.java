/*
 * Each call makes a new TaskRecord and sets only one field, exception or result; the tests use
 * these as inputs to MultiAdapter's then.
 */
package taskutil;

import async.TaskHandle;
import async.TaskRecord;

/** Tasks that are already finished. */
public final class TaskFactory {

    private TaskFactory() {
    }

    public static TaskHandle forException(Exception exception) {
        TaskRecord task = new TaskRecord();
        task.exception = exception;
        return task;
    }

    public static TaskHandle forResult(Object result) {
        TaskRecord task = new TaskRecord();
        task.result = result;
        return task;
    }
}
