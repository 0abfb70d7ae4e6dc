/*
 * Bundles a WorkScheduler and a WorkExecutor with a map of pending work that starts empty; the
 * logging tag is built once through Logger.makeTag.
 */
package work;

import java.util.HashMap;

import logging.Logger;
import runtime.WorkExecutor;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.makeTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final WorkExecutor taskExecutor;
    /**
     * Created in the constructor, so each tracker has its own pending map.
     */
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler scheduler, WorkExecutor taskExecutor) {
        this.scheduler = scheduler;
        this.taskExecutor = taskExecutor;
        this.pendingWork = new HashMap();
    }
}
