/*
 * Wraps a Task as an f8 Callback, adding no behavior.
 */
package app.net;

import f8.Callback;

public final class CallbackRelay implements Callback {

    public final Task task;

    public CallbackRelay(Task task) {
        this.task = task;
    }
}
