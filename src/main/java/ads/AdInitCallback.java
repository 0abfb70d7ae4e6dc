package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The callback of an AdMob start that nobody waits for: it does nothing. */
public final class AdInitCallback implements Function0<Unit> {

    public static final AdInitCallback INSTANCE = new AdInitCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
