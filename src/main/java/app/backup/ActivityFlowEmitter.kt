package app.backup

import com.app.authentictor.main.MainActivity

suspend fun activityFlowEmitter(activity: MainActivity?) {
    // Does nothing when activity or its giftGuideDone is null.
    activity?.giftGuideDone?.emit(Unit)
}
