/*
 * Click handler that launches scanning, launches manual input, or closes the more popup of the
 * EntryListFragment it holds, depending on the action code fixed at construction.
 */
package app.backup;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.app.authentictor.main.MainActivity;
import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.scan.ScanActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

/**
 * action selects the behavior. 0 opens ScanActivity through the host's scanLauncher, 1
 * starts ManuallyInputActivity, and any other value dismisses the more popup.
 */
public final class BackupMenuClickListener implements View.OnClickListener {
    public final int action;
    public final EntryListFragment fragment;

    public BackupMenuClickListener(EntryListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        EntryListFragment entryListFragment = this.fragment;
        switch (action) {
            default: {
                // Each branch first throws if the fragment is null.
                Intrinsics.checkNotNullParameter(entryListFragment, "this$0");
                PopupWindow popupWindow = entryListFragment.morePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Clearing the field after dismissing means a later tap finds null and only resets
                // it again, instead of dismissing a stale window.
                entryListFragment.morePopup = null;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(entryListFragment, "this$0");
                entryListFragment.startActivity(new Intent(entryListFragment.getContext(), ManuallyInputActivity.class));
                return;
            }
            // Case 0 falls through to the scan code after the switch, while branch 1 and the
            // default branch return before reaching it.
            case 0: 
        }
        Intrinsics.checkNotNullParameter(entryListFragment, "this$0");
        FragmentActivity host = entryListFragment.getActivity();
        // Without a MainActivity host or a registered scanLauncher, the tap does nothing.
        MainActivity activity = host instanceof MainActivity ? (MainActivity)host : null;
        if (activity != null) {
            ActivityResultLauncher scanLauncher = activity.scanLauncher;
            if (scanLauncher != null) {
                scanLauncher.launch(new Intent(entryListFragment.getActivity(), ScanActivity.class));
            }
        }
    }
}
