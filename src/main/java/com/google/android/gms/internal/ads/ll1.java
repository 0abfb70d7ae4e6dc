/*
 * Runnable that reports an event to the collector reached through target.u's chain of fields. Mode
 * 0 sends code 1031 with the listener wrapped in a pj0, and any other mode sends 1032 with it
 * wrapped in a ze0.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements Runnable {
    public final int s;
    public final wa1 u;
    public final pj0 t;

    public ll1(pj0 target, wa1 listener, int mode) {
        this.s = mode;
        this.t = target;
        this.u = listener;
    }
    @Override
    public final void run() {
        int mode = this.s;
        wa1 listener = this.u;
        pj0 target = this.t;
        switch (mode) {
            case 0:
                int sdk = hw0.a;
                wk1 collector = ((zi1) ((nl1) target.u)).s.p;
                // The same event time serves as the event's time and goes into its wrapper.
                hk1 eventTime = collector.G();
                collector.y(eventTime, 1031, new pj0(eventTime, 12, listener));
                return;
            default:
                int sdk2 = hw0.a;
                wk1 collector2 = ((zi1) ((nl1) target.u)).s.p;
                hk1 eventTime2 = collector2.G();
                collector2.y(eventTime2, 1032, new ze0(eventTime2, 20, listener));
                return;
        }
    }
}
