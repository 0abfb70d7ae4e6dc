/*
 * Provides a frame layout that is set to GONE on construction. The constructor builds an ad
 * request and a bundle holding a collapsible placement value, but it loads no ad and adds no
 * child.
 */
package com.app.authentictor.ad.view;

import android.view.View;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public final class AuthCollapsibleBannerView extends FrameLayout {
    public AuthCollapsibleBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        Bundle bundle = new Bundle();
        bundle.putString("collapsible", "bottom");
        requestBuilder.build();
        setVisibility(View.GONE);
    }
}
