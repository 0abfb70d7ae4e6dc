/*
 * Handles clicks for many screens through one listener: the constructor stores an action number
 * and two captured values, and onClick casts first and second to the types that action expects
 * before acting. The actions cover saving backup codes and labels on the detail screen, refreshing
 * one-time codes, applying a chosen app language, list and issuer callbacks, opening the detail
 * screen or issuer dialog, the rate dialog, picking an image to scan and launching the scanner.
 * Several actions hand work to coroutines in a lifecycle scope. Pairing an action with the wrong
 * values fails with ClassCastException at the casts.
 */
package app.detail.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.activity.result.PickVisualMediaRequest;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;
import app.ads.callback.AdCallbackHandler;
import app.analytics.AnalyticsHelper;
import app.backup.ActivityStateEmitterKt;
import app.backup.BackupFragment;
import app.backup.EntryListFragment;
import app.backup2.EventLog;
import app.database.entries.EntryWrapper;
import androidx.core.os.LocaleListCompat;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Click listener shared by several screens; {@code action} selects the behaviour
 * and {@code first}/{@code second} hold the captured values.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Cases 0 to 11 each have a branch in onClick; any other value falls to the scanner launch in
     * default.
     */
    public final int action;

    /**
     * Its type depends on action, for example the EditText for action 0 or the InputMethodManager
     * for action 1.
     */
    public final Object second;

    /**
     * Usually the owning dialog, activity, fragment, adapter or launcher; for action 0 it is the
     * BackCodesDialog.
     */
    public final Object first;

    /**
     * The clicked view is ignored; every branch works only from the stored fields, and each
     * checkNotNullParameter throws if its value is null.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object first = this.first;
        switch (this.action) {
            case 0:
                BackCodesDialog backCodesDialog = (BackCodesDialog) first;
                EditText editText = (EditText) this.second;
                Intrinsics.checkNotNullParameter(backCodesDialog, "this$0");
                FragmentActivity hostActivity = backCodesDialog.getActivity();
                // Only a host that implements BackCodesListener gets the new codes, and it is then
                // cast to DetailActivity, so a listener of another type would throw here.
                BackCodesListener listener = hostActivity instanceof BackCodesListener ? (BackCodesListener) hostActivity : null;
                if (listener != null) {
                    String newBackCodes = editText.getText().toString();
                    DetailActivity detailActivity = (DetailActivity) listener;
                    Intrinsics.checkNotNullParameter(newBackCodes, "newBackCodes");
                    EventLog.log("DetailActivity", newBackCodes);
                    // The entry is updated before saveEntryOnly is launched; launch returns at
                    // once, so the dismiss below runs before that coroutine finishes.
                    detailActivity.getEntryData().setBackCodes(newBackCodes);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveEntryOnlyKt.saveEntryOnly(detailActivity, continuation));
                }
                // The dialog is dismissed whether or not a listener was found.
                backCodesDialog.dismiss();
                return;
            case 1:
                DetailActivity detailActivity2 = (DetailActivity) first;
                InputMethodManager inputMethodManager = (InputMethodManager) this.second;
                Intrinsics.checkNotNullParameter(detailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HideKeyboardThenSaveLabelKt.hideKeyboardThenSaveLabel(detailActivity2, inputMethodManager, continuation));
                return;
            case 2:
                EntryWrapper entryWrapper = (EntryWrapper) first;
                DetailActivity detailActivity3 = (DetailActivity) this.second;
                Intrinsics.checkNotNullParameter(entryWrapper, "$wrapper");
                Intrinsics.checkNotNullParameter(detailActivity3, "this$0");
                // update() runs before the code field is read, so the text set below is the value
                // after the wrapper's update.
                entryWrapper.update();
                detailActivity3.getTvOTP().setText(entryWrapper.code);
                // The highlight overlays are hidden once the code is refreshed.
                detailActivity3.getHighLightBackground1().setVisibility(View.GONE);
                detailActivity3.getHighLightBackground2().setVisibility(View.GONE);
                detailActivity3.getHighLightBackground3().setVisibility(View.GONE);
                detailActivity3.getHighLight().setVisibility(View.GONE);
                return;
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) first;
                Ref.ObjectRef languageRef = (Ref.ObjectRef) this.second;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                Intrinsics.checkNotNullParameter(languageRef, "$language");
                // languageIds maps each radio button id to a language tag, so the checked id
                // selects the tag.
                SparseArray sparseArray = (SparseArray) languageActivity.languageIds.getValue();
                Object radioGroup = languageActivity.radioGroup.getValue();
                Intrinsics.checkNotNullExpressionValue(radioGroup, "<get-radioGroup>(...)");
                String selectedLanguage = (String) sparseArray.get(((RadioGroup) radioGroup).getCheckedRadioButtonId());
                // Locales change only when the chosen tag differs from languageRef's element;
                // choosing the same tag just closes the screen.
                if (!Intrinsics.areEqual(selectedLanguage, languageRef.element)) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguage));
                }
                // The screen finishes in both cases.
                languageActivity.finish();
                return;
            case 4:
                EntryWrapper entryWrapper2 = (EntryWrapper) first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(entryWrapper2, "$data");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Same refresh as action 2 but for a list row; only the row's OTP text is set and
                // no highlight views are touched.
                entryWrapper2.update();
                ((EntryViewHolder) holder).otpText().setText(entryWrapper2.code);
                return;
            case 5:
                OtpEntryAdapter otpEntryAdapter = (OtpEntryAdapter) first;
                EntryWrapper entryWrapper3 = (EntryWrapper) this.second;
                Intrinsics.checkNotNullParameter(otpEntryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(entryWrapper3, "$data");
                // A null onEntryClick means nothing listens, so the click is ignored.
                Function1 itemCallback = otpEntryAdapter.onEntryClick;
                if (itemCallback != null) {
                    itemCallback.invoke(entryWrapper3);
                    return;
                }
                return;
            case 6:
                BackupFragment backupFragment = (BackupFragment) first;
                MainActivity mainActivity = (MainActivity) this.second;
                // Neither value is null-checked; the emitter runs with the MainActivity in the
                // fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityStateEmitterKt.activityStateEmitter(mainActivity, continuation));
                return;
            case 7:
                EntryListFragment entryListFragment = (EntryListFragment) first;
                EntryWrapper entryWrapper4 = (EntryWrapper) this.second;
                Intrinsics.checkNotNullParameter(entryListFragment, "this$0");
                Intrinsics.checkNotNullParameter(entryWrapper4, "$entryWrapper");
                // The detail screen opens first, then the more popup is dismissed if present and
                // the reference is cleared so later code finds no stale popup.
                entryListFragment.openDetail(entryWrapper4.entry);
                PopupWindow popupWindow = entryListFragment.morePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                entryListFragment.morePopup = null;
                return;
            case 8:
                IssuerAdapter issuerAdapter = (IssuerAdapter) first;
                String issuer = (String) this.second;
                Intrinsics.checkNotNullParameter(issuerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(issuer, "$issuer");
                // onIssuerClick is invoked without a null check.
                issuerAdapter.onIssuerClick.invoke(issuer);
                return;
            case 9:
                IssuerDialogFragment issuerDialogFragment = (IssuerDialogFragment) first;
                FragmentActivity manuallyInputActivity = (ManuallyInputActivity) this.second;
                Intrinsics.checkNotNullParameter(issuerDialogFragment, "$issuerDialog");
                Intrinsics.checkNotNullParameter(manuallyInputActivity, "this$0");
                // Shows the dialog only when it is not added yet and its state is not saved.
                if (!issuerDialogFragment.isAdded()) {
                    if (!issuerDialogFragment.isStateSaved()) {
                        issuerDialogFragment.show(manuallyInputActivity.getSupportFragmentManager(), IssuerDialogFragment.class.getSimpleName());
                    }
                }
                return;
            case 10:
                TextView button = (Button) first;
                RateAppDialog rateAppDialog = (RateAppDialog) this.second;
                Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
                // The button label picks the branch: matching the rate_on_google_play string
                // starts the in-app review, any other label shows a thank-you message.
                if (Intrinsics.areEqual(button.getText(), rateAppDialog.requireContext().getResources().getString(R.string.rate_on_google_play))) {
                    FragmentActivity rateHostActivity = rateAppDialog.getActivity();
                    DetailHost detailHost = rateHostActivity instanceof DetailHost ? (DetailHost) rateHostActivity : null;
                    if (detailHost != null) {
                        Context hostContext = (DetailActivity) detailHost;
                        Context applicationContext = hostContext.getApplicationContext();
                        // Uses the application context when one exists and falls back to the
                        // activity itself.
                        Context reviewContext = applicationContext == null ? hostContext : applicationContext;
                        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                        // Request the in-app review flow
                        Task reviewFlow = reviewManager.requestReviewFlow();
                        Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.requestReviewFlow()");
                        // The review flow result goes to AdCallbackHandler with action 0, the
                        // manager and the activity context.
                        reviewFlow.addOnCompleteListener(new AdCallbackHandler(reviewManager, 0, hostContext));
                    }
                } else {
                    FragmentActivity thanksActivity = rateAppDialog.getActivity();
                    BaseActivity baseActivity = thanksActivity instanceof BaseActivity ? (BaseActivity) thanksActivity : null;
                    if (baseActivity != null) {
                        baseActivity.showMessage(R.string.thanks_for_your_rating);
                    }
                }
                // Dismissed on both branches, also when no suitable host activity was found.
                rateAppDialog.dismiss();
                return;
            case 11:
                ActivityResultLauncher getContentLauncher = (ActivityResultLauncher) first;
                ActivityResultLauncher pickMedia = (ActivityResultLauncher) this.second;
                Intrinsics.checkNotNullParameter(getContentLauncher, "$getContentLauncher");
                Intrinsics.checkNotNullParameter(pickMedia, "$pickMedia");
                // The event is logged before either launch, so it is recorded even when the launch
                // throws.
                AnalyticsHelper.logEvent(new Bundle(), "scan_image_clicked");
                Exception failure;
                if (StringsKt.equals("samsung", Build.BRAND, true) && StringsKt.equals("Galaxy J4 Core", Build.MODEL, true)) {
                    try {
                        getContentLauncher.launch("image/*");
                        // Returning here skips the error reporting below.
                        return;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                } else {
                    try {
                        ActivityResultContracts.PickVisualMedia.VisualMediaType imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                        PickVisualMediaRequest mediaRequest = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
                        pickMedia.launch(mediaRequest);
                        // A successful launch returns before the error reporting.
                        return;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                }
                // Reached only when a launch threw; no picker opens and the exception is printed
                // and sent to Crashlytics.
                failure.printStackTrace();
                // Record the failure as a non-fatal Crashlytics report
                FirebaseCrashlytics.getInstance().recordException(failure);
                return;
            default:
                Ref.ObjectRef scanLauncherRef = (Ref.ObjectRef) first;
                SearchActivity searchActivity = (SearchActivity) this.second;
                Intrinsics.checkNotNullParameter(scanLauncherRef, "$scanLauncher");
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The launcher is read through a Ref, so a value assigned after this listener was
                // created is seen; while it is still null the click does nothing.
                ActivityResultLauncher scanLauncher = (ActivityResultLauncher) scanLauncherRef.element;
                if (scanLauncher != null) {
                    scanLauncher.launch(new Intent(searchActivity, ScanActivity.class));
                    return;
                }
                return;
        }
    }

    public ClickHandler(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }
}
