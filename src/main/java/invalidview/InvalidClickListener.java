package invalidview;

import android.app.Activity;
import android.view.View;

import com.app.authentictor.invalid.InvalidActivity;

/**
 * Kind 0 (back) closes the screen; kind 1 (scan again) closes it with RESULT_OK so that the
 * caller opens the scanner again.
 */
public final class InvalidClickListener implements View.OnClickListener {
    public final InvalidActivity activity;
    public final int kind;

    public InvalidClickListener(InvalidActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
