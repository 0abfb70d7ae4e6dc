/*
 * Supplies views of the search screen on demand, as a no-argument function whose index, chosen at
 * construction, picks one view id. Each call runs a fresh findViewById on the activity, so results
 * depend on the content view having been set first.
 */
package app.search;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.search.SearchActivity;

import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

/**
 * Arity 0 is passed to Lambda because invoke takes no arguments.
 */
public final class ViewLookup extends Lambda implements Function0 {
    // Selects which view of the search screen is looked up.
    public final int index;
    public final SearchActivity activity;

    public ViewLookup(SearchActivity searchActivity, int index) {
        super(0);
        this.index = index;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appActivity = this.activity;
        switch (this.index) {
            // The back view is returned without a cast, as a plain View.
            case 0:
                return appActivity.findViewById(R.id.back);
            case 1:
                return (ImageView) appActivity.findViewById(R.id.iv_clear);
            case 2:
                return (Group) appActivity.findViewById(R.id.group_empty);
            case 3:
                return (ConstraintLayout) appActivity.findViewById(R.id.cl_manually);
            case 4:
                return (RecyclerView) appActivity.findViewById(R.id.rv_entries);
            case 5:
                return (CardView) appActivity.findViewById(R.id.cv_scan);
            // Index 6 and any other unmatched index return the search text field.
            default:
                return (EditText) appActivity.findViewById(R.id.et_search);
        }
    }
}
