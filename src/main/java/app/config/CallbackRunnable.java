package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls invoke() on the callback. The kind only changes how a null callback is handled.
 */
public final class CallbackRunnable implements Runnable {

    public final Function0 callback;
    public final int kind;

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function0 callback = this.callback;
        // Kinds 0 and 1 pass the callback to checkNotNullParameter first. Every other value, including unlisted
        // ones, silently skips a null callback.
        switch (this.kind) {
            case 0 :
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
            case 1 :
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
            case 2 :
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 3 :
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 4 :
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default :
                if (callback != null) {
                    callback.invoke();
                }
                break;
        }
    }
}
