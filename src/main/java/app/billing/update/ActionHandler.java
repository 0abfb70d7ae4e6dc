/*
 * Routes one-argument callbacks for several screens through a single Function1, where kind picks
 * the behaviour and fixes what target must be cast to. invoke is the entry point: kinds 1, 2, 4
 * and 6 are handled inline, kinds 3 and 5 go to handleEntry and kinds 7 and 8 go to handleBilling,
 * and both of those branch on kind again. Each instance must therefore be built with a kind and
 * target that agree. Every path returns Unit, and any kind outside 1 to 8 does nothing.
 */
package app.billing.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor._import.ImportActivity;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.search.SearchActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import ads.InterstitialAdManager;
import app.backup2.BackgroundExecutor;
import app.backup2.EventLog;
import app.activity.BaseActivity;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import app.database.entries.EntryWrapper;
import app.backup.EntryListFragment;
import app.click.FileListAdapter;
import app.click.ImportViewLazy;
import manualinput.IssuerDialogFragment;
import issuer.IssuerLoaderKt;
import app.tasks.TaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Single-argument callbacks for several screens, selected by {@code kind}.
 */
public final class ActionHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Cast per kind: 1 ImportActivity, 2 BaseActivity, 3 EntryListFragment, 4
     * IssuerDialogFragment, 5 SearchActivity, 6 SubscribeActivity, 7 a Function0 and 8 a
     * Function2; a mismatch fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public ActionHandler(final int kind, final Object target) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 delegates to the fragment's openDetail; every other kind (only 5 arrives from invoke)
     * starts DetailActivity directly from the search screen.
     */
    public final void handleEntry(final EntryWrapper entryWrapper) {
        switch (kind) {
            case 3: {
                Intrinsics.checkNotNullParameter(entryWrapper, "entryWrapper");
                EntryListFragment fragment = (EntryListFragment) target;
                fragment.openDetail(entryWrapper.entry);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(entryWrapper, "entryWrapper");
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.getClass();
                Intent intent = new Intent(searchActivity, DetailActivity.class);
                // The entry travels under the EXTRA_ENTRY key, so any reader of this intent must
                // use that same key.
                intent.putExtra("EXTRA_ENTRY", entryWrapper.entry);
                searchActivity.startActivity(intent);
                // The interstitial is requested only after startActivity, so navigation is issued
                // before any ad.
                InterstitialAdManager.showInterstitial(searchActivity, true);
                return;
            }
        }
    }

    /**
     * Kind 7 completes a Function0 callback, and any other kind (8 via invoke) completes a
     * Function2 taking a string and a list. Response code 0 is BillingResponseCode.OK.
     */
    public final void handleBilling(final BillingResult result) {
        switch (kind) {
            case 7: {
                Intrinsics.checkNotNullParameter(result, "billingResult");
                if (result.getResponseCode() == 0) {
                    final BillingClient billingClient = BillingManager.billingClient;
                    boolean ready;
                    // An OK result alone is not enough: the shared BillingManager client must also
                    // be non-null and ready, otherwise the callback is invoked at once so the
                    // caller is not left waiting.
                    if (billingClient != null && billingClient.isReady()) {
                        ready = true;
                    } else {
                        ready = false;
                    }
                    if (!ready) {
                        ((Function0) target).invoke();
                        return;
                    }
                    // On success the callback is not invoked here; it is passed on to
                    // fetchBillingConfig.
                    BillingManager.fetchBillingConfig((Function0) target);
                    return;
                } else {
                    ((Function0) target).invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "billingResult");
                if (result.getResponseCode() == 0) {
                    final BillingClient billingClient = BillingManager.billingClient;
                    boolean ready;
                    if (billingClient != null && billingClient.isReady()) {
                        ready = true;
                    } else {
                        ready = false;
                    }
                    // An unready client reports an empty string with an empty list, the same
                    // values the non-OK branch sends.
                    if (!ready) {
                        ((Function2) target).invoke("", kotlin.collections.EmptyList.INSTANCE);
                        return;
                    }
                    BillingManager.querySubscriptionProducts((Function2) target);
                    return;
                } else {
                    ((Function2) target).invoke("", kotlin.collections.EmptyList.INSTANCE);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 1: {
                // Kind 1 handles a tap in the import file browser: a folder is opened in place, a
                // .json file is imported and anything else is refused.
                final File file = (File) o;
                Intrinsics.checkNotNullParameter(file, "it");
                final ImportActivity activity = (ImportActivity) target;
                activity.getClass();
                if (file.isDirectory()) {
                    // currentPath is updated before the listing is rebuilt, because the directory
                    // to list is read back from it.
                    activity.currentPath = file.getAbsolutePath();
                    final FileListAdapter adapter = activity.adapter;
                    // Clearing first makes the new listing replace the old one rather than extend
                    // it.
                    adapter.files.clear();
                    final File directory = new File(activity.currentPath);
                    // A parent row is added unless the folder is the external-storage root or has
                    // no parent; for example, subfolder R/Docs of root R gets R as its first row,
                    // while R itself gets none.
                    if (!Intrinsics.areEqual(activity.currentPath, Environment.getExternalStorageDirectory().getAbsolutePath()) && directory.getParent() != null) {
                        final String parent = directory.getParent();
                        if (parent != null) {
                            adapter.files.add(new File(parent));
                            adapter.showParentEntry = true;
                        }
                    } else {
                        adapter.showParentEntry = false;
                    }
                    final File[] listFiles = directory.listFiles();
                    // A null (unreadable) or empty listing skips filtering, leaving at most the
                    // parent row.
                    if (listFiles != null && listFiles.length != 0) {
                        final File[] children = directory.listFiles();
                        Object matches = null;
                        if (children != null) {
                            final ArrayList<File> list = new ArrayList<File>();
                            matches = list;
                            // Keep folders and .json files only.
                            for (int length = children.length, j = 0; j < length; ++j) {
                                final File child = children[j];
                                boolean accepted;
                                if (child.isDirectory()) {
                                    accepted = true;
                                } else {
                                    final String name = child.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                    final Locale root = Locale.ROOT;
                                    // Lowercasing with Locale.ROOT makes the suffix test
                                    // case-insensitive whatever the device language, so
                                    // Backup.JSON is accepted.
                                    final String lowerCase = ((String)name).toLowerCase(root);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                    accepted = lowerCase.endsWith(".json");
                                }
                                if (accepted) {
                                    list.add(child);
                                }
                            }
                        }
                        // matches stays null only when the second listFiles call returns null, and
                        // then nothing is added.
                        adapter.files.addAll((Collection) (matches == null ? kotlin.collections.EmptyList.INSTANCE : matches));
                    }
                    // This runs on every directory path, including empty ones, so a cleared list
                    // is redrawn too.
                    adapter.notifyDataSetChanged();
                } else {
                    final String fileName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                    final Locale root = Locale.ROOT;
                    final String lowerName = ((String)fileName).toLowerCase(root);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (lowerName.endsWith(".json")) {
                        final ImportViewLazy importViewLazy = new ImportViewLazy(activity, 2);
                        final String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                        EventLog.log(absolutePath);
                        // The import runs on the background executor, keeping file reading off the
                        // calling thread; importViewLazy, built from the activity with argument 2,
                        // goes along with the file.
                        BackgroundExecutor.executor.execute(new TaskRunnable(file, 16, importViewLazy));
                    }
                    else {
                        // Files without a .json suffix are not imported, and the user sees the
                        // invalid-file message instead.
                        activity.showMessage(R.string.invalid_file);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 uses the Uri only for the null check and then shows a confirmation.
                Intrinsics.checkNotNullParameter((Uri) o, "it");
                ((BaseActivity) target).showMessage(R.string.image_saved_successfully);
                return Unit.INSTANCE;
            }
            case 3: {
                handleEntry((EntryWrapper) o);
                return Unit.INSTANCE;
            }
            case 4: {
                final String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                final IssuerDialogFragment issuerDialogFragment = (IssuerDialogFragment) target;
                // Kind 4 runs issuerLoader with the typed text in a coroutine on the fragment's
                // lifecycle scope, so the load is cancelled if that lifecycle is destroyed before
                // it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(issuerDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IssuerLoaderKt.issuerLoader(issuerDialogFragment, text, continuation));
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 shares handleEntry with kind 3 but takes its default branch, which treats
                // target as a SearchActivity.
                handleEntry((EntryWrapper) o);
                return Unit.INSTANCE;
            }
            case 6: {
                final ProductDetails productDetails = (ProductDetails) o;
                final SubscribeActivity subscribeActivity = (SubscribeActivity) target;
                // runOnUiThread makes the screen update run on the main thread, whichever thread
                // delivered the product details.
                subscribeActivity.runOnUiThread(new TaskRunnable(productDetails, 13, subscribeActivity));
                return Unit.INSTANCE;
            }
            case 7: {
                handleBilling((BillingResult) o);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 reaches handleBilling's default branch, which expects a Function2 target.
                handleBilling((BillingResult) o);
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
