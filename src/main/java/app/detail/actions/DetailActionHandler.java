/*
 * Gives the detail screen a set of no-argument functions, one per caseIndex value, that each
 * either look up a view by id, read the entry passed in the launching intent, or run an action.
 * invoke() handles the lookups directly or through the three find helpers. For cases 1, 2, 14 and
 * 15 it calls execute() and returns Unit. The action cases save and finish, simply finish, delete
 * and finish, or show a delete confirmation dialog. Confirming that dialog creates a new handler
 * with index 14, so deletion only starts after the dialog's positive button.
 */
package app.detail.actions;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function0;
import dialog.ConfirmDialog;
import kotlin.jvm.internal.Lambda;

import com.app.authentictor.ad.view.AuthBannerView;
import com.app.authentictor.ad.view.AuthSmallNativeView;
import com.app.authentictor.database.EntryData;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.view.OTPTimerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * One lazily evaluated value or action of the detail screen; caseIndex selects which.
 */
public final class DetailActionHandler extends Lambda implements Function0 {
    /**
     * Chooses the branch taken in invoke, execute and the find helpers; it is fixed at
     * construction.
     */
    public final int caseIndex;
    /**
     * Host screen used for every view lookup, string lookup, intent read and coroutine scope
     * below.
     */
    public final DetailActivity activity;

    /**
     * Only cases 0, 9 to 12 and 17 have their own ids; every other index, including 18, which
     * invoke routes here, falls through to R.id.root.
     */
    public final View findDetailView() {
        DetailActivity detailActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                return detailActivity.findViewById(R.id.back);
            case 9:
                return detailActivity.findViewById(R.id.view_otp_high_light);
            case 10:
                return detailActivity.findViewById(R.id.view_otp_high_light_background_1);
            case 11:
                return detailActivity.findViewById(R.id.view_otp_high_light_background_2);
            case 12:
                return detailActivity.findViewById(R.id.view_otp_high_light_background_3);
            case 17:
                return detailActivity.findViewById(R.id.refresh);
            default:
                return detailActivity.findViewById(R.id.root);
        }
    }

    /**
     * Cases 3, 5 and 8 have their own ids; invoke also routes 13 here, which reaches the default
     * and yields R.id.iv_copy.
     */
    public final ImageView findImageView() {
        DetailActivity detailActivity = this.activity;
        switch (this.caseIndex) {
            case 3:
                return detailActivity.findViewById(R.id.back_codes);
            case 5:
                return detailActivity.findViewById(R.id.delete);
            case 8:
                return detailActivity.findViewById(R.id.generate_qr_code);
            default:
                return detailActivity.findViewById(R.id.iv_copy);
        }
    }

    /**
     * Case 21 yields the issuer view; invoke's default branch, meaning any index it does not list,
     * also lands here and gets R.id.otp.
     */
    public final TextView findTextView() {
        DetailActivity detailActivity = this.activity;
        switch (this.caseIndex) {
            case 21:
                return detailActivity.findViewById(R.id.issuer);
            default:
                return detailActivity.findViewById(R.id.otp);
        }
    }

    /**
     * Returns a view, the entry, or Unit.INSTANCE. Cases 1, 2, 14 and 15 run execute first and
     * then return Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // Action cases must still return a value to satisfy Function0, so they return Unit.
        Unit unit = Unit.INSTANCE;
        DetailActivity detailActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                return findDetailView();
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                return findImageView();
            case 4:
                return detailActivity.findViewById(R.id.banner);
            case 5:
                return findImageView();
            case 6: {
                Intent intent = detailActivity.getIntent();
                // A null intent or a missing "EXTRA_ENTRY" extra falls back to EntryData.Empty
                // instead of returning null.
                EntryData entryData = intent != null ? (EntryData) intent.getParcelableExtra("EXTRA_ENTRY") : null;
                if (entryData == null) {
                    entryData = EntryData.Empty;
                }
                return entryData;
            }
            case 7:
                return detailActivity.findViewById(R.id.label);
            case 8:
                return findImageView();
            case 9:
                return findDetailView();
            case 10:
                return findDetailView();
            case 11:
                return findDetailView();
            case 12:
                return findDetailView();
            case 13:
                return findImageView();
            case 14:
                execute();
                return unit;
            case 15:
                execute();
                return unit;
            case 16:
                return detailActivity.findViewById(R.id.timer);
            case 17:
                return findDetailView();
            case 18:
                return findDetailView();
            case 19:
                return detailActivity.findViewById(R.id.save);
            case 20:
                return detailActivity.findViewById(R.id.small_native);
            case 21:
                return findTextView();
            default:
                return findTextView();
        }
    }

    /**
     * invoke calls this for 1, 2, 14 and 15; index 15, or any index other than 1, 2 and 14,
     * reaches the confirm-dialog default.
     */
    public final void execute() {
        int index = this.caseIndex;
        DetailActivity detailActivity = this.activity;
        switch (index) {
            case 1:
                // The activity's lifecycle scope cancels this save coroutine if the activity is
                // destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveEntryAndFinishKt.saveEntryAndFinish(detailActivity, continuation));
                return;
            case 2:
                detailActivity.finish();
                return;
            // A GlobalScope coroutine is not cancelled with the activity, so the delete keeps
            // running even if the screen goes away mid-operation.
            case 14:
                // Unlike case 1, this task is launched in GlobalScope.INSTANCE, not in a
                // scope derived from the activity.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteEntryAndFinishKt.deleteEntryAndFinish(detailActivity, continuation));
                return;
            default:
                // The default case only asks for confirmation; nothing is deleted until the
                // positive button runs case 14.
                ConfirmDialog deleteBottomDialog = new ConfirmDialog();
                String message = detailActivity.getString(R.string.are_you_sure_you_want_to_delete_this_2fa_credential);
                // Each checkNotNullExpressionValue throws a NullPointerException if getString
                // returns null; the second argument only labels the error.
                Intrinsics.checkNotNullExpressionValue(message, "this@DetailActivity.getS…lete_this_2fa_credential)");
                deleteBottomDialog.setMessage(message);
                String deleteText = detailActivity.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteText, "this@DetailActivity.getString(R.string.delete)");
                deleteBottomDialog.setPositiveText(deleteText);
                // Confirming the dialog calls back into this class with index 14, which launches
                // deleteEntryAndFinish.
                deleteBottomDialog.setOnPositive(new DetailActionHandler(detailActivity, 14));
                String cancelText = detailActivity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "this@DetailActivity.getString(R.string.cancel)");
                deleteBottomDialog.setNegativeText(cancelText);
                deleteBottomDialog.setDestructive(true);
                // The dialog is added to the activity's fragment manager, tagged with the dialog
                // class's simple name.
                deleteBottomDialog.show(detailActivity.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
                return;
        }
    }

    public DetailActionHandler(DetailActivity activity, int caseIndex) {
        // Arity 0 for Lambda, matching the Function0 interface.
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
