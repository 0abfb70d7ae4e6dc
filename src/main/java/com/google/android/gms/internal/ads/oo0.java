/*
 * Two shared instances, s and t, behave identically. a() runs e7_2.t.a() and then returns g7_2.E's
 * Long value as an int, and d() dispatches the given CallbackTarget.
 */
package com.google.android.gms.internal.ads;

import adconfig.ConfigRegistry;
import adconfig.ValueSource;

import callback.CallbackTarget;

import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.g7_2;

import java.util.List;

public final class oo0 implements ep0, ValueSource {

    public static final oo0 s = new oo0();
    public static final oo0 t = new oo0();

    @Override
    public Object a() {
        List entries = ConfigRegistry.entries;
        e7_2.t.a();
        // The int cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) ((Long) g7_2.E.b()).longValue();
    }
    /**
     * An argument that is not a CallbackTarget throws ClassCastException.
     */
    @Override
    public void d(Object obj) {
        ((CallbackTarget) obj).dispatch();
    }
}
