/*
 * Collects an issuer, an account name and a secret key, and stores them as a new account. On save,
 * the issuer comes from the service row's tag, and only the issuer picker's callback sets that
 * tag. The account name and key are then checked, and each missing value shows its own toast and
 * stops the save. The write runs in a lifecycle coroutine, and the screen finishes only if the
 * write succeeds. At creation the picker's issuers are loaded without waiting, and the account
 * field takes focus and asks for the keyboard.
 */
package com.app.authentictor.manually

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.backup.AccountRepository
import manualinput.IssuerDialogFragment
import app.backup.IssuerInfo
import ads.InterstitialAdManager
import authenticator.app.otp.mfa.authentication.R
import kotlinx.coroutines.launch

class ManuallyInputActivity : BaseActivity() {
    private val backButton by lazy { findViewById<View>(R.id.back_button) }
    val accountEditText by lazy { findViewById<EditText>(R.id.account_edit_text) }
    /**
     * Held as a Lazy rather than delegated, so callers read the field through .value; the same
     * applies to hintView, titleView and footerView.
     */
    @JvmField val keyEditText = lazy { findViewById<EditText>(R.id.key_edit_text) }
    private val saveButton by lazy { findViewById<Button>(R.id.save_button) }
    @JvmField val hintView = lazy { findViewById<View>(R.id.hint) }
    private val serviceButton by lazy { findViewById<LinearLayout>(R.id.service) }
    @JvmField val titleView = lazy { findViewById<TextView>(R.id.title) }
    @JvmField val footerView = lazy { findViewById<TextView>(R.id.footer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manually_input)
        backButton.setOnClickListener {
            finish()
        }
        saveButton.setOnClickListener {
            // 保存
            val issuer = serviceButton.tag as? IssuerInfo
            // The tag stays null until the picker hands back a non-null item, and a null pick
            // clears it again, so this check also covers a cleared choice.
            if (issuer == null) {
                Toast.makeText(this, R.string.account_tips_0x02, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val userName = accountEditText.text.toString()
            // Nothing is trimmed, so a name of only spaces passes this check; the key check below
            // works the same way.
            if (userName.isEmpty()) {
                Toast.makeText(this, R.string.account_tips_0x01, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val secret = keyEditText.value.text.toString()
            if (secret.isEmpty()) {
                Toast.makeText(this, R.string.key_tips_0x01, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // Any exception from addAccount becomes the failure toast, and the screen stays
                // open with the typed values kept so the user can retry.
                kotlin.runCatching {
                    // The hint view is cast to EditText here. Because the cast is evaluated inside
                    // runCatching, a layout where it is some other view ends in the failure toast
                    // rather than a crash.
                    AccountRepository.addAccount(issuer, userName, secret, (hintView.value as EditText).text.toString())
                }.onSuccess {
                    finish()
                }.onFailure {
                    Toast.makeText(this@ManuallyInputActivity, R.string.account_tips_0x03, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // 默认的issuer支持
        val issuerDialog = IssuerDialogFragment()
        lifecycleScope.launch {
            issuerDialog.loadIssuers(this@ManuallyInputActivity)
        }
        serviceButton.setOnClickListener {
            issuerDialog.show(this@ManuallyInputActivity) { item: IssuerInfo? ->
                titleView.value.setTextColor(Color.BLACK)
                footerView.value.setTextColor(Color.BLACK)
                titleView.value.text = item?.issuerName
                footerView.value.text = item?.issuerName
                serviceButton.tag = item
            }
        }

        accountEditText.requestFocus()

        // Focus is requested first so the keyboard is shown for the account field.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(accountEditText, InputMethodManager.SHOW_IMPLICIT)
        // 尝试显示插页式广告
        InterstitialAdManager.showInterstitial(this, true)
    }
}
