package app.billing.update;

import java.io.Serializable;
import java.util.Iterator;

import app.billing.update.e0_2;
import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.e}.
 */
public final class ResumeIterate extends va.c_2 {
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /**
     * These fields hold the loop's values across each suspension.
     */
    public Serializable stream;
    public m0_2 flow;
    public Iterator iterator;
    public e0_2 chunkState;
    public Object lastValue;
    public Object currentItem;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeIterate(final m0_2 owner,
                         final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks this call as a resumption; e picks up the loop from resumeLabel using
        // this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.e(this);
    }
}
