/*
 * Dialog in which an entry's group is picked from a list or typed as a new name. onViewCreated
 * reads the entry from the "KEY_ENTRY_DATA" argument, builds a GroupAdapter and starts
 * GroupListLoader in the fragment's lifecycle scope to fill it. It then hands the text field,
 * adapter and fragment to ClickListener action 0, which commits the choice and dismisses the
 * dialog. The close button goes through ActionClickListener instead.
 */
package app.entries;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import app.ads.callback.AdViewCallback;

import app.click.ActionClickListener;

import com.app.authentictor.database.EntryData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;



public final class GroupDialogFragment extends DialogFragment {
    /**
     * Null when no arguments were given; ClickListener reads and changes it when the create button
     * is pressed.
     */
    public EntryData entry;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The default dialog window background is cleared so that only the layout's own
                // drawing shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Bundle bundle = this.getArguments();
        this.entry = bundle != null ? (EntryData) bundle.getParcelable("KEY_ENTRY_DATA") : null;
        EditText editText = view.findViewById(R.id.et_new);
        GroupAdapter groupAdapter = new GroupAdapter();
        // The callback is set before loading starts, so it exists before any row is bound.
        groupAdapter.onSelect = new AdViewCallback(groupAdapter, 6, editText);
        // The lifecycle scope cancels the load if the fragment is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GroupListLoader(groupAdapter, this).invoke(continuation));
        RecyclerView recyclerView = view.findViewById(R.id.rv_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(groupAdapter);
        // Argument order matches case 0 of ClickListener: the field as target, the adapter as
        // payload and this fragment as owner.
        view.findViewById(R.id.button_create).setOnClickListener(new ClickListener(editText, groupAdapter, this, 0));
        view.findViewById(R.id.close).setOnClickListener(new ActionClickListener(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_group, container);
    }
}
