/*
 * Binds Google native ads into app containers, or applies a group selection to a list, choosing
 * the behaviour from the kind number given at construction. invoke casts its one argument
 * according to kind: kinds 4 and 5 take it as a NativeAd and pass it to onAdLoaded, and kind 6
 * takes it as a group name. Whenever AdManager allows ads, onAdLoaded registers a lifecycle
 * observer holding the ad, inflates a template, binds its asset views, fills them and swaps it
 * into the holder. owner and extra must match the kind: a mismatched pair fails with
 * ClassCastException on the first call.
 */
package app.ads.callback

import ads.AdManager
import android.content.Context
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

/**
 * Single-argument callback shared by several call sites; [kind] selects the behaviour.
 */
class AdViewCallback(
    val owner: Any,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * Kind 4 fills the medium view and every other kind, which is kind 5 when called from invoke,
     * fills the small one. owner is a Context for kind 4 and a Lifecycle otherwise, and extra is
     * the matching holder view.
     */
    fun onAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            4 -> {
                if (AdManager.canShowAds()) {
                    val context = owner as Context
                    // The safe cast means a Context that is not a ComponentActivity still shows
                    // the ad, but no lifecycle observer is registered for it.
                    val activity = context as? ComponentActivity
                    activity?.lifecycle?.addObserver(
                        AuthMediumNativeViewLifecycle(extra as AuthMediumNativeView, nativeAd)
                    )
                    val holder = extra as AuthMediumNativeView
                    holder.setVisibility(View.VISIBLE)
                    // The template is inflated with the holder as parent, so it gets the holder's
                    // layout params, but attachToRoot is false so it is only added after the old
                    // children are removed.
                    val adView = LayoutInflater.from(context)
                        .inflate(R.layout.native_ad_template, holder, false) as NativeAdView
                    // Clearing first keeps only one ad view in the holder after each load.
                    holder.removeAllViews()
                    // This second check gates only the filling of the assets; the inflated view is
                    // added to the holder whether or not it passes.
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
                        val icon = nativeAd.icon
                        // Each optional asset is hidden with GONE when the ad has no value for it,
                        // so the layout collapses instead of leaving an empty slot.
                        iconView.setVisibility(if (icon?.drawable != null) View.VISIBLE else View.GONE)
                        iconView.setImageDrawable(icon?.drawable)
                        headlineView.setVisibility(if (!nativeAd.headline.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        headlineView.text = nativeAd.headline
                        bodyView.setVisibility(if (!nativeAd.body.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        bodyView.text = nativeAd.body
                        ctaView.setVisibility(if (!nativeAd.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        ctaView.text = nativeAd.callToAction
                        val advertiser = nativeAd.advertiser
                        advertiserView.setVisibility(if (!advertiser.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        advertiserView.text = advertiser
                        ratingBar.setVisibility(if (nativeAd.starRating != null) View.VISIBLE else View.GONE)
                        // A missing rating sets the bar to 0 while it is hidden; for example, a
                        // starRating of 4.5 shows the bar at 4.5f.
                        ratingBar.rating = nativeAd.starRating?.toFloat() ?: 0f
                        mediaView.setMediaContent(nativeAd.mediaContent)
                        // setNativeAd is called after all asset views are registered and filled.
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
                    // Styles outside 1 to 5 fall back to the first small template, as does style 1
                    // itself.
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
                        // findViewById can return null here, so the rating bar is optional in the
                        // small templates, and setStarRatingView then receives null.
                        val ratingBar: RatingBar? = adView.findViewById<RatingBar>(R.id.ad_stars)
                        adView.setIconView(iconView)
                        adView.setHeadlineView(headlineView)
                        adView.setBodyView(bodyView)
                        adView.setCallToActionView(ctaView)
                        adView.setStarRatingView(ratingBar)
                        val icon = nativeAd.icon
                        iconView.setVisibility(if (icon?.drawable != null) View.VISIBLE else View.GONE)
                        iconView.setImageDrawable(icon?.drawable)
                        // Unlike the medium view, headline and body are never hidden in the small
                        // view, even when the ad leaves them empty.
                        headlineView.text = nativeAd.headline
                        bodyView.text = nativeAd.body
                        ctaView.setVisibility(if (!nativeAd.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE)
                        ctaView.text = nativeAd.callToAction
                        // Both rating steps are skipped when the template has no ad_stars view.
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

    /**
     * Kind 4 fills the medium view and kind 5 the small one; kind 6 selects a group.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> onAdLoaded(value as NativeAd)
            5 -> onAdLoaded(value as NativeAd)
            6 -> {
                // For kind 6, owner must be a GroupAdapter and extra an EditText.
                val selectedGroup = value as String
                val adapter = owner as GroupAdapter
                // The new group is stored before the field is cleared and the list redraws, so both
                // see the new selection.
                adapter.selectedGroup = selectedGroup
                (extra as EditText).setText("")
                // A full refresh redraws every row, so both the old and the new selected group
                // change their appearance.
                adapter.notifyDataSetChanged()
            }
        }
        // Unit is returned for every kind, and kinds other than 4, 5 and 6 do nothing.
        return Unit
    }

}
