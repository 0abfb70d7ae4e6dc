package app.ads.callback

import a5.g0_2
import ads.AdManager
import android.content.Context
import android.os.CancellationSignal
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.backup2.EventLog
import app.entries.GroupAdapter
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.ad.view.AuthMediumNativeView
import com.app.authentictor.ad.view.AuthMediumNativeViewLifecycle
import com.app.authentictor.ad.view.AuthSmallNativeView
import com.app.authentictor.ad.view.AuthSmallNativeViewLoadAdObserver
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.pn
import ib.a0_2
import ib.w0_2
import java.util.concurrent.CancellationException
import pb.d_2
import y4.n2_2

/**
 * Single-argument callback shared by several call sites; [kind] selects the behaviour.
 */
class AdViewCallback(
    val owner: Any,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * Kind 1 runs db.y with owner as the first argument and extra as an argument array, and
     * returns null. Any other kind calls db.n(null) and then always throws.
     */
    fun runOnDatabase(db: s1.b_2): Any? {
        when (kind) {
            1 -> {
                db.y(owner as String, extra as Array<Any?>)
                return null
            }
            else -> {
                owner as o1.a_2
                db.n(null)
                throw NullPointerException()
            }
        }
    }

    fun onAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            4 -> {
                // canShowAds is checked again after the holder is cleared. If it is false by then,
                // the template is still added but no ad is bound to it.
                if (AdManager.canShowAds()) {
                    val context = owner as Context
                    val activity = context as? ComponentActivity
                    // The lifecycle observer is added only when the context is a
                    // ComponentActivity. For any other context nothing ties the ad to a lifecycle.
                    activity?.lifecycle?.addObserver(
                        AuthMediumNativeViewLifecycle(extra as AuthMediumNativeView, nativeAd)
                    )
                    val holder = extra as AuthMediumNativeView
                    holder.setVisibility(View.VISIBLE)
                    // The view is inflated without attaching, so it can be added only after the
                    // old children are removed. The holder then shows one ad at a time.
                    val adView = LayoutInflater.from(context)
                        .inflate(R.layout.native_ad_template, holder, false) as NativeAdView
                    holder.removeAllViews()
                    if (AdManager.canShowAds()) {
                        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
                        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
                        val ctaView = adView.findViewById<Button>(R.id.ad_call_to_action)
                        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
                        val ratingBar = adView.findViewById<RatingBar>(R.id.ad_stars)
                        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                        adView.setIconView(iconView)
                        adView.setHeadlineView(headlineView)
                        adView.setBodyView(bodyView)
                        adView.setCallToActionView(ctaView)
                        adView.setAdvertiserView(advertiserView)
                        adView.setStarRatingView(ratingBar)
                        adView.setMediaView(mediaView)
                        val internalAd = nativeAd as pn
                        val adInfo = internalAd.a
                        val icon = internalAd.c
                        // Each asset view is hidden when its value is missing. An empty string
                        // also hides it, except for the icon.
                        iconView.setVisibility(if (icon?.b != null) View.VISIBLE else View.GONE)
                        iconView.setImageDrawable(icon?.b)
                        headlineView.setVisibility(if (!nativeAd.headline.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        headlineView.text = nativeAd.headline
                        bodyView.setVisibility(if (!nativeAd.body.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        bodyView.text = nativeAd.body
                        ctaView.setVisibility(if (!nativeAd.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        ctaView.text = nativeAd.callToAction
                        // A RemoteException logs, yields null and hides the advertiser view.
                        val advertiser = try {
                            adInfo.l()
                        } catch (e: RemoteException) {
                            g0_2.h("", e)
                            null
                        }
                        advertiserView.setVisibility(if (!advertiser.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        // The advertiser is fetched a second time for the text. A failure here
                        // leaves the text null.
                        val advertiserText = try {
                            adInfo.l()
                        } catch (e: RemoteException) {
                            g0_2.h("", e)
                            null
                        }
                        advertiserView.text = advertiserText
                        ratingBar.setVisibility(if (nativeAd.starRating != null) View.VISIBLE else View.GONE)
                        // The rating falls back to 0 when absent, and the bar is hidden in that
                        // case.
                        ratingBar.rating = nativeAd.starRating?.toFloat() ?: 0f
                        val mediaInfo = internalAd.a
                        val mediaContent = try {
                            // The media content is wrapped only when h() returns non-null.
                            // Otherwise the media view gets null.
                            if (mediaInfo.h() != null) n2_2(mediaInfo.h()) else null
                        } catch (e: RemoteException) {
                            g0_2.h("", e)
                            null
                        }
                        mediaView.setMediaContent(mediaContent)
                        // The ad is bound only after every asset view has been registered on the
                        // ad view.
                        adView.setNativeAd(nativeAd)
                    }
                    holder.addView(adView)
                }
            }
            else -> {
                if (AdManager.canShowAds()) {
                    val lifecycle = owner as Lifecycle
                    lifecycle.addObserver(AuthSmallNativeViewLoadAdObserver(nativeAd))
                    EventLog.log("AuthSmallNativeView", "bbbb")
                    val holder = extra as AuthSmallNativeView
                    holder.setVisibility(View.VISIBLE)
                    val inflater = LayoutInflater.from(holder.context)
                    // Any style outside 1 to 5 uses template 1.
                    val layoutId = when (holder.style) {
                        1 -> R.layout.small_native_ad_template_1
                        2 -> R.layout.small_native_ad_template_2
                        3 -> R.layout.small_native_ad_template_3
                        4 -> R.layout.small_native_ad_template_4
                        5 -> R.layout.small_native_ad_template_5
                        else -> R.layout.small_native_ad_template_1
                    }
                    val adView = inflater.inflate(layoutId, holder, false) as NativeAdView
                    EventLog.log("AuthSmallNativeView", "cccc")
                    holder.removeAllViews()
                    EventLog.log("AuthSmallNativeView", "populateNativeAdView")
                    if (AdManager.canShowAds()) {
                        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
                        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
                        val ctaView = adView.findViewById<Button>(R.id.ad_call_to_action)
                        // findViewById returns null when the chosen template has no ad_stars view,
                        // so the rating steps are skipped then.
                        val ratingBar: RatingBar? = adView.findViewById<RatingBar>(R.id.ad_stars)
                        adView.setIconView(iconView)
                        adView.setHeadlineView(headlineView)
                        adView.setBodyView(bodyView)
                        adView.setCallToActionView(ctaView)
                        adView.setStarRatingView(ratingBar)
                        val icon = (nativeAd as pn).c
                        iconView.setVisibility(if (icon?.b != null) View.VISIBLE else View.GONE)
                        iconView.setImageDrawable(icon?.b)
                        // The headline and body stay visible in the small templates even when they
                        // are empty.
                        headlineView.text = nativeAd.headline
                        bodyView.text = nativeAd.body
                        ctaView.setVisibility(if (!nativeAd.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        ctaView.text = nativeAd.callToAction
                        if (ratingBar != null) {
                            ratingBar.setVisibility(if (nativeAd.starRating != null) View.VISIBLE else View.GONE)
                        }
                        if (ratingBar != null) {
                            ratingBar.rating = nativeAd.starRating?.toFloat() ?: 0f
                        }
                        adView.setNativeAd(nativeAd)
                    }
                    holder.addView(adView)
                }
            }
        }
    }

    fun onFailure(e: Throwable?) {
        when (kind) {
            0 -> {
                // Hands the job's result, failure or cancellation to the completer
                val completer = owner as q.i_2
                // A null throwable means success, and the result is read from extra.
                if (e != null) {
                    if (e is CancellationException) {
                        // d is set even when no future is attached.
                        completer.d = true
                        val future = completer.b
                        // The references are dropped only when the future accepts this completion.
                        // If the future was already completed, they are kept.
                        if (future != null && future.t.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.t.j(e)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val result = (extra as a0_2).f()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.t.i(result)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
            3 -> {
                // The signal is cancelled before the listener is told, so the listener sees it
                // cancelled.
                val signal = owner as CancellationSignal
                signal.cancel()
                (extra as w0_2).b(null)
            }
            7 -> {
                val holder = owner as jb.c_2
                // This removes only this runnable, if it is still pending on u.
                holder.u.removeCallbacks(extra as Runnable)
            }
            else -> (owner as d_2).e(extra)
        }
    }

    /**
     * Kinds 0, 2, 3 and any unknown kind go to onFailure. Kinds 2 and unknown reach its fallback
     * branch, which passes extra to d_2.e and ignores value. Kind 4 fills the medium view and kind
     * 5 the small one. Only kind 1 returns a value other than Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> onFailure(value as Throwable?)
            1 -> return runOnDatabase(value as s1.b_2)
            2 -> onFailure(value as Throwable?)
            3 -> onFailure(value as Throwable?)
            4 -> onAdLoaded(value as NativeAd)
            5 -> onAdLoaded(value as NativeAd)
            6 -> {
                val selectedGroup = value as String
                val adapter = owner as GroupAdapter
                // The new group is stored before the field is cleared and onSelect runs, so both
                // see the new selection.
                adapter.selectedGroup = selectedGroup
                (extra as EditText).setText("")
                adapter.onSelect()
            }
            else -> onFailure(value as Throwable?)
        }
        return Unit
    }

}
