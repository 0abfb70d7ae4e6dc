/*
 * Opens the URL passed in the KEY_URL intent extra in a WebView with JavaScript, DOM storage,
 * built-in zoom and wide-viewport overview enabled. It closes at once when the extra is missing or
 * empty. Before loading the help URL defined in resources, it requests an interstitial ad. The
 * views are looked up lazily.
 */
package com.app.authentictor.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import authenticator.app.otp.mfa.authentication.R;

import webview.WebViewLookup;

import app.click.ActionClickListener;

import app.activity.BaseActivity;

import kotlin.LazyKt;

import ads.InterstitialAdManager;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class WebActivity extends BaseActivity {
    public static final int STABLE;

    public final Lazy backButton = LazyKt.lazy(new WebViewLookup(this, 1));
    public final Lazy webView = LazyKt.lazy(new WebViewLookup(this, 2));

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        Object back = this.backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(back, "<get-back>(...)");
        ((View) back).setOnClickListener(new ActionClickListener(8, this));

        // The settings are applied before loadUrl, so the first page already loads with them.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        stringExtra = getIntent().getStringExtra("KEY_URL");
        // finish alone does not end onCreate, so the return keeps loadUrl from running with a null
        // or empty URL.
        if (stringExtra == null || stringExtra.length() == 0) {
            finish();
            return;
        }
        // Only an exact match with fbhelp_url shows the interstitial, and the page loads
        // afterwards either way.
        if (Intrinsics.areEqual(stringExtra, getString(R.string.fbhelp_url))) {
            InterstitialAdManager.showInterstitial(this, true);
        }
        getWebView().loadUrl(stringExtra);
    }

    public WebActivity() {
        LazyKt.lazy(new WebViewLookup(this, 0));
    }

    /**
     * Throws if the lazy lookup produced null.
     */
    public final WebView getWebView() {
        Object view = this.webView.getValue();
        Intrinsics.checkNotNullExpressionValue(view, "<get-webView>(...)");
        return (WebView) view;
    }

}
