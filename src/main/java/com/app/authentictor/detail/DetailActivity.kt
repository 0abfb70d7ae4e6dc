/*
 * Displays one authenticator entry, keeps its one-time code on screen and lets the user edit the
 * entry's label. onCreate builds everything: it connects the delete, copy, QR-code, back-codes,
 * label and highlight views to DetailClickListener, ClickHandler or EditorActionHandler instances
 * built with this activity. It then shows either a TOTP code refreshed through OTPTimerView or an
 * HOTP code refreshed by a tap. The label field text is the shared state: the TextWatcher,
 * editLabel and confirmExit all compare it against the stored entry label. A back press goes
 * through confirmExit, so an unsaved label change raises a save or discard dialog.
 */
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
import app.backup2.PremiumChecker
import authenticator.app.otp.mfa.authentication.R
import app.activity.BaseActivity
import com.app.authentictor.ad.view.AuthBannerView
import com.app.authentictor.ad.view.AuthSmallNativeView
import com.app.authentictor.database.EntryData
import com.app.authentictor.view.OTPTimerView
import app.config.RemoteConfigReader
import app.detail.actions.BackCodesListener
import dialog.ConfirmDialog
import app.database.entries.EntryWrapper
import app.prefs.PrefsHelper
import app.rating.LikeAppDialog
import app.rating.DetailHost
import app.otp.ui.TimerRegistry
import app.detail.actions.ClickHandler
import app.detail.actions.DetailActionHandler
import app.detail.actions.DetailClickListener
import app.detail.actions.EditorActionHandler
import app.detail.actions.emitBooleanFlag
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows one entry passed in the "EXTRA_ENTRY" extra. Deleting moves it to the trash and closes.
 */
class DetailActivity : BaseActivity(), DetailHost, BackCodesListener {

    /**
     * Assigned in onCreate, where its callback passes the permission result to emitBooleanFlag
     * inside lifecycleScope. As a public JvmField it can be read as a plain field from outside
     * this class.
     */
    @JvmField
    var resultLauncher: ActivityResultLauncher<String>? = null

    /**
     * Each view field below is a lazy lookup: the first read of value runs findViewById and caches
     * what it returns, so no view may be read before setContentView in onCreate.
     */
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
     * The entry is read once and then reused.
     */
    private val entryData = lazy { DetailActionHandler(this, 6).invoke() as EntryData }

