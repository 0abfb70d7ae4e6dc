/*
 * Runs one of many small deferred actions as a Runnable: s picks the branch and t carries the
 * object that branch works on, cast to the type it expects. The branches share no state with each
 * other. Each one reads or changes only its own t and the statics it names, such as RecreateHelper
 * and BillingManager.client. They include recreating an activity, dispatching lifecycle events,
 * closing a connection, changing screens, showing the keyboard, starting billing setup, saving a
 * queue to SharedPreferences, completing a messaging request and draining a pending task.
 */
package androidx.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.h0_2
import authenticator.app.otp.mfa.authentication.R
import billingclient.BillingServiceConnection
import billingclient.DefaultBillingLogger
import billingclient.LogEvents
import billingclient.PreferenceQueue
import billingclient.SetupResults
import com.app.authentictor.guide.TrialTransitionActivity
import com.app.authentictor.pin.PinActivity
import com.app.authentictor.setting.SettingActivity
import com.app.authentictor.subscribe.SubscribeActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import compat.RecreateCallbacks
import compat.RecreateHelper
import connectivity.StatusMonitor
import executors.BackgroundExecutor
import messaging.ServiceRequest
import pending.PendingTask
import persistence.ConnectionCloser
import app.billing.BillingManager
import purchase.BillingStateListener
import scheduling.WorkTracker
import sheet.StateSettlingTracker
import tasks.IndexedRunnable
import textfield.ClearIconDelegate
import textfield.DropdownIconDelegate
import ticker.Ticker
import ticker.TickerHolder
import java.util.ArrayDeque
import java.util.Arrays

/**
 * s must match the type stored in t, since each branch casts t without checking; a mismatch throws
 * ClassCastException inside run.
 */
class b_2(@JvmField val s: Int, @JvmField val t: Any) : Runnable {

