/*
 * Suspend lambda of two arguments that, each time it runs, launches a new GroupEntriesCoroutine in
 * the fragment's lifecycle scope and returns without waiting for it. create binds a fresh instance
 * to the same fragment and the given continuation, and invoke runs that instance's body straight
 * away.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;


public final class LaunchEntriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EntryListFragment fragment;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchEntriesCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure, so a failed result never reaches the
        // launch.
        ResultKt.throwOnFailure(result);
        EntryListFragment entryListFragment = this.fragment;
        // getClass() throws a NullPointerException here if fragment is null, before anything is
        // launched.
        entryListFragment.getClass();
        // A fresh GroupEntriesCoroutine is launched in the fragment's lifecycleScope rather than awaited
        // here, so this body finishes at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(entryListFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GroupEntriesCoroutineKt.groupEntriesCoroutine(entryListFragment, continuation));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The result of invokeSuspend is discarded; the caller always gets the unit value.
        LaunchEntriesCoroutine coroutine = (LaunchEntriesCoroutine) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public LaunchEntriesCoroutine(EntryListFragment fragment, Continuation continuation) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, continuation);
        this.fragment = fragment;
    }
}
