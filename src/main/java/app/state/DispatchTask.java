/*
 * Runs one of several deferred actions, chosen by an int kind, on a stored target with a single
 * int argument. The constructors set the kind: one fixes kind 0 for a RecyclerView, one fixes kind
 * 3 for the retrying fetch, and one takes the kind explicitly. Kinds 3 and 6 have their own
 * control flow; kind 3 sleeps, blocks for a result, stores it on the target and may resubmit a new
 * task with the next attempt number. The other kinds forward the argument to a method or listener
 * on the target.
 */
package app.state;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.ho0;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.n9_2;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zh1;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import o5.r_2;

/**
 * Runnable shared by several call sites; {@code kind} selects which action runs
 * on {@code target} with {@code argument}.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final int argument;
    public final Object target;

    /**
     * Always creates a kind 0 task.
     */
    public DispatchTask(int argument, RecyclerView target) {
        this.kind = 0;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Parameters come in the order target, argument, kind, which differs from the field order.
     */
    public DispatchTask(Object obj, int argument, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((RecyclerView) obj).c0(argument);
                return;
            case 1:
                ((SystemForegroundService) obj).w.cancel(argument);
                return;
            case 2:
                ((r_2) obj).f(argument);
                return;
            case 3:
                n9_2 client = (n9_2) obj;
                // The argument counts previous attempts, starting from 0.
                int retryCount = this.argument;
                z7_2 result = null;
                // Wait before retrying, one second per previous attempt
                if (retryCount > 0) {
                    try {
                        // For example, attempt 2 sleeps 2000 ms; an interrupt only cuts the wait
                        // short.
                        Thread.sleep(retryCount * 1000);
                    } catch (InterruptedException ignored) {
                    }
                }
                try {
                    // Any Throwable in this block leaves result null, which the checks below count
                    // as a failure.
                    PackageInfo packageInfo = client.a.getPackageManager().getPackageInfo(client.a.getPackageName(), 0);
                    Context context = client.a;
                    String packageName = context.getPackageName();
                    String versionCode = Integer.toString(packageInfo.versionCode);
                    ho0 connection = new ho0(context, packageName, versionCode);
                    z7_2 polled = null;
                    try {
                        // Waits at most 5000 ms on the connection's queue; on timeout or interrupt
                        // polled stays null and the value of ho0.a() is used instead.
                        polled = (z7_2) ((LinkedBlockingQueue) connection.w).poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    result = polled == null ? ho0.a() : polled;
                } catch (Throwable ignored) {
                }
                ((n9_2) this.target).j = result;
                // A retry happens only while the attempt number is below 4, so starting from 0
                // there are at most five runs, and only when the result is null or any of the
                // checks on its fields fails.
                if (this.argument < 4 && (result == null || !result.f0() || result.u0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !result.g0() || !result.s0().y() || result.s0().v() == -2)) {
                    n9_2 retryTarget = (n9_2) this.target;
                    int nextAttempt = this.argument + 1;
                    // Resubmits only while the target's n flag is set; the new task goes to the
                    // target's b executor.
                    if (retryTarget.n) {
                        Future<?> future = retryTarget.b.submit(new DispatchTask(retryTarget, nextAttempt));
                        if (nextAttempt == 0) {
                            retryTarget.k = future;
                        }
                    }
                }
                return;
            case 4:
                bt adViewListener = ((at) obj).H;
                // A null listener makes this task do nothing; kind 5 does the same for a different
                // target type.
                if (adViewListener != null) {
                    ((ft) adViewListener).onWindowVisibilityChanged(argument);
                    return;
                }
                return;
            case 5:
                bt adViewListener2 = ((vt) obj).x;
                if (adViewListener2 != null) {
                    ((ft) adViewListener2).onWindowVisibilityChanged(argument);
                    return;
                }
                return;
            case 6:
                zh1 focusListener = (zh1) obj;
                bi1 focusManager = focusListener.b;
                int focusChange = this.argument;
                // Tracing the values: -3 calls c(3); -2 calls b(0) and then c(2).
                if (focusChange == -3 || focusChange == -2) {
                    if (focusChange == -2) {
                        focusManager.b(0);
                    }
                    focusManager.c(focusChange != -2 ? 3 : 2);
                    return;
                }
                // -1 falls through to b(-1) followed by a(); 1 calls c(1) then b(1); any other
                // value is only logged.
                if (focusChange != -1) {
                    if (focusChange == 1) {
                        focusManager.c(1);
                        focusManager.b(1);
                        return;
                    } else {
                        io0.d("AudioFocusManager", "Unknown focus change type: ".concat(String.valueOf(focusChange)));
                        return;
                    }
                }
                focusManager.b(-1);
                focusManager.a();
                return;
            // Any kind outside 0 to 6 treats the target as k_2 from the Material datepicker
            // package and passes the argument to c0 on its t0 field.
            default:
                ((com.google.android.material.datepicker.k_2) obj).t0.c0(argument);
                return;
        }
    }

    /**
     * Builds the kind 3 task used for the first fetch and for each retry.
     */
    public DispatchTask(n9_2 client, int attempt) {
        this.kind = 3;
        this.target = client;
        this.argument = attempt;
    }
}