    override fun run() {
        // Any s not listed here, including 11, falls through to the else branch and is treated as
        // a PendingTask.
        when (s) {
            0 -> (t as k_2).invalidateOptionsMenu()
            1 -> l_2.b(t as l_2)
            2 -> (t as q_2).b()
            3 -> {
                val activity = t as Activity
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // Below API 28 the activity is relaunched through reflection where possible
                    val recreated = run recreate@{
                        if (sdk >= 28) {
                            activity.recreate()
                            return@recreate true
                        }
                        // Falls back to plain recreate in two cases: on API 26 or 27 the relaunch
                        // method is missing, or at any level below 28 neither stop method was
                        // found.
                        val needsStop = sdk == 26 || sdk == 27
                        val relaunch = RecreateHelper.relaunchMethod
                        if (needsStop && relaunch == null ||
                            RecreateHelper.stopMethodLegacy == null && RecreateHelper.stopMethod == null
                        ) {
                            return@recreate false
                        }
                        try {
                            // A missing token or activity thread returns false, which leads to the
                            // plain recreate below.
                            val token = RecreateHelper.tokenField?.get(activity) ?: return@recreate false
                            val activityThread = RecreateHelper.mainThreadField?.get(activity)
                                ?: return@recreate false
                            val application = activity.application
                            val callbacks = RecreateCallbacks(activity)
                            // The callbacks are registered before the relaunch starts, so they are
                            // in place while it runs.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = RecreateHelper.mainHandler
                            // Handler.post queues this work, so it runs only after this runnable
                            // returns and never inline.
                            handler.post(androidx.appcompat.widget.j_2(callbacks, token, 2))
                            try {
                                // On API 26 and 27 the relaunch goes through the reflected method
                                // with ten arguments; levels below 26 call recreate directly.
                                if (needsStop) {
                                    relaunch!!.invoke(
                                        activityThread, token, null, null, 0, false, null, null, false, false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // The finally block posts the cleanup even if invoke throws. The
                                // exception then reaches the catch, recreated becomes false, and
                                // activity.recreate runs as the fallback.
                                handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                            }
                            true
                        } catch (e: Throwable) {
                            false
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            4 -> {
                val owner = t as h0_2
                // ON_PAUSE is sent only when owner.t is 0. It also sets u, and ON_STOP below needs
                // u, so a stop is never sent without a pause sent first.
                if (owner.t == 0) {
                    owner.u = true
                    owner.x.e(androidx.lifecycle.l_2.ON_PAUSE)
                }
                if (owner.s == 0 && owner.u) {
                    owner.x.e(androidx.lifecycle.l_2.ON_STOP)
                    owner.v = true
                }
            }
            5 -> {
                val closer = t as ConnectionCloser
                // Takes closer.lock first and then tracker. Clearing the flags, setting needsSync
                // and closing all happen while closer.lock is held; a null closeable is skipped.
                synchronized(closer.lock) {
                    closer.isActive = false
                    val tracker = closer.tracker
                    synchronized(tracker) {
                        Arrays.fill(tracker.flags, false)
                        tracker.needsSync = true
                    }
                    closer.closeable?.close()
                }
            }
            6 -> {
                val tActivity = t as TrialTransitionActivity
                // Starts SubscribeActivity and sets the slide transition before finishing, so the
                // transition applies to this switch.
                val subscribeIntent = Intent(tActivity, SubscribeActivity::class.java)
                tActivity.startActivity(subscribeIntent)
                tActivity.overridePendingTransition(R.anim.slide_in_scale, R.anim.slide_out_scale)
                tActivity.finish()
            }
            7 -> {
                val pActivity = t as PinActivity
                // Focus is requested first so the keyboard attaches to the PIN field; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                pActivity.getPinInput().requestFocus()
                val service = pActivity.getSystemService("input_method")
                val imm = service as InputMethodManager
                imm.showSoftInput(pActivity.getPinInput(), 1)
            }
            8 -> {
                val settingsActivity = t as SettingActivity
                settingsActivity.clickCount = 0
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = t as (Boolean) -> Unit
                val client = BillingManager.client
                if (client != null) {
                    val listener = BillingStateListener(callback)
                    // A client that is already ready logs success and reports SetupResults.ok
                    // without binding again.
                    if (client.isReady()) {
                        com.google.android.gms.internal.play_billing.q_2.d(
                            "BillingClient",
                            "Service connection is valid. No need to re-initialize."
                        )
                        (client.logger as DefaultBillingLogger).logSuccess(LogEvents.success(6))
                        listener.onResult(SetupResults.ok)
                    } else {
                        // The reason starts at 1 and stays 1 on one path: services[0].serviceInfo
                        // is null, so no branch sets it and the result is unavailable with reason
                        // 1.
                        var reason = 1
                        // The code logs connectionState 1 as a connection already in progress and
                        // state 3 as a closed client.
                        val result = if (client.connectionState == 1) {
                            com.google.android.gms.internal.play_billing.q_2.e(
                                "BillingClient",
                                "Client is already in the process of connecting to billing service."
                            )
                            reason = 37
                            SetupResults.alreadyConnecting
                        } else if (client.connectionState != 3) {
                            // The state is set to 1 before binding, so a second run during the
                            // bind takes the already-connecting branch.
                            client.connectionState = 1
                            com.google.android.gms.internal.play_billing.q_2.d(
                                "BillingClient",
                                "Starting in-app billing setup."
                            )
                            client.serviceConnection = BillingServiceConnection(client, listener)
                            val inAppIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                            inAppIntent.setPackage("com.android.vending")
                            val services = client.context.packageManager.queryIntentServices(inAppIntent, 0)
                            if (services != null && !services.isEmpty()) {
                                val serviceInfo = services[0].serviceInfo
                                if (serviceInfo != null) {
                                    val packageName = serviceInfo.packageName
                                    val name = serviceInfo.name
                                    // Only a service from the com.android.vending package with a
                                    // non-null class name is bound.
                                    if ("com.android.vending" == packageName && name != null) {
                                        val component = ComponentName(packageName, name)
                                        val serviceIntent = Intent(inAppIntent)
                                        serviceIntent.component = component
                                        serviceIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                                        // Flag 1 is Context.BIND_AUTO_CREATE. On success run
                                        // returns here, so neither the listener nor the failure
                                        // logger is called from this branch.
                                        if (client.context.bindService(serviceIntent, client.serviceConnection, 1)) {
                                            com.google.android.gms.internal.play_billing.q_2.d(
                                                "BillingClient",
                                                "Service was bonded successfully."
                                            )
                                            return
                                        }
                                        com.google.android.gms.internal.play_billing.q_2.e(
                                            "BillingClient",
                                            "Connection to Billing service is blocked."
                                        )
                                        reason = 39
                                    } else {
                                        com.google.android.gms.internal.play_billing.q_2.e(
                                            "BillingClient",
                                            "The device doesn't have valid Play Store."
                                        )
                                        reason = 40
                                    }
                                }
                            } else {
                                reason = 41
                            }
                            // Every failed binding attempt resets the state to 0 and reports
                            // SetupResults.unavailable with its own reason.
                            client.connectionState = 0
                            com.google.android.gms.internal.play_billing.q_2.d(
                                "BillingClient",
                                "Billing service unavailable on device."
                            )
                            SetupResults.unavailable
                        } else {
                            com.google.android.gms.internal.play_billing.q_2.e(
                                "BillingClient",
                                "Client was already closed and can't be reused. Please create another instance."
                            )
                            reason = 38
                            SetupResults.clientClosed
                        }
                        (client.logger as DefaultBillingLogger).logFailure(LogEvents.failure(reason, 6, result))
                        // The listener gets the result on every path except a successful bind.
                        listener.onResult(result)
                    }
                }
            }
            10 -> {
                val tracker = t as WorkTracker
                val runnable = IndexedRunnable(10, tracker)
                (tracker.executor as BackgroundExecutor).submit(runnable)
            }
            12 -> {
                val tracker = t as StateSettlingTracker
                // isPosted is cleared before the settle check, so settleTo can post this tracker
                // again.
                tracker.isPosted = false
                val dragHelper = (tracker.behavior as SideSheetBehavior<*>).i
                // While the drag helper is still settling, settling continues toward the same
                // targetState.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else {
                    val sideSheetBehavior = tracker.behavior as SideSheetBehavior<*>
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(tracker.targetState)
                    }
                }
            }
            13 -> (t as ClearIconDelegate).animateIcon(true)
            14 -> {
                val delegate = t as DropdownIconDelegate
                // The icon's checked state and popupWasShowing both take the current popup
                // visibility.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupWasShowing = popupShowing
            }
            15 -> (t as StatusMonitor).update(false)
            16 -> {
                val queue = t as PreferenceQueue
                // Locking on items keeps the deque from changing while it is read.
                synchronized(queue.items as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val storageKey = queue.key as String
                    val stringBuilder = StringBuilder()
                    @Suppress("UNCHECKED_CAST")
                    for (str in queue.items as ArrayDeque<String>) {
                        stringBuilder.append(str)
                        // Every item is followed by the separator, the last one too, so items "a"
                        // and "b" with separator "," become "a,b,". An empty deque stores an empty
                        // string.
                        stringBuilder.append(queue.separator as String)
                    }
                    // commit writes to storage synchronously on this thread, unlike apply.
                    editor.putString(storageKey, stringBuilder.toString()).commit()
                }
            }
            17 -> {
                val request = t as ServiceRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                // Completing with null ends the waiting request even though its intent was not
                // fully processed.
                request.completion.complete(null)
            }
            18 -> Ticker.tick((t as TickerHolder).ticker as Ticker)
            else -> {
                val owner = (t as PendingTask).owner
                // scheduled is cleared before drain, so work added during or after the drain can
                // schedule the owner again.
                owner.scheduled = false
                owner.drain()
            }
        }
    }
}
