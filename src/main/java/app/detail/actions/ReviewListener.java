/*
 * Task completion listener that only checks the task is non-null and otherwise ignores the result.
 */
package app.detail.actions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;


public final class ReviewListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
    }

    public ReviewListener() {
    }
}
