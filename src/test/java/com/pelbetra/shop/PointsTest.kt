/*
 * Tests the points tab. For a signed-in user it shows the balance in yuan, the sum of points
 * earned and the list of point records. With a stale token the load fails and a toast shows the
 * exception.
 */
package com.pelbetra.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelbetra.shop.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PointsTest : AppTest() {

    private fun pointsTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_integral
        return activity
    }

    @Test
    fun `points list, balance in yuan and the sum of points`() {
        signIn()
        val activity = pointsTab()
        // The tab's view and its data arrive later, so this polls until the balance has text.
        val balance = waitFor { activity.findViewById<TextView>(R.id.tvIntegral)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("123.45", balance.text)
        assertEquals("+135", activity.findViewById<TextView>(R.id.tvGetScore).text)
        val list = activity.findViewById<RecyclerView>(R.id.rvIntegral)
        // Waiting for the second child ensures both rows are laid out; the row checked is the
        // second record.
        val row = waitFor { list.getChildAt(1) }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("蓝牙耳机", row.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("2026-11-20 18:40", row.findViewById<TextView>(R.id.tvDate).text)
        assertEquals("+120积分", row.findViewById<TextView>(R.id.tvIntegralChange).text)
    }

    @Test
    fun `points of a user not logged in fail with the API's message`() {
        SPUtils.getInstance().put("token", "stale")
        pointsTab()
        // The toast starts with the exception's class name, so it shows the whole exception text
        // and not only the API's message.
        assertTrue(waitFor { toast()?.takeIf { it.contains("请先登录") } }.startsWith("com.ll.common.api.ApiException"))
    }
}
