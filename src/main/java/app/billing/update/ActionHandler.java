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
import app.database.entries.EntryWrapper;
import app.backup.EntryListFragment;
import app.click.FileListAdapter;
import app.click.ImportViewLazy;
import manualinput.IssuerDialogFragment;
import issuer.IssuerLoader;
import app.tasks.TaskRunnable;
import app.billing.update.m0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Single-argument callbacks for several screens, selected by {@code kind}.
 */
public final class ActionHandler extends ab.h_2 implements za.l_2 {
    /**
     * Picks the behaviour; target's expected type depends on it, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 opens the entry inside the list fragment; every other kind starts DetailActivity from
     * the search screen.
     */
    public final void handleEntry(final EntryWrapper entryWrapper) {
        switch (kind) {
            case 3: {
                qa.e_2.l(entryWrapper, "entryWrapper");
                EntryListFragment fragment = (EntryListFragment) target;
                int index = EntryListFragment.defaultIndex;
                fragment.openDetail(entryWrapper.entry);
                return;
            }
            default: {
                qa.e_2.l(entryWrapper, "entryWrapper");
                SearchActivity searchActivity = (SearchActivity) target;
                int i = SearchActivity.fallbackIndex;
                searchActivity.getClass();
                Intent intent = new Intent(searchActivity, DetailActivity.class);
                intent.putExtra("EXTRA_ENTRY", entryWrapper.entry);
                searchActivity.startActivity(intent);
                // The interstitial is requested right after the detail screen is started.
                InterstitialAdManager.showInterstitial(searchActivity, true);
                return;
            }
        }
    }

    /**
     * Kind 0 ends a file session, kind 10 calls b on target, any other kind throws.
     */
    public final void handleError(final Throwable e1) {
        switch (kind) {
            case 0: {
                // A null cause is a normal finish, so no failure state is posted.
                if (e1 != null) {
                    ((m0_2) target).g.h(new FinalFailure(e1));
                }
                final Object lock = m0_2.k;
                m0_2 fileSession = (m0_2) target;
                // The path is dropped from m0_2.j whether or not there was an error; hold m0_2.k
                // whenever that map is touched.
                synchronized (lock) {
                    m0_2.j.remove(fileSession.d().getAbsolutePath());
                }
                return;
            }
            case 10: {
                ((pb.h_2) target).b();
                return;
            }
            default: {
                a0.i0_2.v(target);
                throw null;
            }
        }
    }

    /**
     * Kinds 7 and 8 differ only in the follow-up call and the failure callback.
     */
    public final void handleBilling(final p2.i_2 result) {
        switch (kind) {
            case 7: {
                qa.e_2.l(result, "billingResult");
                if (result.a == 0) {
                    final p2.c_2 billingClient = BillingManager.billingClient;
                    boolean ready;
                    // Response code 0 is not enough: a missing or not-ready client takes the same
                    // failure path as a non-zero code.
                    if (billingClient != null && billingClient.a()) {
                        ready = true;
                    } else {
                        ready = false;
                    }
                    if (!ready) {
                        ((za.a_2) target).h();
                        return;
                    }
                    final BillingManager instance = BillingManager.INSTANCE;
                    BillingManager.fetchBillingConfig((za.a_2) target);
                    return;
                } else {
                    ((za.a_2) target).h();
                }
                return;
            }
            default: {
                qa.e_2.l(result, "billingResult");
                if (result.a == 0) {
                    final p2.c_2 billingClient = BillingManager.billingClient;
                    boolean ready;
                    if (billingClient != null && billingClient.a()) {
                        ready = true;
                    } else {
                        ready = false;
                    }
                    if (!ready) {
                        ((za.p_2) target).f("", ra.k_2.s);
                        return;
                    }
                    final BillingManager instance = BillingManager.INSTANCE;
                    BillingManager.querySubscriptionProducts((za.p_2) target);
                    return;
                } else {
                    ((za.p_2) target).f("", ra.k_2.s);
                }
                return;
            }
        }
    }

