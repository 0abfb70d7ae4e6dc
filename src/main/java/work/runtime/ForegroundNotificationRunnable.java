/*
 * Carries the two steps that WorkForegroundRunnable splits its work into, chosen by kind. Kind 0
 * asks the worker for its ForegroundInfo and links the result to the shared info future. Kind 1
 * runs when that future completes: it checks the info, marks the worker to run in the foreground
 * and schedules a ForegroundUpdateTask, then chains the owner's future to that update's future.
 * Any failure along the way completes the owner's future with the exception.
 */
package work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

import app.tasks.DefaultTaskExecutor;
import futures.SettableFuture;
import runnables.ForegroundUpdateTask;
import work.ForegroundInfo;
import work.ForegroundUpdateHandler;
import work.Logger;

public final class ForegroundNotificationRunnable implements Runnable {
    public final WorkForegroundRunnable owner;
    public final SettableFuture future;
    public final int kind;

    public ForegroundNotificationRunnable(WorkForegroundRunnable work_foreground_runnable, SettableFuture infoFuture, int i) {
        this.kind = i;
        this.owner = work_foreground_runnable;
        this.future = infoFuture;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SettableFuture infoFuture = this.future;
        final WorkForegroundRunnable work_foreground_runnable = this.owner;
        switch (i) {
            case 0:
                // setFuture ties infoFuture to the worker's own future, so infoFuture completes
                // when the worker supplies its info.
                infoFuture.setFuture(work_foreground_runnable.worker.getForegroundInfoAsync());
                return;
            default:
                try {
                    // This runs as infoFuture's listener, so the future is already done; a failed
                    // fetch comes out here as an exception and goes to the catch.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) infoFuture.get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", work_foreground_runnable.workSpec.workerClassName));
                    }
                    final Logger logger = Logger.get();
                    final String str = WorkForegroundRunnable.TAG;
                    logger.log(str, String.format("Updating notification for %s", new Object[]{work_foreground_runnable.workSpec.workerClassName}));
                    final ListenableWorker listenable_worker = work_foreground_runnable.worker;
                    listenable_worker.setRunInForeground(true);
                    final SettableFuture resultFuture = work_foreground_runnable.future;
                    final ForegroundUpdateHandler handler = work_foreground_runnable.foregroundUpdater;
                    final Context context = work_foreground_runnable.context;
                    final UUID id = listenable_worker.getId();
                    // The handler must be a ForegroundUpdater; any other type throws here and also
                    // ends in the catch.
                    final ForegroundUpdater foreground_updater = (ForegroundUpdater) handler;
                    foreground_updater.getClass();
                    SettableFuture updateFuture = new SettableFuture();
                    ForegroundUpdateTask updateTask = new ForegroundUpdateTask(foreground_updater, updateFuture, id, foregroundInfo, context, 1);
                    ((DefaultTaskExecutor) foreground_updater.taskExecutor).executeTask(updateTask);
                    // The owner's future completes when updateFuture does.
                    resultFuture.setFuture(updateFuture);
                } catch (Throwable th) {
                    work_foreground_runnable.future.setException(th);
                }
        }
    }
}
