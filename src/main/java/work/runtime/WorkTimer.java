/*
 * Enforces a ten-minute limit per work spec id: startTimer schedules a TimeoutRunnable on one
 * scheduler thread, and stopTimer drops its entries. The two maps are keyed by id and are read and
 * changed only under lock, which TimeoutRunnable shares. A firing timer and a stop or restart
 * therefore never interleave.
 */
package work.runtime;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threads.TimerThreadFactory;
import work.Logger;

public final class WorkTimer {
    public static final String TAG = Logger.makeTag("WorkTimer");
    public final ScheduledExecutorService executor;
    public final HashMap listeners;
    public final Object lock;
    public final HashMap timerTasks;

    public WorkTimer() {
        TimerThreadFactory damon_thread_factory = new TimerThreadFactory(this);
        this.timerTasks = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(damon_thread_factory);
    }

    public final void startTimer(String string, TimeLimitListener listener) {
        synchronized (this.lock) {
            Logger logger = Logger.get();
            String str = TAG;
            Object[] args = new Object[1];
            args[0] = string;
            logger.log(str, String.format("Starting timer for %s", args));
            // Clearing first means a restart replaces the old entries; the old scheduled runnable
            // then finds a different runnable stored and only logs.
            this.stopTimer(string);
            TimeoutRunnable timeout_runnable = new TimeoutRunnable(this, string);
            this.timerTasks.put(string, timeout_runnable);
            this.listeners.put(string, listener);
            // 600000 ms is 10 minutes from this call. The returned future is not kept, so the run
            // itself is never cancelled here.
            this.executor.schedule(timeout_runnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String string) {
        synchronized (this.lock) {
            // An unknown or already fired id does nothing. The scheduled task is not cancelled; it
            // later finds no entry of its own and only logs.
            if ((TimeoutRunnable) this.timerTasks.remove(string) != null) {
                Logger logger = Logger.get();
                final String string2 = TAG;
                logger.log(string2, String.format("Stopping timer for %s", string));
                this.listeners.remove(string);
            }
        }
    }
}