    @Override
    public final Object g(final Object o) {
        switch (kind) {
            case 0: {
                handleError((Throwable) o);
                return qa.h_2.a;
            }
            case 1: {
                final File file = (File) o;
                qa.e_2.l(file, "it");
                final ImportActivity activity = (ImportActivity) target;
                activity.getClass();
                // A directory becomes the new current path and the list is rebuilt from it.
                if (file.isDirectory()) {
                    activity.currentPath = file.getAbsolutePath();
                    final FileListAdapter adapter = activity.adapter;
                    adapter.files.clear();
                    final File directory = new File(activity.currentPath);
                    // A parent row is added first, so it sits at the top, unless the path is the
                    // external storage root or has no parent.
                    if (!qa.e_2.c(activity.currentPath, Environment.getExternalStorageDirectory().getAbsolutePath()) && directory.getParent() != null) {
                        final String parent = directory.getParent();
                        if (parent != null) {
                            adapter.files.add(new File(parent));
                            adapter.showParentEntry = true;
                        }
                    } else {
                        adapter.showParentEntry = false;
                    }
                    final File[] listFiles = directory.listFiles();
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
                                    qa.e_2.k(name, "it.name");
                                    final Locale root = Locale.ROOT;
                                    // Lowercased with Locale.ROOT, so "BACKUP.JSON" matches on
                                    // every device locale, including ones with their own casing
                                    // rules for I.
                                    final String lowerCase = ((String)name).toLowerCase(root);
                                    qa.e_2.k(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                    accepted = lowerCase.endsWith(".json");
                                }
                                if (accepted) {
                                    list.add(child);
                                }
                            }
                        }
                        // With no readable children an empty list is added.
                        adapter.files.addAll((Collection) (matches == null ? ra.k_2.s : matches));
                        adapter.refresh();
                    }
                } else {
                    final String fileName = file.getName();
                    qa.e_2.k(fileName, "file.name");
                    final Locale root = Locale.ROOT;
                    final String lowerName = ((String)fileName).toLowerCase(root);
                    qa.e_2.k(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    // A file is imported only if its name ends in .json in any letter case; its
                    // path is recorded before the import starts.
                    if (lowerName.endsWith(".json")) {
                        final ImportViewLazy importViewLazy = new ImportViewLazy(activity, 2);
                        final ArrayList logEntries = EventLog.logEntries;
                        final String absolutePath = file.getAbsolutePath();
                        qa.e_2.k(absolutePath, "file.absolutePath");
                        EventLog.record(absolutePath);
                        // The import runs on the background executor, off the calling thread.
                        BackgroundExecutor.executor.execute(new TaskRunnable(file, 16, importViewLazy));
                    }
                    else {
                        activity.showMessage(R.string.invalid_file);
                    }
                }
                return qa.h_2.a;
            }
            case 2: {
                qa.e_2.l((Uri) o, "it");
                ((BaseActivity) target).showMessage(R.string.image_saved_successfully);
                return qa.h_2.a;
            }
            case 3: {
                handleEntry((EntryWrapper) o);
                return qa.h_2.a;
            }
            case 4: {
                final String text = (String) o;
                qa.e_2.l(text, "it");
                final IssuerDialogFragment issuerDialogFragment = (IssuerDialogFragment) target;
                // Starts IssuerLoader for the typed text.
                qa.g_2.L(c6.y_2.k(issuerDialogFragment), null, 0, new IssuerLoader(issuerDialogFragment, text, null), 3);
                return qa.h_2.a;
            }
            case 5: {
                handleEntry((EntryWrapper) o);
                return qa.h_2.a;
            }
            case 6: {
                final p2.n_2 productDetails = (p2.n_2) o;
                final SubscribeActivity subscribeActivity = (SubscribeActivity) target;
                // The product details are handled on the UI thread, whatever thread this runs on.
                subscribeActivity.runOnUiThread(new TaskRunnable(productDetails, 13, subscribeActivity));
                return qa.h_2.a;
            }
            case 7: {
                handleBilling((p2.i_2) o);
                return qa.h_2.a;
            }
            case 8: {
                handleBilling((p2.i_2) o);
                return qa.h_2.a;
            }
            case 9: {
                final db.c_2 range = (db.c_2) o;
                qa.e_2.l(range, "it");
                // Kind 9 returns the result of gb.h_2.U0 for the target text and range.
                return gb.h_2.U0((CharSequence) target, range);
            }
            // Every kind not listed above goes to handleError, which throws unless kind is 0 or
            // 10.
            default: {
                handleError((Throwable) o);
                return qa.h_2.a;
            }
        }
    }
}
