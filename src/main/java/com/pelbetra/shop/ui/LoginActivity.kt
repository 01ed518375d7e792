/*
 * Drives a phone-number and SMS-code login screen. The request button checks the number, calls
 * sendSms and starts a per-second countdown only after that returns. The login button also needs
 * the stored isAgree flag and a non-empty code before calling login. A successful login saves the
 * returned token, clears the activity stack and opens MainActivity. The checkbox, the privacy
 * dialog and the login check all read or write isAgree, and the dialog opens at startup when it is
 * not set.
 */
package com.pelbetra.shop.ui

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.R
import com.pelbetra.shop.bean.LoginRequestBean
import com.pelbetra.shop.bean.SendSmsRequestBean
import com.pelbetra.shop.ext.apiService
import com.pelbetra.shop.ui.dialog.PrivacyDialog
import com.ll.common.base.BaseActivity
import com.ll.common.ext.launch
import kotlinx.coroutines.delay

class LoginActivity : BaseActivity() {
    companion object{
        /**
         * Countdown length in seconds, and the value curCountdown is reset to when a countdown
         * ends.
         */
        const val MAX_TIME = 60
    }
    private var phone: String = ""
    private var smsCode: String = ""
    private var curCountdown = MAX_TIME
    private fun getSmsCode() {
        launch({
            showProgressDialog()
            apiService().sendSms(SendSmsRequestBean(phone)).apiData()
            hideProgressDialog()
            // Reached only after sendSms has returned, so a request that throws does not start the
            // countdown.
            showCountdown()
        }, {
            hideProgressDialog()
        })
    }


    private fun phoneLogin() {
        launch({
            showProgressDialog()
            val loginResultBean = apiService().login(LoginRequestBean(phone, smsCode)).apiData()
            // The third argument makes SPUtils commit synchronously, so the token is written
            // before the activity stack is cleared.
            SPUtils.getInstance().put("token", loginResultBean.apiToken, true)
            // Finishing every activity first, this one included, leaves MainActivity as the only
            // screen, so back does not return to login.
            ActivityUtils.finishAllActivities()
            ActivityUtils.startActivity(MainActivity::class.java)
            hideProgressDialog()
        }, {
            hideProgressDialog()
        })
    }


    private fun showCountdown() {
        launch({
            // The button stays disabled for the whole loop, so repeated taps cannot start
            // countdowns that overlap.
            findViewById<TextView>(R.id.tvRequestSms).isEnabled = false
            while (this.curCountdown > 0) {
                // Post-decrement shows the value before subtracting: with MAX_TIME 60 the label
                // reads 60, 59 and so on down to 1, one per second, and the loop exits when the
                // field reaches 0.
                findViewById<TextView>(R.id.tvRequestSms).text = "${curCountdown--}s倒计时"
                delay(1000)
            }
            findViewById<TextView>(R.id.tvRequestSms).text = "获取验证码"
            findViewById<TextView>(R.id.tvRequestSms).isEnabled = true
            curCountdown = MAX_TIME
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (!SPUtils.getInstance().getBoolean("isAgree", false)) {
            showPrivacyDialog()
        }
    }

    override fun initLisenter() {
        super.initLisenter()
        findViewById<TextView>(R.id.tvUserServicePolicy).setOnClickListener {
            BrowserActivity.start("https://www.store.example/privacy.html", false)
        }
        findViewById<CheckBox>(R.id.cbAgreePolicy).setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put("isAgree", isChecked)
            // Unchecking removes the agreement in preferences and asks again at once through the
            // dialog.
            if (!isChecked) {
                showPrivacyDialog()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = SPUtils.getInstance().getBoolean("isAgree", false)
        findViewById<TextView>(R.id.tvRequestSms).setOnClickListener {
            phone = findViewById<EditText>(R.id.etPhone).text.toString()
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            getSmsCode()
        }
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            // Agreement is read from preferences rather than from the checkbox, so both the dialog
            // callbacks and the checkbox listener feed this gate.
            if (SPUtils.getInstance().getBoolean("isAgree", false)) {
                phone = findViewById<EditText>(R.id.etPhone).text.toString()
                smsCode = findViewById<EditText>(R.id.etSmsCode).text.toString()
                if (phone.length != 11) {
                    ToastUtils.showShort("请输入正确手机号")
                    return@setOnClickListener
                }
                if (smsCode.isEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return@setOnClickListener
                }
                phoneLogin()
            } else {
                ToastUtils.showShort("请先阅读并同意用户隐私协议")
            }
        }
    }

    fun showPrivacyDialog() {
        PrivacyDialog(this, {
            SPUtils.getInstance().put("isAgree", true)
            findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = true
        }, {
            SPUtils.getInstance().put("isAgree", false)
            findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = false
            // Declining closes the login screen rather than letting the user continue without
            // agreeing.
            finish()
        }).showPopupWindow()
    }

}
