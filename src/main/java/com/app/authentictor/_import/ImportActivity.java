/*
 * Screen that lists files for import, starting at the external storage root. onCreate inflates the
 * layout, attaches an ActionClickListener to the back view, and gives the path RecyclerView a
 * LinearLayoutManager. It then installs an ActionHandler as the adapter's listener and invokes it
 * once on the root directory, before the adapter is attached to the list. Both views are fetched
 * through lazies, and they are read only after setContentView.
 */
package com.app.authentictor._import;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.billing.update.ActionHandler;
import app.click.ActionClickListener;
import app.click.FileListAdapter;
import app.click.ImportViewLazy;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImportActivity extends BaseActivity {
    public final Lazy rvPath = LazyKt.lazy(new ImportViewLazy(this, 3));
    public final Lazy backButton = LazyKt.lazy(new ImportViewLazy(this, 0));
    /**
     * Starting directory; the first listing in onCreate is built from it.
     */
    public String currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final FileListAdapter adapter = new FileListAdapter();



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(authenticator.app.otp.mfa.authentication.R.layout.activity_import);

        Object back = backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(back, "<get-back>(...)");
        ((View) back).setOnClickListener(new ActionClickListener(0, this));

        Object rvPathView = rvPath.getValue();
        Intrinsics.checkNotNullExpressionValue(rvPathView, "<get-rvPath>(...)");
        ((RecyclerView) rvPathView).setLayoutManager(new LinearLayoutManager(this));

        ActionHandler actionHandler = new ActionHandler(1, this);
        // The listener is set before the first invoke, so the adapter already holds its handler
        // when the root is listed.
        adapter.listener = actionHandler;
        // The storage root is listed at once.
        actionHandler.invoke(new File(currentPath));

        // The adapter is attached after the initial listing has been requested.
        Object recyclerViewPath = rvPath.getValue();
        Intrinsics.checkNotNullExpressionValue(recyclerViewPath, "<get-rvPath>(...)");
        ((RecyclerView) recyclerViewPath).setAdapter(adapter);

    }
}
