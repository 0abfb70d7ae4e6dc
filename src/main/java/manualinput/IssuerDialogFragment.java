/*
 * Shows a bottom sheet with a search field and a list of issuer names taken from the keys of
 * IssuerIcons.iconIdMap. Each text change reaches filterIssuers through a PinTextWatcher;
 * filterIssuers rebuilds the list and hands it to the adapter. The typed text itself is offered as
 * the last row unless it already names a known issuer. The caller sets onIssuerPicked through
 * show, and row clicks go to the adapter's onIssuerClick handler, which onViewCreated sets.
 */
package manualinput;

import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.app.authentictor.pin.PinTextWatcher;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import icons.IssuerIcons;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.billing.update.ActionHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.text.StringsKt;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import app.detail.actions.ClickHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IssuerDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE;
    public final MutableStateFlow searchQuery = StateFlowKt.MutableStateFlow("");
    public final IssuerAdapter issuerAdapter;

    static {
        DEFAULT_STATE = 0;
    }

    /** Gets the picked issuer as an IssuerInfo; set by show(activity, callback). */
    public Function1 onIssuerPicked;

    public IssuerDialogFragment() {
        IssuerAdapter issuerAdapter = new IssuerAdapter();
        this.issuerAdapter = issuerAdapter;
    }

    /**
     * Example, with map keys Default, Alpha, alphabet and Beta: the query alp keeps Alpha and
     * alphabet by case-insensitive contains and sorts them as Alpha, alphabet, since String order
     * puts upper case first, then appends alp. The query alpha equals Alpha ignoring case, so
     * nothing is appended.
     */
    public final void filterIssuers(String query) {
        boolean hasQuery;
        Set keySet = IssuerIcons.iconIdMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "EntryUtils.iconIdMap.keys");
        // toMutableList copies the keys, so removing Default below leaves the shared icon map
        // untouched.
        List iconNames = CollectionsKt.toMutableList((Iterable) keySet);
        // The fallback entry named Default is never offered as a choice.
        iconNames.remove("Default");
        // The typed query is appended unless it matches a known issuer.
        int addQuery = 1;
        // With an empty query all names are kept, and addQuery stays 1, so the empty query is
        // still appended last.
        hasQuery = query.length() > 0;
        if (hasQuery) {
            ArrayList arrayList = new ArrayList();
            Iterator iterator = iconNames.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String it = (String) next;
                if (StringsKt.equals(it, query, true)) {
                    addQuery = 0;
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (StringsKt.contains(it, query, true)) {
                    arrayList.add(next);
                }
            }
            iconNames = CollectionsKt.toMutableList((Iterable) arrayList);
        }
        if (iconNames.size() > 1) {
            Collections.sort(iconNames);
        }
        if (addQuery != 0) {
            iconNames.add(query);
        }
        // The list is swapped whole and the adapter is told that everything changed, so rows are
        // not compared one by one.
        IssuerAdapter issuerAdapter = this.issuerAdapter;
        issuerAdapter.getClass();
        issuerAdapter.issuers = iconNames;
        issuerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getDialog can be null, for example when the fragment is not shown as a dialog, so each
        // step checks first.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog shownDialog = getDialog();
        BottomSheetDialog sheetDialog = null;
        if (shownDialog instanceof BottomSheetDialog) {
            sheetDialog = (BottomSheetDialog) shownDialog;
        }
        BottomSheetBehavior behavior = null;
        if (sheetDialog != null) {
            behavior = sheetDialog.getBehavior();
        }
        if (behavior != null) {
            // Opening fully expanded shows the search field and the list at once, instead of the
            // sheet's collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        view.findViewById(R.id.close).setOnClickListener(new app.click.ActionClickListener(3, this));
        ActionHandler clickAction = new ActionHandler(4, this);
        IssuerAdapter issuerAdapter = this.issuerAdapter;
        issuerAdapter.getClass();
        // onIssuerClick is replaced here, on each view creation, with a handler bound to this
        // fragment.
        issuerAdapter.onIssuerClick = clickAction;
        ((RecyclerView) view.findViewById(R.id.rv_issuer)).setAdapter(issuerAdapter);
        ((EditText) view.findViewById(R.id.et_issuer)).addTextChangedListener(new PinTextWatcher(2, this));
        // Fills the list at once, so every issuer shows before anything is typed.
        filterIssuers("");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_issuer, container);
    }

    /** Fills the list with every known issuer before the sheet is first shown. */
    public final void loadIssuers(FragmentActivity activity) {
        filterIssuers("");
    }

    /** Opens the sheet over the activity; callback gets the issuer the user picks. */
    public final void show(FragmentActivity activity, Function1 callback) {
        // The callback is stored before the sheet opens, so it is in place when a pick arrives.
        // ClickHandler kind 9 does the opening with the activity, and it is invoked directly with
        // a null view.
        this.onIssuerPicked = callback;
        new ClickHandler(this, 9, activity).onClick(null);
    }
}
