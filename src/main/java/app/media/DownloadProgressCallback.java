/*
 * Serves three unrelated callback roles, each reached through a different interface method. invoke
 * calls fixed methods on an la.b_2 chosen by kind. apply binds a QueryArgs' arguments to a
 * statement compiled from its SQL and hands that statement to a function. onProgress publishes
 * progress for a download task still registered with the service. What service and task hold
 * depends on which role the instance plays.
 */
package app.media;

import androidx.annotation.Nullable;

import com.xiaojinzi.support.download.DownloadServiceImpl;
import com.xiaojinzi.support.download.bean.DownloadProgressTask;
import com.xiaojinzi.support.download.bean.DownloadTask;

public final class DownloadProgressCallback implements n.a_2, ac.p_2.a_2, f8.d_2 {

    public final int kind;
    public final Object service;
    public final Object task;

    public DownloadProgressCallback(Object service, Object task, int kind) {
        this.kind = kind;
        this.service = service;
        this.task = task;
    }

    @Override
    public void invoke(Object item) {
        la.b_2 consumer = (la.b_2) item;
        // Kind 1 calls two methods in order, and any kind other than 1, 2 or 3 falls through to
        // O().
        switch (kind) {
            case 1:
                consumer.K();
                consumer.f0();
                break;
            case 2:
                consumer.G();
                break;
            case 3:
                consumer.p0();
                break;
            default:
                consumer.O();
                break;
        }
    }

    @Override
    public Object apply(Object item) {
        DelegatingDatabase.QueryArgs query = ((DelegatingDatabase.QueryArgs) service);
        n.a_2 func = ((n.a_2) task);
        j4.d_2 statement = ((j4.b_2) item).A(query.sql);
        for (int arg = 0; arg < query.bindArgs.size(); ++arg) {
            @Nullable Object sqlArg = query.bindArgs.get(arg);
            // Binding positions start at 1, so list element 0 binds to parameter 1.
            int idx = arg + 1;
            // Values other than null, Long, Double, String and byte[] match no branch, so no
            // setter is called for them.
            if (sqlArg == null) {
                statement.p0(idx);
            } else if (sqlArg instanceof Long) {
                statement.Q(idx, (Long) sqlArg);
            } else if (sqlArg instanceof Double) {
                statement.D(idx, (Double) sqlArg);
            } else if (sqlArg instanceof String) {
                statement.u(idx, (String) sqlArg);
            } else if (sqlArg instanceof byte[]) {
                statement.U(idx, (byte[]) sqlArg);
            }
        }
        return func.apply(statement);
    }

    @Override
    public void onProgress(long progress, long totalSize) {
        DownloadServiceImpl context = (DownloadServiceImpl) service;
        DownloadTask task = (DownloadServiceImpl.DownloadTaskExtend) this.task;
        // Progress is emitted only while the service's map still holds a task under this tag.
        DownloadTask oldTask = (DownloadTask) context.d.get(task.getTag());
        // 只有存在的时候才发送消息
        if (oldTask != null) {
            kotlinx.coroutines.flow.MutableSharedFlow<DownloadProgressTask> subject = context.a;
            // Progress of 250 against a totalSize of 1000 gives 0.25, while a totalSize of 0 gives
            // 0 instead of dividing.
            subject.tryEmit(new DownloadProgressTask(task, totalSize, progress, totalSize != 0L ? ((float) progress / totalSize) : 0.0F));
        }
    }
}
