package app.entries;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import app.ads.callback.AdViewCallback;

import app.click.ActionClickListener;

import com.app.authentictor.database.EntryData;

import kt.Checks;
import kt.CoroutineLauncher;

import lifecycle.LifecycleScopes;

/**
 * Dialog for choosing or typing a group for the entry passed under KEY_ENTRY_DATA.
 */
public final class GroupDialogFragment extends n_2 {
    public static final int DEFAULT_ID = 0;
    public EntryData entry;

    @Override
    public void H(View view) {
        Checks.paramNotNull(view, "view");
        Dialog dialog = this.x0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Bundle bundle = this.x;
        // Without arguments entry stays null, and the create button then only saves when a group
        // was set.
        this.entry = bundle != null ? (EntryData) bundle.getParcelable("KEY_ENTRY_DATA") : null;
        EditText editText = (EditText) view.findViewById(R.id.et_new);
        GroupAdapter groupAdapter = new GroupAdapter();
        groupAdapter.onSelect = new AdViewCallback(groupAdapter, 6, editText);
        // The group list is filled asynchronously in the fragment's lifecycle scope.
        CoroutineLauncher.launch(LifecycleScopes.of(this), null, 0, new GroupListLoader(groupAdapter, this, null), 3);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_group);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(groupAdapter);
        ((Button) view.findViewById(R.id.button_create)).setOnClickListener(new ClickListener(editText, groupAdapter, this, 0));
        view.findViewById(R.id.close).setOnClickListener(new ActionClickListener(1, this));
    }

    @Override
    public View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.paramNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_group, viewGroup);
    }
}
