/*
 * One click handler class serves several screens. The action number chosen at construction decides
 * how the three untyped slots are cast and what a click does. Action 0 commits a group choice from
 * the group dialog. Action 1 forwards an entry row's more button to the adapter callback, and
 * action 2 opens or closes a group header. Action 3 opens the recently deleted screen and any
 * other number starts an import; both of these log an analytics event and send non-premium users
 * to the subscribe screen instead. Each case casts its slots, so a listener built with the wrong
 * types throws ClassCastException on click.
 */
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

import kotlinx.coroutines.GlobalScope;

import app.ui.entries.EntryViewHolder;
import app.ui.entries.GroupViewHolder;
import app.ui.entries.OtpEntryAdapter;

import kotlin.jvm.functions.Function2;


import app.database.entries.EntryGroup;
import app.database.entries.EntryWrapper;

import app.backup2.PremiumChecker;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener implements View.OnClickListener {
    /**
     * Action number tested in onClick; any value other than 0 to 3 falls to the import branch.
     */
    public final int action;
    /**
     * target, payload and owner hold different types per action, for example the EditText,
     * GroupAdapter and GroupDialogFragment for action 0, so callers must pass them in the order
     * the chosen case casts them.
     */
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * Parameters arrive in target, payload, owner, action order, which differs from the field
     * order.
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
        // Stays true only for empty text, so blank input falls back to the adapter's selected
        // group.
        boolean empty = true;
        switch (action) {
            case 0:
                EditText editText = (EditText) target;
                GroupAdapter groupAdapter = (GroupAdapter) payload;
                GroupDialogFragment groupDialogFragment = (GroupDialogFragment) owner;
                Intrinsics.checkNotNullParameter(groupAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(groupDialogFragment, "this$0");
                Editable text = editText.getText();
                if (text.length() != 0) {
                    empty = false;
                }
                // Example: typing "Work" commits "Work" even if another row is selected, while
                // leaving the field blank commits groupAdapter.selectedGroup.
                String group = empty ? groupAdapter.selectedGroup : text.toString();
                EntryData entryData = groupDialogFragment.entry;
                // The coroutine is launched only when the group actually changes; dismiss()
                // runs either way.
                if (!Intrinsics.areEqual(group, entryData != null ? entryData.getGroup() : null)) {
                    EntryData entryData2 = groupDialogFragment.entry;
                    if (entryData2 != null) {
                        // The entry is changed in place before the coroutine starts, so the
                        // updater sees the new group.
                        entryData2.setGroup(group);
                    }
                    // GlobalScope keeps the update running after the dismiss below tears down the
                    // dialog; a scope tied to the fragment would be cancelled with it.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectedEntryUpdater(groupDialogFragment).invoke(continuation));
                }
                groupDialogFragment.dismiss();
                return;
            case 1:
                OtpEntryAdapter otpEntryAdapter = (OtpEntryAdapter) target;
                EntryWrapper entryWrapper = (EntryWrapper) payload;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) owner;
                Intrinsics.checkNotNullParameter(otpEntryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(entryWrapper, "$data");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // With no onMoreClick set, the click is ignored.
                Function2 callback = otpEntryAdapter.onMoreClick;
                if (callback != null) {
                    // The holder must be an EntryViewHolder; the callback gets both the wrapped
                    // entry and that holder's more view.
                    View moreView = ((EntryViewHolder) holder).getMore();
                    Intrinsics.checkNotNullExpressionValue(moreView, "<get-more>(...)");
                    callback.invoke(entryWrapper, moreView);
                    return;
                }
                return;
            case 2:
                EntryGroup entryGroup = (EntryGroup) target;
                RecyclerView.ViewHolder groupHolder = (RecyclerView.ViewHolder) payload;
                OtpEntryAdapter otpEntryAdapter2 = (OtpEntryAdapter) owner;
                Intrinsics.checkNotNullParameter(entryGroup, "$group");
                Intrinsics.checkNotNullParameter(groupHolder, "$holder");
                Intrinsics.checkNotNullParameter(otpEntryAdapter2, "this$0");
                // The expanded flag is flipped before the icon and the item rebuild read it. The
                // arrow is turned 180 degrees while expanded.
                boolean expanded = !entryGroup.expanded;
                entryGroup.expanded = expanded;
                // GroupViewHolder here is the imported app.ui.entries type, which takes precedence
                // over the same-package class of that name.
                ImageView statusView = ((GroupViewHolder) groupHolder).getCbStatus();
                Intrinsics.checkNotNullExpressionValue(statusView, "<get-cbStatus>(...)");
                // Example: clicking a collapsed group sets expanded to true and turns its arrow to
                // 180.0f, and a second click returns it to 0.0f.
                statusView.setRotation(expanded ? 180.0f : 0.0f);
                // Items are rebuilt after the flag changes so the list follows the new expanded
                // state.
                otpEntryAdapter2.rebuildItems();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                Context context = (Context) payload;
                BackupFragment backupFragment = (BackupFragment) owner;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(backupFragment, "this$0");
                // Logged before the premium check, so every click is counted, premium or not.
                AnalyticsHelper.logEvent(new Bundle(), "recently_delete");
                if (!PremiumChecker.isPremium()) {
                    // A null activity skips both the message and the subscribe launch, so the
                    // click has no visible effect.
                    if (mainActivity != null) {
                        mainActivity.showMessage(R.string.try_premium_pro_version_for_this_feature);
                    }
                    if (mainActivity != null) {
                        ActivityResultLauncher subscribeLauncher = mainActivity.subscribeLauncher;
                        if (subscribeLauncher != null) {
                            subscribeLauncher.launch(new Intent(context, (Class<?>) SubscribeActivity.class));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Only premium users reach this line, and the fragment starts the activity with
                // the passed context.
                backupFragment.startActivity(new Intent(context, (Class<?>) RecentlyDeletedActivity.class));
                return;
            default:
                // Reached by every action number not matched above; the owner slot holds the
                // import launcher here.
                MainActivity mainActivity2 = (MainActivity) target;
                Context context2 = (Context) payload;
                ActivityResultLauncher launcherImport = (ActivityResultLauncher) owner;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(launcherImport, "$launcherImport");
                // As in action 3, the event is logged before the premium gate.
                AnalyticsHelper.logEvent(new Bundle(), "import_click");
                if (!PremiumChecker.isPremium()) {
                    if (mainActivity2 != null) {
                        mainActivity2.showMessage(R.string.try_premium_pro_version_for_this_feature);
                    }
                    if (mainActivity2 != null) {
                        ActivityResultLauncher importSubscribeLauncher = mainActivity2.subscribeLauncher;
                        if (importSubscribeLauncher != null) {
                            importSubscribeLauncher.launch(new Intent(context2, (Class<?>) SubscribeActivity.class));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The array holds one MIME pattern that matches any type, so the picker does not
                // filter files.
                launcherImport.launch(new String[]{"*/*"});
                return;
        }
    }
}
