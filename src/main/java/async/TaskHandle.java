/*
 * A minimal view of a task's outcome: a success flag and the failure exception.
 */
package async;

/** The outcome of an asynchronous task. */
public interface TaskHandle {

    boolean isSuccessful();

    Exception getException();
}
