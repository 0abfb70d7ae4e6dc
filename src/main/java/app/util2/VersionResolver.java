/*
 * Returns a version number and a flag value for a package in a given context.
 */
package app.util2;

import android.content.Context;

public interface VersionResolver {
    int getVersion(Context context, String packageName);
    int getFlag(Context context, String packageName, boolean value);
}
