package app.billing.update;

import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.f}.
 */
public final class ResumeRead extends va.c_2 {
    /**
     * Kept across the suspension inside f.
     */
    public m0_2 flow;
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeRead(final m0_2 owner,
                      final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so f continues from resumeLabel.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
