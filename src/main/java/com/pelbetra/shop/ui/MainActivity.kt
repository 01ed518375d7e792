/*
 * Hosts three bottom-navigation tabs as fragments that are added once and then shown or hidden,
 * never replaced. showFragment is the only switching path, reached from the navigation listener,
 * from startup and, indirectly, when a login link selects the shop tab. Login links in the launch
 * intent or a later one store a token and then open an order page or return to the shop tab. Back
 * presses go to a visible shop fragment first, and otherwise to a double-press exit check.
 */
package com.pelbetra.shop.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelbetra.shop.R
import com.pelbetra.shop.ui.fragment.IntegralFragment
import com.pelbetra.shop.ui.fragment.MineFragment
import com.pelbetra.shop.ui.fragment.ShopFragment
import com.ll.common.base.BaseActivity
import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {

    private var lastBackPressedTime: Long = 0

    companion object {
        lateinit var mHandel: Handler
        /**
         * A weak reference, so this static field does not keep a destroyed activity alive; it is
         * set in initData.
         */
        lateinit var activityReference: WeakReference<MainActivity>
    }

    /**
     * Fragments the manager restored under their tag are reused, so a recreated activity creates
     * no duplicates. The tag is the item id as text, which is the tag showFragment adds them with.
     */
    private val fragments: Map<Int, Fragment> by lazy {
        mapOf(
            R.id.navigation_shop to (supportFragmentManager.findFragmentByTag("${R.id.navigation_shop}") ?: ShopFragment.newInstance()),
            R.id.navigation_integral to (supportFragmentManager.findFragmentByTag("${R.id.navigation_integral}") ?: IntegralFragment.newInstance()),
            R.id.navigation_mine to (supportFragmentManager.findFragmentByTag("${R.id.navigation_mine}") ?: MineFragment.newInstance())
        )
    }

    private fun doubleCheckClose() {
        val currentTime = System.currentTimeMillis()
        // Two presses less than 2000 ms apart exit. Presses at 5000 and 6500 finish the activity,
        // while presses at 5000 and 7500 only show the toast again and restart the window.
        if (currentTime - lastBackPressedTime < 2000) {
            finish()
        } else {
            lastBackPressedTime = currentTime
            ToastUtils.showShort("再次返回退出")
        }
    }


    fun hideBottomNavigationView() {
        findViewById<BottomNavigationView>(R.id.navigationView).visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        activityReference = WeakReference(this)
    }

    override fun initLisenter() {
        super.initLisenter()
        findViewById<BottomNavigationView>(R.id.navigationView).setOnNavigationItemSelectedListener { item ->
            showFragment(item.itemId)
            true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A null tint list lets the menu icons draw in their own colours instead of being tinted.
        findViewById<BottomNavigationView>(R.id.navigationView).itemIconTintList = null
        // A recreated activity gets its tabs back from the fragment manager as they were.
        if (savedInstanceState == null) showFragment(R.id.navigation_shop)
        onOpenFromQP(intent)
    }

    override fun onBackPressed() {
        if (fragments[R.id.navigation_shop]?.isVisible == true) {
            // When the shop fragment returns false, the press falls through to the exit check.
            if (!(fragments[R.id.navigation_shop] as ShopFragment).onBackPressed()) {
                doubleCheckClose()
            }
        } else {
            doubleCheckClose()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onOpenFromQP(intent)
    }

    // Handles "login" links carrying a token and an optional order id
    fun onOpenFromQP(intent: Intent) {
        val data: Uri? = intent.data
        if (data?.host == "login") {
            val token = data.getQueryParameter("token")
            token?.also {
                if (it.isNotEmpty()) {
                    SPUtils.getInstance().put("token", it)
                    val orderId = data.getQueryParameter("orderId")
                    if (orderId != null && orderId.isNotEmpty()) {
                        BrowserActivity.start("https://shop.partner.example/orders/${Uri.encode(orderId)}?from=app")
                    } else {
                        // Setting selectedItemId goes through the navigation listener, so the shop
                        // tab is shown by showFragment.
                        findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_shop
                    }
                }
            }
        }
    }

    fun showBottomNavigationView() {
        findViewById<BottomNavigationView>(R.id.navigationView).visibility = View.VISIBLE
    }

    fun showFragment(itemId: Int) {
        // Only the three tab fragments count, so other visible fragments in the manager are left
        // alone.
        val curFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible && fragments.values.contains(it) }
        val targetFragment = fragments[itemId]
        val transaction = supportFragmentManager.beginTransaction()
        // If the target is already visible, it is hidden and shown again in the same transaction,
        // so it stays visible.
        if (curFragment?.isVisible == true) {
            transaction.hide(curFragment)
        }
        targetFragment?.also { target ->
            if (target.isAdded) {
                transaction.show(target)
            } else {
                transaction.add(R.id.container, target, "$itemId")
            }
            // An item id that is not in the map leaves the transaction uncommitted and the screen
            // unchanged.
            transaction.commit()
        }
    }
}
