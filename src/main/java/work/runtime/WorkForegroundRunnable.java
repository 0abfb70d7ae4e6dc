/*
 * Decides whether a worker's notification must be moved to the foreground and, if so, starts that
 * work in two steps on the task executor. The public future reports the outcome.
 */
package work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.concurrent.Executor;

import app.tasks.DefaultTaskExecutor;
import executors.TaskExecutor;
import futures.SettableFuture;
import platform.PlatformVersion;
import specs.WorkSpec;
import work.ForegroundUpdateHandler;
import work.Logger;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger.makeTag("WorkForegroundRunnable");
    public final Context context;
    public final ForegroundUpdateHandler foregroundUpdater;
    public final SettableFuture future = new SettableFuture();
    public final ListenableWorker worker;
    public final WorkSpec workSpec;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker listenable_worker, ForegroundUpdateHandler foregroundUpdater, TaskExecutor executor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenable_worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = executor;
    }

    @Override
    public final void run() {
        final SettableFuture infoFuture = new SettableFuture();
        WorkSpec spec = this.workSpec;
        // Work not marked important, or running on Android 12 (S) or later, needs nothing here, so
        // the future completes at once with null.
        if (!spec.markedImportant || PlatformVersion.isAtLeastS()) {
            this.future.set(null);
            return;
        }
        ((Executor) ((DefaultTaskExecutor) this.taskExecutor).executor).execute(new ForegroundNotificationRunnable(this, infoFuture, 0));
        Executor executor = (Executor) ((DefaultTaskExecutor) this.taskExecutor).executor;
        infoFuture.addListener(new ForegroundNotificationRunnable(this, infoFuture, 1), executor);
    }
}
