/*
 * Pins pure rules that both the common library and the shop module implement: the envelope's
 * success check, status equality, reading and appending URL parameters, formatting seconds as a
 * clock, and formatting fen as yuan. Where both modules have a function of the same name, each
 * assertion runs against both through aliased imports. The two versions must therefore keep giving
 * identical results.
 */
package com.ll.common

import com.ll.common.api.ApiException
import com.ll.common.api.ApiResult
import com.ll.common.bean.LoadStatus
import com.ll.common.bean.NetworkStatus
import com.ll.common.ext.secToTime
import com.ll.common.util.addParameter
import com.ll.common.util.getValueFormUrl
import com.pelbetra.shop.ext.div100To2HalfUpAndStripTrailingZeros
import com.pelbetra.shop.ext.fenToYuan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import com.pelbetra.shop.ext.addParameter as shopAddParameter
import com.pelbetra.shop.ext.getValueFormUrl as shopGetValueFormUrl
import com.pelbetra.shop.ext.secToTime as shopSecToTime

class RulesTest {

    @Test
    fun `apiData gives the data on 200 and throws the API's code and message otherwise`() {
        assertEquals("x", ApiResult(200, "ok", "x").apiData())
        val error = assertThrows(ApiException::class.java) { ApiResult(401, "请先登录", "x").apiData() }
        assertEquals(401, error.code)
        assertEquals("请先登录", error.message)
    }

    @Test
    fun `statuses compare by status alone and never across classes`() {
        // A status built with a message equals the bare constant and has the same hash, so the
        // message takes no part in equality. A LoadStatus never equals a NetworkStatus, even for
        // the same state.
        assertEquals(LoadStatus.ERROR, LoadStatus.error("a"))
        assertEquals(LoadStatus.ERROR.hashCode(), LoadStatus.error("a").hashCode())
        assertNotEquals(LoadStatus.SUCCESS, LoadStatus.EMPTY)
        assertEquals(NetworkStatus.ERROR, NetworkStatus.error("a"))
        assertFalse(LoadStatus.ERROR.equals(NetworkStatus.ERROR))
    }

    @Test
    fun `url parameters are read by name up to the next ampersand and appended after the right separator`() {
        for (read in listOf(::getValueFormUrl, ::shopGetValueFormUrl)) {
            assertEquals("v", read("https://a.example/?k=v&z=1", "k"))
            assertEquals("v", read("https://a.example/?z=1&k=v", "k"))
            // A name with no "=" or a name that is absent gives an empty string, not null.
            assertEquals("", read("https://a.example/?k", "k"))
            assertEquals("", read("https://a.example/?z=1", "k"))
            // Here "k" occurs inside "kk" and as a value, but only the parameter named exactly k
            // is read.
            assertEquals("v", read("https://a.example/?kk=1&z=k&k=v", "k"))
        }
        for (add in listOf<(String, String, String) -> String>({ u, k, v -> u.addParameter(k, v) }, { u, k, v -> u.shopAddParameter(k, v) })) {
            // A URL with no query gets "?" before the new parameter; one that already has a query
            // gets "&".
            assertEquals("https://a.example/?k=v", add("https://a.example/", "k", "v"))
            assertEquals("https://a.example/?x=1&k=v", add("https://a.example/?x=1", "k", "v"))
        }
    }

    @Test
    fun `seconds show as hours, minutes and seconds, hours wrapping at 60`() {
        for (format in listOf(::secToTime, ::shopSecToTime)) {
            // 3725 s is 1 h 2 min 5 s.
            assertEquals("01:02:05", format(3725))
            // 60 h 9 s shows as 00:00:09 because the hours are taken modulo 60.
            assertEquals("00:00:09", format(60 * 3600 + 9))
        }
    }

    @Test
    fun `fen show as yuan with at most two decimals`() {
        // Fen are hundredths of a yuan. 12345 becomes 123.45, 1000 loses its trailing zeros and
        // becomes 10, and 5 keeps its leading zero as 0.05.
        assertEquals("123.45", 12345.fenToYuan())
        assertEquals("10", 1000.fenToYuan())
        assertEquals("0.05", 5.fenToYuan())
        // toPlainString keeps the result out of exponent notation.
        assertEquals("19.99", 1999.div100To2HalfUpAndStripTrailingZeros().toPlainString())
    }
}
