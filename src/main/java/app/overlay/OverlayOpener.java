/*
 * Opens ad overlays and also resolves consent from version and flag values and supplies objects
 * chosen by variant. openOverlay either hands launcher-type overlays to IntentLauncher.openGmsg or
 * starts the ad activity with the parcel packed into a bundle extra. getVersion and getFlag
 * forward to ResolverHelper, so an instance can itself be the VersionResolver passed to resolve.
 * The final variant field decides what resolve and get do, and the no-argument constructor sets it
 * to 26.
 */
package app.overlay;

import util.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import app.util2.ConsentResolver;
import app.util2.ConsentState;
import versions.ResolverHelper;
import app.util2.VersionResolver;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.b60;

import screens.Args;
import inject.Provider;
import storage.Store;
import values.ValueProvider;
import ads.Ads;
import client.Lifecycle;
import launch.LauncherOptions;
import launch.ResultCallback;

public final class OverlayOpener implements Provider, VersionResolver, ConsentResolver {
    public final int variant;

    public OverlayOpener() {
        variant = 26;
    }

    /**
     * Returns arguments that hold the given position under KEY_POSITION; the value is stored only
     * if the arguments field is non-null after setArguments.
     */
    public static Args createPositionArgs(int versionInt) {
        Args putVersionIntResult = new Args();
        putVersionIntResult.setArguments(new Bundle());
        BaseBundle versionIntArgs = putVersionIntResult.arguments;
        if (versionIntArgs != null) {
            versionIntArgs.putInt("KEY_POSITION", versionInt);
        }
        return putVersionIntResult;
    }

    public static final void openOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z) {
        // When the parcel's C equals 4 and u is null, the overlay opens through IntentLauncher
        // instead of the ad activity, after the lifecycle is destroyed and the listener is
        // notified.
        if (adOverlayInfoParcel.C == 4 && adOverlayInfoParcel.u == null) {
            Lifecycle lifecycle = adOverlayInfoParcel.t;
            if (lifecycle != null) {
                lifecycle.destroy();
            }
            b60 eventListener = adOverlayInfoParcel.M;
            if (eventListener != null) {
                eventListener.J();
            }
            Activity currentActivity = adOverlayInfoParcel.v.f();
            LauncherOptions options = adOverlayInfoParcel.s;
            // For a direct launch with a current activity available, that activity replaces the
            // given context as the starting point.
            if (options != null && options.useDirect) {
                if (currentActivity != null) {
                    context = currentActivity;
                }
            }

            IntentLauncher launcher = Ads.instance.intentLauncher;
            ResultCallback callback = null;
            if (options != null) {
                callback = options.callback;
            }

            // openGmsg's boolean result is not used here, so the outcome reaches only the callback
            // and the log.
            IntentLauncher.openGmsg(context, options, adOverlayInfoParcel.A, callback);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.E.v);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        Bundle bundle = new Bundle(1);
        // The parcel goes into a one-entry bundle, and the bundle is stored under the same key as
        // the parcel.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a context that is not an Activity needs this flag; Activity
        // contexts launch without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Activities activities = Ads.instance.activities;
        Activities.startIntent(context, intent);
    }


    @Override
    public final ConsentState resolve(Context context, String str, VersionResolver versionResolver) {
        // Variant 28 checks the version first: a nonzero version gives y -1 without reading the
        // flag, otherwise a nonzero flag gives 1. Other variants read both values and compare
        // them: both zero gives 0, version below flag gives 1, and anything else gives -1. For
        // example, version 3 with flag 5 gives 1, while version 5 with flag 3, or 4 with 4, gives
        // -1.
        switch (variant) {
            case 28:
                ConsentState consentState = new ConsentState();
                consentState.mode = versionResolver.getVersion(context, str);
                if (consentState.mode != 0) {
                    consentState.y = -1;
                } else {
                    consentState.x = versionResolver.getFlag(context, str, true);
                    if (consentState.x != 0) {
                        consentState.y = 1;
                    }
                }
                return consentState;
            default:
                ConsentState consentState2 = new ConsentState();
                consentState2.mode = versionResolver.getVersion(context, str);
                consentState2.x = versionResolver.getFlag(context, str, true);
                consentState2.y = consentState2.mode == 0 && consentState2.x == 0 ? 0 : consentState2.mode < consentState2.x ? 1 : -1;
                return consentState2;
        }
    }

    public OverlayOpener(int i) {
        variant = i;
    }

    @Override
    public final int getVersion(Context context, String str) {
        return ResolverHelper.getVersion(context, str);
    }

    @Override
    public final int getFlag(Context context, String str, boolean k) {
        return ResolverHelper.getFlag(context, str, k);
    }

    @Override
    public final Object get() {
        // Variant 20 returns a fixed string, 21 returns the shared Store instance and throws
        // NullPointerException when it is unset, and any other variant returns a new
        // ValueProvider(0).
        if (variant != 20) {
            if (variant != 21) {
                return new ValueProvider(0);
            } else {
                Store result = Store.instance;
                if (result != null) {
                    return result;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
        } else {
            return "com.google.android.datatransport.events";
        }
    }
}
