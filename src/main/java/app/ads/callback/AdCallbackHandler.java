/*
 * One instance can serve any of four listener interfaces, and none of the callbacks branches on
 * kind; the creator chooses which interface it registers the object under. Each callback reads
 * owner and extra as its own types: onComplete needs a ReviewManager and an Activity, and
 * onActivityResult needs a BackupFragment and a Context. A mismatched pair fails with a
 * ClassCastException when the callback runs.
 */
package app.ads.callback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import app.detail.actions.ReviewListener;

import java.util.ArrayList;

import ads.NativeAdManager;
import app.backup.BackupFragment;
import app.backup.ImportFileCoroutineKt;
import app.backup2.EventLog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The callbacks of ads, the Play review and the backup import, picked by kind: 0 launches the
 * review flow once it is ready; 1, 4 and 5 log an ad's paid event; 2 keeps a loaded native ad and
 * hands it to the waiting callers; 6 imports the document the user chose.
 */
public final class AdCallbackHandler implements OnCompleteListener, OnPaidEventListener,
        NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {

    public final Object owner;
    public final int kind;
    public final Object extra;

    public AdCallbackHandler(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        // On success, the ReviewInfo carried by the request task is passed to launchReviewFlow. On
        // failure, the exception is only logged and no review dialog appears.
        if (task.isSuccessful()) {
            ((ReviewManager) owner).launchReviewFlow((Activity) extra, (ReviewInfo) task.getResult()).addOnCompleteListener(new ReviewListener());
        } else {
            EventLog.log("AdCallbackHandler", "review flow failed: " + task.getException());
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        EventLog.log("AdCallbackHandler", "paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.nativeAd = nativeAd;
        // The waiting callbacks are copied and the shared list is cleared before any of them runs.
        // A callback that registers itself again during the loop therefore waits for the next ad
        // and does not change the list being iterated.
        ArrayList waiting = new ArrayList(NativeAdManager.pendingCallbacks);
        NativeAdManager.pendingCallbacks.clear();
        for (Object callback : waiting) {
            ((Function1) callback).invoke(nativeAd);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        // A null Uri starts no coroutine and imports nothing.
        if (uri != null) {
            BackupFragment fragment = (BackupFragment) owner;
            // The import runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ImportFileCoroutineKt.importFileCoroutine(fragment, (Context) extra, uri, continuation));
        }
    }
}
