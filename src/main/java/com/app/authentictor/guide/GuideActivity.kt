/*
 * Runs the onboarding pager and then hands off to MainActivity, sometimes placing a subscription
 * or trial-transition screen on top, depending on remote config and premium state. onCreate goes
 * full screen, places the next button, and then either jumps straight to the hand-off when
 * GuideAdapter has no pages or binds the pager and three indicator views. goNext and onBackPressed
 * move one page at a time; the last page leads to the hand-off, and backing out of the first page
 * leads to SubscribeActivity.
 */
package com.app.authentictor.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.backup2.PremiumChecker
import authenticator.app.otp.mfa.authentication.R
import app.activity.BaseActivity
import com.app.authentictor.main.MainActivity
import com.app.authentictor.subscribe.SubscribeActivity
import app.config.RemoteConfigReader
import guidepage.GuideAdapter
import indicator.IndicatorPageCallback
import app.prefs.PrefsHelper
import notifications.DimensionUtils

class GuideActivity : BaseActivity() {

    /**
     * Both lazy views must not be read before setContentView.
     */
    private val pager = lazy {
        this.findViewById<ViewPager2>(R.id.vp_guide)
    }

    private val nextButton = lazy {
        this.findViewById<Button>(R.id.btn_next)
    }

    /**
     * Built when the activity is constructed; its pages decide in onCreate whether the guide runs
     * at all.
     */
    private val adapter = GuideAdapter(this)

    /**
     * The combined flags hide the status and navigation bars, and IMMERSIVE_STICKY lets them
     * reappear briefly on a swipe before they hide again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局
        setContentView(R.layout.activity_guide)
        // 隐藏虚拟键 进行全屏上用户体验优化
        getWindow().decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // 修正 Button 和其父视图之间的距离
        val layoutParams = nextButton.value.layoutParams as ConstraintLayout.LayoutParams
        // Top margin is the status bar height plus the screen width minus 108dp: for example, 24px
        // + 1080px - 324px (108dp at density 3) = 780px.
        val screenWidth = PremiumChecker.screenWidth.value
        layoutParams.topMargin = PremiumChecker.statusBarHeight.value + screenWidth - DimensionUtils.dpToPx(108f).toInt()
        nextButton.value.setLayoutParams(layoutParams)

        // MainActivity is started first, so a SubscribeActivity started after it sits on top of
        // it.
        if (adapter.pages.isEmpty()){
            // 如果适配器中没有元素，直接进入主页
            // skip oobe/demo page
            startActivity(Intent(this, MainActivity::class.java))
            // check if we should show subscribe page
            if (RemoteConfigReader.getBoolean("forth_guide_page") && !PremiumChecker.isPremium()) startActivity(Intent(this, SubscribeActivity::class.java))
            finish()
        } else {

            // Exactly three indicator views go to the page callback, whatever the number of pages
            // in the adapter.
            var indicators: Array<View> = arrayOf(
                    findViewById(R.id.v_indicator_1),
                    findViewById(R.id.v_indicator_2),
                    findViewById(R.id.v_indicator_3))

            getPager().adapter = adapter
            // 绑定页面指示器
            getPager().registerOnPageChangeCallback(IndicatorPageCallback(this, indicators))

            nextButton.value.setOnClickListener { goNext() }
        }
    }

    override fun onBackPressed() {
        // Back on the first page leaves the guide for SubscribeActivity; on any other page it
        // steps back one page.
        if (this.getPager().currentItem == 0) {
            startActivity(Intent(this, SubscribeActivity::class.java))
            finish()
        } else {
            getPager().setCurrentItem(getPager().currentItem - 1)
        }
    }

    var guideShown = false

    fun getPager(): ViewPager2{
        return pager.value
    }

    fun goNext() {
        // Only the last page starts the hand-off; with forth_guide_page on and no premium, a
        // trial_transition of 0 or less together with no available trial opens SubscribeActivity
        // with a slide, and otherwise TrialTransitionActivity opens without animation.
        if (getPager().getCurrentItem() == adapter.itemCount - 1) {
            startActivity(Intent(this, MainActivity::class.java))
            if (RemoteConfigReader.getBoolean("forth_guide_page") && !PremiumChecker.isPremium()) {
                if (RemoteConfigReader.getLong("trial_transition") <= 0L && !PremiumChecker.isTrialAvailable()) {
                    startActivity(Intent(this, SubscribeActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    startActivity(Intent(this, TrialTransitionActivity::class.java))
                    overridePendingTransition(0, 0)
                }
            } else {
                // SP_KEY_NEW_USER is cleared only on this branch, where no subscription or trial
                // screen follows.
                PrefsHelper.putBoolean("SP_KEY_NEW_USER", false)
            }
            finish()
        }
        getPager().setCurrentItem(getPager().currentItem + 1)// 移动页面
    }
}
