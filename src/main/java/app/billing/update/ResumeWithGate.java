package app.billing.update;

import app.billing.update.m0_2;

/**
 * Continuation state for the static suspending call {@code m0_2.c}.
 */
public final class ResumeWithGate extends va.c_2 {
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /**
     * flowState, savedValue and collector hold values kept across a suspension.
     */
    public m0_2 flowState;
    /** Result handed in on resumption. */
    public Object inputValue;
    public Object savedValue;
    public ib.o_2 collector;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeWithGate(final m0_2 owner,
                          final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so m0_2.c continues from resumeLabel with this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return m0_2.c(this.owner, null, this);
    }
}
