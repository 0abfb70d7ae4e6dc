/*
 * Fires when a WorkTimer deadline passes for one work spec id. Under the timer's lock it removes
 * the timer and listener entries and tells the listener that the time limit was exceeded.
 */
package work.runtime;

import java.util.HashMap;

import handlers.TimedWorkHandler;
import work.Logger;

public final class TimeoutRunnable implements Runnable {
    public final WorkTimer workTimer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer work_timer, String string2) {
        this.workTimer = work_timer;
        this.workSpecId = string2;
    }

    @Override
    public final void run() {
        WorkTimer work_timer = this.workTimer;
        synchronized (work_timer.lock) {
            HashMap timerTasks = work_timer.timerTasks;
            String work_spec_id = this.workSpecId;
            // A missing entry, or one from a later start, means this timer was stopped or already
            // fired, so only a log line is written.
            if (timerTasks.remove(work_spec_id, this)) {
                TimeLimitListener listener = (TimeLimitListener) work_timer.listeners.remove(work_spec_id);
                if (listener != null) {
                    // The listener must be a TimedWorkHandler. handleTimeout runs while the lock
                    // is held; Java locks are reentrant, so it may call back into startTimer or
                    // stopTimer on this thread.
                    TimedWorkHandler handler = (TimedWorkHandler) listener;
                    final Logger logger = Logger.get();
                    String message = String.format("Exceeded time limits on execution for %s", work_spec_id);
                    logger.log(TimedWorkHandler.TAG, message, new Throwable[0]);
                    handler.handleTimeout();
                }
            } else {
                final Logger logger = Logger.get();
                logger.log("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", work_spec_id));
            }
        }
    }
}
