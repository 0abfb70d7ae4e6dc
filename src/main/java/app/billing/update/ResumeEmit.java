package app.billing.update;

import app.billing.update.e0_2;
import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code e0_2.a}.
 */
public final class ResumeEmit extends va.c_2 {
    /**
     * These fields keep the call's values while it is suspended.
     */
    public Object flow;
    /** Result handed in on resumption. */
    public Object inputValue;
    public Object state;
    public Object value;
    public ab.n_2 collector;
    public m0_2 owner;
    /** Object whose suspended call is resumed. */
    public final e0_2 parent;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeEmit(final e0_2 parent,
                      final ta.d_2 completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so parent.a continues from the saved label with this
        // object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.parent.a(null, this);
    }
}
