package app.billing.update;

import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.j}.
 */
public final class ResumeTransform extends va.c_2 {
    public m0_2 flow;
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /**
     * Both operands are kept while the transform is suspended.
     */
    public Object first;
    public Object second;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeTransform(final m0_2 owner,
                           final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption; the null arguments are passed, and state comes from
        // this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.j(this, null, null);
    }
}
