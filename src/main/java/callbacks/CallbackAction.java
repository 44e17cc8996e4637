/*
 * An RxJava Action that holds the handler, kind and message action of one event. run logs the
 * action's actionUrl, so a null action makes run throw NullPointerException.
 */
package callbacks;

import io.reactivex.functions.Action;
import logging.Logs;
import model.MessageAction;

/**
 * The recording work of one message event, run by the handler's background scheduler. Kind 2
 * records a click on action.
 */
public final class CallbackAction implements Action {
    public final DisplayCallbacksHandler handler;
    public final int kind;
    public final MessageAction action;

    public CallbackAction(DisplayCallbacksHandler handler, int kind, MessageAction action) {
        this.handler = handler;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        Logs.debug("Message click recorded: " + action.actionUrl);
    }
}
