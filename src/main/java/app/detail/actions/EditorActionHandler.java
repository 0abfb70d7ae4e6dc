/*
 * Handles the keyboard's action key on the detail screen: for the Done action it launches a
 * coroutine in the activity's lifecycle scope that saves the label and hides the keyboard, then
 * consumes the event; any other action is left to default handling.
 */
package app.detail.actions;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


import com.app.authentictor.detail.DetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DetailActivity activity;
    public final InputMethodManager inputMethodManager;

    public EditorActionHandler(DetailActivity detailActivity, InputMethodManager inputMethodManager) {
        this.activity = detailActivity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        DetailActivity detailActivity = this.activity;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        InputMethodManager inputMethodManager = this.inputMethodManager;
        Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // Returning false lets the TextView apply its default behaviour for other actions.
            return false;
        }
        // saveLabelThenHideKeyboard saves before hiding, the reverse order of ClickHandler action
        // 1, which calls hideKeyboardThenSaveLabel.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveLabelThenHideKeyboardKt.saveLabelThenHideKeyboard(detailActivity, inputMethodManager, continuation));
        // true marks the Done event as consumed.
        return true;
    }
}
