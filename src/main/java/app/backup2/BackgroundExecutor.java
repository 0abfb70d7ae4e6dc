package app.backup2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The one background thread for work that must leave the main thread. */
public final class BackgroundExecutor {

    public static final Executor executor = Executors.newSingleThreadExecutor();
}
