/*
 * Keeps a FIFO queue of wrapped tasks and passes at most one at a time to the executor, with each
 * wrapper scheduling the next when it ends. Both methods synchronize on this, which guards tasks
 * and current.
 */
package app.media;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the wrapped executor.
 */
public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    @Nullable
    public Runnable current;

    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void scheduleNext() {
        if ((this.current = this.tasks.poll()) != null) {
            this.executor.execute(this.current);
        }
    }

    @Override
    public final synchronized void execute(Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    command.run();
                } finally {
                    // Running this in finally keeps the queue draining even when a task throws.
                    scheduleNext();
                }
            }
        });
        // current is null only once the queue has run dry, so this restarts the chain.
        if (current == null) {
            scheduleNext();
        }
    }
}
