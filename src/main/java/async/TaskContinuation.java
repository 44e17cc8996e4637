/*
 * A single-method callback that turns a finished TaskHandle into the next value.
 */
package async;

/** Runs when a task finishes; returns what follows from it. */
public interface TaskContinuation {

    Object then(TaskHandle task);
}
