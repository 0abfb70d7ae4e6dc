package com.app.authentictor.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.AppState
import authenticator.app.otp.mfa.authentication.R
import base.BaseAppActivity
import com.app.authentictor.ad.view.AuthBannerView
import com.app.authentictor.ad.view.AuthSmallNativeView
import com.app.authentictor.database.EntryData
import com.app.authentictor.view.OTPTimerView
import config.RemoteConfig
import details.DetailCallback
import dialog.ConfirmDialog
import otp.Token
import prefs.Prefs
import rate.RateDialog
import rate.RateDialogHost
import timer.TimerManager

/**
 * Shows one entry passed in the "KEY_ENTRY" extra. Deleting does not remove anything here; it
 * returns RESULT_OK to the caller and closes.
 */
class DetailActivity : BaseAppActivity(), RateDialogHost, DetailCallback {

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val backButton = lazy { findViewById<View>(R.id.back) }

    private val tvIssuer = lazy { findViewById<TextView>(R.id.tv_issuer) }

    private val deleteButton = lazy { findViewById<ImageView>(R.id.delete) }

    private val etLabel = lazy { findViewById<EditText>(R.id.et_label) }

    private val tvOTP = lazy { findViewById<TextView>(R.id.tv_otp) }

    private val otpTimerView = lazy { findViewById<OTPTimerView>(R.id.otp_timer_view) }

    private val refreshView = lazy { findViewById<View>(R.id.refresh_view) }

    private val generateQRCode = lazy { findViewById<ImageView>(R.id.generate_qr_code) }

    private val backCodes = lazy { findViewById<ImageView>(R.id.back_codes) }

    private val ivCopy = lazy { findViewById<ImageView>(R.id.iv_copy) }

    private val saveButton = lazy { findViewById<Button>(R.id.save) }

    private val highLightBackground1 = lazy { findViewById<View>(R.id.high_light_background_1) }

    private val highLightBackground2 = lazy { findViewById<View>(R.id.high_light_background_2) }

    private val highLightBackground3 = lazy { findViewById<View>(R.id.high_light_background_3) }

    private val highLight = lazy { findViewById<View>(R.id.high_light) }

    private val bannerAd = lazy { findViewById<AuthBannerView>(R.id.banner) }
    private val smallNativeAd = lazy { findViewById<AuthSmallNativeView>(R.id.small_native) }


    /**
     * The cast throws on first access if the "KEY_ENTRY" extra is missing. The entry is read once
     * and then reused.
     */
    private val entryData = lazy { intent.getParcelableExtra<EntryData>("KEY_ENTRY") as EntryData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // 初始化finish结果回调
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // 返回按键
        backButton.value.setOnClickListener { finish() }

        // 删除按键
        getDeleteButton().setOnClickListener {
            val fragment = ConfirmDialog()
            fragment.message = getString(R.string.delete_entry_warning, getEntryData().issuer)
            fragment.positiveText = getString(R.string.delete)
            // RESULT_OK is the only deletion signal the caller gets. Cancel leaves the result
            // unset.
            fragment.onPositive = {
                setResult(RESULT_OK)
                finish()
            }
            fragment.negativeText = getString(R.string.cancel)
            fragment.onNegative = { }
            fragment.show(supportFragmentManager, ConfirmDialog::class.simpleName)
        }

        // 发行商名称
        tvIssuer.value.text = getEntryData().issuer
        var im: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 键盘优化操作
        getSaveButton().setOnClickListener { im.hideSoftInputFromWindow(it.windowToken, 0) }

        // 设置编辑框的内容（用户可见）
        getEtLabel().setText(getEntryData().label)
        // Only IME_ACTION_DONE is consumed. Other actions return false so the default handling
        // still runs.
        getEtLabel().setOnEditorActionListener(object : android.widget.TextView.OnEditorActionListener {
            override fun onEditorAction(view: android.widget.TextView, action: Int, event: KeyEvent?): Boolean {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                    im.hideSoftInputFromWindow(view.windowToken, 0)
                    return true
                }
                return false
            }
        }
        )

