/*
 * Shared Closeable whose close does nothing, for callers that need one.
 */
package app.util;

import java.io.Closeable;

final public class NoOpCloseable implements Closeable {

    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    public final void close() {
    }
}
