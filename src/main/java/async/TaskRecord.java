/*
 * A mutable task outcome where isSuccessful is true only when canceled is false and exception is
 * null; a null result still counts as success.
 */
package async;

/** A finished task: its result, or the exception it failed with, or cancelled. */
public class TaskRecord implements TaskHandle {

    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
