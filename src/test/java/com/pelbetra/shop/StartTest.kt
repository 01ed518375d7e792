/*
 * Checks where StartActivity sends the user on launch, going by the "token" value in SPUtils. With
 * no token it starts LoginActivity and finishes itself. With a saved token it starts MainActivity.
 * Each check reads the activity's start intent through the inherited nextStarted.
 */
package com.pelbetra.shop

import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.ui.LoginActivity
import com.pelbetra.shop.ui.MainActivity
import com.pelbetra.shop.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun `start without a token opens login and finishes`() {
        // Nothing is put under "token" first, so this test expects the preferences to hold no
        // token when it begins.
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `start with a saved token opens main, a blank one counts as none`() {
        SPUtils.getInstance().put("token", "abc")
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        // The same key is overwritten with spaces only, and a fresh launch must then go to login,
        // so whitespace alone has to count as no token, not only the empty string.
        SPUtils.getInstance().put("token", "  ")
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
    }
}
