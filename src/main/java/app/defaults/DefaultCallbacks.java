package app.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The callback that nobody waits for: it does nothing. */
public final class DefaultCallbacks {

    public static final Function0<Unit> EMPTY = () -> Unit.INSTANCE;
}
