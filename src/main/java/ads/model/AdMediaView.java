/*
 * A frame layout for ad media that is built from a context alone and exposes setters for an image
 * scale type and a media content object.
 */
package ads.model;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adcontent.AdMediaContent;

public final class AdMediaView extends FrameLayout {
    public AdMediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(AdMediaContent mediaContent) {
    }
}
