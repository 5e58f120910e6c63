/*
 * Drives the watch-and-earn screen. Ads pay in order with one button enabled at a time, and the
 * bonus unlocks at ten ads and pays once. A stored date older than today resets the day's counts.
 */
package com.dalvolin.app

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WatchEarnTest : AppTest() {
    /**
     * Today in the same yyyyMMdd form that the tests store in lastAdDate.
     */
    private val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    private fun enabled(activity: WatchEarnActivity, id: Int) = activity.findViewById<Button>(id).isEnabled

    @Test
    fun adsPayInOrderThenBonusOnce() {
        val uid = signUp(mapOf("coins" to 0.0, "lastAdDate" to today, "adsCompletedToday" to 0L, "bonusClaimedToday" to false))
        val first = start(WatchEarnActivity::class.java)
        assertFalse(enabled(first, R.id.btnAd2))
        click(first, R.id.btnAd1)
        assertEquals(5.0, user(uid).getDouble("coins")!!, 0.0)
        assertEquals(1L, user(uid).getLong("adsCompletedToday"))
        assertEquals("1 / 10 Ads Completed", text(first, R.id.txtAdCount))
        assertFalse(enabled(first, R.id.btnAd1))
        assertTrue(enabled(first, R.id.btnAd2))

        // Raising the count to 9 means a new screen enables only the tenth ad.
        db.collection("users").document(uid).update("adsCompletedToday", 9L)
        val tenth = start(WatchEarnActivity::class.java)
        assertFalse(enabled(tenth, R.id.btnClaimBonus))
        click(tenth, R.id.btnAd10)
        assertEquals(10L, user(uid).getLong("adsCompletedToday"))
        assertTrue(enabled(tenth, R.id.btnClaimBonus))
        // Two quick taps must pay the bonus once; coins end at 35 after ad 1, ad 10 and the bonus.
        tap(tenth, R.id.btnClaimBonus, 2)
        assertEquals(35.0, user(uid).getDouble("coins")!!, 0.0)
        assertEquals(true, user(uid).getBoolean("bonusClaimedToday"))
        assertFalse(enabled(tenth, R.id.btnClaimBonus))
        assertFalse(enabled(start(WatchEarnActivity::class.java), R.id.btnClaimBonus))
    }

    @Test
    fun newDayResetsCounts() {
        // A long-past date with the day's limits used up must be reset when the screen opens.
        val uid = signUp(mapOf("lastAdDate" to "20000101", "adsCompletedToday" to 10L, "bonusClaimedToday" to true))
        val watch = start(WatchEarnActivity::class.java)
        assertEquals(0L, user(uid).getLong("adsCompletedToday"))
        assertEquals(false, user(uid).getBoolean("bonusClaimedToday"))
        assertEquals(today, user(uid).getString("lastAdDate"))
        assertEquals("0 / 10 Ads Completed", text(watch, R.id.txtAdCount))
        assertTrue(enabled(watch, R.id.btnAd1))
    }
}
