/*
 * Shows a scanned code that could not be used: the raw text arrives in the intent extra
 * KEY_SCAN_RESULT and is displayed as is. The back view and the scan-again button get
 * InvalidClickListener with codes 0 and 1. A small native ad is loaded only when the remote config
 * flag invalid_native is on. Each view is looked up lazily through InvalidViewFinder, whose index
 * picks the view, so every lookup runs at most once.
 */
package com.app.authentictor.invalid;

import app.activity.BaseActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.ad.view.AuthSmallNativeView;

import app.config.RemoteConfigReader;

import invalidview.InvalidClickListener;
import invalidview.InvalidViewFinder;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidActivity extends BaseActivity {
    /**
     * Each index given to InvalidViewFinder must stay paired with the field that uses it, because
     * the index alone decides which view is returned.
     */
    public final Lazy back$delegate = LazyKt.lazy(new InvalidViewFinder(this, 0));
    public final Lazy scanResult$delegate = LazyKt.lazy(new InvalidViewFinder(this, 3));
    public final Lazy btnScanAgain$delegate = LazyKt.lazy(new InvalidViewFinder(this, 1));
    public final Lazy nativeAd$delegate = LazyKt.lazy(new InvalidViewFinder(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invalid);
        Object backView = this.back$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(backView, "<get-back>(...)");
        ((View) backView).setOnClickListener(new InvalidClickListener(this, 0));
        TextView scanResultView = (TextView) this.scanResult$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(scanResultView, "<get-scanResult>(...)");
        // When the extra is missing, getStringExtra returns null and the TextView is left empty.
        scanResultView.setText(this.getIntent().getStringExtra("KEY_SCAN_RESULT"));
        TextView scanAgainButton = (TextView) this.btnScanAgain$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(scanAgainButton, "<get-btnScanAgain>(...)");
        scanAgainButton.setOnClickListener(new InvalidClickListener(this, 1));
        // With the flag off, the ad view's lazy lookup never runs and no ad request is made.
        if (RemoteConfigReader.getBoolean("invalid_native")) {
            AuthSmallNativeView nativeAdView = (AuthSmallNativeView) this.nativeAd$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "<get-nativeAd>(...)");
            nativeAdView.loadAd();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null);
    }

}
