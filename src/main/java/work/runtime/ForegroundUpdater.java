/*
 * Bundles what a foreground update needs: the foreground processor, the task executor on which
 * ForegroundNotificationRunnable queues ForegroundUpdateTask, and the value returned by the
 * database's w() method. The static block only builds a logger tag.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.ar;

import executors.TaskExecutor;
import foreground.ForegroundProcessor;
import work.ForegroundUpdateHandler;
import work.Logger;

public final class ForegroundUpdater implements ForegroundUpdateHandler {
    public final TaskExecutor taskExecutor;
    public final ar workSpecDao;
    public final ForegroundProcessor foregroundProcessor;

    static {
        Logger.makeTag("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase work_database, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = work_database.w();
    }
}
