package manualinput;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.s2_2;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import icons.IssuerIcons;
import collections.CollectionUtils;
import flows.MutableValueFlow;
import lambdas.FragmentAction;
import sheets.SheetDialog;
import sheets.SheetDialogFragment;
import text.TextMatching;
import util.Checks;

/**
 * Bottom sheet for picking an issuer from the known icon names, filtered by the typed text. The
 * typed text itself is offered as a custom issuer.
 */
public final class IssuerDialogFragment extends SheetDialogFragment {
    public static final int DEFAULT_STATE;
    public final MutableValueFlow searchQuery = new MutableValueFlow("");
    public final IssuerAdapter issuerAdapter;

    static {
        DEFAULT_STATE = 0;
    }

    public IssuerDialogFragment() {
        IssuerAdapter issuer_adapter = new IssuerAdapter();
        this.issuerAdapter = issuer_adapter;
    }

    /**
     * Example: names {"Google", "GitHub", "Default"} with query "Git" give ["GitHub", "Git"].
     * Query "GitHub" gives just ["GitHub"] because it matches exactly.
     */
    public final void filterIssuers(String string) {
        boolean hasQuery;
        Set keySet = IssuerIcons.iconIdMap.keySet();
        Checks.checkNotNullValue(keySet, "EntryUtils.iconIdMap.keys");
        List iconNames = CollectionUtils.toMutableList(keySet);
        // Removed so "Default" is never offered as an issuer.
        iconNames.remove("Default");
        // The typed query is appended unless it matches a known issuer.
        int addQuery = 1;
        // With an empty query all names are kept, and addQuery stays 1, so the empty string is
        // still appended last.
        if (string.length() > 0) {
            hasQuery = true;
        } else {
            hasQuery = false;
        }
        if (hasQuery) {
            ArrayList arrayList = new ArrayList();
            Iterator iterator = iconNames.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String it = (String) next;
                // An exact match stops the query from being appended. Filtering goes on so other
                // partial matches stay.
                if (TextMatching.sameText(it, string)) {
                    addQuery = 0;
                }
                Checks.checkNotNullValue(it, "it");
                // Case-insensitive substring match.
                if (TextMatching.containsText(it, string, true)) {
                    arrayList.add(next);
                }
            }
            iconNames = CollectionUtils.toMutableList(arrayList);
        }
        if (iconNames.size() > 1) {
            // Sorted before the query is appended, so the custom entry always stays last.
            Collections.sort(iconNames);
        }
        if (addQuery != 0) {
            iconNames.add(string);
        }
        IssuerAdapter issuer_adapter = this.issuerAdapter;
        issuer_adapter.getClass();
        // The whole list is swapped and fully redrawn. There is no diffing.
        issuer_adapter.issuers = iconNames;
        issuer_adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog object = this.dialog;
        SheetDialog sheetDialog = null;
        if (object instanceof SheetDialog) {
            sheetDialog = (SheetDialog) object;
        }
        BottomSheetBehavior behavior = null;
        if (sheetDialog != null) {
            // The behaviour is created lazily, so it is initialised before it is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.initBehavior();
            }
            behavior = sheetDialog.behavior;
        }
        if (behavior != null) {
            behavior.D(3);
        }
        view.findViewById(R.id.close).setOnClickListener(new app.click.ActionClickListener(3, this));
        FragmentAction clickAction = new FragmentAction(4, this);
        IssuerAdapter issuer_adapter = this.issuerAdapter;
        issuer_adapter.getClass();
        issuer_adapter.onIssuerClick = clickAction;
        ((RecyclerView) view.findViewById(R.id.rv_issuer)).setAdapter(issuer_adapter);
        ((EditText) view.findViewById(R.id.et_issuer)).addTextChangedListener(new s2_2(2, this));
        // Fills the list with every name before anything is typed.
        filterIssuers("");
    }

    @Override
    public final View onCreateView(LayoutInflater layout_inflater, ViewGroup view_group) {
        Checks.checkNotNullParameter(layout_inflater, "inflater");
        return layout_inflater.inflate(R.layout.dialog_issuer, view_group);
    }
}