        getEtLabel().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Save shows only while the text differs from the stored label. Typing back to the
            // original text hides it again.
            override fun afterTextChanged(s: Editable?) {
                getSaveButton().visibility =
                    if (s.toString() != getEntryData().label) View.VISIBLE else View.GONE
            }
        })

        getGenerateQRCode().setOnClickListener {
            var intent: Intent = Intent(this, QRCodeActivity::class.java)
            intent.putExtra("KEY_ENTRY", getEntryData())
            startActivity(intent)
        }

        getBackCodes().setOnClickListener {
            startActivity(Intent(this, BackCodesActivity::class.java))
        }

        // ----- 根据当前条目的编码，显示响应的验证码 -----
        var token: Token = getEntryData().toWrapper()
        // Checked tokens get a running timer. With period 0 the timer view is made visible but is
        // never registered, and no code is written to tvOTP.
        if (token.checked) {
            otpTimerView.value.visibility = View.VISIBLE

            var timerView: OTPTimerView = otpTimerView.value

            // 用 周期值 和刷新方法更新视图！
            var period: Int = getEntryData().period
            var guideTimerUpdate = Runnable {
                token.update()
                getTvOTP().text = token.query
            }
            if (period != 0) {
                // Unregistering first keeps the view from being registered twice with
                // TimerManager.
                TimerManager.unregister(timerView)
                timerView.period = period
                TimerManager.register(timerView)
                timerView.midCycleCallback = guideTimerUpdate
                // Runs once now so a code shows at once, without waiting for the first mid-cycle
                // callback.
                guideTimerUpdate.run()
            }
        } else if (token.dirty) {
            refreshView.value.visibility = View.VISIBLE
            token.update()
            getTvOTP().text = token.query
            refreshView.value.setOnClickListener {
                token.update()
                getTvOTP().text = token.query
            }
        }

        ivCopy.value.setOnClickListener {
            var clipMgr = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever tvOTP shows, which is empty when no code was computed.
            val text = getTvOTP().text.toString()
            val data = ClipData.newPlainText("Copied text", text)
            clipMgr.setPrimaryClip(data)
        }

        // The clicked view hides itself, so each highlight background is dismissed on its own.
        // INVISIBLE keeps its layout space.
        var colse = View.OnClickListener { it.visibility = View.INVISIBLE }

        getHighLightBackground1().setOnClickListener(colse)
        getHighLightBackground2().setOnClickListener(colse)
        getHighLightBackground3().setOnClickListener(colse)

        if (AppState.isEligible()) {
            // 记录评分弹窗显示的次数，只在首次时弹出评分弹窗
            val count = Prefs.getRateAppCount()
            // Only a count of 0 or below shows the dialog, so it appears at most once. The count
            // is written to the cache and committed synchronously, so the next open already reads
            // 1.
            if (count <= 0) {
                val newCount = count + 1
                Prefs.cache.put("SP_KEY_RATE_APP_COUNT", newCount)
                Prefs.editor?.putInt("SP_KEY_RATE_APP_COUNT", newCount)
                Prefs.editor?.commit()

                // 记录上次弹出的时间戳
                Prefs.putLong("SP_KEY_LAST_RATE_APP_TIME", System.currentTimeMillis())

                RateDialog().show(supportFragmentManager, RateDialog::class.simpleName)
            }
        }

        // Only 1 (banner) and 2 (small native) load an ad. Any other value leaves both ad views
        // unloaded.
        when (RemoteConfig.getLong("detail_ad_type")) {
            1L -> {
                bannerAd.value.loadAd()
            }

            2L -> {
                var view = smallNativeAd.value
                view.style = RemoteConfig.getLong("detail_ad_style").toInt()
                view.loadAd()
            }

        }
    }

    /**
     * Asks before leaving only when the label text differs from the stored one. Otherwise it
     * finishes at once.
     */
    fun confirmExit() {
        // 如果用户修改了编辑框的内容
        if (getEtLabel().text.toString() != getEntryData().label) {
            var fragment: ConfirmDialog = ConfirmDialog()
            fragment.message = this@DetailActivity.getString(R.string.do_you_want_to_save_these_changes)
            fragment.positiveText = this@DetailActivity.getString(R.string.save)
            fragment.onPositive = {
                getSaveButton().performClick()
                finish()
            }
            fragment.negativeText = this@DetailActivity.getString(R.string.discard)
            fragment.onNegative = { finish() }
            fragment.show(supportFragmentManager, ConfirmDialog::class.simpleName)
        }else{
            finish()
        }
    }

    fun getHighLight(): View { return this.highLight.value }

    fun getHighLightBackground1(): View { return this.highLightBackground1.value }

    fun getHighLightBackground2(): View { return this.highLightBackground2.value }

    fun getHighLightBackground3(): View { return this.highLightBackground3.value }

    fun getSaveButton(): Button { return this.saveButton.value }
    fun getTvOTP(): TextView { return this.tvOTP.value }

    /**
     * Back goes through the same unsaved-label check as confirmExit.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
    }

    /**
     * The flag is cleared before the hints show, so they appear only the first time it is true.
     */
    fun showFirstOtpHints() {
        if (Prefs.getBoolean("SP_KEY_FIRST_OTP")) {
            Prefs.putBoolean("SP_KEY_FIRST_OTP", false)
            getHighLightBackground1().setVisibility(View.VISIBLE)
            getHighLightBackground2().setVisibility(View.VISIBLE)
            getHighLightBackground3().setVisibility(View.VISIBLE)
            getHighLight().visibility = View.VISIBLE
        }
    }

    fun getGenerateQRCode(): ImageView {
        return this.generateQRCode.value
    }

    fun getEtLabel(): EditText {
        return this.etLabel.value
    }

    fun getBackCodes(): ImageView { return this.backCodes.value }

    fun getDeleteButton(): ImageView { return this.deleteButton.value }

    fun getEntryData(): EntryData { return this.entryData.value }

}
