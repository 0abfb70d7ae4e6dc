/*
 * Callback taking a Throwable, built with three objects whose roles depend on kind; g casts its
 * argument, runs onCancelled and returns qa.h_2.a for every kind. Kind 0 forwards the throwable to
 * first and to the u field of second, then drains u. The default kind passes first, second and
 * null to qa.e_2.g and hands any non-null result, with the context held in third, to qa.g_2.H.
 */
package app.billing.update;

/**
 * Completion callbacks for three call sites, selected by {@code kind}.
 */
public final class CompletionHandler extends ab.h_2 implements za.l_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CompletionHandler(final Object first,
                       final Object second,
                       final Object third,
                       final int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public final void onCancelled(final Throwable e) {
        switch (kind) {
            case 0: {
                ((za.l_2) first).g(e);
                // second is cast to j2.h_2 so that its u field can receive the throwable and then
                // be polled.
                j2.h_2 actor = (j2.h_2) second;
                ((kb.g_2) actor.u).g(e);
                // Hand every element still in the channel to the third callback.
                qa.h_2 delivered;
                do {
                    Object pollItem = ((kb.g_2) actor.u).n();
                    // The loop ends at the first poll that yields null or a kb.i_2 instance, which
                    // is treated the same as null.
                    if (pollItem instanceof kb.i_2) {
                        pollItem = null;
                    }
                    if (pollItem == null) {
                        delivered = null;
                    } else {
                        ((za.p_2) third).f(pollItem, e);
                        delivered = qa.h_2.a;
                    }
                } while (delivered != null);
                return;
            }
            case 1: {
                if (first != kb.e_2.l) {
                    za.l_2 handler = ((kb.c_2) second).t;
                    a0.i0_2.v(third);
                    throw null;
                }
                return;
            }
            default: {
                final za.l_2 callback = (za.l_2) first;
                final ta.h_2 context = (ta.h_2) third;
                final androidx.fragment.app.s failure = qa.e_2.g(callback, second, null);
                // A null result from qa.e_2.g means nothing is passed on to the context.
                if (failure != null) {
                    qa.g_2.H(context, failure);
                }
                return;
            }
        }
    }

    @Override
    public final Object g(final Object o) {
        switch (kind) {
            case 0: {
                onCancelled((Throwable) o);
                return qa.h_2.a;
            }
            case 1: {
                onCancelled((Throwable) o);
                return qa.h_2.a;
            }
            default: {
                onCancelled((Throwable) o);
                return qa.h_2.a;
            }
        }
    }
}
