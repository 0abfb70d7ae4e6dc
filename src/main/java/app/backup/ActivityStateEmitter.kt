package app.backup

import com.app.authentictor.main.MainActivity

suspend fun activityStateEmitter(activity: MainActivity?) {
    activity?.run {
        // Does nothing when activity or giftGuideDone is null; otherwise suspends in emit.
        giftGuideDone?.emit(Unit)
    }
}
