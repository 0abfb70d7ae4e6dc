/*
 * Serializes tasks over a wrapped executor. execute wraps each command in a TaskRunnable, queues
 * it under lock, and starts dispatch only when nothing is active. scheduleNext pops the next
 * wrapper, records it as active and hands it to the executor. While active is non-null, new
 * commands only queue, so the queue advances only when scheduleNext is called again.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import core.Checks;

/* Runs submitted tasks one at a time on the wrapped executor; kind selects which wrapper task is queued. */
public final class SerialExecutor implements Executor {

    public final int kind;
    public final ArrayDeque tasks;
    public final Object lock;
    public final Executor executor;
    /**
     * Holds the wrapper last handed to the executor. It is null when the queue was empty at the
     * last scheduleNext, which lets the next execute restart dispatch.
     */
    public Runnable active;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        // Only kind 1 checks for a null executor or command; other kinds store them unchecked.
        if (kind != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.executor = executor;
            return;
        }
        Checks.requireParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        if (kind == 0) {
            synchronized (lock) {
                Runnable poll = (Runnable) tasks.poll();
                active = poll;
                if (poll != null) {
                    executor.execute(poll);
                }
            }
        } else {
            synchronized (lock) {
                Object poll = tasks.poll();
                Runnable next = active = (Runnable) poll;
                if (poll != null) {
                    executor.execute(next);
                }
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        if (kind == 0) {
            synchronized (lock) {
                tasks.add(new TaskRunnable(this, 0, command));
                if (active == null) {
                    scheduleNext();
                }
            }
            return;
        }
        Checks.requireParameter(command, "command");
        synchronized (lock) {
            tasks.offer(new TaskRunnable(this, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
