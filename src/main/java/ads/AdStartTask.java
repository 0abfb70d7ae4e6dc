/*
 * Runs as the body of a coroutine: invoke starts Mobile Ads initialization and returns Unit at
 * once, without waiting for the SDK. When the SDK's completion listener fires, a separate
 * coroutine is launched that runs AdInitializer with the stored callback.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Starts AdMob in the background; once it is ready, AdInitializer runs on the main thread.
 */
public final class AdStartTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Context context;
    public final Function0 callback;

    /**
     * $completion is accepted but not kept; only the context and the callback are needed later, by
     * invoke.
     */
    public AdStartTask(Context context, Function0 callback, Continuation $completion) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> $completion) {
        // The initialization status is ignored, so AdInitializer runs whatever the SDK reports.
        // The launch uses GlobalScope, so it is not cancelled with the scope that ran invoke.
        MobileAds.initialize(context, status -> BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(),
                CoroutineStart.DEFAULT, new AdInitializer(callback, null)));
        return Unit.INSTANCE;
    }
}
