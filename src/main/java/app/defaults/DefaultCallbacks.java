package app.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The callbacks that nobody waits for: they do nothing. */
public final class DefaultCallbacks {

    public static final Function0<Unit> EMPTY = () -> Unit.INSTANCE;
    public static final Function1<Object, Unit> NO_OP = value -> Unit.INSTANCE;
}
