package notifications;

import android.content.res.Resources;

/** Density-independent pixels to pixels, on the display's density. */
public final class DimensionUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
