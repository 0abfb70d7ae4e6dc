/*
 * Maps a context and a package name to a ConsentState, given a VersionResolver.
 */
package app.util2;

import android.content.Context;

public interface ConsentResolver {
    ConsentState resolve(Context context, String packageName, VersionResolver resolver);
}
