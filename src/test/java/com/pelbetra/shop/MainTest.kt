/*
 * Tests MainActivity's three tabs, its shop web page and its deep links. The tabs are the
 * BaseFragment instances held by the fragment manager. Selecting a navigation item shows one of
 * them and hides the rest, and each fragment is created once and then reused. Deep links are
 * ACTION_VIEW intents aimed at MainActivity, given either at launch or later through newIntent.
 */
package com.pelbetra.shop

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelbetra.shop.ui.BrowserActivity
import com.pelbetra.shop.ui.MainActivity
import com.ll.common.base.BaseFragment
import com.pelbetra.shop.ui.fragment.IntegralFragment
import com.pelbetra.shop.ui.fragment.MineFragment
import com.pelbetra.shop.ui.fragment.MyWebView
import com.pelbetra.shop.ui.fragment.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainTest : AppTest() {

    /**
     * Filtering by BaseFragment leaves out any other fragments the manager holds.
     */
    private fun MainActivity.tabs() = supportFragmentManager.fragments.filterIsInstance<BaseFragment>()

    private fun deepLink(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(application, MainActivity::class.java)

    @Test
    fun `tabs hide and show their fragments, back needs a second press`() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigationView)
        // At start only the shop fragment exists; the other two are created the first time they
        // are selected.
        val shop = activity.tabs().single() as ShopFragment
        assertTrue(shop.isVisible)

        for ((item, type) in listOf(R.id.navigation_integral to IntegralFragment::class.java,
                R.id.navigation_mine to MineFragment::class.java, R.id.navigation_shop to ShopFragment::class.java)) {
            navigation.selectedItemId = item
            // Fragment transactions commit through the looper, so it is run before visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(type.isInstance(activity.tabs().single { it.isVisible }))
        }
        assertEquals(3, activity.tabs().size)
        // Coming back to shop shows the same instance, which shows that switching tabs hides
        // fragments instead of replacing them.
        assertSame(shop, activity.tabs().single { it.isVisible })

        navigation.selectedItemId = R.id.navigation_mine
        // Recreating the activity keeps all three fragments and the selected tab: mine is visible
        // again and its menu item is still selected.
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.tabs().size)
        assertTrue(activity.tabs().single { it.isVisible } is MineFragment)
        assertEquals(R.id.navigation_mine, activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId)
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_shop
        shadowOf(Looper.getMainLooper()).idle()

        // The first back press shows a toast and keeps the activity open; the second press
        // finishes it.
        activity.onBackPressed()
        assertEquals("再次返回退出", toast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `shop page gets the token, its links hide and show the tabs`() {
        SPUtils.getInstance().put("token", "abc")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = activity.findViewById<MyWebView>(R.id.shopWebView)
        // The saved token is added to the shop URL as a Bearer value in the token query parameter,
        // without encoding.
        assertEquals("https://shop.example?token=Bearer abc", shadowOf(web).lastLoadedUrl)
        val navigation = activity.findViewById<View>(R.id.navigationView)
        // The web view client catches the page's custom-scheme links: hide_tab hides the bottom
        // navigation and show_tab brings it back.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "wushuang://hide_tab")
        assertEquals(View.GONE, navigation.visibility)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "wushuang://show_tab")
        assertEquals(View.VISIBLE, navigation.visibility)
    }

    @Test
    fun `deep link saves the token and opens the order page`() {
        // The link's token is saved. Its order id is path-encoded into the order page's URL, with
        // the space becoming %20, and the from and token parameters are added after it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, deepLink("wushuang://login?token=t1&orderId=A 7")).setup().get()
        assertEquals("t1", SPUtils.getInstance().getString("token"))
        assertEquals("https://shop.partner.example/orders/A%207?from=app&token=Bearer t1",
            nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
    }

    @Test
    fun `deep link again without an order id selects the shop tab, without a token does nothing`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navigation = controller.get().findViewById<BottomNavigationView>(R.id.navigationView)
        navigation.selectedItemId = R.id.navigation_integral
        // A link with an empty token is ignored: nothing is saved and the selected tab stays the
        // same.
        controller.newIntent(deepLink("wushuang://login?token="))
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertEquals(R.id.navigation_integral, navigation.selectedItemId)

        // A token with no order id is saved, and the shop tab is selected without starting any
        // other activity.
        controller.newIntent(deepLink("wushuang://login?token=t2"))
        assertEquals("t2", SPUtils.getInstance().getString("token"))
        assertEquals(R.id.navigation_shop, navigation.selectedItemId)
        assertNull(shadowOf(application).nextStartedActivity)
        assertTrue(controller.get().tabs().single { it.isVisible } is ShopFragment)
    }
}
