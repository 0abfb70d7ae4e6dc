package com.app.authentictor.ad.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Date;

import request.RequestBuilder;

import y4.c2_2;

/**
 * Never shown and never loaded. The constructor only builds a request carrying the network extra
 * collapsible=bottom.
 */
public final class AuthCollapsibleBannerView extends FrameLayout {
    public AuthCollapsibleBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        RequestBuilder requestBuilder = new RequestBuilder(19);
        Bundle bundle = new Bundle();
        // The extra is placed on this builder and nowhere else.
        bundle.putString("collapsible", "bottom");
        requestBuilder.addNetworkExtras(bundle);
        c2_2 requestState = (c2_2) requestBuilder.state;
        Date date = requestState.g;
        Collections.unmodifiableSet(requestState.a);
        Collections.unmodifiableMap(requestState.c);
        Collections.unmodifiableSet(requestState.d);
        Collections.unmodifiableSet(requestState.f);
        setVisibility(8);
    }
}
