package com.pelbetra.shop.ui

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.q0_2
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
            showCountdown()
        }, {
            hideProgressDialog()
        })
    }


    private fun phoneLogin() {
        launch({
            showProgressDialog()
            val loginResultBean = apiService().login(LoginRequestBean(phone, smsCode)).apiData()
            q0_2.i().C("token", loginResultBean.apiToken, true)
            a_2.i()
            a_2.I0(MainActivity::class.java)
            hideProgressDialog()
        }, {
            hideProgressDialog()
        })
    }


    private fun showCountdown() {
        launch({
            findViewById<TextView>(R.id.tvRequestSms).isEnabled = false
            while (this.curCountdown > 0) {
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
        if (!q0_2.i().f("isAgree", false)) {
            showPrivacyDialog()
        }
    }

    override fun initLisenter() {
        super.initLisenter()
        findViewById<TextView>(R.id.tvUserServicePolicy).setOnClickListener {
            BrowserActivity.start("https://www.store.example/privacy.html", false)
        }
        findViewById<CheckBox>(R.id.cbAgreePolicy).setOnCheckedChangeListener { _, isChecked ->
            q0_2.i().F("isAgree", isChecked)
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
        findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = q0_2.i().f("isAgree", false)
        findViewById<TextView>(R.id.tvRequestSms).setOnClickListener {
            phone = findViewById<EditText>(R.id.etPhone).text.toString()
            if (phone.length != 11) {
                ToastUtils.W("请输入正确手机号")
                return@setOnClickListener
            }
            getSmsCode()
        }
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            if (q0_2.i().f("isAgree", false)) {
                phone = findViewById<EditText>(R.id.etPhone).text.toString()
                smsCode = findViewById<EditText>(R.id.etSmsCode).text.toString()
                if (phone.length != 11) {
                    ToastUtils.W("请输入正确手机号")
                    return@setOnClickListener
                }
                if (smsCode.isEmpty()) {
                    ToastUtils.W("请输入验证码")
                    return@setOnClickListener
                }
                phoneLogin()
            } else {
                ToastUtils.W("请先阅读并同意用户隐私协议")
            }
        }
    }

    fun showPrivacyDialog() {
        PrivacyDialog(this, {
            q0_2.i().F("isAgree", true)
            findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = true
        }, {
            q0_2.i().F("isAgree", false)
            findViewById<CheckBox>(R.id.cbAgreePolicy).isChecked = false
            finish()
        }).showPopupWindow()
    }

}
