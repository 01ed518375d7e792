/*
 * Tests the mine tab for the example user: the profile fields, the links that open the browser,
 * log out, and deleting the account and cancelling the deletion. mineTab signs in and keeps the
 * token for building the expected URLs. It then selects the tab and waits until the nickname
 * shows, which marks the profile as loaded. The later steps of each test rely on that.
 */
package com.pelbetra.shop

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelbetra.shop.ext.apiService
import com.pelbetra.shop.ui.BrowserActivity
import com.pelbetra.shop.ui.LoginActivity
import com.pelbetra.shop.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class MineTest : AppTest() {

    private lateinit var token: String

    /** The mine tab of the example user, once the profile has come. */
    private fun mineTab(): MainActivity {
        token = signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_mine
        // The nickname view may not exist until the fragment has been created, so the lookup is
        // null-safe.
        waitFor { activity.findViewById<TextView>(R.id.tvNikeName)?.text?.takeIf { it.isNotEmpty() } }
        return activity
    }

    /**
     * Every order status view has its own tvNumber, so the search starts from the status view's
     * id.
     */
    private fun number(activity: MainActivity, id: Int) =
        activity.findViewById<View>(id).findViewById<TextView>(R.id.tvNumber).text.toString()

    /**
     * Reads the profile straight from the API with the current token, without going through the
     * UI.
     */
    private fun profile() = runBlocking { apiService().getUserProfile().apiData() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `profile shows name, balance, order counts and the avatar`() {
        val activity = mineTab()
        assertEquals("小林", activity.findViewById<TextView>(R.id.tvNikeName).text)
        // The balance shows in yuan.
        assertEquals("123.45", activity.findViewById<TextView>(R.id.tvScore).text)
        assertEquals(listOf("1", "2", "3", "4"),
            listOf(R.id.osvTobePaid, R.id.osvTobeShipped, R.id.osvToBeReceived, R.id.osvReceived).map { number(activity, it) })
        val head = activity.findViewById<ImageView>(R.id.ivHead)
        // NATIVE graphics mode draws real pixels, so the colour of the loaded image's centre can
        // be compared with a pixel of the bundled drawable.
        val avatar = (activity.getDrawable(R.drawable.img_head_7) as BitmapDrawable).bitmap.getPixel(0, 0)
        waitFor { (head.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(it.width / 2, it.height / 2) == avatar } }
    }

    @Test
    fun `the order, address, service and policy links open the browser`() {
        val activity = mineTab()
        // Every link carries the token as a Bearer value. The four status views add status 1, 2, 4
        // and 5 respectively.
        val links = mapOf(
            R.id.tvAll to "https://mall.shop.example/orders?token=Bearer $token",
            R.id.osvTobePaid to "https://mall.shop.example/orders?status=1&token=Bearer $token",
            R.id.osvTobeShipped to "https://mall.shop.example/orders?status=2&token=Bearer $token",
            R.id.osvToBeReceived to "https://mall.shop.example/orders?status=4&token=Bearer $token",
            R.id.osvReceived to "https://mall.shop.example/orders?status=5&token=Bearer $token",
            R.id.rlDeliveryAddress to "https://mall.shop.example/address?token=Bearer $token",
            R.id.rlCustomerService to "https://YOUR_UDESK_ID.s4.udesk.cn/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID",
            R.id.rlPrivacyPolicy to "https://www.store.example/privacy.html")
        for ((id, url) in links) {
            activity.findViewById<View>(id).performClick()
            // Each click must start an activity. nextStarted takes it off the queue, so the next
            // check sees only its own.
            assertEquals(url, nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
        }
    }

    @Test
    fun `log out clears the token and opens login`() {
        val activity = mineTab()
        activity.findViewById<View>(R.id.rlLogout).performClick()
        // Logging out clears the saved token, opens the login page and finishes the main activity.
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `delete account, its notice, and cancelling the deletion`() {
        val activity = mineTab()
        activity.findViewById<View>(R.id.rlDeleteAccount).performClick()
        // The delete dialog shows the current balance in yuan.
        assertTrue(windowView<TextView>(R.id.tvText2).text.contains("123.45元"))
        val notice = windowView<TextView>(R.id.tvText3)
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).single().onClick(notice)
        windowView<TextView> { it is TextView && it.text.startsWith("账号注销须知") }
        windowView<TextView>(R.id.tvApplyDelete).performClick()
        val cancel = windowView<TextView>(R.id.tvCancel)
        // After applying, the API reports unregister_status 1 and a cancel button appears.
        // Cancelling sets the status back to 0 and shows a success toast.
        assertEquals(1, profile().unregister_status)

        cancel.performClick()
        waitFor { toast()?.takeIf { it == "撤销成功" } }
        assertEquals(0, profile().unregister_status)
    }

    @Test
    fun `delete account waits for the profile, a failed delete request shows the API's message`() {
        // Before sign-in no profile has loaded, so pressing delete opens nothing and the number of
        // windows stays the same.
        val early = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        early.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        val windows = windows().size
        early.findViewById<View>(R.id.rlDeleteAccount).performClick()
        assertEquals(windows, windows().size)

        val activity = mineTab()
        // Replacing the token after the profile has loaded makes the delete request fail, and the
        // API's own message shows as the toast.
        SPUtils.getInstance().put("token", "stale")
        activity.findViewById<View>(R.id.rlDeleteAccount).performClick()
        windowView<TextView>(R.id.tvApplyDelete).performClick()
        waitFor { toast()?.takeIf { it == "请先登录" } }
    }
}
