package app.billing.update;

import java.io.FileInputStream;

import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.h}.
 */
public final class ResumeOpenStream extends va.c_2 {
    /**
     * The open input stays here so it survives the suspension.
     */
    public FileInputStream input;
    public m0_2 flow;
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeOpenStream(final m0_2 owner,
                            final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so h continues with the saved stream.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.h(this);
    }
}
