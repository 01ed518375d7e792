/*
 * Splash screen: after one second it opens MainActivity if a non-blank token is stored, or
 * LoginActivity if not, and then closes itself.
 */
package com.pelbetra.shop.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.R
import com.ll.common.base.BaseActivity

class StartActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_start
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The wait runs off the main thread, so the layout stays responsive while it lasts.
        Thread(Runnable {
            Thread.sleep(1000)
            runOnUiThread {
                // Back during the wait has already left the app.
                if (isFinishing) return@runOnUiThread
                val token = SPUtils.getInstance().getString("token")
                // A token made only of whitespace counts as absent and leads to login.
                if (token.isNotEmpty() && !token.isBlank()) {
                    this.startActivity(
                        Intent(
                            this@StartActivity,
                            MainActivity::class.java
                        )
                    )
                } else {
                    this.startActivity(
                        Intent(
                            this@StartActivity,
                            LoginActivity::class.java
                        )
                    )
                }
                // Finishing removes the splash from the back stack, so pressing back on either
                // next screen does not return here.
                finish()
            }
        }).start()
    }
}
