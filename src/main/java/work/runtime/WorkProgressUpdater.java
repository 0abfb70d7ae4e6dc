/*
 * Holds the work database and the task executor for progress updates; it keeps both as given and
 * has no other state.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;

import executors.TaskExecutor;
import work.Logger;
import work.ProgressUpdater;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG = Logger.makeTag("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase work_database, TaskExecutor executor) {
        this.database = work_database;
        this.taskExecutor = executor;
    }
}
