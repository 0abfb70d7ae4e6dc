package app.billing.update;

import java.io.File;
import java.io.FileOutputStream;

import app.billing.update.m0_2;

/**
 * Continuation state for the suspending call {@code m0_2.k}.
 */
public final class ResumeWriteFile extends va.c_2 {
    /** Object whose suspended call is resumed. */
    public final m0_2 owner;
    /** Result handed in on resumption. */
    public Object inputValue;
    /**
     * Streams, file and flow are kept open across the write's suspension.
     */
    public FileOutputStream backup;
    public FileOutputStream output;
    public File file;
    public m0_2 flow;
    /** Resume state label. */
    public int resumeLabel;

    public ResumeWriteFile(final m0_2 owner,
                           final ta.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(final Object result) {
        this.inputValue = result;
        // The sign bit marks a resumption, so k continues the write from resumeLabel.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.k(null, this);
    }
}
