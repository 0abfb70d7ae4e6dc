/*
 * One click listener class serves several buttons of the search screen, picking its action from
 * the index fixed at construction. Depending on the index it closes the screen, opens manual
 * entry, clears the search, or dismisses the popup. Clearing works on the activity's lazily
 * looked-up views and then asks the activity to rebuild its list.
 */
package app.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int index;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int index) {
        this.index = index;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.index) {
            // Index 0 closes the search screen.
            case 0:
                searchActivity.finish();
                return;
            case 1:
                searchActivity.startActivity(new Intent(searchActivity, ManuallyInputActivity.class));
                return;
            // Index 2 empties both the stored query and the text field, hides the clear icon, and
            // then refreshes the list, so the list is rebuilt from an empty query.
            case 2:
                searchActivity.searchQuery = "";
                Object value = searchActivity.searchInput.getValue();
                ((EditText) value).setText("");
                Object clearButton = searchActivity.clearButton.getValue();
                ((ImageView) clearButton).setVisibility(View.GONE);
                searchActivity.refreshList();
                return;
            // Any index other than 0, 1 or 2 lands here, so an index of 3 or more dismisses the
            // popup.
            default:
                PopupWindow popupWindow = searchActivity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The field is cleared even when no popup was showing, so a later dismissal never
                // reuses a stale window.
                searchActivity.popupWindow = null;
                return;
        }
    }
}
