package app.detail.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.y_2;

import app.activity.BaseActivity;
import app.ads.callback.AdCallbackHandler;
import app.analytics.AnalyticsHelper;
import app.backup.ActivityStateEmitter;
import app.backup.BackupFragment;
import app.backup.EntryListFragment;
import app.backup2.EventLog;
import app.database.entries.EntryWrapper;
import app.database.entries.MultiTask;
import manualinput.IssuerAdapter;
import manualinput.IssuerDialogFragment;
import app.rating.DetailHost;
import app.rating.RateAppDialog;
import app.ui.entries.EntryViewHolder;
import app.ui.entries.OtpEntryAdapter;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.language.LanguageActivity;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.scan.ScanActivity;
import com.app.authentictor.search.SearchActivity;
import com.google.android.gms.internal.ads.hu;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tasks.p0_2;

import n1.e1_2;

import qa.e_2;
import qa.g_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click listener shared by several screens; {@code action} selects the behaviour
 * and {@code first}/{@code second} hold the captured values.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick. 0 to 11 are explicit and any other value takes the search-scan
     * default. The types of first and second depend on action; a mismatch fails with
     * ClassCastException only when clicked.
     */
    public final int action;

    public final Object second;

    public final Object first;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.first;
        boolean stateSaved = false;
        switch (action) {
            case 0:
                BackCodesDialog backCodesDialog = (BackCodesDialog) obj;
                EditText editText = (EditText) this.second;
                int requestCode = BackCodesDialog.REQUEST_CODE;
                e_2.l(backCodesDialog, "this$0");
                y_2 hostActivity = backCodesDialog.k();
                // With no host activity, or one that does not implement the listener, nothing is
                // saved. The dialog is still dismissed below.
                BackCodesListener listener = hostActivity instanceof BackCodesListener ? (BackCodesListener) hostActivity : null;
                if (listener != null) {
                    String newBackCodes = editText.getText().toString();
                    // Only DetailActivity can handle this; any other implementer of the listener
                    // throws ClassCastException here.
                    DetailActivity detailActivity = (DetailActivity) listener;
                    e_2.l(newBackCodes, "newBackCodes");
                    ArrayList logEntries = EventLog.entries;
                    EventLog.log("DetailActivity", newBackCodes);
                    // The new codes are set before the save is launched, so the save sees them.
                    detailActivity.getEntryData().setBackCodes(newBackCodes);
                    g_2.L(c6.y_2.k(detailActivity), null, 0, new SaveEntryOnly(detailActivity, null), 3);
                }
                backCodesDialog.a0();
                return;
            case 1:
                DetailActivity detailActivity2 = (DetailActivity) obj;
                InputMethodManager inputMethodManager = (InputMethodManager) this.second;
                int detailFlag = DetailActivity.DEFAULT_FLAG;
                e_2.l(detailActivity2, "this$0");
                e_2.l(inputMethodManager, "$inputMethodManager");
                g_2.L(c6.y_2.k(detailActivity2), null, 0, new HideKeyboardThenSaveLabel(detailActivity2, inputMethodManager, null), 3);
                return;
            case 2:
                EntryWrapper entryWrapper = (EntryWrapper) obj;
                DetailActivity detailActivity3 = (DetailActivity) this.second;
                int detailFlag2 = DetailActivity.DEFAULT_FLAG;
                e_2.l(entryWrapper, "$wrapper");
                e_2.l(detailActivity3, "this$0");
                entryWrapper.refreshCode();
                detailActivity3.getTvOTP().setText(entryWrapper.code);
                // 8 is View.GONE; the highlight overlays are hidden once the code is refreshed.
                detailActivity3.getHighLightBackground1().setVisibility(8);
                detailActivity3.getHighLightBackground2().setVisibility(8);
                detailActivity3.getHighLightBackground3().setVisibility(8);
                detailActivity3.getHighLight().setVisibility(8);
                return;
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) obj;
                ab.n_2 languageRef = (ab.n_2) this.second;
                int languageFlag = LanguageActivity.DEFAULT_FLAG;
                e_2.l(languageActivity, "this$0");
                e_2.l(languageRef, "$language");
                SparseArray sparseArray = (SparseArray) languageActivity.languageIds.a();
                Object radioGroup = languageActivity.radioGroup.a();
                e_2.k(radioGroup, "<get-radioGroup>(...)");
                // If no button is checked (id -1) or the id has no mapping, selectedLanguage is
                // null and is compared as such.
                String selectedLanguage = (String) sparseArray.get(((RadioGroup) radioGroup).getCheckedRadioButtonId());
                // Locales are applied only when the choice differs from the current one. The
                // activity finishes either way.
                if (!e_2.c(selectedLanguage, languageRef.s)) {
                    i0.i_2 locales = i0.i_2.a(selectedLanguage);
                    p0_2 delegateState = e.r_2.s;
                    Objects.requireNonNull(locales);
                    // When b() holds, locales go to the object from e(), skipped if that is null.
                    // Otherwise they are stored in u under lock z, and only when they differ from
                    // the stored value.
                    if (i0.b_2.b()) {
                        Object localeManager = e.r_2.e();
                        if (localeManager != null) {
                            e.q_2.b(localeManager, e.p_2.a(locales.b()));
                        }
                    } else if (!locales.equals(e.r_2.u)) {
                        synchronized (e.r_2.z) {
                            e.r_2.u = locales;
                            e.r_2.c();
                        }
                    }
                }
                languageActivity.finish();
                return;
            case 4:
                EntryWrapper entryWrapper2 = (EntryWrapper) obj;
                e1_2 holder = (e1_2) this.second;
                e_2.l(entryWrapper2, "$data");
                e_2.l(holder, "$holder");
                entryWrapper2.refreshCode();
                ((EntryViewHolder) holder).otpText().setText(entryWrapper2.code);
                return;
            case 5:
                OtpEntryAdapter otpEntryAdapter = (OtpEntryAdapter) obj;
                EntryWrapper entryWrapper3 = (EntryWrapper) this.second;
                e_2.l(otpEntryAdapter, "this$0");
                e_2.l(entryWrapper3, "$data");
                za.l_2 itemCallback = otpEntryAdapter.pinnedState;
                // With no callback set, the click is ignored.
                if (itemCallback != null) {
                    itemCallback.g(entryWrapper3);
                    return;
                }
                return;
            case 6:
                BackupFragment backupFragment = (BackupFragment) obj;
                MainActivity mainActivity = (MainActivity) this.second;
                g_2.L(c6.y_2.k(backupFragment), null, 0, new ActivityStateEmitter(mainActivity, null), 3);
                return;
            case 7:
                EntryListFragment entryListFragment = (EntryListFragment) obj;
                EntryWrapper entryWrapper4 = (EntryWrapper) this.second;
                int listFlag = EntryListFragment.NO_RESULT;
                e_2.l(entryListFragment, "this$0");
                e_2.l(entryWrapper4, "$entryWrapper");
                entryListFragment.openDetail(entryWrapper4.entryData);
                // The popup is dismissed after opening the detail, and the reference is cleared so
                // a later click cannot dismiss a stale popup.
                PopupWindow popupWindow = entryListFragment.morePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                entryListFragment.morePopup = null;
                return;
            case 8:
                IssuerAdapter issuerAdapter = (IssuerAdapter) obj;
                String issuer = (String) this.second;
                e_2.l(issuerAdapter, "this$0");
                e_2.l(issuer, "$issuer");
                issuerAdapter.onIssuerClick.g(issuer);
                return;
            case 9:
                IssuerDialogFragment issuerDialogFragment = (IssuerDialogFragment) obj;
                y_2 manuallyInputActivity = (ManuallyInputActivity) this.second;
                int manualFlag = ManuallyInputActivity.initialIndex;
                e_2.l(issuerDialogFragment, "$issuerDialog");
                e_2.l(manuallyInputActivity, "this$0");
                // Shows the dialog only when s() is false and the fragment manager, if there is
                // one, reports M() false. Without a manager, stateSaved is false, so the dialog is
                // shown.
                if (!issuerDialogFragment.s()) {
                    o0_2 fragmentManager = issuerDialogFragment.J;
                    if (fragmentManager != null ? !fragmentManager.M() : !stateSaved) {
                        issuerDialogFragment.Y(manuallyInputActivity.m(), ab.o_2.a(IssuerDialogFragment.class).b());
                    }
                }
                return;
            case 10:
                TextView button = (Button) obj;
                RateAppDialog rateAppDialog = (RateAppDialog) this.second;
                int rateFlag = RateAppDialog.NO_ACTION;
                e_2.l(rateAppDialog, "this$0");
                // The branch depends on the button text matching the Google Play string. Any other
                // text shows the thanks message instead.
                if (e_2.c(button.getText(), rateAppDialog.N().getResources().getString(R.string.rate_on_google_play))) {
                    y_2 rateHostActivity = rateAppDialog.k();
                    DetailHost detailHost = rateHostActivity instanceof DetailHost ? (DetailHost) rateHostActivity : null;
                    if (detailHost != null) {
                        Context hostContext = (DetailActivity) detailHost;
                        Context applicationContext = hostContext.getApplicationContext();
                        // Falls back to the activity itself when no application context is
                        // available.
                        Context reviewContext = applicationContext == null ? hostContext : applicationContext;
                        l5.i_2 reviewManager = new l5.i_2(new j7.f_2(reviewContext));
                        // Request the in-app review flow
                        j7.f_2 reviewService = (j7.f_2) reviewManager.t;
                        p2.a_2 logger = j7.f_2.c;
                        logger.a("requestInAppReview (%s)", reviewService.b);
                        j6.q_2 reviewFlow;
                        // Without a service connection, the flow is a task failed with j7.a_2. The
                        // listener below is still attached to it.
                        if (reviewService.a == null) {
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        p2.a_2.b(logger.b,
                                        "Play Store app is either not installed or not the official version", noArgs));
                            }
                            reviewFlow = w5.h_2.u(new j7.a_2());
                        } else {
                            j6.i_2 completionSource = new j6.i_2();
                            k7.j_2 connection = reviewService.a;
                            k7.h_2 requestTask = new k7.h_2(reviewService, completionSource, completionSource, 2);
                            // The completion source is registered under lock f before the bind
                            // task is posted. A completion can then never arrive before it is
                            // tracked.
                            synchronized (connection.f) {
                                connection.e.add(completionSource);
                                completionSource.a.l(new o5.l_2(connection, completionSource, 1));
                            }
                            synchronized (connection.f) {
                                // The counter rises on every request; a value above 0 only
                                // produces a debug log.
                                if (connection.k.getAndIncrement() > 0) {
                                    p2.a_2 connectionLogger = connection.b;
                                    Object[] connectionArgs = new Object[0];
                                    connectionLogger.getClass();
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Log.d("PlayCore", p2.a_2.b(connectionLogger.b, "Already connected to the service.", connectionArgs));
                                    }
                                }
                            }
                            k7.h_2 bindTask = new k7.h_2(connection, completionSource, requestTask, 0);
                            connection.a().post(bindTask);
                            reviewFlow = completionSource.a;
                        }
                        e_2.k(reviewFlow, "manager.requestReviewFlow()");
                        reviewFlow.l(new AdCallbackHandler(reviewManager, 0, hostContext));
                    }
                } else {
                    y_2 thanksActivity = rateAppDialog.k();
                    BaseActivity baseActivity = thanksActivity instanceof BaseActivity ? (BaseActivity) thanksActivity : null;
                    if (baseActivity != null) {
                        baseActivity.showMessage(R.string.thanks_for_your_rating);
                    }
                }
                // Reached from every branch, so the dialog always closes after a click.
                rateAppDialog.T(false, false);
                return;
            case 11:
                androidx.activity.result.d_2 getContentLauncher = (androidx.activity.result.d_2) obj;
                androidx.activity.result.d_2 pickMedia = (androidx.activity.result.d_2) this.second;
                int scanFlag = ScanActivity.defaultFlag;
                e_2.l(getContentLauncher, "$getContentLauncher");
                e_2.l(pickMedia, "$pickMedia");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent(new Bundle(), "scan_image_clicked");
                Exception failure;
                if (gb.h_2.F0("samsung", Build.BRAND) && gb.h_2.F0("Galaxy J4 Core", Build.MODEL)) {
                    try {
                        getContentLauncher.a("image/*");
                        return;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                } else {
                    try {
                        c.d_2 imageOnly = c.d_2.a;
                        new m2.f_2(1).t = imageOnly;
                        androidx.activity.result.l_2 mediaRequest = new androidx.activity.result.l_2();
                        mediaRequest.a = imageOnly;
                        pickMedia.a(mediaRequest);
                        return;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                }
                // Reached only when launching a picker threw; the picker is not retried.
                failure.printStackTrace();
                // Record the failure as a non-fatal Crashlytics report
                y7.c_2 crashlytics = (y7.c_2) o7.g_2.c().b(y7.c_2.class);
                // A missing Crashlytics component turns a failed launch into an exception thrown
                // from the click.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                c8.n_2 controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                controller.getClass();
                // Time and thread are taken here on the clicking thread, before the report is
                // handed to the worker.
                long currentTimeMillis = System.currentTimeMillis();
                hu logTask = new hu(controller, currentTimeMillis, failure, thread);
                z8.t_2 worker = controller.e;
                worker.getClass();
                worker.h(new MultiTask(worker, 7, logTask));
                return;
            default:
                ab.n_2 scanLauncherRef = (ab.n_2) obj;
                SearchActivity searchActivity = (SearchActivity) this.second;
                int searchFlag = SearchActivity.fallbackIndex;
                e_2.l(scanLauncherRef, "$scanLauncher");
                e_2.l(searchActivity, "this$0");
                androidx.activity.result.d_2 scanLauncher = (androidx.activity.result.d_2) scanLauncherRef.s;
                // If the scan launcher was never set, the click does nothing.
                if (scanLauncher != null) {
                    scanLauncher.a(new Intent(searchActivity, (Class<?>) ScanActivity.class));
                    return;
                }
                return;
        }
    }

    /**
     * Argument order is first, action, second.
     */
    public ClickHandler(Object obj, int action, Object obj2) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }
}
