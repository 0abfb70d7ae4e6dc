package app.billing.update;

import app.billing.update.n0_2;
import app.billing.update.q_2;

/**
 * Message carrying a two-argument block, a result holder, a state and the caller's context.
 */
public final class FlowContext extends q_2 {
    public final za.p_2 scope;
    /**
     * Typed ib.o_2, while the constructor takes the narrower ib.p_2.
     */
    public final ib.o_2 producer;
    public final n0_2 parent;
    /** The calling context. */
    public final ta.h_2 callerContext;

    public FlowContext(final za.p_2 scope,
                final ib.p_2 producer,
                final n0_2 parent,
                final ta.h_2 callerContext) {
        // Only callerContext is checked; the other arguments are stored as given.
        qa.e_2.l(callerContext, "callerContext");
        this.scope = scope;
        this.producer = producer;
        this.parent = parent;
        this.callerContext = callerContext;
    }
}
