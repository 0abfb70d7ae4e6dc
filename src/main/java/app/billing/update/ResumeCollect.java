package app.billing.update;

import java.io.Serializable;
import java.util.Iterator;

import app.billing.update.h_2;

/**
 * Continuation state for the static suspending call {@code h_2.a}.
 */
public final class ResumeCollect extends va.c_2 {
    /** Object whose suspended call is resumed. */
    public final h_2 owner;
    /**
     * The stream and its iterator are kept so iteration resumes where it stopped.
     */
    public Serializable stream;
    public Iterator iterator;
    /** Result handed in on resumption. */
    public Object inputValue;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeCollect(final h_2 owner,
                         final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption; h_2.a reads everything it needs from this object.
        this.resumeLabel |= Integer.MIN_VALUE;
        return h_2.a(this.owner, null, null, this);
    }
}
