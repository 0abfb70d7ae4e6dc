package app.detail.actions;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import c6.y_2;

import com.app.authentictor.detail.DetailActivity;

import qa.e_2;
import qa.g_2;

/**
 * Saves the label when the keyboard's Done action fires, then hides the keyboard.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DetailActivity activity;
    public final InputMethodManager inputMethodManager;

    public EditorActionHandler(DetailActivity detailActivity, InputMethodManager inputMethodManager) {
        this.activity = detailActivity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int detailFlag = DetailActivity.DEFAULT_FLAG;
        DetailActivity detailActivity = this.activity;
        e_2.l(detailActivity, "this$0");
        InputMethodManager inputMethodManager = this.inputMethodManager;
        e_2.l(inputMethodManager, "$inputMethodManager");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // Returning false leaves other actions to the default handling.
            return false;
        }
        g_2.L(y_2.k(detailActivity), null, 0, new SaveLabelThenHideKeyboard(detailActivity, inputMethodManager, null), 3);
        // Consumes Done so the default handling does not also run.
        return true;
    }
}
