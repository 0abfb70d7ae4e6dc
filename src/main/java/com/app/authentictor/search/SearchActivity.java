/*
 * Runs the search screen, which shows the stored OTP entries filtered by a typed query and grouped
 * into sections. Views are resolved lazily through ViewLookup, and onCreate wires clicks, text
 * changes, two result launchers and two lifecycle-scoped coroutines. refreshList is the single
 * place that turns the shared entries list and searchQuery into adapter content. It clears and
 * refills the adapter's groups, then calls rebuildItems, so it must run again whenever entries or
 * the query changes.
 */
package com.app.authentictor.search;

import kotlin.jvm.internal.Ref;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.app.authentictor.pin.PinTextWatcher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.actions.ClickHandler;
import app.ui.entries.OtpEntryAdapter;
import app.backup.PopupActionHandler;
import app.activity.ScreenshotGuardActivity;
import app.database.entries.EntryGroup;
import androidx.activity.result.contract.ActivityResultContracts;
import app.search.RefreshEntriesCoroutine;
import app.search.ReloadEntriesCoroutine;
import app.search.SearchClickListener;
import app.search.SearchResultCallback;
import app.search.ViewLookup;
import app.util.GroupComparator;
import app.backup2.PremiumChecker;
import app.billing.update.ActionHandler;
import kotlin.LazyKt;


