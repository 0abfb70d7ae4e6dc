package app.entries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.analytics.AnalyticsHelper;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.BackupFragment;

import com.app.authentictor.database.EntryData;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import coroutines.AppScope;

import entrylist.EntryViewHolder;
import entrylist.GroupHeaderViewHolder;
import app.ui.entries.OtpEntryAdapter;

import functions.Action2;

import kt.Checks;
import kt.CoroutineLauncher;

import app.database.entries.EntryGroup;
import app.database.entries.EntryWrapper;

import app.backup2.PremiumChecker;

import recycler.ItemViewHolder;

/**
 * Constructor arguments arrive as (target, payload, owner, action), not in field order. Each
 * action number casts them to its own types.
 */
public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * The action must match the types of the other three arguments, or onClick fails on a cast.
     */
    public ClickListener(Object target, Object payload, Object owner, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.owner = owner;
    }

    // The action number selects which of the wrapped click handlers runs
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object owner = this.owner;
        Object payload = this.payload;
        Object target = this.target;
        boolean empty = true;
        // Actions 0 to 3 have their own cases; every other value runs the import branch.
        switch (action) {
            case 0:
                EditText editText = (EditText) target;
                GroupAdapter groupAdapter = (GroupAdapter) payload;
                GroupDialogFragment groupDialogFragment = (GroupDialogFragment) owner;
                int groupDefaultId = GroupDialogFragment.DEFAULT_ID;
                Checks.paramNotNull(groupAdapter, "$adapter");
                Checks.paramNotNull(groupDialogFragment, "this$0");
                Editable text = editText.getText();
                // Empty input falls back to the group picked in the adapter, so typing a name
                // takes precedence over the list.
                if (text.length() != 0) {
                    empty = false;
                }
                String str = empty ? groupAdapter.selectedGroup : text.toString();
                EntryData entryData = groupDialogFragment.entry;
                // The coroutine is launched only when the group actually changes; T(false, false)
                // runs either way.
                if (!Checks.equal(str, entryData != null ? entryData.getGroup() : null)) {
                    EntryData entryData2 = groupDialogFragment.entry;
                    if (entryData2 != null) {
                        entryData2.setGroup(str);
                    }
                    CoroutineLauncher.launch(AppScope.INSTANCE, null, 0, new SelectedEntryUpdater(groupDialogFragment, null), 3);
                }
                groupDialogFragment.T(false, false);
                return;
            case 1:
                OtpEntryAdapter otpEntryAdapter = (OtpEntryAdapter) target;
                EntryWrapper entryWrapper = (EntryWrapper) payload;
                ItemViewHolder holder = (ItemViewHolder) owner;
                Checks.paramNotNull(otpEntryAdapter, "this$0");
                Checks.paramNotNull(entryWrapper, "$data");
                Checks.paramNotNull(holder, "$holder");
                Action2 callback = otpEntryAdapter.sortOrder;
                // With no callback set the click does nothing.
                if (callback != null) {
                    Object moreView = ((EntryViewHolder) holder).more.getValue();
                    Checks.valueNotNull(moreView, "<get-more>(...)");
                    callback.call(entryWrapper, (View) moreView);
                    return;
                }
                return;
            case 2:
                EntryGroup entryGroup = (EntryGroup) target;
                ItemViewHolder groupHolder = (ItemViewHolder) payload;
                OtpEntryAdapter otpEntryAdapter2 = (OtpEntryAdapter) owner;
                Checks.paramNotNull(entryGroup, "$group");
                Checks.paramNotNull(groupHolder, "$holder");
                Checks.paramNotNull(otpEntryAdapter2, "this$0");
                // The expended flag is flipped before the icon and the item rebuild read it. The
                // arrow is turned 180 degrees while expanded.
                boolean expanded = !entryGroup.expended;
                entryGroup.expended = expanded;
                Object statusView = ((GroupHeaderViewHolder) groupHolder).cbStatus.getValue();
                Checks.valueNotNull(statusView, "<get-cbStatus>(...)");
                ((ImageView) statusView).setRotation(expanded ? 180.0f : 0.0f);
                otpEntryAdapter2.rebuildItems();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                Context context = (Context) payload;
                BackupFragment backupFragment = (BackupFragment) owner;
                int backupCode = BackupFragment.DEFAULT_CODE;
                Checks.paramNotNull(context, "$context");
                Checks.paramNotNull(backupFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent(new Bundle(), "recently_delete");
                // Non-premium users get a message and the subscribe screen if the activity and its
                // launcher exist. They never reach the recently deleted screen.
                if (!PremiumChecker.isPremium()) {
                    if (mainActivity != null) {
                        mainActivity.showMessage(R.string.try_premium_pro_version_for_this_feature);
                    }
                    if (mainActivity != null) {
                        androidx.activity.result.e_2 subscribeLauncher = mainActivity.permissionLauncher;
                        if (subscribeLauncher != null) {
                            subscribeLauncher.a(new Intent(context, (Class<?>) SubscribeActivity.class));
                            return;
                        }
                        return;
                    }
                    return;
                }
                backupFragment.R(new Intent(context, (Class<?>) RecentlyDeletedActivity.class));
                return;
            default:
                MainActivity mainActivity2 = (MainActivity) target;
                Context context2 = (Context) payload;
                androidx.activity.result.d_2 launcherImport = (androidx.activity.result.d_2) owner;
                int importCode = BackupFragment.DEFAULT_CODE;
                Checks.paramNotNull(context2, "$context");
                Checks.paramNotNull(launcherImport, "$launcherImport");
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent(new Bundle(), "import_click");
                if (!PremiumChecker.isPremium()) {
                    if (mainActivity2 != null) {
                        mainActivity2.showMessage(R.string.try_premium_pro_version_for_this_feature);
                    }
                    if (mainActivity2 != null) {
                        androidx.activity.result.e_2 importSubscribeLauncher = mainActivity2.permissionLauncher;
                        if (importSubscribeLauncher != null) {
                            importSubscribeLauncher.a(new Intent(context2, (Class<?>) SubscribeActivity.class));
                            return;
                        }
                        return;
                    }
                    return;
                }
                launcherImport.a(new String[]{"*/*"});
                return;
        }
    }
}
