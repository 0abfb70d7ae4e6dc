/*
 * Returns the eq0 held in the holder's u field. Both a() and i() read it on each call and pass it
 * to i3_2.x before returning it.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements yg1 {
    public final bw a;

    public o00(bw holder) {
        this.a = holder;
    }

    public final eq0 a() {
        eq0 value = (eq0) this.a.u;
        com.google.android.gms.internal.measurement.i3_2.x(value);
        return value;
    }
    @Override
    public final Object i() {
        eq0 value = (eq0) this.a.u;
        com.google.android.gms.internal.measurement.i3_2.x(value);
        return value;
    }
}
