/*
 * Shows a purchase screen that offers a yearly subscription card and a lifetime card. onCreate
 * sizes views from the status bar height and screen width, uses packageSelection to choose which
 * card looks selected, and picks the trial text and button label. It then starts both product
 * queries and wires click listeners that each receive this activity with a distinct number. The
 * first creation counted by createCount schedules a delayed runnable on the main handler, and
 * onDestroy removes it. startPurchase launches a billing flow for one product and offer token,
 * while the two animation methods keep rescheduling themselves until the activity is finishing or
 * destroyed.
 */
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
import androidx.activity.result.contract.ActivityResultContracts
import ads.LayoutMetrics
import android.content.Intent
import app.billing.SubscribeClickListener
import app.billing.SubscribeRunnable
import app.billing.SubscribeViewProvider
import app.billing.UnlockSuspendFunction
import app.billing.dispatchRetry
import app.billing.runSubscribe
import app.billing.update.ActionHandler
import app.backup.PopupActionHandler
import app.prefs.PrefsHelper
import notifications.DimensionUtils
import authenticator.app.otp.mfa.authentication.R
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SubscribeActivity : BaseActivity() {
    private val backButton by lazy { findViewById<ImageView>(R.id.back) }
    val buyButton by lazy { findViewById<Button>(R.id.buy) }
    val buttonLight by lazy { findViewById<View>(R.id.button_light) }
    private val statusBarPlaceHolder by lazy { findViewById<Placeholder>(R.id.status_bar) }
    val restoreButton by lazy { findViewById<View>(R.id.restore) }
    @JvmField
    val closeButton: Lazy<Intent> = lazy(SubscribeViewProvider(this, 11) as () -> Intent)
    private val yearlyView by lazy { findViewById<View>(R.id.v_yearly) }
    val priceYear by lazy { findViewById<TextView>(R.id.price_yearly) }
    val tagYear by lazy { findViewById<TextView>(R.id.tag_year) }
    val detailYear by lazy { findViewById<TextView>(R.id.detail_yearly) }
    private val lifeTimeView by lazy { findViewById<View>(R.id.v_lifetime) }
    val priceLifetime by lazy { findViewById<TextView>(R.id.price_lifetime) }
    val tagLifetime by lazy { findViewById<TextView>(R.id.tag_lifetime) }
    val detailLifeTime by lazy { findViewById<TextView>(R.id.detail_lifetime) }
    private val privacyView by lazy { findViewById<TextView>(R.id.tv_privacy) }
    private val termsView by lazy { findViewById<TextView>(R.id.tv_terms) }
    /**
     * Read once, on first access in onCreate, and kept for this activity; only shading depends on
     * it, not which card is highlighted.
     */
    val isLifetimeSelected: Boolean by lazy { LayoutMetrics.PRODUCT_LABEL.invoke() as Boolean }
    /**
     * A value of 1 highlights the lifetime card and sets the one-time buy label; any other value
     * highlights the yearly card.
     */
    private val packageSelection: Long by lazy { LayoutMetrics.NAV_BAR_SIZE.invoke() as Long }
    lateinit var subscribeLauncher: ActivityResultLauncher<Intent>
    @JvmField
    var pendingSku: String? = null

    companion object {
        @JvmField
        var trialActive = false
        @JvmField
        var createCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe)
        // Set again in onResume so the hidden navigation bar is restored when the screen returns
        // to the foreground.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // 通过编程方式将 statusBarPlaceHolder 的高度设置为状态栏的高度
        statusBarPlaceHolder.apply {
            val params = layoutParams
            params.height = PremiumChecker.statusBarHeight.value
            layoutParams = params
        }

        // 动态调整购买按钮的顶部距离
        buyButton.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Places the button from screen-derived sizes. For example, a 80 px status bar, a 1080
            // px screen width and 108 dp at density 3 (324 px) give 80 + 1080 − 324 = 836 px.
            params.topMargin = PremiumChecker.statusBarHeight.value + PremiumChecker.screenWidth.value - DimensionUtils.dpToPx(90f + 18f).toInt()
            layoutParams = params
        }

        // 标记新用户，第一次进入订阅
        PrefsHelper.putBoolean("SP_KEY_NEW_USER", false)
        backButton.setOnClickListener(SubscribeClickListener(this, 0))
        // Registered in onCreate because launchers must exist before the activity is started; the
        // result callback is empty, so returned results are ignored.
        subscribeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
        privacyView.setOnClickListener(SubscribeClickListener(this, 1))
        privacyView.paintFlags = privacyView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        termsView.setOnClickListener(SubscribeClickListener(this, 2))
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

        yearlyView.setOnClickListener(SubscribeClickListener(this, 3))
        lifeTimeView.setOnClickListener(SubscribeClickListener(this, 4))
        if (packageSelection == 1L) {
            yearlyView.setBackgroundResource(R.drawable.bg_white_corner_12_stroke_1_cccccc)
            lifeTimeView.setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_primary)
            priceLifetime.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            // While lifetime is highlighted, the yearly price is greyed (999999) only if
            // isLifetimeSelected is true; otherwise it stays dark (333333).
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
            // The free-trial label needs all three conditions: the trial line is visible, a trial
            // is available and the config value is exactly 1. Anything else shows Continue.
            buyButton.setText(
                if (detailYear.isVisible && PremiumChecker.isTrialAvailable() && RemoteConfigReader.getLong("subscribe_button_text") == 1L
                ) R.string.start_free_trial else R.string._continue
            )

        }
        // The prices and offers are shown as they arrive; the loading dialog waits for them.
        BillingManager.queryOneTimeProduct(ActionHandler(6, this))
        BillingManager.querySubscriptionProducts(PopupActionHandler(2, this))
        buyButton.setOnClickListener(SubscribeClickListener(this, 5))
        // Posted so the root view has been laid out; before layout its width is 0. The light
        // slides across the full width while the buy button pulses.
        buttonLight.rootView.post(SubscribeRunnable(this, 1))

        lifecycleScope.launch {
            runSubscribe(this@SubscribeActivity)
        }
        // Restores behind the loading dialog; an owned purchase turns purchaseState true, which
        // closes the screen.
        restoreButton.setOnClickListener(SubscribeClickListener(this, 6))

        // Counted before the test, so a second instance sees 2 and schedules nothing.
        createCount++
        if (createCount == 1) {
            // The config value is in seconds; for example, 5 becomes a 5000 ms delay.
            mainHandler.postDelayed(offerRunnable, TimeUnit.SECONDS.toMillis(RemoteConfigReader.getLong("special_offer_delay")))
        }

    }

    /**
     * Starts a billing flow for a single product, so offerToken has to be one of productDetails'
     * offers. dispatchRetry is launched alongside and is not awaited before the flow opens.
     */
    fun startPurchase(productDetails: ProductDetails, offerToken: String) {
        lifecycleScope.launch {
            dispatchRetry(this@SubscribeActivity)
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
     * Setting x to 0 puts the light at the parent's left edge, and it then slides to translationX
     * x over 1 s after a 1 s delay. The end action restarts the same move, so each pass takes
     * about 2 s and the check above ends the loop once the screen closes.
     */
    fun animateSlideIn(x: Float) {
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        buttonLight.x = 0f
        buttonLight.animate().translationX(x).withEndAction { animateSlideIn(x) }.setDuration(1000).setStartDelay(1000).start()

    }

    fun animatePulse() {
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        // CycleInterpolator(2f) swings the scale out and back twice during the 1 s run and returns
        // it to the starting scale at the end, since sin(4π) = 0. Repeated runs therefore never
        // drift, and each one waits 2 s first.
        buyButton.animate().scaleX(1.02f).scaleY(1.05f).setInterpolator(CycleInterpolator(2f)).withEndAction { animatePulse() }.setStartDelay(2000).setDuration(1000)
    }

    /**
     * Property initializers run during construction, before onCreate, so both exist when onCreate
     * posts the runnable, and the same runnable instance lets onDestroy remove it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val offerRunnable = SubscribeRunnable(this, 0)

    /**
     * Finishes directly instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed runnable if it has not fired yet, so it cannot run against a destroyed
        // screen.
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


    /** The purchase went through: the screen closes with RESULT_OK. */
    fun unlock() {
        UnlockSuspendFunction(this, null).invoke(true, null)
    }

    /**
     * Expose the private plan cards to code outside this class, such as the click listeners
     * created in onCreate.
     */
    fun getYearly(): View = yearlyView
    fun getLifeTime(): View = lifeTimeView

}
