package app.billing.update;

import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.i}.
 */
public final class ResumeMerge extends va.c_2 {
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /**
     * Both operands are kept until the merge resumes.
     */
    public Object first;
    public Object second;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeMerge(final m0_2 owner,
                       final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so i continues from resumeLabel.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.i(this);
    }
}