    /**
     * The order matters: setContentView must run before any lazy view is touched, and
     * registerForActivityResult must be called here, before the activity reaches STARTED, or it
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // 初始化finish结果回调
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { lifecycleScope.launch { emitBooleanFlag(it) } }

        // 返回按键
        backButton.value.setOnClickListener { finish() }

        // 删除按键
        getDeleteButton().setOnClickListener(DetailClickListener(this, DetailClickListener.ACTION_DELETE))

        // 发行商名称
        tvIssuer.value.text = getEntryData().issuer
        // This one InputMethodManager is shared by the save button's ClickHandler and the label's
        // EditorActionHandler.
        var im: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 键盘优化操作
        getSaveButton().setOnClickListener(ClickHandler(this, 1, im))

        // 设置编辑框的内容（用户可见）
        getEtLabel().setText(getEntryData().label)
        getEtLabel().setOnEditorActionListener(EditorActionHandler(this, im))
        getEtLabel().setOnClickListener(DetailClickListener(this, DetailClickListener.ACTION_CHANGE_LABEL))

        // Keeps the save button in step with unsaved edits: with a stored label of "Work", typing
        // "Work2" shows the button and erasing back to "Work" hides it again.
        getEtLabel().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                getSaveButton().visibility =
                    if (s.toString() != getEntryData().label) View.VISIBLE else View.GONE
            }
        })

        getGenerateQRCode().setOnClickListener(DetailClickListener(this, DetailClickListener.ACTION_GENERATE_QR_CODE))

        getBackCodes().setOnClickListener(DetailClickListener(this, DetailClickListener.ACTION_BACK_CODE))

        // ----- 根据当前条目的编码，显示响应的验证码 -----
        var token: EntryWrapper = getEntryData().toWrapper()
        // The TOTP and HOTP branches exclude each other; for an entry that is neither, no code is
        // ever written to tvOTP.
        if (token.isTotp) {
            otpTimerView.value.visibility = View.VISIBLE

            var timerView: OTPTimerView = otpTimerView.value

            // 用 周期值 和刷新方法更新视图！
            var period: Int = getEntryData().period
            // Recomputes the code and writes it to tvOTP; the timer uses it as the mid-cycle
            // callback, and it also runs once for the first display.
            var guideTimerUpdate = Runnable {
                token.update()
                getTvOTP().text = token.code
            }
            // A period of 0 skips timer registration and the first update, so the timer view is
            // visible but tvOTP gets no code.
            if (period != 0) {
                // The view is taken out of TimerRegistry before its period changes and is
                // registered again only once the new period is set.
                TimerRegistry.unregister(timerView)
                timerView.period = period
                TimerRegistry.register(timerView)
                timerView.midCycleCallback = guideTimerUpdate
                // Runs once now so a code appears at once instead of at the first mid-cycle
                // callback.
                guideTimerUpdate.run()
            }
        } else if (token.isHotp) {
            refreshView.value.visibility = View.VISIBLE
            // The HOTP code is computed once on open; later codes come only from the refresh
            // view's ClickHandler, which receives this same token.
            token.update()
            getTvOTP().text = token.code
            refreshView.value.setOnClickListener(ClickHandler(token, 2, this))
        }

        ivCopy.value.setOnClickListener(DetailClickListener(this, DetailClickListener.ACTION_COPY))

        // Any highlight background hides all of them and the highlight.
        var colse = DetailClickListener(this, DetailClickListener.ACTION_HIDE_HIGHLIGHT)

        // One listener instance is shared by all three backgrounds.
        getHighLightBackground1().setOnClickListener(colse)
        getHighLightBackground2().setOnClickListener(colse)
        getHighLightBackground3().setOnClickListener(colse)

        // The dialog passes only while the stored count is zero or less, and the count is raised
        // before the dialog opens: a count of 0 becomes 1 and the dialog shows; any later visit
        // reads 1 and skips it.
        if (PremiumChecker.isPublished()) {
            // 记录评分弹窗显示的次数，只在首次时弹出评分弹窗
            val count = PrefsHelper.getRateAppCount()
            if (count <= 0) {
                val newCount = count + 1
                // The new count is written both to PrefsHelper.cache and through the editor, so
                // the in-memory value and the stored one agree.
                PrefsHelper.cache.put("SP_KEY_RATE_APP_COUNT", newCount)
                PrefsHelper.editor?.putInt("SP_KEY_RATE_APP_COUNT", newCount)
                PrefsHelper.editor?.commit()

                // 记录上次弹出的时间戳
                PrefsHelper.putLong("SP_KEY_LAST_RATE_APP_TIME", System.currentTimeMillis())

                LikeAppDialog().show(supportFragmentManager, LikeAppDialog::class.simpleName)
            }
        }

        // A value of 1 loads the banner; 2 loads the small native view styled by detail_ad_style;
        // any other value loads no ad.
        when (RemoteConfigReader.getLong("detail_ad_type")) {
            1L -> {
                bannerAd.value.loadAd()
            }

            2L -> {
                var view = smallNativeAd.value
                view.style = RemoteConfigReader.getLong("detail_ad_style").toInt()
                view.loadAd()
            }

        }
    }

    /**
     * Any difference between the field text and the stored label, even in whitespace, opens a
     * ConfirmDialog whose buttons run DetailActionHandler codes 1 and 2; with no difference the
     * activity just finishes.
     */
    fun confirmExit() {
        // 如果用户修改了编辑框的内容
        if (getEtLabel().text.toString() != getEntryData().label) {
            var fragment: ConfirmDialog = ConfirmDialog()
            fragment.message = this@DetailActivity.getString(R.string.do_you_want_to_save_these_changes)
            fragment.positiveText = this@DetailActivity.getString(R.string.save)
            fragment.onPositive = DetailActionHandler(this, 1)
            fragment.negativeText = this@DetailActivity.getString(R.string.discard)
            fragment.onNegative = DetailActionHandler(this, 2)
            fragment.show(supportFragmentManager, ConfirmDialog::class.simpleName)
        }else{
            finish()
        }
    }

    /**
     * These public getters return the lazily found views; every call after the first returns the
     * cached view.
     */
    fun getHighLight(): View { return this.highLight.value }

    fun getHighLightBackground1(): View { return this.highLightBackground1.value }

    fun getHighLightBackground2(): View { return this.highLightBackground2.value }

    fun getHighLightBackground3(): View { return this.highLightBackground3.value }

    fun getSaveButton(): Button { return this.saveButton.value }
    fun getTvOTP(): TextView { return this.tvOTP.value }

    /**
     * Back never closes the screen directly; confirmExit decides whether to prompt about unsaved
     * label edits first.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
    }

    /**
     * The hint overlay shows only while SP_KEY_FIRST_OTP is true, and the flag is cleared before
     * the views appear, so later calls do nothing.
     */
    fun showFirstOtpHints() {
        if (PrefsHelper.getBoolean("SP_KEY_FIRST_OTP")) {
            PrefsHelper.putBoolean("SP_KEY_FIRST_OTP", false)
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

    /**
     * The first read runs DetailActionHandler code 6 and casts its result to EntryData; a result
     * of any other type makes that cast throw here.
     */
    fun getEntryData(): EntryData { return this.entryData.value }

    /** Edit mode: the label gets focus and the keyboard, save shows and the other actions hide. */
    fun editLabel() {
        // Focus is requested first so that the soft keyboard opens on the label field.
        getEtLabel().requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(getEtLabel(), 0)
        getSaveButton().visibility = View.VISIBLE
        // Hiding the QR, back-codes and delete actions leaves save as the only action while the
        // label is being edited.
        getGenerateQRCode().visibility = View.GONE
        getBackCodes().visibility = View.GONE
        getDeleteButton().visibility = View.GONE
    }

}
