package app.config;

import qa.e_2;
import za.a_2;

/**
 * Calls h() on the callback. The kind only changes how a null callback is handled.
 */
public final class CallbackRunnable implements Runnable {

    public final a_2 callback;
    public final int kind;

    public CallbackRunnable(a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        a_2 callback = this.callback;
        // Kinds 0 and 1 pass the callback to e_2.l first. Every other value, including unlisted
        // ones, silently skips a null callback.
        switch (kind) {
            case 0 :
                e_2.l(callback, "$callback");
                callback.h();
                break;
            case 1 :
                e_2.l(callback, "$callback");
                callback.h();
                break;
            case 2 :
                if (callback != null) {
                    callback.h();
                }
                break;
            case 3 :
                if (callback != null) {
                    callback.h();
                }
                break;
            case 4 :
                if (callback != null) {
                    callback.h();
                }
                break;
            default :
                if (callback != null) {
                    callback.h();
                }
                break;
        }
    }
}
