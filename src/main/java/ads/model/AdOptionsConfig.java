/*
 * A mutable holder of ad request options. It can be built with fixed defaults, around a source
 * object, or as a field-by-field copy of another holder, and its flags can be adjusted afterwards
 * through applyFlags.
 */
package ads.model;

import com.google.android.gms.internal.ads.wj1;

import adcontent.VideoSettings;

public final class AdOptionsConfig {
    public Object adOptionsSource;
    public int adChoicesPlacement;
    public int imageOrientation;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public boolean returnUrlsForImageAssets;
    public boolean startMuted;

    /**
     * These defaults apply only here: the source-only constructor leaves imageOrientation and
     * mediaAspectRatio at 0 rather than -1 and 1.
     */
    public AdOptionsConfig() {
        this.returnUrlsForImageAssets = false;
        this.imageOrientation = -1;
        this.adChoicesPlacement = 0;
        this.requestMultipleImages = false;
        this.mediaAspectRatio = 1;
        this.startMuted = false;
    }

    /**
     * The boolean becomes true only when the old value ORed with flags equals exactly 1, and the
     * flags are also added to imageOrientation. For example, from the defaults, flags 1 gives true
     * and orientation 0, while flags 3 gives false, because 1|3 is 3, and orientation 2.
     */
    public final void applyFlags(int flags) {
        this.returnUrlsForImageAssets = 1 == ((this.returnUrlsForImageAssets ? 1 : 0) | flags);
        this.imageOrientation += flags;
    }

    public AdOptionsConfig(wj1 source) {
        this.adOptionsSource = source;
    }

    public AdOptionsConfig(AdOptionsConfig other) {
        this.returnUrlsForImageAssets = other.returnUrlsForImageAssets;
        this.imageOrientation = other.imageOrientation;
        this.adChoicesPlacement = other.adChoicesPlacement;
        this.requestMultipleImages = other.requestMultipleImages;
        this.mediaAspectRatio = other.mediaAspectRatio;
        // The cast means the copied source must be a VideoSettings or null, otherwise a
        // ClassCastException is thrown.
        this.adOptionsSource = (VideoSettings) other.adOptionsSource;
        this.startMuted = other.startMuted;
    }
}