import com.app.authentictor.database.EntryData;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SearchActivity extends ScreenshotGuardActivity {
    /**
     * Index handed to the back button's SearchClickListener; the other listeners on this screen
     * get 1 and 2.
     */
    public static final int fallbackIndex = 0;
    /**
     * Each Lazy runs its ViewLookup only on the first getValue call, so no lookup happens before
     * setContentView in onCreate; the integer selects which view is returned.
     */
    public final Lazy backButton = LazyKt.lazy(new ViewLookup(this, 0));
    public final Lazy emptyGroup = LazyKt.lazy(new ViewLookup(this, 2));
    public final Lazy recyclerView = LazyKt.lazy(new ViewLookup(this, 4));
    public final Lazy scanCard = LazyKt.lazy(new ViewLookup(this, 5));
    public final Lazy manualEntry = LazyKt.lazy(new ViewLookup(this, 3));
    public final Lazy searchInput = LazyKt.lazy(new ViewLookup(this, 6));
    public final Lazy clearButton = LazyKt.lazy(new ViewLookup(this, 1));

    /**
     * Starts as CollectionsKt.emptyList() and is replaced later; refreshList reads it on every call and
     * casts each item to EntryData.
     */
    public List entries = CollectionsKt.emptyList();
    /**
     * An empty query disables filtering in refreshList; any other value is matched
     * case-insensitively.
     */
    public String searchQuery = "";
    /**
     * Shared by onCreate, which attaches it and its click callbacks, and refreshList, which
     * replaces its groups.
     */
    public final OtpEntryAdapter adapter = new OtpEntryAdapter();
    public PopupWindow popupWindow;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(authenticator.app.otp.mfa.authentication.R.layout.activity_search);
        ((View) backButton.getValue()).setOnClickListener(new SearchClickListener(this, SearchActivity.fallbackIndex));
        // These holders let a callback or click handler be built before its launcher exists;
        // element is filled in when registerForActivityResult runs further down and is read later,
        // when the user acts.
        Ref.ObjectRef followUpLauncher = new Ref.ObjectRef();
        Ref.ObjectRef scanLauncher = new Ref.ObjectRef();
        // Both coroutines run in the lifecycle scope, so they are cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReloadEntriesCoroutine(this).invoke(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshEntriesCoroutine(this).invoke(continuation));
        ((CardView) scanCard.getValue()).setOnClickListener(new ClickHandler(scanLauncher, 12, this));
        ((ConstraintLayout) manualEntry.getValue()).setOnClickListener(new SearchClickListener(this, 1));
        ((EditText) searchInput.getValue()).addTextChangedListener(new PinTextWatcher(4, this));
        ((ImageView) clearButton.getValue()).setOnClickListener(new SearchClickListener(this, 2));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        RecyclerView view = getRecyclerView();
        OtpEntryAdapter adapter = this.adapter;
        view.setAdapter(adapter);
        // Each launcher's result callback is handed the other launcher.
        ActivityResultContracts.StartActivityForResult scanContract = new ActivityResultContracts.StartActivityForResult();
        // Registration happens in onCreate, before the activity is started, as the Activity Result
        // API requires.
        scanLauncher.element = registerForActivityResult(scanContract, new SearchResultCallback(this, followUpLauncher, 0));
        ActivityResultContracts.StartActivityForResult followUpContract = new ActivityResultContracts.StartActivityForResult();
        followUpLauncher.element = registerForActivityResult(followUpContract, new SearchResultCallback(this, scanLauncher, 1));
        adapter.onMoreClick = new PopupActionHandler(1, this);
        adapter.onEntryClick = new ActionHandler(5, this);
    }

    /**
     * Builds the visible list from entries and searchQuery, and shows the empty state instead when
     * there are no entries.
     */
    public final void refreshList() {
        // The check uses the unfiltered list, so a query that matches nothing keeps the list
        // visible with no sections rather than showing the empty group.
        if (this.entries.isEmpty()) {
            ((Group) emptyGroup.getValue()).setVisibility(View.VISIBLE);
            getRecyclerView().setVisibility(View.GONE);
            return;
        }
        ((Group) emptyGroup.getValue()).setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        // Match the query against issuer, label and, for premium users, the group name.
        List filtered;
        if (this.searchQuery.length() == 0) {
            filtered = this.entries;
        } else {
            ArrayList matches = new ArrayList<>();
            for (Object item : (Iterable) this.entries) {
                EntryData data = (EntryData) item;
                String issuer = data.getIssuer();
                // The match ignores case, so the query "goo" matches the issuer "Google"; a null
                // issuer counts as no match.
                boolean matched = issuer != null && StringsKt.contains(issuer, this.searchQuery, true);
                if (!matched) {
                    String label = data.getLabel();
                    matched = (label != null && StringsKt.contains(label, this.searchQuery, true))
                            || (PremiumChecker.isPremium() && StringsKt.contains(data.getGroup(), this.searchQuery, true));
                }
                if (matched) {
                    matches.add(item);
                }
            }
            filtered = matches;
        }
        OtpEntryAdapter adapter = this.adapter;
        // Clearing first stops sections from piling up across repeated calls.
        adapter.groups.clear();
        ArrayList groups = adapter.groups;
        // Bucket entries by group, keeping first-seen order before sorting.
        LinkedHashMap byGroup = new LinkedHashMap<>();
        for (Object item : (Iterable) filtered) {
            String group = ((EntryData) item).getGroup();
            Object bucket = byGroup.get(group);
            if (bucket == null) {
                bucket = new ArrayList<>();
                byGroup.put(group, bucket);
            }
            ((List) bucket).add(item);
        }
        // MapsKt.toList yields (group name, entry list) pairs, and GroupComparator decides section
        // order.
        Iterable sorted = (Iterable) CollectionsKt.sortedWith((Iterable) MapsKt.toList(byGroup), new GroupComparator());
        // Capacity is the collection size when known, otherwise 10.
        ArrayList sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (Pair pair : (Iterable<Pair>) sorted) {
            String name = (String) pair.getFirst();
            Iterable members = (Iterable) pair.getSecond();
            ArrayList wrappers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
            for (EntryData data : (Iterable<EntryData>) members) {
                wrappers.add(data.toWrapper());
            }
            ArrayList items = new ArrayList(wrappers);
            // Each section pairs a group name with its entries converted by toWrapper.
            sections.add(new EntryGroup(name, items));
        }
        groups.addAll(sections);
        // The adapter rebuilds its rows only here, after groups is fully refilled.
        adapter.rebuildItems();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView.getValue();
    }
}
