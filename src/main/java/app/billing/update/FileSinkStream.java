/*
 * Wraps a FileOutputStream so that writes and flushes go straight through while close does
 * nothing. A consumer that closes this stream therefore leaves the file open for whoever owns
 * sink.
 */
package app.billing.update;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@code OutputStream} that forwards to a {@link FileOutputStream} and leaves it open on {@link #close()}.
 */
public final class FileSinkStream extends OutputStream {
    public final FileOutputStream sink;

    public FileSinkStream(final FileOutputStream sink) {
        this.sink = sink;
    }

    @Override
    public final void write(final int value) throws IOException {
        this.sink.write(value);
    }

    @Override
    public final void write(final byte[] buffer) throws IOException {
        // A null array is rejected before it reaches sink.
        qa.e_2.l(buffer, "b");
        this.sink.write(buffer);
    }

    @Override
    public final void write(final byte[] bytes,
                      final int offset,
                      final int length) throws IOException {
        qa.e_2.l(bytes, "bytes");
        this.sink.write(bytes, offset, length);
    }

    @Override
    public final void flush() throws IOException {
        this.sink.flush();
    }

    /**
     * Empty, so the owner of sink must flush and close it itself; closing this wrapper releases
     * nothing.
     */
    @Override
    public final void close() {
    }
}
