package views;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the view that a screen's lookup kind stands for: ids[kind] in the activity, looked up
 * when the lazy field is first read.
 */
public class ActivityViewLookup extends Lambda implements Function0 {
    public final Activity activity;
    public final int id;

    public ActivityViewLookup(Activity activity, int[] ids, int kind) {
        super(0);
        this.activity = activity;
        this.id = ids[kind];
    }

    @Override
    public Object invoke() {
        return activity.findViewById(id);
    }
}
