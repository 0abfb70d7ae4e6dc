/*
 * Lists recently deleted items in a vertical RecyclerView and reloads them in a coroutine once the
 * screen is created. The adapter lives as long as the activity and receives two
 * RecentlyDeletedCallback instances that call back into this activity: index 0 for restore and 1
 * for delete. Views are looked up lazily, so they are first read after setContentView.
 */
package com.app.authentictor.recentlydeleted;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;

import app.click.ActionClickListener;


import deleted.RecentlyDeletedAdapter;
import deleted.RecentlyDeletedCallback;
import app.recentlydeleted.RecentlyDeletedReloader;
import deleted.RecentlyDeletedViewLookup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RecentlyDeletedActivity extends BaseActivity {
    public final Lazy back = LazyKt.lazy(new RecentlyDeletedViewLookup(this, 0));
    public final Lazy recyclerView = LazyKt.lazy(new RecentlyDeletedViewLookup(this, 1));
    public final RecentlyDeletedAdapter adapter = new RecentlyDeletedAdapter();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recently_deleted);

        ((View) this.back.getValue()).setOnClickListener(new ActionClickListener(6, this));
        ((RecyclerView) this.recyclerView.getValue()).setLayoutManager(new LinearLayoutManager(this));

        RecyclerView recycler = (RecyclerView) this.recyclerView.getValue();
        RecentlyDeletedAdapter adapter = this.adapter;
        recycler.setAdapter(adapter);

        // Both callbacks are set before the reload coroutine is launched, so items delivered by
        // the reload already have restore and delete handlers.
        adapter.restoreCallback = new RecentlyDeletedCallback(this, 0);
        adapter.deleteCallback = new RecentlyDeletedCallback(this, 1);

        // lifecycleScope cancels the reload when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RecentlyDeletedReloader(this).reload(continuation));
    }
}
