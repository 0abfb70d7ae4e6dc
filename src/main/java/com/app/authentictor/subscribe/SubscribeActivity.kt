package com.app.authentictor.subscribe

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.billing.BillingManager
import app.backup2.EventLog
import app.backup2.PremiumChecker
import app.config.RemoteConfigReader
import app.contract.VipActivity
import app.prefs.FBPreferences
import notifications.DimensionUtils
import authenticator.app.otp.mfa.authentication.R
import com.android.billingclient.api.BillingFlowParams
import app.overlay.ProductDetails
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SubscribeActivity : BaseActivity() {
    private val backButton by lazy { findViewById<ImageView>(R.id.back_button) }
    private val buyButton by lazy { findViewById<Button>(R.id.buy_button) }
    private val buttonLight by lazy { findViewById<View>(R.id.button_light) }
    private val statusBarPlaceHolder by lazy { findViewById<Placeholder>(R.id.status_bar_place_holder) }
    val restoreButton by lazy { findViewById<View>(R.id.restore_button) }
    private val closeButton by lazy { findViewById<View>(R.id.close_button) }
    private val yearlyView by lazy { findViewById<View>(R.id.yearly_view) }
    private val priceYear by lazy { findViewById<TextView>(R.id.price_year) }
    private val tagYear by lazy { findViewById<TextView>(R.id.tag_year) }
    private val detailYear by lazy { findViewById<TextView>(R.id.detail_year) }
    private val lifeTimeView by lazy { findViewById<View>(R.id.life_time_view) }
    val priceLifetime by lazy { findViewById<TextView>(R.id.price_lifetime) }
    private val tagLifetime by lazy { findViewById<TextView>(R.id.tag_lifetime) }
    private val detailLifeTime by lazy { findViewById<TextView>(R.id.detail_life_time) }
    private val privacyView by lazy { findViewById<TextView>(R.id.privacy) }
    private val termsView by lazy { findViewById<TextView>(R.id.terms) }
    private val isLifetimeSelected: Boolean by lazy { RemoteConfigReader.isLifetimeSelected() }
    private val packageSelection: Long by lazy { RemoteConfigReader.getPackageSelection() }
    lateinit var subscribeLauncher: ActivityResultLauncher<Any>
    var selectedOfferToken: String? = null

    companion object {
        var trialActive = false
        var createCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe)
        // Reapplied in onResume so the screen returns to full-screen mode after another screen was
        // on top.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // 通过编程方式将 statusBarPlaceHolder 的高度设置为状态栏的高度
        statusBarPlaceHolder.apply {
            val params = layoutParams
            params.height = PremiumChecker.statusBarHeight
            layoutParams = params
        }

        // 动态调整购买按钮的顶部距离
        buyButton.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // The 90 + 18 dp are converted before subtracting. If that gives 216 px, a topInset of
            // 60 and a headerHeight of 500 give a margin of 344 px.
            params.topMargin = PremiumChecker.topInset + PremiumChecker.headerHeight - DimensionUtils.dpToPx(90f + 18f).toInt()
            layoutParams = params
        }

        // 标记新用户，第一次进入订阅
        FBPreferences.putBoolean("SP_KEY_NEW_USER", false)
        backButton.setOnClickListener {
            finish()
        }
        // The launcher's result is ignored.
        subscribeLauncher = registerForActivityResult(VipActivity()) {
        }
        privacyView.setOnClickListener {
            Bro.scheme(this@SubscribeActivity, legalUrl(3))
        }
        privacyView.paintFlags = privacyView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        termsView.setOnClickListener {
            Bro.scheme(this@SubscribeActivity, legalUrl(4))
        }
        termsView.paintFlags = termsView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        detailYear.apply {
            EventLog.log("SubscribeManager", "trialDays get ${BillingManager.lastResponseCode}")
            setText(
                when ((BillingManager.lastResponseCode ?: RemoteConfigReader.getLong("trial_days")).toInt()) {
                    3 -> R.string._3_days_free_trial_auto_renew
                    7 -> R.string._7_days_free_trial_auto_renew
                    else -> R.string._3_days_free_trial_auto_renew
                }
            )
        }

        yearlyView.setOnClickListener {
            updateLayout()
        }
        lifeTimeView.setOnClickListener {
            updateLayout()
        }
        // The same packageSelection value later picks which product the buy button purchases. 1
        // highlights and buys lifetime; anything else uses the yearly subscription.
        if (packageSelection == 1L) {
            yearlyView.setBackgroundResource(R.drawable.bg_white_corner_12_stroke_1_cccccc)
            lifeTimeView.setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_primary)
            priceLifetime.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            priceYear.setTextColor(ContextCompat.getColor(this, if (isLifetimeSelected) R.color.color_999999 else R.color.color_333333))
            buyButton.setText(
                R.string.buy_once
            )

            if (isLifetimeSelected) {
                tagLifetime.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ff7519))
                detailLifeTime.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                tagYear.setTextColor(ContextCompat.getColor(this, R.color.color_7faed4))
                detailYear.setTextColor(ContextCompat.getColor(this, R.color.color_7faed4))
            }
        } else {
            lifeTimeView.setBackgroundResource(R.drawable.bg_white_corner_12_stroke_1_cccccc)
            yearlyView.setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_primary)
            priceYear.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            priceLifetime.setTextColor(ContextCompat.getColor(this, if (isLifetimeSelected) R.color.color_999999 else R.color.color_333333))
            if (isLifetimeSelected) {
                tagLifetime.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_cccccc))
                tagYear.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                detailLifeTime.setTextColor(ContextCompat.getColor(this, R.color.color_7faed4))
                detailYear.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            }
            buyButton.setText(
                if (detailYear.isVisible && PremiumChecker.canShowFreeTrial() && RemoteConfigReader.getLong("subscribe_button_text") == 1L
                ) R.string.start_free_trial else R.string._continue
            )

        }
        updateLayout()
        // The callbacks are empty. The buy button reads the loaded details from BillingManager at
        // click time instead.
        BillingManager.queryOneTimeProduct {
        }
        BillingManager.querySubscriptionProducts {
        }
        buyButton.setOnClickListener {
            val productDetails = (if (packageSelection == 1L) {
                BillingManager.oneTimeProductDetails
            } else {
                BillingManager.subscriptionProductDetails
            }) ?: return@setOnClickListener
            // With no offer token selected, an empty string is passed to the billing flow builder.
            launchPurchase(productDetails, selectedOfferToken.orEmpty())
        }
        // Posted so the root view has been laid out; before layout its width is 0. Translating by
        // minus the full width slides the light off the left edge.
        buttonLight.rootView.post {
            animateSlideIn(-buttonLight.rootView.width * 1f)
        }

        lifecycleScope.launch {
            BillingManager.loadPrices(this@SubscribeActivity)
        }
        restoreButton.setOnClickListener {
            // 检查订阅状态
            lifecycleScope.launch {
                val res = BillingManager.queryOwnedSubscriptionProductsAsync()
                // Only a successful restore closes the screen. Otherwise the user stays here to
                // buy.
                if (res) {
                    Toast.makeText(this@SubscribeActivity, "Subscription restored successfully!!", Toast.LENGTH_SHORT).show()
                    finish()

                } else {
                    Toast.makeText(this@SubscribeActivity, "No recoverable subscriptions found!!", Toast.LENGTH_SHORT).show()

                }

            }


        }

        // createCount is in the companion object, so it counts every instance in the process. The
        // delayed runnable is scheduled only for the first one, after special_offer_delay seconds.
        createCount++
        if (createCount == 1) {
            mainHandler.postDelayed(offerRunnable, TimeUnit.SECONDS.toMillis(RemoteConfigReader.getLong("special_offer_delay")))
        }

    }

    fun launchPurchase(productDetails: ProductDetails, offerToken: String) {
        lifecycleScope.launch {
            BillingManager.reportPurchaseStart(this@SubscribeActivity)
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        BillingManager.launchBillingFlow(
            this@SubscribeActivity,
            flowParams
        )
    }


    /**
     * Loops by calling itself from the end action: x is reset to 0, then a 1 s wait and a 1 s
     * slide. It stops only once the activity is finishing or destroyed.
     */
    private fun animateSlideIn(x: Float) {
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        buttonLight.x = 0f
        buttonLight.animate().translationX(x).withEndAction { animateSlideIn(x) }.setDuration(1000).setStartDelay(1000).start()

    }

    private fun animatePulse() {
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        buyButton.animate().scaleX(1.02f).scaleY(1.05f).setInterpolator(CycleInterpolator(2f)).withEndAction { animatePulse() }.setStartDelay(2000).setDuration(1000)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val offerRunnable = Runnable {
        buttonLight.visibility = View.GONE
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a still-pending offer runnable so it cannot touch this activity's views after
        // destruction.
        mainHandler.removeCallbacks(offerRunnable)
    }

    override fun onPause() {
        super.onPause()
        EventLog.log("SubscribeActivity", "onPause")
    }

    override fun onResume() {
        super.onResume()
        EventLog.log("SubscribeActivity", "onResume")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    override fun refreshState() {
        super.refreshState()
        // runOnUiThread makes the layout update run on the main thread whatever thread calls
        // refreshState.
        runOnUiThread {
            updateLayout()
        }
    }

}
