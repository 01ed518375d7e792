package com.pelbetra.shop

import com.pelbetra.shop.ui.LoginActivity
import com.pelbetra.shop.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun `job 1 start without a token opens login and finishes`() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
    }
}
