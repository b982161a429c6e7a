/*
 * Forwards progress to the task's listener, dropping updates when there is no listener or the task
 * is canceled.
 */
package app.net;

import f8.ProgressListener;

/**
 * 进度转发
 */
public final class ProgressRelay implements ProgressListener {

    public final Task task;

    public ProgressRelay(Task task) {
        this.task = task;
    }

    @Override
    public void onProgress(long proc, long total) {
        // Fields are read on each call, so listener changes and cancellation take effect
        // immediately.
        Task task = this.task;
        ProgressListener progressListener = task.progressListener;
        if (progressListener != null && !task.canceled) {
            progressListener.onProgress(proc, total);
        }
    }
}
